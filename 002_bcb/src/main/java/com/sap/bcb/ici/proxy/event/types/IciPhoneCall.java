/*
 * Binds one phone call to the XML complex type named by _d_originalUri and _d_originalLocalName,
 * keeping its eleven elements in private fields with plain get and set pairs. The static block
 * builds FIELDINFO once at class load. Each of its descriptors gives an element's XML name and
 * type, its Java type and, as strings, the names of its accessors. _getFields merges those
 * descriptors with the superclass ones on its first call, guarded by the static init flag, and
 * returns the merged array from then on. processingStatus and callStatus nest IciTextElement
 * values, remoteNumbers and capabilityList hold arrays, and inbound and internal are primitive
 * booleans.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.PhoneCall in urn:IciEventInterface: one phone call with its status, numbers and
 * capabilities. Elements "callHandle", "lineNumber", "processingStatus", "callStatus",
 * "dialedNumber", "remoteNumbers", "capabilityList", "inbound", "internal", "attachedData" and
 * "trunkId".
 */
public class IciPhoneCall extends GeneratedComplexType {

  /**
   * Namespace half of the XML type name. With _d_originalLocalName it forms the same kind of pair
   * that a descriptor's typeUri and typeLocalName give, as the processingStatus entry does for
   * ici.TextElement, so the two halves have to change together.
   */
  public String _d_originalUri() {
    return "urn:IciEventInterface";
  }

  public String _d_originalLocalName() {
    return "ici.PhoneCall";
  }

