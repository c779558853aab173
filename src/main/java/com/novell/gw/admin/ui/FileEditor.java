/*
 * Extends the text editor with a file chooser, and the path text is the value. Every insert or
 * removal in it fires "value" on the editor itself, which getEventDispatcher returns so that a
 * PropertyChangeController can listen.
 */
package com.novell.gw.admin.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A path field and a browse button. Each change of the path, typed or browsed, fires the property
 * "value" on this editor.
 */
public class FileEditor extends StringEditor {

    private JButton browseButton = new JButton("...");

    public FileEditor(Component parent) {
	JPanel row = new JPanel(new BorderLayout());
	// Adding the field to row takes it out of the editor, and row then takes the FIELD place.
	row.add(field);
	row.add(browseButton, BorderLayout.EAST);
	add(row, DsuiLayout.FIELD);
	browseButton.addActionListener(e -> {
	    JFileChooser chooser = new JFileChooser();
	    chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	    if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
		field.setText(chooser.getSelectedFile().getPath());
	});
	field.getDocument().addDocumentListener(new DocumentListener() {
	    // An old value of null makes the event fire even when the text is emptied and the value is
	    // null.
	    public void insertUpdate(DocumentEvent e) { firePropertyChange("value", null, getValue()); }
	    public void removeUpdate(DocumentEvent e) { firePropertyChange("value", null, getValue()); }
	    public void changedUpdate(DocumentEvent e) { }
	});
    }


    public Object getEventDispatcher() {
	return this;
    }


    public void setEnabled(boolean enabled) {
	super.setEnabled(enabled);
	browseButton.setEnabled(enabled);
    }
}
