/*
 * Shows one shared please-wait dialog for the whole application through static methods. Nested
 * beginDlg/endDlg pairs are counted so that only the outermost pair creates and disposes the
 * dialog. The text and progress methods forward to the dialog once it exists and otherwise do
 * nothing.
 */
package com.novell.gw.admin.link;

import com.novell.gw.admin.widgets.PleaseWait;
import com.novell.gw.util.Debug;

/**
 ** Please wait dialog wrapper.
 ** restrictions:
 **   - only one instance up at a time; nested begin/end calls are counted
 *****/
public class PW
{
  private static PleaseWait pw = null ;
  private static boolean tracing = false ;
  private static int upCount = 0 ;

  private static void tracer (String s)
  { if (tracing == true)
    { if (Debug.trace)
	Debug.trace(s) ;
    }
  }

  public static void beginDlg(int count)
  {
    if (upCount == 0)
    {
      // Only the outermost call builds the dialog, so the count passed to a nested beginDlg is
      // ignored.
      pw = new PleaseWait(LinkApp.getFrame(), Resource.getLinkString("lsPleaseWait"), "...", count, false) ;
    }
    else if (tracing == true)
      tracer("PW.beginDlg: a PW is already up: upCount= "+upCount) ;
    upCount++ ;
  }

  public static void endDlg()
  {
    if (pw == null)
    {
      if (tracing == true)
	tracer("PW.endDlg: endDlg called without a beginDlg.") ;
      return ;
    }
    // Example: two beginDlg calls leave upCount at 2. The first endDlg drops it to 1 and keeps the
    // dialog, and the second reaches 0 and disposes it.
    upCount-- ;
    // An unmatched endDlg drives the count negative. It is logged with a stack trace and clamped
    // to 0, so the next beginDlg creates a fresh dialog.
    if (upCount < 0)
    {
      (new Throwable()).printStackTrace() ;
      Debug.traceDlg("PW.endDlg: endDlg called more than beginDlg.") ;
      upCount = 0 ;
    }
    else if (upCount == 0)
    pw.dispose() ;
  }

  public static void setText1(String s)
  {
    if (pw == null)
    {
      if (tracing == true)
	tracer("PW.setText1: cannot set text: "+s) ;
    }
    else
      pw.setText1(s) ;
  }

  public static void setText2(String s)
  {
    if (pw == null)
    {
      if (tracing == true)
	tracer("PW.setText2: cannot set text: "+s) ;
    }
    else
      pw.setText2(s) ;
  }

  public static void incrementBy(int i)
  {
    if (pw == null)
    {
      if (tracing == true)
	tracer("PW.incrementBy: cannot do.") ;
    }
    else
      pw.incrementBy(i) ;
  }

}
