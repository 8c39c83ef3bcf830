/*
 * Holds the result of IciItemViDocument.create: one required response element of the named schema
 * type ici.Item, mapped to IciItem. Unlike the Accept and DeleteAttachedData response wrappers, it
 * keeps no presence flag, so the reference alone is the state. Its static metadata is built once
 * and merged with the superclass's fields on the first _getFields call.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class CreateResponse extends GeneratedComplexType {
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
			fields[0].fieldJavaName = "Response";
			fields[0].fieldLocalName = "response";
			fields[0].fieldModel = 1;
			fields[0].fieldUri = "";
			fields[0].isSoapArray = false;
			fields[0].maxOccurs =  1;
			// minOccurs 1 together with nillable true means the element must appear but may be
			// marked nil.
			fields[0].minOccurs =  1;
			fields[0].nillable = true;
			fields[0].soapArrayDimensions =  0;
			fields[0].soapArrayItemTypeJavaName =  null;
			fields[0].soapArrayItemTypeLocalName =  null;
			fields[0].soapArrayItemTypeUri =  null;
			fields[0].typeJavaName = "com.sap.bcb.ici.proxy.item.types.IciItem";
			fields[0].typeLocalName = "ici.Item";
			fields[0].typeUri = "urn:IciItemInterface";
			fields[0].getterMethod = "getResponse";
			fields[0].setterMethod = "setResponse";
			fields[0].checkMethod = "hasResponse";

			FIELDINFO = fields;
		}
	}

	public int _getModelType() {
		return 3;
	}
	/**
	 * Stays null until setResponse is called; there is no has or clear method, only this
	 * reference.
	 */
	private IciItem _f_Response;

	public void setResponse(IciItem _Response) {
		_f_Response = _Response;
	}

	public IciItem getResponse() {
		return _f_Response;
	}



	static {
		initFields();
		initAttribs();
	}

	private static boolean init = false;
	/**
	 * On the first call, the superclass's fields are merged with the response entry; the static
	 * init flag then makes all later calls return that cached array.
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
