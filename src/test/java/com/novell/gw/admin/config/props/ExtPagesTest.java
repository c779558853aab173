/*
 * Drives the external domain and external post office pages through GWExtPageProxy, against the
 * sample store that Pages reloads before each test. Each test edits a control found by type, then
 * saves or reads the pending context. It then checks numbered attributes of the named record. The
 * records "Partner", "Partner.PartnerPO" and "Legacy" come from the sample file, so the
 * expectations depend on its content.
 */
package com.novell.gw.admin.config.props;

import static org.junit.Assert.*;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.admin.ui.FileEditor;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class ExtPagesTest extends Pages {

  @Test
  public void externalDomainEditsAreSaved() throws Exception {
    GWExtPageProxy proxy = new GWExtPageProxy("Partner");
    // Takes the first text area and combo box in component order; the asserts expect these to hold
    // the description "50032" and the time zone "50088".
    find(proxy.getMPEC(), JTextArea.class).get(0).setText("Renamed partner");
    find(proxy.getMPEC(), JComboBox.class).get(0).setSelectedItem("UTC");
    assertTrue(proxy.save());
    assertEquals("Renamed partner", RecordStore.read("Partner").get("50032"));
    assertEquals("UTC", RecordStore.read("Partner").get("50088"));
  }

  @Test
  public void externalPostOfficeDescriptionIsSaved() throws Exception {
    GWExtPageProxy proxy = new GWExtPageProxy("Partner.PartnerPO");
    find(proxy.getMPEC(), JTextArea.class).get(0).setText("Moved");
    assertTrue(proxy.save());
    assertEquals("Moved", RecordStore.read("Partner.PartnerPO").get("50032"));
  }

  @Test
  public void uncPathSetsLocalPath() throws Exception {
    GWExtPageProxy proxy = new GWExtPageProxy("Partner");
    // The path field is the first text field inside the first FileEditor. The UNC path
    // \\srv\vol\dom must appear in the pending context as vol:\dom under "50119", before any save.
    find(find(proxy.getMPEC(), FileEditor.class).get(0), JTextField.class).get(0).setText("\\\\srv\\vol\\dom");
    assertEquals("vol:\\dom", proxy.getDirCtx().getAttrValue("50119"));
  }

  @Test
  public void pageIsEnabledOnlyWithWriteRightsAndType4HasNoUncRow() throws Exception {
    assertTrue(find(new GWExtPageProxy("Partner").getMPEC(), JTextArea.class).get(0).isEnabled());
    assertTrue(find(new GWExtPageProxy("Partner.PartnerPO").getMPEC(), JTextArea.class).get(0).isEnabled());
    GWExtPageProxy legacy = new GWExtPageProxy("Legacy");
    // Legacy's page shows no FileEditor and only disabled controls, while both Partner pages are
    // enabled.
    assertTrue(find(legacy.getMPEC(), FileEditor.class).isEmpty());
    assertFalse(find(legacy.getMPEC(), JTextArea.class).get(0).isEnabled());
    assertFalse(find(legacy.getMPEC(), JComboBox.class).get(0).isEnabled());
  }

  @Test
  public void failedCommitReturnsFalse() throws Exception {
    for (String name : new String[] { "Partner.PartnerPO", "Partner" }) {
      GWExtPageProxy proxy = new GWExtPageProxy(name);
      // Removing the record after the proxy is built makes its save fail. Each failure shows one
      // message, so two failures leave shown at 2.
      RecordStore.remove(name);
      assertFalse(proxy.save());
    }
    assertEquals(2, shown.size());
  }
}
