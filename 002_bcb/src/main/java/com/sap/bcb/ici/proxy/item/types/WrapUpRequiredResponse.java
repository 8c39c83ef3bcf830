/*
 * Wraps one optional response element of type ResponseInner6, which itself declares no fields, in
 * the urn:IciItemInterface namespace. The static block builds a single FieldInfo that ties the XML
 * element response to getResponse, setResponse and hasResponse, and an empty attribute array. On
 * its first call, _getFields merges these fields with the parent's and caches the result. Each
 * instance stores the response object and a flag telling whether setResponse has been called since
 * the last clearResponse.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class WrapUpRequiredResponse extends GeneratedComplexType
{
  public java.lang.String _d_originalUri() {
    return "urn:IciItemInterface";
  }

  public java.lang.String _d_originalLocalName() {
    return "";
  }

  private static AttributeInfo[] ATTRIBUTEINFO;
  private static FieldInfo[] FIELDINFO;

  static {
    initFields();
    initAttribs();
  }

  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;

    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  private static synchronized void initFields() {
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
    // Under XML Schema, minOccurs 0 and maxOccurs 1 make response an optional single element, and
    // nillable false forbids sending it as xsi:nil.
    FIELDINFO[0].minOccurs = 0;
    FIELDINFO[0].nillable = false;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.item.types.ResponseInner6";
    FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[21]/xs:complexType/xs:sequence/xs:element/xs:complexType";
    FIELDINFO[0].typeUri = "urn:IciItemInterface";
    FIELDINFO[0].getterMethod = "getResponse";
    FIELDINFO[0].setterMethod = "setResponse";
    FIELDINFO[0].checkMethod = "hasResponse";
  }

  public int _getModelType() {
    return 3;
  }

  private ResponseInner6 _f_Response;
  /**
   * This flag is true after any setResponse call, even one with null, and false again after
   * clearResponse.
   */
  private boolean _f_hasResponse;

  public void setResponse(ResponseInner6 _Response) {
    _f_Response  = _Response;
    _f_hasResponse = true;
  }

  public ResponseInner6 getResponse() {
    return _f_Response;
  }

  public boolean hasResponse() {
    return _f_hasResponse;
  }

  /**
   * Clears only the flag; the stored ResponseInner6 is still what getResponse returns.
   */
  public void clearResponse() {
    _f_hasResponse = false;
  }

  private static boolean init = false;

  public synchronized FieldInfo[] _getFields () {
    if (init)
      return FIELDINFO;

    FieldInfo[] parent = super._getFields();
    // After this assignment FIELDINFO holds the merged list. The static init flag then makes later
    // calls return it without asking the parent again.
    FIELDINFO = _insertFieldInfo(parent, FIELDINFO);

    init = true;
    return FIELDINFO;
  }

  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return ATTRIBUTEINFO.length;
  }
}
