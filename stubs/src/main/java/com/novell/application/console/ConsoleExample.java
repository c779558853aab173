/*
 * STAND-IN for the console: a short example that plays its part. It loads the sample content of the
 * store, lists the entries that have a page, opens the page of the chosen one in a window with Save
 * and Close, and puts the registered menu snap-ins in the menu bar.
 */
package com.novell.application.console;

import com.novell.admin.ns.NSObject;
import com.novell.admin.ns.RecordStore;
import com.novell.application.console.snapin.MainShell;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.application.console.snapin.ObjectType;
import com.novell.application.console.snapin.RegistrationItem;
import com.novell.gw.admin.config.props.GWExtPageProxy;
import com.novell.gw.admin.config.props.GWPageProxy;
import com.novell.gw.admin.toolmenu.diag.DiagRegistrar;
import com.novell.gw.ns.NdsUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ConsoleExample {

    private static final String[] TYPES = { "User", "External Entity", "Group", "Organizational Role",
					   "External Domain", "External Post Office" };

    public static void main(String[] args) throws Exception {
	RecordStore.load(args.length > 0 ? args[0] : "stubs/sample-store.txt");
	JFrame frame = MainShell.getInstance().getShellFrame();
	JMenuBar menuBar = new JMenuBar();
	Set<String> menus = new LinkedHashSet<>();
	for (RegistrationItem item : new DiagRegistrar().getRegistration()) {
	    if (menus.add(item.getClassName()))
		menuBar.add((JMenu) Class.forName(item.getClassName()).getDeclaredConstructor().newInstance());
	}
	frame.setJMenuBar(menuBar);

	DefaultListModel<String> entries = new DefaultListModel<>();
	for (String type : TYPES) {
	    for (String name : RecordStore.find("Object Class", type))
		entries.addElement(name);
	}
	JList<String> list = new JList<>(entries);
	JButton open = new JButton("Open");
	open.addActionListener(e -> open(frame, list.getSelectedValue()));
	frame.add(new JScrollPane(list));
	frame.add(open, BorderLayout.SOUTH);
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.setSize(360, 420);
	frame.setVisible(true);
    }


    private static void open(JFrame frame, String name) {
	try {
	    String type = (String) RecordStore.read(name).get("Object Class");
	    Component page;
	    BooleanSupplier save;
	    if (type.equals("External Domain") || type.equals("External Post Office")) {
		GWExtPageProxy proxy = new GWExtPageProxy(name);
		page = proxy.getMPEC();
		save = proxy::save;
	    }
	    else {
		GWPageProxy proxy = new GWPageProxy(new NSObject(new ObjectEntry(name, new ObjectType(NdsUtils.getNamespace(), type))));
		page = proxy.getMPEC();
		save = proxy::save;
	    }
	    JDialog window = new JDialog(frame, name);
	    JButton saveButton = new JButton("Save");
	    JButton close = new JButton("Close");
	    saveButton.addActionListener(e -> save.getAsBoolean());
	    close.addActionListener(e -> window.dispose());
	    JPanel buttons = new JPanel();
	    buttons.add(saveButton);
	    buttons.add(close);
	    window.add(page);
	    window.add(buttons, BorderLayout.SOUTH);
	    window.pack();
	    window.setVisible(true);
	}
	catch (Exception e) {
	    JOptionPane.showMessageDialog(frame, e.toString());
	}
    }
}
