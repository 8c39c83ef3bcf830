/*
 * Carries the request body of the accept operation as two nillable string elements, itemId and
 * containerId, each kept in a plain field. The static block builds the descriptor tables once when
 * the class loads. _getFields and _getAttributes expose those tables, which link each element to
 * the getter and setter named in it. Both fields start null and are set independently of each
 * other.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the accept operation in urn:IciItemInterface with the body elements "itemId"
 * and "containerId". User and language travel as SOAP headers, not in this bean.
 */
public class Accept extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciItemInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Accept declares no XML attributes, so the table is empty and _getNumberOfAttributes returns 0.
   */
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
    FIELDINFO = new FieldInfo[2];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ItemId";
    FIELDINFO[0].fieldLocalName = "itemId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one itemId element, though nillable lets it
    // carry a nil value.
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
    FIELDINFO[0].getterMethod = "getItemId";
    FIELDINFO[0].setterMethod = "setItemId";
    FIELDINFO[0].checkMethod = "hasItemId";
    // Same settings as the itemId entry: a mandatory, nillable XML Schema string mapped to
    // java.lang.String.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "ContainerId";
    FIELDINFO[1].fieldLocalName = "containerId";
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
    FIELDINFO[1].typeJavaName = "java.lang.String";
    FIELDINFO[1].typeLocalName = "string";
    FIELDINFO[1].typeUri = "http://www.w3.org/2001/XMLSchema";
    // getContainerId and setContainerId below are the targets of these names, so renaming either
    // method breaks the link.
    FIELDINFO[1].getterMethod = "getContainerId";
    FIELDINFO[1].setterMethod = "setContainerId";
    FIELDINFO[1].checkMethod = "hasContainerId";
  }

  /**
   * No default value; stays null until setItemId is called.
   */
  private String _f_ItemId;

  public void setItemId(String _ItemId) {
    _f_ItemId = _ItemId;
  }

  public String getItemId() {
    return _f_ItemId;
  }

  /**
   * No default value; stays null until setContainerId is called.
   */
  private String _f_ContainerId;

  public void setContainerId(String _ContainerId) {
    _f_ContainerId = _ContainerId;
  }

  public String getContainerId() {
    return _f_ContainerId;
  }

  static {
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * The first call fetches the parent's descriptors and combines them with this class's two
   * entries. It then sets the static init flag so the work is done once per class.
   */
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      FieldInfo[] superFields = super._getFields();
      FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
      init = true;
    }
    return FIELDINFO;
  }

  public int _getModelType() {
    return 3;
  }

  public int _getNumberOfFields() {
    // Sums the own count and the parent's count. While FIELDINFO still holds only the two own
    // entries, the result is 2 plus the parent's count.
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
