/*
 * Wraps the reply to a subscription-ended call, which is a single optional ResponseInner7 element,
 * for the GeneratedComplexType encoding layer. Its static metadata tables are built once at class
 * load. Each instance keeps a presence flag next to the value, so an element that was left out can
 * be told apart from one that was set.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class SubscriptionEndedResponse extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
	private static AttributeInfo[] ATTRIBUTEINFO;
	public String _d_originalUri() {
		return "urn:IciEventInterface";
	}
	public String _d_originalLocalName() {
		return "";
	}
	private static synchronized void initAttribs() {
		if (ATTRIBUTEINFO != null) return;
		ATTRIBUTEINFO = new AttributeInfo[0];
	}
	private static FieldInfo[] FIELDINFO;
	private static synchronized void initFields() {
		if (FIELDINFO != null) return;
		FIELDINFO = new FieldInfo[1];
		FIELDINFO[0] = new FieldInfo();
		FIELDINFO[0].defaultValue = null;
		FIELDINFO[0].fieldJavaName = "Response";
		FIELDINFO[0].fieldLocalName = "response";
		FIELDINFO[0].fieldModel = 1;
		FIELDINFO[0].fieldUri = "";
		FIELDINFO[0].isSoapArray = false;
		FIELDINFO[0].maxOccurs = 1;
		// minOccurs 0 with nillable false means the element may be omitted but is never written as
		// nil, which is why presence is tracked separately in _f_hasResponse.
		FIELDINFO[0].minOccurs = 0;
		FIELDINFO[0].nillable = false;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.event.types.ResponseInner7";
		// The schema type is anonymous, so its local name is a path to its definition inside the
		// WSDL types section rather than a type name.
		FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[19]/xs:complexType/xs:sequence/xs:element/xs:complexType";
		FIELDINFO[0].typeUri = "urn:IciEventInterface";
		FIELDINFO[0].getterMethod = "getResponse";
		FIELDINFO[0].setterMethod = "setResponse";
		FIELDINFO[0].checkMethod = "hasResponse";
	}
	private com.sap.bcb.ici.proxy.event.types.ResponseInner7 _f_Response;
	private boolean _f_hasResponse;
	public int _getModelType() {
		return 3;
	}
	static {
		initFields();
		initAttribs();
	}
	/**
	 * Marks the field as present even when the argument is null.
	 */
	public void setResponse(com.sap.bcb.ici.proxy.event.types.ResponseInner7 _Response) {
		_f_hasResponse = true;
		this._f_Response = _Response;
	}
	public com.sap.bcb.ici.proxy.event.types.ResponseInner7 getResponse() {
		return _f_Response;
	}
	public boolean hasResponse() {
		return _f_hasResponse;
	}
	/**
	 * Resets only the presence flag; the stored reference is kept, so getResponse still returns
	 * the old value after this call.
	 */
	public void clearResponse() {
		_f_hasResponse = false;
	}
	private static boolean init = false;
	/**
	 * The first call merges the parent's field table into FIELDINFO and sets init, so later calls
	 * skip the merge and return the stored result.
	 */
	public synchronized FieldInfo[] _getFields () {
		if (init) return FIELDINFO;
	
		FieldInfo[] parent = super._getFields();
		FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
		init = true;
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
