/*
 * Describes one user record as a mutable bean holding an id, a current work mode with a list of
 * work modes, and a wrap-up value. It also holds current and available channels, current and
 * available queues, and a list of addresses. Nested values are IciTextElement and IciAddress
 * beans, held singly or in arrays. FIELDINFO is built at class load and records, for each of the
 * nine elements, its XML name, its schema type and its accessor names. The first _getFields call
 * merges in the superclass entries once for every instance via the static init flag. The accessors
 * store and return references as given, with no copying or validation, and nothing links the
 * current lists to the available ones.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.User in urn:IciUserInterface: one agent with work modes, channels, queues and
 * addresses. Elements "userId", "currentWorkmode", "workmodes", "wrapUpMode", "currentChannels",
 * "channels", "currentQueues", "queues" and "addresses".
 */
public class IciUser extends GeneratedComplexType {

  /**
   * Namespace urn:IciUserInterface, the same one in which the IciTextElement type of
   * currentWorkmode is declared.
   */
  public String _d_originalUri() {
    return "urn:IciUserInterface";
  }

  public String _d_originalLocalName() {
    return "ici.User";
  }

  /**
   * Empty and shared. The type has no XML attributes, and an empty array keeps the attribute
   * methods free of null checks.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Static and shared. It starts as the nine entries built by initFields and becomes the merged
   * array after the first _getFields call.
   */
  static private FieldInfo[] FIELDINFO;

