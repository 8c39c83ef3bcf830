/*
 * Client proxy that sends the enqueue and route operations as document/literal SOAP calls over an
 * HTTP transport binding. The constructor sets the endpoint, the transport binding and a type
 * registry loaded from types.xml, and registers both operation names. Each operation then fills
 * the inherited inputParams, outputParams and faultParams arrays, rebuilds bindingConfiguration,
 * and runs transportBinding.call. Afterwards it reads either the fault or the response back out of
 * those same arrays. These arrays and the binding configuration are base-class fields that every
 * call on one instance overwrites. The static Class fields are caches that loadClass fills on
 * first use.
 */
package com.sap.bcb.ici.proxy.actionitem;

import java.rmi.RemoteException;

public class IciActionItemConfBindingStub
    extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub
    implements com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument {

  /**
   * Maps XML schema elements to Java classes. It is built once in the constructor and handed to
   * the transport binding before every call, so that request, response and fault bodies can be
   * serialized and deserialized.
   */
  private com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl typeRegistry;

  /**
   * Lazily filled class caches, shared by all instances; stringClass serves the user and language
   * parameters of both operations.
   */
  static Class enqueueClass;
  static Class stringClass;
  static Class enqueueResponseClass;
  static Class soapExceptionClass;
  static Class routeClass;
  static Class routeResponseClass;

  public IciActionItemConfBindingStub() {
    // Every instance starts bound to this fixed endpoint address over a MIME/HTTP transport
    // binding.
    super._setEndpoint("http://ici-server.example:50000/IciActionItemService/IciActionItemConf?style=document");
    super.transportBinding = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding();
    try {
      typeRegistry = new com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl();
      // The mapping is read from a classpath resource through this class's own loader, and any
      // failure while loading is rethrown unchecked, so construction fails instead of yielding a
      // stub without type mappings.
      typeRegistry.fromXML( this.getClass().getClassLoader().getResourceAsStream( "com/sap/bcb/ici/proxy/actionitem/types.xml"), this.getClass().getClassLoader() );
    } catch ( Exception e) {
      throw new com.sap.exception.BaseRuntimeException( com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", e );
    }
    // Publishes the registry's default mapping as the "typeMapping" feature of the stub.
    super.featureConfiguration.setProperty( "typeMapping", typeRegistry.getDefaultTypeMapping() );
    // Registers an empty protocol list and feature context for each operation name;
    // _getOperationProtocols later looks these up by the same strings used in enqueue and route,
    // so the names must match.
    super.localProtocols.put( "enqueue", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList() );
    super.localFeatures.put( "enqueue", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext() );
    super.localProtocols.put( "route", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList() );
    super.localFeatures.put( "route", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext() );

  }

  /**
   * Sends "enqueue" with the request as the body and the user and language strings as header
   * elements, then returns the EnqueueResponse. A service fault comes back as a SoapException.
   * Other checked or runtime failures, except SOAPFaultException, become a RemoteException
   * carrying the cause. The log frame is closed in every outcome.
   */
  public com.sap.bcb.ici.proxy.actionitem.types.EnqueueResponse enqueue( com.sap.bcb.ici.proxy.actionitem.types.Enqueue parameters, java.lang.String user, java.lang.String language ) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.actionitem.SoapException {
    // These locals only hold a caught exception just before it is rethrown.
    javax.xml.rpc.soap.SOAPFaultException soapFaultException = null;
    com.sap.bcb.ici.proxy.actionitem.SoapException soapException = null;
    java.lang.Exception exception = null;
    com.sap.bcb.ici.proxy.actionitem.types.EnqueueResponse parametersTemp = null;

    try {
      super._beginLogFrame();

      // The parameter arrays are replaced with fresh ServiceParam objects on each call, so the
      // fault check after the call never sees content left over from an earlier call.
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.inputParams[0].isElement = true;

      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "enqueue");

      // The name "parameters" is what the input "parts" property below refers to as the body part.
      super.inputParams[0].name = "parameters";

      // Resolves the request class once and reuses the cached value on later calls.
      super.inputParams[0].contentClass = enqueueClass == null ? (enqueueClass = loadClass("com.sap.bcb.ici.proxy.actionitem.types.Enqueue")) : enqueueClass;

      super.inputParams[0].content = parameters;

      super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.inputParams[1].isElement = true;

      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "user");

      // "user_0" and "language_1" are the keys that the "headers" sub-context below marks as
      // literal, so renaming either one here requires renaming it there too.
      super.inputParams[1].name = "user_0";

      super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;

      super.inputParams[1].content = user;

      super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.inputParams[2].isElement = true;

      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "language");

      super.inputParams[2].name = "language_1";

      super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;

      super.inputParams[2].content = language;

      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.outputParams[0].isElement = true;

      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "enqueueResponse");

      super.outputParams[0].name = "parameters";

      super.outputParams[0].contentClass = enqueueResponseClass == null ? (enqueueResponseClass = loadClass("com.sap.bcb.ici.proxy.actionitem.types.EnqueueResponse")) : enqueueResponseClass;

      // A single fault slot maps the IciErrorCodes element to SoapException; the transport stores
      // a received fault in its content.
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.faultParams[0].isElement = true;

      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "IciErrorCodes");

      super.faultParams[0].name = "errorPart";

      super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.actionitem.SoapException")) : soapExceptionClass;

      // The registry and the fresh parameter arrays go to the binding before the configuration is
      // rebuilt for this operation.
      super.transportBinding.setTypeMappingRegistry( typeRegistry );
      super.transportBinding.startOperation( super.inputParams, super.outputParams, super.faultParams);
      // Clearing removes properties from the previous call, for example route's operationName,
      // before this operation's values are set.
      super.bindingConfiguration.clear();

      super.bindingConfiguration.setProperty( "soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciActionItemBean" );
      super.bindingConfiguration.setProperty( "style", "document" );
      super.bindingConfiguration.setProperty( "transport", "http://schemas.xmlsoap.org/soap/http" );
      // The output and input sub-contexts each get this operation's name and literal use; only the
      // input side also names its body part.
      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext features = super.bindingConfiguration.getSubContext( "output" );
      features.setProperty( "operationName", "enqueue" );
      features.setProperty( "use", "literal" );
      features = super.bindingConfiguration.getSubContext( "input" );
      features.setProperty( "operationName", "enqueue" );
      features.setProperty( "use", "literal" );
      features.setProperty( "parts", "parameters" );
      // The header parameters are listed by their ServiceParam names, not by their schema names
      // "user" and "language".
      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext features1 = features.getSubContext("headers");
      features1.setProperty( "language_1", "literal" );
      features1.setProperty( "user_0", "literal" );
      // This must come after clear(), or the endpoint copied into the configuration would be
      // wiped.
      super._fillEndpoint( super.bindingConfiguration );
      super._buildOperationContext("enqueue", super.transportBinding);
      // Runs the exchange using the stub-wide configuration, the global protocols and the
      // per-operation list registered in the constructor.
      super.transportBinding.call( super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("enqueue"));

      // A service fault is delivered as content in the fault slot instead of being thrown by call,
      // so it is checked before the response is read.
      if ( super.faultParams[0].content != null ) {
        throw (com.sap.bcb.ici.proxy.actionitem.SoapException)(super.faultParams[0].content);
      }
      // Null content is returned as null; content of another type fails the cast and ends up
      // wrapped as a RemoteException.
      parametersTemp = (com.sap.bcb.ici.proxy.actionitem.types.EnqueueResponse)(super.outputParams[0].content);
      return(parametersTemp);
    } catch (com.sap.bcb.ici.proxy.actionitem.SoapException ex) {
      soapException = ex;
      throw soapException;
    }
    catch (javax.xml.rpc.soap.SOAPFaultException ex) {
      // SOAPFaultException is a runtime exception and would otherwise be caught and wrapped by the
      // generic handler below.
      soapFaultException = ex;
      throw soapFaultException;
    }
    catch (java.lang.Exception ex) {
      exception = ex;
      // Every other exception, including the ClassCastException from the cast above, reaches the
      // caller as a RemoteException with the original exception as its cause.
      throw new RemoteException("Service call exception", exception);
    }finally {
      // Closes the log frame opened at the start of the try, tagged with the operation name,
      // whether the call returns or throws.
      super._endLogFrame("enqueue");
    }
  }

  /**
   * Follows the same steps and error handling as enqueue, but uses the route and routeResponse
   * elements and a RouteResponse result; a change to one method usually has to be made in the
   * other too.
   */
  public com.sap.bcb.ici.proxy.actionitem.types.RouteResponse route( com.sap.bcb.ici.proxy.actionitem.types.Route parameters, java.lang.String user, java.lang.String language ) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.actionitem.SoapException {
    javax.xml.rpc.soap.SOAPFaultException soapFaultException = null;
    com.sap.bcb.ici.proxy.actionitem.SoapException soapException = null;
    java.lang.Exception exception = null;
    com.sap.bcb.ici.proxy.actionitem.types.RouteResponse parametersTemp = null;

    try {
      super._beginLogFrame();

      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.inputParams[0].isElement = true;

      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "route");

      super.inputParams[0].name = "parameters";

      // The route request class uses its own cache, but the string and fault classes share their
      // caches with enqueue.
      super.inputParams[0].contentClass = routeClass == null ? (routeClass = loadClass("com.sap.bcb.ici.proxy.actionitem.types.Route")) : routeClass;

      super.inputParams[0].content = parameters;

      super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.inputParams[1].isElement = true;

      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "user");

      super.inputParams[1].name = "user_0";

      super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;

      super.inputParams[1].content = user;

      super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.inputParams[2].isElement = true;

      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "language");

      super.inputParams[2].name = "language_1";

      super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;

      super.inputParams[2].content = language;

      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.outputParams[0].isElement = true;

      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "routeResponse");

      super.outputParams[0].name = "parameters";

      super.outputParams[0].contentClass = routeResponseClass == null ? (routeResponseClass = loadClass("com.sap.bcb.ici.proxy.actionitem.types.RouteResponse")) : routeResponseClass;

      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();

      super.faultParams[0].isElement = true;

      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciActionItemInterface", "IciErrorCodes");

      super.faultParams[0].name = "errorPart";

      super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.actionitem.SoapException")) : soapExceptionClass;

      super.transportBinding.setTypeMappingRegistry( typeRegistry );
      super.transportBinding.startOperation( super.inputParams, super.outputParams, super.faultParams);
      // This clears the configuration left by the previous call, for example enqueue's operation
      // name, before route's properties are set.
      super.bindingConfiguration.clear();

      super.bindingConfiguration.setProperty( "soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciActionItemBean" );
      super.bindingConfiguration.setProperty( "style", "document" );
      super.bindingConfiguration.setProperty( "transport", "http://schemas.xmlsoap.org/soap/http" );
      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext features = super.bindingConfiguration.getSubContext( "output" );
      features.setProperty( "operationName", "route" );
      features.setProperty( "use", "literal" );
      features = super.bindingConfiguration.getSubContext( "input" );
      features.setProperty( "operationName", "route" );
      features.setProperty( "use", "literal" );
      features.setProperty( "parts", "parameters" );
      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext features1 = features.getSubContext("headers");
      features1.setProperty( "language_1", "literal" );
      features1.setProperty( "user_0", "literal" );
      super._fillEndpoint( super.bindingConfiguration );
      super._buildOperationContext("route", super.transportBinding);
      // The per-operation protocols are looked up under "route", the name registered in the
      // constructor.
      super.transportBinding.call( super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("route"));

      // As in enqueue, a fault arrives through the fault slot and is thrown before the response is
      // read.
      if ( super.faultParams[0].content != null ) {
        throw (com.sap.bcb.ici.proxy.actionitem.SoapException)(super.faultParams[0].content);
      }
      parametersTemp = (com.sap.bcb.ici.proxy.actionitem.types.RouteResponse)(super.outputParams[0].content);
      return(parametersTemp);
    } catch (com.sap.bcb.ici.proxy.actionitem.SoapException ex) {
      soapException = ex;
      throw soapException;
    }
    catch (javax.xml.rpc.soap.SOAPFaultException ex) {
      soapFaultException = ex;
      throw soapFaultException;
    }
    catch (java.lang.Exception ex) {
      exception = ex;
      throw new RemoteException("Service call exception", exception);
    }finally {
      super._endLogFrame("route");
    }
  }

    /**
     * Turns a missing class into NoClassDefFoundError. Because that is an Error, it escapes the
     * catch (Exception) blocks in the operations and is not wrapped as a RemoteException.
     */
    static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
