/*
 * Holds the chatSessionId string for a getDialog request and describes it to the SAP web-services
 * encoding layer through static metadata. When the class loads, its static initializer builds a
 * one-entry FieldInfo table and an empty AttributeInfo table. The first _getFields call merges the
 * superclass field list with that table and keeps the result for every instance. Callers set the
 * value with setChatSessionId and read it back with getChatSessionId.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetDialog extends GeneratedComplexType {
	
	public String _d_originalUri () {
		return "urn:IciChatSessionInterface";
	}

	public String _d_originalLocalName () {
		return "";
	}

	/**
	 * Backing value for the chatSessionId element; it stays null until setChatSessionId is called.
	 */
	private String _f_ChatSessionId;
	
	private static AttributeInfo ATTRIBUTEINFO[] = null;

	private static FieldInfo FIELDINFO[] = null;
	
   	/**
   	 * Called from the static initializer; the null check turns any second call into a no-op, so
   	 * the table is built once per class load.
   	 */
   	private static synchronized void initAttribs() {
	    if (ATTRIBUTEINFO != null) {
	        return;
	    }
	    // An empty array rather than null, so _getNumberOfAttributes can read its length and
	    // returns zero.
	    ATTRIBUTEINFO = new AttributeInfo[0];
	}
	
	private static synchronized void initFields() {
	    if (FIELDINFO != null) {
	        return;
	    }
	    FIELDINFO = new FieldInfo[1];
	    FIELDINFO[0] = new FieldInfo();
	    FIELDINFO[0].defaultValue = null;
	    FIELDINFO[0].fieldJavaName = "ChatSessionId";
	    FIELDINFO[0].fieldLocalName = "chatSessionId";
	    FIELDINFO[0].fieldModel = 1;
	    FIELDINFO[0].fieldUri = "";
	    FIELDINFO[0].isSoapArray = false;
	    // Required, single and nillable: the element must appear exactly once, but XML Schema lets
	    // it carry a nil value, which matches a Java null string.
	    FIELDINFO[0].maxOccurs = 1;
	    FIELDINFO[0].minOccurs = 1;
	    FIELDINFO[0].nillable = true;
	    FIELDINFO[0].soapArrayDimensions = 0;
	    FIELDINFO[0].soapArrayItemTypeJavaName = null;
	    FIELDINFO[0].soapArrayItemTypeLocalName = null;
	    FIELDINFO[0].soapArrayItemTypeUri = null;
	    // The Java type and the XML Schema string type go together; changing one without the other
	    // breaks the mapping for this field.
	    FIELDINFO[0].typeJavaName = "java.lang.String";
	    FIELDINFO[0].typeLocalName = "string";
	    FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
	    FIELDINFO[0].getterMethod = "getChatSessionId";
	    FIELDINFO[0].setterMethod = "setChatSessionId";
	    FIELDINFO[0].checkMethod = "hasChatSessionId";
	}    
	
	public int _getModelType() {
		return 3;
	}
	
	/**
	 * Stores the reference as given, and null is accepted.
	 */
	public void setChatSessionId(String ChatSessionId) {
		this._f_ChatSessionId = ChatSessionId;
	}
	
	public String getChatSessionId() {
		return this._f_ChatSessionId;
	}
	
	static {
	    // This block must stay after the ATTRIBUTEINFO and FIELDINFO declarations. Static
	    // initializers run in source order, so a later "= null" initializer would wipe out the
	    // tables built here.
	    initFields();
	    initAttribs();
	}
	
	private static boolean init = false;
	
	/**
	 * Merging runs only on the first call from any instance, because init is static. Later calls
	 * return the cached merged array unchanged.
	 */
	public synchronized FieldInfo[] _getFields() {
	    if (!init) {
	        final FieldInfo parent[] = super._getFields();
	        FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
	        init = true;
	    }
	    return FIELDINFO;
	}
	
	public int _getNumberOfFields() {
	    // Adds the length of the current FIELDINFO array to the count that the superclass reports.
	    return FIELDINFO.length + super._getNumberOfFields();
	}
	
	public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
	    return this.ATTRIBUTEINFO;
	}
	
	public int _getNumberOfAttributes() {
	    return this.ATTRIBUTEINFO.length;
	}

	
}
