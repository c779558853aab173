/*
 * Loads one properties bundle named after this class when the class loads. getString throws
 * MissingResourceException for a missing key, and getButton makes a new button on each call.
 */
package com.novell.gw.admin.config;

import java.util.ResourceBundle;

import javax.swing.JButton;

/**
 * Texts of the pages, from Resource2.properties.
 */
public class Resource2 {

    private static Resource2 instance = new Resource2();
    private static ResourceBundle bundle = ResourceBundle.getBundle(Resource2.class.getName(),
	ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));

    public static Resource2 getInstance() {
	return instance;
    }


    public static String getString(String key) {
	return bundle.getString(key);
    }


    public static JButton getButton(String key) {
	return new JButton(getString(key));
    }
}
