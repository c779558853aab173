/*
 * Compares myTitledBorder's insets with a plain TitledBorder's for the same title, both empty and
 * set. With all four arguments -1, top, bottom and right equal the defaults and left is the larger
 * of 10 and the default top. Explicit values 1,2,3,4 come back as top, left, bottom and right.
 */
package com.novell.gw.admin.link;

import static org.junit.Assert.*;

import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class myTitledBorderTest
{
  @Test
  public void unsetInsetsComeFromDefaultsAndLeftIsAtLeastTen()
  {
    JPanel c = new JPanel() ;
    for (String title : new String[] { "", "Title" })
    {
      Insets d = new TitledBorder(title).getBorderInsets(c) ;
      assertEquals(new Insets(d.top, Math.max(10, d.top), d.bottom, d.right),
                   new myTitledBorder(title, -1, -1, -1, -1).getBorderInsets(c)) ;
    }
    assertEquals(new Insets(1, 2, 3, 4), new myTitledBorder("Title", 1, 2, 3, 4).getBorderInsets(c)) ;
  }
}
