/*
 * Carries the answer to a postMessage call as one optional element, response, of type
 * ResponseInner3, plus a flag recording whether it has been set. setResponse stores the value and
 * raises the flag, hasResponse reports it and clearResponse lowers it. The FieldInfo entry names
 * hasResponse as the check method for the element. Static initialization builds the single-entry
 * field table and the empty attribute table. The first _getFields call merges the superclass
 * fields in and keeps the result for every instance.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class PostMessageResponse extends GeneratedComplexType {

//	============ postMessageResponse ================
	/**
	 * @type urn:IciChatSessionInterface!/wsdl:definitions/wsdl:types/xs:schema[3]/xs:element[15]/xs:complexType/xs:sequence/xs:element/xs:complexType
	 * @order 1
	 * @minOccurs 0
	 * @maxOccurs 1
	 */
	private ResponseInner3 _f_Response;
	/**
	 * Starts false on each new instance. It tracks setResponse and clearResponse calls rather than
	 * the nullness of _f_Response.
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

	    // Optional but not nillable: the element is either absent or holds a value. The flag, not
	    // a null, records which case applies.
	    FIELDINFO[0].minOccurs = 0;

	    FIELDINFO[0].nillable = false;

	    FIELDINFO[0].soapArrayDimensions = 0;

	    FIELDINFO[0].soapArrayItemTypeJavaName = null;

	    FIELDINFO[0].soapArrayItemTypeLocalName = null;

	    FIELDINFO[0].soapArrayItemTypeUri = null;

	    FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.chatsession.types.ResponseInner3";

	    // Points by schema path to the anonymous complex type inside the fifteenth element of the
	    // third schema. It must stay in step with the @type tag on _f_Response.
	    FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[3]/xs:element[15]/xs:complexType/xs:sequence/xs:element/xs:complexType";

	    FIELDINFO[0].typeUri = "urn:IciChatSessionInterface";
	    FIELDINFO[0].getterMethod = "getResponse";

	    FIELDINFO[0].setterMethod = "setResponse";

	    FIELDINFO[0].checkMethod = "hasResponse";

	}

	public int _getModelType() {
		return 3;
	}

	

	
	/**
	 * Sets the flag unconditionally, so passing null makes hasResponse true while getResponse
	 * returns null.
	 */
	public void setResponse (ResponseInner3 Response) {
		this._f_Response = Response;
		this._f_hasResponse = true;
	}
	
	public ResponseInner3 getResponse(){
		return this._f_Response;
	}
	
	public boolean hasResponse() {
	    return this._f_hasResponse;
	}

	/**
	 * Resets only the flag. The previous object remains reachable through getResponse, so callers
	 * should test hasResponse first.
	 */
	public void clearResponse() {
	    this._f_hasResponse = false;
	}

//	============ postMessageResponse end ================
	

	

    static {
        // Order matters here: this block runs after the null initializers above it. If it were
        // moved above them, those initializers would reset the tables it built.
        initFields();
        initAttribs();
    }	
	
  	private static boolean init = false;

	/**
	 * The static init flag means the superclass merge happens on the first call from any instance
	 * only. Later calls reuse the merged table.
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
