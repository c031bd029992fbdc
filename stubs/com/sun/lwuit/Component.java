// Stands in for LWUIT (com.sun.lwuit), which no registry serves: bounds, a style and key handling.
package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;

public class Component {
	public static final int CENTER = 4;
	
	int x, y, width, height;
	private Style style = new Style();
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public void setWidth(int width) {
		this.width = width;
	}
	
	public Style getStyle() {
		return style;
	}
	
	public void setStyle(Style style) {
		this.style = style;
	}
	
	public void keyPressed(int keyCode) {
	}
	
	void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	boolean focusable() {
		return false;
	}
	
	int getPreferredHeight() {
		return 0;
	}
	
	void paint(Graphics g) {
	}
	
	/**
	 * Gives lcdui's default font, whereas LWUIT components take a com.sun.lwuit.Font from their
	 * Style.
	 */
	static javax.microedition.lcdui.Font font() {
		return javax.microedition.lcdui.Font.getDefaultFont();
	}
}
