/*
 * Callback that receives the key codes pressed in a text area made by HelperDisplay.getTextArea.
 */
package com.m.mobisys.display;

public interface KeyPressedListener
{
	public void keyPressed(int keyCode);
	
}//KeyPressedListener.java
