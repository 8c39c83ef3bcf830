/*
 * Implements IciItemService on ServiceBase. The constructor reads protocol settings and port
 * metadata from two classpath resources, and every lookup method turns a local port name or an
 * interface class into a port through the base class. The no-argument typed lookup routes through
 * the Class overload, using a Class object cached in a static field.
 */
package com.sap.bcb.ici.proxy.item;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciItemServiceImpl extends ServiceBase implements IciItemService {
	static Class iciItemViDocumentClass;

	public IciItemServiceImpl() throws Exception {
		// Both resources are found through this class's loader, which returns null for a missing
		// file. The protocol settings are loaded, and their stream closed, before init reads the
		// port metadata.
		InputStream protocolInfo = getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/item/protocols.txt");
		loadProtocolsFromPropertyFile(protocolInfo);
		protocolInfo.close();
		InputStream serviceMetadata = getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/item/lports_1.xml");
		init(serviceMetadata);
	}

	public IciItemViDocument getLogicalPort(String portLocalName) throws ServiceException {
		// A QName built with a null namespace gets the empty namespace URI, so the port is matched
		// on its local name alone. The result is cast to IciItemViDocument, so a port of another
		// type raises ClassCastException.
		return (IciItemViDocument)getPort(new QName(null, portLocalName), null);
	}

	public IciItemViDocument getLogicalPort() throws ServiceException {
		// The first call resolves the interface by name and stores it in the static field; later
		// calls reuse it.
		return (IciItemViDocument)getLogicalPort((iciItemViDocumentClass == null)?(iciItemViDocumentClass = loadClass("com.sap.bcb.ici.proxy.item.IciItemViDocument")):iciItemViDocumentClass);
	}

	public Remote getLogicalPort(String portLocalName, Class serviceEndpointInterface) throws ServiceException {
		return super.getPort(new QName(null, portLocalName), serviceEndpointInterface);
	}

	public Remote getLogicalPort(Class serviceEndpointInterface) throws ServiceException {
		return super.getLogicalPort(serviceEndpointInterface);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the conditional
	 * expressions that call this need no try block.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
