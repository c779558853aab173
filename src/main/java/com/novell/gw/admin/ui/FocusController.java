/*
 * Hooks focus loss on the view's dispatcher, which must be a Component, and writes the value back
 * to the model each time focus leaves.
 */
package com.novell.gw.admin.ui;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Writes the view's value to the model when the view loses the focus.
 */
public class FocusController extends DsuiController {

    public void registerViewListeners() {
	((Component) view.getEventDispatcher()).addFocusListener(new FocusAdapter() {
	    public void focusLost(FocusEvent e) {
		updateModel();
	    }
	});
    }
}
