/*
 * Holds the request body of the instance lookup: a list of monitor object type names sent as one
 * ArrayOfString element. The static block fills the descriptor tables when the class loads. The
 * encoding layer reads them through _getFields and _getAttributes and reaches the array through
 * the getter and setter named in the entry. The merge with the parent's descriptors in _getFields
 * happens on the first call only.
 */
package com.sap.bcb.ici.proxy.monitor.types;

public class GetInstances extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
        return "urn:IciMonitorInterface";
    }

    public String _d_originalLocalName() {
        return "";
    }

    /**
     * The constructor leaves this null, so a request that was never set holds no array at all.
     */
    private String[] _f_MonitorObjectTypes;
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
        FIELDINFO[0].fieldJavaName = "MonitorObjectTypes";
        FIELDINFO[0].fieldLocalName = "monitorObjectTypes";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // The whole array counts as one element. maxOccurs 1 and minOccurs 1 make it required and
        // single, and nillable true allows a nil value for it.
        FIELDINFO[0].maxOccurs = 1;
        FIELDINFO[0].minOccurs = 1;
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        // Pairs a plain String array on the Java side with the ArrayOfString schema type in
        // urn:java/lang.
        FIELDINFO[0].typeJavaName = "java.lang.String[]";
        FIELDINFO[0].typeLocalName = "ArrayOfString";
        FIELDINFO[0].typeUri = "urn:java/lang";
        FIELDINFO[0].getterMethod = "getMonitorObjectTypes";
        FIELDINFO[0].setterMethod = "setMonitorObjectTypes";
        FIELDINFO[0].checkMethod = "hasMonitorObjectTypes";
    }

    public int _getModelType() {
        return 3;
    }

    public GetInstances() {
        super();
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through the getter.
     */
    public void setMonitorObjectTypes(String[] _MonitorObjectTypes) {
        this._f_MonitorObjectTypes = _MonitorObjectTypes;
    }

    public String[] getMonitorObjectTypes() {
        return this._f_MonitorObjectTypes;
    }

    private static boolean init = false;

    static {
        initAttribs();
        initFields();
    }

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
