/*
 * STAND-IN for the console's message box; the console cannot be had here. A real dialog: type 0
 * asks yes or no, and launch() returns 8 for yes; any other type shows the message with OK.
 */
package com.novell.utility.nmsgbox;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class NMsgBox {

    private static Integer testAnswer;
    private static List<String> testMessages = new ArrayList<>();

    private Component parent;
    private String title;
    private String message;
    private int type;

    public NMsgBox(Component parent, String title, String message, int type) {
	this.parent = parent;
	this.title = title;
	this.message = message;
	this.type = type;
    }


    /**
     * For a test's own call only: from now on launch() shows nothing, adds its message to the list
     * returned, and returns answer. A null answer shows the dialogs again.
     */
    public static List<String> answerForTest(Integer answer) {
	testAnswer = answer;
	testMessages.clear();
	return testMessages;
    }


    public int launch() {
	if (testAnswer != null) {
	    testMessages.add(message);
	    return testAnswer;
	}
	if (type != 0) {
	    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
	    return 1;
	}
	return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION ? 8 : 9;
    }
}
