/*
 * Holds one chat-session record in eight plain fields and describes those fields to the jaxrpc
 * encoding classes through GeneratedComplexType. The static block runs once at class load. It
 * fills FIELDINFO with eight descriptors, each naming an element, its XML type, its Java type and
 * the getter, setter and check method names as strings. It also sets ATTRIBUTEINFO to an empty
 * array. _getFields, _getAttributes and the two count methods hand these tables out. The first
 * _getFields call sets a static flag, so the descriptor state is shared by the class rather than
 * held per instance. Instances carry no logic beyond storing and returning field values.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.ChatSession in urn:IciEventInterface: one chat session with its status,
 * participants and capabilities. Elements "chatSessionId", "chatLineId", "processingStatus",
 * "chatStatus", "title", "chatParticipants", "attachedData" and "capabilityList".
 */
public class IciChatSession extends GeneratedComplexType {

  /**
   * Together with _d_originalLocalName this gives the qualified schema name of this type. It uses
   * the same namespace-plus-local-name form that FIELDINFO uses to point at IciTextElement.
   */
  public String _d_originalUri() {
    return "urn:IciEventInterface";
  }

  public String _d_originalLocalName() {
    return "ici.ChatSession";
  }

  /**
   * Built as a zero-length array rather than left null, so _getAttributes returns an empty array
   * and _getNumberOfAttributes can read its length without a null check.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Static synchronized, so the lock is the class object and two threads cannot both see null and
   * build the array twice.
   */
  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  static private FieldInfo[] FIELDINFO;

