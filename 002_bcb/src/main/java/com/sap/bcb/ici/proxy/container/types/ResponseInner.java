/*
 * Describes an empty complex type in namespace urn:IciContainerInterface, and it is the type held
 * by UnsubscribeResponse's response field. It has no attribute metadata, and its field metadata
 * starts as an empty array. _getFields later combines that array once with the fields from
 * GeneratedComplexType and keeps the result in the static FIELDINFO.
 */
package com.sap.bcb.ici.proxy.container.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner extends GeneratedComplexType {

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
		FIELDINFO = new FieldInfo[0];	
	}

	public int _getModelType() {
		return 3;
	}

	static {initFields();initAttribs();}


	public ResponseInner() {	}

	private static boolean init = false;
	/**
	 * The static init flag makes the merge happen only on the first call. After that, every caller
	 * gets the same combined array.
	 */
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
