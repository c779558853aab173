/*
 * Checks that DiagRegistrar registers exactly two items. Each must name a class that loads, builds
 * through its no-argument constructor and is a JMenu, as ConsoleExample builds them.
 */
package com.novell.gw.admin.toolmenu.diag;

import static org.junit.Assert.*;

import com.novell.application.console.snapin.RegistrationItem;

import javax.swing.JMenu;

import org.junit.Test;

public class DiagRegistrarTest {

	@Test
	public void registeredMenuClassesLoad() throws Exception {
		RegistrationItem[] items = new DiagRegistrar().getRegistration();
		assertEquals(2, items.length);
		for (RegistrationItem item : items)
			assertTrue(Class.forName(item.getClassName()).getDeclaredConstructor().newInstance() instanceof JMenu);
	}
}
