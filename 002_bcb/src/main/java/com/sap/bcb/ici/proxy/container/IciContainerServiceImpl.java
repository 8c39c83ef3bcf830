/*
 * Service implementation that configures itself from two classpath resources and hands out port
 * proxies through the ServiceBase lookup methods. The constructor loads protocol settings from
 * protocols.txt, then initializes logical ports from lports_1.xml; the typed getters cast the
 * result to IciContainerViDocument.
 */
package com.sap.bcb.ici.proxy.container;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceBase;

import java.io.InputStream;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class IciContainerServiceImpl
   extends ServiceBase
   implements IciContainerService
{

   public IciContainerServiceImpl()
      throws Exception
   {
      // The stream is closed right after loading, so protocol settings are read only once, at
      // construction.
      InputStream input = this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/container/protocols.txt");
      this.loadProtocolsFromPropertyFile(input);
      input.close();
      this.init(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/container/lports_1.xml"));
   }
   public IciContainerViDocument getLogicalPort(String logicalPortName)
      throws ServiceException{
      // The port name is wrapped as a QName with no namespace, and null is passed as the return
      // type, unlike the two-argument overload.
      return (IciContainerViDocument) this.getPort(new QName(null, logicalPortName), null);
   }
   public IciContainerViDocument getLogicalPort()
      throws ServiceException{
      // Delegates to the Class overload with the cached port interface class, so the default port
      // comes from ServiceBase.getLogicalPort.
      return (IciContainerViDocument) getLogicalPort(iciContainerViDocumentClass
         == null ?
         (iciContainerViDocumentClass = loadClass("com.sap.bcb.ici.proxy.container.IciContainerViDocument")) :
         iciContainerViDocumentClass);
   }
   public java.rmi.Remote getLogicalPort(String logicalPortName, Class returnType)
      throws ServiceException{
      return super.getPort(new QName(null, logicalPortName), returnType);
   }
   public java.rmi.Remote getLogicalPort(Class returnType)
      throws ServiceException{
      return super.getLogicalPort(returnType);
   }
   static Class iciContainerViDocumentClass;
   /** Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError. */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      } catch (ClassNotFoundException ex)
      {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
