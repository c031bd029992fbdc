// Stands in for LWUIT (com.sun.lwuit.events), which no registry serves: the chosen command, or
// null when a list item was chosen.
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
	private Command command;
	
	public ActionEvent(Command command) {
		this.command = command;
	}
	
	public Command getCommand() {
		return command;
	}
}
