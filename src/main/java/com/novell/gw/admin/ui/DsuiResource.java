/*
 * Loads one properties bundle named after this class once, at class load, and serves its strings
 * to the editors, such as choice lists and value texts.
 */
package com.novell.gw.admin.ui;

import java.util.ResourceBundle;

/**
 * Texts of the attribute editors, from DsuiResource.properties.
 */
public class DsuiResource {

    private static ResourceBundle bundle = ResourceBundle.getBundle(DsuiResource.class.getName(),
	ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));

    /** Throws MissingResourceException for a key that is not there. */
    public static String getString(String key) {
	return bundle.getString(key);
    }
}
