package com.novell.gw.admin.config.props;

import com.novell.admin.ns.NSObject;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.application.console.snapin.ObjectType;
import com.novell.gw.ns.NdsUtils;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

/** Opens pages as the console does, and finds their controls. */
class Pages {

  static GWPageProxy open(String name, String type) throws Exception {
    return new GWPageProxy(new NSObject(new ObjectEntry(name, new ObjectType(NdsUtils.getNamespace(), type))));
  }

  static <T> List<T> find(Component c, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        found.addAll(find(child, type));
    return found;
  }

  static AbstractButton button(Component c, String text) {
    for (AbstractButton b : find(c, AbstractButton.class))
      if (text.equals(b.getText()))
        return b;
    return null;
  }
}
