/*
 * Holds one string value, lineNumber, in a form the web-service encoding framework can read
 * through static descriptors. The FieldInfo table gives lineNumber's schema type, its occurrence
 * limits and the accessor methods the framework calls. The AttributeInfo table is empty. Both
 * tables are built at class load, and _getFields adds the parent's descriptors on its first call.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class DropCalls extends GeneratedComplexType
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
        FIELDINFO[0].fieldJavaName = "LineNumber";
        FIELDINFO[0].fieldLocalName = "lineNumber";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // minOccurs and maxOccurs are both 1, so exactly one lineNumber element is described, and
        // nillable lets that element be nil.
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
    
    /**
     * Null until setLineNumber is called. The setter does not check the value, so null or any
     * string is accepted.
     */
    private String lineNumber;
    
    public void setLineNumber(String lineNumber)
    {
        this.lineNumber = lineNumber;
    }
    
    public String getLineNumber()
    {
        return this.lineNumber;
    }
    
    static {
        initFields();
        initAttribs();
    }
    
    private static boolean init = false;
    
    /**
     * Synchronized per instance. The first call merges the parent's descriptors into the static
     * FIELDINFO, and later calls return that same shared array.
     */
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
