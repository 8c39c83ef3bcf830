/*
 * Describes a complex type in namespace urn:IciPhoneCallInterface that has no fields or attributes
 * of its own: the static block sets both descriptor arrays to length zero. On its first call,
 * _getFields replaces FIELDINFO with what _insertFieldInfo builds from the parent's descriptors
 * and this empty array, and caches that result.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner extends GeneratedComplexType {
  public String _d_originalUri() {
    return "urn:IciPhoneCallInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  private static synchronized void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  private static AttributeInfo[] ATTRIBUTEINFO;

  private static synchronized void initFields() {
    if (FIELDINFO != null)
      return;
    // Empty rather than null, so later length reads give 0 and the guard above sees the array as
    // built.
    FIELDINFO = new FieldInfo[0];
  }

  private static FieldInfo[] FIELDINFO;

  public int _getModelType() {
    return 3;
  }


  static {
    initFields();
    initAttribs();
  }

  private static boolean init = false;

  /**
   * The first call merges the parent's descriptors in; the init flag keeps that from happening
   * again.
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
