/*
 * Declares only adding a java.beans listener for property changes, with no method to remove one.
 */
package com.novell.gw.util;

import java.beans.PropertyChangeListener;

public interface PropertyChangeObservable {

    public void addPropertyChangeListener(PropertyChangeListener listener);
}
