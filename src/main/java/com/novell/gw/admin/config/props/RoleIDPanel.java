/*
 * Builds the Swing page for a role record: a post office picker and a visibility selection editor,
 * both working on one directory context and stacked inside 20-pixel margins. The constructor
 * treats the record as new when the context holds a temporary directory context, and then seeds
 * two attributes. GWSaveData depends on that same flag. For a new record it first commits the link
 * to the chosen post office, and settles a name collision through ErrorUtils.tryGraft. For both
 * kinds of record it then checks membership and commits again.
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
import javax.swing.JPanel;

public class RoleIDPanel
	extends JPanel
{
	/**
	 * Shared by the picker, the visibility editor and both commits in GWSaveData.
	 */
	private ExtendedDirContext obj;
	private GWPostOfficePicker poPicker;
	/**
	 * Fixed at construction; it sets the picker's editability and chooses the save path.
	 */
	private boolean newRec;
	private GWPageProxy proxy;

	public RoleIDPanel(ExtendedDirContext context, GWPageProxy proxy)
	{
		obj=context;
		this.proxy = proxy;
		NSObject nsObj = proxy.getNSObject();
		newRec = ((GwAssocContext)obj).hasTmpGwDirContext();
		boolean hasWriteRights = obj.getObjectRights().hasWriteRights();
		// An existing record with write rights still gets a disabled picker; only a new one can
		// choose a post office.
		boolean editable = hasWriteRights && newRec;


		setLayout( new BorderLayout( 0,0 ) );
		Box contentPanel = Box.createVerticalBox();
		contentPanel.add( Box.createVerticalStrut( 20 ) );

		poPicker = new GWPostOfficePicker(obj, newRec);
		poPicker.setEnabled(editable);
		if (newRec)
		{
			// Default the distinguished name and visibility
			try
			{
				ObjectEntry objEntry = nsObj.getObjectEntry();
				NDSNamespace ns = (NDSNamespace) objEntry.getObjectType().getNamespace();
				String strdn = ns.getUnrootedName(objEntry);
				Debug.trace("STRDN: " + strdn);
				// Writes this object's unrooted name into attribute 58004, and sets 50076
				// before the visibility editor below is built on the same context.
				obj.setAttrValue(String.valueOf(58004), strdn);
				obj.setAttrValue(String.valueOf(50076),
					new Integer(1));
			}
			catch (NamingException e)
			{
				Debug.traceException(e);
			}
		}
		poPicker.setPickerType(1);
		poPicker.setPageProxy(proxy);
		contentPanel.add( poPicker );

		contentPanel.add( Box.createVerticalStrut( 1 ) );

		// Add the visibility model
		EdcModel edcModel =
			new EdcModel(obj);
		Dsui dsui =
			new Dsui(
				new DsuiAttrDescriptor(50076),
				edcModel,
				new SelectionEditor(),
				new ItemController() );

		// Unlike the picker, the visibility stays editable for an existing record.
		dsui.setEnabled(hasWriteRights);
		contentPanel.add( dsui.getView() );

		contentPanel.add( Box.createVerticalStrut( 20 ) );

		contentPanel.add( Box.createVerticalGlue() );

		Box hbox = Box.createHorizontalBox();
		hbox.add( Box.createHorizontalStrut( 20 ) );
		hbox.add( contentPanel );
		hbox.add( Box.createHorizontalStrut( 20 ) );
		// NORTH keeps the content at its preferred height at the top of the page.
		add( hbox, BorderLayout.NORTH );
	}

	/**
	 * Returns false after showing an error on any naming failure. Returns true early for a new
	 * record with no post office, which skips the membership check and the final commit.
	 */
	public boolean GWSaveData()
	{
		NdsUtils.getNamespace();
		if (newRec)
		{
			try
			{
				// Save the contents if they're filled
				if (obj.getAttr("NGW: Post Office") != null)
				{
					obj.commit(); // Link to PO

					// Reached only after the link commit succeeds.
					poPicker.setIconVisible(false);
				}
				else		// No post office chosen
					return true;
			}
			catch (NameAlreadyBoundException e)
			{
				Debug.trace(e.getMessage());

				try
				{
					if (obj instanceof GwAssocContext)
					{
						// A false result aborts the save; a true one falls through to the
						// membership sync.
						if (!ErrorUtils.tryGraft(e, (GwAssocContext)obj, this))
							return false;
					}
					else
						throw e;
				}
				catch (NamingException ne)
				{
					// Errors from grafting are shown against this panel, not the page's MPEC.
					Debug.traceException(ne);
					ErrorUtils.showError(this, ne);
					return false;
				}
			}
			catch (NamingException e)
			{
				Debug.traceException(e);
				ErrorUtils.showError(proxy.getMPEC(), e);
				return false;
			}
		}

		// Sync the members and save the contents
		try
		{
			// A new record gets its non-member list by syncing "Role Occupant"; an existing one
			// reads the stored attribute.
			Attribute nonGwMemberAttr = newRec ?
				ErrorUtils.synchMembership(
					proxy.getMPEC(), (GwAssocContext)obj,
					"Role Occupant") :
				obj.getAttr("Non GroupWise Members");
			if (nonGwMemberAttr!= null && nonGwMemberAttr.size() > 0)
			{
				// There are members listed that are not in GroupWise
				String msg = Resource2.getString( "MembersNotInGroupWise" );
				// Only a warning, so the commit below still runs.
				ErrorUtils.showError(proxy.getMPEC(), msg);
			}

			obj.commit();
			return true;
		}
		catch (NamingException e)
		{
			ErrorUtils.showError(proxy.getMPEC(), e);
			return false;
		}
	}
}
