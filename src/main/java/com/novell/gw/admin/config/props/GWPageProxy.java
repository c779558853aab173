/*
 * Builds the page for a console entry. It opens the entry's own record, follows its GW_ID to the
 * account record, pairs the two in one GwAssocContext, and picks a group, role or user page by the
 * entry's object type. The page, the picker dialogs and save all work through that shared context,
 * and fixFocus lets dialogs hand focus back.
 */
package com.novell.gw.admin.config.props;

import com.novell.admin.ns.NSObject;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.gw.admin.directory.EntityDirContext;
import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.gw.ns.NdsUtils;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.naming.NamingException;
import javax.swing.JPanel;

/**
 * The mail-system page of a console entry: a user or an external entity, a group or a role. The
 * page edits the entry together with its account record, a temporary one while the entry has none.
 */
public class GWPageProxy {

  private NSObject nsObject;
  private GwAssocContext dirCtx;
  private JPanel mpec = new JPanel(new BorderLayout());
  private JPanel page;

  public GWPageProxy(NSObject nsObject) throws NamingException {
    this.nsObject = nsObject;
    ObjectEntry entry = nsObject.getObjectEntry();
    GwDirContext ndsCtx = new GwDirContext(NdsUtils.getNamespace().getUnrootedName(entry));
    String gwId = (String) ndsCtx.getAttrValue(GwAssocContext.GW_ID);
    String type = entry.getObjectType().getName();
    // With no GW_ID the account context has no name, so it is temporary and its first commit adds
    // a new record.
    GwDirContext gwCtx = type.equals("External Entity") ? new EntityDirContext(gwId) : new GwDirContext(gwId);
    // A new record's object ID is the entry's name
    if (gwId == null)
      gwCtx.setAttrValue("50073", entry.getName());
    dirCtx = new GwAssocContext(ndsCtx, gwCtx);
    // Any type other than Group or Organizational Role, External Entity included, gets the user
    // page.
    if (type.equals("Group"))
      page = new GroupIDPanel(dirCtx, this);
    else if (type.equals("Organizational Role"))
      page = new RoleIDPanel(dirCtx, this);
    else
      page = new GWUserID(this);
    mpec.add(page);
  }

  public ExtendedDirContext getDirCtx() {
    return dirCtx;
  }

  public NSObject getNSObject() {
    return nsObject;
  }

  /** The component that holds the page. */
  public Component getMPEC() {
    return mpec;
  }

  /** Gives the focus back to the page, as after a dialog. */
  public void fixFocus() {
    mpec.requestFocusInWindow();
  }

  /** Saves the page: a user's, a group's or a role's. */
  public boolean save() {
    if (page instanceof GroupIDPanel)
      return ((GroupIDPanel) page).GWSaveData();
    if (page instanceof RoleIDPanel)
      return ((RoleIDPanel) page).GWSaveData();
    // A page that is neither a group's nor a role's is cast to GWUserID, which matches the choice
    // made in the constructor.
    return ((GWUserID) page).GWSaveData();
  }
}
