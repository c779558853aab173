/*
 * Shared message boxes for the config pages, all titled with resource "GWAdmin". Two further steps
 * react to account records: one offers to link a new entry to an account record that already
 * exists, and one sorts an entry's list into members with accounts and the rest.
 */
package com.novell.gw.admin.config;

import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.gw.util.Debug;
import com.novell.utility.nmsgbox.NMsgBox;

import java.awt.Component;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;

public class ErrorUtils {

    public static void showError(Component parent, Exception e) {
	Debug.traceException(e);
	// An exception without a message is shown by its toString rather than as an empty text.
	showError(parent, e.getMessage() == null ? e.toString() : e.getMessage());
    }


    public static void showError(Component parent, String message) {
	new NMsgBox(parent, Resource2.getString("GWAdmin"), message, 1).launch();
    }


    /**
     * The account record that a new entry would get is taken: asks whether to link the entry to it.
     * Returns false on no.
     */
    public static boolean tryGraft(NameAlreadyBoundException ex, GwAssocContext context, Component parent)
	throws NamingException {
	String question = MessageFormat.format(Resource2.getString("GraftAccount"), ex.getMessage());
	// Any result other than 8 counts as a refusal, and nothing is written; the question is
	// resource "GraftAccount" with the exception's message filled in as argument 0.
	if (new NMsgBox(parent, Resource2.getString("GWAdmin"), question, 0).launch() != 8)
	    return false;
	context.graft();
	return true;
    }


    /**
     * Puts the entries of the entry's list attributeName that have an account on the account
     * record's list "Members". The others are returned, and kept on the entry as its non-members.
     */
    public static Attribute synchMembership(Component parent, GwAssocContext context, String attributeName)
	throws NamingException {
	List<Object> members = new ArrayList<>();
	List<Object> nonMembers = new ArrayList<>();
	Attribute list = context.getAttr(attributeName);
	for (int i = 0; list != null && i < list.size(); i++) {
	    // Each value is taken as a record name, so a value that is not a String throws
	    // ClassCastException. Example: list [a, b], where a's record has GW_ID value x and b's has
	    // none, gives Members [x] and non-members [b].
	    Object account = new GwDirContext((String) list.get(i)).getAttrValue(GwAssocContext.GW_ID);
	    if (account != null)
		members.add(account);
	    else
		nonMembers.add(list.get(i));
	}
	// Both writes are only pending; nothing is committed here, so the caller must commit.
	context.getGwDirContext().setAttrValue("Members", members);
	context.setAttrValue("Non GroupWise Members", nonMembers);
	return context.getAttr("Non GroupWise Members");
    }
}
