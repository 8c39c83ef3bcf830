/*
 * Maps a SOAP complex type holding a list of strings. Static FieldInfo and AttributeInfo tables
 * are built once at class load and handed, with their counts, to the web-services runtime. The one
 * field table names getItem, setItem and hasItem as its accessors, so those names must match.
 */
package com.sap.bcb.ici.proxy.system.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfString extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:java/lang";
  }

  public String _d_originalLocalName() {
    return "ArrayOfString";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * The null check makes repeated calls no-ops; the table is empty, so _getNumberOfAttributes
   * returns 0.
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
    FIELDINFO = new FieldInfo[1];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "Item";
    FIELDINFO[0].fieldLocalName = "item";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // With minOccurs 0, the item element may be absent or may repeat with no practical limit.
    FIELDINFO[0].maxOccurs = Integer.MAX_VALUE;
    FIELDINFO[0].minOccurs = 0;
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
   * Starts empty, so getItem returns a zero-length array rather than null until setItem stores the
   * caller's array reference.
   */
  private String[] Item= new String[0];

  public void setItem(String[] newItemValue ) {
    this.Item = newItemValue;
  }

  public String[] getItem() {
    return Item;
  }

  static {
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * The static init flag lets only the first call insert the superclass fields; later calls return
   * the stored result.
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
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
