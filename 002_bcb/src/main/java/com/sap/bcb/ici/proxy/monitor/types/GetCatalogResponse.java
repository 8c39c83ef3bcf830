/*
 * Holds the string result of the catalog operation as a serializable complex type with a single
 * response element. The static block fills the descriptor tables when the class loads. The
 * encoding layer reads them through _getFields and _getAttributes and moves the value through the
 * getter and setter named there. _getFields merges the parent's descriptors into the table on its
 * first call only.
 */
package com.sap.bcb.ici.proxy.monitor.types;

public class GetCatalogResponse extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
        return "urn:IciMonitorInterface";
    }

    public String _d_originalLocalName() {
        return "";
    }

    /**
     * Null until setResponse is called, and no separate flag records whether it was set.
     */
    private String _f_Response;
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
        // minOccurs 1 with nillable true means the element is required yet may carry a nil value.
        FIELDINFO[0].minOccurs = 1;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getResponse";
        FIELDINFO[0].setterMethod = "setResponse";
        FIELDINFO[0].checkMethod = "hasResponse";
    }

    public int _getModelType() {
        return 3;
    }

    public GetCatalogResponse() {
        super();
    }

    public void setResponse(String _Response) {
        this._f_Response = _Response;
    }

    public String getResponse() {
        return this._f_Response;
    }

    private static boolean init = false;

    static {
        initAttribs();
        initFields();
    }

    /**
     * On the first call the parent's descriptors are combined with the table built above through
     * _insertFieldInfo, and the result replaces FIELDINFO. The static flag stops any repeat, so
     * every later call returns the same array.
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

    /**
     * The attribute table is empty, so this returns 0.
     */
    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
    }

}
