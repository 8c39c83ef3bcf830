/*
 * Models the join request body in urn:IciChatSessionInterface: two required, nillable strings,
 * chatLineId then chatSessionId, and no attributes. The static block builds the field and
 * attribute tables once, and the _get methods return those static arrays. On its first call
 * _getFields replaces FIELDINFO with the array _insertFieldInfo returns, which changes what the
 * count method sums. The accessor names are stored as strings in the table and must match the
 * methods.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the join operation in urn:IciChatSessionInterface with the body elements
 * "chatLineId" and "chatSessionId". User and language travel as SOAP headers, not in this bean.
 */
public class Join extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciChatSessionInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * The null guard makes the method idempotent, so the empty array is made once.
   */
  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  static private FieldInfo[] FIELDINFO;

  /**
   * Only the first call builds the table; the static block makes that call.
   */
  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[2];
    // First entry: chatLineId precedes chatSessionId.
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ChatLineId";
    FIELDINFO[0].fieldLocalName = "chatLineId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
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
    FIELDINFO[0].getterMethod = "getChatLineId";
    FIELDINFO[0].setterMethod = "setChatLineId";
    FIELDINFO[0].checkMethod = "hasChatLineId";
    // Second entry: chatSessionId follows chatLineId.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "ChatSessionId";
    FIELDINFO[1].fieldLocalName = "chatSessionId";
    FIELDINFO[1].fieldModel = 1;
    FIELDINFO[1].fieldUri = "";
    FIELDINFO[1].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one chatSessionId element, though nillable lets
    // it carry a nil value.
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
    FIELDINFO[1].getterMethod = "getChatSessionId";
    FIELDINFO[1].setterMethod = "setChatSessionId";
    FIELDINFO[1].checkMethod = "hasChatSessionId";
  }

  /**
   * No default value; stays null until setChatSessionId is called.
   */
  private String _f_ChatSessionId;

  /**
   * No check on the argument; null is stored and is also the initial value.
   */
  public void setChatSessionId(String _ChatSessionId) {
    _f_ChatSessionId = _ChatSessionId;
  }

  public String getChatSessionId() {
    return _f_ChatSessionId;
  }

  /**
   * Declared second although chatLineId is the first element; the order lives in FIELDINFO, not in
   * the field declarations.
   */
  private String _f_ChatLineId;

  /**
   * Null is accepted, and nothing tracks whether the setter was called.
   */
  public void setChatLineId(String _ChatLineId) {
    _f_ChatLineId = _ChatLineId;
  }

  public String getChatLineId() {
    return _f_ChatLineId;
  }

  static {
    // The static arrays have no initializers, so nothing later in textual order resets them; the
    // later init = false is never read by these methods.
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * Synchronized per instance; the static flag confines the FIELDINFO swap to the first call
   * through any instance.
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
    // With FIELDINFO still holding 2 entries this returns 2 plus the superclass count; after
    // _getFields swaps the array, the merged length is summed instead.
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    // Always 0: the attribute table is built empty and never reassigned.
    return  ATTRIBUTEINFO.length;
  }

}
