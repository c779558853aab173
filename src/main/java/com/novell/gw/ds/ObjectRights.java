/*
 * Carries one write-rights flag, fixed at construction and never changed.
 */
package com.novell.gw.ds;

public class ObjectRights {

    private boolean writeRights;

    public ObjectRights(boolean writeRights) {
	this.writeRights = writeRights;
    }


    public boolean hasWriteRights() {
	return writeRights;
    }
}
