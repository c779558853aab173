/*
 * Holds one attribute's name, its display label and the read and write rights a model grants for
 * it. Numeric attribute numbers become their decimal string. Without an explicit label, the label
 * comes from the "<name>.label" resource. Both rights stay false until updateRights queries a
 * model.
 */
package com.novell.gw.admin.ui;

public class DsuiAttrDescriptor {

    private final static String COLON = DsuiResource.getString("colon");

    protected boolean readRights;
    protected boolean writeRights;
    protected String attributeName;
    protected String label;
 


   public DsuiAttrDescriptor(int attributeNumber) {
	this(String.valueOf(attributeNumber));
   }




    public DsuiAttrDescriptor(String attributeName) {
	setAttribute(attributeName,DsuiResource.getString(
					attributeName+".label"));
    }




    public DsuiAttrDescriptor(int attributeNumber, String label) {
	this(String.valueOf(attributeNumber),label);
    }




    public DsuiAttrDescriptor(String attributeName, String label) {
	setAttribute(attributeName, label);
    }




    public void setAttribute(String attributeName, String label) {
	this.attributeName = attributeName;
	this.label = label;
    }




    public String getAttributeName() {
	return attributeName;
    }




    public String getLabel() {
	// For example, label "Name" comes back with COLON appended, while a label already ending in
	// COLON is returned unchanged; label must not be null here.
	if (!label.endsWith(COLON))
	    return label + COLON;
	else
	    return label;
    }




    public String getPureLabel() {
	return label;
   }




   public boolean hasReadRights() {
	return readRights;
   }




   public boolean hasWriteRights(){
	return writeRights;
   }




    public void updateRights(DsuiModel model) {
	readRights = model.canRead(attributeName);
	writeRights = model.canWrite(attributeName);
    }
}
