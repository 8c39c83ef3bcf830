// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// named properties with named sub-contexts, as the stubs describe a call to the binding.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import java.util.HashMap;
import java.util.Map;

public class PropertyContext {

    private final Map<String, Object> properties = new HashMap<String, Object>();
    private final Map<String, PropertyContext> subContexts = new HashMap<String, PropertyContext>();

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /** Internal: the value set for key, or null. */
    public Object getProperty(String key) {
        return properties.get(key);
    }

    /** The sub-context of that name, created on first use. */
    public PropertyContext getSubContext(String name) {
        PropertyContext context = subContexts.get(name);
        if (context == null) {
            context = new PropertyContext();
            subContexts.put(name, context);
        }
        return context;
    }

    /** Drops all properties and sub-contexts. */
    public void clear() {
        properties.clear();
        subContexts.clear();
    }
}
