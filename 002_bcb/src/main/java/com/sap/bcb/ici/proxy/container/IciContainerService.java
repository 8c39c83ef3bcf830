/*
 * Service factory contract for obtaining IciContainerViDocument ports by logical port name or by
 * default, plus generic lookups by requested interface type and access to the configured port
 * names and their configuration.
 */
package com.sap.bcb.ici.proxy.container;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import javax.xml.rpc.ServiceException;

public interface IciContainerService
   extends javax.xml.rpc.Service {
    public IciContainerViDocument getLogicalPort(String logicalPortName) throws ServiceException;
    public IciContainerViDocument getLogicalPort() throws ServiceException;
   // Extension methods
   public java.rmi.Remote getLogicalPort(String logicalPortName, Class returnType)
      throws ServiceException;
   public java.rmi.Remote getLogicalPort(Class returnType)
      throws ServiceException;
   public String[] getLogicalPortNames();
   public LogicalPortType getLogicalPortConfiguration(String logicalPortName);
}
