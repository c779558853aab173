/*
 * Abstract Swing panel that shows one attribute and follows the model's property changes for it. A
 * refresh happens only for events naming the descriptor's attribute. The enabled state is the
 * caller's request combined with write rights, and it is reapplied on every refresh.
 */
package com.novell.gw.admin.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/*
	DsuiView is the generic Dsui Attribute component design 
	based on the Swing UI look and feel.
*/

public abstract class DsuiView extends JPanel implements PropertyChangeListener {

    protected DsuiAttrDescriptor descriptor;
    protected DsuiModel model;
    protected DsuiController controller;
    private boolean dsuiEnabled = true;


    // DsuiView abstract methods
    public abstract Object getEventDispatcher();
    public abstract Object getValue();
    public abstract void setValue(Object value);
    public abstract void setLabel(String label);
    public abstract void setEnabled(boolean enabled);

    public void setAttrDescriptor(DsuiAttrDescriptor descriptor) {
	this.descriptor = descriptor;
	setLabel( descriptor.getLabel() );
	setEnabled(descriptor.hasWriteRights());
    }


    public void setModel(DsuiModel model) {
	// Subscribing only when the model changes keeps repeated registerMVC calls from adding
	// duplicate listeners.
	if (this.model != model)
	    model.addPropertyChangeListener(this);
	this.model = model;
    }


    public DsuiController getController() {
	return controller;
    }


    public void setController(DsuiController controller) {
	this.controller = controller;
    }


    public void propertyChange(PropertyChangeEvent pce) {
	// A descriptor must be set before events arrive, and events for other attributes are ignored.
	if (descriptor.getAttributeName().equals(pce.getPropertyName()) ) {
	    updateValue(); 
	}
    }


    public void updateValue() {
	String attributeName = descriptor.getAttributeName();
	// Without read rights the shown value is left as it was.
	if (descriptor.hasReadRights()) {
	    setValue( model.getAttrValue(attributeName) );
        }
	// Keeps the state the caller last asked for; enabled still needs write rights.
	setDsuiEnabledWithRights(dsuiEnabled);
    }


    public void setDsuiEnabledWithRights(boolean enabled) {
	dsuiEnabled = enabled;
	// For example, a request of true without write rights calls setEnabled(false); after
	// updateRights grants them, the next updateValue enables the view.
	setEnabled(enabled & descriptor.hasWriteRights() );
    }
}
