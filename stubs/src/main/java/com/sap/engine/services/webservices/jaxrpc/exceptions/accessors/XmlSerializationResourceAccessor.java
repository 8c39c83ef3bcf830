// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// the resource accessor of the runtime's serialization messages.
package com.sap.engine.services.webservices.jaxrpc.exceptions.accessors;

import com.sap.localization.ResourceAccessor;

public class XmlSerializationResourceAccessor extends ResourceAccessor {

    private static final XmlSerializationResourceAccessor INSTANCE = new XmlSerializationResourceAccessor();

    public XmlSerializationResourceAccessor() {
        super("com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResources");
    }

    public static ResourceAccessor getResourceAccessor() {
        return INSTANCE;
    }
}
