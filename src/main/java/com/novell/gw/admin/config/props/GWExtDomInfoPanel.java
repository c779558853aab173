/*
 * Builds an editing page for a directory context taken from the page proxy. Rows are added to one
 * DsuiGroup bound through an EdcModel, and whether the file-path row appears depends on domType.
 * saveData commits that same context. The panel also listens to the context, so that when the
 * file-path row reports a change it derives a local path from the editor's text and writes it into
 * a second attribute before the next commit.
 */
package com.novell.gw.admin.config.props;

import com.novell.gw.admin.config.ErrorUtils;
import com.novell.gw.admin.config.GWServiceSnapin;
import com.novell.gw.admin.config.Resource2;
import com.novell.gw.admin.directory.util.Path;
import com.novell.gw.admin.ui.DsuiAttrDescriptor;
import com.novell.gw.admin.ui.DsuiGroup;
import com.novell.gw.admin.ui.EdcModel;
import com.novell.gw.admin.ui.FileEditor;
import com.novell.gw.admin.ui.ItemController;
import com.novell.gw.admin.ui.MappedEditor;
import com.novell.gw.admin.ui.PropertyChangeController;
import com.novell.gw.admin.ui.StringController;
import com.novell.gw.admin.ui.TextAreaEditor;
import com.novell.gw.admin.ui.TimeZoneEditor;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.util.Debug;
import com.novell.gw.util.PropertyChangeObservable;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.naming.NamingException;
import javax.swing.Box;

public class GWExtDomInfoPanel extends  javax.swing.JPanel implements MiniPageSnapin, PropertyChangeListener {
  private ExtendedDirContext obj;
  private GWExtPageProxy proxy;
  /**
   * Stays null when domType is 4, because no file row is built then; propertyChange tests for null
   * and ignores path events in that case.
   */
  private FileEditor fileEditor = null;
  /**
   * The last step of construction casts the context to PropertyChangeObservable to register this
   * panel, so a context that does not implement that interface makes construction fail with a
   * ClassCastException.
   */
  public GWExtDomInfoPanel(GWExtPageProxy pageProxy,int domType) {
      proxy = pageProxy;
      obj = pageProxy.getDirCtx();
      Box mainPanel = Box.createVerticalBox();
      setLayout(new BorderLayout());
      mainPanel.add(Box.createVerticalStrut(20));
     // Edc are model objects for a dir context
      EdcModel edcModel = new EdcModel(obj);
     // Dsui are panels that bind editors with controller and EdcModel
     // DsuiGroups are containers for multiple Dsuis
      DsuiGroup dsuiGroup = new DsuiGroup(edcModel);
     // Dsui creation
      dsuiGroup.addDsui(new DsuiAttrDescriptor(50035, Resource2.getString("Domain")));

      dsuiGroup.addDsui(new DsuiAttrDescriptor(50032, Resource2.getString("Description")),
                            new TextAreaEditor(),
                            new StringController());

      if (domType != 4){
        fileEditor = new FileEditor(proxy.getMPEC());
        // The attribute id given here, 59003, is the same one propertyChange later matches against
        // the event's property name.
        dsuiGroup.addDsui(new DsuiAttrDescriptor(59003, Resource2.getString("UNCPath")), fileEditor, new PropertyChangeController());
      }
      dsuiGroup.addDsui(new DsuiAttrDescriptor(50161, Resource2.getString("DomType")), new MappedEditor());
      dsuiGroup.addDsui(new DsuiAttrDescriptor(50088, Resource2.getString("TimeZone")), new TimeZoneEditor(GWServiceSnapin.getInitialContext()), new ItemController());
      dsuiGroup.addDsui(new DsuiAttrDescriptor(63110, Resource2.getString("DBVersion")), new MappedEditor());
      mainPanel.add(dsuiGroup.getView());

      mainPanel.add(Box.createVerticalStrut(20));
      mainPanel.add(Box.createVerticalGlue());
      Box mainArea = Box.createHorizontalBox();
      mainArea.add(Box.createHorizontalStrut(20));
      mainArea.add(mainPanel);
      mainArea.add(Box.createHorizontalStrut(20));
      add(mainArea, BorderLayout.NORTH);

      // Disabling the whole group after every row is added covers each row at once, including the
      // file row when it exists.
      if (!pageProxy.allowPropertyEditing()){
        dsuiGroup.setEnabled(false);
      }

      ((PropertyChangeObservable)  obj).addPropertyChangeListener(this);

  }
/**
 * Commits the panel data.
 *
 * @return true if the data was saved
 */
  public boolean saveData() {
     // On failure the exception is traced and shown against the proxy's MPEC component, and false
     // tells the caller that nothing was saved.
     try {
      obj.commit();
      return true;
    } catch (NamingException ex) {
      Debug.trace( "GWExtDomInfoPanel.saveData: ex= " + ex );
      ErrorUtils.showError(proxy.getMPEC(), ex);
      return false;
    }
  }
  /**
   * This Method waits for file update events
   * and in case of file update use that value to extract the UNC path.
   */
  public void propertyChange(PropertyChangeEvent evt){
    // Property names arrive as the string form of the numeric attribute id, so the id is converted
    // with String.valueOf before comparing. The value is read from the editor, not from the event.
    if (evt.getPropertyName().equals(String.valueOf(59003)) && fileEditor != null){
       String strVal = (String) fileEditor.getValue();
       if (strVal != null) {
            // Path parses the editor text, and only its local part is written to attribute 50119
            // on the same context that saveData commits.
            Path p = new Path(strVal);
            try {
              obj.setAttrValue(String.valueOf(50119), p.getLocalPath());
       } catch (NamingException ex) {
          Debug.trace( "GWExtDomInfoPanel.propertyChange: ex= " + ex );
        Debug.traceException(ex);
      }
     }
   }
  }
}
