/*
 * Declares how callers obtain the event endpoint: by logical port name, by the default port, or by
 * service endpoint interface class. Callers can also list the port names and read one port's
 * configuration.
 */
package com.sap.bcb.ici.proxy.event;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.rmi.Remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciEventService extends Service {

    public IciEventViDocument getLogicalPort(String portName) throws ServiceException;

    public IciEventViDocument getLogicalPort() throws ServiceException;

    public String[] getLogicalPortNames();

    public LogicalPortType getLogicalPortConfiguration(String portName);

	public Remote getLogicalPort(String portName, java.lang.Class seiClass) throws ServiceException;
	public Remote getLogicalPort(Class seiClass) throws ServiceException;
}
