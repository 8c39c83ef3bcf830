/*
 * Holds the data of a user-changed event, an array of application id strings and an IciUser, as a
 * bean for the GeneratedComplexType encoding layer. A static block builds two class-wide tables
 * once. FIELDINFO describes each property's XML element, its schema type and its accessor method
 * names. ATTRIBUTEINFO is empty. The encoder reads the tables through _getFields and
 * _getAttributes, and the values move through the plain setters and getters.
 */
package com.sap.bcb.ici.proxy.event.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class UserChanged extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
	private static AttributeInfo[] ATTRIBUTEINFO;
	public String _d_originalUri() {
		return "urn:IciEventInterface";
	}
	public String _d_originalLocalName() {
		return "";
	}
	/**
	 * The null check inside a synchronized method keeps repeated calls from rebuilding the table;
	 * the length-zero array means this type has no XML attributes.
	 */
	private static synchronized void initAttribs() {
		if (ATTRIBUTEINFO != null) return;
		ATTRIBUTEINFO = new AttributeInfo[0];
	}
	private java.lang.String[] _f_AppIds;
	private static FieldInfo[] FIELDINFO;
	private static synchronized void initFields() {
		if (FIELDINFO != null) return;
		FIELDINFO = new FieldInfo[2];
		FIELDINFO[0] = new FieldInfo();
		FIELDINFO[1] = new FieldInfo();
		// Entry 0 binds appIds to the string-array schema type; minOccurs 1 and nillable true make
		// the element required, though it may be nil.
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
		FIELDINFO[0].typeJavaName = "java.lang.String[]";
		FIELDINFO[0].typeLocalName = "ArrayOfString";
		FIELDINFO[0].typeUri = "urn:java/lang";
		FIELDINFO[0].getterMethod = "getAppIds";
		FIELDINFO[0].setterMethod = "setAppIds";
		FIELDINFO[0].checkMethod = "hasAppIds";
		// Entry 1 binds the user element to IciUser, also required and nillable.
		FIELDINFO[1].defaultValue = null;
		FIELDINFO[1].fieldJavaName = "User";
		FIELDINFO[1].fieldLocalName = "user";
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
		FIELDINFO[1].typeJavaName = "com.sap.bcb.ici.proxy.event.types.IciUser";
		FIELDINFO[1].typeLocalName = "ici.User";
		FIELDINFO[1].typeUri = "urn:IciEventInterface";
		FIELDINFO[1].getterMethod = "getUser";
		FIELDINFO[1].setterMethod = "setUser";
		FIELDINFO[1].checkMethod = "hasUser";
	}
	private com.sap.bcb.ici.proxy.event.types.IciUser _f_User;
	public int _getModelType() {
		return 3;
	}
	static {
		initFields();
		initAttribs();
	}
	public void setAppIds(java.lang.String[] _AppIds) {
		this._f_AppIds = _AppIds;
	}
	public java.lang.String[] getAppIds() {
		return _f_AppIds;
	}
	public void setUser(com.sap.bcb.ici.proxy.event.types.IciUser _User) {
		this._f_User = _User;
	}
	public com.sap.bcb.ici.proxy.event.types.IciUser getUser() {
		return _f_User;
	}
	private static boolean init = false;
	/**
	 * On the first call, the parent's field entries are combined with this class's entries and the
	 * result replaces FIELDINFO; init then makes every later call return that array directly.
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
	/**
	 * Always 0 here, since ATTRIBUTEINFO is created empty.
	 */
	public int _getNumberOfAttributes() {
		return ATTRIBUTEINFO.length;
	}
}
