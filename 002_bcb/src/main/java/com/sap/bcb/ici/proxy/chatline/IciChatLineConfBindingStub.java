/*
 * Calls the remote getSessions operation over SOAP in document/literal style and hands back the
 * typed response or a typed fault. The constructor sets a default endpoint, loads the type
 * mappings from types.xml and registers per-operation protocol and feature slots under
 * "getSessions". Each call to getSessions then fills the inherited inputParams, outputParams and
 * faultParams arrays, configures the binding, sends the request, and reads the result or the fault
 * out of those same arrays. The static Class caches are filled lazily and shared by every
 * instance.
 */
package com.sap.bcb.ici.proxy.chatline;

import com.sap.bcb.ici.proxy.chatline.types.GetSessions;
import com.sap.bcb.ici.proxy.chatline.types.GetSessionsResponse;
import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding;
import com.sap.exception.BaseRuntimeException;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

public class IciChatLineConfBindingStub extends BaseGeneratedStub implements IciChatLineViDocument {

  /**
   * Built once in the constructor and handed to the transport binding again on each call, so every
   * call serializes with the mappings read from types.xml.
   */
  private TypeMappingRegistryImpl typeRegistry;


  public IciChatLineConfBindingStub() {
    super._setEndpoint("http://host.example:50000/IciChatLineService/IciChatLineConf?style=document");
    transportBinding = new MimeHttpBinding();
    try {
      typeRegistry = new TypeMappingRegistryImpl();
      // Any failure while reading or parsing types.xml ends construction with an unchecked
      // BaseRuntimeException, so a stub never exists without its type mappings.
      typeRegistry.fromXML(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/chatline/types.xml"), getClass().getClassLoader());
    } catch (Exception e) {
      throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", e);
    }
    featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
    // The key "getSessions" must match the operation name that getSessions later passes to
    // _getOperationProtocols and _buildOperationContext.
    localProtocols.put("getSessions", new ProtocolList());
    localFeatures.put("getSessions", new PropertyContext());
  }


  public GetSessionsResponse getSessions(GetSessions parameters_0, String user_1, String language_2) throws RemoteException, SoapException {
    try {
      _beginLogFrame();
      // The parameter arrays are rebuilt on every call; the transport reads the input content from
      // them and writes the output and fault content back into them.
      inputParams = new ServiceParam[3];
      inputParams[0] = new ServiceParam();
      inputParams[0].isElement = true;
      inputParams[0].schemaName = new QName("urn:IciChatLineInterface", "getSessions");
      inputParams[0].name = "parameters";
      // The Class is resolved on first use and kept in the static field, so later calls skip
      // Class.forName.
      inputParams[0].contentClass = getSessionsClass == null ? (getSessionsClass = classForName("com.sap.bcb.ici.proxy.chatline.types.GetSessions")) : getSessionsClass;
      inputParams[0].content = parameters_0;
      inputParams[1] = new ServiceParam();
      inputParams[1].isElement = true;
      inputParams[1].schemaName = new QName("urn:IciChatLineInterface", "user");
      // The names "user_0" and "language_1" must equal the keys set in the headers sub-context
      // below, which marks these two values as literal headers while "parts" names only
      // "parameters" as the body.
      inputParams[1].name = "user_0";
      inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
      inputParams[1].content = user_1;
      inputParams[2] = new ServiceParam();
      inputParams[2].isElement = true;
      inputParams[2].schemaName = new QName("urn:IciChatLineInterface", "language");
      inputParams[2].name = "language_1";
      inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
      inputParams[2].content = language_2;
      outputParams = new ServiceParam[1];
      outputParams[0] = new ServiceParam();
      outputParams[0].isElement = true;
      outputParams[0].schemaName = new QName("urn:IciChatLineInterface", "getSessionsResponse");
      outputParams[0].name = "parameters";
      outputParams[0].contentClass = getSessionsResponseClass == null ? (getSessionsResponseClass = classForName("com.sap.bcb.ici.proxy.chatline.types.GetSessionsResponse")) : getSessionsResponseClass;
      faultParams = new ServiceParam[1];
      faultParams[0] = new ServiceParam();
      faultParams[0].isElement = true;
      faultParams[0].schemaName = new QName("urn:IciChatLineInterface", "IciErrorCodes");
      faultParams[0].name = "errorPart";
      faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.chatline.SoapException")) : soapExceptionClass;
      transportBinding.setTypeMappingRegistry(typeRegistry);
      transportBinding.startOperation(inputParams, outputParams, faultParams);
      // Cleared first so that properties set by an earlier call on this stub do not carry over
      // before this call's values are set.
      bindingConfiguration.clear();
      bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatLineBean");
      bindingConfiguration.setProperty("style", "document");
      bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext outputContext_4 = bindingConfiguration.getSubContext("output");
      outputContext_4.setProperty("operationName", "getSessions");
      outputContext_4.setProperty("use", "literal");
      PropertyContext inputContext_5 = bindingConfiguration.getSubContext("input");
      inputContext_5.setProperty("operationName", "getSessions");
      inputContext_5.setProperty("use", "literal");
      inputContext_5.setProperty("parts", "parameters");
      PropertyContext headersContext_6 = inputContext_5.getSubContext("headers");
      headersContext_6.setProperty("language_1", "literal");
      headersContext_6.setProperty("user_0", "literal");
      _fillEndpoint(bindingConfiguration);
      _buildOperationContext("getSessions", transportBinding);
      transportBinding.call(stubConfiguration, globalProtocols, _getOperationProtocols("getSessions"));
      // A SOAP fault is signalled by the transport filling faultParams[0] rather than by throwing,
      // so it is checked and rethrown before the output is read.
      if (faultParams[0].content != null) {
        throw (SoapException) faultParams[0].content;
      }
      GetSessionsResponse result_3 = (GetSessionsResponse) outputParams[0].content;
      return result_3;
    } catch (SoapException e) {
      throw e;
    } catch (SOAPFaultException e) {
      throw e;
    } catch (Exception e) {
      throw new RemoteException("Service call exception", e);
    } finally {
      _endLogFrame("getSessions");
    }
  }


  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers in field
   * initializers and expressions need no try block.
   */
  static java.lang.Class classForName(String fqn) {
    try {
      return Class.forName(fqn);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * These stay null until first needed; the stub class fills and reads them on each call.
   */
  static Class getSessionsClass;

  static Class stringClass;

  static Class getSessionsResponseClass;

  static Class soapExceptionClass;

}
