package com.novell.gw.admin.toolmenu.diag;

import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.Registration;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.application.console.snapin.Shell;
import com.novell.application.console.snapin.scope.NamespaceScope;

// Class DiagRegistrar is the Registration class for Diagnostics tool.

public class DiagRegistrar implements Registration {

	public DiagRegistrar() {
	}

	/**
	 * Construct an array of RegistrationItems for all namespaces in which this snapin can be used
	 * @return the array of registration items
	 */
	public RegistrationItem[] getRegistration()
	{
        // The same submenu class is registered under both the NDS namespace and the GroupWise flat
        // namespace. It is named by string, so renaming or moving it must update both literals.
        return new RegistrationItem[] {
        		new RegistrationItem( new NamespaceScope( Shell.SNAPIN_MENU, NDSNamespace.name ), "com.novell.gw.admin.toolmenu.diag.GwDiagnosticsSubMenu" ),
           		new RegistrationItem( new NamespaceScope( Shell.SNAPIN_MENU, "GroupWise Flat Namespace" ), "com.novell.gw.admin.toolmenu.diag.GwDiagnosticsSubMenu" )
            };
	}
}
