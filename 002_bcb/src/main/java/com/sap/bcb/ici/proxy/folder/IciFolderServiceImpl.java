/*
 * Service factory that loads the protocol list from protocols.txt and the logical port definitions
 * from lports_1.xml during construction, then hands out configured getMessages proxies. The named
 * lookups build a QName with no namespace from the port's local name. The typed lookups delegate
 * to the base class.
 */
package com.sap.bcb.ici.proxy.folder;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciFolderServiceImpl extends ServiceBase implements com.sap.bcb.ici.proxy.folder.IciFolderService {

  public IciFolderServiceImpl() throws Exception {
    InputStream protocolsStream = getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/folder/protocols.txt");
    // Protocols are loaded before init reads the port definitions, and the protocols stream is
    // closed as soon as loading returns.
    loadProtocolsFromPropertyFile(protocolsStream);
    protocolsStream.close();
    init(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/folder/lports_1.xml"));
  }

  public com.sap.bcb.ici.proxy.folder.IciFolderViDocument getLogicalPort(String localName) throws ServiceException {
    // A null interface class is passed, and the result is cast to the proxy interface.
    return (com.sap.bcb.ici.proxy.folder.IciFolderViDocument)super.getPort(new QName(null, localName),null);
  }

  public com.sap.bcb.ici.proxy.folder.IciFolderViDocument getLogicalPort() throws ServiceException {
    // Resolves the proxy interface class once and caches it statically, then picks the port by
    // that interface rather than by name.
    return (com.sap.bcb.ici.proxy.folder.IciFolderViDocument)getLogicalPort(iciFolderViDocumentClass == null ? (iciFolderViDocumentClass = loadClass("com.sap.bcb.ici.proxy.folder.IciFolderViDocument")) : iciFolderViDocumentClass);
  }

  public Remote getLogicalPort(String localName, Class sei) throws ServiceException {
    return super.getPort(new QName(null, localName), sei);
  }

  public Remote getLogicalPort(Class sei) throws ServiceException {
    return super.getLogicalPort(sei);
  }

  

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException clNFE) {
      throw new NoClassDefFoundError(clNFE.getMessage());
    }
  }
  static Class iciFolderViDocumentClass;
}
