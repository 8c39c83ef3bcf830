/*
 * Service factory that reads protocol definitions from protocols.txt and logical-port definitions
 * from lports_1.xml when it is constructed. It then hands out proxies through the base class's
 * getPort and getLogicalPort. Lookups by name build a QName with no namespace. The no-argument
 * lookup selects the port by the IciActionItemViDocument interface.
 */
package com.sap.bcb.ici.proxy.actionitem;

public class IciActionItemServiceImpl
    extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase
    implements com.sap.bcb.ici.proxy.actionitem.IciActionItemService {

  static Class viDocumentClass;

  /**
   * Protocols are loaded before the port definitions are passed to init. If protocols.txt is
   * missing, the stream is null and construction fails no later than stream.close().
   */
  public IciActionItemServiceImpl() throws Exception  {
    java.io.InputStream stream = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/actionitem/protocols.txt");
    super.loadProtocolsFromPropertyFile( stream );
    stream.close();
    super.init( this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/actionitem/lports_1.xml") );
  }

  public com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument getLogicalPort(java.lang.String name) throws javax.xml.rpc.ServiceException {
    // Looks the port up by local name only, with no interface class. The result is cast, so a port
    // that doesn't implement IciActionItemViDocument fails with ClassCastException.
    return (com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument) super.getPort(new javax.xml.namespace.QName(null, name), null);
  }

  public com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument getLogicalPort() throws javax.xml.rpc.ServiceException {
    // Selects the default port by interface class and caches the Class object the first time it is
    // used.
    return (com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument) getLogicalPort(viDocumentClass == null ? (viDocumentClass = loadClass("com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument")) : viDocumentClass);
  }

  public java.rmi.Remote getLogicalPort(java.lang.String name, Class portType) throws javax.xml.rpc.ServiceException {
    return super.getPort(new javax.xml.namespace.QName(null, name), portType);
  }

  public java.rmi.Remote getLogicalPort(Class portType) throws javax.xml.rpc.ServiceException {
    return super.getLogicalPort(portType);
  }

    static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
