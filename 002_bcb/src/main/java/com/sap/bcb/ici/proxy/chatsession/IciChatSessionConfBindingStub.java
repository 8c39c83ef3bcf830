/*
 * Client proxy for a SOAP chat-session service. Each of its six public methods sends one
 * document-style operation over HTTP and returns the decoded response element. The constructor
 * loads a type-mapping registry from a classpath resource and registers an empty protocol list and
 * feature context under each operation name. Every call then fills the superclass's shared
 * inputParams, outputParams, faultParams and bindingConfiguration, starts the operation on the
 * transport binding, calls it, and reads the reply back out of those same arrays. Because each
 * call overwrites that shared state, calls on one instance rely on running one at a time. Failures
 * reach the caller as SoapException for declared service faults, as SOAPFaultException unchanged,
 * or as RemoteException wrapping any other exception.
 */
package com.sap.bcb.ici.proxy.chatsession;

import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;

/**
 * Implements the service interface by describing each operation's parts and binding settings.
 * Encoding and transport are left to the binding object held by the base class.
 */
public class IciChatSessionConfBindingStub extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub implements com.sap.bcb.ici.proxy.chatsession.IciChatSessionViDocument {
  /**
   * Built once in the constructor from types.xml. It is handed to the transport binding before
   * every operation so that binding can map the schema elements to the Java classes named in the
   * params.
   */
  private TypeMappingRegistryImpl typeRegistry;
  /**
   * Lazily filled Class cache, one field per element class. Each ternary in the operations loads
   * the class through classForName on first use and reuses it afterwards. While a field is still
   * null, a missing class fails only when an operation that needs it is called.
   */
  static java.lang.Class conferenceType;
    /**
     * Shared by the user and language parts of every operation, so it is resolved on whichever
     * call comes first.
     */
    static java.lang.Class stringType;
    static java.lang.Class conferenceResponseType;
    /**
     * Class of the fault detail. Every operation maps the IciErrorCodes fault element to it, so
     * the fault check after call can cast and throw the decoded value directly.
     */
    static java.lang.Class soapExceptionType;
    static java.lang.Class getAttributesType;
    static java.lang.Class getAttributesResponseType;
    static java.lang.Class getDialogType;
    static java.lang.Class getDialogResponseType;
    static java.lang.Class joinType;
    static java.lang.Class joinResponseType;
    static java.lang.Class leaveType;
    static java.lang.Class leaveResponseType;
    static java.lang.Class postMessageType;
    static java.lang.Class postMessageResponseType;
  
