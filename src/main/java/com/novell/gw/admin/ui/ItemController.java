/*
 * Needs a JComboBox as the view's dispatcher.
 */
package com.novell.gw.admin.ui;

import java.awt.event.ItemEvent;

import javax.swing.JComboBox;

/**
 * Writes the chosen item's value to the model.
 */
public class ItemController extends DsuiController {

    public void registerViewListeners() {
	((JComboBox<?>) view.getEventDispatcher()).addItemListener(e -> {
	    // Deselection of the old item is ignored, so each change writes only once.
	    if (e.getStateChange() == ItemEvent.SELECTED)
		updateModel();
	});
    }
}
