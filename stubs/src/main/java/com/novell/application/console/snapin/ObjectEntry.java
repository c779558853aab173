/*
 * STAND-IN for the console's entry of a namespace; the console cannot be had here.
 */
package com.novell.application.console.snapin;

public class ObjectEntry {

    private String fullName;
    private ObjectType objectType;

    /** fullName: the entry's name followed by its context, parts joined by dots. */
    public ObjectEntry(String fullName, ObjectType objectType) {
	this.fullName = fullName;
	this.objectType = objectType;
    }


    public String getName() {
	return fullName.split("\\.")[0];
    }


    public String getFullName() {
	return fullName;
    }


    public ObjectType getObjectType() {
	return objectType;
    }
}
