/*
 * A labelled text editor. A DocumentFilter drops characters listed in invalidChars from each
 * replacement, and getValue turns empty text into null. setValue writes only text that differs,
 * which lets controllers write back without looping.
 */
package com.novell.gw.admin.ui;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * A label and a text field. Characters given to setInvalidChars never get into the field. An empty
 * field has no value.
 */
public class StringEditor extends DsuiView {

    protected JLabel label = new JLabel();
    protected JTextComponent field;
    /**
     * Read at each edit, so a new set applies to later edits only, and text already in the field
     * stays.
     */
    private String invalidChars = "";

    public StringEditor() {
	this(new JTextField());
    }


    protected StringEditor(JTextComponent field) {
	this.field = field;
	((AbstractDocument) field.getDocument()).setDocumentFilter(new DocumentFilter() {
	    public void replace(FilterBypass bypass, int offset, int length, String text,
				AttributeSet attrs) throws BadLocationException {
		StringBuffer valid = new StringBuffer();
		// Example: invalidChars ",;" turns "a,b;c" into "abc"; a null text gives an empty
		// replacement, which still removes length characters.
		for (int i = 0; text != null && i < text.length(); i++) {
		    if (invalidChars.indexOf(text.charAt(i)) < 0)
			valid.append(text.charAt(i));
		}
		bypass.replace(offset, length, valid.toString(), attrs);
	    }
	});
	setLayout(new DsuiLayout());
	add(label, DsuiLayout.LABEL);
	add(field, DsuiLayout.FIELD);
    }


    public void setInvalidChars(String invalidChars) {
	this.invalidChars = invalidChars;
    }


    public void setEditable(boolean editable) {
	field.setEditable(editable);
    }


    public Object getEventDispatcher() {
	return field;
    }


    public Object getValue() {
	// An empty field reads as null, and setValue(null) writes an empty field, so the two agree.
	return field.getText().length() == 0 ? null : field.getText();
    }


    public void setValue(Object value) {
	String text = value == null ? "" : value.toString();
	// Setting the same text again would echo an edit back into the field while it is changing.
	if (!text.equals(field.getText()))
	    field.setText(text);
    }


    public void setLabel(String label) {
	this.label.setText(label);
    }


    public void setEnabled(boolean enabled) {
	label.setEnabled(enabled);
	field.setEnabled(enabled);
    }
}
