/*
 * Tests the attribute view classes over the account record Acme.PO1.jdoe. An EdcModel wraps the
 * GwDirContext, and a Dsui or DsuiGroup ties a DsuiAttrDescriptor, that model and an editor view
 * together, picking a controller. Edits in a field reach the context at once but reach the store
 * only on the context's commit. Changes made on the context flow back to the view.
 */
package com.novell.gw.admin.ui;

import static org.junit.Assert.*;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.admin.directory.GwDirContext;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class DsuiTest {

    private GwDirContext account;
    private EdcModel model;

    @Before
    public void setUp() throws Exception {
	RecordStore.load("stubs/sample-store.txt");
	account = new GwDirContext("Acme.PO1.jdoe");
	model = new EdcModel(account);
    }

    @Test
    public void groupShowsValuesAndEditReachesStoreOnCommit() throws Exception {
	DsuiGroup group = new DsuiGroup(model, "GW_OTHER");
	StringEditor notes = new StringEditor();
	// Passing a view uses it; a descriptor with only a label lets the group choose one, here a
	// ReadOnlyEditor as the second component.
	group.addDsui(new DsuiAttrDescriptor(59028), notes);
	group.addDsui(new DsuiAttrDescriptor(50073, "Mailbox"));
	ReadOnlyEditor mailbox = (ReadOnlyEditor) group.getView().getComponent(1);
	// The label gains a colon, and the field shows the stored "Sales lead" of 59028.
	assertEquals("Notes:", notes.label.getText());
	assertEquals("Sales lead", notes.field.getText());
	assertEquals("jdoe", mailbox.field.getText());

	notes.field.setText("Buyer");
	// Typing updated the context only; the store keeps the old value until account.commit().
	assertEquals("Sales lead", RecordStore.read("Acme.PO1.jdoe").get("59028"));
	account.commit();
	assertEquals("Buyer", RecordStore.read("Acme.PO1.jdoe").get("59028"));
    }

    @Test
    public void labelGetsOneColon() {
	assertEquals("Name:", new DsuiAttrDescriptor(1, "Name").getLabel());
	// A colon is added only when missing, so "Name" and "Name:" both give "Name:".
	assertEquals("Name:", new DsuiAttrDescriptor(1, "Name:").getLabel());
    }

    @Test
    public void viewFollowsReadAndWriteRights() throws Exception {
	Dsui writable = new Dsui(new DsuiAttrDescriptor(59028), model, new StringEditor());
	assertTrue(((StringEditor) writable.getView()).field.isEnabled());
	// setEnabled(false) holds: a later value change on the context does not enable the field
	// again.
	writable.setEnabled(false);
	assertFalse(((StringEditor) writable.getView()).field.isEnabled());
	account.setAttrValue("59028", "Buyer");
	assertFalse(((StringEditor) writable.getView()).field.isEnabled());

	Dsui readOnly = new Dsui(new DsuiAttrDescriptor(1, "Class"), new EdcModel(new GwDirContext("rlee.Sales.Acme")),
				 new StringEditor());
	readOnly.setEnabled(true);
	// A view the model cannot write stays disabled even after setEnabled(true).
	assertFalse(((StringEditor) readOnly.getView()).field.isEnabled());

	// With canRead false, the view shows an empty field although the record holds a value.
	EdcModel unreadable = new EdcModel(account) {
	    public boolean canRead(String attributeName) { return false; }
	};
	Dsui hidden = new Dsui(new DsuiAttrDescriptor(59028), unreadable, new StringEditor());
	assertEquals("", ((StringEditor) hidden.getView()).field.getText());
    }

    @Test
    public void controllerIsLookedUpByViewClass() {
	DsuiAttrDescriptor descriptor = new DsuiAttrDescriptor(59028);
	// The controller follows the view's class: StringEditor gets a StringController, and a Dsui
	// without a view gets a FocusController.
	assertTrue(new Dsui(descriptor, model, new StringEditor()).getController() instanceof StringController);
	Dsui dsui = new Dsui(descriptor, model);
	assertTrue(dsui.getController() instanceof FocusController);

	// View and controller can be replaced by their fully qualified class names.
	dsui.setView("com.novell.gw.admin.ui.StringEditor");
	dsui.setController("com.novell.gw.admin.ui.StringController");
	assertTrue(dsui.getView() instanceof StringEditor);
	assertTrue(dsui.getController() instanceof StringController);
    }

    @Test
    public void refusedCharactersStayOutOfFieldAndModel() {
	StringEditor editor = new StringEditor();
	editor.setInvalidChars(".@");
	new Dsui(new DsuiAttrDescriptor(59028), model, editor);
	editor.field.setText("");
	((JTextField) editor.field).replaceSelection("a.b@c");
	assertEquals("abc", editor.field.getText());
	assertEquals("abc", model.getAttrValue("59028"));
    }

    @Test
    public void contextChangeReachesView() throws Exception {
	StringEditor editor = new StringEditor();
	new Dsui(new DsuiAttrDescriptor(59028), model, editor);
	// A set made on the context, not in the field, still refreshes the view.
	account.setAttrValue("59028", "Changed");
	assertEquals("Changed", editor.field.getText());
    }
}
