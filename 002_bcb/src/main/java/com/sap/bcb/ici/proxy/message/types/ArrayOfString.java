/*
 * Describes a string array to the encoding framework as a complex type with a single repeating
 * "item" element. A static block fills the field and attribute metadata once per class load.
 * _getFields then merges the parent's fields into that metadata on first call. The instance holds
 * only the String array, which the framework reads and writes through getItem and setItem, as
 * named in the metadata.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfString extends GeneratedComplexType
{
    
    public String _d_originalUri()
    {
        return "urn:java/lang";
    }
    
    public String _d_originalLocalName()
    {
        return "ArrayOfString";
    }
    
    /**
     * The null check makes a second call a no-op; this type has no XML attributes, so the array
     * stays empty.
     */
    private static synchronized void initAttribs()
    {
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    /**
     * The null check keeps a second call from rebuilding the metadata after _getFields has already
     * merged in the parent fields.
     */
    private static synchronized void initFields()
    {
        if (FIELDINFO != null) return;
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // minOccurs 0 and an unbounded maxOccurs let the element repeat any number of times,
        // including not at all, which maps to the whole array.
        FIELDINFO[0].maxOccurs = java.lang.Integer.MAX_VALUE;
        FIELDINFO[0].minOccurs = 0;
        // Nillable means an individual item may be sent as nil, which maps to a null entry in the
        // array.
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
    
    /**
     * Runs both initialisers when the class loads, so FIELDINFO and ATTRIBUTEINFO are set before
     * any instance method reads them.
     */
    static
    {
        initFields();
        initAttribs();
    }
    
    public int _getModelType()
    {
        return 3;
    }
    
    /**
     * Defaults to an empty array, so getItem returns null only after an explicit setItem(null).
     */
    private String[] _f_Item = new String[0];
    
    public void setItem(java.lang.String[] _Item)
    {
        this._f_Item = _Item;
    }
    
    public java.lang.String[] getItem()
    {
        return _f_Item;
    }
    
    /**
     * On the first call, prepends or inserts the parent's field metadata into this class's list
     * and stores the result back into the static FIELDINFO; the static init flag stops the merge
     * from repeating for any instance.
     */
    public synchronized FieldInfo[] _getFields()
    {
        if (!init)
        {
            FieldInfo[] parentFields = super._getFields();
            FieldInfo[] thisFields = ArrayOfString.FIELDINFO;
            ArrayOfString.FIELDINFO = _insertFieldInfo(parentFields, thisFields);
            init = true;
        }
        return ArrayOfString.FIELDINFO;
    }
    
    /**
     * Reads FIELDINFO as it stands at the call and adds the parent's field count to its length.
     */
    public int _getNumberOfFields()
    {
        FieldInfo[] fields = ArrayOfString.FIELDINFO;
        return fields.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes()
    {
        return ArrayOfString.ATTRIBUTEINFO;
    }
    
    public int _getNumberOfAttributes()
    {
        return ArrayOfString.ATTRIBUTEINFO.length;
    }
    
    /**
     * Shared by all instances; once true, _getFields returns the merged array unchanged.
     */
    private static boolean init = false;
    private static FieldInfo[] FIELDINFO;
    private static AttributeInfo[] ATTRIBUTEINFO;
}
