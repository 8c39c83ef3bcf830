/*
 * Client proxy that turns each of nine Java calls into a document-style SOAP request over HTTP and
 * maps the reply or fault back to Java types. The constructor sets the endpoint and transport,
 * loads the XML-to-Java type mappings from a classpath resource, and registers an empty protocol
 * list and feature context under each operation name. Every endpoint method then takes the same
 * path: fill the inherited input, output and fault parameter arrays, reset and refill the binding
 * configuration, hand everything to the transport's call, and read the result back out of the same
 * arrays. Because that per-call state lives in inherited fields of the instance, each call
 * overwrites what the previous call left there. Class objects for the message types are looked up
 * once through classForName and cached in static fields shared by all instances.
 */
package com.sap.bcb.ici.proxy.event;

import javax.xml.namespace.QName;

/**
 * Implements the service interface by extending the base stub, which supplies the fields used here
 * through super: inputParams, outputParams, faultParams, bindingConfiguration, stubConfiguration,
 * globalProtocols, transportBinding, featureConfiguration and the localProtocols and localFeatures
 * maps. Each interface method takes an event body object plus two strings, user and language. It
 * returns the matching response object, throws SoapException for the declared fault, and throws
 * RemoteException for other failures.
 */
public class IciEventConfBindingStub extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub implements com.sap.bcb.ici.proxy.event.IciEventViDocument {
    
    //====================     Service Constructor     ====================
    
