/*
 * Carries a chat-posting event for SOAP encoding: an array of application ids and one
 * IciChatPosting, each held in a private field with a plain getter and setter. Static descriptor
 * tables are built once when the class loads and tell the encoding base class how each property
 * maps to an XML element. The attribute table is empty. On its first call, _getFields merges the
 * parent's descriptors into that shared static table.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ChatNewPosting extends GeneratedComplexType   {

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

	/**
	 * Descriptors name the accessors by string, so renaming getAppIds, setChatPosting or their
	 * peers also means changing getterMethod and setterMethod here. The null check keeps the first
	 * table if this runs again.
	 */
	private static synchronized void initFields() {
		if (FIELDINFO != null) return;
		FIELDINFO = new FieldInfo[0+2];

		FIELDINFO[0] = new FieldInfo();
		FIELDINFO[1] = new FieldInfo();

		// The element is required exactly once but is nillable, so a null array is still written
		// as a nil element rather than left out.
		FIELDINFO[0].defaultValue = null;
		FIELDINFO[0].fieldJavaName = "AppIds";
		FIELDINFO[0].fieldLocalName = "appIds";
		FIELDINFO[0].fieldModel = 1;
		FIELDINFO[0].fieldUri = "";
		FIELDINFO[0].isSoapArray = false;
		FIELDINFO[0].maxOccurs = 1;
		FIELDINFO[0].minOccurs = 1;
		FIELDINFO[0].nillable = true;
		FIELDINFO[0].soapArrayDimensions = 0;
		FIELDINFO[0].soapArrayItemTypeJavaName = null;
		FIELDINFO[0].soapArrayItemTypeLocalName = null;
		FIELDINFO[0].soapArrayItemTypeUri = null;
		// The ids use the named type ArrayOfString from urn:java/lang instead of a SOAP-encoded
		// array, which is why isSoapArray is false and the soapArray fields stay empty.
		FIELDINFO[0].typeJavaName = "java.lang.String[]";
		FIELDINFO[0].typeLocalName = "ArrayOfString";
		FIELDINFO[0].typeUri = "urn:java/lang";
		FIELDINFO[0].getterMethod = "getAppIds";
		FIELDINFO[0].setterMethod = "setAppIds";
		FIELDINFO[0].checkMethod = "hasAppIds";
		
		FIELDINFO[1].defaultValue = null;
		FIELDINFO[1].fieldJavaName = "ChatPosting";
		FIELDINFO[1].fieldLocalName = "chatPosting";
		FIELDINFO[1].fieldModel = 1;
		FIELDINFO[1].fieldUri = "";
		FIELDINFO[1].isSoapArray = false;
		FIELDINFO[1].maxOccurs = 1;
		FIELDINFO[1].minOccurs = 1;
		FIELDINFO[1].nillable = true;
		FIELDINFO[1].soapArrayDimensions = 0;
		FIELDINFO[1].soapArrayItemTypeJavaName = null;
		FIELDINFO[1].soapArrayItemTypeLocalName = null;
		FIELDINFO[1].soapArrayItemTypeUri = null;
		FIELDINFO[1].typeJavaName = "com.sap.bcb.ici.proxy.event.types.IciChatPosting";
		FIELDINFO[1].typeLocalName = "ici.ChatPosting";
		FIELDINFO[1].typeUri = "urn:IciEventInterface";
		FIELDINFO[1].getterMethod = "getChatPosting";
		FIELDINFO[1].setterMethod = "setChatPosting";
		FIELDINFO[1].checkMethod = "hasChatPosting";
		
		

	}


	public int _getModelType() {
		return 3;
	}
	private String[] _f_AppIds;			
	public void setAppIds(String[] _AppIds) {
		_f_AppIds = _AppIds;
	}
	public String[] getAppIds() {
		return _f_AppIds;
	}
	

	private IciChatPosting _f_ChatPosting;			
	public void setChatPosting(IciChatPosting _ChatPosting) {
		_f_ChatPosting = _ChatPosting;
	}
	public IciChatPosting getChatPosting() {
		return _f_ChatPosting;
	}
	private static FieldInfo[] FIELDINFO;
	private static AttributeInfo[] ATTRIBUTEINFO;
	static {
		// FIELDINFO and ATTRIBUTEINFO have no initializers of their own, so nothing resets the
		// tables this block builds.
		initFields();
		initAttribs();
	}

    private static boolean init = false;
	/**
	 * After the first call, FIELDINFO holds the merged array and init stays true. Every later
	 * call, from any instance, returns that same array without merging again.
	 */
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
