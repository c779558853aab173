/*
 * STAND-IN for the console's object type; the console cannot be had here.
 */
package com.novell.application.console.snapin;

import com.novell.admin.ns.nds.NDSNamespace;

public class ObjectType {

    private NDSNamespace namespace;
    private String name;

    public ObjectType(NDSNamespace namespace, String name) {
	this.namespace = namespace;
	this.name = name;
    }


    public NDSNamespace getNamespace() {
	return namespace;
    }


    /** The type's name, as "User" or "Group". */
    public String getName() {
	return name;
    }
}
