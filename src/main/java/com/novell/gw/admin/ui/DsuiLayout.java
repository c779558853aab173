/*
 * A BorderLayout that fixes the preferred width of the LABEL component at 140 pixels and keeps its
 * height.
 */
package com.novell.gw.admin.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

/**
 * One row: the LABEL component in a column of fixed width, so that rows line up, and the FIELD
 * component in the rest.
 */
public class DsuiLayout extends BorderLayout {

    public static final String LABEL = WEST;
    public static final String FIELD = CENTER;

    private static final int LABEL_WIDTH = 140;

    public void addLayoutComponent(Component comp, Object constraints) {
	if (LABEL.equals(constraints))
	    comp.setPreferredSize(new Dimension(LABEL_WIDTH, comp.getPreferredSize().height));
	super.addLayoutComponent(comp, constraints);
    }
}
