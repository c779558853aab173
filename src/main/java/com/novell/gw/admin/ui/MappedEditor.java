/*
 * Keeps the raw value apart from the shown text, so getValue returns the value; for example,
 * attribute "x" with value 2 uses key "x.2".
 */
package com.novell.gw.admin.ui;

import java.util.MissingResourceException;

/**
 * Read only; shows the text of resource "<attribute>.<value>" where there is one, else the value.
 */
public class MappedEditor extends ReadOnlyEditor {

    private Object value;

    public Object getValue() {
	return value;
    }


    public void setValue(Object value) {
	this.value = value;
	try {
	    super.setValue(DsuiResource.getString(descriptor.getAttributeName() + "." + value));
	}
	catch (MissingResourceException e) {
	    // With no text for that key, the value is shown as it is.
	    super.setValue(value);
	}
    }
}
