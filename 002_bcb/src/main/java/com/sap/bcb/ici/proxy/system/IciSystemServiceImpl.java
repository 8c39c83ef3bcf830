/*
 * Service factory that, during construction, loads protocol settings from protocols.txt and
 * logical port definitions from lports_1.xml on the classpath. It then hands out stubs by port
 * name or by interface class through the ServiceBase lookups.
 */
package com.sap.bcb.ici.proxy.system;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciSystemServiceImpl extends ServiceBase implements IciSystemService {
    static Class iciSystemViDocumentClass;

    public IciSystemServiceImpl() throws Exception {
        // The protocols stream is closed once loading returns.
        InputStream protocolsStream = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/system/protocols.txt");
        this.loadProtocolsFromPropertyFile(protocolsStream);
        protocolsStream.close();
        this.init(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/system/lports_1.xml"));
    }

    public IciSystemViDocument getLogicalPort(String name) throws ServiceException {
        // Port names carry no namespace, and no interface class is given, so the result is cast;
        // that cast throws ClassCastException if the returned stub does not implement
        // IciSystemViDocument.
        return (IciSystemViDocument)this.getPort(new QName((String)null, name), (Class)null);
    }

    public IciSystemViDocument getLogicalPort() throws ServiceException {
        // Looks up the default port by interface class, loading the Class object on first use and
        // caching it.
        return (IciSystemViDocument)this.getLogicalPort(iciSystemViDocumentClass == null ? (iciSystemViDocumentClass = loadClass("com.sap.bcb.ici.proxy.system.IciSystemViDocument")) : iciSystemViDocumentClass);
    }

    public Remote getLogicalPort(String name, Class SEI) throws ServiceException {
        return super.getPort(new QName((String)null, name), SEI);
    }

    public Remote getLogicalPort(Class SEI) throws ServiceException {
        return super.getLogicalPort(SEI);
    }

    static Class loadClass(String className) {
        Class clas;
        try {
            clas = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return clas;
    }
}
