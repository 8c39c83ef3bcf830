/*
 * Service interface through which clients obtain getMessages proxies as logical ports. A port is
 * chosen by its configured name or by default, optionally typed by an endpoint interface class,
 * and clients can list port names and read port configuration.
 */
package com.sap.bcb.ici.proxy.folder;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.rmi.Remote;

import javax.xml.rpc.ServiceException;

public interface IciFolderService extends javax.xml.rpc.Service {
  
  public com.sap.bcb.ici.proxy.folder.IciFolderViDocument getLogicalPort(String portName) throws ServiceException;
  
  public com.sap.bcb.ici.proxy.folder.IciFolderViDocument getLogicalPort() throws ServiceException;
  
  public Remote getLogicalPort(String portName, Class seiClass) throws ServiceException;
  
  public Remote getLogicalPort(Class seiClass) throws ServiceException;
  
  public String[] getLogicalPortNames();
  
  public LogicalPortType getLogicalPortConfiguration(String name);
}
