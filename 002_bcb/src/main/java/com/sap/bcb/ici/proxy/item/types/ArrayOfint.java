/*
 * Holds a list of int values in one array property, item, using boxed Integer objects. Static
 * metadata describes the item element as repeating without bound and nillable, and the type has no
 * attributes. _getFields merges that entry with the superclass's fields once and caches the result
 * in FIELDINFO.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfint extends GeneratedComplexType {
	private static AttributeInfo[] ATTRIBUTEINFO;
	private static FieldInfo[] FIELDINFO;


	public String _d_originalUri() {
		return "urn:java/lang";
	}
	public String _d_originalLocalName(){
		return "ArrayOfint";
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
			fields[0].fieldJavaName = "Item";
			fields[0].fieldLocalName = "item";
			fields[0].fieldModel = 1;
			fields[0].fieldUri = "";
			fields[0].isSoapArray = false;
			// Integer.MAX_VALUE serves as an unbounded maximum, so zero or more item elements map
			// onto the array. Because the element is nillable, an entry may be null, which the
			// boxed Integer element type can hold.
			fields[0].maxOccurs =  Integer.MAX_VALUE;
			fields[0].minOccurs =  0;
			fields[0].nillable = true;
			fields[0].soapArrayDimensions =  0;
			fields[0].soapArrayItemTypeJavaName =  null;
			fields[0].soapArrayItemTypeLocalName =  null;
			fields[0].soapArrayItemTypeUri =  null;
			fields[0].typeJavaName = "java.lang.Integer";
			fields[0].typeLocalName = "int";
			fields[0].typeUri = "http://www.w3.org/2001/XMLSchema";
			fields[0].getterMethod = "getItem";
			fields[0].setterMethod = "setItem";
			fields[0].checkMethod = "hasItem";

			FIELDINFO = fields;
		}
	}

	public int _getModelType() {
		return 3;
	}
	private Integer[] _f_Item;

	public void setItem(Integer[] _Item) {
		_f_Item = _Item;
	}

	public Integer[] getItem() {
		return _f_Item;
	}



	/**
	 * The array starts empty rather than null, so getItem on a new instance returns a zero-length
	 * array; setItem(null) still stores null.
	 */
	public ArrayOfint() {
		_f_Item = new Integer[0];
	}
	static {
		initFields();
		initAttribs();
	}

	private static boolean init = false;
	/**
	 * Merges the superclass's fields with the item entry on the first call only; the static init
	 * flag makes every later call return the cached merged array.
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
