/*
 * Holds one ici.Item value: an itemId string, two IciTextElement values for status and
 * processingStatus, and an int array of capabilities. Four FieldInfo entries, built at class load,
 * tie each Java property to its XML element and schema type. The status entries name
 * IciTextElement by both its Java name and its schema name ici.TextElement, and capabilityList
 * maps int[] to ArrayOfint. On first use, _getFields replaces FIELDINFO once with the array from
 * GeneratedComplexType._insertFieldInfo, and the accessor pairs below must keep the names the
 * table lists.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.Item in urn:IciItemInterface: one item of a container with its status and
 * capabilities. Elements "itemId", "status", "processingStatus" and "capabilityList".
 */
public class IciItem extends GeneratedComplexType {

  public String _d_originalUri() {
    return "urn:IciItemInterface";
  }

  /**
   * Unlike the operation wrappers in this package, this type has a schema name of its own, in the
   * same way that IciTextElement returns ici.TextElement.
   */
  public String _d_originalLocalName() {
    return "ici.Item";
  }

  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * No attributes: the array stays empty, and repeat calls return early.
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
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "ItemId";
    FIELDINFO[0].fieldLocalName = "itemId";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one itemId element, though nillable lets it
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
    FIELDINFO[0].getterMethod = "getItemId";
    FIELDINFO[0].setterMethod = "setItemId";
    FIELDINFO[0].checkMethod = "hasItemId";
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "Status";
    FIELDINFO[1].fieldLocalName = "status";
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
    // misbinds the status element.
    FIELDINFO[1].typeJavaName = "com.sap.bcb.ici.proxy.item.types.IciTextElement";
    FIELDINFO[1].typeLocalName = "ici.TextElement";
    FIELDINFO[1].typeUri = "urn:IciItemInterface";
    FIELDINFO[1].getterMethod = "getStatus";
    FIELDINFO[1].setterMethod = "setStatus";
    FIELDINFO[1].checkMethod = "hasStatus";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    // processingStatus uses the same required, nillable settings and the same IciTextElement
    // binding as status, so both text elements share one Java class.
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
    FIELDINFO[2].typeJavaName = "com.sap.bcb.ici.proxy.item.types.IciTextElement";
    FIELDINFO[2].typeLocalName = "ici.TextElement";
    FIELDINFO[2].typeUri = "urn:IciItemInterface";
    FIELDINFO[2].getterMethod = "getProcessingStatus";
    FIELDINFO[2].setterMethod = "setProcessingStatus";
    FIELDINFO[2].checkMethod = "hasProcessingStatus";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "CapabilityList";
    FIELDINFO[3].fieldLocalName = "capabilityList";
    FIELDINFO[3].fieldModel = 1;
    FIELDINFO[3].fieldUri = "";
    // A named wrapper type (ArrayOfint), not a SOAP-encoded array, so the soapArray entries stay
    // unset.
    FIELDINFO[3].isSoapArray = false;
    FIELDINFO[3].maxOccurs = 1;
    FIELDINFO[3].minOccurs = 1;
    FIELDINFO[3].nillable = true;
    FIELDINFO[3].soapArrayDimensions = 0;
    FIELDINFO[3].soapArrayItemTypeJavaName = null;
    FIELDINFO[3].soapArrayItemTypeLocalName = null;
    FIELDINFO[3].soapArrayItemTypeUri = null;
    // int[] pairs with ArrayOfint in urn:java/lang; setCapabilityList and getCapabilityList take
    // and return int[] to match this entry.
    FIELDINFO[3].typeJavaName = "int[]";
    FIELDINFO[3].typeLocalName = "ArrayOfint";
    FIELDINFO[3].typeUri = "urn:java/lang";
    FIELDINFO[3].getterMethod = "getCapabilityList";
    FIELDINFO[3].setterMethod = "setCapabilityList";
    FIELDINFO[3].checkMethod = "hasCapabilityList";
  }

  /**
   * No default value; stays null until setItemId is called.
   */
  private String _f_ItemId;

  public void setItemId(String _ItemId) {
    _f_ItemId = _ItemId;
  }

  public String getItemId() {
    return _f_ItemId;
  }

  /**
   * Stores the whole IciTextElement object, which carries its own id and description; null until
   * setStatus is called.
   */
  private IciTextElement _f_Status;

  public void setStatus(IciTextElement _Status) {
    _f_Status = _Status;
  }

  public IciTextElement getStatus() {
    return _f_Status;
  }

  /**
   * Same type as _f_Status but a separate reference, so the two status values can differ.
   */
  private IciTextElement _f_ProcessingStatus;

  public void setProcessingStatus(IciTextElement _ProcessingStatus) {
    _f_ProcessingStatus = _ProcessingStatus;
  }

  public IciTextElement getProcessingStatus() {
    return _f_ProcessingStatus;
  }

  /**
   * Holds the array reference passed in, so later changes the caller makes to that array show up
   * here too; null until set.
   */
  private int[] _f_CapabilityList;

  public void setCapabilityList(int[] _CapabilityList) {
    _f_CapabilityList = _CapabilityList;
  }

  public int[] getCapabilityList() {
    return _f_CapabilityList;
  }

  static {
    // Runs at class load, so all four FieldInfo entries exist before any instance method reads
    // them.
    initFields();
    initAttribs();
  }

  static private boolean init = false;
  /**
   * The first call merges in the superclass entries via super._getFields; the static flag then
   * makes later calls return the stored array.
   */
  public synchronized FieldInfo[] _getFields() {
    if (!init) {
      FieldInfo[] superFields = super._getFields();
      FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
      init = true;
    }
    return FIELDINFO;
  }

  public int _getModelType() {
    return 3;
  }

  public int _getNumberOfFields() {
    // With the four entries from initFields, the result is 4 plus the superclass count.
    return FIELDINFO.length + super._getNumberOfFields();
  }

  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
