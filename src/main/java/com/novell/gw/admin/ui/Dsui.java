/*
 * Wires one attribute's model, view and controller together. If no view is given, a ReadOnlyEditor
 * is used. If no controller is given, the class named by the view's ".controller" resource is
 * loaded, with FocusController as the fallback. registerMVC links the three both ways after each
 * view or controller change. setDescriptor then computes rights, pushes label, enabled state and
 * value into the view, and has the controller register its listeners, so view and controller must
 * already be set.
 */
package com.novell.gw.admin.ui;

import com.novell.gw.util.Debug;

public class Dsui {

    protected DsuiView view;
    protected DsuiController controller;
    protected DsuiAttrDescriptor descriptor;
    protected DsuiModel model;

    public Dsui(DsuiAttrDescriptor descriptor, DsuiModel model) {
	this(descriptor, model, new ReadOnlyEditor(), null);
    }


    public Dsui(DsuiAttrDescriptor descriptor, DsuiModel model, DsuiView view) {
	this(descriptor, model, view, null);
    }


    /**
     * Wiring runs first through the protected constructor, so setDescriptor finds view and
     * controller already linked.
     */
    public Dsui(DsuiAttrDescriptor descriptor, DsuiModel model, 
			     DsuiView view, DsuiController controller) {
	this(model, view, controller);
	setDescriptor(descriptor);
    }


    protected Dsui(DsuiModel model) {
	this(model, new ReadOnlyEditor(), null);
    }


    protected Dsui(DsuiModel model, DsuiView view) {
	this(model, view, null);
    }


    protected Dsui(DsuiModel model, DsuiView view, DsuiController controller) {
	this.model = model;
	this.view = view;
	
	// If no controller is given, look up the class named by the
	// "<view class>.controller" resource; fall back to FocusController
	if (controller != null) {
	    this.controller = controller;
	}
	else {
	    try {
		String className;
		className = DsuiResource.getString(view.getClass().getName() + 
						   ".controller");
		// Any exception from the resource lookup, class loading, instantiation or cast lands in
		// the catch and selects FocusController.
		this.controller = (DsuiController) Class.forName(className).
								    newInstance();
	    } 	
	    catch(Exception e) { 
		this.controller = new FocusController();
	    }
	}
	// No descriptor is attached at this point; only the public constructors that take one call
	// setDescriptor.
	registerMVC();
    }


    public DsuiView getView() {
	return this.view; 
    }


    public void setView(DsuiView view) {
	this.view = view; 
	// Only relinks the three; the new view gets no descriptor or refreshed value unless
	// setDescriptor runs again.
	registerMVC();
    }


    public void setView(String className) {
	// The class needs a public no-argument constructor; if loading fails, the current view stays.
	DsuiView view = (DsuiView)getInstance(className);
	if (view != null)
	    setView(view);
    }



    public DsuiController getController() {
	return this.controller;
    }


    public void setController(DsuiController controller) {
	this.controller = controller; 
	registerMVC();
    }


    public void setController(String className) {
	DsuiController controller = (DsuiController)getInstance(className);
	if (controller != null)
	    setController(controller);
    }


    public void setDescriptor(DsuiAttrDescriptor descriptor) {
	this.descriptor = descriptor;

	// Rights must be set before the view reads them, both for its enabled state and for deciding
	// whether to fetch the value.
	descriptor.updateRights(model);
	// Initialize view
	view.setAttrDescriptor(descriptor);
	view.updateValue();
	// Initialize controller 
	controller.setAttrDescriptor(descriptor);
	// The controller gets the descriptor before its listeners exist, since updateModel reads the
	// attribute name from it.
	controller.registerViewListeners();
    }


    public void setEnabled(boolean enabled) {
	// The view stores the request, so later value refreshes keep it; missing write rights still
	// force it disabled.
	view.setDsuiEnabledWithRights(enabled);
    }


    protected void registerMVC() {
	// view.setModel also subscribes the view to the model's property changes when the model
	// differs from the one it held.
	view.setModel(model);
	view.setController(controller);
	controller.setModel(model);
	controller.setView(view);
    }


    private static Object getInstance(String className) {
	// Returns null when the name is null or when loading or instantiation throws; the exception is
	// only traced.
	if ((className!="") && (className!=null)) {
	    try {
		Class c = Class.forName(className);
		return c.newInstance();
	    } 
	    catch (Exception e) { 
		Debug.trace("Dsui exception caught: " + e);
		return null;
	    }
	}
	return null;
    }
}
