// Stands in for LWUIT (com.sun.lwuit.plaf), which no registry serves: a border keeps its arcs and
// is not drawn.
package com.sun.lwuit.plaf;

public class Border {
	private int arcWidth, arcHeight;
	
	public static Border createRoundBorder(int arcWidth, int arcHeight) {
		Border border = new Border();
		border.arcWidth = arcWidth;
		border.arcHeight = arcHeight;
		return border;
	}
}
