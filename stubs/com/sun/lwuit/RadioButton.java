// Stands in for LWUIT (com.sun.lwuit), which no registry serves: fire selects it and clears the
// rest of its ButtonGroup.
package com.sun.lwuit;

public class RadioButton extends Button {
	ButtonGroup group;
	
	public RadioButton(String text) {
		super(text);
	}
	
	void pressed() {
		if(group != null) group.clear();
		selected = true;
	}
}
