/*
 * Carries the request for the delete operation: one message identifier, described to the encoding
 * framework as a complex type in the urn:IciMessageInterface namespace. A static block builds the
 * field metadata once per class load. _getFields merges the parent's fields into it on first use.
 * The framework reads and writes the value through the getter and setter named in that metadata.
 */
package com.sap.bcb.ici.proxy.message.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class Delete extends GeneratedComplexType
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
		// No attributes are declared, so the guard leaves a zero-length array after the first
		// call.
		if (ATTRIBUTEINFO != null) return;
		ATTRIBUTEINFO = new AttributeInfo[0];
	}
	private static synchronized void initFields() 
	{
		// The guard makes the call idempotent, so metadata that _getFields has already merged is
		// not overwritten.
		if (FIELDINFO != null) return;
		FIELDINFO = new FieldInfo[1];
		FIELDINFO[0] = new FieldInfo();
		FIELDINFO[0].defaultValue = null;
		FIELDINFO[0].fieldJavaName = "MessageId";
		FIELDINFO[0].fieldLocalName = "messageId";
		FIELDINFO[0].fieldModel = 1;
		FIELDINFO[0].fieldUri = "";
		FIELDINFO[0].isSoapArray = false;
		// minOccurs and maxOccurs are both 1, so the messageId element appears exactly once.
		// Because it is nillable, a null value can still be sent as nil.
		FIELDINFO[0].maxOccurs = 1;
		FIELDINFO[0].minOccurs = 1;
		FIELDINFO[0].nillable = true;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		FIELDINFO[0].typeJavaName = "java.lang.String";
		FIELDINFO[0].typeLocalName = "string";
		FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
		FIELDINFO[0].getterMethod = "getMessageId";
		FIELDINFO[0].setterMethod = "setMessageId";
		FIELDINFO[0].checkMethod = "hasMessageId";
	}
	
	/**
	 * Fills the metadata when the class loads, before any instance can call _getFields.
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
	/**
	 * Holds no default, so an unset request carries a null message id.
	 */
	private String _f_MessageId;
	
	public void setMessageId(java.lang.String _MessageId)
	{
		this._f_MessageId = _MessageId;
	}
	
	public java.lang.String getMessageId()
	{
		return _f_MessageId;
	}
	
	/**
	 * Merges the parent's field metadata into the static FIELDINFO the first time any instance
	 * asks, then returns that same array on every call.
	 */
	public synchronized FieldInfo[] _getFields()
	{
		if (!init)
		{
			FieldInfo[] parentFields = super._getFields();
			FieldInfo[] thisFields = Delete.FIELDINFO;
			Delete.FIELDINFO = _insertFieldInfo(parentFields,thisFields);
			init = true;
		}
		return Delete.FIELDINFO;
	}
	
	/**
	 * Sums the current FIELDINFO length with the parent's field count.
	 */
	public int _getNumberOfFields()
	{
		FieldInfo[] fields = Delete.FIELDINFO;
		return fields.length + super._getNumberOfFields();
	}
	
	public AttributeInfo[] _getAttributes()
	{
		return Delete.ATTRIBUTEINFO;
	}
	
	public int _getNumberOfAttributes()
	{
		return Delete.ATTRIBUTEINFO.length;
	}
	
	/**
	 * Static, so the merge in _getFields happens once for the whole class.
	 */
	private static boolean init = false;
	private static FieldInfo[] FIELDINFO;
	private static AttributeInfo[] ATTRIBUTEINFO;
}
