/*
 * Lets callers fix some or all of a titled border's insets and fills in the rest from
 * TitledBorder.
 */
package com.novell.gw.admin.link;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.TitledBorder;

// TitledBorder with caller-supplied insets. Any inset left at -1 is
// taken from the default TitledBorder insets on first use.
public class myTitledBorder extends TitledBorder
{
  private int top = -1 ;
  /**
   * Defaults to 10 rather than -1, so the title-only constructor keeps a left inset of 10 instead
   * of deriving it.
   */
  private int left = 10 ;
  private int bottom = -1 ;
  private int right = -1 ;
  private boolean firstTime = true ;

  public myTitledBorder(String title, int t, int l, int b, int r)
  {
    super(title) ;
    top = t ;
    left = l ;
    bottom = b ;
    right = r ;
  }

  public myTitledBorder(String title, int left_)
  {
    super(title) ;
    left = left_ ;
  }

  public myTitledBorder(String title)
  {
    super(title) ;
  }

  public Insets getBorderInsets(Component c)
  {
    if (firstTime == true)
    {
      firstTime = false ;

      // The defaults are read only on the first call, from whichever component is passed then, and
      // are cached in the fields.
      Insets ins = super.getBorderInsets(c) ;

      if (top == -1)
	top = ins.top ;
      if (left == -1)
      {
	// Left follows the default top inset with a floor of 10: a top of 6 gives 10, and a top of 16
	// gives 16.
	if (ins.top < 10)
	  left = 10 ;
	else
	  left = ins.top ;
      }
      if (bottom == -1)
	bottom = ins.bottom ;
      if (right == -1)
	right = ins.right ;
    }
    return(new Insets(top, left, bottom, right)) ;
  }
}
