/*
 * Holds the reply body of a set-content call as a serializable complex type with one optional
 * nested ResponseInner3 element and a presence flag. A static block fills the attribute and field
 * descriptor tables once, when the class loads. The encoding base class reads these tables through
 * _getFields and _getAttributes, and reaches the value through the getter, setter and check method
 * names recorded there. The setter marks the value present, and clearResponse only lowers that
 * flag.
 */
package com.sap.bcb.ici.proxy.message.types;

public class SetContentResponse extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
        return "urn:IciMessageInterface";
    }

    public String _d_originalLocalName() {
        return "";
    }

    private com.sap.bcb.ici.proxy.message.types.ResponseInner3 _f_Response;
    /**
     * Presence flag returned by hasResponse, the check method named in the descriptor. It is false
     * for a new instance and becomes true on every setResponse, even one given null. Only
     * clearResponse makes it false again.
     */
    private boolean _f_hasResponse;
    private static com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] ATTRIBUTEINFO;
    private static com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] FIELDINFO;

    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[0];
    }

    private static synchronized void initFields() {
        if (FIELDINFO != null) return;
        FIELDINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[1];
        FIELDINFO[0] = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Response";
        FIELDINFO[0].fieldLocalName = "response";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        FIELDINFO[0].maxOccurs = 1;
        // minOccurs 0 and maxOccurs 1 make the response element optional and single, and its
        // presence is tracked through the check method set below.
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable = false;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.message.types.ResponseInner3";
        // Points to the anonymous complex type nested inside an element of the WSDL's first
        // schema.
        FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[15]/xs:complexType/xs:sequence/xs:element/xs:complexType";
        FIELDINFO[0].typeUri = "urn:IciMessageInterface";
        FIELDINFO[0].getterMethod = "getResponse";
        FIELDINFO[0].setterMethod = "setResponse";
        FIELDINFO[0].checkMethod = "hasResponse";
    }

    public int _getModelType() {
        return 3;
    }

    public SetContentResponse() {
        super();
    }

    public void setResponse(com.sap.bcb.ici.proxy.message.types.ResponseInner3 _Response) {
        this._f_Response = _Response;
        this._f_hasResponse = true;
    }

    public com.sap.bcb.ici.proxy.message.types.ResponseInner3 getResponse() {
        return this._f_Response;
    }

    public boolean hasResponse() {
        return this._f_hasResponse;
    }

    /**
     * Only the flag drops, and _f_Response keeps its object, so getResponse still returns that
     * object after a clear.
     */
    public void clearResponse() {
        this._f_hasResponse = false;
    }

    private static boolean init = false;

    static {
        initAttribs();
        initFields();
    }

    /**
     * On the first call the parent's descriptors are combined with this class's through
     * _insertFieldInfo, and the result replaces FIELDINFO. The static init flag then makes later
     * calls return that array without combining again.
     */
    public synchronized com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] _getFields() {
        if (!init) {
            com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] parentFI = super._getFields();
            FIELDINFO = com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType._insertFieldInfo(parentFI, FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }

    public int _getNumberOfFields() {
        return FIELDINFO.length + super._getNumberOfFields();
    }

    public com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
    }

    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
    }

}
