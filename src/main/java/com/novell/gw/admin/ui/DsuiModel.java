/*
 * The contract between Dsui editors and the data they edit: per-attribute read and write checks,
 * plain get and set, and change events to observers.
 */
package com.novell.gw.admin.ui;

import com.novell.gw.util.PropertyChangeObservable;

/**
 * The values a Dsui shows and edits; a listener hears a change of an attribute as a
 * PropertyChangeEvent named after it.
 */
public interface DsuiModel extends PropertyChangeObservable {

    public boolean canRead(String attributeName);

    public boolean canWrite(String attributeName);

    public Object getAttrValue(String attributeName);

    public void setAttrValue(String attributeName, Object value);
}