    /**
     * Constructor for the Java proxy used form Web Service client.
     */
    public IciEventConfBindingStub() {
        
        // The endpoint is set once here, through the base stub, and is shared by all nine
        // operations. None of the endpoint methods changes it; they only pass their freshly
        // cleared binding configuration to _fillEndpoint before the call.
        super._setEndpoint("http://ici-server.example:50000/IciEventService/IciEventConf?style=document"); //NON-LS
        
        // This single transport object serves the whole instance. Every endpoint method reuses it,
        // setting the type registry on it and starting a new operation on it, so it carries the
        // state of the most recent call.
        super.transportBinding = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding();
        
        // Only the creation and loading of the registry are guarded. Any exception from them,
        // including a failure while reading the mapping resource, is rethrown as an unchecked
        // exception, so a stub either finishes construction with a loaded registry or is never
        // created.
        try {
            
            typeRegistry = new com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl();
            // The mapping file is read from the classpath through the loader that defined this
            // object's runtime class, and that loader is passed on so the classes named in the
            // mappings resolve from it. ClassLoader.getResourceAsStream returns null instead of
            // throwing when the resource is missing, so in that case fromXML receives a null
            // stream.
            typeRegistry.fromXML(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/event/types.xml"), this.getClass().getClassLoader());
        } catch(Exception e) {
            
            // The wrapping exception carries a resource accessor and a message key instead of
            // literal text, with the original exception as its cause. The constructor declares no
            // throws clause, so this exception is unchecked and callers need not catch it.
            throw new com.sap.exception.BaseRuntimeException(com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor.getResourceAccessor(),"webservices_3311", e);
        }
        
        // This line runs only after the registry has loaded, because a failure above leaves the
        // constructor. The registry's default mapping is published here as the typeMapping
        // feature, while each endpoint method separately hands the whole registry to the transport
        // binding.
        super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
        
        // Each operation name gets its own empty protocol list and property context. The keys must
        // match exactly the strings the endpoint methods pass to _getOperationProtocols and
        // _buildOperationContext, for example 'actionItemChanged' here and inside
        // actionItemChanged. Adding an operation means adding both entries under its name.
        super.localProtocols.put("actionItemChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("actionItemChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("chatChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("chatChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("chatNewPosting", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("chatNewPosting", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("containerChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("containerChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("messageChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("messageChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("monitorDataChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("monitorDataChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("phoneCallChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("phoneCallChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        super.localProtocols.put("subscriptionEnded", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("subscriptionEnded", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
        // This is the last of nine key pairs, one for each endpoint method below. Each pair uses
        // put with the operation name as key, so the order of these statements carries no meaning.
        super.localProtocols.put("userChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList());
        super.localFeatures.put("userChanged", new com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext());
    }
    
    //========================= Endpoint Methods =========================
    
    
    
    public com.sap.bcb.ici.proxy.event.types.ActionItemChangedResponse actionItemChanged(com.sap.bcb.ici.proxy.event.types.ActionItemChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        // Sends an action-item change event and returns the service's typed response. The body
        // element, user and language are wrapped as three input parameters, the transport is
        // configured for a literal document-style call and invoked, and the result is read back
        // from outputParams[0]. A fault reported in faultParams[0] is rethrown as SoapException.
        // Any other exception except SOAPFaultException becomes a RemoteException, and the log
        // frame opened first is closed in finally.
        try {
            // _beginLogFrame is the first statement inside try, so the finally block's
            // _endLogFrame runs for every outcome, including a failure while the parameters are
            // being built.
            super._beginLogFrame();
            
            // A fresh three-element array replaces whatever the previous call left in the
            // inherited field. Index 0 is the body element; indexes 1 and 2 are the user and
            // language strings, which are later named in the headers sub-context.
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            // The schema name must equal the element the service expects in the body: namespace
            // urn:IciEventInterface and, as local name, the operation name, here
            // actionItemChanged. The Java-side name 'parameters' is the value the input
            // sub-context's parts property refers to.
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "actionItemChanged");
            super.inputParams[0].name = "parameters";
            // The element class is resolved on first use and cached in a static field, so later
            // calls from any instance skip the lookup. A class missing from the classpath surfaces
            // here as NoClassDefFoundError, which is an Error, so it passes the catch(Exception)
            // clause below without being wrapped.
            super.inputParams[0].contentClass = actionItemChangedClass == null ? (actionItemChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.ActionItemChanged")) : actionItemChangedClass;
            // The caller's object is stored by reference. A null parameters value is not checked
            // here and goes to the transport as null content.
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            // The user and language parameters share one cached String class. Both are element
            // parts in the same namespace, with local names user and language, while their
            // ServiceParam names carry the _0 and _1 suffixes that the headers sub-context uses as
            // keys.
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            // Only one output part is expected. Its content is not set here; it is read back after
            // call at the return, and stays null if nothing fills it.
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            // The response element's local name is the operation name plus Response. Here that
            // gives actionItemChangedResponse in the same namespace as the request.
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "actionItemChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = actionItemChangedResponseClass == null ? (actionItemChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.ActionItemChangedResponse")) : actionItemChangedResponseClass;
            // The single fault slot describes the IciErrorCodes element as part errorPart, mapped
            // to SoapException. After the call, non-null content in this slot is the only signal
            // this method uses to decide that a declared fault came back.
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            // The registry loaded in the constructor is applied again on every call, because the
            // transport binding is shared by all operations. It is set before startOperation
            // receives this call's three parameter arrays.
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // The configuration object belongs to the instance and is reused across calls, so it
            // is cleared before this operation's values are written into it.
            super.bindingConfiguration.clear();
            // soapAction, style and transport have the same values in all nine operations. The
            // only operation-specific values in this configuration are the operationName entries
            // in the sub-contexts; the SOAP action alone cannot tell the operations apart.
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            // The output sub-context needs only the operation name and literal use, since the
            // response has a single body part.
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "actionItemChanged");
            _context0.setProperty("use", "literal");
            
            // The same variable is reused for the input sub-context. Here parts names only
            // 'parameters', so the user_0 and language_1 parameters are not listed as body parts;
            // instead they are keyed in the headers sub-context below.
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "actionItemChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            // The keys here are ServiceParam names, not schema names: 'user_0' and 'language_1'
            // match the name fields of inputParams[1] and inputParams[2]. Renaming either
            // parameter without changing these keys would break that link.
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            // This call is placed after clear(), so anything it writes into the configuration is
            // not erased. It is also placed after the operation's own properties, so it sees the
            // complete configuration.
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("actionItemChanged", super.transportBinding);
            // The operation name selects the protocol list registered for it in the constructor.
            // The method reads outputParams[0] and faultParams[0] right after this returns, so
            // their results must be in place by then.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("actionItemChanged"));
            
            // A declared fault arrives as content in the fault slot, not as an exception from
            // call, so it is checked before the response is read. The cast assumes the slot's
            // content class; any other type raises ClassCastException, which the generic catch
            // turns into RemoteException.
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            // If the service returned no body content, value is null and is returned as null.
            // Content of the wrong type fails the cast and ends as a RemoteException.
            com.sap.bcb.ici.proxy.event.types.ActionItemChangedResponse value = (com.sap.bcb.ici.proxy.event.types.ActionItemChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            // SoapException is thrown from inside this try, and this clause rethrows it unchanged.
            // It comes first so that the generic Exception clause below does not catch the
            // declared fault and wrap it.
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            // SOAPFaultException is the JAX-RPC unchecked exception for SOAP faults and carries
            // the fault code and fault string. It is rethrown as is instead of being hidden inside
            // a RemoteException.
            throw e;
        } catch(Exception e) {
            
            // Everything else that is an Exception, for example a ClassCastException from an
            // unexpected content type, becomes a RemoteException with the original as its cause.
            // RemoteException is the only other exception the interface method declares.
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            // The operation name given here labels the log frame opened by _beginLogFrame. Each
            // endpoint method passes its own name.
            super._endLogFrame("actionItemChanged");
            
        }
    }
    
    /**
     * Sends a chat-change event. The flow is the same as in actionItemChanged, differing only in
     * the element QNames chatChanged and chatChangedResponse, the cached classes chatChangedClass
     * and chatChangedResponseClass, and the operation name used for protocols, context and log
     * frame. Trace: chatChanged(c, "u1", "EN") puts c, "u1" and "EN" at inputParams 0, 1 and 2,
     * sets operationName chatChanged in both sub-contexts, and returns outputParams[0].content
     * cast to ChatChangedResponse.
     */
    public com.sap.bcb.ici.proxy.event.types.ChatChangedResponse chatChanged(com.sap.bcb.ici.proxy.event.types.ChatChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "chatChanged");
            super.inputParams[0].name = "parameters";
            // chatChangedClass is written only by this method, so it stays null until the first
            // chatChanged call. The shared stringClass, by contrast, may already have been set by
            // an earlier call to any operation.
            super.inputParams[0].contentClass = chatChangedClass == null ? (chatChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.ChatChanged")) : chatChangedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "chatChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = chatChangedResponseClass == null ? (chatChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.ChatChangedResponse")) : chatChangedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "chatChanged");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "chatChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("chatChanged", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("chatChanged"));
            
            // The fault check comes before the response cast, so when the fault slot holds content
            // the response slot is never read.
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            com.sap.bcb.ici.proxy.event.types.ChatChangedResponse value = (com.sap.bcb.ici.proxy.event.types.ChatChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("chatChanged");
            
        }
    }
    
    /**
     * Posts a new chat entry event and returns ChatNewPostingResponse. The only values that differ
     * from the other endpoint methods are the chatNewPosting element and operation names and the
     * matching response type. user and language travel as the same two header parts as in every
     * other operation.
     */
    public com.sap.bcb.ici.proxy.event.types.ChatNewPostingResponse chatNewPosting(com.sap.bcb.ici.proxy.event.types.ChatNewPosting parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            // QName equality compares namespace and local part as case-sensitive strings. The
            // local name must therefore be exactly chatNewPosting, distinct from the chatChanged
            // element of the other chat operation.
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "chatNewPosting");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = chatNewPostingClass == null ? (chatNewPostingClass = classForName("com.sap.bcb.ici.proxy.event.types.ChatNewPosting")) : chatNewPostingClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "chatNewPostingResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = chatNewPostingResponseClass == null ? (chatNewPostingResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.ChatNewPostingResponse")) : chatNewPostingResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "chatNewPosting");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "chatNewPosting");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("chatNewPosting", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("chatNewPosting"));
            
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            // This cast target and the contentClass set for outputParams[0] both name
            // ChatNewPostingResponse and should be kept in step. If they differ, the cast can fail
            // with ClassCastException, which the generic catch turns into RemoteException.
            com.sap.bcb.ici.proxy.event.types.ChatNewPostingResponse value = (com.sap.bcb.ici.proxy.event.types.ChatNewPostingResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("chatNewPosting");
            
        }
    }
    
    /**
     * Sends a container-change event and returns ContainerChangedResponse. As in every endpoint
     * method, new arrays are allocated for inputs, outputs and faults instead of reusing the old
     * ones, so parameter values from an earlier operation are not carried into this request.
     */
    public com.sap.bcb.ici.proxy.event.types.ContainerChangedResponse containerChanged(com.sap.bcb.ici.proxy.event.types.ContainerChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "containerChanged");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = containerChangedClass == null ? (containerChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.ContainerChanged")) : containerChangedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "containerChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = containerChangedResponseClass == null ? (containerChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.ContainerChangedResponse")) : containerChangedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            // setTypeMappingRegistry precedes startOperation in every method. This way the
            // transport already holds the registry when it receives this call's parameter
            // descriptions.
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "containerChanged");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "containerChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("containerChanged", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("containerChanged"));
            
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            com.sap.bcb.ici.proxy.event.types.ContainerChangedResponse value = (com.sap.bcb.ici.proxy.event.types.ContainerChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            // The message text is the same for every operation. Which operation failed can be told
            // from the log frame name closed in finally.
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("containerChanged");
            
        }
    }
    
    /**
     * Sends a message-change event and returns MessageChangedResponse. The three arguments become
     * the body element and two header parts. A declared fault is thrown as SoapException, and the
     * typed response is returned as deserialized into outputParams[0].
     */
    public com.sap.bcb.ici.proxy.event.types.MessageChangedResponse messageChanged(com.sap.bcb.ici.proxy.event.types.MessageChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "messageChanged");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = messageChangedClass == null ? (messageChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.MessageChanged")) : messageChangedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            // The language value is passed through unchanged. No default is applied here when it
            // is null or empty, and the same holds for the user value above.
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "messageChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = messageChangedResponseClass == null ? (messageChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.MessageChangedResponse")) : messageChangedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "messageChanged");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "messageChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("messageChanged", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("messageChanged"));
            
            // SoapException is the only exception this check can raise. A null fault slot after
            // call means the response slot is read instead.
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            com.sap.bcb.ici.proxy.event.types.MessageChangedResponse value = (com.sap.bcb.ici.proxy.event.types.MessageChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("messageChanged");
            
        }
    }
    
    /**
     * Sends a monitor-data change event and returns MonitorDataChangedResponse. The request is
     * built, configured and sent in the same steps and order as in the other eight endpoint
     * methods; only the names differ.
     */
    public com.sap.bcb.ici.proxy.event.types.MonitorDataChangedResponse monitorDataChanged(com.sap.bcb.ici.proxy.event.types.MonitorDataChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "monitorDataChanged");
            super.inputParams[0].name = "parameters";
            // monitorDataChangedClass is cached lazily like the other element classes. Its class
            // name string must match the Java type of the parameters argument, or the transport
            // receives a class that does not describe the content.
            super.inputParams[0].contentClass = monitorDataChangedClass == null ? (monitorDataChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.MonitorDataChanged")) : monitorDataChangedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "monitorDataChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = monitorDataChangedResponseClass == null ? (monitorDataChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.MonitorDataChangedResponse")) : monitorDataChangedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "monitorDataChanged");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "monitorDataChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("monitorDataChanged", super.transportBinding);
            // The key 'monitorDataChanged' used for the operation protocols is the one registered
            // in the constructor. A misspelling here would look up a different key than the one
            // registered.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("monitorDataChanged"));
            
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            com.sap.bcb.ici.proxy.event.types.MonitorDataChangedResponse value = (com.sap.bcb.ici.proxy.event.types.MonitorDataChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("monitorDataChanged");
            
        }
    }
    
    /**
     * Sends a phone-call change event and returns PhoneCallChangedResponse. Like every endpoint
     * method, this call overwrites the inherited parameter arrays and binding configuration, so
     * their values after it returns describe this call until the next call on the same instance.
     */
    public com.sap.bcb.ici.proxy.event.types.PhoneCallChangedResponse phoneCallChanged(com.sap.bcb.ici.proxy.event.types.PhoneCallChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "phoneCallChanged");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = phoneCallChangedClass == null ? (phoneCallChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.PhoneCallChanged")) : phoneCallChangedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "phoneCallChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = phoneCallChangedResponseClass == null ? (phoneCallChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.PhoneCallChangedResponse")) : phoneCallChangedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            // The fault slot is identical in every operation: element IciErrorCodes, part
            // errorPart, class SoapException. A change to the fault mapping has to be repeated in
            // all nine methods.
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "phoneCallChanged");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "phoneCallChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("phoneCallChanged", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("phoneCallChanged"));
            
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            // The result is taken from the same outputParams field that was allocated at the start
            // of this method, so it reflects this call's reply and not an earlier one.
            com.sap.bcb.ici.proxy.event.types.PhoneCallChangedResponse value = (com.sap.bcb.ici.proxy.event.types.PhoneCallChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("phoneCallChanged");
            
        }
    }
    
    /**
     * Reports the end of a subscription and returns SubscriptionEndedResponse. Although its name
     * differs in kind from the change events, it is sent with the same style, SOAP action, header
     * parts and fault handling as the other operations.
     */
    public com.sap.bcb.ici.proxy.event.types.SubscriptionEndedResponse subscriptionEnded(com.sap.bcb.ici.proxy.event.types.SubscriptionEnded parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "subscriptionEnded");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = subscriptionEndedClass == null ? (subscriptionEndedClass = classForName("com.sap.bcb.ici.proxy.event.types.SubscriptionEnded")) : subscriptionEndedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            // The response element is subscriptionEndedResponse, following the same rule of
            // operation name plus Response.
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "subscriptionEndedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = subscriptionEndedResponseClass == null ? (subscriptionEndedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.SubscriptionEndedResponse")) : subscriptionEndedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "subscriptionEnded");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "subscriptionEnded");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("subscriptionEnded", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("subscriptionEnded"));
            
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            com.sap.bcb.ici.proxy.event.types.SubscriptionEndedResponse value = (com.sap.bcb.ici.proxy.event.types.SubscriptionEndedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            // The finally block runs after the return value has been computed or after an
            // exception has been chosen. It closes the log frame without changing either.
            super._endLogFrame("subscriptionEnded");
            
        }
    }
    
    /**
     * Sends a user-change event and returns UserChangedResponse. Trace: userChanged(p, "u", "EN")
     * fills inputParams with p under the userChanged element, "u" under user and "EN" under
     * language. It clears the configuration, sets operationName userChanged for input and output,
     * and marks user_0 and language_1 as literal headers. After call it throws a non-null fault as
     * SoapException, or returns the content of outputParams[0].
     */
    public com.sap.bcb.ici.proxy.event.types.UserChangedResponse userChanged(com.sap.bcb.ici.proxy.event.types.UserChanged parameters, java.lang.String user_0, java.lang.String language_1) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.event.SoapException {
        try {
            super._beginLogFrame();
            
            super.inputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[3];
            
            super.inputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciEventInterface", "userChanged");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = userChangedClass == null ? (userChangedClass = classForName("com.sap.bcb.ici.proxy.event.types.UserChanged")) : userChangedClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciEventInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciEventInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            super.outputParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.outputParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciEventInterface", "userChangedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = userChangedResponseClass == null ? (userChangedResponseClass = classForName("com.sap.bcb.ici.proxy.event.types.UserChangedResponse")) : userChangedResponseClass;
            super.faultParams = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam[1];
            
            super.faultParams[0] = new com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciEventInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.event.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciEventBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context0 = super.bindingConfiguration.getSubContext("output");
            _context0.setProperty("operationName", "userChanged");
            _context0.setProperty("use", "literal");
            
            _context0 = super.bindingConfiguration.getSubContext("input");
            _context0.setProperty("operationName", "userChanged");
            _context0.setProperty("use", "literal");
            _context0.setProperty("parts", "parameters");
            
            // The header sub-context is nested under the input sub-context, so the headers apply
            // to the request only. The output sub-context above declares no headers.
            com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext _context1 = _context0.getSubContext("headers");
            _context1.setProperty("language_1", "literal");
            _context1.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("userChanged", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("userChanged"));
            
            if (super.faultParams[0].content != null) {
                
                throw (com.sap.bcb.ici.proxy.event.SoapException) super.faultParams[0].content;
            }
            
            // A null response from the service is returned as null, not reported as an error.
            // Callers that need a response must check for it themselves.
            com.sap.bcb.ici.proxy.event.types.UserChangedResponse value = (com.sap.bcb.ici.proxy.event.types.UserChangedResponse) super.outputParams[0].content;
            
            return value;
        } catch(com.sap.bcb.ici.proxy.event.SoapException e) {
            
            throw e;
        } catch(javax.xml.rpc.soap.SOAPFaultException e) {
            
            throw e;
        } catch(Exception e) {
            
            throw new java.rmi.RemoteException("Service call exception", e);
        } finally {
            // This is the last endpoint method. Its log frame name matches the key registered for
            // it in the constructor, as it does for every operation.
            super._endLogFrame("userChanged");
            
        }
    }
    
    //========================= Instance Data Members =====================
    
    private com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl typeRegistry;       // Type mapping registry.
    
    //========================= Class Definitions cache ===================
    
    static Class actionItemChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.ActionItemChanged
    /**
     * Shared by the user and language parameters of all nine operations. Whichever operation runs
     * first fills it, and every later call of any operation on any instance reuses it.
     */
    static Class stringClass = null;       // String
    static Class actionItemChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.ActionItemChangedResponse
    /**
     * Used only for the fault slot. It names the same class that the endpoint methods cast fault
     * content to before throwing it.
     */
    static Class soapExceptionClass = null;       // com.sap.bcb.ici.proxy.event.SoapException
    /**
     * Each request and response pair from here on belongs to one operation and is written only by
     * that operation's endpoint method. A field stays null until its operation is first called
     * after this class is loaded.
     */
    static Class chatChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.ChatChanged
    static Class chatChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.ChatChangedResponse
    static Class chatNewPostingClass = null;       // com.sap.bcb.ici.proxy.event.types.ChatNewPosting
    static Class chatNewPostingResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.ChatNewPostingResponse
    static Class containerChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.ContainerChanged
    static Class containerChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.ContainerChangedResponse
    static Class messageChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.MessageChanged
    static Class messageChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.MessageChangedResponse
    static Class monitorDataChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.MonitorDataChanged
    static Class monitorDataChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.MonitorDataChangedResponse
    static Class phoneCallChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.PhoneCallChanged
    static Class phoneCallChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.PhoneCallChangedResponse
    static Class subscriptionEndedClass = null;       // com.sap.bcb.ici.proxy.event.types.SubscriptionEnded
    static Class subscriptionEndedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.SubscriptionEndedResponse
    static Class userChangedClass = null;       // com.sap.bcb.ici.proxy.event.types.UserChanged
    static Class userChangedResponseClass = null;       // com.sap.bcb.ici.proxy.event.types.UserChangedResponse
    
    //========================= Utility Methods ========================
    
    static Class classForName(String className) {
        
        // Called from the cache expressions in the endpoint methods, which store the result in the
        // static fields. It is therefore run at most once per field, unless it throws.
        try {
            
            // Class.forName with one argument resolves the name through the loader that defined
            // this stub class and initializes the class it finds.
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            
            // ClassNotFoundException is checked, and converting it into NoClassDefFoundError lets
            // the cache expressions call this method without a throws clause. Only the message is
            // carried over. Because the result is an Error, the endpoint methods' catch(Exception)
            // clauses do not turn it into RemoteException, though their finally blocks still close
            // the log frame.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
