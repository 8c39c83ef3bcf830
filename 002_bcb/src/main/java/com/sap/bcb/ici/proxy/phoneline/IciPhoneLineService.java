/*
 * Declares how callers obtain the phone line port: typed as IciPhoneLineViDocument, either by
 * logical port name or as the default, or as a plain Remote for a given endpoint interface. It
 * also exposes the logical port names and the configuration of each.
 */
package com.sap.bcb.ici.proxy.phoneline;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.rmi.Remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciPhoneLineService extends Service {

  public IciPhoneLineViDocument getLogicalPort(String logicalPortName) throws ServiceException;
  public IciPhoneLineViDocument getLogicalPort() throws ServiceException;
  public Remote getLogicalPort(String logicalPortName, Class serviceEndpointClass) throws ServiceException;

  public Remote getLogicalPort(Class serviceEndpointClass) throws ServiceException;
  public String[] getLogicalPortNames();
  public LogicalPortType getLogicalPortConfiguration(String logicalPortName);
}
