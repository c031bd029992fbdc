/*
 * MIDlet entry point: startApp brings up LWUIT, loads images, publishes the instance and opens the
 * main list screen; destroyApp saves the file offsets and then the settings.
 */
package com.m.mobisys.apps;

import com.m.mobisys.display.HelperDisplay;
import com.m.mobisys.display.ScreenController;
import com.m.mobisys.display.UIConstants;
import com.m.mobisys.modules.HelperRMS;
import com.sun.lwuit.Display;

import javax.microedition.midlet.MIDlet;

public class Vocabol extends MIDlet{
	private ScreenController screenController;
	
	public static Vocabol midlet;
	
	public Vocabol() {
		screenController = new ScreenController();
	}
	
	public void startApp() {
		Display.init(this);
		HelperDisplay.initImages();
		
		// Set before the first screen is created so that resource loading through Vocabol.midlet
		// finds an instance.
		midlet = this;
		screenController.create(UIConstants.MAIN_SCREEN, null, UIConstants.LIST);
	}
	
	public void pauseApp() {
		return;
	}
	
	public void destroyApp(boolean unconditional) {
		HelperRMS.InsertOffset();
		
		screenController.mainController.storeSettings();
	}
}