  /**
   * Sets up everything that stays fixed across calls; the per-call settings are rebuilt inside
   * each operation method.
   */
  public  IciChatSessionConfBindingStub() {
    // Default service address for this stub, set through the base class.
    super._setEndpoint("http://chat-host.example:50000/IciChatSessionService/IciChatSessionConf?style=document");
    // One binding instance serves all six operations. Each call reconfigures it through
    // setTypeMappingRegistry and startOperation rather than creating a new binding.
    super.transportBinding = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding(); 
    
    try {
      // The registry is read with this class's own class loader, both to find the resource and to
      // resolve the classes it names. The types.xml file therefore has to be visible to that
      // loader.
      typeRegistry = new TypeMappingRegistryImpl(); 
      typeRegistry.fromXML(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/chatsession/types.xml"), getClass().getClassLoader());
    }         
    catch (java.lang.Exception e) {
      // Any exception while building or reading the registry aborts construction with an unchecked
      // exception. That exception carries message key webservices_3311 and keeps the original as
      // its cause.
      throw new com.sap.exception.BaseRuntimeException(
        com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor.getResourceAccessor(), 
        "webservices_3311", 
        e); 
    }
    
    // Publishes the registry's default mapping as a stub-wide feature. This has to follow the load
    // above, which is what fills the registry.
    super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());

    // Each operation name gets its own empty protocol list and feature context. These are the same
    // names each method later passes to _buildOperationContext and _getOperationProtocols.
    super.localProtocols.put("conference", new ProtocolList());
    super.localFeatures.put("conference", new PropertyContext());

    super.localProtocols.put("getAttributes", new ProtocolList());
    super.localFeatures.put("getAttributes", new PropertyContext());

    super.localProtocols.put("getDialog", new ProtocolList());
    super.localFeatures.put("getDialog", new PropertyContext());

    super.localProtocols.put("join", new ProtocolList());
    super.localFeatures.put("join", new PropertyContext());

    super.localProtocols.put("leave", new ProtocolList());
    super.localFeatures.put("leave", new PropertyContext());

    super.localProtocols.put("postMessage", new ProtocolList());
    super.localFeatures.put("postMessage", new PropertyContext());

  }

  
/**
 * Sends the conference element, with user and language carried as headers, and returns the decoded
 * conferenceResponse. Every operation below follows the same steps with only element names and
 * classes changed: describe the parts, start the operation, configure the binding, call, then
 * check the fault slot before reading the output slot.
 */
public  com.sap.bcb.ici.proxy.chatsession.types.ConferenceResponse conference(com.sap.bcb.ici.proxy.chatsession.types.Conference parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException,com.sap.bcb.ici.proxy.chatsession.SoapException {
  try {
    // _beginLogFrame is paired with _endLogFrame in the finally block, so the frame is closed on
    // every exit path, thrown faults included.
    try { _beginLogFrame(); 
      // Three input parts: slot 0 is the body element, and slots 1 and 2 hold the user and
      // language values. The arrays are new on every call, so no content from an earlier operation
      // can carry over.
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      // The qualified name is the XML element for this part. All parts of all operations use the
      // same namespace.
      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "conference");
      super.inputParams[0].name = "parameters";
      // Resolved through the static cache. If the class is absent, NoClassDefFoundError is raised
      // here, before anything is sent.
      super.inputParams[0].contentClass = (conferenceType==null ? (conferenceType = classForName("com.sap.bcb.ici.proxy.chatsession.types.Conference")) : conferenceType);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "user");
      // The headers sub-context below refers to these parts by exactly user_0 and language_1, so a
      // name changed here must be changed there too.
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      // Null is stored as-is; this method does no checking of its arguments.
      super.inputParams[1].content = user;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[2].content = language;
      // One output slot. The method reads its content after call, and leaves it unread when the
      // fault slot is filled.
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "conferenceResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (conferenceResponseType==null ? (conferenceResponseType = classForName("com.sap.bcb.ici.proxy.chatsession.types.ConferenceResponse")) : conferenceResponseType);
      // One fault slot, mapped to SoapException. After call, the method treats non-null content
      // here as a service fault.
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionType==null ? (soapExceptionType = classForName("com.sap.bcb.ici.proxy.chatsession.SoapException")) : soapExceptionType);
      // The registry is set again on every call because the binding object is shared. Both this
      // step and startOperation come before call.
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      // The binding receives these same array objects, which is why content written into
      // outputParams and faultParams during call can be read back here.
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams); 
      
      // Starts each call from an empty configuration. All methods write into this one shared
      // object, so without the clear, settings from a previous operation would still be present.
      super.bindingConfiguration.clear();
      // The SOAP action, style and transport are identical for all operations; only operationName
      // varies between them.
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatSessionBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      // The output and input sub-contexts both name the operation and use literal encoding. The
      // input side also lists parameters as the only body part, which leaves user_0 and language_1
      // to the headers sub-context.
      PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
      operationConfig.setProperty("operationName", "conference");
      operationConfig.setProperty("use", "literal");
      operationConfig = super.bindingConfiguration.getSubContext("input");
      operationConfig.setProperty("operationName", "conference");
      operationConfig.setProperty("use", "literal");
      operationConfig.setProperty("parts", "parameters");
      PropertyContext headerConfig = operationConfig.getSubContext("headers");
      headerConfig.setProperty("language_1", "literal");
      headerConfig.setProperty("user_0", "literal");
      // Runs after clear, so whatever it places in the configuration is not wiped.
      _fillEndpoint(super.bindingConfiguration);
      
      // Uses the same operation name as the constructor's registration, and both lookups must find
      // that entry.
      _buildOperationContext("conference", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, globalProtocols, _getOperationProtocols("conference")); 
      
