/*
 * Wraps the reply to a message-changed event for SOAP encoding: a single optional response of type
 * ResponseInner4 and a flag telling whether it was set. The class-level descriptor table maps that
 * element to getResponse, setResponse and hasResponse. It is built when the class loads and merged
 * with the parent's descriptors on the first _getFields call. No attributes are declared.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class MessageChangedResponse extends GeneratedComplexType   {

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

	private static synchronized void initFields() {
		if (FIELDINFO != null) return;
		FIELDINFO = new FieldInfo[0+1];

		FIELDINFO[0] = new FieldInfo();

		FIELDINFO[0].defaultValue = null;
		FIELDINFO[0].fieldJavaName = "Response";
		FIELDINFO[0].fieldLocalName = "response";
		FIELDINFO[0].fieldModel = 1;
		FIELDINFO[0].fieldUri = "";
		FIELDINFO[0].isSoapArray = false;
		FIELDINFO[0].maxOccurs = 1;
		// Optional and not nillable, so a missing response is expressed through the hasResponse
		// flag, not through null.
		FIELDINFO[0].minOccurs = 0;
		FIELDINFO[0].nillable = false;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.event.types.ResponseInner4";
		// Because the response type is declared inline in the schema, it is identified by its
		// schema path instead of a type name.
		FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[13]/xs:complexType/xs:sequence/xs:element/xs:complexType";
		FIELDINFO[0].typeUri = "urn:IciEventInterface";
		FIELDINFO[0].getterMethod = "getResponse";
		FIELDINFO[0].setterMethod = "setResponse";
		FIELDINFO[0].checkMethod = "hasResponse";
		
		

	}


	public int _getModelType() {
		return 3;
	}
	private ResponseInner4 _f_Response;
	private boolean _f_hasResponse;			
	/**
	 * Calling this with null still counts as setting the element.
	 */
	public void setResponse(ResponseInner4 _Response) {
		_f_Response = _Response;
		_f_hasResponse = true;
	}
	public ResponseInner4 getResponse() {
		return _f_Response;
	}
	public boolean hasResponse() {
		return _f_hasResponse;
	}
		/**
		 * Clears only the presence flag; the stored ResponseInner4 stays reachable through
		 * getResponse.
		 */
		public void clearResponse() {
	    _f_hasResponse = false;
	}
	private static FieldInfo[] FIELDINFO;
	private static AttributeInfo[] ATTRIBUTEINFO;
	static {
		initFields();
		initAttribs();
	}

    private static boolean init = false;
	public  synchronized  FieldInfo[] _getFields() {
		if(!init){
			FieldInfo[] myFields = FIELDINFO;
			FieldInfo[] superFields = super._getFields();
			FieldInfo[] mergedFields = _insertFieldInfo(superFields, myFields);
			FIELDINFO = mergedFields;
			init=true;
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
