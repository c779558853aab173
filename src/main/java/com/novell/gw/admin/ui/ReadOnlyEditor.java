/*
 * A StringEditor whose text field is made non-editable at construction.
 */
package com.novell.gw.admin.ui;

/**
 * Shows the value in a field that cannot be edited.
 */
public class ReadOnlyEditor extends StringEditor {

    public ReadOnlyEditor() {
	setEditable(false);
    }
}
