// Stands in for LWUIT (com.sun.lwuit), which no registry serves: an lcdui Font.
package com.sun.lwuit;

/**
 * Offers only stringWidth, unlike LWUIT's Font, which also measures height and characters.
 */
public class Font {
	public static final int FACE_PROPORTIONAL = javax.microedition.lcdui.Font.FACE_PROPORTIONAL;
	public static final int STYLE_BOLD = javax.microedition.lcdui.Font.STYLE_BOLD;
	public static final int SIZE_MEDIUM = javax.microedition.lcdui.Font.SIZE_MEDIUM;
	
	private javax.microedition.lcdui.Font font;
	
	private Font(javax.microedition.lcdui.Font font) {
		this.font = font;
	}
	
	public static Font getDefaultFont() {
		return new Font(javax.microedition.lcdui.Font.getDefaultFont());
	}
	
	public static Font createSystemFont(int face, int style, int size) {
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}
	
	public int stringWidth(String s) {
		return font.stringWidth(s);
	}
}
