/*
 * STAND-IN for the console's object of a namespace; the console cannot be had here.
 */
package com.novell.admin.ns;

import com.novell.application.console.snapin.ObjectEntry;

public class NSObject {

    private ObjectEntry objectEntry;

    public NSObject(ObjectEntry objectEntry) {
	this.objectEntry = objectEntry;
    }


    public ObjectEntry getObjectEntry() {
	return objectEntry;
    }
}
