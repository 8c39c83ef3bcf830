/*
 * Declares how callers obtain phone call proxies: by logical port name or by the default port,
 * typed either as IciPhoneCallViDocument or as any given interface class. It also offers lookup of
 * the configured port names and their settings.
 */
package com.sap.bcb.ici.proxy.phonecall;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.rmi.Remote;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciPhoneCallService extends Service{
    public IciPhoneCallViDocument getLogicalPort(String portName) throws ServiceException;
    public IciPhoneCallViDocument getLogicalPort() throws ServiceException;
    public Remote getLogicalPort(String portName, Class seiClass) throws ServiceException;
    public Remote getLogicalPort(Class seiClass) throws ServiceException;
    public String[] getLogicalPortNames();
    public LogicalPortType getLogicalPortConfiguration(String lportName);

}
