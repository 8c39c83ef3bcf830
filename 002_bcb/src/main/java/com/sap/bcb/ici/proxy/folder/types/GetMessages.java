/*
 * Describes the getMessages request body with one nillable string element, "folder", kept in a
 * plain field with a getter and setter. A static initializer builds the field and attribute
 * descriptor tables when the class loads, and the first _getFields call merges the parent's
 * descriptors into the field table. The descriptors name the accessor methods as strings, so
 * renaming setFolder or getFolder means changing those strings too.
 */
package com.sap.bcb.ici.proxy.folder.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the getMessages operation in urn:IciFolderInterface with the body elements
 * "folder". User and language travel as SOAP headers, not in this bean.
 */
public class GetMessages extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciFolderInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * The null check turns every call after the first into a no-op, so the static block can call it
   * without rebuilding the empty table.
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
    FIELDINFO[0].fieldJavaName = "Folder";
    FIELDINFO[0].fieldLocalName = "folder";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one folder element, though nillable lets it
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
    // The getter and setter names are plain text that must match the methods below, because the
    // compiler does not check them.
    FIELDINFO[0].getterMethod = "getFolder";
    FIELDINFO[0].setterMethod = "setFolder";
    FIELDINFO[0].checkMethod = "hasFolder";
  }

  /**
   * No default value; stays null until setFolder is called.
   */
  private String _f_Folder;

  public void setFolder(String _Folder) {
    _f_Folder = _Folder;
  }

  public String getFolder() {
    return _f_Folder;
  }

  static {
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * The static init flag limits the merge to once per class, and every later call returns the same
   * merged array.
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
