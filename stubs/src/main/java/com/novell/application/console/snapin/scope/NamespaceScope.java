/*
 * STAND-IN for the console's snap-in scope; the console cannot be had here.
 */
package com.novell.application.console.snapin.scope;

/** A kind of snap-in in one namespace. */
public class NamespaceScope {

    public NamespaceScope(String snapinType, String namespaceName) {
    }
}
