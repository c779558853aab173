package com.novell.gw.admin.config.props;

/**
 * A page that saves its own data.
 */
public interface MiniPageSnapin {

  /** @return true if the data was saved */
  public boolean saveData();
}
