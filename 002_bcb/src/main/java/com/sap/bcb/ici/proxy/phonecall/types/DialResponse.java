/*
 * Represents a reply with a single required response element holding a string, plus the static
 * description a generic encoder reads to map it. Class loading fills FIELDINFO with one
 * description and sets ATTRIBUTEINFO to an empty array. The first _getFields call merges the
 * superclass's descriptions into FIELDINFO. Unlike the object-valued replies, it keeps no presence
 * flag: the string field alone carries the value.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class DialResponse extends GeneratedComplexType {
    
	public String _d_originalUri() {
		return "urn:IciPhoneCallInterface";
	}
	public String _d_originalLocalName() {
		return "";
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
        FIELDINFO[0].fieldJavaName = "Response";
        FIELDINFO[0].fieldLocalName = "response";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        FIELDINFO[0].maxOccurs = 1;
        // A minOccurs of 1 makes the element required, while nillable true lets it be marked nil
        // rather than left out.
        FIELDINFO[0].minOccurs = 1;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
	    FIELDINFO[0].getterMethod = "getResponse";
	    FIELDINFO[0].setterMethod = "setResponse";
	    FIELDINFO[0].checkMethod = "hasResponse";
    }
    static {
        initFields();
        initAttribs();
    }
    
    public int _getModelType() {
        return 3;
    }
    /**
     * Stays null until setResponse is called. With no flag, null is the only sign that no value
     * was set.
     */
    private String _f_Response;
	public void setResponse(String _Response) {
	    _f_Response = _Response;
	}
    
	public String getResponse() {
	    return _f_Response;
    }
	
	private static boolean init = false;
    /**
     * The static init flag limits the merge with the superclass descriptions to the first call,
     * and later calls return the stored result.
     */
    public synchronized FieldInfo[] _getFields() {
       if (!init) {
          FieldInfo[] parent = super._getFields();
          FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
          init = true;
       }
       return FIELDINFO;
    }
    
    public int _getNumberOfFields() { 
        return FIELDINFO.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO; 
    }
    
    /**
     * Returns 0, since ATTRIBUTEINFO is built empty.
     */
    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length; 
    }
}
