package com.sap.bcb.ici.proxy.user;

/**
 * This abstraction represents a Service class used to roughly represent a Service from the WSDL document.
 */
public interface IciUserService extends javax.xml.rpc.Service  {
    com.sap.bcb.ici.proxy.user.IciUserViDocument getLogicalPort(String logicalPortName) throws javax.xml.rpc.ServiceException;

    com.sap.bcb.ici.proxy.user.IciUserViDocument getLogicalPort() throws javax.xml.rpc.ServiceException;

    /**
     * These forms return the port as Remote; the caller casts it to the proxyClass it passed.
     */
    java.rmi.Remote getLogicalPort(String logicalPortName, Class proxyClass) throws javax.xml.rpc.ServiceException;

    java.rmi.Remote getLogicalPort(Class proxyClass) throws javax.xml.rpc.ServiceException;

    /**
     * Names accepted by the String overloads of getLogicalPort.
     */
    String[] getLogicalPortNames();

    com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType getLogicalPortConfiguration(String logicalPortName);

}
