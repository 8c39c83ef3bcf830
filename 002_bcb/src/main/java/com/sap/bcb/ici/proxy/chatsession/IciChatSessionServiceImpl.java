/*
 * Implements the chat-session service on the engine's ServiceBase. The constructor loads the
 * protocol list and the logical-port definitions from classpath resources, and each getLogicalPort
 * variant then hands the lookup to the base class and casts what it returns.
 */
package com.sap.bcb.ici.proxy.chatsession;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciChatSessionServiceImpl extends ServiceBase implements IciChatSessionService {
	
    public IciChatSessionServiceImpl() throws Exception {
        super();
        // Both resources are found through this class's class loader, so protocols.txt and
        // lports_1.xml must sit under this package's path on that loader's classpath.
        InputStream is = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/chatsession/protocols.txt");
        loadProtocolsFromPropertyFile(is);
        is.close();  
        init(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/chatsession/lports_1.xml"));    
    }
    
    public  IciChatSessionViDocument getLogicalPort(String name) throws ServiceException {
        // The QName gets a null namespace URI, which QName turns into the empty namespace, so the
        // name must match the port's local name; a null name makes QName throw
        // IllegalArgumentException.
        return (IciChatSessionViDocument) getPort(new QName(null, name), null);
    }
    
    /**
     * Filled on the first call to getLogicalPort() and reused by every later call.
     */
    static  Class iciChatSessionViDocumentClass;
    
    public  IciChatSessionViDocument getLogicalPort() throws ServiceException {
        return (IciChatSessionViDocument) getLogicalPort(iciChatSessionViDocumentClass == null ?
                                                iciChatSessionViDocumentClass = loadClass("com.sap.bcb.ici.proxy.chatsession.IciChatSessionViDocument") :
                                                iciChatSessionViDocumentClass);
    }
    
    public  java.rmi.Remote getLogicalPort(String name, Class type) throws ServiceException {
        return (java.rmi.Remote) super.getPort(new QName(null, name), type);
    }
    
    public  java.rmi.Remote getLogicalPort(Class type) throws ServiceException {
        return (java.rmi.Remote) super.getLogicalPort(type);
    }
    
    /**
     * Uses Class.forName, which resolves through the class loader that loaded this class, and
     * rethrows a failure as the unchecked NoClassDefFoundError so callers declare no extra checked
     * exception.
     */
    static Class loadClass(String clazzName) {
        try {
            return Class.forName(clazzName);
        } catch (ClassNotFoundException e) {
            throw new  NoClassDefFoundError(e.getMessage());
        }
    }
}
