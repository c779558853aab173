/*
 * Declares the record context that editors and GwAssocContext work through. Values are read and
 * set by attribute name and stay pending until commit(), and listeners come from
 * PropertyChangeObservable.
 */
package com.novell.gw.ds;

import com.novell.gw.util.PropertyChangeObservable;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * A context on a record: values set or removed stay pending until commit() writes them. Setting a
 * value fires a PropertyChangeEvent named after the attribute.
 */
public interface ExtendedDirContext extends PropertyChangeObservable {

    /**
     * The caller's rights on this record; GwAssocContext combines two of these.
     */
    public ObjectRights getObjectRights();

    /**
     * Reads a single value; getAttr gives every value.
     */
    public Object getAttrValue(String attributeName) throws NamingException;

    public void setAttrValue(String attributeName, Object value) throws NamingException;

    /** All values of the attribute, or null when it is not set. */
    public Attribute getAttr(String attributeName) throws NamingException;

    public void removeAttr(String attributeName) throws NamingException;

    public void commit() throws NamingException;
}
