/*
 * STAND-IN for the console's directory namespace; the console cannot be had here.
 */
package com.novell.admin.ns.nds;

import com.novell.application.console.snapin.ObjectEntry;

public class NDSNamespace {

    public static final String name = "Directory Namespace";

    /** The entry's full name, without the tree's root. */
    public String getUnrootedName(ObjectEntry entry) {
	return entry.getFullName();
    }
}