      // A decoded fault takes priority over any output. The fault content is cast and thrown as
      // SoapException, which the catch below passes through unchanged.
      if(super.faultParams[0].content != null) throw (SoapException)super.faultParams[0].content;
      // Cast to the class set as contentClass on outputParams[0]. Null content is returned as
      // null.
      com.sap.bcb.ici.proxy.chatsession.types.ConferenceResponse parametersTemp = (com.sap.bcb.ici.proxy.chatsession.types.ConferenceResponse)super.outputParams[0].content;
      return parametersTemp;
      
    }
    catch(SoapException e) {
      // Service faults and SOAP faults are rethrown as they are, so only other Exception types get
      // wrapped in RemoteException.
      throw e;
    }
    catch(javax.xml.rpc.soap.SOAPFaultException e) {
      throw e;
    }
    catch (java.lang.Exception e) { 
      // The original exception is kept as the cause.
      throw new java.rmi.RemoteException("Service call exception", e); 
    }
    finally{
      // Closes the frame opened at the top, tagged with this operation's name.
      _endLogFrame("conference");
    }
  } catch(java.lang.Throwable t) {
    // Everything thrown above reaches this catch, including the RemoteException just built and
    // Errors such as NoClassDefFoundError. Each one is rethrown unchanged through rethrow, so this
    // block alters no outcome and lets the method compile without declaring Throwable.
    throw rethrow(t);
  }
}

/**
 * Same sequence as conference, for the getAttributes element pair. Returns the decoded
 * getAttributesResponse, or throws SoapException when the fault slot is filled.
 */
public  com.sap.bcb.ici.proxy.chatsession.types.GetAttributesResponse getAttributes(com.sap.bcb.ici.proxy.chatsession.types.GetAttributes parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException,com.sap.bcb.ici.proxy.chatsession.SoapException {
  try {
    try { _beginLogFrame(); 
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "getAttributes");
      super.inputParams[0].name = "parameters";
      // getAttributesType is only loaded the first time this operation runs. After that, every
      // instance shares the cached class.
      super.inputParams[0].contentClass = (getAttributesType==null ? (getAttributesType = classForName("com.sap.bcb.ici.proxy.chatsession.types.GetAttributes")) : getAttributesType);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[1].content = user;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      // The user and language parts are built exactly as in the other operations; only slot 0
      // differs between them.
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      // The response element name has to match what the service sends back, so the binding can
      // decode it into GetAttributesResponse.
      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "getAttributesResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (getAttributesResponseType==null ? (getAttributesResponseType = classForName("com.sap.bcb.ici.proxy.chatsession.types.GetAttributesResponse")) : getAttributesResponseType);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionType==null ? (soapExceptionType = classForName("com.sap.bcb.ici.proxy.chatsession.SoapException")) : soapExceptionType);
      // The binding still holds the previous operation's parts until startOperation replaces them
      // here.
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams); 
      
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatSessionBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
      operationConfig.setProperty("operationName", "getAttributes");
      operationConfig.setProperty("use", "literal");
      operationConfig = super.bindingConfiguration.getSubContext("input");
      operationConfig.setProperty("operationName", "getAttributes");
      operationConfig.setProperty("use", "literal");
      operationConfig.setProperty("parts", "parameters");
      PropertyContext headerConfig = operationConfig.getSubContext("headers");
      headerConfig.setProperty("language_1", "literal");
      headerConfig.setProperty("user_0", "literal");
      _fillEndpoint(super.bindingConfiguration);
      
      // Protocols are looked up under getAttributes, the key registered in the constructor.
      _buildOperationContext("getAttributes", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, globalProtocols, _getOperationProtocols("getAttributes")); 
      
      // The fault is checked first, so a response carrying both a fault and output still throws.
      if(super.faultParams[0].content != null) throw (SoapException)super.faultParams[0].content;
      com.sap.bcb.ici.proxy.chatsession.types.GetAttributesResponse parametersTemp = (com.sap.bcb.ici.proxy.chatsession.types.GetAttributesResponse)super.outputParams[0].content;
      return parametersTemp;
      
    }
    catch(SoapException e) {
      throw e;
    }
    catch(javax.xml.rpc.soap.SOAPFaultException e) {
      throw e;
    }
    catch (java.lang.Exception e) { 
      throw new java.rmi.RemoteException("Service call exception", e); 
    }
    finally{
      // Runs even when SoapException or RemoteException leaves the method.
      _endLogFrame("getAttributes");
    }
  } catch(java.lang.Throwable t) {
    throw rethrow(t);
  }
}

