/*
 * Maps a repeated, nillable "item" element, each an IciAddress, to a Java array for the
 * GeneratedComplexType base. Static initialization builds the field and attribute descriptor
 * tables once. The first _getFields call combines the field table with the parent's descriptors
 * through _insertFieldInfo and caches the result for later calls. The descriptor names getItem and
 * setItem as the accessors for the array.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;

public class ArrayIciAddress extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
			return "urn:com.sap.bcb.common";
    }

    public String _d_originalLocalName() {
			return "array_ici.Address";
    }

    /**
     * Always a zero-length array, because initAttribs is its only writer, so _getAttributes
     * returns an empty table and _getNumberOfAttributes returns 0.
     */
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static synchronized void initAttribs() {
        // Repeated calls return here, so only the first call allocates the table.
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[0];
    }

    private static FieldInfo[] FIELDINFO;
    private static synchronized void initFields() {
        if (FIELDINFO != null) return;
        FIELDINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[1];
        FIELDINFO[0] = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // With minOccurs 0 and maxOccurs Integer.MAX_VALUE, the element may appear any number of
        // times, including none, and nillable lets each one be nil.
        FIELDINFO[0].maxOccurs = Integer.MAX_VALUE;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciAddress";
        FIELDINFO[0].typeLocalName = "ici.Address";
        FIELDINFO[0].typeUri = "urn:IciUserInterface";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }

    public int _getModelType() {
        return 3;
    }

    /**
     * Starts as an empty array, not null, so getItem returns a zero-length array until setItem is
     * called. setItem keeps the caller's array reference, so the caller's later changes show
     * through, and passing null makes getItem return null.
     */
    private IciAddress[] _f_Item = new IciAddress[0];
		public  void setItem(IciAddress[] _Item){_f_Item = _Item;};
		public  IciAddress[] getItem(){return _f_Item;};

      /**
       * Static, so the merge in _getFields happens once for the class and not once per instance.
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
        // Adds the local table length to the parent's count. For example, one local descriptor and
        // a parent reporting 0 gives 1.
        return FIELDINFO.length + super._getNumberOfFields();
      }

      public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
      }

     public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
     }
}
