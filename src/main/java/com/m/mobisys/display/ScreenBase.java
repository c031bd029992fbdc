/*
 * Contract for one screen: ScreenController makes it the form's command listener, calls init with
 * itself, the main controller and a parameter object, and calls destroy before replacing it.
 */
package com.m.mobisys.display;

import com.m.mobisys.controller.IMainController;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public abstract class ScreenBase implements ActionListener
{
	public abstract void actionPerformed(ActionEvent actionEvent);
	public abstract void init(ScreenController p_objSc, IMainController p_refIC, Object p_objGeneric);
	public abstract void addCommands();
	public abstract void removeCommands();
	public abstract void addComponents();
	public abstract void removeComponents();
	public abstract void destroy();
}
