/*
 * Base for controllers that push a view's value into the model. Dsui injects model, view and
 * descriptor. Subclasses hook view events in registerViewListeners and call updateModel to store
 * the value under the attribute name.
 */
package com.novell.gw.admin.ui;

public abstract class DsuiController {

    protected DsuiModel model;
    protected DsuiView view;
    protected DsuiAttrDescriptor descriptor;


    public abstract void registerViewListeners();


    public void setAttrDescriptor(DsuiAttrDescriptor descriptor) {
	this.descriptor = descriptor;
    }


    public void setModel(DsuiModel model) {
	this.model = model;
    }


    public void setView(DsuiView view) {
	this.view = view;
    }


    protected void updateModel() {
        Object value = view.getValue();
	String attributeName = descriptor.getAttributeName();
	model.setAttrValue(attributeName, value);
    }
}
