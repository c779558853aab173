/*
 * Opens a context on the account's own record and fails early when that record cannot be read.
 */
package com.novell.gw.admin.directory;

import com.novell.admin.ns.RecordStore;

import javax.naming.NamingException;

/**
 * Preferences of an account, its password among them; they live on the account's own record.
 */
public class PrefDirContext extends GwDirContext {

    /**
     * Throws NameNotFoundException when the account's record is gone or not yet created.
     */
    public PrefDirContext(GwDirContext account) throws NamingException {
	super(account.getName());
	// The result is discarded; the read is there only so that it can throw.
	RecordStore.read(account.getName());
    }
}
