/*
 * Holds an array of IciPhoneCall values as a complex type for the web-service encoding framework,
 * and describes its one repeated element, item, in static FieldInfo and AttributeInfo tables. The
 * static block fills both tables once at class load. On its first call, _getFields merges the
 * parent's field descriptions into FIELDINFO and caches the result behind the init flag. The
 * framework reaches the array through the getter and setter named in the descriptor.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayIciPhoneCall extends GeneratedComplexType
{
    public String _d_originalUri() { return "urn:com.sap.bcb.common"; }
    
    public String _d_originalLocalName() { return "array_ici.PhoneCall"; }
    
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
        // The largest int value, paired with minOccurs 0, so the field accepts any number of item
        // elements, including none.
        FIELDINFO[0].maxOccurs = 2147483647;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.phoneline.types.IciPhoneCall";
        FIELDINFO[0].typeLocalName = "ici.PhoneCall";
        FIELDINFO[0].typeUri = "urn:IciPhoneLineInterface";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }
    
    public int _getModelType() { return 3; }
    
    /**
     * Starts as a zero-length array, so getItem does not return null until setItem stores a null.
     * setItem keeps the caller's array reference, not a copy.
     */
    private IciPhoneCall[] item = new IciPhoneCall[0];
    
    public void setItem(IciPhoneCall[] item)
    {
        this.item = item;
    }
    
    public IciPhoneCall[] getItem()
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
            // Runs once. FIELDINFO is replaced by the array _insertFieldInfo builds from the
            // parent's descriptors and this class's own, and the init flag stops later calls from
            // merging again.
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
