/*
 * Behaves exactly as GwDirContext; only the type marks an external entity's record.
 */
package com.novell.gw.admin.directory;

/**
 * Context on an external entity's record.
 */
public class EntityDirContext extends GwDirContext {

    public EntityDirContext(String name) {
	super(name);
    }
}
