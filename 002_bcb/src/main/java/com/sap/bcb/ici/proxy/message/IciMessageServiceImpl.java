/*
 * Sets up the message service from two class-path resources and hands out port proxies by
 * delegating to ServiceBase. The constructor must finish loading protocols and port definitions
 * before any getLogicalPort call. The typed getters cast whatever ServiceBase returns to
 * IciMessageViDocument. The interface Class is resolved by name once and then kept in a static
 * field.
 */
package com.sap.bcb.ici.proxy.message;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciMessageServiceImpl extends ServiceBase implements IciMessageService
{
    public IciMessageServiceImpl() throws Exception
    {
        // Both resources come from this class's own class loader, so they must sit in the same
        // package path on the class path. The protocol list is loaded and its stream closed before
        // init reads the logical-port XML.
        java.io.InputStream in = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/message/protocols.txt");
        loadProtocolsFromPropertyFile(in);
        in.close();
        init(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/message/lports_1.xml"));
    }

    public IciMessageViDocument getLogicalPort(String logicalPort) throws ServiceException
    {
        // The QName has a null namespace, so the port is matched by its local name alone.
        return (com.sap.bcb.ici.proxy.message.IciMessageViDocument) getPort(new QName(null,logicalPort),null);
    }

    public IciMessageViDocument getLogicalPort() throws ServiceException
    {
        // The conditional stores the Class in iciMessageViDocumentClass on first use, so later
        // calls skip Class.forName; the Class-based overload then picks the port.
        return (com.sap.bcb.ici.proxy.message.IciMessageViDocument) getLogicalPort(iciMessageViDocumentClass == null ? (iciMessageViDocumentClass = classForName("com.sap.bcb.ici.proxy.message.IciMessageViDocument")) : iciMessageViDocumentClass); 
    }

    public java.rmi.Remote getLogicalPort(String logicalPort, java.lang.Class sei) throws ServiceException
    {
        return super.getPort(new QName(null,logicalPort), sei);
    }

    public java.rmi.Remote getLogicalPort(java.lang.Class sei) throws ServiceException
    {
        return super.getLogicalPort(sei);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying the
     * same message, so the caller needs no try block.
     */
    static java.lang.Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        } 
    }

    /**
     * Lazily filled cache for the IciMessageViDocument Class; it is null until the no-argument
     * getLogicalPort first runs.
     */
    static java.lang.Class iciMessageViDocumentClass;
}
