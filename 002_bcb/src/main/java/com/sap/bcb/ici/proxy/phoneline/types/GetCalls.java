/*
 * Holds one string, lineNumber, as a complex type for the web-service encoding framework. Its
 * static FieldInfo entry gives the element's schema type, its occurrence limits and the getter,
 * setter and check method names. Its AttributeInfo table is empty. The static block fills both
 * tables when the class loads, and the first _getFields call merges the parent's descriptors into
 * FIELDINFO.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetCalls extends GeneratedComplexType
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
        // Exactly one descriptor, so FIELDINFO has length 1 until _getFields replaces it with the
        // merged array.
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "LineNumber";
        FIELDINFO[0].fieldLocalName = "lineNumber";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        FIELDINFO[0].maxOccurs = 1;
        FIELDINFO[0].minOccurs = 1;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getLineNumber";
        FIELDINFO[0].setterMethod = "setLineNumber";
        FIELDINFO[0].checkMethod = "hasLineNumber";
    }
    
    public int _getModelType() { return 3; }
    
    private String lineNumber;
    
    /**
     * Stores the value as given with no validation, so null and empty strings are accepted.
     */
    public void setLineNumber(String lineNumber)
    {
        this.lineNumber = lineNumber;
    }
    
    public String getLineNumber()
    {
        return this.lineNumber;
    }
    
    static {
        // Runs both builders when the class loads, before any instance exists, so the accessor
        // methods find non-null tables.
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
    
    /**
     * The table is built at class load, so this returns the same zero-length array for every
     * instance.
     */
    public AttributeInfo[] _getAttributes(){
        return ATTRIBUTEINFO;
    }
    
    public int _getNumberOfAttributes(){
        return ATTRIBUTEINFO.length;
    }
}
