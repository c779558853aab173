/*
 * Three outputs, all gated on the one public trace flag: a line on standard error, a modal message
 * dialog and a stack trace.
 */
package com.novell.gw.util;

import javax.swing.JOptionPane;

/**
 * Trace output, on only when the system property gw.trace is true.
 */
public class Debug {

    /**
     * Boolean.getBoolean reads the property once, at class load; only "true", in any case, turns
     * tracing on.
     */
    public static boolean trace = Boolean.getBoolean("gw.trace");


    public static void trace(String message) {
	if (trace)
	    System.err.println(message);
    }


    /**
     * Modal, so the caller waits until the dialog is closed.
     */
    public static void traceDlg(String message) {
	if (trace)
	    JOptionPane.showMessageDialog(null, message);
    }


    public static void traceException(Throwable e) {
	if (trace)
	    e.printStackTrace();
    }
}
