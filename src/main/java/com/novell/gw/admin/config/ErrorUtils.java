package com.novell.gw.admin.config;

import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.gw.util.Debug;
import com.novell.utility.nmsgbox.NMsgBox;

import java.awt.Component;
import java.text.MessageFormat;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

public class ErrorUtils {

    public static void showError(Component parent, Exception e) {
	Debug.traceException(e);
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
	if (new NMsgBox(parent, Resource2.getString("GWAdmin"), question, 0).launch() != 8)
	    return false;
	context.graft();
	return true;
    }
}
