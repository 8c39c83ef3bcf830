/*
 * Client proxy that sends four document-style SOAP operations (getCatalog, getInstances,
 * subscribe, unsubscribe) over HTTP and returns their typed response objects. The constructor
 * fixes the endpoint and transport, loads the XML type mapping from a classpath resource, and
 * registers an empty protocol list and property context under each operation name. Each operation
 * method then runs the same sequence: it describes the body part, the user and language parts and
 * the fault part in the inherited parameter arrays, hands them to the transport, resets and
 * refills the binding configuration, performs the call, and reads the result or fault back from
 * those same arrays. Part classes are resolved once through classForName and cached in static
 * fields.
 */
package com.sap.bcb.ici.proxy.monitor;

import javax.xml.namespace.QName;

//------------------------------------------------------------------------------

/**
 * Generated client stub for the IciMonitorVi web service.
 */
public class IciMonitorConfBindingStub extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub implements com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument
{
  /**
   * Type mapping loaded once in the constructor; every operation re-attaches it to the transport
   * before starting, so all calls on this stub serialize with the mapping read from types.xml.
   */
  private com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl typeRegistry;

  /**
   * Constructs a new Stub.
   */
  public IciMonitorConfBindingStub() {
    // Default address for every operation of this stub; it is set only here, and none of the
    // operation methods change it.
    super._setEndpoint("http://ici-monitor.example:50000/IciMonitorService/IciMonitorConf?style=document");

    // Created once per stub, so all four operation methods run through this same transport object
    // and the state it keeps between calls.
    super.transportBinding = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding();

    // Any exception from creating the registry or reading types.xml stops construction: it is
    // rethrown as a runtime exception carrying a resource message key and the original cause, so
    // callers of the constructor need not declare a checked exception.
    try {
      typeRegistry = new com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl();
      // The resource is looked up through this class's own class loader, and that same loader is
      // handed to fromXML for resolving the classes the mapping names.
      typeRegistry.fromXML(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/monitor/types.xml"), this.getClass().getClassLoader());
    } catch (Exception e) {
      throw new com.sap.exception.BaseRuntimeException(com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", e);
    }

    // This line comes after the try block because typeRegistry is only usable once fromXML has
    // returned without an exception; the registry's default mapping becomes a stub-wide feature.
    super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
    // Each operation gets its own empty protocol list and property context keyed by its name; the
    // operation methods later pass the same strings to _buildOperationContext,
    // _getOperationProtocols and _endLogFrame, so renaming an operation means changing every one
    // of these places.
    super.localProtocols.put("getCatalog", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
    super.localFeatures.put("getCatalog", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
    super.localProtocols.put("getInstances", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
    super.localFeatures.put("getInstances", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
    super.localProtocols.put("subscribe", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
    super.localFeatures.put("subscribe", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
    super.localProtocols.put("unsubscribe", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
    super.localFeatures.put("unsubscribe", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
  }

  /**
   * Calls the getCatalog operation.
   */
  public com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse getCatalog(com.sap.bcb.ici.proxy.monitor.types.GetCatalog parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException {

    // The whole call sits in one try so that the finally block closes the log frame opened here on
    // every path, including service faults and wrapped errors.
    try {
      super._beginLogFrame();

      // Three input parts: index 0 is the body element, indexes 1 and 2 carry user and language.
      // The arrays are inherited fields, so each call replaces whatever the previous call on this
      // stub left in them.
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new QName("urn:IciMonitorInterface", "getCatalog");
      super.inputParams[0].name = "parameters";
      // The part class is resolved on first use and cached in a static field. A missing class
      // surfaces as NoClassDefFoundError, which is an Error, so it passes through the catch
      // (Exception) below without being wrapped, though the finally block still runs.
      super.inputParams[0].contentClass = (getCatalogClass == null ? (getCatalogClass = classForName("com.sap.bcb.ici.proxy.monitor.types.GetCatalog")) : getCatalogClass);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new QName("urn:IciMonitorInterface", "user");
      // The part names user_0 and language_1 are the same strings used as keys in the headers
      // sub-context further down, so a rename has to be made in both places and in all four
      // methods.
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[1].content = user;
      super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new QName("urn:IciMonitorInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[2].content = language;
      // One output part, also named parameters, for the getCatalogResponse element; after the call
      // its content field holds the decoded response.
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new QName("urn:IciMonitorInterface", "getCatalogResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (getCatalogResponseClass == null ? (getCatalogResponseClass = classForName("com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse")) : getCatalogResponseClass);
      // The single fault part maps the IciErrorCodes element to SoapException; after the call a
      // non-null content here signals a service fault instead of a normal response.
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new QName("urn:IciMonitorInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.monitor.SoapException")) : soapExceptionClass);

      // The transport gets the type mapping and this call's three part arrays before anything
      // else; it later fills outputParams and faultParams in place, which is why the results are
      // read back from these same fields after call returns.
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
      // The same bindingConfiguration object is reused by all four methods, so clearing it drops
      // the properties left by the previous operation before this one's are set.
      super.bindingConfiguration.clear();
      // Every operation sends the same SOAP action, style and transport values; only the
      // operationName entries below differ between the methods.
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMonitorBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

      // Output and input get separate sub-contexts, both literal; only the input side lists parts,
      // naming just the parameters body part.
      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext subConfiguration = super.bindingConfiguration.getSubContext("output");
      subConfiguration.setProperty("operationName", "getCatalog");
      subConfiguration.setProperty("use", "literal");
      subConfiguration = super.bindingConfiguration.getSubContext("input");
      subConfiguration.setProperty("operationName", "getCatalog");
      subConfiguration.setProperty("use", "literal");
      subConfiguration.setProperty("parts", "parameters");

      // pc3 is the headers sub-context of the input side; user and language are entered here by
      // their part names, both with literal use.
      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext pc3 = subConfiguration.getSubContext("headers");

      pc3.setProperty("language_1", "literal");
      pc3.setProperty("user_0", "literal");

      // Endpoint, operation context, then the call itself; the name given to
      // _buildOperationContext and _getOperationProtocols is the key the constructor registered in
      // localProtocols.
      super._fillEndpoint(super.bindingConfiguration);
      super._buildOperationContext("getCatalog", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("getCatalog"));

      // The cast assumes the transport stored a SoapException; any other type raises
      // ClassCastException, which the generic catch below turns into a RemoteException.
      if (super.faultParams[0].content != null) {
        throw (com.sap.bcb.ici.proxy.monitor.SoapException) super.faultParams[0].content;
      }

      // No null check: if neither a fault nor a response element was set, the method returns null.
      // Content of another type fails the cast and ends up as a RemoteException.
      com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse parametersTemp = (com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse) super.outputParams[0].content;
      com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse  $$result = parametersTemp;

      return $$result;
    } catch (com.sap.bcb.ici.proxy.monitor.SoapException sapRuntimeException) {
      throw sapRuntimeException;
    } catch (javax.xml.rpc.soap.SOAPFaultException soapFaultException) {
      throw soapFaultException;
    } catch (Exception exception) {
      // Everything else, including transport and serialization failures and other runtime
      // exceptions, is wrapped with this fixed message and the original exception as cause.
      throw new java.rmi.RemoteException("Service call exception", exception);
    } finally {
      // Closes the frame opened by _beginLogFrame, labelled with the operation name, whether the
      // call returned or threw.
      super._endLogFrame("getCatalog");
    }
  }

  /**
   * Calls the getInstances operation.
   */
  public com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse getInstances(com.sap.bcb.ici.proxy.monitor.types.GetInstances parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException {

    // Same sequence as getCatalog; only the element names, the part classes and the operation name
    // differ, so a change to the common steps has to be repeated in all four methods.
    try {
      super._beginLogFrame();

      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new QName("urn:IciMonitorInterface", "getInstances");
      super.inputParams[0].name = "parameters";
      // Request and response classes are cached separately for each operation, while stringClass
      // and soapExceptionClass are shared by all four methods.
      super.inputParams[0].contentClass = (getInstancesClass == null ? (getInstancesClass = classForName("com.sap.bcb.ici.proxy.monitor.types.GetInstances")) : getInstancesClass);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new QName("urn:IciMonitorInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[1].content = user;
      super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new QName("urn:IciMonitorInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new QName("urn:IciMonitorInterface", "getInstancesResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (getInstancesResponseClass == null ? (getInstancesResponseClass = classForName("com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse")) : getInstancesResponseClass);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new QName("urn:IciMonitorInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.monitor.SoapException")) : soapExceptionClass);

      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
      // Reset here too; without it, properties set by an earlier call on this stub would still be
      // present when this one is configured.
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMonitorBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext subConfiguration = super.bindingConfiguration.getSubContext("output");
      subConfiguration.setProperty("operationName", "getInstances");
      subConfiguration.setProperty("use", "literal");
      subConfiguration = super.bindingConfiguration.getSubContext("input");
      subConfiguration.setProperty("operationName", "getInstances");
      subConfiguration.setProperty("use", "literal");
      subConfiguration.setProperty("parts", "parameters");

      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext pc3 = subConfiguration.getSubContext("headers");

      pc3.setProperty("language_1", "literal");
      pc3.setProperty("user_0", "literal");

      super._fillEndpoint(super.bindingConfiguration);
      super._buildOperationContext("getInstances", super.transportBinding);
      // The protocol list for this call comes from the getInstances entry that the constructor
      // created.
      super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("getInstances"));

      // The fault check comes before the output is read, so a call that produced a fault never
      // returns a response object.
      if (super.faultParams[0].content != null) {
        throw (com.sap.bcb.ici.proxy.monitor.SoapException) super.faultParams[0].content;
      }

      com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse parametersTemp = (com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse) super.outputParams[0].content;
      com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse  $$result = parametersTemp;

      return $$result;
    } catch (com.sap.bcb.ici.proxy.monitor.SoapException sapRuntimeException) {
      throw sapRuntimeException;
    } catch (javax.xml.rpc.soap.SOAPFaultException soapFaultException) {
      throw soapFaultException;
    } catch (Exception exception) {
      throw new java.rmi.RemoteException("Service call exception", exception);
    } finally {
      // The label matches the operation name used for the protocol lookup above.
      super._endLogFrame("getInstances");
    }
  }

  /**
   * Calls the subscribe operation.
   */
  public com.sap.bcb.ici.proxy.monitor.types.SubscribeResponse subscribe(com.sap.bcb.ici.proxy.monitor.types.Subscribe parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException {

    // Identical flow for the subscribe element pair; user and language travel with it exactly as
    // with every other operation.
    try {
      super._beginLogFrame();

      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new QName("urn:IciMonitorInterface", "subscribe");
      super.inputParams[0].name = "parameters";
      super.inputParams[0].contentClass = (subscribeClass == null ? (subscribeClass = classForName("com.sap.bcb.ici.proxy.monitor.types.Subscribe")) : subscribeClass);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new QName("urn:IciMonitorInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[1].content = user;
      super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new QName("urn:IciMonitorInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.outputParams[0].isElement = true;
      // The response element name is the request name plus the Response suffix, matching the
      // classes cached in subscribeClass and subscribeResponseClass.
      super.outputParams[0].schemaName = new QName("urn:IciMonitorInterface", "subscribeResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (subscribeResponseClass == null ? (subscribeResponseClass = classForName("com.sap.bcb.ici.proxy.monitor.types.SubscribeResponse")) : subscribeResponseClass);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new QName("urn:IciMonitorInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.monitor.SoapException")) : soapExceptionClass);

      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMonitorBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext subConfiguration = super.bindingConfiguration.getSubContext("output");
      subConfiguration.setProperty("operationName", "subscribe");
      subConfiguration.setProperty("use", "literal");
      subConfiguration = super.bindingConfiguration.getSubContext("input");
      subConfiguration.setProperty("operationName", "subscribe");
      subConfiguration.setProperty("use", "literal");
      subConfiguration.setProperty("parts", "parameters");

      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext pc3 = subConfiguration.getSubContext("headers");

      pc3.setProperty("language_1", "literal");
      pc3.setProperty("user_0", "literal");

      super._fillEndpoint(super.bindingConfiguration);
      super._buildOperationContext("subscribe", super.transportBinding);
      // The subscribe key passed here is the one registered in the constructor's localProtocols
      // map.
      super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("subscribe"));

      // A fault for subscribe uses the same IciErrorCodes part and SoapException class as the
      // other three operations.
      if (super.faultParams[0].content != null) {
        throw (com.sap.bcb.ici.proxy.monitor.SoapException) super.faultParams[0].content;
      }

      com.sap.bcb.ici.proxy.monitor.types.SubscribeResponse parametersTemp = (com.sap.bcb.ici.proxy.monitor.types.SubscribeResponse) super.outputParams[0].content;
      com.sap.bcb.ici.proxy.monitor.types.SubscribeResponse  $$result = parametersTemp;

      return $$result;
    } catch (com.sap.bcb.ici.proxy.monitor.SoapException sapRuntimeException) {
      throw sapRuntimeException;
    } catch (javax.xml.rpc.soap.SOAPFaultException soapFaultException) {
      throw soapFaultException;
    } catch (Exception exception) {
      // Wrapping keeps the method's checked exceptions to RemoteException and SoapException, as
      // declared in its signature.
      throw new java.rmi.RemoteException("Service call exception", exception);
    } finally {
      super._endLogFrame("subscribe");
    }
  }

  /**
   * Calls the unsubscribe operation.
   */
  public com.sap.bcb.ici.proxy.monitor.types.UnsubscribeResponse unsubscribe(com.sap.bcb.ici.proxy.monitor.types.Unsubscribe parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException {

    // Last of the four copies of the call sequence; it differs only in the unsubscribe element
    // names and classes.
    try {
      super._beginLogFrame();

      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new QName("urn:IciMonitorInterface", "unsubscribe");
      super.inputParams[0].name = "parameters";
      super.inputParams[0].contentClass = (unsubscribeClass == null ? (unsubscribeClass = classForName("com.sap.bcb.ici.proxy.monitor.types.Unsubscribe")) : unsubscribeClass);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new QName("urn:IciMonitorInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[1].content = user;
      super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new QName("urn:IciMonitorInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new QName("urn:IciMonitorInterface", "unsubscribeResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (unsubscribeResponseClass == null ? (unsubscribeResponseClass = classForName("com.sap.bcb.ici.proxy.monitor.types.UnsubscribeResponse")) : unsubscribeResponseClass);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new QName("urn:IciMonitorInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.monitor.SoapException")) : soapExceptionClass);

      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMonitorBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext subConfiguration = super.bindingConfiguration.getSubContext("output");
      subConfiguration.setProperty("operationName", "unsubscribe");
      subConfiguration.setProperty("use", "literal");
      subConfiguration = super.bindingConfiguration.getSubContext("input");
      subConfiguration.setProperty("operationName", "unsubscribe");
      subConfiguration.setProperty("use", "literal");
      subConfiguration.setProperty("parts", "parameters");

      com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext pc3 = subConfiguration.getSubContext("headers");

      pc3.setProperty("language_1", "literal");
      pc3.setProperty("user_0", "literal");

      super._fillEndpoint(super.bindingConfiguration);
      super._buildOperationContext("unsubscribe", super.transportBinding);
      // The call blocks until the transport has filled the output or fault part of the arrays
      // built above.
      super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("unsubscribe"));

      if (super.faultParams[0].content != null) {
        throw (com.sap.bcb.ici.proxy.monitor.SoapException) super.faultParams[0].content;
      }

      // Returns null if the transport set neither a response nor a fault.
      com.sap.bcb.ici.proxy.monitor.types.UnsubscribeResponse parametersTemp = (com.sap.bcb.ici.proxy.monitor.types.UnsubscribeResponse) super.outputParams[0].content;
      com.sap.bcb.ici.proxy.monitor.types.UnsubscribeResponse  $$result = parametersTemp;

      return $$result;
    } catch (com.sap.bcb.ici.proxy.monitor.SoapException sapRuntimeException) {
      throw sapRuntimeException;
    } catch (javax.xml.rpc.soap.SOAPFaultException soapFaultException) {
      throw soapFaultException;
    } catch (Exception exception) {
      throw new java.rmi.RemoteException("Service call exception", exception);
    } finally {
      // Runs after the return value or exception is fixed, so logging never replaces the outcome
      // of the call.
      super._endLogFrame("unsubscribe");
    }
  }

  // Classes of the message parts, resolved on first use.
  static Class getCatalogClass;
  /**
   * These fields are static, so a class resolved by one stub instance is reused by every other
   * instance in the same loader.
   */
  static Class stringClass;
  static Class getCatalogResponseClass;
  /**
   * Target class for the IciErrorCodes fault element in all four operations.
   */
  static Class soapExceptionClass;
  static Class getInstancesClass;
  static Class getInstancesResponseClass;
  static Class subscribeClass;
  static Class subscribeResponseClass;
  static Class unsubscribeClass;
  static Class unsubscribeResponseClass;

  /**
   * Class.forName loads through the loader that defined this class; the checked
   * ClassNotFoundException is turned into NoClassDefFoundError carrying only its message, so the
   * inline lookups in the operation methods need no try block of their own.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }
}