/**
 * Same sequence as conference for the getDialog pair. The result is whatever GetDialogResponse the
 * binding decoded, possibly null.
 */
public  com.sap.bcb.ici.proxy.chatsession.types.GetDialogResponse getDialog(com.sap.bcb.ici.proxy.chatsession.types.GetDialog parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException,com.sap.bcb.ici.proxy.chatsession.SoapException {
  try {
    try { _beginLogFrame(); 
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "getDialog");
      super.inputParams[0].name = "parameters";
      // Loaded through classForName, so a missing GetDialog class surfaces as an Error rather than
      // as a RemoteException.
      super.inputParams[0].contentClass = (getDialogType==null ? (getDialogType = classForName("com.sap.bcb.ici.proxy.chatsession.types.GetDialog")) : getDialogType);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[1].content = user;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      // The expected reply element is getDialogResponse, decoded into the class cached in
      // getDialogResponseType.
      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "getDialogResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (getDialogResponseType==null ? (getDialogResponseType = classForName("com.sap.bcb.ici.proxy.chatsession.types.GetDialogResponse")) : getDialogResponseType);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionType==null ? (soapExceptionType = classForName("com.sap.bcb.ici.proxy.chatsession.SoapException")) : soapExceptionType);
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams); 
      
      // As in each operation, the clear drops the previous call's operationName, parts and header
      // entries before new ones are set.
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatSessionBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
      operationConfig.setProperty("operationName", "getDialog");
      operationConfig.setProperty("use", "literal");
      operationConfig = super.bindingConfiguration.getSubContext("input");
      operationConfig.setProperty("operationName", "getDialog");
      operationConfig.setProperty("use", "literal");
      operationConfig.setProperty("parts", "parameters");
      PropertyContext headerConfig = operationConfig.getSubContext("headers");
      headerConfig.setProperty("language_1", "literal");
      headerConfig.setProperty("user_0", "literal");
      _fillEndpoint(super.bindingConfiguration);
      
      // The context is built before call because call takes the protocols returned for this
      // operation name.
      _buildOperationContext("getDialog", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, globalProtocols, _getOperationProtocols("getDialog")); 
      
      // A filled fault slot becomes a SoapException; otherwise the output slot is cast and
      // returned.
      if(super.faultParams[0].content != null) throw (SoapException)super.faultParams[0].content;
      com.sap.bcb.ici.proxy.chatsession.types.GetDialogResponse parametersTemp = (com.sap.bcb.ici.proxy.chatsession.types.GetDialogResponse)super.outputParams[0].content;
      return parametersTemp;
      
    }
    catch(SoapException e) {
      throw e;
    }
    catch(javax.xml.rpc.soap.SOAPFaultException e) {
      throw e;
    }
    catch (java.lang.Exception e) { 
      throw new java.rmi.RemoteException("Service call exception", e); 
    }
    finally{
      // The log frame is tagged getDialog, matching the operation sent.
      _endLogFrame("getDialog");
    }
  } catch(java.lang.Throwable t) {
    throw rethrow(t);
  }
}

/**
 * Same sequence as conference for the join pair. The request body is the Join element, and user
 * and language travel as literal headers.
 */
