/*
 * Holds the four values of a product-information element as a mutable bean and describes them to
 * the GeneratedComplexType base through static metadata. At class load the static block builds
 * FIELDINFO and an empty ATTRIBUTEINFO. FIELDINFO has one FieldInfo per element, giving its XML
 * name, its schema type and the getter and setter to call by name. The first _getFields call folds
 * the superclass entries into FIELDINFO and sets the shared init flag, so later calls on any
 * instance return that same merged array. The getters and setters only read and write private
 * fields, with no checks or copying.
 */
package com.sap.bcb.ici.proxy.system.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

/**
 * Data type ici.ProductInformation in urn:IciSystemInterface: the version and product data
 * exchanged at logon. Elements "iciVersion", "productName", "productVersion" and
 * "iciMessageGroups".
 */
public class IciProductInformation extends GeneratedComplexType {

  /**
   * Together with _d_originalLocalName, gives the namespace and name of the schema type this bean
   * stands for. Both strings are constants.
   */
  public String _d_originalUri() {
    return "urn:IciSystemInterface";
  }

  public String _d_originalLocalName() {
    return "ici.ProductInformation";
  }

  /**
   * Shared by all instances. It is left as an empty array rather than null, so _getAttributes and
   * _getNumberOfAttributes work without null checks.
   */
  static private AttributeInfo[] ATTRIBUTEINFO;

  /**
   * Synchronized on the class, so a concurrent second call waits and then returns at the null
   * check instead of rebuilding the array.
   */
  static synchronized private void initAttribs() {
    if (ATTRIBUTEINFO != null)
      return;
    ATTRIBUTEINFO = new AttributeInfo[0];
  }

  /**
   * Static and shared. It holds this class's four entries until the first _getFields call swaps in
   * the merged array.
   */
  static private FieldInfo[] FIELDINFO;

  static synchronized private void initFields() {
    if (FIELDINFO != null)
      return;
    // One entry per element, in wire order; the accessor names are strings and must match the
    // methods below.
    FIELDINFO = new FieldInfo[4];
    FIELDINFO[0] = new FieldInfo();
    FIELDINFO[0].defaultValue = null;
    FIELDINFO[0].fieldJavaName = "IciVersion";
    FIELDINFO[0].fieldLocalName = "iciVersion";
    FIELDINFO[0].fieldModel = 1;
    FIELDINFO[0].fieldUri = "";
    FIELDINFO[0].isSoapArray = false;
    // minOccurs and maxOccurs of 1 require exactly one iciVersion element, though nillable lets it
    // carry a nil value.
    FIELDINFO[0].maxOccurs = 1;
    FIELDINFO[0].minOccurs = 1;
    FIELDINFO[0].nillable = true;
    FIELDINFO[0].soapArrayDimensions = 0;
    FIELDINFO[0].soapArrayItemTypeJavaName = null;
    FIELDINFO[0].soapArrayItemTypeLocalName = null;
    FIELDINFO[0].soapArrayItemTypeUri = null;
    // Binds the element to the built-in XML Schema string type, held in Java as a String.
    FIELDINFO[0].typeJavaName = "java.lang.String";
    FIELDINFO[0].typeLocalName = "string";
    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
    FIELDINFO[0].getterMethod = "getIciVersion";
    FIELDINFO[0].setterMethod = "setIciVersion";
    FIELDINFO[0].checkMethod = "hasIciVersion";
    FIELDINFO[1] = new FieldInfo();
    FIELDINFO[1].defaultValue = null;
    FIELDINFO[1].fieldJavaName = "ProductName";
    FIELDINFO[1].fieldLocalName = "productName";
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
    FIELDINFO[1].getterMethod = "getProductName";
    FIELDINFO[1].setterMethod = "setProductName";
    FIELDINFO[1].checkMethod = "hasProductName";
    FIELDINFO[2] = new FieldInfo();
    FIELDINFO[2].defaultValue = null;
    FIELDINFO[2].fieldJavaName = "ProductVersion";
    FIELDINFO[2].fieldLocalName = "productVersion";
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
    FIELDINFO[2].getterMethod = "getProductVersion";
    FIELDINFO[2].setterMethod = "setProductVersion";
    FIELDINFO[2].checkMethod = "hasProductVersion";
    FIELDINFO[3] = new FieldInfo();
    FIELDINFO[3].defaultValue = null;
    FIELDINFO[3].fieldJavaName = "IciMessageGroups";
    FIELDINFO[3].fieldLocalName = "iciMessageGroups";
    FIELDINFO[3].fieldModel = 1;
    FIELDINFO[3].fieldUri = "";
    // A named wrapper type (ArrayOfString), not a SOAP-encoded array, so the soapArray entries stay
    // unset.
    FIELDINFO[3].isSoapArray = false;
    FIELDINFO[3].maxOccurs = 1;
    FIELDINFO[3].minOccurs = 1;
    FIELDINFO[3].nillable = true;
    FIELDINFO[3].soapArrayDimensions = 0;
    FIELDINFO[3].soapArrayItemTypeJavaName = null;
    FIELDINFO[3].soapArrayItemTypeLocalName = null;
    FIELDINFO[3].soapArrayItemTypeUri = null;
    // The Java side is a plain String array, while the schema side is the ArrayOfString type in
    // its own urn:java/lang namespace, not the bean's urn:IciSystemInterface.
    FIELDINFO[3].typeJavaName = "java.lang.String[]";
    FIELDINFO[3].typeLocalName = "ArrayOfString";
    FIELDINFO[3].typeUri = "urn:java/lang";
    FIELDINFO[3].getterMethod = "getIciMessageGroups";
    FIELDINFO[3].setterMethod = "setIciMessageGroups";
    FIELDINFO[3].checkMethod = "hasIciMessageGroups";
  }

