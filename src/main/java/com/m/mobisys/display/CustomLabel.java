package com.m.mobisys.display;

import com.sun.lwuit.Container;
import com.sun.lwuit.Label;
import com.sun.lwuit.TextArea;

//A Container containing TexrArea and Label...Used to display text with a label with data sources which is too large to fit in single screen width
public class CustomLabel extends com.sun.lwuit.Container
{
    /**
     * The label is added before the text area, so it comes first in the container's layout order.
     */
    public void addComponents(TextArea textArea,Label label)
    {
        this.addComponent(label);
        this.addComponent(textArea);
    }

}
