/*
 * Carries the reply to a delete call as one optional Response element, described to the encoding
 * framework in the urn:IciMessageInterface namespace. A static block builds the field metadata
 * once per class load. _getFields merges in the parent's fields on first use. The boolean
 * _f_hasResponse records whether a Response was set, separately from the value itself. The
 * framework can query it through hasResponse, the check method named in the metadata.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class DeleteResponse extends GeneratedComplexType
{
	public String _d_originalUri()
	{
		return "urn:IciMessageInterface";
	}
	
	public String _d_originalLocalName()
	{
		return "";
	}
	
	private static synchronized void initAttribs() 
	{
		if (ATTRIBUTEINFO != null) return;
		ATTRIBUTEINFO = new AttributeInfo[0];
	}
	private static synchronized void initFields() 
	{
		// The guard keeps a later call from discarding metadata already merged by _getFields.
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
		// minOccurs 0 makes the element optional. Because it is not nillable, an absent reply is
		// signalled through the has flag rather than a nil element.
		FIELDINFO[0].minOccurs = 0;
		FIELDINFO[0].nillable = false;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.message.types.Response";
		// The type is given as a path into the WSDL schema instead of a type name, since the
		// response element's complex type is declared inline there.
		FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[4]/xs:complexType/xs:sequence/xs:element/xs:complexType";
		FIELDINFO[0].typeUri = "urn:IciMessageInterface";
		FIELDINFO[0].getterMethod = "getResponse";
		FIELDINFO[0].setterMethod = "setResponse";
		FIELDINFO[0].checkMethod = "hasResponse";
	}
	
	/**
	 * Runs at class load, so FIELDINFO and ATTRIBUTEINFO exist before the first instance is used.
	 */
	static 
	{
		initFields();
		initAttribs();
	}
	public int _getModelType() 
	{
		return 3;
	}
	private Response _f_Response;
	/**
	 * Starts false, so a new instance reports no Response until setResponse is called.
	 */
	private boolean _f_hasResponse;
	
	/**
	 * Sets the flag even when the argument is null, so hasResponse can be true while getResponse
	 * returns null.
	 */
	public void setResponse(com.sap.bcb.ici.proxy.message.types.Response _Response)
	{
		this._f_Response = _Response;
		_f_hasResponse = true;
	}
	
	public com.sap.bcb.ici.proxy.message.types.Response getResponse()
	{
		return _f_Response;
	}
	
	public boolean hasResponse()
	{
		return _f_hasResponse;
	}
	
	/**
	 * Only the flag is reset; the stored Response object stays, and getResponse still returns it.
	 */
	public void clearResponse()
	{
		_f_hasResponse = false;
	}
	
	/**
	 * On the first call for the class, merges the parent's fields into the static metadata and
	 * marks init. After that it returns the stored array directly.
	 */
	public synchronized FieldInfo[] _getFields()
	{
		if (!init)
		{
			FieldInfo[] parentFields = super._getFields();
			FieldInfo[] thisFields = DeleteResponse.FIELDINFO;
			DeleteResponse.FIELDINFO = _insertFieldInfo(parentFields,thisFields);
			init = true;
		}
		return DeleteResponse.FIELDINFO;
	}
	
	/**
	 * Adds the parent's field count to the length of FIELDINFO as currently stored.
	 */
	public int _getNumberOfFields()
	{
		FieldInfo[] fields = DeleteResponse.FIELDINFO;
		return fields.length + super._getNumberOfFields();
	}
	
	public AttributeInfo[] _getAttributes()
	{
		return DeleteResponse.ATTRIBUTEINFO;
	}
	
	public int _getNumberOfAttributes()
	{
		return DeleteResponse.ATTRIBUTEINFO.length;
	}
	
	/**
	 * Class-wide flag recording that the parent merge in _getFields has been done.
	 */
	private static boolean init = false;
	private static FieldInfo[] FIELDINFO;
	private static AttributeInfo[] ATTRIBUTEINFO;
}
