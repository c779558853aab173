/*
 * Builds the page for a stored record by name and hosts it in one panel, and the page reads the
 * record back through getDirCtx. Whether attribute 50161 is present decides between the domain
 * panel and the post-office panel. Editing depends on the record not being read-only, and save
 * hands off to the page.
 */
package com.novell.gw.admin.config.props;

import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.ds.ExtendedDirContext;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.naming.NamingException;
import javax.swing.JPanel;

/**
 * The page of an external domain record (one with a domain type, 50161) or of an external post
 * office record.
 */
public class GWExtPageProxy {

  private GwDirContext dirCtx;
  private JPanel mpec = new JPanel(new BorderLayout());
  private MiniPageSnapin page;

  public GWExtPageProxy(String recordName) throws NamingException {
    dirCtx = new GwDirContext(recordName);
    Object domType = dirCtx.getAttrValue("50161");
    // The value's text must parse as an int, or NumberFormatException ends the constructor.
    if (domType != null)
      page = new GWExtDomInfoPanel(this, Integer.parseInt(domType.toString()));
    else
      page = new GWExtPOInfoPanel(this);
    mpec.add((Component) page);
  }

  public ExtendedDirContext getDirCtx() {
    return dirCtx;
  }

  /** The component that holds the page. */
  public Component getMPEC() {
    return mpec;
  }

  /** True with write rights on the record. */
  public boolean allowPropertyEditing() {
    return dirCtx.getObjectRights().hasWriteRights();
  }

  public boolean save() {
    return page.saveData();
  }
}
