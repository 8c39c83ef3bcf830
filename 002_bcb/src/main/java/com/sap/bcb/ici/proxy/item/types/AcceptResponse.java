/*
 * Holds the result of IciItemViDocument.accept: one optional response element of type Response,
 * plus a flag recording whether it was set. Static FieldInfo and AttributeInfo arrays are built
 * once in the static block. They describe that element by local name, schema type, occurrence
 * limits, and the names of its getter, setter and check methods. _getFields later merges this
 * class's entry with the superclass's fields a single time.
 */
package com.sap.bcb.ici.proxy.item.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class AcceptResponse extends GeneratedComplexType {
	private static AttributeInfo[] ATTRIBUTEINFO;
	private static FieldInfo[] FIELDINFO;


	public String _d_originalUri() {
		return "urn:IciItemInterface";
	}
	public String _d_originalLocalName(){
		return "";
	}

	/**
	 * This type has no XML attributes: the array is empty, so _getNumberOfAttributes returns 0.
	 */
	private static synchronized void initAttribs() {
		if (ATTRIBUTEINFO == null) {
			//setup attribute metadata for this complex type ...
			AttributeInfo[] attrInfo = new AttributeInfo[0];

			ATTRIBUTEINFO = attrInfo;
		}
	}


	/**
	 * One entry: element response, optional (minOccurs 0, maxOccurs 1) and not nillable. Its type
	 * is anonymous, so it is identified by its XPath inside the WSDL rather than by a name.
	 */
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
			fields[0].minOccurs =  0;
			fields[0].nillable = false;
			fields[0].soapArrayDimensions =  0;
			fields[0].soapArrayItemTypeJavaName =  null;
			fields[0].soapArrayItemTypeLocalName =  null;
			fields[0].soapArrayItemTypeUri =  null;
			fields[0].typeJavaName = "com.sap.bcb.ici.proxy.item.types.Response";
			fields[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[4]/xs:complexType/xs:sequence/xs:element/xs:complexType";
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
	 * Presence is tracked apart from the value, so setResponse(null) still makes hasResponse
	 * return true.
	 */
	private Response _f_Response;
	private boolean _f_hasResponse;

	public void setResponse(Response _Response) {
		_f_Response = _Response;
		_f_hasResponse = true;
	}

	public Response getResponse() {
		return _f_Response;
	}

	public boolean hasResponse() {
		return _f_hasResponse;
	}

	/**
	 * Only drops the presence flag; the stored Response stays, and getResponse still returns it.
	 */
	public void clearResponse() {
		_f_hasResponse = false;
	}


	static {
		initFields();
		initAttribs();
	}

	private static boolean init = false;
	/**
	 * On the first call, the superclass's fields are merged with this class's entry and the result
	 * replaces FIELDINFO. Because init is static, later calls on any instance return that merged
	 * array.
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
