/*
 * Carries the body of a setActionFlags request as a bean: a message id string plus three boolean
 * flags named read, answered and forwarded. Each value has a plain getter and setter and a
 * matching entry in the static FIELDINFO array. The static block fills that array once at class
 * load, and every instance shares it. On the first _getFields call from any instance, the array is
 * replaced by what _insertFieldInfo returns for the parent's descriptors and these four. The
 * static init flag keeps later calls from redoing that. No XML attributes are declared.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the setActionFlags operation in urn:IciMessageInterface with the body
 * elements "messageId", "read", "answered" and "forwarded". User and language travel as SOAP
 * headers, not in this bean.
 */
public class SetActionFlags extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciMessageInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  /**
   * Built empty once and returned as is by _getAttributes, so the attribute count is always 0.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Holds four own descriptors after class load, in the order messageId, read, answered,
   * forwarded; after the first _getFields call it holds the array from _insertFieldInfo instead.
   */
  static private FieldInfo[] FIELDINFO;

  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[4];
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
    // The three flag entries repeat entry 0's settings except for their names and the boolean
    // type.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Read";
    FIELDINFO[1].fieldLocalName = "read";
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
    FIELDINFO[1].typeJavaName = "boolean";
    FIELDINFO[1].typeLocalName = "boolean";
    FIELDINFO[1].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[1].getterMethod = "getRead";
    FIELDINFO[1].setterMethod = "setRead";
    FIELDINFO[1].checkMethod = "hasRead";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "Answered";
    FIELDINFO[2].fieldLocalName = "answered";
    FIELDINFO[2].fieldModel = 1;
    FIELDINFO[2].fieldUri = "";
    FIELDINFO[2].isSoapArray = false;
    FIELDINFO[2].maxOccurs = 1;
    FIELDINFO[2].minOccurs = 1;
    FIELDINFO[2].nillable = true;
    FIELDINFO[2].soapArrayDimensions = 0;
    FIELDINFO[2].soapArrayItemTypeJavaName = null;
    FIELDINFO[2].soapArrayItemTypeLocalName = null;
    FIELDINFO[2].soapArrayItemTypeUri = null;
    FIELDINFO[2].typeJavaName = "boolean";
    FIELDINFO[2].typeLocalName = "boolean";
    FIELDINFO[2].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[2].getterMethod = "getAnswered";
    FIELDINFO[2].setterMethod = "setAnswered";
    FIELDINFO[2].checkMethod = "hasAnswered";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "Forwarded";
    FIELDINFO[3].fieldLocalName = "forwarded";
    FIELDINFO[3].fieldModel = 1;
    FIELDINFO[3].fieldUri = "";
    FIELDINFO[3].isSoapArray = false;
    FIELDINFO[3].maxOccurs = 1;
    FIELDINFO[3].minOccurs = 1;
    FIELDINFO[3].nillable = true;
    FIELDINFO[3].soapArrayDimensions = 0;
    FIELDINFO[3].soapArrayItemTypeJavaName = null;
    FIELDINFO[3].soapArrayItemTypeLocalName = null;
    FIELDINFO[3].soapArrayItemTypeUri = null;
    FIELDINFO[3].typeJavaName = "boolean";
    FIELDINFO[3].typeLocalName = "boolean";
    FIELDINFO[3].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[3].getterMethod = "getForwarded";
    FIELDINFO[3].setterMethod = "setForwarded";
    FIELDINFO[3].checkMethod = "hasForwarded";
  }

  /**
   * No default value; stays null until setMessageId is called.
   */
  private String _f_MessageId;

  /**
   * Stores the reference unchecked, so null is accepted here even though the descriptor requires
   * the element.
   */
  public void setMessageId(String _MessageId) {
    _f_MessageId = _MessageId;
  }

  public String getMessageId() {
    return _f_MessageId;
  }

  /**
   * Primitive, so a nil element leaves the Java default.
   */
  private boolean _f_Read;

  public void setRead(boolean _Read) {
    _f_Read = _Read;
  }

  public boolean getRead() {
    return _f_Read;
  }

  /**
   * Answered and forwarded are primitives too, so each reads false on a new instance until its
   * setter runs.
   */
  private boolean _f_Answered;

  public void setAnswered(boolean _Answered) {
    _f_Answered = _Answered;
  }

  public boolean getAnswered() {
    return _f_Answered;
  }

  private boolean _f_Forwarded;

  public void setForwarded(boolean _Forwarded) {
    _f_Forwarded = _Forwarded;
  }

  public boolean getForwarded() {
    return _f_Forwarded;
  }

  static {
    // Static initializers run in textual order, so this block builds both arrays before the init =
    // false initializer below executes; initFields must therefore not rely on init.
    initFields();
    initAttribs();
  }

  /**
   * A shared flag: one _getFields call on any instance settles the cached array for all of them.
   */
  static private boolean init = false;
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
   * Sums the current FIELDINFO length and the parent's count. With a parent count of p it is 4 + p
   * until the first _getFields call, then the replaced array's length plus p.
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
