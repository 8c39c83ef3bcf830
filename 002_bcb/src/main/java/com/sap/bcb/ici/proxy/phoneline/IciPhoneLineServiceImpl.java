/*
 * Builds the service from two classpath resources, a protocol property file and then the logical
 * port file lports_1.xml, and hands out ports through the inherited lookups of its base class. The
 * typed getters cast whatever the base returns to IciPhoneLineViDocument.
 */
package com.sap.bcb.ici.proxy.phoneline;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciPhoneLineServiceImpl extends ServiceBase implements IciPhoneLineService {

  public IciPhoneLineServiceImpl() throws Exception {
    InputStream is = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/phoneline/protocols.txt");
    super.loadProtocolsFromPropertyFile(is);
    is.close();
    super.init(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/phoneline/lports_1.xml"));
  }

  public IciPhoneLineViDocument getLogicalPort(String logicalPortName) throws ServiceException {
    // A QName with a null namespace gets an empty namespace URI, so the port is looked up by its
    // local name alone; null is passed to getPort as the endpoint class.
    return (IciPhoneLineViDocument)getPort(new QName(null, logicalPortName), null);
  }

  public IciPhoneLineViDocument getLogicalPort() throws ServiceException {
    // Resolves the default port by its endpoint interface through the overload below and casts the
    // result; the interface class is cached in viDocumentClass after the first load.
    return (IciPhoneLineViDocument)getLogicalPort(viDocumentClass == null ? (viDocumentClass = loadClass("com.sap.bcb.ici.proxy.phoneline.IciPhoneLineViDocument")) : viDocumentClass);
  }

  public Remote getLogicalPort(String logicalPortName, Class serviceEndpointClass) throws ServiceException {
    return super.getPort(new QName(null, logicalPortName), serviceEndpointClass);
  }

  public Remote getLogicalPort(Class serviceEndpointClass) throws ServiceException {
    return super.getLogicalPort(serviceEndpointClass);
  }

  static Class viDocumentClass;

  static Class loadClass(String varClass) {
    try {
      return Class.forName(varClass);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
