/*
 * Represents one message record exchanged with the folder interface, in a form the web-services
 * encoding layer can turn into XML and back. At class load, initFields builds a fifteen-entry
 * FIELDINFO table. Each entry ties an element name to a schema type, a Java type, and the getter
 * and setter names used for that element. The private fields below hold the values those accessors
 * read and write. The first _getFields call merges the table with the parent's, and the static
 * init flag stops the merge from running again. Arrays and nested IciTextElement objects are kept
 * by reference, not copied.
 */
package com.sap.bcb.ici.proxy.folder.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.Message in urn:IciFolderInterface: one message with its status, content,
 * attachments and action flags. Elements "messageId", "folder", "processingStatus",
 * "messageStatus", "capabilityList", "attachedData", "originator", "subject", "messageText",
 * "attachments", "notification", "originalMessageId", "read", "answered" and "forwarded".
 */
public class IciMessage extends GeneratedComplexType {

  /**
   * Namespace of the type itself; the processingStatus and messageStatus entries point into this
   * same namespace for their element type.
   */
  public String _d_originalUri() {
    return "urn:IciFolderInterface";
  }

  /**
   * Reports the schema name ici.Message; GetMessagesResponse holds beans of this class in the
   * IciMessage[] of its response element.
   */
  public String _d_originalLocalName() {
    return "ici.Message";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Guarded by the null check under the class lock; ici.Message declares no XML attributes, so the
   * only array ever created is empty.
   */
  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Static and shared by all instances; indices 0 to 14 follow the element order listed in the
   * class comment.
   */
  static private FieldInfo[] FIELDINFO;

  /**
   * Runs from the static block. The fifteen entries differ only in names and types, because each
   * one is a single, required, nillable element with a null default.
   */
  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[15];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "MessageId";
    FIELDINFO[0].fieldLocalName = "messageId";
    FIELDINFO[0].fieldModel = 1;
    // An empty fieldUri leaves messageId, like every other element here, in no namespace, so it is
    // written unqualified.
    FIELDINFO[0].fieldUri = "";
    // Every entry, scalar or array, sets isSoapArray to false with zero dimensions and null item
    // types.
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one messageId element, though nillable lets it
    // carry a nil value.
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 1;
    // For string entries like this one, nillable lets the value arrive as null; for the boolean
    // entries the same flag has no null to map to.
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // Plain xsd:string entries such as this one bind to java.lang.String, which can hold null for
    // a nil element.
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getMessageId";
    FIELDINFO[0].setterMethod = "setMessageId";
    FIELDINFO[0].checkMethod = "hasMessageId";
    // Entry 1 mirrors entry 0 except for its names; the same string layout repeats for
    // attachedData, originator, subject, messageText and originalMessageId.
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Folder";
    FIELDINFO[1].fieldLocalName = "folder";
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
    FIELDINFO[1].getterMethod = "getFolder";
    FIELDINFO[1].setterMethod = "setFolder";
    FIELDINFO[1].checkMethod = "hasFolder";
    // Entry 2 is the first complex element: its type is another bean of this package rather than
    // an XML Schema built-in.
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
    FIELDINFO[2].typeJavaName = "com.sap.bcb.ici.proxy.folder.types.IciTextElement";
    FIELDINFO[2].typeLocalName = "ici.TextElement";
    // The type namespace is this interface's own URN, the same value this class returns from
    // _d_originalUri.
    FIELDINFO[2].typeUri = "urn:IciFolderInterface";
    FIELDINFO[2].getterMethod = "getProcessingStatus";
    FIELDINFO[2].setterMethod = "setProcessingStatus";
    FIELDINFO[2].checkMethod = "hasProcessingStatus";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "MessageStatus";
    FIELDINFO[3].fieldLocalName = "messageStatus";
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
    // messageStatus reuses the ici.TextElement binding of processingStatus, so both getters return
    // IciTextElement objects.
    FIELDINFO[3].typeJavaName = "com.sap.bcb.ici.proxy.folder.types.IciTextElement";
    FIELDINFO[3].typeLocalName = "ici.TextElement";
    FIELDINFO[3].typeUri = "urn:IciFolderInterface";
    FIELDINFO[3].getterMethod = "getMessageStatus";
    FIELDINFO[3].setterMethod = "setMessageStatus";
    FIELDINFO[3].checkMethod = "hasMessageStatus";
    FIELDINFO[4] = new FieldInfo();
    FIELDINFO[4].defaultValue = null;
    FIELDINFO[4].fieldJavaName = "CapabilityList";
    FIELDINFO[4].fieldLocalName = "capabilityList";
    FIELDINFO[4].fieldModel = 1;
    FIELDINFO[4].fieldUri = "";
    // A named wrapper type (ArrayOfint), not a SOAP-encoded array, so the soapArray entries stay
    // unset.
    FIELDINFO[4].isSoapArray = false;
    FIELDINFO[4].maxOccurs = 1;
    FIELDINFO[4].minOccurs = 1;
    FIELDINFO[4].nillable = true;
    FIELDINFO[4].soapArrayDimensions = 0;
    FIELDINFO[4].soapArrayItemTypeJavaName = null;
    FIELDINFO[4].soapArrayItemTypeLocalName = null;
    FIELDINFO[4].soapArrayItemTypeUri = null;
    // The Java side is a primitive int array, so individual items cannot be null even though the
    // element as a whole is nillable.
    FIELDINFO[4].typeJavaName = "int[]";
    FIELDINFO[4].typeLocalName = "ArrayOfint";
    // urn:java/lang is the namespace both array wrapper types here use, ArrayOfint at index 4 and
    // ArrayOfString at index 9.
    FIELDINFO[4].typeUri = "urn:java/lang";
    FIELDINFO[4].getterMethod = "getCapabilityList";
    FIELDINFO[4].setterMethod = "setCapabilityList";
    FIELDINFO[4].checkMethod = "hasCapabilityList";
    FIELDINFO[5] = new FieldInfo();
    FIELDINFO[5].defaultValue = null;
    FIELDINFO[5].fieldJavaName = "AttachedData";
    FIELDINFO[5].fieldLocalName = "attachedData";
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
    FIELDINFO[5].typeJavaName = "java.lang.String";
    FIELDINFO[5].typeLocalName = "string";
    FIELDINFO[5].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[5].getterMethod = "getAttachedData";
    FIELDINFO[5].setterMethod = "setAttachedData";
    FIELDINFO[5].checkMethod = "hasAttachedData";
    FIELDINFO[6] = new FieldInfo();
    FIELDINFO[6].defaultValue = null;
    FIELDINFO[6].fieldJavaName = "Originator";
    FIELDINFO[6].fieldLocalName = "originator";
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
    FIELDINFO[6].getterMethod = "getOriginator";
    FIELDINFO[6].setterMethod = "setOriginator";
    FIELDINFO[6].checkMethod = "hasOriginator";
    FIELDINFO[7] = new FieldInfo();
    FIELDINFO[7].defaultValue = null;
    FIELDINFO[7].fieldJavaName = "Subject";
    FIELDINFO[7].fieldLocalName = "subject";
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
    FIELDINFO[7].typeJavaName = "java.lang.String";
    FIELDINFO[7].typeLocalName = "string";
    FIELDINFO[7].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[7].getterMethod = "getSubject";
    FIELDINFO[7].setterMethod = "setSubject";
    FIELDINFO[7].checkMethod = "hasSubject";
    FIELDINFO[8] = new FieldInfo();
    FIELDINFO[8].defaultValue = null;
    FIELDINFO[8].fieldJavaName = "MessageText";
    FIELDINFO[8].fieldLocalName = "messageText";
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
    FIELDINFO[8].typeJavaName = "java.lang.String";
    FIELDINFO[8].typeLocalName = "string";
    FIELDINFO[8].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[8].getterMethod = "getMessageText";
    FIELDINFO[8].setterMethod = "setMessageText";
    FIELDINFO[8].checkMethod = "hasMessageText";
    FIELDINFO[9] = new FieldInfo();
    FIELDINFO[9].defaultValue = null;
    FIELDINFO[9].fieldJavaName = "Attachments";
    FIELDINFO[9].fieldLocalName = "attachments";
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
    // Attachments bind to a String array through the ArrayOfString wrapper, the same pattern as
    // capabilityList, but its items can be null in Java.
    FIELDINFO[9].typeJavaName = "java.lang.String[]";
    FIELDINFO[9].typeLocalName = "ArrayOfString";
    FIELDINFO[9].typeUri = "urn:java/lang";
    FIELDINFO[9].getterMethod = "getAttachments";
    FIELDINFO[9].setterMethod = "setAttachments";
    FIELDINFO[9].checkMethod = "hasAttachments";
    FIELDINFO[10] = new FieldInfo();
    FIELDINFO[10].defaultValue = null;
    FIELDINFO[10].fieldJavaName = "Notification";
    FIELDINFO[10].fieldLocalName = "notification";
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
    // First of the four boolean flags, at indices 10, 12, 13 and 14; each binds to the primitive
    // boolean.
    FIELDINFO[10].typeJavaName = "boolean";
    FIELDINFO[10].typeLocalName = "boolean";
    FIELDINFO[10].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[10].getterMethod = "getNotification";
    FIELDINFO[10].setterMethod = "setNotification";
    FIELDINFO[10].checkMethod = "hasNotification";
    FIELDINFO[11] = new FieldInfo();
    FIELDINFO[11].defaultValue = null;
    // originalMessageId sits between the flags in element order, so regrouping the entries to put
    // the booleans together would change the order of elements.
    FIELDINFO[11].fieldJavaName = "OriginalMessageId";
    FIELDINFO[11].fieldLocalName = "originalMessageId";
    FIELDINFO[11].fieldModel = 1;
    FIELDINFO[11].fieldUri = "";
    FIELDINFO[11].isSoapArray = false;
    FIELDINFO[11].maxOccurs = 1;
    FIELDINFO[11].minOccurs = 1;
    FIELDINFO[11].nillable = true;
    FIELDINFO[11].soapArrayDimensions = 0;
    FIELDINFO[11].soapArrayItemTypeJavaName = null;
    FIELDINFO[11].soapArrayItemTypeLocalName = null;
    FIELDINFO[11].soapArrayItemTypeUri = null;
    FIELDINFO[11].typeJavaName = "java.lang.String";
    FIELDINFO[11].typeLocalName = "string";
    FIELDINFO[11].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[11].getterMethod = "getOriginalMessageId";
    FIELDINFO[11].setterMethod = "setOriginalMessageId";
    FIELDINFO[11].checkMethod = "hasOriginalMessageId";
    FIELDINFO[12] = new FieldInfo();
    FIELDINFO[12].defaultValue = null;
    FIELDINFO[12].fieldJavaName = "Read";
    FIELDINFO[12].fieldLocalName = "read";
    FIELDINFO[12].fieldModel = 1;
    FIELDINFO[12].fieldUri = "";
    FIELDINFO[12].isSoapArray = false;
    FIELDINFO[12].maxOccurs = 1;
    FIELDINFO[12].minOccurs = 1;
    FIELDINFO[12].nillable = true;
    FIELDINFO[12].soapArrayDimensions = 0;
    FIELDINFO[12].soapArrayItemTypeJavaName = null;
    FIELDINFO[12].soapArrayItemTypeLocalName = null;
    FIELDINFO[12].soapArrayItemTypeUri = null;
    FIELDINFO[12].typeJavaName = "boolean";
    FIELDINFO[12].typeLocalName = "boolean";
    FIELDINFO[12].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[12].getterMethod = "getRead";
    FIELDINFO[12].setterMethod = "setRead";
    FIELDINFO[12].checkMethod = "hasRead";
    FIELDINFO[13] = new FieldInfo();
    FIELDINFO[13].defaultValue = null;
    FIELDINFO[13].fieldJavaName = "Answered";
    FIELDINFO[13].fieldLocalName = "answered";
    FIELDINFO[13].fieldModel = 1;
    FIELDINFO[13].fieldUri = "";
    FIELDINFO[13].isSoapArray = false;
    FIELDINFO[13].maxOccurs = 1;
    FIELDINFO[13].minOccurs = 1;
    FIELDINFO[13].nillable = true;
    FIELDINFO[13].soapArrayDimensions = 0;
    FIELDINFO[13].soapArrayItemTypeJavaName = null;
    FIELDINFO[13].soapArrayItemTypeLocalName = null;
    FIELDINFO[13].soapArrayItemTypeUri = null;
    FIELDINFO[13].typeJavaName = "boolean";
    FIELDINFO[13].typeLocalName = "boolean";
    FIELDINFO[13].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[13].getterMethod = "getAnswered";
    FIELDINFO[13].setterMethod = "setAnswered";
    FIELDINFO[13].checkMethod = "hasAnswered";
    FIELDINFO[14] = new FieldInfo();
    FIELDINFO[14].defaultValue = null;
    FIELDINFO[14].fieldJavaName = "Forwarded";
    FIELDINFO[14].fieldLocalName = "forwarded";
    FIELDINFO[14].fieldModel = 1;
    FIELDINFO[14].fieldUri = "";
    FIELDINFO[14].isSoapArray = false;
    FIELDINFO[14].maxOccurs = 1;
    FIELDINFO[14].minOccurs = 1;
    FIELDINFO[14].nillable = true;
    FIELDINFO[14].soapArrayDimensions = 0;
    FIELDINFO[14].soapArrayItemTypeJavaName = null;
    FIELDINFO[14].soapArrayItemTypeLocalName = null;
    FIELDINFO[14].soapArrayItemTypeUri = null;
    FIELDINFO[14].typeJavaName = "boolean";
    FIELDINFO[14].typeLocalName = "boolean";
    FIELDINFO[14].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[14].getterMethod = "getForwarded";
    FIELDINFO[14].setterMethod = "setForwarded";
    FIELDINFO[14].checkMethod = "hasForwarded";
  }

