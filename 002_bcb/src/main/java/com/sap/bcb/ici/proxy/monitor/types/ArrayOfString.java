/*
 * Maps a repeated XML string element to a Java String array for the encoding layer. The static
 * block builds an empty attribute table and a one-entry field table when the class loads. On its
 * first call, _getFields joins that field table with the parent's, and the serializer reaches the
 * array through the getter and setter named in the entry.
 */
package com.sap.bcb.ici.proxy.monitor.types;

public class ArrayOfString extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
    public String _d_originalUri() {
        return "urn:java/lang";
    }

    public String _d_originalLocalName() {
        return "ArrayOfString";
    }

    /**
     * Not null after construction, because the constructor sets an empty array. Only
     * setString(null) can make it null.
     */
    private String[] _f_String;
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
        FIELDINFO[0].fieldJavaName = "String";
        FIELDINFO[0].fieldLocalName = "String";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        // 2147483647 is Integer.MAX_VALUE and here stands for an unbounded number of repetitions.
        // With minOccurs 0 the list may also be empty.
        FIELDINFO[0].maxOccurs = 2147483647;
        FIELDINFO[0].minOccurs = 0;
        // nillable true lets single items be nil, so array entries may be null.
        FIELDINFO[0].nillable = true;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "java.lang.String";
        FIELDINFO[0].typeLocalName = "string";
        FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getString";
        FIELDINFO[0].setterMethod = "setString";
        FIELDINFO[0].checkMethod = "hasString";
    }

    public int _getModelType() {
        return 3;
    }

    public ArrayOfString() {
        super();
        _f_String = new String[0];
    }

    /**
     * Stores the caller's array itself, so later changes to it show through getString.
     */
    public void setString(String[] _String) {
        this._f_String = _String;
    }

    public String[] getString() {
        return this._f_String;
    }

    private static boolean init = false;

    static {
        initAttribs();
        initFields();
    }

    /**
     * The first call combines the parent's and this class's descriptors and stores the result in
     * FIELDINFO. The static flag keeps this from happening a second time.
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
