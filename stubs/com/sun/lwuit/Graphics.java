// Stands in for LWUIT (com.sun.lwuit), which no registry serves: draws onto lcdui's Graphics.
package com.sun.lwuit;

/**
 * Forwards only colour and rectangles to lcdui; LWUIT's Graphics also draws strings and images.
 */
public class Graphics {
	javax.microedition.lcdui.Graphics g;
	
	Graphics(javax.microedition.lcdui.Graphics g) {
		this.g = g;
	}
	
	public void setColor(int color) {
		g.setColor(color);
	}
	
	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}
	
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}
	
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		g.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
	}
}
