// Stands in for LWUIT (com.sun.lwuit), which no registry serves: an icon and a line of text.
package com.sun.lwuit;

import javax.microedition.lcdui.Graphics;

public class Label extends Component {
	String text;
	private Image icon;
	private int alignment;
	
	public Label() {
	}
	
	public Label(String text) {
		this.text = text;
	}
	
	public void setIcon(Image icon) {
		this.icon = icon;
	}
	
	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
	
	int getPreferredHeight() {
		return Math.max(font().getHeight(), icon == null ? 0 : icon.img.getHeight()) + 4;
	}
	
	/**
	 * Draws the style's background, when it has one, then the icon and the text.
	 */
	void paint(com.sun.lwuit.Graphics g) {
		Graphics lg = g.g;
		if(getStyle().getBgColor() >= 0) {
			lg.setColor(getStyle().getBgColor());
			lg.fillRect(x, y, width, height);
		}
		int iconWidth = icon == null ? 0 : icon.img.getWidth() + 4;
		int left = x + 2 + markWidth();
		if(alignment == CENTER) left = x + (width - iconWidth - (text == null ? 0 : font().stringWidth(text))) / 2;
		if(icon != null) lg.drawImage(icon.img, left, y + height / 2, Graphics.LEFT | Graphics.VCENTER);
		if(text != null) {
			lg.setFont(font());
			lg.setColor(getStyle().getFgColor());
			lg.drawString(text, left + iconWidth, y + (height - font().getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
		}
	}
	
	int markWidth() {
		return 0;
	}
}
