/*
 * Carries the four string values of a request body and static metadata that maps each value to its
 * XML element, its XML Schema type and its Java accessor names. Both static tables are built when
 * the class loads. The first call to _getFields merges the superclass entries into FIELDINFO. The
 * other underscore overrides report the namespace, the counts and the empty attribute table.
 * Instance state is only the four string fields, each set and read directly by its own setter and
 * getter.
 */
package com.sap.bcb.ici.proxy.container.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Request wrapper for the subscribe operation in urn:IciContainerInterface with the body elements
 * "appUrl", "appId", "channelType" and "containerId". User and language travel as SOAP headers, not
 * in this bean.
 */
public class Subscribe extends GeneratedComplexType {

  /**
   * The same namespace, urn:IciContainerInterface, that the container fault detail bean reports.
   */
  public String _d_originalUri() {
    return "urn:IciContainerInterface";
  }

  public String _d_originalLocalName() {
    return "";
  }

  /**
   * Zero-length after initAttribs runs, so this request has no XML attributes.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Synchronized on the class, so the null check and the assignment cannot interleave across
   * threads; a repeat call changes nothing.
   */
  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  static private FieldInfo[] FIELDINFO;

  /**
   * Four entries that differ only in their names: each is a nillable, single, non-array XML Schema
   * string with a null default.
   */
  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[4];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "AppUrl";
    FIELDINFO[0].fieldLocalName = "appUrl";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one appUrl element, though nillable lets it
    // carry a nil value.
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // java.lang.String must stay paired with string in the XML Schema namespace; both halves
    // describe the same value.
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getAppUrl";
    FIELDINFO[0].setterMethod = "setAppUrl";
    FIELDINFO[0].checkMethod = "hasAppUrl";
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "AppId";
    FIELDINFO[1].fieldLocalName = "appId";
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
    FIELDINFO[1].getterMethod = "getAppId";
    FIELDINFO[1].setterMethod = "setAppId";
    FIELDINFO[1].checkMethod = "hasAppId";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "ChannelType";
    FIELDINFO[2].fieldLocalName = "channelType";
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
    FIELDINFO[2].getterMethod = "getChannelType";
    FIELDINFO[2].setterMethod = "setChannelType";
    FIELDINFO[2].checkMethod = "hasChannelType";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "ContainerId";
    FIELDINFO[3].fieldLocalName = "containerId";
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
    FIELDINFO[3].getterMethod = "getContainerId";
    FIELDINFO[3].setterMethod = "setContainerId";
    FIELDINFO[3].checkMethod = "hasContainerId";
  }

  /**
   * No default value; stays null until setAppUrl is called.
   */
  private String _f_AppUrl;

  /**
   * Stores the given reference unchanged, null included, which matches the nillable entry for
   * appUrl.
   */
  public void setAppUrl(String _AppUrl) {
    _f_AppUrl = _AppUrl;
  }

  public String getAppUrl() {
    return _f_AppUrl;
  }

  /**
   * Null until setAppId is called, and the setter performs no checks.
   */
  private String _f_AppId;

  public void setAppId(String _AppId) {
    _f_AppId = _AppId;
  }

  public String getAppId() {
    return _f_AppId;
  }

  /**
   * A free-form string; the bean stores any value, empty or null, without validating it.
   */
  private String _f_ChannelType;

  public void setChannelType(String _ChannelType) {
    _f_ChannelType = _ChannelType;
  }

  public String getChannelType() {
    return _f_ChannelType;
  }

  /**
   * Null until setContainerId runs.
   */
  private String _f_ContainerId;

  public void setContainerId(String _ContainerId) {
    _f_ContainerId = _ContainerId;
  }

  public String getContainerId() {
    return _f_ContainerId;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    // Order is irrelevant here, since neither init method reads the other's array.
    initAttribs();
  }

  /**
   * Static, so the merge happens once per class rather than once per instance.
   */
  static private boolean init = false;
  /**
   * Returns the static table itself, so an entry changed through the result changes it for all
   * instances.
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
   * Worked example: before _getFields has run, FIELDINFO.length is 4, so with a superclass count
   * of n the result is 4 + n.
   */
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0, because initAttribs alone assigns ATTRIBUTEINFO, and only to a zero-length array.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
