/*
 * Builds the account page for a directory object whose context may be an association that wraps a
 * GroupWise context and an NDS context. The constructor works out whether the GroupWise record is
 * still temporary, seeds defaults through prepareObject, and then lays out the post office picker,
 * mailbox ID row, other group, restore area label and account buttons. New records with write
 * rights can edit only the picker and mailbox, while existing records can use only the buttons and
 * the other group. GWSaveData commits the record, detecting renames and recovering from several
 * naming exceptions. Button clicks open the password dialog or remove the account, and NDS
 * property events flip the editable state when the GroupWise ID is set or cleared.
 */
package com.novell.gw.admin.config.props;

import com.novell.admin.common.ui.uicommon;
import com.novell.admin.ns.NSObject;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.MainShell;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.application.console.snapin.Shell;
import com.novell.gw.admin.config.ChangePasswordDlg;
import com.novell.gw.admin.config.ErrorUtils;
import com.novell.gw.admin.config.GWPostOfficePicker;
import com.novell.gw.admin.config.Resource2;
import com.novell.gw.admin.directory.EntityDirContext;
import com.novell.gw.admin.directory.GwDirContext;
import com.novell.gw.admin.directory.PrefDirContext;
import com.novell.gw.admin.ui.Dsui;
import com.novell.gw.admin.ui.DsuiAttrDescriptor;
import com.novell.gw.admin.ui.DsuiGroup;
import com.novell.gw.admin.ui.DsuiLayout;
import com.novell.gw.admin.ui.EdcModel;
import com.novell.gw.admin.ui.StringEditor;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.gw.util.Debug;
import com.novell.gw.util.PropertyChangeObservable;
import com.novell.utility.nmsgbox.NMsgBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.naming.ConfigurationException;
import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.AttributeInUseException;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class GWUserID extends  javax.swing.JPanel implements ActionListener, PropertyChangeListener {

  /**
   * Attribute names are the string forms of numeric ids, matching how getAttrValue and
   * setAttrValue are called below.
   */
  private static final String DOM_NAME = String.valueOf(50035);
  private static final String PO_NAME = String.valueOf(50062);
  private static final String OBJ_NAME = String.valueOf(50073);
  private static final String DN=String.valueOf(58004);

  /**
   * type becomes EXT_ENT_TYPE when the GroupWise context is an EntityDirContext, and only
   * USER_TYPE shows the delete button.
   */
  private static final int USER_TYPE=0;
  private static final int EXT_ENT_TYPE=1;

  private boolean objWriteRights=false;
  private int type;
  private DsuiGroup otherGroup;
  private StringEditor mailboxEditor;
  private GwDirContext gwObj;

  private ExtendedDirContext obj;
  private JButton changePWBtn;
  private JButton deleteAcctBtn;
  private GWPostOfficePicker poPicker;

  /**
   * nameVal holds the object name read in prepareObject or stored after the last successful save,
   * and GWSaveData compares against it to detect a rename.
   */
  private Object nameVal;
  private Object gwidVal;

  /**
   * True while the association still holds a temporary GroupWise context; it is cleared once a
   * save creates the record, which also enables both account buttons.
   */
  private boolean newUserRec=false;
  private NSObject nsObject;
  private GWPageProxy pageProxy;
  private Resource2 res = Resource2.getInstance();

  public GWUserID(GWPageProxy pageProxy) {
    obj = pageProxy.getDirCtx();
    nsObject=pageProxy.getNSObject();
    this.pageProxy = pageProxy;

    // Determine if this is an existing user record or a new one.
    ExtendedDirContext gwObject=obj;
    // When obj is not an association, obj itself is used as the GroupWise context and newUserRec
    // stays false, so the page treats it as an existing record.
    if (obj instanceof GwAssocContext){
      GwAssocContext assoc=(GwAssocContext)obj;
      gwObject=assoc.getGwDirContext();
      newUserRec=assoc.hasTmpGwDirContext();
    }
    // Construction throws a ClassCastException if the resolved context is not a GwDirContext.
    gwObj=(GwDirContext)gwObject; // Assume success
    if (gwObj instanceof EntityDirContext)
      type=EXT_ENT_TYPE;
    else
      type=USER_TYPE;

    // Runs before the picker and rows are created on obj, so any defaults it writes are already on
    // the context they read.
    prepareObject();

    Box mainPanel = Box.createVerticalBox();
    setLayout(new BorderLayout());
    mainPanel.add(Box.createVerticalStrut(10));

    objWriteRights=obj.getObjectRights().hasWriteRights();
    boolean editable=newUserRec&&objWriteRights;
    poPicker = new GWPostOfficePicker(obj, newUserRec );
    poPicker.setPageProxy(pageProxy);
    poPicker.setEnabled(editable);
    mainPanel.add(poPicker);
    mainPanel.add(Box.createVerticalStrut(1));

      // Edc are model objects for a dir context
    mailboxEditor=new StringEditor();
    // These characters are rejected by the mailbox ID editor.
    mailboxEditor.setInvalidChars(".,:{}()\"'@");
    EdcModel edcModel = new EdcModel(obj);
    Dsui dsui=new Dsui(new DsuiAttrDescriptor(50073, Resource2.getString("MailBox_ID")), edcModel,mailboxEditor);
    mailboxEditor.setEditable(editable);
    mainPanel.add(dsui.getView());
    mainPanel.add(Box.createVerticalStrut(1));

    otherGroup = new DsuiGroup(edcModel,"GW_OTHER");
    otherGroup.addDsui( new DsuiAttrDescriptor(59028), new StringEditor());
    mainPanel.add(otherGroup.getView());

    //add Restore Area display
    try{
      DsuiLayout layout=new DsuiLayout();
      JPanel restoreRow=new JPanel();
      restoreRow.setLayout(layout);

      String restoreText=Resource2.getString("RestoreArea");
      JLabel label=new JLabel(restoreText);
      restoreRow.add(label,DsuiLayout.LABEL);
      label=new JLabel();
      restoreRow.add(label,DsuiLayout.FIELD);
      mainPanel.add(restoreRow);

      // The lookup happens only when a domain name is set. It uses the post office and object name
      // read from gwObj, and an empty or null result shows a placeholder. Because the row is added
      // before the lookup, a NamingException or a missing domain leaves an empty label in place.
      String domName=(String)obj.getAttrValue(DOM_NAME);
      if (domName!=null){
        String ra=gwObj.getRestoreAreaName(domName,
                                           (String)gwObj.getAttrValue(PO_NAME),
                                           (String)gwObj.getAttrValue(OBJ_NAME));
        if ((ra==null)||(ra.length()==0)){
           ra=Resource2.getString("NotSetInBraces");
        }
        label.setText(ra);
      }
    }catch(NamingException e){
      Debug.traceException(e);
    }

    mainPanel.add(Box.createVerticalStrut(20));
    JPanel panel = new JPanel();
    panel.setBorder(new BevelBorder(BevelBorder.RAISED));
    mainPanel.add(panel);
    mainPanel.add(Box.createVerticalStrut(20));

    Box buttonArea=Box.createHorizontalBox();
    buttonArea.add(Box.createHorizontalStrut(5));

    // Create password button
    changePWBtn=Resource2.getButton("ChangePassKey");
    changePWBtn.addActionListener(this);

    // Delete account button
    deleteAcctBtn=Resource2.getButton("DeleteAccountKey");
    deleteAcctBtn.addActionListener(this);

    buttonArea.add(changePWBtn);
    buttonArea.add(Box.createHorizontalStrut(5));
    if (type==USER_TYPE){
      buttonArea.add(deleteAcctBtn);
      buttonArea.add(Box.createHorizontalStrut(5));
    }

    mainPanel.add(buttonArea);
    mainPanel.add(Box.createVerticalStrut(20));
    mainPanel.add(Box.createVerticalGlue());
    Box mainArea = Box.createHorizontalBox();
    mainArea.add(Box.createHorizontalStrut(20));
    mainArea.add(mainPanel);
    mainArea.add(Box.createHorizontalStrut(20));
    add(mainArea, BorderLayout.NORTH);

    // The inverse of the earlier rule: the password button, delete button and other group work
    // only on an existing record with write rights.
    editable=!newUserRec&&objWriteRights;
    changePWBtn.setEnabled(editable);
    deleteAcctBtn.setEnabled(editable);
    otherGroup.setEnabled(editable);

    if (obj instanceof GwAssocContext)
      ((PropertyChangeObservable) ((GwAssocContext)obj).getNdsDirContext()).addPropertyChangeListener(this);

  }

  /**
   * Fill required attributes for new user prior to display if needed
   */
  private void prepareObject(){
    // Reloads nameVal from the context. Only when no GroupWise ID is present does it default
    // Object ID to the NDS entry name, Visibility to 2 and the distinguished name to the unrooted
    // NDS name. It is also called after an account is removed, and a NamingException is traced and
    // skips any defaults not yet written.
    gwidVal=null;
    try{
      nameVal=obj.getAttrValue(OBJ_NAME);
      gwidVal=obj.getAttrValue("NGW: GroupWise ID");
      if (gwidVal==null){
        // Default object ID to the NDS name
        String objName=nsObject.getObjectEntry().getName();
        obj.setAttrValue("NGW: Object ID",objName);
        obj.setAttrValue("NGW: Visibility",new Integer(2));

        // Defaulting distinguished name
        ObjectEntry objEntry=nsObject.getObjectEntry();
        NDSNamespace ndsNamespace=(NDSNamespace)objEntry.getObjectType().getNamespace();
        String strDN =ndsNamespace.getUnrootedName(objEntry);
        obj.setAttrValue(DN, strDN);

      }
    }catch(NamingException e){
      Debug.traceException(e);
    }
  }

  /**
   * Saves processed data
   */
  public boolean GWSaveData(){
    // A rename is an existing record whose object name differs from the value read at load or at
    // the last save. Its resource info is stored before the commit and updated after a successful save.
    boolean renamed=false;
    Object newNameVal=null;
    UserMoveUtility moveUtil=new UserMoveUtility(obj);
    try{
      newNameVal=obj.getAttrValue(OBJ_NAME);
      // Renames are tracked only for existing records with a non-null name; for example, loading
      // "A" and saving "B" sets renamed and stores resource info before the commit changes the
      // name.
      if (!newUserRec&&(newNameVal!=null)){
        if (!newNameVal.equals(nameVal)){
          renamed=true;

          moveUtil.storeResourceInfo();
        }
      }

      // An empty picker means no post office, so the record is not committed here.
      if (poPicker.getText().length()>0){
        obj.commit();
        if (newUserRec){
          newUserRec=false;
          changePWBtn.setEnabled(true);
          deleteAcctBtn.setEnabled(true);
        }
      } else {
        // No post office: remove the attrs from the NDS object, then set them again on the pending object
        ExtendedDirContext dc=((GwAssocContext)obj).getNdsDirContext();
        dc.removeAttr("NGW: Object ID");
        dc.removeAttr("NGW: Visibility");
        dc.commit();
        obj.setAttrValue("NGW: Object ID", newNameVal);
        obj.setAttrValue("NGW: Visibility", String.valueOf(2));

      }
    }catch(ContextNotEmptyException e){
      // A non-empty context is handled by transferring resources and retrying the commit once. A
      // ConfigurationException on that retry gets the same recovery as the outer handler.
      if (moveUtil.transferResources()){

        // Try commit after transferring resources
        try{
          obj.commit();
        }catch(ConfigurationException e2){
          try{

            moveUtil.useGroupWiseINetAddress();

            updateAccountButtons();
          }catch(NamingException e3){
            ErrorUtils.showError(pageProxy.getMPEC(),e3);
            return false;
          }
        }
        catch(AttributeInUseException e2){
          Debug.traceException(e2);
          ErrorUtils.showError(pageProxy.getMPEC(),e2);
          return false;
        }catch(NamingException e2){
          Debug.trace("Exception on GWUserID commit, after transfering resources.");
          Debug.traceException(e2);
          ErrorUtils.showError(pageProxy.getMPEC(),e2);
          return false;
        }
      }else{
        ErrorUtils.showError(pageProxy.getMPEC(), Resource2.getString("OwnerTransferError"));
        return false;
      }

    }catch(ConfigurationException e){
      try{

        // The commit is treated as done once useGroupWiseINetAddress succeeds, and
        // updateAccountButtons then finishes the new-record transition.
        moveUtil.useGroupWiseINetAddress();
        updateAccountButtons();
      }catch(NamingException e2){
        ErrorUtils.showError(pageProxy.getMPEC(),e2);
        return false;
      }

    }
    catch(NameAlreadyBoundException ex) {
        Debug.trace( ex.getMessage() );
        try {
            // Only a new record in an association is offered a graft. A false result fails the
            // save, while success falls through as saved; other cases are rethrown to the inner
            // handler so the error is shown.
            if (newUserRec && (obj instanceof GwAssocContext)){
              if(!ErrorUtils.tryGraft(ex, (GwAssocContext)obj, this))
                return false;
            } else {
                throw ex;
            }
        } catch (NamingException ex1) {
            Debug.traceException(ex1);
            ErrorUtils.showError(this, ex1);
            return false;
        }
    }
    catch(AttributeInUseException e){
      Debug.traceException(e);
      ErrorUtils.showError(pageProxy.getMPEC(), e);
      return false;
    }catch(NamingException e){
      Debug.trace("Exception on GWUserID commit.");
      Debug.traceException(e);
      ErrorUtils.showError(pageProxy.getMPEC(), e);
      return false;
    }

    // Reached after a normal commit and after every recovery path that does not return false.
    pageProxy.fixFocus();

    // Resources are updated only for a rename of an existing record. A failure there is shown but
    // the save still returns true.
    if (!newUserRec&&renamed)
      try{
        moveUtil.updateResources();
      }catch(Exception e){
        ErrorUtils.showError(pageProxy.getMPEC(),e);
     }

     // The saved name is the one a later rename is measured against.
     nameVal=newNameVal;
     return true;
  }

  /**
   * Does the same as the success branch of the first commit, for saves completed through a
   * recovery path.
   */
  private void updateAccountButtons(){
    if (newUserRec){
      newUserRec=false;
      changePWBtn.setEnabled(true);
      deleteAcctBtn.setEnabled(true);
    }
  }

  /**
   * ActionListener interface
   */
  public void actionPerformed(ActionEvent ev){
    // Both dialogs use the console shell's top frame, and focus is restored on the page
    // afterwards.
    Object src=ev.getSource();
    // Obtain top level shell frame for the dialog
    Shell shell=MainShell.getInstance();
    JFrame topFrame=shell.getShellFrame();
    if (src==changePWBtn){
      try{
        // The password dialog edits a PrefDirContext built over gwObj; a NamingException here is
        // only traced, with no error shown to the user.
        PrefDirContext pObj=new PrefDirContext(gwObj);
        ChangePasswordDlg pwdlg = new ChangePasswordDlg(topFrame, shell, pObj);
        pwdlg.setLocationRelativeTo(pageProxy.getMPEC());
        pwdlg.setBackground(uicommon.bgColor);
        pwdlg.show();
        pageProxy.fixFocus();
      }catch(NamingException ex){
        Debug.traceException(ex);
        Debug.traceDlg("GWUserID.actionPerformed: ex= " + ex );
      }
    } else if(src==deleteAcctBtn){
      NMsgBox msgBox=new NMsgBox(this, Resource2.getString("GWAdmin"),Resource2.getString("DeleteAcct"),0);
      int rsp=msgBox.launch();
      // Removal proceeds only when the message box returns 8; any other response just restores
      // focus.
      if (rsp==8){
        try{

          UserMoveUtility moveUtil=new UserMoveUtility(obj);
          // After a successful removal the buttons are disabled, the picker text is cleared, and
          // prepareObject re-seeds the default attributes if the GroupWise ID is now gone.
          if (moveUtil.removeGwAccount()){
            changePWBtn.setEnabled(false);
            deleteAcctBtn.setEnabled(false);
            poPicker.emptyTextField();
            prepareObject();

          }

        }catch(NamingException e){
          ErrorUtils.showError(pageProxy.getMPEC(),e);
        }
      }
      pageProxy.fixFocus();
    }

  }

  /**
   * PropertyChangeListener interface
   */
  public void propertyChange(PropertyChangeEvent ev){
    // Switch UI depending on whether the GroupWise ID was set or cleared
    if (ev.getPropertyName().equalsIgnoreCase("NGW: GroupWise ID")){
      // A null to non-null change locks the picker and mailbox and unlocks the other group, and
      // non-null to null does the reverse. Any other transition, such as one ID replacing another,
      // leaves the UI as it is.
      Object oldValue=ev.getOldValue();
      Object newValue=ev.getNewValue();
      if ((oldValue==null)&&(newValue!=null)){
        otherGroup.setEnabled(true);
        poPicker.setIconVisible(false);
        poPicker.setEnabled(false);
        mailboxEditor.setEditable(false);
      }else if ((oldValue!=null)&&(newValue==null)){
        otherGroup.setEnabled(false);
        poPicker.setIconVisible(true);
        poPicker.setEnabled(true);
        mailboxEditor.setEditable(true);
      }
    }
  }


}
