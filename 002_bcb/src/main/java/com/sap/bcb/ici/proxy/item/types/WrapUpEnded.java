/*
 * Holds a single itemId string for the web-service encoding layer, in the urn:IciItemInterface
 * namespace. The static block fills one FieldInfo that ties the XML Schema string element itemId
 * to getItemId and setItemId, and it leaves the attribute list empty. On its first call,
 * _getFields merges that entry with the parent's fields and then keeps the result, guarded by a
 * static flag.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class WrapUpEnded extends GeneratedComplexType
{
  public java.lang.String _d_originalUri() {
    return "urn:IciItemInterface";
  }

  public java.lang.String _d_originalLocalName() {
    return "";
  }

  private static AttributeInfo[] ATTRIBUTEINFO;
  private static FieldInfo[] FIELDINFO;

  static {
    // initFields runs before initAttribs. Because each checks for null first, a repeated call
    // leaves the arrays that were already built unchanged.
    initFields();
    initAttribs();
  }

  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;

    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  private static synchronized void initFields() {
    if (FIELDINFO != null)
      return;

    FIELDINFO = new FieldInfo[1];

    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ItemId";
    FIELDINFO[0].fieldLocalName = "itemId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    // Under XML Schema, minOccurs 1 means the itemId element is required, and nillable true lets
    // it be sent as a nil value.
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getItemId";
    FIELDINFO[0].setterMethod = "setItemId";
    FIELDINFO[0].checkMethod = "hasItemId";
  }

  public int _getModelType() {
    return 3;
  }

  /**
   * Unlike the response wrappers, this type has no presence flag, so null is the only state in
   * which no value is held.
   */
  private java.lang.String _f_ItemId;

  public void setItemId(java.lang.String _ItemId) {
    _f_ItemId  = _ItemId;
  }

  public java.lang.String getItemId() {
    return _f_ItemId;
  }

  private static boolean init = false;

  public synchronized FieldInfo[] _getFields () {
    if (init)
      return FIELDINFO;

    FieldInfo[] parent = super._getFields();
    // The merged result overwrites FIELDINFO, and the init flag then makes later calls return it
    // directly.
    FIELDINFO = _insertFieldInfo(parent, FIELDINFO);

    init = true;
    return FIELDINFO;
  }

  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return ATTRIBUTEINFO.length;
  }
}
