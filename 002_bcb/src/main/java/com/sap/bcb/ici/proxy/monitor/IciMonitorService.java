/*
 * Declares the client-side service for the monitor interface. Callers get an IciMonitorViDocument
 * stub by logical port name or by default, or a generic Remote by name and endpoint interface, and
 * can list port names or read one port's configuration.
 */
package com.sap.bcb.ici.proxy.monitor;

public interface IciMonitorService extends javax.xml.rpc.Service {
    public com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument getLogicalPort(String logicalPortName) throws javax.xml.rpc.ServiceException;
    public com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument getLogicalPort() throws javax.xml.rpc.ServiceException;
    public java.rmi.Remote getLogicalPort(String logicalPortName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException;
    public java.rmi.Remote getLogicalPort(Class serviceInterface) throws javax.xml.rpc.ServiceException;
    public String[] getLogicalPortNames();
    public com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType getLogicalPortConfiguration(String logicalPortName);
}
