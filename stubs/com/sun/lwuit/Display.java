// Stands in for LWUIT (com.sun.lwuit), which no registry serves: the shown Form is drawn on one
// lcdui Canvas, whose keys and commands drive it.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Display {
	public static final int GAME_LEFT = Canvas.LEFT;
	public static final int GAME_RIGHT = Canvas.RIGHT;
	
	private static Display instance;
	
	javax.microedition.lcdui.Display lcdui;
	Screen screen = new Screen();
	Form current;
	private Vector shown = new Vector();
	private TextArea editing;
	private javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1);
	
	public static void init(MIDlet midlet) {
		instance = new Display();
		instance.lcdui = javax.microedition.lcdui.Display.getDisplay(midlet);
		instance.screen.setCommandListener(instance.screen);
	}
	
	public static Display getInstance() {
		return instance;
	}
	
	public int getGameAction(int keyCode) {
		return screen.getGameAction(keyCode);
	}
	
	boolean isFire(int keyCode) {
		return getGameAction(keyCode) == Canvas.FIRE;
	}
	
	void show(Form form) {
		current = form;
		commandsChanged(form);
		lcdui.setCurrent(screen);
		screen.repaint();
	}
	
	/**
	 * The shown form's commands become the canvas' commands, in the order added.
	 */
	void commandsChanged(Form form) {
		if(form != current) return;
		for(int i = 0; i < shown.size(); i++) screen.removeCommand((javax.microedition.lcdui.Command)shown.elementAt(i));
		shown.removeAllElements();
		for(int i = 0; i < form.commands.size(); i++) {
			javax.microedition.lcdui.Command command = ((Command)form.commands.elementAt(i)).lcdui;
			shown.addElement(command);
			screen.addCommand(command);
		}
	}
	
	/**
	 * Opens an lcdui TextBox holding the area's text; its OK puts the typed text back.
	 */
	void edit(TextArea area) {
		editing = area;
		TextBox box = new TextBox(current.title, area.getText(), 256, TextField.ANY);
		box.addCommand(ok);
		box.setCommandListener(screen);
		lcdui.setCurrent(box);
	}
	
	class Screen extends Canvas implements CommandListener {
		protected void paint(javax.microedition.lcdui.Graphics g) {
			if(current != null) current.paint(g, getWidth(), getHeight());
		}
		
		protected void keyPressed(int keyCode) {
			if(current != null) current.keyPressed(keyCode, getGameAction(keyCode));
			repaint();
		}
		
		/**
		 * The emulator's window calls this on its own thread, while keys and screen changes come
		 * on the event thread; as in LWUIT, the command runs on the event thread, after them.
		 */
		public void commandAction(final javax.microedition.lcdui.Command c, final Displayable d) {
			lcdui.callSerially(new Runnable() {
				public void run() {
					act(c, d);
				}
			});
		}
		
		void act(javax.microedition.lcdui.Command c, Displayable d) {
			if(d != this) {
				editing.text = ((TextBox)d).getString();
				lcdui.setCurrent(this);
			}
			else {
				for(int i = 0; i < current.commands.size(); i++) {
					Command command = (Command)current.commands.elementAt(i);
					if(command.lcdui == c) {
						current.listener.actionPerformed(new ActionEvent(command));
						break;
					}
				}
			}
			repaint();
		}
	}
}
