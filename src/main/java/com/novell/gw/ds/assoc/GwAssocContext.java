/*
 * Splits every request between two contexts. numberOf swaps the three names in NUMBERS for their
 * numeric names and leaves all others unchanged. contextOf then sends a name starting with a digit
 * to the account context and any other name to the entry context. Rights are the AND of both
 * sides, and listeners are added to both. commit() and graft() settle the account side first, then
 * write GW_ID on the entry and commit it, so the link always carries the record's final name.
 */
package com.novell.gw.ds.assoc;

import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.ds.ObjectRights;

import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * A directory entry's context paired with the context of its account record. Numbered attributes
 * and the "NGW:" names below live on the account record, every other name on the entry. While the
 * entry has no account, the record is a temporary one that the first commit with a post office
 * creates and links to the entry.
 */
public class GwAssocContext implements ExtendedDirContext {

    /** The entry's attribute that names its account record. */
    public static final String GW_ID = "NGW: GroupWise ID";
    /**
     * Keys are the names callers use and values are the names the account record stores. Because
     * an unlisted name passes through, "NGW: Object ID" and "50073" reach the same value.
     */
    private static final Map<String, String> NUMBERS = Map.of("NGW: Object ID", "50073",
							      "NGW: Visibility", "50076",
							      "NGW: Post Office", "50062");

    private ExtendedDirContext ndsContext;
    private GwDirContext gwContext;

    public GwAssocContext(ExtendedDirContext ndsContext, GwDirContext gwContext) {
	this.ndsContext = ndsContext;
	this.gwContext = gwContext;
    }


    public GwDirContext getGwDirContext() {
	return gwContext;
    }


    public ExtendedDirContext getNdsDirContext() {
	return ndsContext;
    }


    /**
     * A record with no name counts as temporary; that name is what commit() copies into GW_ID once
     * the record exists.
     */
    public boolean hasTmpGwDirContext() {
	return gwContext.getName() == null;
    }


    /**
     * Both sides must be writable: a writable entry with a read-only account gives false.
     */
    public ObjectRights getObjectRights() {
	return new ObjectRights(ndsContext.getObjectRights().hasWriteRights() &&
				gwContext.getObjectRights().hasWriteRights());
    }


    /**
     * For example, "NGW: Post Office" reads "50062" from the account context, while "Title" reads
     * "Title" from the entry context.
     */
    public Object getAttrValue(String attributeName) throws NamingException {
	return contextOf(attributeName).getAttrValue(numberOf(attributeName));
    }


    public void setAttrValue(String attributeName, Object value) throws NamingException {
	contextOf(attributeName).setAttrValue(numberOf(attributeName), value);
    }


    public Attribute getAttr(String attributeName) throws NamingException {
	return contextOf(attributeName).getAttr(numberOf(attributeName));
    }


    public void removeAttr(String attributeName) throws NamingException {
	contextOf(attributeName).removeAttr(numberOf(attributeName));
    }


    /**
     * A temporary record is created only once it has a post office; the entry is then linked to it.
     */
    public void commit() throws NamingException {
	// A record that already has a name is committed whether or not it holds a post office.
	if (!hasTmpGwDirContext())
	    gwContext.commit();
	else if (gwContext.getAttrValue("50062") != null) {
	    // Only a temporary record with a post office under "50062" is created. Without one, its
	    // edits stay pending and only the entry is written. If this commit throws, for a taken
	    // name, the entry is neither linked nor committed.
	    gwContext.commit();
	    // The name is read only after the commit, when the record has one, e.g. Acme.PO2.asmith.
	    ndsContext.setAttrValue(GW_ID, gwContext.getName());
	}
	// Runs in every branch, so entry edits such as "Title" are saved even when no account is
	// created.
	ndsContext.commit();
    }


    /**
     * Links the entry to the existing account record that the temporary record's name is taken by.
     */
    public void graft() throws NamingException {
	// The account side is not committed here; only its name is taken and stored on the entry.
	gwContext.graft();
	ndsContext.setAttrValue(GW_ID, gwContext.getName());
	ndsContext.commit();
    }


    /**
     * One listener hears both sides: a change to "50073" from the account context and one to GW_ID
     * from the entry context.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
	ndsContext.addPropertyChangeListener(listener);
	gwContext.addPropertyChangeListener(listener);
    }


    private String numberOf(String attributeName) {
	return NUMBERS.getOrDefault(attributeName, attributeName);
    }


    private ExtendedDirContext contextOf(String attributeName) {
	// Numeric names such as "50062" or "59028" go to the account context; any name whose first
	// character is not a digit goes to the entry.
	return Character.isDigit(numberOf(attributeName).charAt(0)) ? gwContext : ndsContext;
    }
}
