/*
 * Holds the required "response" element, of schema type ici.PhoneCall mapped to IciPhoneCall, for
 * a message in namespace urn:IciPhoneCallInterface, and describes it to the encoding layer. The
 * static block builds a one-entry FIELDINFO that names the accessors, and an empty ATTRIBUTEINFO.
 * On its first call, _getFields combines the parent's descriptors with FIELDINFO and caches the
 * result in the same static array. setResponse and getResponse only store and return the value.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetAttributesResponse extends GeneratedComplexType {
  public String _d_originalUri() {
    return "urn:IciPhoneCallInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  /**
   * No presence flag is kept beside the value; only the value is stored.
   */
  private IciPhoneCall _f_Response;

  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  private static AttributeInfo[] ATTRIBUTEINFO;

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
    // The element must appear, but with nillable true it may carry nil in place of content.
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    FIELDINFO[0].typeJavaName =
      "com.sap.bcb.ici.proxy.phonecall.types.IciPhoneCall";
    FIELDINFO[0].typeLocalName = "ici.PhoneCall";
    FIELDINFO[0].typeUri = "urn:IciPhoneCallInterface";
    FIELDINFO[0].getterMethod = "getResponse";
    FIELDINFO[0].setterMethod = "setResponse";
    FIELDINFO[0].checkMethod = "hasResponse";
  }

  private static FieldInfo[] FIELDINFO;

  public int _getModelType() {
    return 3;
  }


  public void setResponse(IciPhoneCall _Response) {
    _f_Response = _Response;
  }

  public IciPhoneCall getResponse() {
    return _f_Response;
  }

  static {
    initFields();
    initAttribs();
  }

  private static boolean init = false;

  /**
   * Merges the parent's descriptors into FIELDINFO once, guarded by init, and returns the cached
   * array afterwards.
   */
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      FieldInfo[] parent = super._getFields();
      FIELDINFO =
          GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
      init = true;
    }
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
