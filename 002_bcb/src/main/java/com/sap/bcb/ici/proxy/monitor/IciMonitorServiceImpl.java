/*
 * Builds the monitor service client from two classpath resources, first the protocol settings and
 * then the logical port definitions. It hands out stubs by delegating to the inherited getPort and
 * getLogicalPort, and the typed accessors cast the result to IciMonitorViDocument. The interface
 * class used for the default port is resolved once and cached in a static field.
 */
package com.sap.bcb.ici.proxy.monitor;

public class IciMonitorServiceImpl extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase implements IciMonitorService {
    public IciMonitorServiceImpl() throws Exception {
        super();
        // getResourceAsStream returns null when the resource is absent, so a missing protocols.txt
        // makes construction fail with an exception no later than is.close().
        java.io.InputStream is = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/monitor/protocols.txt");
        loadProtocolsFromPropertyFile(is);
	is.close();
	init(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/monitor/lports_1.xml"));
    }

    public com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument getLogicalPort(String logicalPortName) throws javax.xml.rpc.ServiceException {
        // The cast throws ClassCastException if the stub found for this name does not implement
        // IciMonitorViDocument.
        return (com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument) getPort(new javax.xml.namespace.QName(null,logicalPortName),null);
    }

    public com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument getLogicalPort() throws javax.xml.rpc.ServiceException {
        return (com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument) getLogicalPort(iciMonitorViDocumentClass==null?(iciMonitorViDocumentClass=classForName("com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument")):iciMonitorViDocumentClass);
    }

    public java.rmi.Remote getLogicalPort(String logicalPortName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        return super.getPort(new javax.xml.namespace.QName(null,logicalPortName),serviceEndpointInterface);
    }

    public java.rmi.Remote getLogicalPort(Class serviceInterface) throws javax.xml.rpc.ServiceException {
        return super.getLogicalPort(serviceInterface);
    }
    static Class iciMonitorViDocumentClass;
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
     * catch block. Only the message is carried over.
     */
    static Class classForName(String name) {
        try{
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