public  com.sap.bcb.ici.proxy.chatsession.types.JoinResponse join(com.sap.bcb.ici.proxy.chatsession.types.Join parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException,com.sap.bcb.ici.proxy.chatsession.SoapException {
  try {
    try { _beginLogFrame(); 
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "join");
      super.inputParams[0].name = "parameters";
      // joinType is cached statically after the first load, so later join calls skip the class
      // lookup.
      super.inputParams[0].contentClass = (joinType==null ? (joinType = classForName("com.sap.bcb.ici.proxy.chatsession.types.Join")) : joinType);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[1].content = user;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      // If the service answers with any other element name, decoding into JoinResponse depends on
      // the registry and is not checked here.
      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "joinResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (joinResponseType==null ? (joinResponseType = classForName("com.sap.bcb.ici.proxy.chatsession.types.JoinResponse")) : joinResponseType);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionType==null ? (soapExceptionType = classForName("com.sap.bcb.ici.proxy.chatsession.SoapException")) : soapExceptionType);
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams); 
      
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatSessionBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
      operationConfig.setProperty("operationName", "join");
      operationConfig.setProperty("use", "literal");
      operationConfig = super.bindingConfiguration.getSubContext("input");
      operationConfig.setProperty("operationName", "join");
      operationConfig.setProperty("use", "literal");
      operationConfig.setProperty("parts", "parameters");
      // The headers sub-context is nested under input only; the output side has no header entries.
      PropertyContext headerConfig = operationConfig.getSubContext("headers");
      headerConfig.setProperty("language_1", "literal");
      headerConfig.setProperty("user_0", "literal");
      _fillEndpoint(super.bindingConfiguration);
      
      _buildOperationContext("join", super.transportBinding);
      // globalProtocols apply to every operation, while _getOperationProtocols supplies the list
      // registered for join alone.
      super.transportBinding.call(super.stubConfiguration, globalProtocols, _getOperationProtocols("join")); 
      
      if(super.faultParams[0].content != null) throw (SoapException)super.faultParams[0].content;
      com.sap.bcb.ici.proxy.chatsession.types.JoinResponse parametersTemp = (com.sap.bcb.ici.proxy.chatsession.types.JoinResponse)super.outputParams[0].content;
      return parametersTemp;
      
    }
    catch(SoapException e) {
      throw e;
    }
    catch(javax.xml.rpc.soap.SOAPFaultException e) {
      throw e;
    }
    catch (java.lang.Exception e) { 
      // Wrapped with the fixed message Service call exception. The real reason is only available
      // through getCause.
      throw new java.rmi.RemoteException("Service call exception", e); 
    }
    finally{
      _endLogFrame("join");
    }
  } catch(java.lang.Throwable t) {
    throw rethrow(t);
  }
}

/**
 * Same sequence as conference for the leave pair. Returns the decoded LeaveResponse, or throws
 * SoapException for a declared fault.
 */
public  com.sap.bcb.ici.proxy.chatsession.types.LeaveResponse leave(com.sap.bcb.ici.proxy.chatsession.types.Leave parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException,com.sap.bcb.ici.proxy.chatsession.SoapException {
  try {
    try { _beginLogFrame(); 
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "leave");
      super.inputParams[0].name = "parameters";
      // Slot 0 carries the caller's Leave object as the whole body element.
      super.inputParams[0].contentClass = (leaveType==null ? (leaveType = classForName("com.sap.bcb.ici.proxy.chatsession.types.Leave")) : leaveType);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[1].content = user;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "leaveResponse");
      super.outputParams[0].name = "parameters";
      // leaveResponseType is filled on the first successful lookup and is never reset.
      super.outputParams[0].contentClass = (leaveResponseType==null ? (leaveResponseType = classForName("com.sap.bcb.ici.proxy.chatsession.types.LeaveResponse")) : leaveResponseType);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionType==null ? (soapExceptionType = classForName("com.sap.bcb.ici.proxy.chatsession.SoapException")) : soapExceptionType);
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams); 
      
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatSessionBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
      operationConfig.setProperty("operationName", "leave");
      operationConfig.setProperty("use", "literal");
      operationConfig = super.bindingConfiguration.getSubContext("input");
      operationConfig.setProperty("operationName", "leave");
      operationConfig.setProperty("use", "literal");
      operationConfig.setProperty("parts", "parameters");
      PropertyContext headerConfig = operationConfig.getSubContext("headers");
      headerConfig.setProperty("language_1", "literal");
      headerConfig.setProperty("user_0", "literal");
      // The endpoint is written into the configuration on each call, after the operation settings
      // and before call.
      _fillEndpoint(super.bindingConfiguration);
      
      _buildOperationContext("leave", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, globalProtocols, _getOperationProtocols("leave")); 
      
      // The cast is safe only because faultParams[0].contentClass was set to SoapException above.
      if(super.faultParams[0].content != null) throw (SoapException)super.faultParams[0].content;
      com.sap.bcb.ici.proxy.chatsession.types.LeaveResponse parametersTemp = (com.sap.bcb.ici.proxy.chatsession.types.LeaveResponse)super.outputParams[0].content;
      return parametersTemp;
      
    }
    catch(SoapException e) {
      throw e;
    }
    catch(javax.xml.rpc.soap.SOAPFaultException e) {
      throw e;
    }
    catch (java.lang.Exception e) { 
      throw new java.rmi.RemoteException("Service call exception", e); 
    }
    finally{
      _endLogFrame("leave");
    }
  } catch(java.lang.Throwable t) {
    // Errors and the wrapped RemoteException pass through here unchanged.
    throw rethrow(t);
  }
}

