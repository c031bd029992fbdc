// Stands in for LWUIT (com.sun.lwuit), which no registry serves: components kept in adding order.
package com.sun.lwuit;

import java.util.Vector;

public class Container extends Component {
	Vector components = new Vector();
	
	public void addComponent(Component c) {
		components.addElement(c);
	}
	
	public Component getComponentAt(int i) {
		return (Component)components.elementAt(i);
	}
	
	public int getComponentCount() {
		return components.size();
	}
	
	public void removeComponent(Component c) {
		components.removeElement(c);
	}
	
	public void removeAll() {
		components.removeAllElements();
	}
}
