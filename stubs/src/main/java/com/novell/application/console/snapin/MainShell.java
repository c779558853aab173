/*
 * STAND-IN for the console's shell; the console cannot be had here.
 */
package com.novell.application.console.snapin;

import javax.swing.JFrame;

public class MainShell implements Shell {

    private static MainShell instance = new MainShell();

    private JFrame frame;

    public static Shell getInstance() {
	return instance;
    }


    /** The console's main window, made on first use. */
    public JFrame getShellFrame() {
	if (frame == null)
	    frame = new JFrame("Console");
	return frame;
    }
}
