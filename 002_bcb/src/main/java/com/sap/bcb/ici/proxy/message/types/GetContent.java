/*
 * Carries the messageId string of a getContent request body and describes it to the encoding layer
 * through a static one-entry FieldInfo table and an empty AttributeInfo table. Class loading
 * builds both tables once; the first _getFields call replaces FIELDINFO with the merge of the
 * parent's descriptors and this entry.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the getContent operation in urn:IciMessageInterface with the body elements
 * "messageId". User and language travel as SOAP headers, not in this bean.
 */
public class GetContent extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciMessageInterface";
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
    // One entry for the single body element. getterMethod and setterMethod below name the
    // accessors by string, so renaming setMessageId or getMessageId requires changing those
    // strings too.
    FIELDINFO = new FieldInfo[1];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "MessageId";
    FIELDINFO[0].fieldLocalName = "messageId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one messageId element, though nillable lets it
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
    FIELDINFO[0].getterMethod = "getMessageId";
    FIELDINFO[0].setterMethod = "setMessageId";
    FIELDINFO[0].checkMethod = "hasMessageId";
  }

  /**
   * No default value; stays null until setMessageId is called.
   */
  private String _f_MessageId;

  /**
   * Stores the reference unchecked; a null id leaves getMessageId returning null.
   */
  public void setMessageId(String _MessageId) {
    _f_MessageId = _MessageId;
  }

  public String getMessageId() {
    return _f_MessageId;
  }

  static {
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * The merge runs only while the static init flag is false; every later call returns the already
   * merged shared array.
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

  /**
   * Before _getFields has merged, FIELDINFO holds one entry, so the count is the parent's count
   * plus 1.
   */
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
