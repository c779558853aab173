/*
 * Abstract base for the internal frames that each show one Domain. The constructor tags the frame
 * with a type code by testing which of four subclasses it is. It then registers a listener that
 * points the main frame's focus window at the active, non-iconified frame and offers to save the
 * domain's changes on close. setFocusItem records the selected LinkRecord and notifies ActionMgr
 * so that action state follows the selection.
 */
package com.novell.gw.admin.link;

import com.novell.gw.util.Debug;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public abstract class myJInternalFrame extends JInternalFrame
		implements FindActivatable
{
  public static final int DOMAIN_IFRAME = 0 ;
  public static final int PO_IFRAME = 1 ;
  public static final int LINKPATH_IFRAME = 2 ;
  public static final int HOP_IFRAME = 3 ;

  /**
   * Stays -1 for any subclass other than the four tested in the constructor, and toString then
   * prints the default label.
   */
  private int type = -1 ;
  private Domain domain = null ;
  private LinkRecord focusItem = null ;

  public abstract void clearAllSelections() ;
  public abstract boolean activateFind(IndexPair match) ;

  public myJInternalFrame(Domain d, String title)
  {
    super(title, true, true, true, true) ;

    domain = d ;
    if (this instanceof DomInternalFrame)
      type = DOMAIN_IFRAME ;
    else if (this instanceof POInternalFrame)
      type = PO_IFRAME ;
    else if (this instanceof LinkPathInternalFrame)
      type = LINKPATH_IFRAME ;
    else if (this instanceof HopInternalFrame)
      type = HOP_IFRAME ;

    setFrameIcon(LinkApp.appIcon) ;
    addInternalFrameListener(new myInternalFrameListener()) ;
    setVisible(true) ;
  }

  public void addPanels()
  {
    // no op
  }

  public void resetPanels()
  {
    // no op
  }

  /**
   * This overloads, rather than overrides, the no-argument updateUI. With recurse the subclass
   * first rebuilds its panels through resetPanels, which is a no-op here.
   */
  public void updateUI (boolean recurse)
  {
    if (recurse)
      resetPanels() ;
    super.updateUI() ;
  }

  public int getIFType()
  {
    return (type) ;
  }

  public String getDomainName ()
  {
    // domain must be non-null here, and toString relies on this as well.
    return (domain.getName()) ;
  }

  public Domain getDomain()
  {
    return (domain) ;
  }

  public LinkRecord getFocusItem()
  {
    return (focusItem) ;
  }

  /** @param o component to receive keyboard focus, may be null **/
  public void setFocusItem (LinkRecord item, JComponent o)
  {
    focusItem = item ;
    if (o != null)
      o.requestFocus() ;
    // Called even when item and o are null, so clearing the focus item also refreshes action
    // state.
    ActionMgr.stateChanged() ;
  }

  public String toString()
  {
    String type_str ;

    switch (type)
    { case DOMAIN_IFRAME : type_str = "DomInternalFrame" ;
			   break ;
      case PO_IFRAME : type_str = "POInternalFrame" ;
		       break ;
      case LINKPATH_IFRAME : type_str = "LinkPathInternalFrame" ;
			     break ;
      case HOP_IFRAME : type_str = "HopInternalFrame" ;
			break ;
      default : type_str = "OTHER myJInternalFrame" ;
    }

    return(type_str+ ": type="+getIFType()+", domain="+getDomainName()+
	   ", focusItem="+getFocusItem()) ;
  }

  class myInternalFrameListener implements InternalFrameListener
  {
    public void internalFrameActivated(InternalFrameEvent e)
    {
      // The cast relies on this listener having been attached to a myJInternalFrame by the
      // constructor above.
      myJInternalFrame f = (myJInternalFrame) (e.getSource()) ;

      Debug.trace("myJInternalFrame.internalFrameActivated: "
		  + f.getDomainName()) ;
      LinkApp.getFrame().setFocusWindow(f) ;
    }

    public void internalFrameDeactivated(InternalFrameEvent e)
    {
    }

    public void internalFrameOpened(InternalFrameEvent e)
    {
    }

    public void internalFrameClosing(InternalFrameEvent e)
    {
      myJInternalFrame f = (myJInternalFrame) (e.getSource()) ;
  
      // Offers to save the domain's changes while the frame is closing, then resets its panels
      // through updateUI(true).
      LinkApp.showSaveChangesDlg(false, f.getDomain(), true, false) ;
      f.updateUI(true) ;
    }

    public void internalFrameClosed(InternalFrameEvent e)
    {
      // Closed and iconified frames clear the main frame's focus window, and activated or
      // deiconified ones set it back to themselves.
      LinkApp.getFrame().setFocusWindow(null) ;
    }

    public void internalFrameDeiconified(InternalFrameEvent e)
    {
      myJInternalFrame f = (myJInternalFrame) (e.getSource()) ;

      LinkApp.getFrame().setFocusWindow(f) ;
    }

    public void internalFrameIconified(InternalFrameEvent e)
    {
      LinkApp.getFrame().setFocusWindow(null) ;
    }
  }

}
