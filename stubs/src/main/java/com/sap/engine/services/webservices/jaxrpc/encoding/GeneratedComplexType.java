// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// base of the generated schema types; subclasses list their element fields as FieldInfo, parent
// fields first.
package com.sap.engine.services.webservices.jaxrpc.encoding;

import java.io.Serializable;

public abstract class GeneratedComplexType implements Serializable {

    public abstract int _getModelType();

    public abstract String _d_originalUri();

    public abstract String _d_originalLocalName();

    public abstract AttributeInfo[] _getAttributes();

    public abstract int _getNumberOfAttributes();

    public FieldInfo[] _getFields() {
        return new FieldInfo[0];
    }

    public int _getNumberOfFields() {
        return 0;
    }

    /** A new array with the parent's fields first, then the type's own. */
    protected static FieldInfo[] _insertFieldInfo(FieldInfo[] parent, FieldInfo[] own) {
        FieldInfo[] all = new FieldInfo[parent.length + own.length];
        System.arraycopy(parent, 0, all, 0, parent.length);
        System.arraycopy(own, 0, all, parent.length, own.length);
        return all;
    }
}
