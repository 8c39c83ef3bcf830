/*
 * Builds the chat line service from two classpath resources and hands out ports through the
 * ServiceBase lookup. The constructor loads protocol definitions from protocols.txt first, then
 * calls init with lports_1.xml, which holds the logical port configuration. The typed
 * getLogicalPort variants cast the Remote that the base class returns to IciChatLineViDocument.
 */
package com.sap.bcb.ici.proxy.chatline;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;

import javax.xml.namespace.QName;

public class IciChatLineServiceImpl extends ServiceBase implements IciChatLineService {

  public IciChatLineServiceImpl() throws Exception {
    // Protocols are loaded before init so that they are already known when the logical port
    // configuration is read.
    InputStream protocolStream = getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/chatline/protocols.txt");
    loadProtocolsFromPropertyFile(protocolStream);
    protocolStream.close();
    init(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/chatline/lports_1.xml"));
  }

  public IciChatLineViDocument getLogicalPort(String name) throws javax.xml.rpc.ServiceException {
    // The port is found by a QName built from the plain name and a null namespace, with no
    // interface given to the lookup.
    return (IciChatLineViDocument) getPort(new QName(null, name), null);
  }

  public IciChatLineViDocument getLogicalPort() throws javax.xml.rpc.ServiceException {
    // With no name given, the base class picks the port by the IciChatLineViDocument interface;
    // its Class is cached after first use.
    return (IciChatLineViDocument) getLogicalPort(iciChatLineViDocumentClass == null ? (iciChatLineViDocumentClass = classForName("com.sap.bcb.ici.proxy.chatline.IciChatLineViDocument")) : iciChatLineViDocumentClass);
  }

  public java.rmi.Remote getLogicalPort(String name, Class portInterface) throws javax.xml.rpc.ServiceException {
    return super.getPort(new QName(null, name), portInterface);
  }

  public java.rmi.Remote getLogicalPort(Class portInterface) throws javax.xml.rpc.ServiceException {
    return super.getLogicalPort(portInterface);
  }

  static Class classForName(String fqn) {
    try {
      return Class.forName(fqn);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class iciChatLineViDocumentClass;

}
