/*
 * Carries the answer to a leave call as one optional element, response, of type ResponseInner2,
 * with a flag that records whether it has been set. setResponse stores the value and raises the
 * flag, hasResponse reports it and clearResponse lowers it. The field metadata names hasResponse
 * as the check method. Class loading builds the one-entry field table and the empty attribute
 * table. The first _getFields call merges the superclass fields in and caches them for all
 * instances.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class LeaveResponse extends GeneratedComplexType {

//	============ leaveResponse ================
	/**
	 * @type urn:IciChatSessionInterface!/wsdl:definitions/wsdl:types/xs:schema[3]/xs:element[13]/xs:complexType/xs:sequence/xs:element/xs:complexType
	 * @order 1
	 * @minOccurs 0
	 * @maxOccurs 1
	 */
	private ResponseInner2 _f_Response;
	/**
	 * The flag is false until setResponse runs and false again after clearResponse. It is
	 * independent of whether _f_Response holds null.
	 */
	private boolean _f_hasResponse;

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

	    FIELDINFO[0].isSoapArray = false;

	    FIELDINFO[0].maxOccurs = 1;

	    // May be absent but never nil. Presence is therefore carried by the flag, not by a null
	    // reference.
	    FIELDINFO[0].minOccurs = 0;

	    FIELDINFO[0].nillable = false;

	    FIELDINFO[0].soapArrayDimensions = 0;

	    FIELDINFO[0].soapArrayItemTypeJavaName = null;

	    FIELDINFO[0].soapArrayItemTypeLocalName = null;

	    FIELDINFO[0].soapArrayItemTypeUri = null;

	    FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.chatsession.types.ResponseInner2";

	    // A schema path to the anonymous complex type inside the thirteenth element of the third
	    // schema. It has to agree with the @type tag on _f_Response.
	    FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[3]/xs:element[13]/xs:complexType/xs:sequence/xs:element/xs:complexType";

	    FIELDINFO[0].typeUri = "urn:IciChatSessionInterface";
	    FIELDINFO[0].getterMethod = "getResponse";

	    FIELDINFO[0].setterMethod = "setResponse";

	    FIELDINFO[0].checkMethod = "hasResponse";

	}

	public int _getModelType() {
		return 3;
	}

	

	
	/**
	 * Even a null argument sets the flag, so the element then counts as present with a null value.
	 */
	public void setResponse (ResponseInner2 Response) {
		this._f_Response = Response;
		this._f_hasResponse = true;
	}
	
	public ResponseInner2 getResponse(){
		return this._f_Response;
	}
	
	public boolean hasResponse() {
	    return this._f_hasResponse;
	}

	/**
	 * Leaves _f_Response untouched. After this call getResponse can still return the earlier
	 * object while hasResponse is false.
	 */
	public void clearResponse() {
	    this._f_hasResponse = false;
	}

//	============ leaveResponse end ================
	

	

    static {
        // Must run after the static array declarations above. A later "= null" initializer would
        // otherwise erase these tables, because static initializers execute in source order.
        initFields();
        initAttribs();
    }	
	
  	private static boolean init = false;

	/**
	 * Because init is static, the superclass fields are merged on the first call from any instance
	 * only. Every later call returns that same table.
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
	
	public int _getNumberOfAttributes() {
	    return this.ATTRIBUTEINFO.length;
	}	
}
