// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// base of the checked exceptions for declared SOAP faults; the runtime reads the fault detail into
// getContentClass() and hands that bean to the subclass's init method.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

public abstract class ProxyException extends Exception {

    public abstract Class getContentClass();
}
