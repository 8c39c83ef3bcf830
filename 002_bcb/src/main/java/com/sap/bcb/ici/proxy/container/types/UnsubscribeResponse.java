/*
 * Models the reply to an unsubscribe call as one optional element named response, whose content is
 * a ResponseInner. initFields builds the single FIELDINFO entry that the encoding layer reads to
 * find the element name, type and accessor names. The fields _f_Response and _f_hasResponse hold
 * the value and whether it was set. Renaming getResponse, setResponse or hasResponse would break
 * the names recorded in that entry.
 */
package com.sap.bcb.ici.proxy.container.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class UnsubscribeResponse extends GeneratedComplexType {

	public String _d_originalUri() {
		return "urn:IciContainerInterface";
	}

	public String _d_originalLocalName() {
		return "";
	}

	private static AttributeInfo[] ATTRIBUTEINFO;
	private static FieldInfo[] FIELDINFO;

	private static synchronized void initAttribs() {
		if (ATTRIBUTEINFO != null)
			return;
		ATTRIBUTEINFO = new AttributeInfo[0];	
	}

	private static synchronized void initFields() {
		if (FIELDINFO != null)
			return;
		FIELDINFO = new FieldInfo[1];	

		FIELDINFO[0] = new FieldInfo();
		FIELDINFO[0].defaultValue = null;
		FIELDINFO[0].fieldJavaName = "Response";
		FIELDINFO[0].fieldLocalName = "response";
		FIELDINFO[0].fieldModel = 1;
		FIELDINFO[0].fieldUri = "";
		FIELDINFO[0].isSoapArray = false;
		FIELDINFO[0].maxOccurs = 1;
		// minOccurs 0 means the element may be absent, and maxOccurs 1 allows at most one.
		// nillable false means no nil form is declared for it.
		FIELDINFO[0].minOccurs = 0;
		FIELDINFO[0].nillable = false;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.container.types.ResponseInner";
		// typeLocalName is an XPath to the anonymous complex type nested inside the seventh
		// xs:element of the schema. The Subscribe type points at the fourth instead.
		FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema/xs:element[7]/xs:complexType/xs:sequence/xs:element/xs:complexType";
		FIELDINFO[0].typeUri = "urn:IciContainerInterface";
		FIELDINFO[0].getterMethod = "getResponse";
		FIELDINFO[0].setterMethod = "setResponse";
		FIELDINFO[0].checkMethod = "hasResponse";
	}

	public int _getModelType() {
		return 3;
	}

	static {initFields();initAttribs();}


	private ResponseInner _f_Response;
	/**
	 * Starts false, so a fresh instance reports no response until setResponse is called, even with
	 * null.
	 */
	private boolean _f_hasResponse = false;

	public void setResponse(ResponseInner _Response) {
		this._f_Response = _Response;
		_f_hasResponse = true;
	}

	public ResponseInner getResponse() {
		return _f_Response;
	}

	public boolean hasResponse() {
		return _f_hasResponse;
	}

	/**
	 * Leaves _f_Response untouched. A later getResponse returns the old object while hasResponse
	 * is false.
	 */
	public void clearResponse() {
		this._f_hasResponse = false;
	}

	public UnsubscribeResponse() {	}

	private static boolean init = false;
	public synchronized FieldInfo[] _getFields() {	
		if(!init) {
			FieldInfo[] superFields = super._getFields();
			FIELDINFO = GeneratedComplexType._insertFieldInfo(superFields, FIELDINFO);
			init = true;
		}
		return FIELDINFO;
	}

	public int _getNumberOfFields() {
		return FIELDINFO.length + super._getNumberOfFields();
	}

	public AttributeInfo[] _getAttributes() {
		return ATTRIBUTEINFO;
	}

	public int _getNumberOfAttributes() {
		return ATTRIBUTEINFO.length;
	}

	

}
