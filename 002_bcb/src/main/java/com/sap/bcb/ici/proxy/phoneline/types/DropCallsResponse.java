/*
 * Carries one optional Response element, described to the web-service encoding framework by static
 * FieldInfo and AttributeInfo tables. It also tracks whether the element was set: setResponse
 * raises a flag, hasResponse reports it and clearResponse lowers it. hasResponse is the check
 * method the descriptor names. The tables are built once at class load, and _getFields merges the
 * parent's descriptors on first use.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class DropCallsResponse extends GeneratedComplexType
{
    public String _d_originalUri() { return "urn:IciPhoneLineInterface"; }
    
    public String _d_originalLocalName() { return ""; }
    
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static FieldInfo[] FIELDINFO;
    
    private static synchronized void initAttribs(){
        if(ATTRIBUTEINFO != null){
            return;
        }
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    
    private static synchronized void initFields(){
        if(FIELDINFO != null){
            return;
        }
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Response";
        FIELDINFO[0].fieldLocalName = "response";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // minOccurs 0 and nillable false describe an element that may be absent but may not be
        // nil. hasResponse reports presence separately from the stored value.
        FIELDINFO[0].maxOccurs = 1;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = false;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.phoneline.types.Response";
        // The type is named by a schema path instead of a plain local name. The path points at an
        // inline complex type, which the Response class maps to through typeJavaName.
        FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[3]/xs:element[4]/xs:complexType/xs:sequence/xs:element/xs:complexType";
        FIELDINFO[0].typeUri = "urn:IciPhoneLineInterface";
        FIELDINFO[0].getterMethod = "getResponse";
        FIELDINFO[0].setterMethod = "setResponse";
        FIELDINFO[0].checkMethod = "hasResponse";
    }
    
    public int _getModelType() { return 3; }
    
    /**
     * Set by setResponse even when the argument is null, so hasResponse can be true while
     * getResponse returns null.
     */
    private boolean responseSet;
    private Response response;
    
    public void setResponse(Response response)
    {
        this.response = response;
        this.responseSet = true;
    }
    
    public Response getResponse()
    {
        return this.response;
    }
    
    public boolean hasResponse()
    {
        return responseSet;
    }
    
    /**
     * Only lowers the flag. The stored object stays, so getResponse still returns the last value
     * set after this call.
     */
    public void clearResponse()
    {
        responseSet = false;
    }
    
    static {
        initFields();
        initAttribs();
    }
    
    private static boolean init = false;
    
    public synchronized FieldInfo[] _getFields(){
        if (!init) {
            FieldInfo[] parent = super._getFields();
            FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    
    public int _getNumberOfFields(){
        return FIELDINFO.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes(){
        return ATTRIBUTEINFO;
    }
    
    public int _getNumberOfAttributes(){
        return ATTRIBUTEINFO.length;
    }
}
