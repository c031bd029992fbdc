// Stands in for LWUIT (com.sun.lwuit.plaf), which no registry serves: theme colours, given as hex
// strings.
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {
	private static UIManager instance = new UIManager();
	
	private Hashtable themeProps = new Hashtable();
	
	public static UIManager getInstance() {
		return instance;
	}
	
	public void setThemeProps(Hashtable themeProps) {
		this.themeProps = themeProps;
	}
	
	public int getThemeColor(String key, int defaultColor) {
		String color = (String)themeProps.get(key);
		return color == null ? defaultColor : Integer.parseInt(color, 16);
	}
}
