// Stands in for LWUIT (com.sun.lwuit.plaf), which no registry serves: a border is not drawn.
package com.sun.lwuit.plaf;

public class Border {
	public static Border createRoundBorder(int arcWidth, int arcHeight) {
		return new Border();
	}
}
