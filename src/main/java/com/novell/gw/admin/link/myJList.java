/*
 * Single-selection list that shows the contents of a Vector owned by the caller and reports the
 * selected LinkRecord to its internal frame as the focus item. The model reads the vector directly
 * on every call but keeps no listeners, so no change events are sent. Edits to the vector
 * therefore show only when the list next queries the model, for example on repaint.
 */
package com.novell.gw.admin.link;

import com.novell.gw.util.Debug;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataListener;

public class myJList extends JList
{
  private myJInternalFrame jif ;
  private Vector vec ;
  private int cellHeight = 0 ;

  public myJList(myJInternalFrame jif_, Vector vec_)
  {
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jif = jif_ ;
    vec = vec_ ;
    setModel(new myListModel()) ;
    TwoIconCellRenderer twoRenderer = new myCellRenderer(this) ;
    // The row height is read once here from the renderer and is then returned by getCellHeight.
    cellHeight = twoRenderer.getMainHeight() ;
    setCellRenderer(twoRenderer) ;
  }

  // Sets the accessible name of the selected list child to its text.
  private void setAccessible()
  {
     try
     {
       AccessibleContext newAC = getAccessibleContext();
       // With nothing selected, index is -1 and getSelectedValue returns null, so item.toString
       // throws. The catch below logs this and leaves the accessible name unchanged.
       int index = getSelectedIndex();
       Debug.trace("Selected index  = " + index);
       Accessible newA = newAC.getAccessibleChild(index);
       String obj = "";
       Object item = getSelectedValue();
       Debug.trace(" Selected Obkect = " + item.toString());
       if (item instanceof JLabel) {
         obj = ((JLabel)(item)).getText();
         Debug.trace("Label="+obj);
       } else {
         obj = item.toString();
       }
       AccessibleContext ancA = newA.getAccessibleContext();
       ancA.setAccessibleName(obj);
     }
     catch (Exception ex) {
       Debug.trace("myJList.setAccessible: jdoe ex= " + ex);
     }
  }

  public Dimension getMinimumSize()
  {
    // A fixed small minimum lets layouts shrink the list whatever its contents.
    return (new Dimension(20,20)) ;
  }

  public void setSelectedIndex(int index)
  {
    super.setSelectedIndex(index) ;
    ensureIndexIsVisible(index);
    Object obj = getSelectedValue() ;
    Debug.trace("myJList.setSelectedIndex: index="+index+" obj="+obj) ;
    // Any value that is not a LinkRecord, including null for index -1, clears the frame's focus
    // item.
    if (obj instanceof LinkRecord)
      jif.setFocusItem((LinkRecord) obj, this) ;
    else
      jif.setFocusItem(null, null) ;
  }

  public int getCellHeight()
  {
    return(cellHeight);
  }

  class myListModel implements ListModel
  {  
    public int getSize ()
    {
      return vec.size() ;
    }

    public Object getElementAt (int index)
    {
      return vec.elementAt(index) ;
    }

    public void addListDataListener (ListDataListener l)
    {
    }

    public void removeListDataListener (ListDataListener l)
    {
    }
  }

  static class myCellRenderer extends TwoIconCellRenderer
  {
    private final myJList owner ;

    myCellRenderer(myJList theList)
    {
      owner = theList ;
    }

    public Component getListCellRendererComponent(JList listbox, Object obj, int row, boolean isSlctd, boolean hasFcs)
    {
      // Rendering a focused LinkRecord cell also makes it the frame's focus item, so each such
      // repaint calls setFocusItem and with it ActionMgr.stateChanged.
      if (obj instanceof LinkRecord && hasFcs)
	owner.jif.setFocusItem((LinkRecord) obj, listbox) ;
      return super.getListCellRendererComponent(listbox, obj, row, isSlctd, hasFcs) ;
    }
  }
}
