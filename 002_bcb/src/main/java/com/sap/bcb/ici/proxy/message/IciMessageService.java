/*
 * Declares how callers get a proxy for the message operations: a typed IciMessageViDocument, or
 * any java.rmi.Remote for a given interface class, picked by logical port name or the default
 * port.
 */
package com.sap.bcb.ici.proxy.message;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciMessageService extends Service
{
    public IciMessageViDocument getLogicalPort(String logicalPort) throws ServiceException;
    public IciMessageViDocument getLogicalPort() throws ServiceException;
    /**
     * The sei argument is the interface the returned Remote is expected to implement, so callers
     * must cast the result to it.
     */
    public java.rmi.Remote getLogicalPort(String logicalPort, java.lang.Class sei) throws ServiceException;
    public java.rmi.Remote getLogicalPort(java.lang.Class sei) throws ServiceException;
    /**
     * Together with getLogicalPortConfiguration, this lets a caller list the configured ports and
     * inspect each by name.
     */
    public String[] getLogicalPortNames();
    public LogicalPortType getLogicalPortConfiguration(String logicalPortName);
}
