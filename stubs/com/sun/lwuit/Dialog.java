// Stands in for LWUIT (com.sun.lwuit), which no registry serves: an lcdui Alert shown until
// dismissed, over the current form, which comes back after it. It is queued like every other
// setCurrent, so that it follows a screen change still pending.
package com.sun.lwuit;

import javax.microedition.lcdui.Alert;

public class Dialog {
	public static void show(String title, String text, String okText, String cancelText) {
		Alert alert = new Alert(title, text, null, null);
		alert.setTimeout(Alert.FOREVER);
		Display.getInstance().lcdui.setCurrent(alert);
	}
}
