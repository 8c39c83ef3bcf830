/*
 * Holds the five values of a fault detail (a message, two integer codes, an error text and a retry
 * flag) and describes them to the web services encoding framework through static tables. At class
 * load the static block fills FIELDINFO with one entry per element and sets ATTRIBUTEINFO to an
 * empty array. The underscore methods then hand these tables and their sizes to the framework,
 * while the plain getters and setters hold the per-instance values. FIELDINFO is static, so every
 * instance shares it, and the first _getFields call swaps it for a merged array that all later
 * calls see.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Detail bean of the IciErrorCodes fault in urn:IciUserInterface, carried by the checked
 * SoapException of the parent package. A plain bean, not a Throwable.
 */
public class SoapException extends GeneratedComplexType {

  /**
   * Together with _d_originalLocalName this names the schema type the bean maps to; unlike the
   * operation wrappers beside it, which return an empty local name, this type has the name
   * SoapException.
   */
  public String _d_originalUri() {
    return "urn:IciUserInterface";
  }

  public String _d_originalLocalName() {
    return "SoapException";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Both init methods are static synchronized, so they lock on the class and cannot interleave
   * with each other.
   */
  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    // The type has no XML attributes, only elements, so an empty array is stored; it is not left
    // null, which keeps the .length read in _getNumberOfAttributes from failing.
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  static private FieldInfo[] FIELDINFO;

  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[5];
    // Entries 0 to 4 follow the same pattern and differ only in names and types: message,
    // areaCode, errorCode, errorText and errorRetry, in that order.
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "Message";
    FIELDINFO[0].fieldLocalName = "message";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one message element, though nillable lets it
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
    FIELDINFO[0].getterMethod = "getMessage";
    FIELDINFO[0].setterMethod = "setMessage";
    FIELDINFO[0].checkMethod = "hasMessage";
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "AreaCode";
    FIELDINFO[1].fieldLocalName = "areaCode";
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
    // This element maps xsd:int to the primitive int rather than Integer, which fixes the
    // parameter and return types that setAreaCode and getAreaCode must have.
    FIELDINFO[1].typeJavaName = "int";
    FIELDINFO[1].typeLocalName = "int";
    FIELDINFO[1].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[1].getterMethod = "getAreaCode";
    FIELDINFO[1].setterMethod = "setAreaCode";
    FIELDINFO[1].checkMethod = "hasAreaCode";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "ErrorCode";
    FIELDINFO[2].fieldLocalName = "errorCode";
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
    FIELDINFO[2].typeJavaName = "int";
    FIELDINFO[2].typeLocalName = "int";
    FIELDINFO[2].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[2].getterMethod = "getErrorCode";
    FIELDINFO[2].setterMethod = "setErrorCode";
    FIELDINFO[2].checkMethod = "hasErrorCode";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "ErrorText";
    FIELDINFO[3].fieldLocalName = "errorText";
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
    FIELDINFO[3].typeJavaName = "java.lang.String";
    FIELDINFO[3].typeLocalName = "string";
    FIELDINFO[3].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[3].getterMethod = "getErrorText";
    FIELDINFO[3].setterMethod = "setErrorText";
    FIELDINFO[3].checkMethod = "hasErrorText";
    FIELDINFO[4] = new FieldInfo();
    FIELDINFO[4].defaultValue = null;
    FIELDINFO[4].fieldJavaName = "ErrorRetry";
    FIELDINFO[4].fieldLocalName = "errorRetry";
    FIELDINFO[4].fieldModel = 1;
    FIELDINFO[4].fieldUri = "";
    FIELDINFO[4].isSoapArray = false;
    FIELDINFO[4].maxOccurs = 1;
    FIELDINFO[4].minOccurs = 1;
    FIELDINFO[4].nillable = true;
    FIELDINFO[4].soapArrayDimensions = 0;
    FIELDINFO[4].soapArrayItemTypeJavaName = null;
    FIELDINFO[4].soapArrayItemTypeLocalName = null;
    FIELDINFO[4].soapArrayItemTypeUri = null;
    // Mapped to the primitive boolean, so setErrorRetry and getErrorRetry take and return boolean.
    FIELDINFO[4].typeJavaName = "boolean";
    FIELDINFO[4].typeLocalName = "boolean";
    FIELDINFO[4].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[4].getterMethod = "getErrorRetry";
    FIELDINFO[4].setterMethod = "setErrorRetry";
    FIELDINFO[4].checkMethod = "hasErrorRetry";
  }

  /**
   * Filled from the IciErrorCodes detail; null when the element is nil.
   */
  private String _f_Message;

  public void setMessage(String _Message) {
    _f_Message = _Message;
  }

  public String getMessage() {
    return _f_Message;
  }

  /**
   * As a primitive int this reads 0 until setAreaCode is called, so a stored 0 looks the same as a
   * value that was never set.
   */
  private int _f_AreaCode;

  public void setAreaCode(int _AreaCode) {
    _f_AreaCode = _AreaCode;
  }

  public int getAreaCode() {
    return _f_AreaCode;
  }

  /**
   * Like the area code, a primitive int that starts at 0.
   */
  private int _f_ErrorCode;

  public void setErrorCode(int _ErrorCode) {
    _f_ErrorCode = _ErrorCode;
  }

  public int getErrorCode() {
    return _f_ErrorCode;
  }

  private String _f_ErrorText;

  public void setErrorText(String _ErrorText) {
    _f_ErrorText = _ErrorText;
  }

  public String getErrorText() {
    return _f_ErrorText;
  }

  /**
   * A primitive boolean, so getErrorRetry returns false until setErrorRetry(true) is called.
   */
  private boolean _f_ErrorRetry;

  public void setErrorRetry(boolean _ErrorRetry) {
    _f_ErrorRetry = _ErrorRetry;
  }

  public boolean getErrorRetry() {
    return _f_ErrorRetry;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * The lock is taken on the instance, while init and FIELDINFO are static and shared by every
   * instance.
   */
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

  /**
   * At class load FIELDINFO holds 5 entries, so with a superclass count of n this returns 5 + n;
   * once _getFields has merged the arrays, the sum uses the merged length instead.
   */
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0 here, since ATTRIBUTEINFO is only ever set to an empty array.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
