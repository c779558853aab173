/*
 * A read-only field with a browse button chooses a post office for the context's record. The
 * constructor shows attributes 50035 and 50062 of the context joined with a dot. Browsing lists
 * every record whose Object Class is Post Office, and a choice copies that record's 50035 and
 * 50062 onto the context as pending values and shows the chosen record name. After a browse, focus
 * goes back through the page proxy when one is set.
 */
package com.novell.gw.admin.config;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.admin.config.props.GWPageProxy;
import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.admin.ui.DsuiLayout;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.util.Debug;

import java.awt.BorderLayout;

import javax.naming.NamingException;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The post office of a record, as "<domain>.<post office>", and a browse button that lists the post
 * offices. A choice sets the post office, and its domain, on the context.
 */
public class GWPostOfficePicker extends JPanel {

    private ExtendedDirContext context;
    private JLabel label = new JLabel(Resource2.getString("PostOffice"));
    private JTextField field = new JTextField();
    private JButton browseButton = new JButton("...");
    private GWPageProxy pageProxy;

    /** The browse button shows only for a new record. */
    public GWPostOfficePicker(ExtendedDirContext context, boolean isNew) {
	this.context = context;
	JPanel row = new JPanel(new BorderLayout());
	row.add(field);
	row.add(browseButton, BorderLayout.EAST);
	setLayout(new DsuiLayout());
	add(label, DsuiLayout.LABEL);
	add(row, DsuiLayout.FIELD);
	field.setEditable(false);
	browseButton.setVisible(isNew);
	browseButton.addActionListener(e -> browse());
	// The text shows only when 50062 is set; a failed read is traced and leaves the field empty.
	try {
	    if (context.getAttrValue("50062") != null)
		field.setText(context.getAttrValue("50035") + "." + context.getAttrValue("50062"));
	}
	catch (NamingException e) {
	    Debug.traceException(e);
	}
    }


    private void browse() {
	Object choice = JOptionPane.showInputDialog(this, label.getText(), Resource2.getString("GWAdmin"),
	    JOptionPane.PLAIN_MESSAGE, null, RecordStore.find("Object Class", "Post Office").toArray(), null);
	try {
	    if (choice != null)
		setPostOffice((String) choice);
	}
	catch (NamingException e) {
	    ErrorUtils.showError(this, e);
	}
	// Runs whether or not a choice was made, and whether or not the write failed.
	if (pageProxy != null)
	    pageProxy.fixFocus();
    }


    /** Sets the post office of that record name, and its domain, on the context. */
    public void setPostOffice(String name) throws NamingException {
	GwDirContext postOffice = new GwDirContext(name);
	// Both values come from the chosen record's stored values and stay pending on the context
	// until it is committed.
	context.setAttrValue("50035", postOffice.getAttrValue("50035"));
	context.setAttrValue("50062", postOffice.getAttrValue("50062"));
	field.setText(name);
    }


    public String getText() {
	return field.getText();
    }


    public void emptyTextField() {
	field.setText("");
    }


    public void setIconVisible(boolean visible) {
	// Overrides the visibility the constructor chose from isNew.
	browseButton.setVisible(visible);
    }


    /** Every type of picker lists the post offices. */
    public void setPickerType(int pickerType) {
    }


    public void setPageProxy(GWPageProxy pageProxy) {
	this.pageProxy = pageProxy;
    }


    public void setEnabled(boolean enabled) {
	// Passed on to every child, since disabling the panel alone does not disable them.
	super.setEnabled(enabled);
	label.setEnabled(enabled);
	field.setEnabled(enabled);
	browseButton.setEnabled(enabled);
    }
}
