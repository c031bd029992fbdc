// Stands in for LWUIT (com.sun.lwuit.list), which no registry serves.
package com.sun.lwuit.list;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

public interface ListCellRenderer {
	public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);
}
