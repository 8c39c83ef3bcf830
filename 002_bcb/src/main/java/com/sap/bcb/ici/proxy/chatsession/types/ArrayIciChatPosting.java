/*
 * Maps a list of chat postings for the SOAP encoder. Static FieldInfo metadata names one
 * repeatable element, item of type ici.ChatPosting, bound to getItem and setItem, and the class
 * holds the values as an IciChatPosting array. The metadata is built once when the class loads and
 * merged with the superclass's fields on the first _getFields call.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayIciChatPosting extends GeneratedComplexType {
    
    public String _d_originalUri() {
    return "urn:com.sap.bcb.common";
    }
    
    public String _d_originalLocalName() {
        return "array_ici.ChatPosting";
    }
    
    private static AttributeInfo ATTRIBUTEINFO[];
    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        // The type has no XML attributes, so this table stays empty and _getNumberOfAttributes
        // returns 0.
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    
    private static FieldInfo FIELDINFO[];
    private static synchronized void initFields() {
        if (FIELDINFO != null) {
            return;
        }
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName= "Item";
        FIELDINFO[0].fieldLocalName= "item";
        FIELDINFO[0].fieldModel= 1;
        FIELDINFO[0].fieldUri= "";
        FIELDINFO[0].isSoapArray= false;
        // minOccurs 0 and maxOccurs Integer.MAX_VALUE let the element appear any number of times,
        // none included.
        FIELDINFO[0].maxOccurs= 2147483647;
        FIELDINFO[0].minOccurs= 0;
        FIELDINFO[0].nillable= true;
        FIELDINFO[0].soapArrayDimensions= 0;
        FIELDINFO[0].soapArrayItemTypeJavaName= null;
        FIELDINFO[0].soapArrayItemTypeLocalName= null;
        FIELDINFO[0].soapArrayItemTypeUri= null;
        FIELDINFO[0].typeJavaName= "com.sap.bcb.ici.proxy.chatsession.types.IciChatPosting";
        FIELDINFO[0].typeLocalName= "ici.ChatPosting";
        FIELDINFO[0].typeUri= "urn:IciChatSessionInterface";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }
    
    public int _getModelType() {
        return 3;
    }
    
    /**
     * Starts as an empty array, so getItem returns zero elements rather than null until setItem
     * stores something else.
     */
    private IciChatPosting[] _f_Item = new IciChatPosting[0];
    public void setItem(IciChatPosting[] _Item) {
        _f_Item = _Item;
    }
    public IciChatPosting[] getItem() {
        return _f_Item;
    }
    
    static {
        initFields();
        initAttribs();
    }
    private static boolean init = false;
    public synchronized FieldInfo[] _getFields() {
        if (init == false) {
            // The init flag is static, so the superclass fields are merged into the shared
            // FIELDINFO once per class, not once per instance.
            FieldInfo superInfo[] = super._getFields();
            FIELDINFO = GeneratedComplexType._insertFieldInfo(superInfo, FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    public int _getNumberOfFields() {
        // Adds the current length of FIELDINFO, which _getFields may already have replaced with
        // the merged array, to the superclass count.
        return FIELDINFO.length + super._getNumberOfFields();
    }
    
    public AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
    }
    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
    }
    
}
