/*
 * STAND-IN for the console's common look; the console cannot be had here.
 */
package com.novell.admin.common.ui;

import java.awt.Color;

import javax.swing.UIManager;

public class uicommon {

    public static Color bgColor = UIManager.getColor("Panel.background");
}
