/*
 * Describes the empty complex type held by JoinResponse's response element, with no child elements
 * and no attributes. At class load the static initializer builds both tables empty. The first
 * _getFields call merges in the superclass fields and caches them, so every field it reports comes
 * from the superclass.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner extends GeneratedComplexType {

//	============ responseInner ================
     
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
	    
	    // Guards against a second build; the static initializer performs the only real one.
	    if (FIELDINFO != null)
	        return;

//     Init fields, only once for all instances

	    FIELDINFO = new FieldInfo[0];
	}

	public int _getModelType() {
		return 3;
	}
//	============ responseInner end ================
	

	

    static {
        // Keep this block after the static declarations, which set the arrays to null first.
        // Source order decides which assignment wins.
        initFields();
        initAttribs();
    }	
	
  	private static boolean init = false;

	/**
	 * The merged table holds only superclass fields, since this class adds none. The static flag
	 * limits the merge to one time across all instances.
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
	 * Returns zero in every case, since the attribute table is created empty and never grows.
	 */
	public int _getNumberOfAttributes() {
	    return this.ATTRIBUTEINFO.length;
	}	
}
