/*
 * Maps a repeated, nillable "item" element of XML Schema string type to a String array for the
 * GeneratedComplexType base, under the "urn:java/lang" namespace. Static initialization fills the
 * one-entry field table and the empty attribute table. The first _getFields call folds the
 * parent's descriptors in through _insertFieldInfo, and later calls return the cached array.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;

public class ArrayOfString extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
			return "urn:java/lang";
    }

    public String _d_originalLocalName() {
			return "ArrayOfString";
    }

    /**
     * Set only to a zero-length array, so _getAttributes is empty and _getNumberOfAttributes
     * returns 0.
     */
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[0];
    }

    private static FieldInfo[] FIELDINFO;
    private static synchronized void initFields() {
        // Returns early once the table exists, so a second call keeps the table built by the
        // first.
        if (FIELDINFO != null) return;
        FIELDINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[1];
        FIELDINFO[0] = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // Unbounded maxOccurs with minOccurs 0 lets the string element repeat any number of times
        // or be missing, and nillable lets an entry be nil.
        FIELDINFO[0].maxOccurs = Integer.MAX_VALUE;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }

    public int _getModelType() {
        return 3;
    }

    /**
     * Defaults to an empty array, so getItem never returns null unless setItem was given null.
     * setItem keeps the caller's array itself rather than a copy.
     */
    private String[] _f_Item = new String[0];
		public  void setItem(String[] _Item){_f_Item = _Item;};
		public  String[] getItem(){return _f_Item;};

      /**
       * Static flag, so the parent merge runs at most once for the whole class.
       */
      private static boolean init = false;
      static {initFields(); initAttribs(); };
      // merges the parent's field descriptions into FIELDINFO on first call
      public synchronized com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] _getFields() {
        if (init) return FIELDINFO;
        com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo fi[] = super._getFields();
        FIELDINFO = (com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[])com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType._insertFieldInfo(fi, FIELDINFO);
        init = true;
        return FIELDINFO;
      }

      public int _getNumberOfFields() {
        // Local length plus the parent's count. For example, 1 + 0 = 1 when the parent reports no
        // fields.
        return FIELDINFO.length + super._getNumberOfFields();
      }

      public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
      }

     public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
     }
}
