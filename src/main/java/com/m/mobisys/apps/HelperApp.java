package com.m.mobisys.apps;

import com.sun.lwuit.Font;

import java.util.Vector;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;

//com.m.mobisys.apps.HelperApp: text rows, the phone's unique code and the licence key check, which refuses
//every key because the key scheme is the vendor's and not part of this project (see matchKey)
public class HelperApp {
	
	/**
	 * Breaks text at spaces into the lines that each fit width pixels in font, in order. A word
	 * wider than width gets a line of its own; empty text gives one empty line.
	 */
	public static String[] splitToLines(String text, int width, Font font) {
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		
		while(start <= text.length()) {
			int end = text.indexOf(' ', start);
			if(end < 0) end = text.length();
			
			String word = text.substring(start, end);
			String joined = line.length() == 0 ? word : line + " " + word;
			
			if(line.length() > 0 && font.stringWidth(joined) > width) {
				lines.addElement(line);
				line = word;
			}
			else line = joined;
			
			start = end + 1;
		}
		lines.addElement(line);
		
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
	
	/**
	 * The phone's unique code is its Bluetooth address (JSR-82).
	 */
	public static String getBTAddress() {
		try {
			return LocalDevice.getLocalDevice().getBluetoothAddress();
		}
		catch(BluetoothStateException ex) {
			ex.printStackTrace();
			return "";
		}
	}
	
	/**
	 * The scheme that turns a unique code into its licence key is the vendor's and is not part of
	 * this project, so, like a licence server's stand-in, this check refuses every key: Register
	 * answers "Invalid Key" and every limit of unregistered use stays.
	 */
	public static boolean matchKey(String key, String code) {
		return false;
	}
}
