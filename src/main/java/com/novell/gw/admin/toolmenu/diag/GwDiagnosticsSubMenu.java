/*
 * An empty menu whose title, "Diagnostics", is fixed text rather than a resource string.
 */
package com.novell.gw.admin.toolmenu.diag;

import javax.swing.JMenu;

/**
 * The diagnostics menu that DiagRegistrar registers with the console. No items are registered for
 * it yet.
 */
public class GwDiagnosticsSubMenu extends JMenu {

	public GwDiagnosticsSubMenu() {
		super("Diagnostics");
	}
}
