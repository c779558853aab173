/*
 * Builds a group's account panel with a post office picker and a selection row on attribute 50076,
 * working on an association context. For a new record the constructor seeds the distinguished name
 * and sets 50076 to 1. GWSaveData first creates a new record, but only when a post office
 * attribute is present, and grafts on a name clash. It then checks membership, warns about members
 * outside GroupWise and commits again.
 */
package com.novell.gw.admin.config.props;

import com.novell.admin.ns.NSObject;
import com.novell.admin.ns.nds.NDSNamespace;
import com.novell.application.console.snapin.ObjectEntry;
import com.novell.gw.admin.config.ErrorUtils;
import com.novell.gw.admin.config.GWPostOfficePicker;
import com.novell.gw.admin.config.Resource2;
import com.novell.gw.admin.ui.Dsui;
import com.novell.gw.admin.ui.DsuiAttrDescriptor;
import com.novell.gw.admin.ui.EdcModel;
import com.novell.gw.admin.ui.ItemController;
import com.novell.gw.admin.ui.SelectionEditor;
import com.novell.gw.ds.ExtendedDirContext;
import com.novell.gw.ds.assoc.GwAssocContext;
import com.novell.gw.ns.NdsUtils;
import com.novell.gw.util.Debug;

import java.awt.BorderLayout;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.swing.Box;

public class GroupIDPanel extends javax.swing.JPanel {
    private Resource2 res = Resource2.getInstance();
    private ExtendedDirContext obj;
    private GWPostOfficePicker poPicker;
    private boolean newRec;
    private GWPageProxy proxy;

    /**
     * obj must be a GwAssocContext, since the constructor casts it to one to learn whether the
     * record is new.
     */
    public GroupIDPanel(
                        ExtendedDirContext obj,
                        GWPageProxy pageProxy) {
        this.obj = obj;
        Box mainPanel = Box.createVerticalBox();
        this.proxy = pageProxy;

        setLayout(new BorderLayout());

        NSObject nsObject = pageProxy.getNSObject();

        // Is the GroupWise record still new?
        newRec = ((GwAssocContext) obj).hasTmpGwDirContext();

        boolean writeRights  = obj.getObjectRights().hasWriteRights();
        boolean editable = writeRights && newRec;

        mainPanel.add(Box.createVerticalStrut(20));
        poPicker = new GWPostOfficePicker( obj, newRec );
        poPicker.setEnabled(editable);
        // Seeding happens before the EdcModel row is built, so the selection row starts from 1 on
        // a new record. A NamingException is traced and the panel is still built.
        if (newRec) {
            try {
                ObjectEntry oe = nsObject.getObjectEntry();
                NDSNamespace ns = (NDSNamespace)oe.getObjectType().getNamespace();
                String strDN = ns.getUnrootedName(oe);
                Debug.trace( "STRDN: " + strDN );
                obj.setAttrValue( String.valueOf(58004), strDN );
                obj.setAttrValue( String.valueOf(50076), new Integer(1) );

            } catch( NamingException ex ) {
                Debug.traceException( ex );
            }
        }
        poPicker.setPickerType(1);
        poPicker.setPageProxy(pageProxy);
        mainPanel.add(poPicker);
        mainPanel.add(Box.createVerticalStrut(1));

        EdcModel edcModel = new EdcModel(obj);

        Dsui dsui = new Dsui( new DsuiAttrDescriptor(50076),
                              edcModel,
                              new SelectionEditor(),
                              new ItemController());

        dsui.setEnabled(writeRights);
        mainPanel.add(dsui.getView());

        mainPanel.add(Box.createVerticalStrut(20));
        mainPanel.add(Box.createVerticalGlue());
        Box mainArea = Box.createHorizontalBox();
        mainArea.add(Box.createHorizontalStrut(20));
        mainArea.add(mainPanel);
        mainArea.add(Box.createHorizontalStrut(20));
        add(mainArea, BorderLayout.NORTH);
    }


    public boolean GWSaveData() {
        NdsUtils.getNamespace();
        Attribute attr = null;

        // The creation step runs only for a new record; an existing one goes straight to the
        // membership check.
        if (newRec) {
            try {
                attr = obj.getAttr("NGW: Post Office");
                // With no post office chosen, the method returns true without committing anything
                // or checking members.
                if (attr == null) {
                    // No post office selected, nothing to create
                    return true;
                }

                obj.commit();
                // The picker's icon is hidden once the record has been created.
                poPicker.setIconVisible(false);

            } catch( NameAlreadyBoundException ex ) {
                Debug.trace( ex.getMessage() );
                try {
                    if (newRec && (obj instanceof GwAssocContext)){
                      // A false graft result fails the save, while success continues to the
                      // membership step as if the commit had worked.
                      if (!ErrorUtils.tryGraft(ex,(GwAssocContext)obj, this))
                        return false;
                    } else {
                          throw ex;
                    }
                }catch(NamingException e) {
                    Debug.traceException(e);
                    ErrorUtils.showError(this, e);
                    return false;
                }

            }
            catch( NamingException ex ) {
                Debug.traceException( ex );
                ErrorUtils.showError(proxy.getMPEC(), ex);
                return false;
            }
        }

        try {

            // Find the members that are not in the GroupWise system
            Attribute badAttr = null;

            // New records have their "Member" list synchronized, which yields the members not
            // found. Existing records reuse the stored "Non GroupWise Members" attribute.
            if (newRec) {
                // For a new record, synchronize all members
                badAttr = ErrorUtils.synchMembership(proxy.getMPEC(), (GwAssocContext) obj, "Member");
            } else {
                // Otherwise just read the stored non-GroupWise members
                badAttr = obj.getAttr("Non GroupWise Members");
            }

            // A non-empty result shows a single warning, but the save continues and the commit
            // below still runs.
            if (badAttr != null && badAttr.size() > 0) {
                ErrorUtils.showError( proxy.getMPEC(), Resource2.getString("MembersNotInGroupWise"));
            }

            // This second commit stores the membership results, so a new record is committed twice
            // in one save, and only this commit's failure returns false here.
            obj.commit();
        } catch( NamingException ex ) {
            ErrorUtils.showError(proxy.getMPEC(), ex);
            return false;
        }
        return true;
    }
}
