/*
 * Describes a complex type in the urn:IciItemInterface namespace that declares no fields and no
 * attributes of its own. Whatever fields it reports therefore come from the parent
 * GeneratedComplexType once _getFields has merged the two lists.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner6 extends GeneratedComplexType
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
    // Both initializers check for null first, so calling either of them again keeps the empty
    // array built here.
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

    FIELDINFO = new FieldInfo[0];
  }

  public int _getModelType() {
    return 3;
  }

  private static boolean init = false;

  public synchronized FieldInfo[] _getFields () {
    if (init)
      return FIELDINFO;

    // This runs on the first call only. After that, the static init flag makes every later call,
    // on any instance, return the merged array stored in FIELDINFO.
    FieldInfo[] parent = super._getFields();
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
