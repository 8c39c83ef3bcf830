/*
 * Declares the JAX-RPC service contract for chat-session ports. Callers use it to get a port typed
 * as IciChatSessionViDocument, or a plain Remote for a given interface class, and to read the
 * configured logical port names and their configuration.
 */
package com.sap.bcb.ici.proxy.chatsession;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IciChatSessionService extends Service {
	
	public IciChatSessionViDocument getLogicalPort(String name) throws ServiceException;
       
	public IciChatSessionViDocument getLogicalPort() throws ServiceException ;
	
	public java.rmi.Remote getLogicalPort(String name, Class type) throws ServiceException;
	
	public java.rmi.Remote getLogicalPort(Class type) throws ServiceException;
	
	public String[]                 getLogicalPortNames();
	public LogicalPortType          getLogicalPortConfiguration(String name);   
}
