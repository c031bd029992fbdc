// Stands in for LWUIT (com.sun.lwuit.layouts), which no registry serves: forms stack their
// components top to bottom.
package com.sun.lwuit.layouts;

public class BoxLayout {
	public static final int Y_AXIS = 2;
	
	private int axis;
	
	public BoxLayout(int axis) {
		this.axis = axis;
	}
}