/**
 * Same sequence as conference for the postMessage pair. Sends a PostMessage body with user and
 * language headers and returns the decoded PostMessageResponse.
 */
public  com.sap.bcb.ici.proxy.chatsession.types.PostMessageResponse postMessage(com.sap.bcb.ici.proxy.chatsession.types.PostMessage parameters, java.lang.String user, java.lang.String language) throws java.rmi.RemoteException,com.sap.bcb.ici.proxy.chatsession.SoapException {
  try {
    try { _beginLogFrame(); 
      super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "postMessage");
      super.inputParams[0].name = "parameters";
      // postMessageType is resolved through classForName on first use.
      super.inputParams[0].contentClass = (postMessageType==null ? (postMessageType = classForName("com.sap.bcb.ici.proxy.chatsession.types.PostMessage")) : postMessageType);
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[1].content = user;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = (stringType==null ? (stringType = classForName("java.lang.String")) : stringType);
      super.inputParams[2].content = language;
      super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "postMessageResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = (postMessageResponseType==null ? (postMessageResponseType = classForName("com.sap.bcb.ici.proxy.chatsession.types.PostMessageResponse")) : postMessageResponseType);
      super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new javax.xml.namespace.QName("urn:IciChatSessionInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = (soapExceptionType==null ? (soapExceptionType = classForName("com.sap.bcb.ici.proxy.chatsession.SoapException")) : soapExceptionType);
      // The type registry and startOperation both have to come before call, as in every operation.
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams); 
      
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciChatSessionBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
      operationConfig.setProperty("operationName", "postMessage");
      operationConfig.setProperty("use", "literal");
      operationConfig = super.bindingConfiguration.getSubContext("input");
      operationConfig.setProperty("operationName", "postMessage");
      operationConfig.setProperty("use", "literal");
      // Only the parameters part goes in the body; the other two input parts are listed under
      // headers below.
      operationConfig.setProperty("parts", "parameters");
      PropertyContext headerConfig = operationConfig.getSubContext("headers");
      headerConfig.setProperty("language_1", "literal");
      headerConfig.setProperty("user_0", "literal");
      _fillEndpoint(super.bindingConfiguration);
      
      _buildOperationContext("postMessage", super.transportBinding);
      // This is the only network step. Everything before it only prepares the shared arrays and
      // configuration.
      super.transportBinding.call(super.stubConfiguration, globalProtocols, _getOperationProtocols("postMessage")); 
      
      if(super.faultParams[0].content != null) throw (SoapException)super.faultParams[0].content;
      // The cast matches the contentClass set on outputParams[0] for this operation.
      com.sap.bcb.ici.proxy.chatsession.types.PostMessageResponse parametersTemp = (com.sap.bcb.ici.proxy.chatsession.types.PostMessageResponse)super.outputParams[0].content;
      return parametersTemp;
      
    }
    catch(SoapException e) {
      throw e;
    }
    catch(javax.xml.rpc.soap.SOAPFaultException e) {
      throw e;
    }
    catch (java.lang.Exception e) { 
      throw new java.rmi.RemoteException("Service call exception", e); 
    }
    finally{
      // Closes the frame whether the call returned or threw.
      _endLogFrame("postMessage");
    }
  } catch(java.lang.Throwable t) {
    throw rethrow(t);
  }
}

 /**
  * Loads a class by name through Class.forName, which uses this class's defining loader. A
  * ClassNotFoundException becomes an unchecked NoClassDefFoundError that keeps only the message.
  * That Error escapes the operation methods' catch of Exception and reaches callers through
  * rethrow.
  */
 static java.lang.Class classForName(String name) {
    try {
      return java.lang.Class.forName(name);
    }         
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage()); 
    }         
  }

  // Rethrows any throwable without having to declare checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // At the call sites T is inferred as RuntimeException, and the unchecked cast is erased, so it
    // never fails and the original throwable propagates with its own type. The RuntimeException
    // return type only allows callers to write throw rethrow(t); the method itself never returns.
    throw (T)t;
  }

}
