/*
 * Maps a SOAP type in the urn:IciSystemInterface namespace that carries one string, iciVersion.
 * Static field and attribute tables are built once when the class loads. The instance methods give
 * those tables and their counts to the web-services runtime, which reaches the value through the
 * accessor names recorded in the table.
 */
package com.sap.bcb.ici.proxy.system.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ExchangeProductInformation extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciSystemInterface";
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

  /**
   * Runs from the static block; the null check means only the first call fills the table.
   */
  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    FIELDINFO = new FieldInfo[1];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "IciVersion";
    FIELDINFO[0].fieldLocalName = "iciVersion";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // A minOccurs and maxOccurs of 1 make iciVersion a required single element, though nillable
    // lets it be sent as nil.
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
    FIELDINFO[0].getterMethod = "getIciVersion";
    FIELDINFO[0].setterMethod = "setIciVersion";
    FIELDINFO[0].checkMethod = "hasIciVersion";
  }

  /**
   * Null until setIciVersion is called.
   */
  private String IciVersion;

  public void setIciVersion(String newIciVersionValue ) {
    this.IciVersion = newIciVersionValue;
  }

  public String getIciVersion() {
    return IciVersion;
  }

  static {
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * On the first call, this replaces FIELDINFO with the result of inserting the superclass fields.
   * The static init flag, checked under the lock, stops that from happening twice.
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
