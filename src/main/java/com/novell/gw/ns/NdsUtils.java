/*
 * Keeps one NDSNamespace, created when the class loads and shared by every caller of getNamespace.
 */
package com.novell.gw.ns;

import com.novell.admin.ns.nds.NDSNamespace;

public class NdsUtils {

    private static NDSNamespace namespace = new NDSNamespace();

    /** The console's directory namespace. */
    public static NDSNamespace getNamespace() {
	return namespace;
    }
}
