/*
 * Runs the same checks for a Group and an Organizational Role entry, choosing Acme.PO1 through the
 * page's post office picker. Saving creates a record named post office plus the entry's first name
 * part, stores only members that have accounts, and lists the others on the entry. The expected
 * member lists come from the sample store.
 */
package com.novell.gw.admin.config.props;

import static org.junit.Assert.*;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.admin.config.GWPostOfficePicker;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GroupRoleTest extends Pages {

  /**
   * Each row holds an entry name and the object class passed to Pages.open.
   */
  private static final String[][] ENTRIES = { { "Staff.Sales.Acme", "Group" },
                                              { "Manager.Sales.Acme", "Organizational Role" } };

  private static GWPageProxy openWithPostOffice(String[] entry) throws Exception {
    GWPageProxy proxy = open(entry[0], entry[1]);
    find(proxy.getMPEC(), GWPostOfficePicker.class).get(0).setPostOffice("Acme.PO1");
    return proxy;
  }

  private void assertSavedWithMembers(String[] entry, String record, String member) throws Exception {
    assertTrue(openWithPostOffice(entry).save());
    assertEquals(List.of(member), RecordStore.read(record).get("Members"));
    // The new record holds visibility "1". asmith has no account in the sample, so it lands under
    // "Non GroupWise Members", and one message is shown.
    assertEquals("1", String.valueOf(RecordStore.read(record).get("50076")));
    assertEquals(record, RecordStore.read(entry[0]).get("NGW: GroupWise ID"));
    assertEquals(List.of("asmith.Sales.Acme"), RecordStore.read(entry[0]).get("Non GroupWise Members"));
    assertEquals(1, shown.size());
  }

  @Test
  public void newGroupHoldsTheMembersWithAccounts() throws Exception {
    assertSavedWithMembers(ENTRIES[0], "Acme.PO1.Staff", "Acme.PO1.jdoe");
  }

  @Test
  public void newRoleHoldsTheOccupantsWithAccounts() throws Exception {
    // bwong's account is on PO2, yet the role record is created on PO1, the post office that was
    // chosen.
    assertSavedWithMembers(ENTRIES[1], "Acme.PO1.Manager", "Acme.PO2.bwong");
  }

  @Test
  public void noPostOfficeCreatesNothing() throws Exception {
    for (String[] entry : ENTRIES) {
      assertTrue(open(entry[0], entry[1]).save());
      assertNull(RecordStore.read(entry[0]).get("NGW: GroupWise ID"));
    }
    // No record has visibility 1 afterwards, so neither save created an account.
    assertTrue(RecordStore.find("50076", 1).isEmpty());
  }

  @Test
  public void takenNameIsGraftedAfterYes() throws Exception {
    for (String[] entry : ENTRIES) {
      // Builds the name the save will choose, e.g. Acme.PO1.Staff, and occupies it first with a
      // record whose mailbox is "taken".
      String record = "Acme.PO1." + entry[0].split("\\.")[0];
      RecordStore.add(record, Map.of("50073", "taken"));
      // Pages answers yes, so the save grafts onto the existing record and succeeds.
      assertTrue(openWithPostOffice(entry).save());
      assertEquals(record, RecordStore.read(entry[0]).get("NGW: GroupWise ID"));
    }
  }
}
