// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// the configuration of one logical port of a service (from lports_1.xml).
package com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi;

public class LogicalPortType {

    private final String name;
    private final String stubName;
    private final String endpoint;

    public LogicalPortType(String name, String stubName, String endpoint) {
        this.name = name;
        this.stubName = stubName;
        this.endpoint = endpoint;
    }

    public String getName() {
        return name;
    }

    /** The stub class that implements the port. */
    public String getStubName() {
        return stubName;
    }

    /** The configured endpoint URL, or null for the stub's default. */
    public String getEndpoint() {
        return endpoint;
    }
}