  /**
   * No default value; stays null until setMessageId is called.
   */
  private String _f_MessageId;

  /**
   * Stores the reference as given; none of the string setters trims or checks its value.
   */
  public void setMessageId(String _MessageId) {
    _f_MessageId = _MessageId;
  }

  public String getMessageId() {
    return _f_MessageId;
  }

  /**
   * Each message carries its own folder name here, separate from the folder value a GetMessages
   * request sends.
   */
  private String _f_Folder;

  public void setFolder(String _Folder) {
    _f_Folder = _Folder;
  }

  public String getFolder() {
    return _f_Folder;
  }

  /**
   * Holds a nested IciTextElement by reference, so changing that object after setProcessingStatus
   * also changes what getProcessingStatus returns.
   */
  private IciTextElement _f_ProcessingStatus;

  public void setProcessingStatus(IciTextElement _ProcessingStatus) {
    _f_ProcessingStatus = _ProcessingStatus;
  }

  public IciTextElement getProcessingStatus() {
    return _f_ProcessingStatus;
  }

  /**
   * Same binding as processingStatus; null until setMessageStatus is called.
   */
  private IciTextElement _f_MessageStatus;

  public void setMessageStatus(IciTextElement _MessageStatus) {
    _f_MessageStatus = _MessageStatus;
  }

