/*
 * Client-side service factory contract for the chat line service, handing out typed ports by
 * logical port name or by interface.
 */
package com.sap.bcb.ici.proxy.chatline;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

public interface IciChatLineService extends javax.xml.rpc.Service {

  public IciChatLineViDocument getLogicalPort(String name) throws javax.xml.rpc.ServiceException;

  public IciChatLineViDocument getLogicalPort() throws javax.xml.rpc.ServiceException;

  /**
   * Returns a plain Remote that the caller must cast to the requested port interface.
   */
  public java.rmi.Remote getLogicalPort(String name, Class portClass) throws javax.xml.rpc.ServiceException;

  public java.rmi.Remote getLogicalPort(Class portClass) throws javax.xml.rpc.ServiceException;

  public java.lang.String[] getLogicalPortNames();

  public LogicalPortType getLogicalPortConfiguration(java.lang.String logicalPortName);

}
