/*
 * Carries the answer to a getDialog call as one element, response, that holds an array of
 * IciChatPosting objects. Static metadata describes this element to the SAP encoding layer.
 * Loading the class builds a one-entry FieldInfo table and an empty AttributeInfo table. The first
 * _getFields call merges the superclass fields into that table and caches the result for all
 * instances. The array passes in and out by reference through setResponse and getResponse. No
 * presence flag is kept, so an unset response simply reads back as null.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetDialogResponse extends GeneratedComplexType {

//	============ getDialogResponse ================
	/**
	 * @type urn:com.sap.bcb.common!array_ici.ChatPosting
	 * @order 1
	 */
	private IciChatPosting[] _f_Response;
	
	
	/**
	 * @return the original uri
	 */
	public String _d_originalUri () {
		return "urn:IciChatSessionInterface";
	}

	/**
	 * @return the original local name
	 */
	public String _d_originalLocalName () {
		return "";
	}
	
	

	private static AttributeInfo ATTRIBUTEINFO[] = null;

	private static FieldInfo FIELDINFO[] = null;
	
   	private static synchronized void initAttribs() {
		    
	    if (ATTRIBUTEINFO != null)
	        return;

//     Init attributes, only once for all instances

	    ATTRIBUTEINFO = new AttributeInfo[0];
	}
	
	
	private static synchronized void initFields() {
	    
	    if (FIELDINFO != null)
	        return;

//     Init fields, only once for all instances

	    FIELDINFO = new FieldInfo[1];

	//   Field Field [0]
	    FIELDINFO[0] = new FieldInfo();

	    FIELDINFO[0].defaultValue = null;

	    FIELDINFO[0].fieldJavaName = "Response";

	    FIELDINFO[0].fieldLocalName = "response";

	    FIELDINFO[0].fieldModel = 1;

	    FIELDINFO[0].fieldUri = "";

	    // The element's type is the named array type array_ici.ChatPosting from
	    // urn:com.sap.bcb.common, not a SOAP-encoded array. That is why isSoapArray is false,
	    // soapArrayDimensions is zero and the array item names stay null.
	    FIELDINFO[0].isSoapArray = false;

	    FIELDINFO[0].maxOccurs = 1;

	    // Required, single and nillable: exactly one response element, which may be nil when the
	    // Java array is null.
	    FIELDINFO[0].minOccurs = 1;

	    FIELDINFO[0].nillable = true;

	    FIELDINFO[0].soapArrayDimensions = 0;

	    FIELDINFO[0].soapArrayItemTypeJavaName = null;

	    FIELDINFO[0].soapArrayItemTypeLocalName = null;

	    FIELDINFO[0].soapArrayItemTypeUri = null;

	    // This must name the Java array class that setResponse and getResponse use, or the mapping
	    // to the accessors no longer matches.
	    FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.chatsession.types.IciChatPosting[]";

	    FIELDINFO[0].typeLocalName = "array_ici.ChatPosting";

	    FIELDINFO[0].typeUri = "urn:com.sap.bcb.common";
	    FIELDINFO[0].getterMethod = "getResponse";

	    FIELDINFO[0].setterMethod = "setResponse";

	    FIELDINFO[0].checkMethod = "hasResponse";

	}

	public int _getModelType() {
		return 3;
	}

	

	
	/**
	 * Keeps the caller's array itself, not a copy, so later changes to its elements show through
	 * getResponse.
	 */
	public void setResponse (IciChatPosting[] Response) {
		this._f_Response = Response;
	
	}
	
	public IciChatPosting[] getResponse(){
		return this._f_Response;
	}
	


//	============ getDialogResponse end ================
	

	

    static {
        // This block must come after the null-initialized static declarations above. Static
        // initializers run in source order, and a later null assignment would discard the tables
        // built here.
        initFields();
        initAttribs();
    }	
	
  	private static boolean init = false;

	/**
	 * The flag is static, so the superclass fields are merged once for the class as a whole. Every
	 * later call, on any instance, returns the same merged table.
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
	    // Adds this class's table length to the superclass count.
	    return FIELDINFO.length + super._getNumberOfFields();
	}
    
	public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
	    return this.ATTRIBUTEINFO;
	}
	
	public int _getNumberOfAttributes() {
	    return this.ATTRIBUTEINFO.length;
	}
}
