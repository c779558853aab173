/*
 * A wrapping text area of three rows and twenty columns, shown in a scroll pane.
 */
package com.novell.gw.admin.ui;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A label and a text area of several lines.
 */
public class TextAreaEditor extends StringEditor {

    public TextAreaEditor() {
	super(new JTextArea(3, 20));
	((JTextArea) field).setLineWrap(true);
	// The scroll pane takes the area from the editor and fills the FIELD place.
	add(new JScrollPane(field), DsuiLayout.FIELD);
    }
}
