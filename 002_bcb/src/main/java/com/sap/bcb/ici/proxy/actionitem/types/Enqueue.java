package com.sap.bcb.ici.proxy.actionitem.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the enqueue operation in urn:IciActionItemInterface with the body elements
 * "actionItemId", "itemData" and "userIds". User and language travel as SOAP headers, not in this
 * bean.
 */
public class Enqueue extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciActionItemInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  static private FieldInfo[] FIELDINFO;

  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[3];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ActionItemId";
    FIELDINFO[0].fieldLocalName = "actionItemId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one actionItemId element, though nillable lets
    // it carry a nil value.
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
    FIELDINFO[0].getterMethod = "getActionItemId";
    FIELDINFO[0].setterMethod = "setActionItemId";
    FIELDINFO[0].checkMethod = "hasActionItemId";
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "ItemData";
    FIELDINFO[1].fieldLocalName = "itemData";
    FIELDINFO[1].fieldModel = 1;
    FIELDINFO[1].fieldUri = "";
    FIELDINFO[1].isSoapArray = false;
    FIELDINFO[1].maxOccurs = 1;
    FIELDINFO[1].minOccurs = 1;
    FIELDINFO[1].nillable = true;
    FIELDINFO[1].soapArrayDimensions = 0;
    FIELDINFO[1].soapArrayItemTypeJavaName = null;
    FIELDINFO[1].soapArrayItemTypeLocalName = null;
    FIELDINFO[1].soapArrayItemTypeUri = null;
    // typeJavaName and typeLocalName/typeUri must name the same type; changing one side alone
    // misbinds the itemData element.
    FIELDINFO[1].typeJavaName = "com.sap.bcb.ici.proxy.actionitem.types.IciActionItem";
    FIELDINFO[1].typeLocalName = "ici.ActionItem";
    FIELDINFO[1].typeUri = "urn:IciActionItemInterface";
    FIELDINFO[1].getterMethod = "getItemData";
    FIELDINFO[1].setterMethod = "setItemData";
    FIELDINFO[1].checkMethod = "hasItemData";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "UserIds";
    FIELDINFO[2].fieldLocalName = "userIds";
    FIELDINFO[2].fieldModel = 1;
    FIELDINFO[2].fieldUri = "";
    // A named wrapper type (ArrayOfString), not a SOAP-encoded array, so the soapArray entries stay
    // unset.
    FIELDINFO[2].isSoapArray = false;
    FIELDINFO[2].maxOccurs = 1;
    FIELDINFO[2].minOccurs = 1;
    FIELDINFO[2].nillable = true;
    FIELDINFO[2].soapArrayDimensions = 0;
    FIELDINFO[2].soapArrayItemTypeJavaName = null;
    FIELDINFO[2].soapArrayItemTypeLocalName = null;
    FIELDINFO[2].soapArrayItemTypeUri = null;
    FIELDINFO[2].typeJavaName = "java.lang.String[]";
    FIELDINFO[2].typeLocalName = "ArrayOfString";
    FIELDINFO[2].typeUri = "urn:java/lang";
    FIELDINFO[2].getterMethod = "getUserIds";
    FIELDINFO[2].setterMethod = "setUserIds";
    FIELDINFO[2].checkMethod = "hasUserIds";
  }

  /**
   * No default value; stays null until setActionItemId is called.
   */
  private String _f_ActionItemId;

  public void setActionItemId(String _ActionItemId) {
    _f_ActionItemId = _ActionItemId;
  }

  public String getActionItemId() {
    return _f_ActionItemId;
  }

  private IciActionItem _f_ItemData;

  public void setItemData(IciActionItem _ItemData) {
    _f_ItemData = _ItemData;
  }

  public IciActionItem getItemData() {
    return _f_ItemData;
  }

  private String[] _f_UserIds;

  /**
   * Stores the caller's array reference as given.
   */
  public void setUserIds(String[] _UserIds) {
    _f_UserIds = _UserIds;
  }

  public String[] getUserIds() {
    return _f_UserIds;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      FieldInfo[] superFields = super._getFields();
      // On the first call FIELDINFO is replaced by its merge with the superclass fields; later
      // calls return that merged array.
      FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
      init = true;
    }
    return FIELDINFO;
  }

  public int _getModelType() {
    return 3;
  }

  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
