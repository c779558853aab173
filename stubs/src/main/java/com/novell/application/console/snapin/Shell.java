/*
 * STAND-IN for the console's shell; the console cannot be had here.
 */
package com.novell.application.console.snapin;

import javax.swing.JFrame;

public interface Shell {

    public static final String SNAPIN_MENU = "Menu";

    public JFrame getShellFrame();
}
