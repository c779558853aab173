/*
 * A combo box editor whose entries run parallel to a values list. Index i of the combo shows the
 * text for values[i], so getValue and setValue map between the two by index.
 */
package com.novell.gw.admin.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * A label and a list to choose the value from. Unless the choices are given before, they are the
 * values listed in resource "<attribute>.choices", each shown as resource "<attribute>.<value>". A
 * value that is not among them is added as it is.
 */
public class SelectionEditor extends DsuiView {

    protected JLabel label = new JLabel();
    protected JComboBox<String> combo = new JComboBox<>();
    private List<Object> values = new ArrayList<>();

    public SelectionEditor() {
	setLayout(new DsuiLayout());
	add(label, DsuiLayout.LABEL);
	add(combo, DsuiLayout.FIELD);
    }


    public void setAttrDescriptor(DsuiAttrDescriptor descriptor) {
	if (values.isEmpty()) {
	    String attributeName = descriptor.getAttributeName();
	    // The list is split on commas with no trimming, and a missing choices or text key throws
	    // MissingResourceException.
	    for (String value : DsuiResource.getString(attributeName + ".choices").split(","))
		addChoice(value, DsuiResource.getString(attributeName + "." + value));
	}
	super.setAttrDescriptor(descriptor);
    }


    protected void addChoice(Object value, String text) {
	values.add(value);
	combo.addItem(text);
    }


    public Object getEventDispatcher() {
	return combo;
    }


    public Object getValue() {
	int index = combo.getSelectedIndex();
	return index < 0 ? null : values.get(index);
    }


    public void setValue(Object value) {
	int index = values.size() - 1;
	// Matching compares string forms from the end, so value 2 selects a stored "2".
	while (index >= 0 && !String.valueOf(values.get(index)).equals(String.valueOf(value)))
	    index--;
	// A null value that is not found leaves index -1, which clears the selection.
	if (index < 0 && value != null) {
	    addChoice(value, value.toString());
	    index = values.size() - 1;
	}
	combo.setSelectedIndex(index);
    }


    public void setLabel(String label) {
	this.label.setText(label);
    }


    public void setEnabled(boolean enabled) {
	// Only the two children are disabled, not the panel itself.
	label.setEnabled(enabled);
	combo.setEnabled(enabled);
    }
}
