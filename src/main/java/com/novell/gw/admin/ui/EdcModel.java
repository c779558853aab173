/*
 * Adapts an ExtendedDirContext to DsuiModel, so editors read and write the context's values.
 * Listeners are registered on the context itself, so editors hear its changes directly.
 */
package com.novell.gw.admin.ui;

import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.util.Debug;

import java.beans.PropertyChangeListener;

import javax.naming.NamingException;

/**
 * Model over an ExtendedDirContext: every attribute may be read, and written with write rights on
 * the context. A failed read or write is traced.
 */
public class EdcModel implements DsuiModel {

    private ExtendedDirContext context;

    public EdcModel(ExtendedDirContext context) {
	this.context = context;
    }


    public boolean canRead(String attributeName) {
	return true;
    }


    public boolean canWrite(String attributeName) {
	// The same answer holds for every attribute.
	return context.getObjectRights().hasWriteRights();
    }


    public Object getAttrValue(String attributeName) {
	try {
	    return context.getAttrValue(attributeName);
	}
	catch (NamingException e) {
	    Debug.traceException(e);
	    // A failed read shows as no value.
	    return null;
	}
    }


    public void setAttrValue(String attributeName, Object value) {
	try {
	    context.setAttrValue(attributeName, value);
	}
	catch (NamingException e) {
	    // A failed write is dropped, and nothing tells the editor.
	    Debug.traceException(e);
	}
    }


    public void addPropertyChangeListener(PropertyChangeListener listener) {
	context.addPropertyChangeListener(listener);
    }
}