  /**
   * Locked on the class and guarded by the null check, so the nine entries are built once even if
   * this is called again.
   */
  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[9];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "UserId";
    FIELDINFO[0].fieldLocalName = "userId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one userId element, though nillable lets it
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
    FIELDINFO[0].getterMethod = "getUserId";
    FIELDINFO[0].setterMethod = "setUserId";
    FIELDINFO[0].checkMethod = "hasUserId";
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "CurrentWorkmode";
    FIELDINFO[1].fieldLocalName = "currentWorkmode";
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
    // typeJavaName and typeLocalName/typeUri must name the same type; changing one side alone
    // misbinds the currentWorkmode element.
    FIELDINFO[1].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement";
    FIELDINFO[1].typeLocalName = "ici.TextElement";
    FIELDINFO[1].typeUri = "urn:IciUserInterface";
    FIELDINFO[1].getterMethod = "getCurrentWorkmode";
    FIELDINFO[1].setterMethod = "setCurrentWorkmode";
    FIELDINFO[1].checkMethod = "hasCurrentWorkmode";
    // The bean holds one current work mode and a separate list of work modes. It keeps the two
    // independent and does not check that the current one appears in the list.
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "Workmodes";
    FIELDINFO[2].fieldLocalName = "workmodes";
    FIELDINFO[2].fieldModel = 1;
    FIELDINFO[2].fieldUri = "";
    // A named wrapper type (array_ici.TextElement), not a SOAP-encoded array, so the soapArray
    // entries stay unset.
    FIELDINFO[2].isSoapArray = false;
    FIELDINFO[2].maxOccurs = 1;
    FIELDINFO[2].minOccurs = 1;
    FIELDINFO[2].nillable = true;
    FIELDINFO[2].soapArrayDimensions = 0;
    FIELDINFO[2].soapArrayItemTypeJavaName = null;
    FIELDINFO[2].soapArrayItemTypeLocalName = null;
    FIELDINFO[2].soapArrayItemTypeUri = null;
    FIELDINFO[2].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement[]";
    FIELDINFO[2].typeLocalName = "array_ici.TextElement";
    // The array wrapper type comes from a separate common namespace, not the bean's own
    // urn:IciUserInterface, while each item is still an IciTextElement.
    FIELDINFO[2].typeUri = "urn:com.sap.bcb.common";
    FIELDINFO[2].getterMethod = "getWorkmodes";
    FIELDINFO[2].setterMethod = "setWorkmodes";
    FIELDINFO[2].checkMethod = "hasWorkmodes";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "WrapUpMode";
    FIELDINFO[3].fieldLocalName = "wrapUpMode";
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
    // A plain int on both sides, not a text element like the work modes.
    FIELDINFO[3].typeJavaName = "int";
    FIELDINFO[3].typeLocalName = "int";
    FIELDINFO[3].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[3].getterMethod = "getWrapUpMode";
    FIELDINFO[3].setterMethod = "setWrapUpMode";
    FIELDINFO[3].checkMethod = "hasWrapUpMode";
    // Entries 4 to 7 carry the same array type and differ only in element name and accessor names.
    // A typo in one of their name strings affects just that element.
    FIELDINFO[4] = new FieldInfo();
    FIELDINFO[4].defaultValue = null;
    FIELDINFO[4].fieldJavaName = "CurrentChannels";
    FIELDINFO[4].fieldLocalName = "currentChannels";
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
    FIELDINFO[4].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement[]";
    FIELDINFO[4].typeLocalName = "array_ici.TextElement";
    FIELDINFO[4].typeUri = "urn:com.sap.bcb.common";
    FIELDINFO[4].getterMethod = "getCurrentChannels";
    FIELDINFO[4].setterMethod = "setCurrentChannels";
    FIELDINFO[4].checkMethod = "hasCurrentChannels";
    FIELDINFO[5] = new FieldInfo();
    FIELDINFO[5].defaultValue = null;
    FIELDINFO[5].fieldJavaName = "Channels";
    FIELDINFO[5].fieldLocalName = "channels";
    FIELDINFO[5].fieldModel = 1;
    FIELDINFO[5].fieldUri = "";
    FIELDINFO[5].isSoapArray = false;
    FIELDINFO[5].maxOccurs = 1;
    FIELDINFO[5].minOccurs = 1;
    FIELDINFO[5].nillable = true;
    FIELDINFO[5].soapArrayDimensions = 0;
    FIELDINFO[5].soapArrayItemTypeJavaName = null;
    FIELDINFO[5].soapArrayItemTypeLocalName = null;
    FIELDINFO[5].soapArrayItemTypeUri = null;
    FIELDINFO[5].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement[]";
    FIELDINFO[5].typeLocalName = "array_ici.TextElement";
    FIELDINFO[5].typeUri = "urn:com.sap.bcb.common";
    FIELDINFO[5].getterMethod = "getChannels";
    FIELDINFO[5].setterMethod = "setChannels";
    FIELDINFO[5].checkMethod = "hasChannels";
    FIELDINFO[6] = new FieldInfo();
    FIELDINFO[6].defaultValue = null;
    FIELDINFO[6].fieldJavaName = "CurrentQueues";
    FIELDINFO[6].fieldLocalName = "currentQueues";
    FIELDINFO[6].fieldModel = 1;
    FIELDINFO[6].fieldUri = "";
    FIELDINFO[6].isSoapArray = false;
    FIELDINFO[6].maxOccurs = 1;
    FIELDINFO[6].minOccurs = 1;
    FIELDINFO[6].nillable = true;
    FIELDINFO[6].soapArrayDimensions = 0;
    FIELDINFO[6].soapArrayItemTypeJavaName = null;
    FIELDINFO[6].soapArrayItemTypeLocalName = null;
    FIELDINFO[6].soapArrayItemTypeUri = null;
    FIELDINFO[6].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement[]";
    FIELDINFO[6].typeLocalName = "array_ici.TextElement";
    FIELDINFO[6].typeUri = "urn:com.sap.bcb.common";
    FIELDINFO[6].getterMethod = "getCurrentQueues";
    FIELDINFO[6].setterMethod = "setCurrentQueues";
    FIELDINFO[6].checkMethod = "hasCurrentQueues";
    FIELDINFO[7] = new FieldInfo();
    FIELDINFO[7].defaultValue = null;
    FIELDINFO[7].fieldJavaName = "Queues";
    FIELDINFO[7].fieldLocalName = "queues";
    FIELDINFO[7].fieldModel = 1;
    FIELDINFO[7].fieldUri = "";
    FIELDINFO[7].isSoapArray = false;
    FIELDINFO[7].maxOccurs = 1;
    FIELDINFO[7].minOccurs = 1;
    FIELDINFO[7].nillable = true;
    FIELDINFO[7].soapArrayDimensions = 0;
    FIELDINFO[7].soapArrayItemTypeJavaName = null;
    FIELDINFO[7].soapArrayItemTypeLocalName = null;
    FIELDINFO[7].soapArrayItemTypeUri = null;
    FIELDINFO[7].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement[]";
    FIELDINFO[7].typeLocalName = "array_ici.TextElement";
    FIELDINFO[7].typeUri = "urn:com.sap.bcb.common";
    FIELDINFO[7].getterMethod = "getQueues";
    FIELDINFO[7].setterMethod = "setQueues";
    FIELDINFO[7].checkMethod = "hasQueues";
    FIELDINFO[8] = new FieldInfo();
    FIELDINFO[8].defaultValue = null;
    FIELDINFO[8].fieldJavaName = "Addresses";
    FIELDINFO[8].fieldLocalName = "addresses";
    FIELDINFO[8].fieldModel = 1;
    FIELDINFO[8].fieldUri = "";
    FIELDINFO[8].isSoapArray = false;
    FIELDINFO[8].maxOccurs = 1;
    FIELDINFO[8].minOccurs = 1;
    FIELDINFO[8].nillable = true;
    FIELDINFO[8].soapArrayDimensions = 0;
    FIELDINFO[8].soapArrayItemTypeJavaName = null;
    FIELDINFO[8].soapArrayItemTypeLocalName = null;
    FIELDINFO[8].soapArrayItemTypeUri = null;
    // The only entry typed with IciAddress; its wrapper type array_ici.Address is paired with the
    // IciAddress[] Java type.
    FIELDINFO[8].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciAddress[]";
    FIELDINFO[8].typeLocalName = "array_ici.Address";
    FIELDINFO[8].typeUri = "urn:com.sap.bcb.common";
    FIELDINFO[8].getterMethod = "getAddresses";
    FIELDINFO[8].setterMethod = "setAddresses";
    FIELDINFO[8].checkMethod = "hasAddresses";
  }

  /**
   * No default value; stays null until setUserId is called.
   */
  private String _f_UserId;

  /**
   * Takes any value, null included; the id is not checked or trimmed.
   */
  public void setUserId(String _UserId) {
    _f_UserId = _UserId;
  }

  public String getUserId() {
    return _f_UserId;
  }

  /**
   * Held by reference, so changes made to the IciTextElement after setCurrentWorkmode show through
   * getCurrentWorkmode.
   */
  private IciTextElement _f_CurrentWorkmode;

  public void setCurrentWorkmode(IciTextElement _CurrentWorkmode) {
    _f_CurrentWorkmode = _CurrentWorkmode;
  }

  public IciTextElement getCurrentWorkmode() {
    return _f_CurrentWorkmode;
  }

  /**
   * Null until set; null and a zero-length array stay distinct.
   */
  private IciTextElement[] _f_Workmodes;

  /**
   * Stores the caller's array reference as given.
   */
  public void setWorkmodes(IciTextElement[] _Workmodes) {
    _f_Workmodes = _Workmodes;
  }

  /**
   * Returns the stored array itself, so writes into its slots change this bean.
   */
  public IciTextElement[] getWorkmodes() {
    return _f_Workmodes;
  }

  /**
   * Primitive, so a nil element leaves the Java default.
   */
  private int _f_WrapUpMode;

  /**
   * Accepts any int; no range is enforced here.
   */
  public void setWrapUpMode(int _WrapUpMode) {
    _f_WrapUpMode = _WrapUpMode;
  }

  /**
   * Returns 0 if never set, which is the int default.
   */
  public int getWrapUpMode() {
    return _f_WrapUpMode;
  }

  /**
   * Kept separate from _f_Channels; nothing here ties the current channels to the available ones.
   */
  private IciTextElement[] _f_CurrentChannels;

  public void setCurrentChannels(IciTextElement[] _CurrentChannels) {
    _f_CurrentChannels = _CurrentChannels;
  }

  public IciTextElement[] getCurrentChannels() {
    return _f_CurrentChannels;
  }

  private IciTextElement[] _f_Channels;

  /**
   * Held as given. The same array may also be passed to setCurrentChannels, and both fields then
   * share it.
   */
  public void setChannels(IciTextElement[] _Channels) {
    _f_Channels = _Channels;
  }

  public IciTextElement[] getChannels() {
    return _f_Channels;
  }

  /**
   * Like the channel pair, current and available queues are stored independently.
   */
  private IciTextElement[] _f_CurrentQueues;

  public void setCurrentQueues(IciTextElement[] _CurrentQueues) {
    _f_CurrentQueues = _CurrentQueues;
  }

  public IciTextElement[] getCurrentQueues() {
    return _f_CurrentQueues;
  }

  private IciTextElement[] _f_Queues;

  public void setQueues(IciTextElement[] _Queues) {
    _f_Queues = _Queues;
  }

  public IciTextElement[] getQueues() {
    return _f_Queues;
  }

  /**
   * An array of IciAddress beans, null until setAddresses is called.
   */
  private IciAddress[] _f_Addresses;

  /**
   * Stores the reference as given, so later changes to the caller's array or to its IciAddress
   * items show here.
   */
  public void setAddresses(IciAddress[] _Addresses) {
    _f_Addresses = _Addresses;
  }

  /**
   * Returns the stored array reference itself.
   */
  public IciAddress[] getAddresses() {
    return _f_Addresses;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    // The order relative to initFields does not matter, since the two arrays are independent.
    initAttribs();
  }

  /**
   * Shared by all instances; once it is true, no instance repeats the merge.
   */
  static private boolean init = false;
  /**
   * Returns FIELDINFO with the superclass entries merged in. The check and the merge sit inside a
   * synchronized method because the merge replaces the static array, and merging a second time
   * would start from already merged data.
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

  /**
   * Fixed code 3, as in the other bean types here.
   */
  public int _getModelType() {
    return 3;
  }

  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  /**
   * Returns the shared static array itself.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0, since ATTRIBUTEINFO is only ever the zero-length array from initAttribs.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
