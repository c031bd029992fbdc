// Stands in for LWUIT (com.sun.lwuit), which no registry serves: paints a background.
package com.sun.lwuit;

import com.sun.lwuit.geom.Rectangle;

public interface Painter {
	public void paint(Graphics g, Rectangle rect);
}
