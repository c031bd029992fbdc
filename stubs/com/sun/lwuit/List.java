// Stands in for LWUIT (com.sun.lwuit), which no registry serves: one row per item, drawn from its
// ListCellRenderer; up and down move the selection, fire tells the action listeners.
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Rectangle;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

public class List extends Component {
	private Vector items = new Vector();
	private Vector listeners = new Vector();
	private ListCellRenderer renderer;
	private int selected;
	private int fixedSelection;
	
	public void addItem(Object item) {
		items.addElement(item);
	}
	
	public void setListCellRenderer(ListCellRenderer renderer) {
		this.renderer = renderer;
	}
	
	public void setFixedSelection(int fixedSelection) {
		this.fixedSelection = fixedSelection;
	}
	
	public void addActionListener(ActionListener l) {
		listeners.addElement(l);
	}
	
	public void setSelectedIndex(int i) {
		selected = i;
	}
	
	public void setSelectedIndex(int i, boolean scroll) {
		selected = i;
	}
	
	public int getSelectedIndex() {
		return selected;
	}
	
	/**
	 * Null while the selected index is past the items.
	 */
	public Object getSelectedItem() {
		return selected < items.size() ? items.elementAt(selected) : null;
	}
	
	/**
	 * The shown form scrolls to the selected row by itself.
	 */
	public void scrollRectToVisible(Rectangle rect) {
	}
	
	public void keyPressed(int keyCode) {
		if(!Display.getInstance().isFire(keyCode)) return;
		for(int i = 0; i < listeners.size(); i++) ((ActionListener)listeners.elementAt(i)).actionPerformed(new ActionEvent(null));
	}
	
	boolean move(int step) {
		if(selected + step < 0 || selected + step >= items.size()) return false;
		selected += step;
		return true;
	}
	
	boolean focusable() {
		return true;
	}
	
	private Component cell(int i) {
		return renderer.getListCellRendererComponent(this, items.elementAt(i), i, i == selected);
	}
	
	/**
	 * The top of row i, or the height of the rows before it.
	 */
	int rowY(int row) {
		int y = 0;
		for(int i = 0; i < row && i < items.size(); i++) y += cell(i).getPreferredHeight();
		return y;
	}
	
	int getPreferredHeight() {
		return rowY(items.size());
	}
	
	void paint(Graphics g) {
		int rowY = y;
		for(int i = 0; i < items.size(); i++) {
			Component c = cell(i);
			c.setBounds(x, rowY, width, c.getPreferredHeight());
			c.paint(g);
			rowY += c.height;
		}
	}
}
