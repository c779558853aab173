/*
 * Shows a post office picker and one multi-line Description row, both working on the directory
 * context from the page proxy. The picker is built with false as its second argument. saveData
 * commits that context and reports the outcome as a boolean.
 */
package com.novell.gw.admin.config.props;

import com.novell.gw.admin.config.ErrorUtils;
import com.novell.gw.admin.config.GWPostOfficePicker;
import com.novell.gw.admin.config.Resource2;
import com.novell.gw.admin.ui.Dsui;
import com.novell.gw.admin.ui.DsuiAttrDescriptor;
import com.novell.gw.admin.ui.EdcModel;
import com.novell.gw.admin.ui.StringController;
import com.novell.gw.admin.ui.TextAreaEditor;
import com.novell.gw.ds.ExtendedDirContext;

import java.awt.BorderLayout;

import javax.naming.NamingException;
import javax.swing.Box;

public class GWExtPOInfoPanel extends javax.swing.JPanel implements MiniPageSnapin {
  private ExtendedDirContext obj;
  private GWExtPageProxy proxy;
  public GWExtPOInfoPanel(GWExtPageProxy pageProxy) {
      proxy = pageProxy;
      obj = pageProxy.getDirCtx();

      Box mainPanel = Box.createVerticalBox();
      setLayout(new BorderLayout());
      mainPanel.add(Box.createVerticalStrut(20));
      // The picker and the description row's EdcModel share obj, so the single commit in saveData
      // covers whatever each of them has set on it.
      GWPostOfficePicker poPicker = new GWPostOfficePicker(obj,false);
      mainPanel.add(poPicker);
     // spacer between fill area and the description area
      mainPanel.add(Box.createVerticalStrut(1));

     // Edc are model objects for a dir context
      EdcModel edcModel = new EdcModel(obj);
     // Dsui creation
      Dsui dsui = new Dsui( new DsuiAttrDescriptor(50032, Resource2.getString("Description")),
                          edcModel,
                          new TextAreaEditor(),
                          new StringController());

      mainPanel.add(dsui.getView());

       mainPanel.add(Box.createVerticalStrut(20));
       mainPanel.add(Box.createVerticalGlue());
       Box mainArea = Box.createHorizontalBox();
       mainArea.add(Box.createHorizontalStrut(20));
       mainArea.add(mainPanel);
       mainArea.add(Box.createHorizontalStrut(20));
      add(mainArea, BorderLayout.NORTH);

      // Only the description row is disabled when editing is not allowed; the picker's enabled
      // state is not changed here.
      if (!pageProxy.allowPropertyEditing()){
        dsui.setEnabled(false);
      }


  }
  public boolean saveData() {
     try {

      obj.commit();
      return true;
    } catch (NamingException ex) {

      // Unlike the domain panel, the failure is not traced; the error is shown against the MPEC
      // component and false is returned.
      ErrorUtils.showError(proxy.getMPEC(), ex);
      return false;
    }
  }
}
