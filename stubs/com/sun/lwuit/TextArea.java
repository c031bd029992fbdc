// Stands in for LWUIT (com.sun.lwuit), which no registry serves: text wrapped at its width over its
// rows; fire on an editable one opens an lcdui TextBox.
package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {
	String text;
	private int rows = 1;
	private boolean editable = true;
	private boolean borderPainted = true;
	
	public TextArea() {
		this("");
	}
	
	public TextArea(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public void setRows(int rows) {
		this.rows = rows;
	}
	
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	/**
	 * The flag is stored but ignored here; paint draws a border only around editable areas, unlike
	 * LWUIT, where this flag decides it.
	 */
	public void setBorderPainted(boolean borderPainted) {
		this.borderPainted = borderPainted;
	}
	
	public void keyPressed(int keyCode) {
		if(editable && Display.getInstance().isFire(keyCode)) Display.getInstance().edit(this);
	}
	
	boolean focusable() {
		return true;
	}
	
	int getPreferredHeight() {
		return rows * font().getHeight() + 4;
	}
	
	private Vector lines() {
		Vector lines = new Vector();
		String rest = text.trim();
		while(rest.length() > 0) {
			int end = rest.length();
			while(font().stringWidth(rest.substring(0, end)) > width - 2 && rest.lastIndexOf(' ', end - 1) > 0) end = rest.lastIndexOf(' ', end - 1);
			lines.addElement(rest.substring(0, end));
			rest = rest.substring(end).trim();
		}
		return lines;
	}
	
	void paint(com.sun.lwuit.Graphics g) {
		Graphics lg = g.g;
		Vector lines = lines();
		lg.setFont(font());
		lg.setColor(getStyle().getFgColor());
		for(int i = 0; i < lines.size() && i < rows; i++) lg.drawString((String)lines.elementAt(i), x + 1, y + 2 + i * font().getHeight(), Graphics.LEFT | Graphics.TOP);
		if(editable) lg.drawRect(x, y, width - 1, height - 1);
	}
}
