/*
 * Carries an array of boxed Integer values as a web-service complex type whose item element is
 * typed as XML Schema int. The field and attribute descriptor tables are static and are built once
 * in the static block. On first use, _getFields merges the parent's field descriptors into
 * FIELDINFO. Entries are Integer rather than int, matching the descriptor's java.lang.Integer
 * type, so individual elements can be null.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfint extends GeneratedComplexType
{
    public String _d_originalUri() { return "urn:java/lang"; }
    
    public String _d_originalLocalName() { return "ArrayOfint"; }
    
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
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        FIELDINFO[0].maxOccurs = 2147483647;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        // Names the boxed Integer as the Java type beside the schema int type, matching the
        // Integer array that getItem and setItem use.
        FIELDINFO[0].typeJavaName = "java.lang.Integer";
        FIELDINFO[0].typeLocalName = "int";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }
    
    public int _getModelType() { return 3; }
    
    /**
     * Empty by default, so reading before any setItem gives length 0. A null passed to setItem is
     * stored as is.
     */
    private Integer[] item = new Integer[0];
    
    public void setItem(Integer[] item)
    {
        this.item = item;
    }
    
    public Integer[] getItem()
    {
        return this.item;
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
    
    /**
     * Returns the shared static table, which the static block has already set to a zero-length
     * array.
     */
    public AttributeInfo[] _getAttributes(){
        return ATTRIBUTEINFO;
    }
    
    public int _getNumberOfAttributes(){
        return ATTRIBUTEINFO.length;
    }
}
