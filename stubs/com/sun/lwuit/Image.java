// Stands in for LWUIT (com.sun.lwuit), which no registry serves: an lcdui Image.
package com.sun.lwuit;

import java.io.IOException;

public class Image {
	javax.microedition.lcdui.Image img;
	
	/**
	 * Throws IOException for a missing resource.
	 */
	public static Image createImage(String path) throws IOException {
		Image image = new Image();
		image.img = javax.microedition.lcdui.Image.createImage(path);
		return image;
	}
}
