/*
 * Describes an array of boxed integers to the encoding framework as a complex type with one
 * repeating "item" element of schema type int. A static block builds the field and attribute
 * metadata once per class load. _getFields then merges the parent's fields into that metadata on
 * first call. Instances keep only the Integer array that the framework reads and writes through
 * getItem and setItem.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfint extends GeneratedComplexType
{
    
    public String _d_originalUri()
    {
        return "urn:java/lang";
    }
    
    public String _d_originalLocalName()
    {
        return "ArrayOfint";
    }
    
    private static synchronized void initAttribs()
    {
        // Returns early once the array exists; the type declares no XML attributes, so the array
        // has length zero.
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    private static synchronized void initFields()
    {
        // The null guard keeps a repeated call from replacing metadata already merged with the
        // parent's fields.
        if (FIELDINFO != null) return;
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // An unbounded maxOccurs with minOccurs 0 lets the list hold any number of items, zero
        // included.
        FIELDINFO[0].maxOccurs = java.lang.Integer.MAX_VALUE;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        // The Java type is the boxed Integer, not the primitive int, which lets a nil item be held
        // as a null entry because the element is nillable.
        FIELDINFO[0].typeJavaName = "java.lang.Integer";
        FIELDINFO[0].typeLocalName = "int";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }
    
    /**
     * Runs once per class load, so both static arrays are populated before any instance method
     * reads them.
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
     * Starts empty, so a fresh instance serialises as a list with no items.
     */
    private Integer[] _f_Item = new Integer[0];
    
    public void setItem(java.lang.Integer[] _Item)
    {
        this._f_Item = _Item;
    }
    
    public java.lang.Integer[] getItem()
    {
        return _f_Item;
    }
    
    /**
     * The first call for any instance merges in the parent metadata and writes it back to the
     * static field; afterwards the static init flag short-circuits to the stored array.
     */
    public synchronized FieldInfo[] _getFields()
    {
        if (!init)
        {
            FieldInfo[] parentFields = super._getFields();
            FieldInfo[] thisFields = ArrayOfint.FIELDINFO;
            ArrayOfint.FIELDINFO = _insertFieldInfo(parentFields, thisFields);
            init = true;
        }
        return ArrayOfint.FIELDINFO;
    }
    
    /**
     * Adds the parent's field count to the length of FIELDINFO as it stands at the moment of the
     * call.
     */
    public int _getNumberOfFields()
    {
        FieldInfo[] fields = ArrayOfint.FIELDINFO;
        return fields.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes()
    {
        return ArrayOfint.ATTRIBUTEINFO;
    }
    
    public int _getNumberOfAttributes()
    {
        return ArrayOfint.ATTRIBUTEINFO.length;
    }
    
    /**
     * Class-wide flag recording that the parent fields have been merged into FIELDINFO.
     */
    private static boolean init = false;
    private static FieldInfo[] FIELDINFO;
    private static AttributeInfo[] ATTRIBUTEINFO;
}
