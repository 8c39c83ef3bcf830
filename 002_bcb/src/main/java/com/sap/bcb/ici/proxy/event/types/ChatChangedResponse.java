/*
 * Carries the reply to a chatChanged call as one optional response element of type ResponseInner,
 * together with a flag that records whether that element was set. The static block builds the
 * field and attribute descriptors once per class load. On its first call, _getFields folds in the
 * parent's descriptors and keeps the combined array. The encoding layer reaches the property
 * through the getter, setter and check method names stored in that array.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Wraps the chatChanged reply: one optional child element and no XML attributes.
 */
public class ChatChangedResponse extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciEventInterface";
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
    FIELDINFO = new FieldInfo[1];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "Response";
    FIELDINFO[0].fieldLocalName = "response";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    FIELDINFO[0].maxOccurs = 1;
    // With minOccurs 0 and nillable false, the response element may be left out but may not be
    // sent as nil; hasResponse, named as the check method below, reports whether a value was set.
    FIELDINFO[0].minOccurs = 0;
    FIELDINFO[0].nillable = false;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.event.types.ResponseInner";
    // The inner type has no name in the schema, so it is identified by its path inside the WSDL
    // types section.
    FIELDINFO[0].typeLocalName =
      "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[7]/xs:complexType/xs:sequence/xs:element/xs:complexType";
    FIELDINFO[0].typeUri = "urn:IciEventInterface";
    FIELDINFO[0].getterMethod = "getResponse";
    FIELDINFO[0].setterMethod = "setResponse";
    FIELDINFO[0].checkMethod = "hasResponse";
  }

  private ResponseInner _f_Response;
  /**
   * Starts false, becomes true in setResponse even when null is passed, and returns to false only
   * through clearResponse.
   */
  private boolean _f_hasResponse;

  public void setResponse(ResponseInner _Response) {
    _f_Response = _Response;
    _f_hasResponse = true;
  }

  public ResponseInner getResponse() {
    return _f_Response;
  }

  public boolean hasResponse() {
    return _f_hasResponse;
  }

  /**
   * Lowers the flag only: the stored ResponseInner stays, and getResponse still returns it
   * afterwards.
   */
  public void clearResponse() {
    _f_hasResponse = false;
  }

  static {
    initFields();
    initAttribs();
  }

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
