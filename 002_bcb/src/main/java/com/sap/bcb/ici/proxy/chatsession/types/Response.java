/*
 * Describes an element with no child elements and no attributes to the SAP encoding layer. Both
 * static tables are built empty at class load, so any fields it reports come from the superclass,
 * which the first _getFields call merges in and caches for all instances.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class Response extends GeneratedComplexType {

//	============ response ================
     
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
	    
	    // The second call returns early, so the static initializer's single run fixes the table.
	    if (FIELDINFO != null)
	        return;

//     Init fields, only once for all instances

	    FIELDINFO = new FieldInfo[0];

	}

	public int _getModelType() {
		return 3;
	}

	


//	============ response end ================
	

	

    static {
        // Must follow the null-initialized declarations. Static initializers run in source order,
        // and a later null would replace the empty arrays.
        initFields();
        initAttribs();
    }	
	
  	private static boolean init = false;

	/**
	 * With no fields of its own, the merged table holds only the superclass fields after the first
	 * call. The static init flag stops a second merge.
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
	    return FIELDINFO.length + super._getNumberOfFields();
	}
    
	public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
	    return this.ATTRIBUTEINFO;
	}
	
	/**
	 * Always zero, since initAttribs only ever creates an empty array.
	 */
	public int _getNumberOfAttributes() {
	    return this.ATTRIBUTEINFO.length;
	}	
	
}
