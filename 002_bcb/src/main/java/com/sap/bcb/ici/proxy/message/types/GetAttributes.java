/*
 * Carries the request for reading a message's attributes: one message identifier, encoded as a
 * complex type in the urn:IciMessageInterface namespace. A static block sets up the field and
 * attribute metadata once per class load. The first _getFields call merges the parent's fields
 * into it. The framework then reads and writes the identifier through the getter and setter that
 * the metadata names.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetAttributes extends GeneratedComplexType
{
    
    public String _d_originalUri()
    {
        return "urn:IciMessageInterface";
    }
    
    public String _d_originalLocalName()
    {
        return "";
    }
    
    private static synchronized void initAttribs()
    {
        // The type declares no XML attributes; the null check leaves the empty array in place on
        // repeat calls.
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    private static synchronized void initFields()
    {
        // Returning early once FIELDINFO exists protects metadata that _getFields has already
        // merged with the parent's.
        if (FIELDINFO != null) return;
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "MessageId";
        FIELDINFO[0].fieldLocalName = "messageId";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // The element must occur exactly once; nillable true still lets it carry nil, which maps
        // to a null message id.
        FIELDINFO[0].maxOccurs = 1;
        FIELDINFO[0].minOccurs = 1;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        // Maps the schema string type to java.lang.String, matching the type of _f_MessageId.
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getMessageId";
        FIELDINFO[0].setterMethod = "setMessageId";
        FIELDINFO[0].checkMethod = "hasMessageId";
    }
    
    /**
     * Builds both metadata arrays when the class loads, so they are ready before _getFields or
     * _getAttributes runs.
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
     * Defaults to null until setMessageId is called; the field has no presence flag.
     */
    private String _f_MessageId;
    
    public void setMessageId(java.lang.String _MessageId)
    {
        this._f_MessageId = _MessageId;
    }
    
    public java.lang.String getMessageId()
    {
        return _f_MessageId;
    }
    
    /**
     * The first caller merges the parent's field metadata into the static FIELDINFO. Because init
     * is static, every later call on any instance returns that merged array.
     */
    public synchronized FieldInfo[] _getFields()
    {
        if (!init)
        {
            FieldInfo[] parentFields = super._getFields();
            FieldInfo[] thisFields = GetAttributes.FIELDINFO;
            GetAttributes.FIELDINFO = _insertFieldInfo(parentFields, thisFields);
            init = true;
        }
        return GetAttributes.FIELDINFO;
    }
    
    /**
     * Adds the parent's field count to the FIELDINFO length read at call time.
     */
    public int _getNumberOfFields()
    {
        FieldInfo[] fields = GetAttributes.FIELDINFO;
        return fields.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes()
    {
        return GetAttributes.ATTRIBUTEINFO;
    }
    
    /**
     * Always zero for this type, since initAttribs creates an empty array.
     */
    public int _getNumberOfAttributes()
    {
        return GetAttributes.ATTRIBUTEINFO.length;
    }
    
    /**
     * Shared flag marking that FIELDINFO already includes the parent fields.
     */
    private static boolean init = false;
    private static FieldInfo[] FIELDINFO;
    private static AttributeInfo[] ATTRIBUTEINFO;
}
