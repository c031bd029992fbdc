// Stands in for LWUIT (com.sun.lwuit), which no registry serves: shown as an lcdui Command.
package com.sun.lwuit;

public class Command {
	javax.microedition.lcdui.Command lcdui;
	
	public Command(String name) {
		lcdui = new javax.microedition.lcdui.Command(name, javax.microedition.lcdui.Command.SCREEN, 1);
	}
}
