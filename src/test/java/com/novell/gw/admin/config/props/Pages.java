/*
 * Sets up the page tests. setUp reloads the sample store before every test, so edits from one test
 * never reach the next. tearDown resets the message box answer with null. open builds an entry the
 * way the console does, and find and button search the resulting component tree.
 */
package com.novell.gw.admin.config.props;

import com.novell.admin.ns.NSObject;
import com.novell.admin.ns.RecordStore;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.application.console.snapin.ObjectType;
import com.novell.gw.ns.NdsUtils;
import com.novell.utility.nmsgbox.NMsgBox;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;

/**
 * Loads the sample store and answers yes to every message box, noting its message in shown; opens
 * pages as the console does, and finds their controls.
 */
abstract class Pages {

  /**
   * The list that answerForTest returns; tests compare its size to count the message boxes shown.
   */
  protected List<String> shown;

  @Before
  public void setUp() throws Exception {
    RecordStore.load("stubs/sample-store.txt");
    shown = NMsgBox.answerForTest(8);
  }

  @After
  public void tearDown() {
    NMsgBox.answerForTest(null);
  }

  static GWPageProxy open(String name, String type) throws Exception {
    return new GWPageProxy(new NSObject(new ObjectEntry(name, new ObjectType(NdsUtils.getNamespace(), type))));
  }

  /**
   * Depth-first, with a parent before its children, so get(0) is the first match in layout order.
   * A matching container is still searched, so nested matches are listed too.
   */
  static <T> List<T> find(Component c, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(c))
      found.add(type.cast(c));
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        found.addAll(find(child, type));
    return found;
  }

  /**
   * Returns the first button whose text equals the label exactly, or null when none does; tests
   * use null to assert that a button is absent.
   */
  static AbstractButton button(Component c, String text) {
    for (AbstractButton b : find(c, AbstractButton.class))
      if (text.equals(b.getText()))
        return b;
    return null;
  }
}