  /**
   * Each entry assigns every descriptor field explicitly, including the null soapArray settings. A
   * new entry should therefore copy a whole block, not just the fields that differ.
   */
  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[8];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ChatSessionId";
    FIELDINFO[0].fieldLocalName = "chatSessionId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one chatSessionId element, though nillable lets
    // it carry a nil value.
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
    FIELDINFO[0].getterMethod = "getChatSessionId";
    FIELDINFO[0].setterMethod = "setChatSessionId";
    FIELDINFO[0].checkMethod = "hasChatSessionId";
    // chatLineId has the same shape as chatSessionId: a required, nillable xsd:string with String
    // accessors.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "ChatLineId";
    FIELDINFO[1].fieldLocalName = "chatLineId";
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
    FIELDINFO[1].getterMethod = "getChatLineId";
    FIELDINFO[1].setterMethod = "setChatLineId";
    FIELDINFO[1].checkMethod = "hasChatLineId";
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
    // chatStatus is another IciTextElement, so setChatStatus and getChatStatus exchange that
    // object rather than a String.
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "ChatStatus";
    FIELDINFO[3].fieldLocalName = "chatStatus";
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
    FIELDINFO[3].getterMethod = "getChatStatus";
    FIELDINFO[3].setterMethod = "setChatStatus";
    FIELDINFO[3].checkMethod = "hasChatStatus";
    // title is a single xsd:string and is required once per session like every other element here.
    FIELDINFO[4] = new FieldInfo();
    FIELDINFO[4].defaultValue = null;
    FIELDINFO[4].fieldJavaName = "Title";
    FIELDINFO[4].fieldLocalName = "title";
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
    FIELDINFO[4].getterMethod = "getTitle";
    FIELDINFO[4].setterMethod = "setTitle";
    FIELDINFO[4].checkMethod = "hasTitle";
    FIELDINFO[5] = new FieldInfo();
    FIELDINFO[5].defaultValue = null;
    FIELDINFO[5].fieldJavaName = "ChatParticipants";
    FIELDINFO[5].fieldLocalName = "chatParticipants";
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
    // The Java side is String[], so the getter and setter named in this entry must take and return
    // String[], which they do.
    FIELDINFO[5].typeJavaName = "java.lang.String[]";
    FIELDINFO[5].typeLocalName = "ArrayOfString";
    FIELDINFO[5].typeUri = "urn:java/lang";
    FIELDINFO[5].getterMethod = "getChatParticipants";
    FIELDINFO[5].setterMethod = "setChatParticipants";
    FIELDINFO[5].checkMethod = "hasChatParticipants";
    // attachedData is one xsd:string here, not an array, even though chatParticipants just before
    // it is one.
    FIELDINFO[6] = new FieldInfo();
    FIELDINFO[6].defaultValue = null;
    FIELDINFO[6].fieldJavaName = "AttachedData";
    FIELDINFO[6].fieldLocalName = "attachedData";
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
    FIELDINFO[6].typeJavaName = "java.lang.String";
    FIELDINFO[6].typeLocalName = "string";
    FIELDINFO[6].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[6].getterMethod = "getAttachedData";
    FIELDINFO[6].setterMethod = "setAttachedData";
    FIELDINFO[6].checkMethod = "hasAttachedData";
    // capabilityList is the last element, at index 7. Adding an element after it means enlarging
    // the array of 8 created above, or the next index assignment throws
    // ArrayIndexOutOfBoundsException.
    FIELDINFO[7] = new FieldInfo();
    FIELDINFO[7].defaultValue = null;
    FIELDINFO[7].fieldJavaName = "CapabilityList";
    FIELDINFO[7].fieldLocalName = "capabilityList";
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
    // int[] is a primitive array, so its items cannot be null; only the whole array can be.
    FIELDINFO[7].typeJavaName = "int[]";
    FIELDINFO[7].typeLocalName = "ArrayOfint";
    FIELDINFO[7].typeUri = "urn:java/lang";
    FIELDINFO[7].getterMethod = "getCapabilityList";
    FIELDINFO[7].setterMethod = "setCapabilityList";
    FIELDINFO[7].checkMethod = "hasCapabilityList";
  }

  /**
   * No default value; stays null until setChatSessionId is called.
   */
  private String _f_ChatSessionId;

  /**
   * This is a plain assignment with no check, so null is accepted and simply replaces any earlier
   * value.
   */
  public void setChatSessionId(String _ChatSessionId) {
    _f_ChatSessionId = _ChatSessionId;
  }

  public String getChatSessionId() {
    return _f_ChatSessionId;
  }

  private String _f_ChatLineId;

  public void setChatLineId(String _ChatLineId) {
    _f_ChatLineId = _ChatLineId;
  }

  public String getChatLineId() {
    return _f_ChatLineId;
  }

  private IciTextElement _f_ProcessingStatus;

  /**
   * The caller's IciTextElement is stored by reference, so later changes made to that object
   * through the caller's reference show up here.
   */
  public void setProcessingStatus(IciTextElement _ProcessingStatus) {
    _f_ProcessingStatus = _ProcessingStatus;
  }

  public IciTextElement getProcessingStatus() {
    return _f_ProcessingStatus;
  }

  private IciTextElement _f_ChatStatus;

  public void setChatStatus(IciTextElement _ChatStatus) {
    _f_ChatStatus = _ChatStatus;
  }

  public IciTextElement getChatStatus() {
    return _f_ChatStatus;
  }

  private String _f_Title;

  public void setTitle(String _Title) {
    _f_Title = _Title;
  }

  public String getTitle() {
    return _f_Title;
  }

  private String[] _f_ChatParticipants;

  /**
   * Stores the caller's array reference as given.
   */
  public void setChatParticipants(String[] _ChatParticipants) {
    _f_ChatParticipants = _ChatParticipants;
  }

  /**
   * Returns the stored array itself, not a copy. A caller that edits its items changes this
   * session's participant list.
   */
  public String[] getChatParticipants() {
    return _f_ChatParticipants;
  }

  private String _f_AttachedData;

  public void setAttachedData(String _AttachedData) {
    _f_AttachedData = _AttachedData;
  }

  public String getAttachedData() {
    return _f_AttachedData;
  }

  private int[] _f_CapabilityList;

  public void setCapabilityList(int[] _CapabilityList) {
    _f_CapabilityList = _CapabilityList;
  }

  /**
   * Also returns the live array, so edits to its items change this object's capability list. It is
   * null until setCapabilityList is called.
   */
  public int[] getCapabilityList() {
    return _f_CapabilityList;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    initAttribs();
  }

  /**
   * Static, so a single flag covers all instances. After any instance's first _getFields call,
   * every instance skips the superclass lookup.
   */
  static private boolean init = false;
  /**
   * super._getFields is called only while init is false, so only the first call pays for combining
   * the two tables.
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
   * Adds the superclass count to FIELDINFO's current length. Before the first _getFields call this
   * is 8 plus the superclass count. After it, FIELDINFO is the combined array, and its length is
   * used instead.
   */
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0 for this class, since initAttribs builds an empty array and nothing reassigns
   * ATTRIBUTEINFO.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