  /**
   * No default value; stays null until setIciVersion is called.
   */
  private String _f_IciVersion;

  /**
   * Takes any value, null included; nothing is trimmed or validated.
   */
  public void setIciVersion(String _IciVersion) {
    _f_IciVersion = _IciVersion;
  }

  public String getIciVersion() {
    return _f_IciVersion;
  }

  private String _f_ProductName;

  public void setProductName(String _ProductName) {
    _f_ProductName = _ProductName;
  }

  public String getProductName() {
    return _f_ProductName;
  }

  private String _f_ProductVersion;

  public void setProductVersion(String _ProductVersion) {
    _f_ProductVersion = _ProductVersion;
  }

  public String getProductVersion() {
    return _f_ProductVersion;
  }

  /**
   * Null until setIciMessageGroups is called; null and a zero-length array stay distinct values.
   */
  private String[] _f_IciMessageGroups;

  /**
   * Stores the caller's array reference as given.
   */
  public void setIciMessageGroups(String[] _IciMessageGroups) {
    _f_IciMessageGroups = _IciMessageGroups;
  }

  /**
   * Returns the stored array itself, so writes into its slots change this bean's value too.
   */
  public String[] getIciMessageGroups() {
    return _f_IciMessageGroups;
  }

  static {
    // Runs once at class load, so the null checks inside the init methods only guard repeat calls.
    initFields();
    initAttribs();
  }

  /**
   * Static, so it is shared by every instance: once any instance has merged, no instance merges
   * again.
   */
  static private boolean init = false;
  /**
   * Returns the merged field list. The merge must happen only once because it replaces FIELDINFO,
   * and merging again would feed the already merged array back in.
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
   * Fixed code 3, returned unchanged by every bean type in these files.
   */
  public int _getModelType() {
    return 3;
  }

  public int _getNumberOfFields() {
    return FIELDINFO.length + super._getNumberOfFields();
  }

  /**
   * Returns the shared static array itself, not a copy.
   */
  public AttributeInfo[] _getAttributes() {
    return ATTRIBUTEINFO;
  }

  /**
   * Always 0 here, since initAttribs allocates a zero-length array and nothing else assigns
   * ATTRIBUTEINFO.
   */
  public int _getNumberOfAttributes() {
    return  ATTRIBUTEINFO.length;
  }

}
