// Stands in for LWUIT (com.sun.lwuit.plaf), which no registry serves: colours and a background
// painter; a background colour of -1 draws none.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Painter;

public class Style {
	private int fgColor = 0;
	private int bgColor = -1;
	private int bgTransparency = 255;
	private Painter bgPainter;
	private Border border;
	
	public int getFgColor() {
		return fgColor;
	}
	
	public void setFgColor(int color) {
		fgColor = color;
	}
	
	public int getBgColor() {
		return bgColor;
	}
	
	public void setBgColor(int color) {
		bgColor = color;
	}
	
	public void setBgTransparency(int transparency) {
		bgTransparency = transparency;
	}
	
	public Painter getBgPainter() {
		return bgPainter;
	}
	
	public void setBgPainter(Painter painter) {
		bgPainter = painter;
	}
	
	public void setBorder(Border border) {
		this.border = border;
	}
}
