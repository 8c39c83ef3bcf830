/*
 * Request wrapper for IciItemViDocument.deleteAttachedData, carrying one string element, itemId,
 * that names the item whose attached data the call targets. Static metadata describes that element
 * and no attributes. It is built once in the static block and merged with the superclass's fields
 * on the first _getFields call.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class DeleteAttachedData extends GeneratedComplexType {
	private static AttributeInfo[] ATTRIBUTEINFO;
	private static FieldInfo[] FIELDINFO;


	public String _d_originalUri() {
		return "urn:IciItemInterface";
	}
	public String _d_originalLocalName(){
		return "";
	}

	private static synchronized void initAttribs() {
		if (ATTRIBUTEINFO == null) {
			//setup attribute metadata for this complex type ...
			AttributeInfo[] attrInfo = new AttributeInfo[0];

			ATTRIBUTEINFO = attrInfo;
		}
	}


	private static synchronized void initFields() {
		if (FIELDINFO == null) {
			//setup field metadata for this complex type ...
			FieldInfo[] fields = new FieldInfo[1];
			fields[0] = new FieldInfo();
			fields[0].defaultValue = null;
			fields[0].fieldJavaName = "ItemId";
			fields[0].fieldLocalName = "itemId";
			fields[0].fieldModel = 1;
			fields[0].fieldUri = "";
			fields[0].isSoapArray = false;
			fields[0].maxOccurs =  1;
			// The element is required (minOccurs 1, maxOccurs 1) but nillable, so it must be
			// present while its value may be nil; its type is the XML Schema string.
			fields[0].minOccurs =  1;
			fields[0].nillable = true;
			fields[0].soapArrayDimensions =  0;
			fields[0].soapArrayItemTypeJavaName =  null;
			fields[0].soapArrayItemTypeLocalName =  null;
			fields[0].soapArrayItemTypeUri =  null;
			fields[0].typeJavaName = "java.lang.String";
			fields[0].typeLocalName = "string";
			fields[0].typeUri = "http://www.w3.org/2001/XMLSchema";
			fields[0].getterMethod = "getItemId";
			fields[0].setterMethod = "setItemId";
			fields[0].checkMethod = "hasItemId";

			FIELDINFO = fields;
		}
	}

	public int _getModelType() {
		return 3;
	}
	/**
	 * Stays null until setItemId is called; no presence flag is kept, unlike the optional response
	 * wrappers.
	 */
	private String _f_ItemId;

	public void setItemId(String _ItemId) {
		_f_ItemId = _ItemId;
	}

	public String getItemId() {
		return _f_ItemId;
	}



	static {
		initFields();
		initAttribs();
	}

	private static boolean init = false;
	/**
	 * On the first call, the superclass's fields are merged with the itemId entry; the static init
	 * flag makes every later call, on any instance, return the cached result.
	 */
	public synchronized FieldInfo[] _getFields() {
		if (!init){
			FieldInfo[] superFields = super._getFields();
			FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
			init = true;
		}
		return FIELDINFO;
	}

	/**
	 * Adds the length FIELDINFO has at call time to the superclass's own count.
	 */
	public int _getNumberOfFields() {
		return FIELDINFO.length + super._getNumberOfFields();
	}

	public AttributeInfo[] _getAttributes(){
		return ATTRIBUTEINFO;
	}

	public int _getNumberOfAttributes() {
		return ATTRIBUTEINFO.length;
	}
}
