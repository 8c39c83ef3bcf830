/*
 * Represents the request body of the catalog operation, a complex type with no fields and no
 * attributes of its own. Both descriptor tables are built empty when the class loads, so the
 * encoding layer finds nothing from this class to write. _getFields still merges with the parent's
 * descriptors once, on the first call.
 */
package com.sap.bcb.ici.proxy.monitor.types;

public class GetCatalog extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
        return "urn:IciMonitorInterface";
    }

    public String _d_originalLocalName() {
        return "";
    }

    private static com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[] ATTRIBUTEINFO;
    private static com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] FIELDINFO;

    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo[0];
    }

    private static synchronized void initFields() {
        if (FIELDINFO != null) return;
        // The table is empty rather than null, so the null check above ends later calls, and
        // length reads give 0 before _getFields has run.
        FIELDINFO = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[0];
    }

    public int _getModelType() {
        return 3;
    }

    public GetCatalog() {
        super();
    }

    private static boolean init = false;

    static {
        initAttribs();
        initFields();
    }

    /**
     * The static init flag makes the merge run once per class, not once per instance.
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
