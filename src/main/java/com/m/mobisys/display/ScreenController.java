/*
 * Owns the form shared by its screens and swaps the ScreenBase shown on it. The constructor
 * creates the MainController, then loads settings and stored offsets. create destroys the old
 * screen, builds or empties the form, and adds a fresh List for list screens. It then picks the
 * screen class from its code, sets it as command listener, calls init and shows the form.
 */
package com.m.mobisys.display;

import com.m.mobisys.apps.Vocabol;
import com.m.mobisys.controller.MainController;
import com.m.mobisys.modules.HelperRMS;
import com.sun.lwuit.Form;
import com.sun.lwuit.List;

public class ScreenController
{	
	private Object objGeneric = null;
	private ScreenBase screenBase = null;
	public Form screen = null;
	
	public MainController mainController = null;
	
	public ScreenController()
	{
		mainController = new MainController(this);
		mainController.loadSettings();
		HelperRMS.loadOffsets();
	}
	
	public void create(short className, Object object, short type)
	{
		objGeneric = object;
		
		if (screenBase != null)
		{
			screenBase.destroy();
		}
		
		if (type == UIConstants.FORM)
		{
			if (screen == null)
				screen = HelperDisplay.getForm();
			else
				HelperDisplay.destroy(screen);
		}
		else if(type == UIConstants.LIST)
		{
			if (screen == null)
				screen = HelperDisplay.getForm();
			else
				HelperDisplay.destroy(screen);
			
			// List screens find this List as component 0 of the content pane.
			List list = new List();
			screen.addComponent(list);
		}

		if (className == UIConstants.MAIN_SCREEN)
		{
			screenBase = new MainScreen();
		}
		else if (className == UIConstants.GENERIC_FORM)
		{
			screenBase = new GenericForm();
		}
		else if (className == UIConstants.GENERIC_LIST)
		{
			screenBase = new GenericList();
		}
		
		screen.setCommandListener(screenBase);
		screen.setScrollableY(true);
		
		screenBase.init(this, mainController, objGeneric);
		screen.show();
	}
	
	public void handleExitCommand()
	{
		try
		{
			Vocabol.midlet.destroyApp(false);
			Vocabol.midlet.notifyDestroyed();
		}
		catch (Exception e)
		{
	        System.out.println(e.toString());
		}
	}
}
