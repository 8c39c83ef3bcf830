/*
 * Builds the phone call service from two class path resources: a protocols property file read
 * first, and a logical port XML stream passed to init. It then hands out proxies through the
 * ServiceBase port lookup. The typed no-argument getter resolves the IciPhoneCallViDocument class
 * by name and caches it in a static field.
 */
package com.sap.bcb.ici.proxy.phonecall;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciPhoneCallServiceImpl extends ServiceBase  implements IciPhoneCallService {
	static Class iciPhoneCallViDocumentClass;

    public IciPhoneCallServiceImpl() throws Exception {
        InputStream in = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/phonecall/protocols.txt");
        this.loadProtocolsFromPropertyFile(in);
        in.close();
        init(
            this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/phonecall/lports_1.xml"));
    }

    public IciPhoneCallViDocument getLogicalPort(String portName) throws ServiceException {
        // The QName has no namespace and uses the port name as its local part. Null is passed as
        // the interface class, unlike the two-argument overload, which passes the caller's class.
        return (IciPhoneCallViDocument) getPort(new QName(null, portName), null);
    }

    public IciPhoneCallViDocument getLogicalPort() throws ServiceException {
        // Loads the interface class on the first call and stores it in the static field. Later
        // calls reuse the cached Class.
        return (IciPhoneCallViDocument) getLogicalPort((iciPhoneCallViDocumentClass == null ? iciPhoneCallViDocumentClass = loadClass("com.sap.bcb.ici.proxy.phonecall.IciPhoneCallViDocument") : iciPhoneCallViDocumentClass));
    }

    public Remote getLogicalPort(String portName, Class seiClass) throws ServiceException {
        return super.getPort(new QName(null, portName), seiClass);
    }

    public Remote getLogicalPort(Class seiClass) throws ServiceException {
        return super.getLogicalPort(seiClass);
    }
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so callers need no catch clause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
}
