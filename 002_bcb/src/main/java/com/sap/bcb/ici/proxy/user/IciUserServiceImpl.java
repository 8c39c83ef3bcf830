/*
 * Builds the client-side service for the IciUserViDocument port type. The constructor configures
 * protocols and logical ports from classpath resources. The getLogicalPort methods then hand out
 * proxies from that configuration through the ServiceBase port lookups.
 */
package com.sap.bcb.ici.proxy.user;

public class IciUserServiceImpl extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase implements com.sap.bcb.ici.proxy.user.IciUserService {

    public IciUserServiceImpl() throws Exception {
        super();
        java.io.InputStream is = null;
        is = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/user/protocols.txt");
        loadProtocolsFromPropertyFile(is);
        is.close();
        is = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/user/lports_1.xml");
        init(is);
    }

    public com.sap.bcb.ici.proxy.user.IciUserViDocument getLogicalPort(String logicalPortName) throws javax.xml.rpc.ServiceException {
        return (com.sap.bcb.ici.proxy.user.IciUserViDocument) getPort(new javax.xml.namespace.QName(null, logicalPortName), null);
    }

    public com.sap.bcb.ici.proxy.user.IciUserViDocument getLogicalPort() throws javax.xml.rpc.ServiceException {
        // Loads the interface class on first use and caches it in the static field, then asks the
        // base class for a port of that type.
        return (com.sap.bcb.ici.proxy.user.IciUserViDocument)getLogicalPort((iciUserViDocumentClass == null) ? (iciUserViDocumentClass = loadClass("com.sap.bcb.ici.proxy.user.IciUserViDocument")) : iciUserViDocumentClass);
    }

    public java.rmi.Remote getLogicalPort(String logicalPortName, Class proxyClass) throws javax.xml.rpc.ServiceException {
        return super.getPort(new javax.xml.namespace.QName(null, logicalPortName), proxyClass);
    }

    public java.rmi.Remote getLogicalPort(Class proxyClass) throws javax.xml.rpc.ServiceException {
        return super.getLogicalPort(proxyClass);
    }

    static private Class iciUserViDocumentClass;

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so callers need
     * no throws clause.
     */
    static private Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
