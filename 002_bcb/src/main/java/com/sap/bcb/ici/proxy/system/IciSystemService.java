/*
 * Service interface for obtaining IciSystemViDocument proxies by logical port name or interface
 * class, with lookups for the configured port names and for a port's configuration.
 */
package com.sap.bcb.ici.proxy.system;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.rmi.Remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciSystemService extends Service {
    IciSystemViDocument getLogicalPort(String portName) throws ServiceException;

    IciSystemViDocument getLogicalPort() throws ServiceException;

    /**
     * Returns a plain Remote, so callers cast it to the interface they asked for.
     */
    Remote getLogicalPort(String portName, Class seiClass) throws ServiceException;

    Remote getLogicalPort(Class seiClass) throws ServiceException;

    String[] getLogicalPortNames();

    LogicalPortType getLogicalPortConfiguration(String portName);
}
