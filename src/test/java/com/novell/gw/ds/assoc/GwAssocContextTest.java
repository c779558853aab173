/*
 * Tests GwAssocContext over the entry asmith.Sales.Acme paired with a temporary account context,
 * GwDirContext(null). It covers routing of names to each side and creation of the account only
 * when a post office is set. It also covers refusal of a taken record name and Path's conversion
 * of UNC paths.
 */
package com.novell.gw.ds.assoc;

import static org.junit.Assert.*;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.admin.directory.util.Path;

import javax.naming.NameAlreadyBoundException;

import org.junit.Before;
import org.junit.Test;

public class GwAssocContextTest {

    private GwAssocContext assoc;

    @Before
    public void setUp() throws Exception {
	RecordStore.load("stubs/sample-store.txt");
	assoc = new GwAssocContext(new GwDirContext("asmith.Sales.Acme"), new GwDirContext(null));
    }

    @Test
    public void commitCreatesRecordAndLinksEntry() throws Exception {
	assoc.setAttrValue("NGW: Object ID", "asmith");
	assoc.setAttrValue("50035", "Acme");
	assoc.setAttrValue("NGW: Post Office", "PO2");
	assoc.setAttrValue("Title", "Clerk");
	// The "NGW:" names and the numeric names land on the account side, "Title" lands on the entry,
	// and nothing reaches the store before commit.
	assertEquals("asmith", assoc.getAttrValue("50073"));
	assertEquals("PO2", assoc.getGwDirContext().getAttrValue("50062"));
	assertNull(RecordStore.read("asmith.Sales.Acme").get("Title"));

	// The values Acme ("50035"), PO2 ("50062") and asmith ("50073") give the record name
	// Acme.PO2.asmith.
	assoc.commit();
	assertFalse(assoc.hasTmpGwDirContext());
	assertEquals("asmith", RecordStore.read("Acme.PO2.asmith").get("50073"));
	assertEquals("Acme.PO2.asmith", RecordStore.read("asmith.Sales.Acme").get("NGW: GroupWise ID"));
	assertEquals("Clerk", RecordStore.read("asmith.Sales.Acme").get("Title"));
    }

    @Test
    public void commitWithoutPostOfficeCreatesNoRecord() throws Exception {
	assoc.setAttrValue("NGW: Object ID", "asmith");
	assoc.commit();
	assertTrue(assoc.hasTmpGwDirContext());
	assertTrue(RecordStore.find("50073", "asmith").isEmpty());
    }

    @Test(expected = NameAlreadyBoundException.class)
    public void takenRecordNameIsRefused() throws Exception {
	assoc.setAttrValue("NGW: Object ID", "jdoe");
	assoc.setAttrValue("50035", "Acme");
	assoc.setAttrValue("NGW: Post Office", "PO1");
	// Acme.PO1.jdoe exists in the sample store, so the account commit throws and commit() stops
	// before linking or committing the entry.
	assoc.commit();
    }

    @Test
    public void localPathOfUncPath() {
	// \\server\share\dir\sub becomes share:\dir\sub. A drive path is unchanged, and \\server,
	// which has no share, comes back as given.
	assertEquals("share:\\dir\\sub", new Path("\\\\server\\share\\dir\\sub").getLocalPath());
	assertEquals("c:\\dir", new Path("c:\\dir").getLocalPath());
	assertEquals("\\\\server", new Path("\\\\server").getLocalPath());
    }
}
