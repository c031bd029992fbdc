// Stands in for LWUIT (com.sun.lwuit), which no registry serves: a Label with a selection mark.
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public abstract class Button extends Label {
	boolean selected;
	
	Button(String text) {
		super(text);
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void keyPressed(int keyCode) {
		if(Display.getInstance().isFire(keyCode)) pressed();
	}
	
	abstract void pressed();
	
	boolean focusable() {
		return true;
	}
	
	int markWidth() {
		return font().getHeight();
	}
	
	/**
	 * A box, round for a RadioButton, filled while selected, then the text.
	 */
	void paint(com.sun.lwuit.Graphics g) {
		super.paint(g);
		Graphics lg = g.g;
		int size = markWidth() - 4;
		int arc = this instanceof RadioButton ? size : 0;
		lg.setColor(0);
		lg.drawRoundRect(x + 2, y + (height - size) / 2, size, size, arc, arc);
		if(selected) lg.fillRoundRect(x + 4, y + (height - size) / 2 + 2, size - 3, size - 3, arc, arc);
	}
}
