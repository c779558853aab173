/*
 * Keeps owned resources pointing at an account whose record name changes on commit. The calls need
 * this order: storeResourceInfo while the stored values still give the old name, then the
 * account's commit, then updateResources or transferResources to write the new name into each
 * resource's owner. It also drops an internet address and removes the account record.
 */
package com.novell.gw.admin.config.props;

import com.novell.admin.ns.RecordStore;
import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.gw.util.Debug;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

/**
 * Keeps an account's owned resources with it. A resource names its owner as
 * "<domain>.<post office>.<object ID>".
 */
public class UserMoveUtility {

  private GwAssocContext ctx;
  private List<String> resources = new ArrayList<>();

  public UserMoveUtility(ExtendedDirContext ctx) {
    // Any other context type throws ClassCastException here.
    this.ctx = (GwAssocContext) ctx;
  }

  /**
   * Notes the resources owned under the object ID that the store holds; runs before the commit.
   */
  public void storeResourceInfo() throws NamingException {
    String account = ctx.getGwDirContext().getName();
    // A temporary account has no record and so owns nothing, and the list keeps what it held. The
    // fresh context has no pending values, so its name comes from stored values; for example 50035
    // D, 50062 P and 50073 user1 give D.P.user1.
    if (account != null)
      resources = RecordStore.find(RecordStore.OWNER, new GwDirContext(account).recordName());
  }

  /**
   * Points the noted resources at the object ID that the account has now.
   */
  public void updateResources() throws NamingException {
    for (String resource : resources) {
      GwDirContext resourceCtx = new GwDirContext(resource);
      // Each resource is committed on its own, so a failure part way leaves the earlier ones
      // already changed.
      resourceCtx.setAttrValue(RecordStore.OWNER, ctx.getGwDirContext().recordName());
      resourceCtx.commit();
    }
  }

  /**
   * Gives the noted resources to the account's new object ID; false when that fails.
   */
  public boolean transferResources() {
    try {
      updateResources();
      return true;
    } catch (NamingException e) {
      Debug.traceException(e);
      return false;
    }
  }

  /**
   * Drops the entry's own internet address, so that the mail system's addressing gives one, and
   * commits again.
   */
  public void useGroupWiseINetAddress() throws NamingException {
    ctx.removeAttr("Internet EMail Address");
    ctx.commit();
  }

  /**
   * Removes the account record and unlinks the entry; the context gets a temporary record. The
   * store refuses while the account owns a resource.
   */
  public boolean removeGwAccount() throws NamingException {
    // The record goes first; if the store refuses, the exception leaves the GW_ID link in place.
    ctx.getGwDirContext().destroy();
    ctx.getNdsDirContext().removeAttr(GwAssocContext.GW_ID);
    ctx.getNdsDirContext().commit();
    return true;
  }
}
