/*
 * Wraps a repeated string element named item, holding its values as a String array with the static
 * field description a generic encoder reads to map them. Class loading fills FIELDINFO with one
 * description and sets ATTRIBUTEINFO to an empty array. The first _getFields call merges the
 * superclass's descriptions into FIELDINFO. getItem and setItem read and write a single array
 * field.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfString extends GeneratedComplexType {
    
	public String _d_originalUri() {
		return "urn:java/lang";
	}
	public String _d_originalLocalName() {
		return "ArrayOfString";
	}
	
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    private static FieldInfo[] FIELDINFO;
    private static synchronized void initFields() {
        if (FIELDINFO != null) return;
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // Together with a minOccurs of 0, Integer.MAX_VALUE lets item repeat any number of times
        // from zero upward. nillable true allows individual entries to be null.
        FIELDINFO[0].maxOccurs = Integer.MAX_VALUE;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
	    FIELDINFO[0].getterMethod = "getItem";
	    FIELDINFO[0].setterMethod = "setItem";
	    FIELDINFO[0].checkMethod = "hasItem";
    }
    static {
        initFields();
        initAttribs();
    }
    
    public int _getModelType() {
        return 3;
    }
    /**
     * Starts as an empty array rather than null, so getItem on a fresh object returns a length of
     * 0 until setItem replaces it.
     */
    private String[] _f_Item = new String[0];
	/**
	 * Stores the given array reference as it is, so later changes to the caller's array show
	 * through getItem.
	 */
	public void setItem(String[] _Item) {
	    _f_Item = _Item;
	}
    
	public String[] getItem() {
	    return _f_Item;
    }
	
	private static boolean init = false;
    public synchronized FieldInfo[] _getFields() {
       if (!init) {
          FieldInfo[] parent = super._getFields();
          FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
          init = true;
       }
       return FIELDINFO;
    }
    
    public int _getNumberOfFields() { 
        // Adds the superclass's count to the current length of FIELDINFO. Before the first
        // _getFields call, FIELDINFO holds only this class's single entry.
        return FIELDINFO.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO; 
    }
    
    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length; 
    }
}
