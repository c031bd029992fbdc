// Stands in for LWUIT (com.sun.lwuit.events), which no registry serves.
package com.sun.lwuit.events;

public interface ActionListener {
	public void actionPerformed(ActionEvent evt);
}
