/*
 * Holds the four string keys of one action item as a bean whose XML layout is described to the
 * web-service encoding by static metadata. Class loading runs initFields, which builds one
 * FieldInfo per element, and initAttribs, which leaves the attribute table empty. On its first
 * call, _getFields merges these local entries with the superclass's, and later metadata calls read
 * the merged array. Instance state is just the four private strings, each set and read on its own
 * with no checks or links between them.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.ActionItem in urn:IciEventInterface: the keys of one action item. Elements
 * "processId", "client", "systemId" and "requestId".
 */
public class IciActionItem extends GeneratedComplexType {

  /**
   * Together with _d_originalLocalName this gives the schema type name urn:IciEventInterface /
   * ici.ActionItem, whereas the request wrappers in this package return an empty local name.
   */
  public String _d_originalUri() {
    return "urn:IciEventInterface";
  }

  public String _d_originalLocalName() {
    return "ici.ActionItem";
  }

  /**
   * Stays a zero-length array because the type has no XML attributes, and being static it is
   * shared by all instances.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Synchronized and null-guarded, so a second call leaves the existing array in place.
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
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[4];
    // Slots of a new array start as null, so each FieldInfo must be created before its properties
    // are set.
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ProcessId";
    FIELDINFO[0].fieldLocalName = "processId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one processId element, though nillable lets it
    // carry a nil value.
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // Java String maps to XML Schema string, and the other three entries repeat this mapping.
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getProcessId";
    FIELDINFO[0].setterMethod = "setProcessId";
    FIELDINFO[0].checkMethod = "hasProcessId";
    // Entries 1 to 3 follow the same pattern as entry 0 and differ only in element and accessor
    // names.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Client";
    FIELDINFO[1].fieldLocalName = "client";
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
    FIELDINFO[1].typeJavaName = "java.lang.String";
    FIELDINFO[1].typeLocalName = "string";
    FIELDINFO[1].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[1].getterMethod = "getClient";
    FIELDINFO[1].setterMethod = "setClient";
    FIELDINFO[1].checkMethod = "hasClient";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "SystemId";
    FIELDINFO[2].fieldLocalName = "systemId";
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
    FIELDINFO[2].typeJavaName = "java.lang.String";
    FIELDINFO[2].typeLocalName = "string";
    FIELDINFO[2].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[2].getterMethod = "getSystemId";
    FIELDINFO[2].setterMethod = "setSystemId";
    FIELDINFO[2].checkMethod = "hasSystemId";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "RequestId";
    FIELDINFO[3].fieldLocalName = "requestId";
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
    FIELDINFO[3].getterMethod = "getRequestId";
    FIELDINFO[3].setterMethod = "setRequestId";
    FIELDINFO[3].checkMethod = "hasRequestId";
  }

  /**
   * No default value; stays null until setProcessId is called.
   */
  private String _f_ProcessId;

  /**
   * Unlike the optional response wrappers, there is no presence flag, so null is stored and
   * returned like any other value.
   */
  public void setProcessId(String _ProcessId) {
    _f_ProcessId = _ProcessId;
  }

  public String getProcessId() {
    return _f_ProcessId;
  }

  private String _f_Client;

  public void setClient(String _Client) {
    _f_Client = _Client;
  }

  public String getClient() {
    return _f_Client;
  }

  private String _f_SystemId;

  public void setSystemId(String _SystemId) {
    _f_SystemId = _SystemId;
  }

  public String getSystemId() {
    return _f_SystemId;
  }

  private String _f_RequestId;

  public void setRequestId(String _RequestId) {
    _f_RequestId = _RequestId;
  }

  public String getRequestId() {
    return _f_RequestId;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    initAttribs();
  }

  /**
   * Static, so the merge in _getFields happens once for the class, not once per instance.
   */
  static private boolean init = false;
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

  /**
   * Returns 3, the same model type as the other generated types in this document.
   */
  public int _getModelType() {
    return 3;
  }

  /**
   * Adds the local entry count, 4 while FIELDINFO still holds only the entries from initFields, to
   * the superclass's count.
   */
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  /**
   * Returns the shared static array itself rather than a copy.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Yields 0, because initAttribs allocates an empty array.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
