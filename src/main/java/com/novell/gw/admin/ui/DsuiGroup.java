/*
 * Builds a vertical box of attribute editors that all share one model. Each Dsui's view is added
 * in call order, and enabling is passed to every one of them.
 */
package com.novell.gw.admin.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

/**
 * Attribute editors on one model, one row each, under the title of resource titleKey if given.
 */
public class DsuiGroup {

    private DsuiModel model;
    private List<Dsui> dsuis = new ArrayList<>();
    private Box view = Box.createVerticalBox();

    public DsuiGroup(DsuiModel model) {
	this.model = model;
    }


    public DsuiGroup(DsuiModel model, String titleKey) {
	this(model);
	view.setBorder(new TitledBorder(DsuiResource.getString(titleKey)));
    }


    /** Shows the value read only. */
    public void addDsui(DsuiAttrDescriptor descriptor) {
	// Uses a ReadOnlyEditor and no controller.
	addDsui(descriptor, new ReadOnlyEditor());
    }


    public void addDsui(DsuiAttrDescriptor descriptor, DsuiView view) {
	addDsui(descriptor, view, null);
    }


    public void addDsui(DsuiAttrDescriptor descriptor, DsuiView view, DsuiController controller) {
	Dsui dsui = new Dsui(descriptor, model, view, controller);
	dsuis.add(dsui);
	// Here this.view is the box; the parameter view is the row's editor.
	this.view.add(dsui.getView());
    }


    public JComponent getView() {
	return view;
    }


    public void setEnabled(boolean enabled) {
	// Enables each row through its Dsui rather than through the box.
	for (Dsui dsui : dsuis)
	    dsui.setEnabled(enabled);
    }
}
