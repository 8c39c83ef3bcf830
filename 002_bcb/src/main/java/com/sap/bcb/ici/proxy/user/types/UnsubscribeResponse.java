/*
 * Wraps one optional value of type ResponseInner5, the field-less type above, and tracks whether
 * it was set, for the urn:IciUserInterface namespace. When the class loads, the static block gives
 * FIELDINFO one entry for an element named response and gives ATTRIBUTEINFO an empty array. The
 * entry names getResponse, setResponse and hasResponse as the accessors. The first _getFields call
 * merges the superclass field list into FIELDINFO, and the static init flag keeps that array for
 * every later call.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class UnsubscribeResponse extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType
{
	public String _d_originalUri() 
	{
		return "urn:IciUserInterface";
	}
		
	public String _d_originalLocalName() 
	{
		return "";
	}


	private static AttributeInfo[] ATTRIBUTEINFO;
	
	private static FieldInfo[] FIELDINFO;



	private com.sap.bcb.ici.proxy.user.types.ResponseInner5 _f_Response;
	/**
	 * Presence flag kept apart from _f_Response, so a null that was set still reads as present.
	 */
	private boolean _f_hasResponse;


	private static synchronized void initAttribs()
	{
		if (ATTRIBUTEINFO != null)
		{
			return;
		}
		ATTRIBUTEINFO = new AttributeInfo[0];
	}


	private static synchronized void initFields()
	{
		if (FIELDINFO != null)
		{
			return;
		}
		FIELDINFO = new FieldInfo[1];

		FIELDINFO[0] = new FieldInfo();
		FIELDINFO[0].defaultValue = null;
		FIELDINFO[0].fieldJavaName = "Response";
		FIELDINFO[0].fieldLocalName = "response";
		FIELDINFO[0].fieldModel = 1;
		FIELDINFO[0].fieldUri = "";
		FIELDINFO[0].isSoapArray = false;
		// minOccurs 0 and maxOccurs 1 permit zero or one response element.
		FIELDINFO[0].maxOccurs = 1;
		FIELDINFO[0].minOccurs = 0;
		FIELDINFO[0].nillable = false;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.user.types.ResponseInner5";
		// Path to the anonymous complex type under the seventeenth element of the third schema of
		// the WSDL.
		FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[3]/xs:element[17]/xs:complexType/xs:sequence/xs:element/xs:complexType";
		FIELDINFO[0].typeUri = "urn:IciUserInterface";
		FIELDINFO[0].getterMethod = "getResponse";
		FIELDINFO[0].setterMethod = "setResponse";
		FIELDINFO[0].checkMethod = "hasResponse";
	}


	public int _getModelType()
	{
		return 3;
	}

	static
	{
		initFields();
		initAttribs();
	}

	public void setResponse(com.sap.bcb.ici.proxy.user.types.ResponseInner5 _Response)
	{
		// Always sets the flag, so hasResponse is true afterwards, even for a null argument.
		_f_Response = _Response;
		_f_hasResponse = true;
	}
	
	public com.sap.bcb.ici.proxy.user.types.ResponseInner5 getResponse()
	{
		return _f_Response;
	}
	
	public boolean hasResponse()
	{
		return _f_hasResponse;
	}

	public void clearResponse()
	{
		// Only the flag changes; getResponse still returns the previous value.
		_f_hasResponse = false;
	}



	private static boolean init = false;

	public synchronized FieldInfo[] _getFields()
	{
		// The merge is guarded by the static init flag, so it runs once per class and the result
		// is shared by all instances.
		if (!init)
		{
			FieldInfo[] parent = super._getFields();
			FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
			init = true;
		}
		return FIELDINFO;
	}

	public int _getNumberOfFields()
	{
		return FIELDINFO.length + super._getNumberOfFields();
	}

	public AttributeInfo[] _getAttributes()
	{
		return ATTRIBUTEINFO;
	}

	public int _getNumberOfAttributes()
	{
		return ATTRIBUTEINFO.length;
	}


}
