// Stands in for LWUIT (com.sun.lwuit), which no registry serves: radio buttons of which one is
// selected.
package com.sun.lwuit;

import java.util.Vector;

public class ButtonGroup {
	private Vector buttons = new Vector();
	
	public void add(RadioButton rb) {
		buttons.addElement(rb);
		rb.group = this;
	}
	
	void clear() {
		for(int i = 0; i < buttons.size(); i++) ((RadioButton)buttons.elementAt(i)).selected = false;
	}
}
