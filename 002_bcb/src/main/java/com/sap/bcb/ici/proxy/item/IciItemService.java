/*
 * Declares how callers obtain item web-service ports: a typed IciItemViDocument port by local name
 * or by default, a Remote port for a given endpoint interface, and the port names with each port's
 * configuration.
 */
package com.sap.bcb.ici.proxy.item;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.rmi.Remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciItemService extends Service {
	public IciItemViDocument getLogicalPort(String portName) throws ServiceException;
	public IciItemViDocument getLogicalPort() throws ServiceException;
	public Remote getLogicalPort(String portName, Class seiClass) throws ServiceException;
	public Remote getLogicalPort(Class seiClass) throws ServiceException;
	public String[] getLogicalPortNames();
	public LogicalPortType getLogicalPortConfiguration(String portLocalName);
}
