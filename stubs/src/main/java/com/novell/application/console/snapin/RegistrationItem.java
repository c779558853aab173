/*
 * STAND-IN for the console's snap-in registration; the console cannot be had here.
 */
package com.novell.application.console.snapin;

import com.novell.application.console.snapin.scope.NamespaceScope;

/** Names the class of a snap-in that the console loads for a scope. */
public class RegistrationItem {

    private String className;

    public RegistrationItem(NamespaceScope scope, String className) {
	this.className = className;
    }


    public String getClassName() {
	return className;
    }
}
