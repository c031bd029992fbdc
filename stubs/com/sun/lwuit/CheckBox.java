// Stands in for LWUIT (com.sun.lwuit), which no registry serves: fire toggles it.
package com.sun.lwuit;

public class CheckBox extends Button {
	public CheckBox(String text) {
		super(text);
	}
	
	void pressed() {
		selected = !selected;
	}
}