  public IciTextElement getMessageStatus() {
    return _f_MessageStatus;
  }

  private int[] _f_CapabilityList;

  /**
   * Stores the caller's array reference as given.
   */
  public void setCapabilityList(int[] _CapabilityList) {
    _f_CapabilityList = _CapabilityList;
  }

  /**
   * Returns the stored array itself, so a caller that writes into it changes this bean's
   * capability list.
   */
  public int[] getCapabilityList() {
    return _f_CapabilityList;
  }

  /**
   * A single string, separate from the attachments array at index 9.
   */
  private String _f_AttachedData;

  public void setAttachedData(String _AttachedData) {
    _f_AttachedData = _AttachedData;
  }

  public String getAttachedData() {
    return _f_AttachedData;
  }

  private String _f_Originator;

  public void setOriginator(String _Originator) {
    _f_Originator = _Originator;
  }

  public String getOriginator() {
    return _f_Originator;
  }

  private String _f_Subject;

  public void setSubject(String _Subject) {
    _f_Subject = _Subject;
  }

  public String getSubject() {
    return _f_Subject;
  }

  private String _f_MessageText;

  public void setMessageText(String _MessageText) {
    _f_MessageText = _MessageText;
  }

  public String getMessageText() {
    return _f_MessageText;
  }

  /**
   * The array reference is shared with the caller in both directions: setAttachments keeps the
   * array it is passed, and getAttachments returns that same object.
   */
  private String[] _f_Attachments;

