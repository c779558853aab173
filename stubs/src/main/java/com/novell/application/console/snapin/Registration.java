/*
 * STAND-IN for the console's snap-in registration; the console cannot be had here.
 */
package com.novell.application.console.snapin;

public interface Registration {

    public RegistrationItem[] getRegistration();
}
