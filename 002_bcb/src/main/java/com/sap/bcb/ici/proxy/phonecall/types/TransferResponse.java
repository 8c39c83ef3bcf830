/*
 * Wraps an optional ResponseInner9 value as the single field of a complex type in the
 * urn:IciPhoneCallInterface namespace, for use by the web-service encoding framework. At class
 * load the static initializer builds a one-entry field descriptor, which points at that type and
 * names the accessor methods, and an empty attribute array. Besides the value, each instance
 * records whether it was set, so hasResponse can tell an explicit assignment from the default. The
 * first _getFields call merges the parent's descriptors into FIELDINFO.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class TransferResponse extends GeneratedComplexType {

    private ResponseInner9 response;
    private boolean responseSet = false;
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static FieldInfo[] FIELDINFO;

    public String _d_originalUri() { return "urn:IciPhoneCallInterface"; }

    public String _d_originalLocalName() { return ""; }

    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) {
            return;
        }
        ATTRIBUTEINFO = new AttributeInfo[0];
    }

    private static synchronized void initFields() {
        if (FIELDINFO != null) {
            return;
        }
        // This is a single descriptor: minOccurs 0 and maxOccurs 1 mark the response element as
        // optional and not repeated.
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue = null;
        FIELDINFO[0].fieldJavaName = "Response";
        FIELDINFO[0].fieldLocalName = "response";
        FIELDINFO[0].fieldModel = 1;
        FIELDINFO[0].fieldUri = "";
        FIELDINFO[0].isSoapArray = false;
        FIELDINFO[0].maxOccurs = 1;
        FIELDINFO[0].minOccurs = 0;
        FIELDINFO[0].nillable =false;
        FIELDINFO[0].soapArrayDimensions = 0;
        FIELDINFO[0].soapArrayItemTypeJavaName = null;
        FIELDINFO[0].soapArrayItemTypeLocalName = null;
        FIELDINFO[0].soapArrayItemTypeUri = null;
        FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.phonecall.types.ResponseInner9";
        FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[1]/xs:element[27]/xs:complexType/xs:sequence/xs:element/xs:complexType";
        FIELDINFO[0].typeUri = "urn:IciPhoneCallInterface";
        // These are plain strings naming the accessors declared below, and the compiler does not
        // check them, so renaming a method means editing its string here too.
        FIELDINFO[0].getterMethod = "getResponse";
        FIELDINFO[0].setterMethod = "setResponse";
        FIELDINFO[0].checkMethod = "hasResponse";
    }

    public int _getModelType() {
        return 3;
    }

    /**
     * This marks the field as set even when the argument is null.
     */
    public void setResponse(final ResponseInner9 response) {
        this.response = response;
        this.responseSet = true;
    }

    public ResponseInner9 getResponse() {
        return this.response;
    }

    public boolean hasResponse() {
        return this.responseSet;
    }

    /**
     * This resets only the flag and keeps the stored reference, so getResponse still returns the
     * old value while hasResponse reports false.
     */
    public void clearResponse() {
        this.responseSet = false;
    }

    private static boolean init = false;

    static {
        TransferResponse.initFields();
        TransferResponse.initAttribs();
    }

    public synchronized FieldInfo[] _getFields() {
        if (!TransferResponse.init) {
            final FieldInfo[] parent = super._getFields();
            TransferResponse.FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, TransferResponse.FIELDINFO);
            TransferResponse.init = true;
        }
        return TransferResponse.FIELDINFO;
    }

    public int _getNumberOfFields() {
        return FIELDINFO.length + super._getNumberOfFields();
    }

    public AttributeInfo[] _getAttributes() {
        return TransferResponse.ATTRIBUTEINFO;
    }

    public int _getNumberOfAttributes() {
        return TransferResponse.ATTRIBUTEINFO.length;
    }
}
