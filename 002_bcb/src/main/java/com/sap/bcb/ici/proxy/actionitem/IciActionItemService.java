/*
 * Declares how callers get action-item proxies: by logical port name or by interface class, typed
 * or as java.rmi.Remote, plus the configured port names and each port's configuration.
 */
package com.sap.bcb.ici.proxy.actionitem;

public interface IciActionItemService extends javax.xml.rpc.Service {

  public com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument getLogicalPort(java.lang.String name) throws javax.xml.rpc.ServiceException;

  public com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument getLogicalPort() throws javax.xml.rpc.ServiceException;

  public java.rmi.Remote getLogicalPort(java.lang.String sei, Class seiClass) throws javax.xml.rpc.ServiceException;

  public java.rmi.Remote getLogicalPort(Class seiClass) throws javax.xml.rpc.ServiceException;

  public String[] getLogicalPortNames();

  public com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType getLogicalPortConfiguration(java.lang.String name);
}
