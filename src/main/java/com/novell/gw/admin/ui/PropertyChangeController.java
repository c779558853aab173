/*
 * Listens only to property "value" on the dispatcher, which must be a Component, as in FileEditor.
 */
package com.novell.gw.admin.ui;

import java.awt.Component;

/**
 * Writes the view's value to the model when the view fires its property "value".
 */
public class PropertyChangeController extends DsuiController {

    public void registerViewListeners() {
	((Component) view.getEventDispatcher()).addPropertyChangeListener("value", e -> updateModel());
    }
}
