/*
 * Writes to the model on every insert and removal in the dispatcher's document, which must belong
 * to a JTextComponent, so the model follows each keystroke.
 */
package com.novell.gw.admin.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Writes the text to the model at each edit.
 */
public class StringController extends DsuiController {

    public void registerViewListeners() {
	((JTextComponent) view.getEventDispatcher()).getDocument().addDocumentListener(new DocumentListener() {
	    public void insertUpdate(DocumentEvent e) { updateModel(); }
	    public void removeUpdate(DocumentEvent e) { updateModel(); }
	    // Style changes carry no new text.
	    public void changedUpdate(DocumentEvent e) { }
	});
    }
}
