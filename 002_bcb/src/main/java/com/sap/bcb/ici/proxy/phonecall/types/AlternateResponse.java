/*
 * Represents a reply holding at most one response element of type Response, plus the static
 * description a generic encoder reads to map that element to and from Java. When the class loads,
 * the static block fills FIELDINFO with one element description and sets ATTRIBUTEINFO to an empty
 * array. The first _getFields call then merges the superclass's field descriptions into FIELDINFO.
 * The accessors share the value field and a presence flag, and the description refers to them by
 * name as strings.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class AlternateResponse extends GeneratedComplexType {
    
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
        // A minOccurs of 0 with a maxOccurs of 1 makes the element optional and single.
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = false;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.phonecall.types.Response";
        FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[4]/xs:complexType/xs:sequence/xs:element/xs:complexType";
        FIELDINFO[0].typeUri = "urn:IciPhoneCallInterface";
	    // These strings must match the accessor names below, so renaming a method means changing
	    // them too.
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
    private Response _f_Response;
    /**
     * setResponse sets this true, even for a null argument, and clearResponse sets it false.
     * clearResponse leaves _f_Response untouched, so getResponse still returns the last value
     * after clearing.
     */
    private boolean _f_hasResponse;
	public void setResponse(Response _Response) {
	    _f_Response = _Response;
	    _f_hasResponse = true;
	}
    
	public Response getResponse() {
	    return _f_Response;
    }
	
    public boolean hasResponse() {
	   return _f_hasResponse;
    }
    
    public void clearResponse() {
	   _f_hasResponse = false;
    }
    
	private static boolean init = false;
    public synchronized FieldInfo[] _getFields() {
       // The merge happens only once per class, because the static init flag makes later calls
       // return the array already built.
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
    
    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length; 
    }
}
