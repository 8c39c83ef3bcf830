/*
 * Builds the client service for event calls. The constructor reads protocols.txt and then
 * lports_1.xml from the class path into ServiceBase. The getLogicalPort variants then resolve a
 * port and, where typed, cast it to IciEventViDocument. Port lookups depend on the data those two
 * resources load.
 */
package com.sap.bcb.ici.proxy.event;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciEventServiceImpl extends ServiceBase implements IciEventService {

	/**
	 * Passes a null interface class, leaving the port's type to ServiceBase. The cast throws
	 * ClassCastException if the port is not an IciEventViDocument.
	 */
	public IciEventViDocument getLogicalPort(String portName) throws ServiceException {
		return (IciEventViDocument) super.getPort(new QName(null, portName), null);
	}

	/**
	 * Holds the IciEventViDocument Class, filled by class$ on first use and reused afterwards.
	 */
	static Class class$com$sap$bcb$ici$proxy$event$IciEventViDocument;
	public IciEventViDocument getLogicalPort() throws ServiceException {
		return (IciEventViDocument) getLogicalPort(class$com$sap$bcb$ici$proxy$event$IciEventViDocument == null ? class$com$sap$bcb$ici$proxy$event$IciEventViDocument = class$("com.sap.bcb.ici.proxy.event.IciEventViDocument") : class$com$sap$bcb$ici$proxy$event$IciEventViDocument);
	}

	public IciEventServiceImpl() throws Exception {
		InputStream _inputStream;
		_inputStream =
			getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/event/protocols.txt");
		loadProtocolsFromPropertyFile(_inputStream);
		_inputStream.close();
		_inputStream =
			getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/event/lports_1.xml");
		init(_inputStream); 
	}

    public Remote getLogicalPort(String portName, java.lang.Class seiClass)
        throws ServiceException {
		return super.getPort(new QName(null, portName), seiClass);
	}

    public Remote getLogicalPort(java.lang.Class seiClass)
        throws ServiceException {      
        return super.getLogicalPort(seiClass);
    }

	static Class class$(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