  /**
   * After initAttribs this holds an empty array, so _getAttributes hands out that array and
   * _getNumberOfAttributes reports 0.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    // The array has zero length rather than being null, so _getNumberOfAttributes can read its
    // length without a null check.
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Starts as this class's own eleven descriptors and is reassigned by _getFields to the merged
   * array, so what it holds depends on whether _getFields has run yet.
   */
  static private FieldInfo[] FIELDINFO;

  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[11];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "CallHandle";
    FIELDINFO[0].fieldLocalName = "callHandle";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one callHandle element, though nillable lets it
    // carry a nil value.
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // The Java type is written as a string and has to agree with the parameter of setCallHandle
    // and the return type of getCallHandle, which are both String.
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getCallHandle";
    FIELDINFO[0].setterMethod = "setCallHandle";
    FIELDINFO[0].checkMethod = "hasCallHandle";
    // Entry 1 repeats entry 0's settings for the lineNumber string. Inserting an entry means
    // shifting every later index and enlarging the 11-slot array created above.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "LineNumber";
    FIELDINFO[1].fieldLocalName = "lineNumber";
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
    FIELDINFO[1].getterMethod = "getLineNumber";
    FIELDINFO[1].setterMethod = "setLineNumber";
    FIELDINFO[1].checkMethod = "hasLineNumber";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "ProcessingStatus";
    FIELDINFO[2].fieldLocalName = "processingStatus";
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
    // typeJavaName and typeLocalName/typeUri must name the same type; changing one side alone
    // misbinds the processingStatus element.
    FIELDINFO[2].typeJavaName = "com.sap.bcb.ici.proxy.event.types.IciTextElement";
    FIELDINFO[2].typeLocalName = "ici.TextElement";
    FIELDINFO[2].typeUri = "urn:IciEventInterface";
    FIELDINFO[2].getterMethod = "getProcessingStatus";
    FIELDINFO[2].setterMethod = "setProcessingStatus";
    FIELDINFO[2].checkMethod = "hasProcessingStatus";
    // Like processingStatus, callStatus holds a nested IciTextElement, so its value is itself an
    // id and a description rather than a plain string.
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "CallStatus";
    FIELDINFO[3].fieldLocalName = "callStatus";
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
    FIELDINFO[3].typeJavaName = "com.sap.bcb.ici.proxy.event.types.IciTextElement";
    FIELDINFO[3].typeLocalName = "ici.TextElement";
    FIELDINFO[3].typeUri = "urn:IciEventInterface";
    FIELDINFO[3].getterMethod = "getCallStatus";
    FIELDINFO[3].setterMethod = "setCallStatus";
    FIELDINFO[3].checkMethod = "hasCallStatus";
    FIELDINFO[4] = new FieldInfo();
    FIELDINFO[4].defaultValue = null;
    FIELDINFO[4].fieldJavaName = "DialedNumber";
    FIELDINFO[4].fieldLocalName = "dialedNumber";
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
    FIELDINFO[4].typeJavaName = "java.lang.String";
    FIELDINFO[4].typeLocalName = "string";
    FIELDINFO[4].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[4].getterMethod = "getDialedNumber";
    FIELDINFO[4].setterMethod = "setDialedNumber";
    FIELDINFO[4].checkMethod = "hasDialedNumber";
    FIELDINFO[5] = new FieldInfo();
    FIELDINFO[5].defaultValue = null;
    FIELDINFO[5].fieldJavaName = "RemoteNumbers";
    FIELDINFO[5].fieldLocalName = "remoteNumbers";
    FIELDINFO[5].fieldModel = 1;
    FIELDINFO[5].fieldUri = "";
    // A named wrapper type (ArrayOfString), not a SOAP-encoded array, so the soapArray entries stay
    // unset.
    FIELDINFO[5].isSoapArray = false;
    FIELDINFO[5].maxOccurs = 1;
    FIELDINFO[5].minOccurs = 1;
    FIELDINFO[5].nillable = true;
    FIELDINFO[5].soapArrayDimensions = 0;
    FIELDINFO[5].soapArrayItemTypeJavaName = null;
    FIELDINFO[5].soapArrayItemTypeLocalName = null;
    FIELDINFO[5].soapArrayItemTypeUri = null;
    // The Java side is String[], matching setRemoteNumbers, while the XML side is the wrapper type
    // ArrayOfString in urn:java/lang.
    FIELDINFO[5].typeJavaName = "java.lang.String[]";
    FIELDINFO[5].typeLocalName = "ArrayOfString";
    FIELDINFO[5].typeUri = "urn:java/lang";
    FIELDINFO[5].getterMethod = "getRemoteNumbers";
    FIELDINFO[5].setterMethod = "setRemoteNumbers";
    FIELDINFO[5].checkMethod = "hasRemoteNumbers";
    FIELDINFO[6] = new FieldInfo();
    FIELDINFO[6].defaultValue = null;
    FIELDINFO[6].fieldJavaName = "CapabilityList";
    FIELDINFO[6].fieldLocalName = "capabilityList";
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
    // The array elements are primitive ints, but the field is an array reference, so a capability
    // list that was never set stays null rather than empty.
    FIELDINFO[6].typeJavaName = "int[]";
    FIELDINFO[6].typeLocalName = "ArrayOfint";
    FIELDINFO[6].typeUri = "urn:java/lang";
    FIELDINFO[6].getterMethod = "getCapabilityList";
    FIELDINFO[6].setterMethod = "setCapabilityList";
    FIELDINFO[6].checkMethod = "hasCapabilityList";
    FIELDINFO[7] = new FieldInfo();
    FIELDINFO[7].defaultValue = null;
    FIELDINFO[7].fieldJavaName = "Inbound";
    FIELDINFO[7].fieldLocalName = "inbound";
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
    // This is mapped to the XML Schema boolean even though the element is declared nillable like
    // all the others; the Java field cannot hold that nil.
    FIELDINFO[7].typeJavaName = "boolean";
    FIELDINFO[7].typeLocalName = "boolean";
    FIELDINFO[7].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[7].getterMethod = "getInbound";
    FIELDINFO[7].setterMethod = "setInbound";
    FIELDINFO[7].checkMethod = "hasInbound";
    FIELDINFO[8] = new FieldInfo();
    FIELDINFO[8].defaultValue = null;
    FIELDINFO[8].fieldJavaName = "Internal";
    FIELDINFO[8].fieldLocalName = "internal";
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
    FIELDINFO[8].typeJavaName = "boolean";
    FIELDINFO[8].typeLocalName = "boolean";
    FIELDINFO[8].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[8].getterMethod = "getInternal";
    FIELDINFO[8].setterMethod = "setInternal";
    FIELDINFO[8].checkMethod = "hasInternal";
    FIELDINFO[9] = new FieldInfo();
    FIELDINFO[9].defaultValue = null;
    FIELDINFO[9].fieldJavaName = "AttachedData";
    FIELDINFO[9].fieldLocalName = "attachedData";
    FIELDINFO[9].fieldModel = 1;
    FIELDINFO[9].fieldUri = "";
    FIELDINFO[9].isSoapArray = false;
    FIELDINFO[9].maxOccurs = 1;
    FIELDINFO[9].minOccurs = 1;
    FIELDINFO[9].nillable = true;
    FIELDINFO[9].soapArrayDimensions = 0;
    FIELDINFO[9].soapArrayItemTypeJavaName = null;
    FIELDINFO[9].soapArrayItemTypeLocalName = null;
    FIELDINFO[9].soapArrayItemTypeUri = null;
    FIELDINFO[9].typeJavaName = "java.lang.String";
    FIELDINFO[9].typeLocalName = "string";
    FIELDINFO[9].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[9].getterMethod = "getAttachedData";
    FIELDINFO[9].setterMethod = "setAttachedData";
    FIELDINFO[9].checkMethod = "hasAttachedData";
    FIELDINFO[10] = new FieldInfo();
    FIELDINFO[10].defaultValue = null;
    FIELDINFO[10].fieldJavaName = "TrunkId";
    FIELDINFO[10].fieldLocalName = "trunkId";
    FIELDINFO[10].fieldModel = 1;
    FIELDINFO[10].fieldUri = "";
    FIELDINFO[10].isSoapArray = false;
    FIELDINFO[10].maxOccurs = 1;
    FIELDINFO[10].minOccurs = 1;
    FIELDINFO[10].nillable = true;
    FIELDINFO[10].soapArrayDimensions = 0;
    FIELDINFO[10].soapArrayItemTypeJavaName = null;
    FIELDINFO[10].soapArrayItemTypeLocalName = null;
    FIELDINFO[10].soapArrayItemTypeUri = null;
    FIELDINFO[10].typeJavaName = "java.lang.String";
    FIELDINFO[10].typeLocalName = "string";
    FIELDINFO[10].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[10].getterMethod = "getTrunkId";
    FIELDINFO[10].setterMethod = "setTrunkId";
    FIELDINFO[10].checkMethod = "hasTrunkId";
  }

  /**
   * No default value; stays null until setCallHandle is called.
   */
  private String _f_CallHandle;

  /**
   * Stores the reference without any check, so null is accepted and getCallHandle returns it
   * unchanged.
   */
  public void setCallHandle(String _CallHandle) {
    _f_CallHandle = _CallHandle;
  }

  public String getCallHandle() {
    return _f_CallHandle;
  }

  private String _f_LineNumber;

  public void setLineNumber(String _LineNumber) {
    _f_LineNumber = _LineNumber;
  }

  public String getLineNumber() {
    return _f_LineNumber;
  }

  private IciTextElement _f_ProcessingStatus;

  /**
   * Keeps the caller's IciTextElement object itself, so later setId or setDescription calls on
   * that object show up through getProcessingStatus too.
   */
  public void setProcessingStatus(IciTextElement _ProcessingStatus) {
    _f_ProcessingStatus = _ProcessingStatus;
  }

  public IciTextElement getProcessingStatus() {
    return _f_ProcessingStatus;
  }

  private IciTextElement _f_CallStatus;

  public void setCallStatus(IciTextElement _CallStatus) {
    _f_CallStatus = _CallStatus;
  }

  public IciTextElement getCallStatus() {
    return _f_CallStatus;
  }

  private String _f_DialedNumber;

  public void setDialedNumber(String _DialedNumber) {
    _f_DialedNumber = _DialedNumber;
  }

  public String getDialedNumber() {
    return _f_DialedNumber;
  }

  private String[] _f_RemoteNumbers;

  /**
   * Stores the caller's array reference as given.
   */
  public void setRemoteNumbers(String[] _RemoteNumbers) {
    _f_RemoteNumbers = _RemoteNumbers;
  }

  /**
   * Returns the stored array itself, so writing to one of its slots changes this object's state.
   */
  public String[] getRemoteNumbers() {
    return _f_RemoteNumbers;
  }

  private int[] _f_CapabilityList;

  /**
   * Stores the given reference as is; null is accepted and is what a call that was never set also
   * yields.
   */
  public void setCapabilityList(int[] _CapabilityList) {
    _f_CapabilityList = _CapabilityList;
  }

  public int[] getCapabilityList() {
    return _f_CapabilityList;
  }

  /**
   * Primitive, so a nil element leaves the Java default.
   */
  private boolean _f_Inbound;

  public void setInbound(boolean _Inbound) {
    _f_Inbound = _Inbound;
  }

  /**
   * Returns false both when setInbound was never called and when it was called with false; callers
   * cannot tell the two apart from this value.
   */
  public boolean getInbound() {
    return _f_Inbound;
  }

  private boolean _f_Internal;

  public void setInternal(boolean _Internal) {
    _f_Internal = _Internal;
  }

  /**
   * As with getInbound, false covers both an unset value and an explicit false.
   */
  public boolean getInternal() {
    return _f_Internal;
  }

  private String _f_AttachedData;

  public void setAttachedData(String _AttachedData) {
    _f_AttachedData = _AttachedData;
  }

  public String getAttachedData() {
    return _f_AttachedData;
  }

  private String _f_TrunkId;

  public void setTrunkId(String _TrunkId) {
    _f_TrunkId = _TrunkId;
  }

  public String getTrunkId() {
    return _f_TrunkId;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    // The two calls can run in either order, since neither init method reads the other's array.
    initAttribs();
  }

  /**
   * Static, so it is shared by all instances: the merge in _getFields happens once per class, not
   * once per object.
   */
  static private boolean init = false;
  /**
   * Returns FIELDINFO itself, not a copy, so changing a returned entry changes the descriptors
   * every instance sees.
   */
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      // The superclass list is read first and passed as the first argument to _insertFieldInfo,
      // ahead of this class's own array.
      FieldInfo[] superFields = super._getFields();
      // On the first call FIELDINFO is replaced by its merge with the superclass fields; later
      // calls return that merged array.
      FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
      init = true;
    }
    return FIELDINFO;
  }

  /**
   * Returns the constant 3, the same value that IciTextElement and IciUser return; no field of
   * this class affects it.
   */
  public int _getModelType() {
    return 3;
  }

  /**
   * Adds the current length of FIELDINFO to the superclass count. FIELDINFO holds 11 entries until
   * the first _getFields call, after which the merged array's length is what gets added.
   */
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  /**
   * Returns the shared empty array, not a copy.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * This is always 0 here, because initAttribs is the only code in the class that writes
   * ATTRIBUTEINFO and it assigns a zero-length array.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
