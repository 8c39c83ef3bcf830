/*
 * Declares, for the web-service encoding framework, a complex type in the
 * urn:IciPhoneCallInterface namespace that adds no fields or attributes to its parent. Loading the
 * class runs initFields and then initAttribs, which set both static arrays to empty arrays, so
 * later code can read their lengths. _getFields merges in the parent's field descriptors on its
 * first call and keeps the merged array for later calls.
 */
package com.sap.bcb.ici.proxy.phonecall.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner2 extends GeneratedComplexType {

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
        FIELDINFO = new FieldInfo[0];
    }

    public int _getModelType() {
        return 3;
    }

    private static boolean init = false;

    static {
        ResponseInner2.initFields();
        ResponseInner2.initAttribs();
    }

    public synchronized FieldInfo[] _getFields() {
        // Once init is true, every later call skips the merge and returns the array it already
        // stored.
        if (!ResponseInner2.init) {
            final FieldInfo[] parent = super._getFields();
            ResponseInner2.FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, ResponseInner2.FIELDINFO);
            ResponseInner2.init = true;
        }
        return ResponseInner2.FIELDINFO;
    }

    public int _getNumberOfFields() {
        // This adds FIELDINFO's current length to the parent's count, and that length stays 0
        // until _getFields has swapped in the merged array.
        return FIELDINFO.length + super._getNumberOfFields();
    }

    public AttributeInfo[] _getAttributes() {
        return ResponseInner2.ATTRIBUTEINFO;
    }

    public int _getNumberOfAttributes() {
        return ResponseInner2.ATTRIBUTEINFO.length;
    }
}
