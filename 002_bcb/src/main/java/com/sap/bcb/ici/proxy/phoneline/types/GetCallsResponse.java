/*
 * Holds a required array of IciPhoneCall values, response, as a complex type for the web-service
 * encoding framework. Its single FieldInfo entry types that element by the same URI and local name
 * that ArrayIciPhoneCall reports from its _d_original methods. On the Java side, the type is a
 * plain IciPhoneCall array. The descriptor tables are built once at class load, and the first
 * _getFields call merges in the parent's field descriptors.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetCallsResponse extends GeneratedComplexType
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
        // minOccurs and maxOccurs of 1 describe exactly one response element, and nillable true
        // permits that element to be nil.
        FIELDINFO[0].maxOccurs = 1;
        FIELDINFO[0].minOccurs = 1;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.phoneline.types.IciPhoneCall[]";
        FIELDINFO[0].typeLocalName = "array_ici.PhoneCall";
        FIELDINFO[0].typeUri = "urn:com.sap.bcb.common";
        FIELDINFO[0].getterMethod = "getResponse";
        FIELDINFO[0].setterMethod = "setResponse";
        FIELDINFO[0].checkMethod = "hasResponse";
    }
    
    public int _getModelType() { return 3; }
    
    /**
     * Null until setResponse runs, unlike ArrayIciPhoneCall's item, which starts as an empty
     * array. Callers reading it must handle null.
     */
    private IciPhoneCall[] response;
    
    public void setResponse(IciPhoneCall[] response)
    {
        this.response = response;
    }
    
    public IciPhoneCall[] getResponse()
    {
        return this.response;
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
