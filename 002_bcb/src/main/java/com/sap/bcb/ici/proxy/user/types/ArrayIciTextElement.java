/*
 * Maps a repeated, nillable "item" element, each an IciTextElement, to a Java array for the
 * GeneratedComplexType base. Static initialization builds the descriptor tables once. The first
 * _getFields call merges the parent's field descriptors into the local table through
 * _insertFieldInfo and caches the merged array behind the static init flag. The getter and setter
 * named in the descriptor are the getItem and setItem pair declared below.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;

public class ArrayIciTextElement extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
			return "urn:com.sap.bcb.common";
    }

    public String _d_originalLocalName() {
			return "array_ici.TextElement";
    }

    /**
     * Only ever set to a zero-length array, so this type reports no XML attributes and
     * _getNumberOfAttributes yields 0.
     */
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[0];
    }

    private static FieldInfo[] FIELDINFO;
    private static synchronized void initFields() {
        // The null guard makes the call idempotent, and synchronized keeps two callers from both
        // building the table.
        if (FIELDINFO != null) return;
        FIELDINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[1];
        FIELDINFO[0] = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Item";
        FIELDINFO[0].fieldLocalName = "item";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // Zero to Integer.MAX_VALUE occurrences means the element may be absent or repeated
        // freely, and nillable allows nil items inside the sequence.
        FIELDINFO[0].maxOccurs = Integer.MAX_VALUE;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciTextElement";
        FIELDINFO[0].typeLocalName = "ici.TextElement";
        FIELDINFO[0].typeUri = "urn:IciUserInterface";
        FIELDINFO[0].getterMethod = "getItem";
        FIELDINFO[0].setterMethod = "setItem";
        FIELDINFO[0].checkMethod = "hasItem";
    }

    public int _getModelType() {
        return 3;
    }

    /**
     * Initialised to an empty array, so callers get length 0 rather than null before setItem.
     * setItem stores the given reference as is, and a null argument makes getItem return null.
     */
    private IciTextElement[] _f_Item = new IciTextElement[0];
		public  void setItem(IciTextElement[] _Item){_f_Item = _Item;};
		public  IciTextElement[] getItem(){return _f_Item;};

      /**
       * Shared by all instances, so after the first _getFields call every instance gets the cached
       * merged table.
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
        // Sums the local table length and the parent's count. For example, 1 plus a parent count
        // of 2 gives 3.
        return FIELDINFO.length + super._getNumberOfFields();
      }

      public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
      }

     public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
     }
}
