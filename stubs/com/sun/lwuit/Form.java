// Stands in for LWUIT (com.sun.lwuit), which no registry serves: a title, a content pane drawn
// top to bottom and scrolled to the focused component, and commands.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Rectangle;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class Form extends Component {
	String title;
	Vector commands = new Vector();
	ActionListener listener;
	private Container contentPane = new Container();
	private Component focused;
	private Component scrollTarget;
	private int scroll;
	private Style titleStyle = new Style();
	private Style menuStyle;
	private BoxLayout layout;
	private boolean scrollable = true;
	private boolean scrollableY = true;
	
	public Form(String title) {
		this.title = title;
	}
	
	public Container getContentPane() {
		return contentPane;
	}
	
	public void addComponent(Component c) {
		contentPane.addComponent(c);
	}
	
	public void removeAll() {
		contentPane.removeAll();
		focused = null;
		scroll = 0;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void addCommand(Command c) {
		commands.addElement(c);
		Display.getInstance().commandsChanged(this);
	}
	
	public void removeAllCommands() {
		commands.removeAllElements();
		Display.getInstance().commandsChanged(this);
	}
	
	public void setCommandListener(ActionListener l) {
		listener = l;
	}
	
	public void show() {
		Display.getInstance().show(this);
	}
	
	/**
	 * The screen's width, known before the form is shown.
	 */
	public int getWidth() {
		return Display.getInstance().screen.getWidth();
	}
	
	public void setFocused(Component c) {
		focused = c;
	}
	
	public void scrollComponentToVisible(Component c) {
		scrollTarget = c;
	}
	
	public Style getTitleStyle() {
		return titleStyle;
	}
	
	/**
	 * This stub never draws with the title style; paint uses a fixed bold medium font and the
	 * theme colour, unlike LWUIT.
	 */
	public void setTitleStyle(Style s) {
		titleStyle = s;
	}
	
	public void setMenuStyle(Style s) {
		menuStyle = s;
	}
	
	/**
	 * The layout is stored but never applied in this stub, which always stacks components top to
	 * bottom; LWUIT's Form passes it to the content pane as its layout manager.
	 */
	public void setLayout(BoxLayout layout) {
		this.layout = layout;
	}
	
	/**
	 * Scrolling stays on whatever is passed here or at 132, unlike LWUIT, where false stops the
	 * form scrolling.
	 */
	public void setScrollable(boolean b) {
		scrollable = b;
	}
	
	public void setScrollableY(boolean b) {
		scrollableY = b;
	}
	
	private Component focused() {
		if(contentPane.components.indexOf(focused) < 0) {
			focused = null;
			moveFocus(1);
		}
		return focused;
	}
	
	private void moveFocus(int step) {
		Vector v = contentPane.components;
		for(int i = v.indexOf(focused) + step; i >= 0 && i < v.size(); i += step) {
			if(((Component)v.elementAt(i)).focusable()) {
				focused = (Component)v.elementAt(i);
				return;
			}
		}
	}
	
	/**
	 * Up and down move the focus, or the selection inside a List; every key then reaches the
	 * focused component.
	 */
	void keyPressed(int keyCode, int game) {
		scrollTarget = null;
		Component c = focused();
		if(game == Canvas.UP || game == Canvas.DOWN) {
			int step = game == Canvas.UP ? -1 : 1;
			if(!(c instanceof List) || !((List)c).move(step)) moveFocus(step);
		}
		if(c != null) c.keyPressed(keyCode);
	}
	
	void paint(javax.microedition.lcdui.Graphics lg, int w, int h) {
		javax.microedition.lcdui.Font titleFont = javax.microedition.lcdui.Font.getFont(javax.microedition.lcdui.Font.FACE_PROPORTIONAL, javax.microedition.lcdui.Font.STYLE_BOLD, javax.microedition.lcdui.Font.SIZE_MEDIUM);
		int top = titleFont.getHeight() + 6;
		contentPane.setBounds(0, top, w, h - top);
		
		// Lay the components out top to bottom, then scroll so the target is in view.
		Component target = scrollTarget != null ? scrollTarget : focused();
		int y = 0, targetY = 0, targetHeight = 0;
		for(int i = 0; i < contentPane.getComponentCount(); i++) {
			Component c = contentPane.getComponentAt(i);
			c.setBounds(4, y, c.width > 0 ? c.width : w - 8, c.getPreferredHeight());
			if(c == target) {
				targetY = y;
				targetHeight = c.height;
				if(c instanceof List) {
					targetY += ((List)c).rowY(((List)c).getSelectedIndex());
					targetHeight = ((List)c).rowY(((List)c).getSelectedIndex() + 1) + y - targetY;
				}
			}
			y += c.height + 2;
		}
		int view = h - top - 6;
		if(targetY < scroll) scroll = targetY;
		else if(targetY + targetHeight - scroll > view) scroll = targetY + targetHeight - view;
		
		Graphics g = new Graphics(lg);
		if(getStyle().getBgPainter() != null) getStyle().getBgPainter().paint(g, new Rectangle(0, 0, w, h));
		else {
			lg.setColor(0xffffff);
			lg.fillRect(0, 0, w, h);
		}
		lg.setClip(0, top + 2, w, view);
		for(int i = 0; i < contentPane.getComponentCount(); i++) {
			Component c = contentPane.getComponentAt(i);
			c.y += top + 3 - scroll;
			if(c == focused && !(c instanceof List)) {
				lg.setColor(UIManager.getInstance().getThemeColor("bgSelectionColor", 0xc0c0c0));
				lg.fillRect(c.x, c.y, c.width, c.height);
			}
			c.paint(g);
		}
		lg.setClip(0, 0, w, h);
		lg.setFont(titleFont);
		lg.setColor(UIManager.getInstance().getThemeColor("Title.fgColor", 0));
		lg.drawString(title, w / 2, 3, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.HCENTER);
	}
}
