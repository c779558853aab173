/*
 * Tests the user account page and the password dialog over the sample store. Pages are opened as
 * the console does and edited through found controls or directly through the GwAssocContext.
 * save() is then checked on both the entry record and the account record. A new account is named
 * post office plus mailbox ID, e.g. Acme.PO2.asmith, and the entry's "NGW: GroupWise ID" points at
 * it. Pages answers 8, yes, to every message box; one test answers 9 to refuse.
 */
package com.novell.gw.admin.config.props;

import static org.junit.Assert.*;

import com.novell.admin.ns.RecordStore;
import com.novell.application.console.snapin.MainShell;
import com.novell.gw.admin.config.ChangePasswordDlg;
import com.novell.gw.admin.config.GWPostOfficePicker;
import com.novell.gw.admin.config.Resource2;
import com.novell.gw.admin.directory.PrefDirContext;
import com.novell.gw.admin.ui.StringEditor;
import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.utility.nmsgbox.NMsgBox;

import java.util.List;
import java.util.Map;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

public class GWUserIDTest extends Pages {

  @Test
  public void newUserGivenPostOfficeIsSavedAndLinked() throws Exception {
    GWPageProxy proxy = open("asmith.Sales.Acme", "User");
    JTextField mailbox = find(find(proxy.getMPEC(), StringEditor.class).get(0), JTextField.class).get(0);
    // A new user's mailbox ID starts as the first part of the entry name, and Change Password
    // stays off until an account exists.
    assertEquals("asmith", mailbox.getText());
    assertFalse(button(proxy.getMPEC(), Resource2.getString("ChangePassKey")).isEnabled());

    find(proxy.getMPEC(), GWPostOfficePicker.class).get(0).setPostOffice("Acme.PO2");
    assertTrue(proxy.save());
    Map<String, Object> account = RecordStore.read("Acme.PO2.asmith");
    // The created account holds visibility "2" and the entry's full name under "58004";
    // String.valueOf accepts a number or a string.
    assertEquals("2", String.valueOf(account.get("50076")));
    assertEquals("asmith.Sales.Acme", account.get("58004"));
    assertEquals("Acme.PO2.asmith", RecordStore.read("asmith.Sales.Acme").get("NGW: GroupWise ID"));
    // the account ID's property change switched the controls
    assertFalse(mailbox.isEditable());
    assertFalse(find(proxy.getMPEC(), GWPostOfficePicker.class).get(0).isEnabled());
    assertTrue(button(proxy.getMPEC(), Resource2.getString("ChangePassKey")).isEnabled());

    // An External Entity's page has no Delete Account button, so button() returns null.
    assertNull(button(open("partner.Sales.Acme", "External Entity").getMPEC(),
                            Resource2.getString("DeleteAccountKey")));
  }

  @Test
  public void saveWithoutPostOfficeCreatesNothing() throws Exception {
    assertTrue(open("asmith.Sales.Acme", "User").save());
    // With no post office, save() still succeeds, but no record has mailbox asmith and the entry
    // stays unlinked.
    assertTrue(RecordStore.find("50073", "asmith").isEmpty());
    assertNull(RecordStore.read("asmith.Sales.Acme").get("NGW: GroupWise ID"));
  }

  @Test
  public void takenMailboxIdIsGraftedOnlyAfterYes() throws Exception {
    GWPageProxy proxy = open("asmith.Sales.Acme", "User");
    // Acme.PO1 already holds mailbox jdoe, so the record name Acme.PO1.jdoe is taken.
    proxy.getDirCtx().setAttrValue("NGW: Object ID", "jdoe");
    find(proxy.getMPEC(), GWPostOfficePicker.class).get(0).setPostOffice("Acme.PO1");
    NMsgBox.answerForTest(9);
    // Answering 9 makes the save fail and leaves the entry unlinked; the same proxy then grafts
    // onto Acme.PO1.jdoe once 8 is answered.
    assertFalse(proxy.save());
    assertNull(RecordStore.read("asmith.Sales.Acme").get("NGW: GroupWise ID"));

    NMsgBox.answerForTest(8);
    assertTrue(proxy.save());
    assertEquals("Acme.PO1.jdoe", RecordStore.read("asmith.Sales.Acme").get("NGW: GroupWise ID"));
  }

  @Test
  public void deleteAfterYesRemovesAccountUnlessItOwnsResources() throws Exception {
    GWPageProxy proxy = open("bwong.Sales.Acme", "User");
    button(proxy.getMPEC(), Resource2.getString("DeleteAccountKey")).doClick();
    assertTrue(RecordStore.find("50073", "bwong").isEmpty());
    assertNull(RecordStore.read("bwong.Sales.Acme").get("NGW: GroupWise ID"));
    // After the delete, the context is back on a temporary record that still holds the mailbox ID
    // bwong.
    assertTrue(((GwAssocContext) proxy.getDirCtx()).hasTmpGwDirContext());
    assertEquals("bwong", proxy.getDirCtx().getAttrValue("NGW: Object ID"));

    proxy = open("jdoe.Sales.Acme", "User");
    button(proxy.getMPEC(), Resource2.getString("DeleteAccountKey")).doClick();
    // Acme.PO1.room1 names Acme.PO1.jdoe as its Owner, so RecordStore.remove refuses the delete.
    // The refusal brings shown to 3, and the record keeps mailbox jdoe.
    assertEquals(3, shown.size());
    assertEquals("jdoe", RecordStore.read("Acme.PO1.jdoe").get("50073"));
  }

  @Test
  public void renamedAccountTakesItsResourcesAlong() throws Exception {
    GWPageProxy proxy = open("jdoe.Sales.Acme", "User");
    proxy.getDirCtx().setAttrValue("NGW: Object ID", "john");
    assertTrue(proxy.save());
    // Renaming changes only "50073"; the record keeps the key Acme.PO1.jdoe. room1's Owner follows
    // the new name Acme.PO1.john and changes back when the rename is undone.
    assertEquals("john", RecordStore.read("Acme.PO1.jdoe").get("50073"));
    assertEquals("Acme.PO1.john", RecordStore.read("Acme.PO1.room1").get(RecordStore.OWNER));
    proxy.getDirCtx().setAttrValue("NGW: Object ID", "jdoe");
    assertTrue(proxy.save());
    assertEquals("Acme.PO1.jdoe", RecordStore.read("Acme.PO1.room1").get(RecordStore.OWNER));
  }

  @Test
  public void passwordMismatchIsRefused() throws Exception {
    GwAssocContext ctx = (GwAssocContext) open("jdoe.Sales.Acme", "User").getDirCtx();
    // The dialog works on a PrefDirContext over the account side of the association.
    ChangePasswordDlg dialog = new ChangePasswordDlg(null, MainShell.getInstance(), new PrefDirContext(ctx.getGwDirContext()));
    List<JPasswordField> fields = find(dialog, JPasswordField.class);
    fields.get(0).setText("secret");
    fields.get(1).setText("secreT");
    button(dialog, Resource2.getString("OK")).doClick();
    // The mismatch secret/secreT shows one message and stores no Password; the same dialog then
    // accepts matching entries.
    assertEquals(1, shown.size());
    assertNull(RecordStore.read("Acme.PO1.jdoe").get("Password"));

    fields.get(1).setText("secret");
    button(dialog, Resource2.getString("OK")).doClick();
    assertEquals("secret", RecordStore.read("Acme.PO1.jdoe").get("Password"));
  }
}
