/*
 * Client stub that sends the single getMessages operation as a document-style, literal SOAP
 * request over HTTP. It turns the reply into a GetMessagesResponse or a thrown SoapException. The
 * constructor loads the type mapping from types.xml on the classpath and registers protocol and
 * feature slots for the operation. getMessages then fills the inherited parameter arrays,
 * configures the binding, calls the transport and reads the results back from those same arrays.
 * Class objects for the mapped types are resolved once and cached in static fields.
 */
package com.sap.bcb.ici.proxy.folder;

import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding;
import com.sap.exception.BaseRuntimeException;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

public class IciFolderConfBindingStub extends BaseGeneratedStub implements com.sap.bcb.ici.proxy.folder.IciFolderViDocument {

  public IciFolderConfBindingStub() {
    this._setEndpoint("http://host.example:50000/IciFolderService/IciFolderConf?style=document");
    this.transportBinding = new MimeHttpBinding();
    try {
      typeRegistry = new TypeMappingRegistryImpl();
      typeRegistry.fromXML(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/folder/types.xml"), getClass().getClassLoader());
    } catch (Exception ex) {
      // Any exception while reading types.xml is rethrown unchecked as BaseRuntimeException, so a
      // constructed stub always has a loaded registry.
      throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", ex);
    }
    
    this.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
    // getMessages later looks these entries up by the same operation name through
    // _getOperationProtocols and _buildOperationContext, so these keys must match the string used
    // there.
    localProtocols.put("getMessages", new ProtocolList());
    localFeatures.put("getMessages", new PropertyContext());
  }
  
  
   
  /**
   * Returns the decoded response. It rethrows the service's declared fault as SoapException,
   * passes a SOAPFaultException through unchanged and wraps every other Exception in
   * RemoteException. A NoClassDefFoundError from loadClass is an Error and escapes all three catch
   * blocks. The log frame opened at the start is closed in finally on every path.
   */
  public com.sap.bcb.ici.proxy.folder.types.GetMessagesResponse getMessages(com.sap.bcb.ici.proxy.folder.types.GetMessages parameters,java.lang.String user,java.lang.String language)throws java.rmi.RemoteException ,com.sap.bcb.ici.proxy.folder.SoapException{
    com.sap.bcb.ici.proxy.folder.types.GetMessagesResponse parametersTemp = null;
    try {
      _beginLogFrame();
      // inputParams, outputParams and faultParams are inherited fields that are rebuilt on every
      // call; the transport writes results into the same objects, which is how the response and
      // the fault are read back after call returns.
      inputParams = new ServiceParam[3];
      inputParams[0] = new ServiceParam();
      inputParams[0].isElement = true;
      inputParams[0].schemaName = new QName("urn:IciFolderInterface", "getMessages");
      inputParams[0].name = "parameters";
      // Resolves the Class lazily and caches it in a static field; every content class below uses
      // the same pattern.
      inputParams[0].contentClass = getMessagesClass == null ? (getMessagesClass = loadClass("com.sap.bcb.ici.proxy.folder.types.GetMessages")) : getMessagesClass;
      inputParams[0].content = parameters;
      inputParams[1] = new ServiceParam();
      inputParams[1].isElement = true;
      inputParams[1].schemaName = new QName("urn:IciFolderInterface", "user");
      // The element names user_0 and language_1 must match the header keys configured below, where
      // they are marked as literal headers rather than body parts.
      inputParams[1].name = "user_0";
      inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
      inputParams[1].content = user;
      inputParams[2] = new ServiceParam();
      inputParams[2].isElement = true;
      inputParams[2].schemaName = new QName("urn:IciFolderInterface", "language");
      inputParams[2].name = "language_1";
      inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
      inputParams[2].content = language;
      outputParams = new ServiceParam[1];
      outputParams[0] = new ServiceParam();
      outputParams[0].isElement = true;
      outputParams[0].schemaName = new QName("urn:IciFolderInterface", "getMessagesResponse");
      outputParams[0].name = "parameters";
      outputParams[0].contentClass = getMessagesResponseClass == null ? (getMessagesResponseClass = loadClass("com.sap.bcb.ici.proxy.folder.types.GetMessagesResponse")) : getMessagesResponseClass;
      faultParams = new ServiceParam[1];
      faultParams[0] = new ServiceParam();
      faultParams[0].isElement = true;
      faultParams[0].schemaName = new QName("urn:IciFolderInterface", "IciErrorCodes");
      faultParams[0].name = "errorPart";
      faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.folder.SoapException")) : soapExceptionClass;
      transportBinding.setTypeMappingRegistry(typeRegistry);
      transportBinding.startOperation(inputParams,outputParams,faultParams);
      // Cleared first so that settings left by a previous call on this stub do not carry over into
      // this one.
      bindingConfiguration.clear();
      bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciFolderBean");
      bindingConfiguration.setProperty("style", "document");
      bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext temp__0 = bindingConfiguration.getSubContext("output");
      temp__0.setProperty("operationName", "getMessages");
      temp__0.setProperty("use", "literal");
      temp__0 = bindingConfiguration.getSubContext("input");
      temp__0.setProperty("operationName", "getMessages");
      temp__0.setProperty("use", "literal");
      // Only the parameters part goes in the body; user and language travel as SOAP headers.
      temp__0.setProperty("parts", "parameters");
      temp__0 = temp__0.getSubContext("headers");
      temp__0.setProperty("language_1", "literal");
      temp__0.setProperty("user_0", "literal");
      _fillEndpoint(bindingConfiguration);
      
      _buildOperationContext("getMessages",transportBinding);
      
      transportBinding.call(stubConfiguration, globalProtocols,_getOperationProtocols("getMessages"));
      //getting back the response
      if((faultParams[0].content) != null){
        throw ((com.sap.bcb.ici.proxy.folder.SoapException)faultParams[0].content);
      }else{
        parametersTemp = ((com.sap.bcb.ici.proxy.folder.types.GetMessagesResponse)outputParams[0].content);
      }
    } catch(com.sap.bcb.ici.proxy.folder.SoapException soapExpReturn) {
      throw soapExpReturn;
    } catch(SOAPFaultException soapFault) {
      throw soapFault;
    } catch(Exception exception) {
      // Any remaining failure from configuring, calling or casting is wrapped, with the original
      // kept as the cause.
      throw new java.rmi.RemoteException("Service call exception", exception);
    } finally {
      _endLogFrame("getMessages");
    }
    return parametersTemp;
    
  }
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so callers need no
     * checked handling for it.
     */
    static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException clNFE) {
      throw new NoClassDefFoundError(clNFE.getMessage());
    }
  }
    /**
     * Built in the constructor and handed to the transport binding on each call.
     */
    private TypeMappingRegistryImpl typeRegistry;
  static Class getMessagesClass;
  static Class stringClass;
  static Class getMessagesResponseClass;
  static Class soapExceptionClass;

}
