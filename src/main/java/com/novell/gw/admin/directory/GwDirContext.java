/*
 * Reads and writes one record of RecordStore, buffering writes in a pending map until commit.
 * Reads look in pending first, then in the stored record. Each write fires a property change named
 * after the attribute to listeners, such as those that EdcModel registers. commit adds a temporary
 * record or modifies a named one, then clears pending; graft and destroy change which record the
 * context names.
 */
package com.novell.gw.admin.directory;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.ds.ObjectRights;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;

/**
 * Context on one record of the store: an account, a directory entry or any other record. A context
 * without a name is a temporary account record; its first commit adds it as
 * "<domain>.<post office>.<object ID>", and it keeps that name after.
 */
public class GwDirContext implements ExtendedDirContext {

    private String name;
    private Map<String, Object> pending = new HashMap<>();
    private PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public GwDirContext(String name) {
	this.name = name;
    }


    /** The record's name, null while the record is temporary. */
    public String getName() {
	return name;
    }


    public ObjectRights getObjectRights() {
	// A temporary record is always writable.
	return new ObjectRights(name == null || !RecordStore.isReadOnly(name));
    }


    public Object getAttrValue(String attributeName) throws NamingException {
	// containsKey is used rather than get, so a pending null from removeAttr hides the stored
	// value until commit.
	if (pending.containsKey(attributeName))
	    return pending.get(attributeName);
	return name == null ? null : RecordStore.read(name).get(attributeName);
    }


    public void setAttrValue(String attributeName, Object value) throws NamingException {
	Object oldValue = getAttrValue(attributeName);
	pending.put(attributeName, value);
	// PropertyChangeSupport skips the event only when the old and new values are equal and
	// non-null.
	listeners.firePropertyChange(attributeName, oldValue, value);
    }


    public Attribute getAttr(String attributeName) throws NamingException {
	Object value = getAttrValue(attributeName);
	if (value == null)
	    return null;
	Attribute attr = new BasicAttribute(attributeName);
	// A List gives one value per element, and an empty list gives an attribute with no values;
	// anything else gives one value.
	for (Object each : value instanceof List ? (List<?>) value : Collections.singletonList(value))
	    attr.add(each);
	return attr;
    }


    public void removeAttr(String attributeName) throws NamingException {
	setAttrValue(attributeName, null);
    }


    public void commit() throws NamingException {
	if (name == null) {
	    RecordStore.add(recordName(), pending);
	    // Later commits modify the added record under this name.
	    name = recordName();
	}
	else
	    RecordStore.modify(name, pending);
	// Reached only when the store call did not throw, so a failed commit keeps the pending values
	// for another try.
	pending.clear();
    }


    /**
     * Commits a temporary record onto the existing record of the name that its values give.
     */
    public void graft() throws NamingException {
	// Naming the record first makes commit modify the existing record instead of adding one.
	name = recordName();
	commit();
    }


    /** The name that the values give: "<domain>.<post office>.<object ID>". */
    public String recordName() throws NamingException {
	// A missing value appears as "null" in the joined name.
	return getAttrValue("50035") + "." + getAttrValue("50062") + "." + getAttrValue("50073");
    }


    /**
     * Removes the record; the context is a temporary record again. The store refuses while the record
     * owns another.
     */
    public void destroy() throws NamingException {
	RecordStore.remove(name);
	name = null;
	pending.clear();
    }


    public String getRestoreAreaName(String domain, String postOffice, String objectId) throws NamingException {
	return (String) RecordStore.read(domain + "." + postOffice).get("Restore Area");
    }


    public void addPropertyChangeListener(PropertyChangeListener listener) {
	listeners.addPropertyChangeListener(listener);
    }
}
