/*
 * A modal dialog takes a new password twice and, on OK, writes it to the preferences context as
 * attribute "Password" and commits at once. Both buttons report to actionPerformed, which tells
 * them apart by source. Cancel, or an OK that gets through, closes the dialog. A refused or failed
 * OK leaves it open for another try.
 */
package com.novell.gw.admin.config;

import com.novell.application.console.snapin.Shell;
import com.novell.gw.admin.directory.PrefDirContext;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.naming.NamingException;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Asks for the new password twice; OK sets it on the account's preferences and commits. An empty
 * password, or two that differ, is refused with a message.
 */
public class ChangePasswordDlg extends JDialog implements ActionListener {

    private PrefDirContext prefs;
    private JPasswordField newPassword = new JPasswordField(16);
    private JPasswordField confirmPassword = new JPasswordField(16);
    /**
     * Kept as a field so actionPerformed can tell OK from Cancel by identity.
     */
    private JButton okButton = Resource2.getButton("OK");

    public ChangePasswordDlg(JFrame frame, Shell shell, PrefDirContext prefs) {
	super(frame, Resource2.getString("ChangePassword"), true);
	this.prefs = prefs;
	JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
	fields.add(new JLabel(Resource2.getString("NewPassword")));
	fields.add(newPassword);
	fields.add(new JLabel(Resource2.getString("ConfirmPassword")));
	fields.add(confirmPassword);
	JPanel buttons = new JPanel();
	JButton cancelButton = Resource2.getButton("Cancel");
	buttons.add(okButton);
	buttons.add(cancelButton);
	getContentPane().add(fields, BorderLayout.CENTER);
	getContentPane().add(buttons, BorderLayout.SOUTH);
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
	pack();
    }


    public void actionPerformed(ActionEvent ev) {
	if (ev.getSource() == okButton) {
	    // The texts are compared by content, and an empty first field is refused before the match
	    // is checked, so two empty fields never pass.
	    String password = new String(newPassword.getPassword());
	    if (password.length() == 0 || !password.equals(new String(confirmPassword.getPassword()))) {
		ErrorUtils.showError(this, Resource2.getString("PasswordMismatch"));
		return;
	    }
	    // The value is only pending until commit; if commit throws, the message shows, the dialog
	    // stays open and the value is still pending on prefs.
	    try {
		prefs.setAttrValue("Password", password);
		prefs.commit();
	    }
	    catch (NamingException e) {
		ErrorUtils.showError(this, e);
		return;
	    }
	}
	// Reached on Cancel and on a committed OK.
	dispose();
    }
}