  public void setAttachments(String[] _Attachments) {
    _f_Attachments = _Attachments;
  }

  public String[] getAttachments() {
    return _f_Attachments;
  }

  /**
   * Primitive, so a nil element leaves the Java default.
   */
  private boolean _f_Notification;

  public void setNotification(boolean _Notification) {
    _f_Notification = _Notification;
  }

  /**
   * Returns false both when no value was set and when false was set, as the primitive has no unset
   * state.
   */
  public boolean getNotification() {
    return _f_Notification;
  }

  /**
   * Null until setOriginalMessageId is called.
   */
  private String _f_OriginalMessageId;

  public void setOriginalMessageId(String _OriginalMessageId) {
    _f_OriginalMessageId = _OriginalMessageId;
  }

  public String getOriginalMessageId() {
    return _f_OriginalMessageId;
  }

  /**
   * Like the other flags, defaults to false until its setter runs.
   */
  private boolean _f_Read;

  /**
   * Only stores the flag; no code ties read, answered and forwarded together, so any combination
   * can be set.
   */
  public void setRead(boolean _Read) {
    _f_Read = _Read;
  }

  public boolean getRead() {
    return _f_Read;
  }

  private boolean _f_Answered;

  public void setAnswered(boolean _Answered) {
    _f_Answered = _Answered;
  }

  public boolean getAnswered() {
    return _f_Answered;
  }

  private boolean _f_Forwarded;

  public void setForwarded(boolean _Forwarded) {
    _f_Forwarded = _Forwarded;
  }

  public boolean getForwarded() {
    return _f_Forwarded;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    initAttribs();
  }

  /**
   * Static, so the merge in _getFields runs once for the class, not once per IciMessage.
   */
  static private boolean init = false;
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      // Fetches the parent's field table first, because the merge takes it as its first argument.
      FieldInfo[] superFields = super._getFields();
      // On the first call FIELDINFO is replaced by its merge with the superclass fields; later
      // calls return that merged array.
      FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
      // Set only after the merge returns, so if _insertFieldInfo throws, the next call attempts
      // the merge again.
      init = true;
    }
    return FIELDINFO;
  }

  /**
   * Returns the same constant 3 for every instance, as the other generated types shown do; the
   * field entries use fieldModel 1.
   */
  public int _getModelType() {
    return 3;
  }

  /**
   * Adds the length of FIELDINFO to the parent's count; before the first _getFields call that is
   * 15 plus the parent's count.
   */
  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  /**
   * Hands out the shared static array, which is empty for this type.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0, because no code path puts anything in the attribute array.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
