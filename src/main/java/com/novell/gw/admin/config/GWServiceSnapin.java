/*
 * Gives a new context on the record named "System"; each call makes a fresh one with nothing
 * pending.
 */
package com.novell.gw.admin.config;

import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.ds.ExtendedDirContext;

public class GWServiceSnapin {

    /** The system record, which holds the time zones. */
    public static ExtendedDirContext getInitialContext() {
	return new GwDirContext("System");
    }
}
