/*
 * Fills a selection editor with every value of the system context's "Time Zones" attribute, adding
 * each as a choice whose value and shown text are the same string.
 */
package com.novell.gw.admin.ui;

import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.util.Debug;

import java.util.Enumeration;

import javax.naming.NamingException;

/**
 * Chooses one of the time zones that the system context holds.
 */
public class TimeZoneEditor extends SelectionEditor {

    public TimeZoneEditor(ExtendedDirContext systemContext) {
	try {
	    for (Enumeration<?> zones = systemContext.getAttr("Time Zones").getAll(); zones.hasMoreElements(); ) {
		String zone = (String) zones.nextElement();
		addChoice(zone, zone);
	    }
	}
	catch (NamingException e) {
	    // A naming failure keeps only the choices added so far, and is traced only when gw.trace
	    // is on.
	    Debug.traceException(e);
	}
    }
}
