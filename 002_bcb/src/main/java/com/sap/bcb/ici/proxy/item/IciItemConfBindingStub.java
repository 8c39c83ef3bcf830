/*
 * Acts as a client proxy that sends nine document-literal SOAP operations to an item service over
 * HTTP and turns each reply into a typed response object or an exception. The constructor sets a
 * default endpoint, a MIME/HTTP transport binding and a type mapping registry read from a
 * classpath resource. It also registers an empty protocol list and feature context for each
 * operation, keyed by operation name. Each operation method fills the inherited inputParams,
 * outputParams and faultParams arrays, clears and rebuilds bindingConfiguration, and runs
 * transportBinding.call; it then reads the fault or the result back out of the same arrays. Those
 * arrays and the configuration are inherited instance fields, so each call replaces whatever the
 * previous call on the same instance left there. The Class objects that describe parameter types
 * are looked up lazily through loadClass and cached in static fields that all instances share.
 */
package com.sap.bcb.ici.proxy.item;

import com.sap.bcb.ici.proxy.item.types.Accept;
import com.sap.bcb.ici.proxy.item.types.AcceptResponse;
import com.sap.bcb.ici.proxy.item.types.Create;
import com.sap.bcb.ici.proxy.item.types.CreateResponse;
import com.sap.bcb.ici.proxy.item.types.DeleteAttachedData;
import com.sap.bcb.ici.proxy.item.types.DeleteAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.Forward;
import com.sap.bcb.ici.proxy.item.types.ForwardResponse;
import com.sap.bcb.ici.proxy.item.types.GetAttachedData;
import com.sap.bcb.ici.proxy.item.types.GetAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.Reroute;
import com.sap.bcb.ici.proxy.item.types.RerouteResponse;
import com.sap.bcb.ici.proxy.item.types.SetAttachedData;
import com.sap.bcb.ici.proxy.item.types.SetAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.WrapUpEnded;
import com.sap.bcb.ici.proxy.item.types.WrapUpEndedResponse;
import com.sap.bcb.ici.proxy.item.types.WrapUpRequired;
import com.sap.bcb.ici.proxy.item.types.WrapUpRequiredResponse;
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

/**
 * Implements IciItemViDocument on top of the BaseGeneratedStub fields and helpers. Every operation
 * method runs the same fixed sequence: open a log frame, describe the parameters, configure the
 * binding, call, check for a fault, return, close the log frame. The operation name string used in
 * that sequence must be spelled the same in the constructor registration, _buildOperationContext,
 * _getOperationProtocols and _endLogFrame.
 */
public class IciItemConfBindingStub extends BaseGeneratedStub implements IciItemViDocument {

    /**
     * Built once in the constructor and handed to the transport binding at the start of every
     * operation, so all nine operations map Java types to XML through the same registry; the
     * constructor also publishes its default mapping as the "typeMapping" feature.
     */
    private TypeMappingRegistryImpl typeRegistry;

    /** Default constructor. */
    public IciItemConfBindingStub() {
        // The endpoint is set first, before the binding and registry exist; each operation later
        // passes bindingConfiguration through _fillEndpoint just before its call.
        super._setEndpoint("http://ici-server.example:50000/IciItemService/IciItemConf?style=document");
        // This one MimeHttpBinding instance is the transportBinding that every operation method
        // reconfigures and calls, so it lives as long as the stub and is never replaced here.
        super.transportBinding = new MimeHttpBinding();
        // Any Exception from creating the registry or reading the resource, checked or unchecked,
        // aborts construction with an unchecked BaseRuntimeException, so no stub instance exists
        // with a half-loaded registry.
        try {
            typeRegistry = new TypeMappingRegistryImpl();
            // The resource and the classes it names are resolved through this class's own class
            // loader, so types.xml and the types under the types package must be visible to that
            // loader.
            typeRegistry.fromXML(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/item/types.xml"), getClass().getClassLoader());
        } catch (Exception exception) {
            // The failure is rethrown with the original exception kept as cause; the message comes
            // from the key "webservices_3311" looked up through the XML serialization resource
            // accessor.
            throw new BaseRuntimeException(
                            XmlSerializationResourceAccessor.getResourceAccessor(),
                            "webservices_3311", exception);
        }
        // Runs only after the registry loaded without error; it stores the default mapping in
        // featureConfiguration, which is stub-wide rather than per operation.
        super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());

        // Each operation gets its own empty ProtocolList and PropertyContext under its operation
        // name. The same key is later passed to _buildOperationContext and _getOperationProtocols,
        // so a new or renamed operation needs a matching pair here.
        super.localProtocols.put("accept", new ProtocolList());
        super.localFeatures.put("accept", new PropertyContext());

        super.localProtocols.put("create", new ProtocolList());
        super.localFeatures.put("create", new PropertyContext());

        super.localProtocols.put("deleteAttachedData", new ProtocolList());
        super.localFeatures.put("deleteAttachedData", new PropertyContext());

        super.localProtocols.put("forward", new ProtocolList());
        super.localFeatures.put("forward", new PropertyContext());

        super.localProtocols.put("getAttachedData", new ProtocolList());
        super.localFeatures.put("getAttachedData", new PropertyContext());

        super.localProtocols.put("reroute", new ProtocolList());
        super.localFeatures.put("reroute", new PropertyContext());

        super.localProtocols.put("setAttachedData", new ProtocolList());
        super.localFeatures.put("setAttachedData", new PropertyContext());

        super.localProtocols.put("wrapUpEnded", new ProtocolList());
        super.localFeatures.put("wrapUpEnded", new PropertyContext());

        // Nine pairs are registered in all, one for each public operation method below, and in the
        // same alphabetical order as those methods.
        super.localProtocols.put("wrapUpRequired", new ProtocolList());
        super.localFeatures.put("wrapUpRequired", new PropertyContext());

    }

    /**
     * Sends the accept operation: the Accept object is the body element, user0 and language1 go as
     * literal header elements, and the AcceptResponse read back from outputParams is returned. A
     * declared service fault comes out as SoapException, and a SOAPFaultException passes through
     * unchanged. Any other Exception, such as a transport or mapping failure, becomes
     * RemoteException with the original as cause. A NoClassDefFoundError from loadClass is an
     * Error, not an Exception, so it propagates unwrapped.
     */
    public AcceptResponse accept(Accept parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            // Opens a log frame that the finally block closes under the name "accept", so begin
            // and end pair up on the normal return and on every thrown exception.
            super._beginLogFrame();
            // New arrays on each call replace those of the previous operation. The binding
            // receives them in startOperation, and the method reads the fault and the result from
            // them after call rather than from a return value.
            super.inputParams = new ServiceParam[3];

            // Slot 0 is the message body: an element named accept in namespace
            // urn:IciItemInterface, under the part name "parameters" that the input sub-context
            // later lists as its only body part.
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "accept");
            super.inputParams[0].name = "parameters";
            // The Class is cached lazily. The first accept call on any instance loads it through
            // loadClass and stores it in the static acceptClass, and later calls reuse it without
            // a lookup.
            super.inputParams[0].contentClass = (acceptClass != null) ? acceptClass : (acceptClass = loadClass("com.sap.bcb.ici.proxy.item.types.Accept"));
            super.inputParams[0].content = parameters;

            // Slot 1 carries the user string. Its name "user_0" is the key that the "headers"
            // sub-context below marks as literal, so the two spellings must stay identical.
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            // stringClass is shared by both string slots of all nine operations, so after the
            // first operation on any instance this never reaches loadClass.
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            // Slot 2 carries the language string under the header key "language_1". Neither string
            // is checked for null before it is handed to the binding.
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            // Slot 1 has just filled stringClass at this point, so this lookup always takes the
            // cached value.
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            // A single output part, also named "parameters", is described; the element
            // acceptResponse is to be read into an AcceptResponse.
            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "acceptResponse");
            super.outputParams[0].name = "parameters";
            // Caches AcceptResponse the same way acceptClass is cached; the cast at the return
            // relies on this class and the registry mapping agreeing.
            super.outputParams[0].contentClass = (acceptResponseClass != null) ? acceptResponseClass : (acceptResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.AcceptResponse"));

            // One declared fault: the element IciErrorCodes under the part name "errorPart",
            // mapped to SoapException. All nine operations declare this same fault.
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            // The registry is set on the binding before startOperation on every call. The binding
            // object is shared by all operations, and the order of setting the registry, passing
            // the arrays, and only then configuring matters.
            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // Clearing first means only the values written below apply to this call. Nothing set
            // by an earlier operation on this stub remains in the configuration.
            super.bindingConfiguration.clear();
            // All nine operations send this same SOAPAction value, so the action header does not
            // distinguish them; only the body element name and the operationName properties differ
            // between the methods.
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            // Document style with literal use means the body carries the serialized Accept element
            // itself rather than an RPC wrapper named after the operation.
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            // The output sub-context gets the operation name and literal use; unlike the input
            // side, no parts list is set for it.
            PropertyContext bindingProperties_0 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_0.setProperty("operationName", "accept");
            bindingProperties_0.setProperty("use", "literal");

            // The same local variable is reused for the input sub-context. Its "parts" value
            // limits the body to the part named "parameters", and the two string parameters are
            // listed separately as headers.
            bindingProperties_0 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_0.setProperty("operationName", "accept");
            bindingProperties_0.setProperty("use", "literal");
            bindingProperties_0.setProperty("parts", "parameters");

            // Header keys are the ServiceParam names ("language_1", "user_0"), not the schema
            // element names ("language", "user"), and both use literal encoding.
            PropertyContext subContext_1 = bindingProperties_0.getSubContext("headers");
            subContext_1.setProperty("language_1", "literal");
            subContext_1.setProperty("user_0", "literal");

            // Runs after the clear above, so whatever it writes into bindingConfiguration survives
            // to the call instead of being wiped.
            super._fillEndpoint(super.bindingConfiguration);
            // The operation context is built from the name "accept", the same key registered in
            // the constructor's localProtocols and localFeatures maps.
            _buildOperationContext("accept", transportBinding);

            // Performs the request and reply exchange, passing the stub configuration, the
            // stub-wide protocols and the protocol list registered for "accept"; results come back
            // through the param arrays, not a return value.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("accept"));

            // Non-null fault content means the reply carried the declared IciErrorCodes fault. It
            // is cast and thrown as SoapException, and the matching catch below rethrows it
            // unchanged instead of wrapping it.
            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            // Returns the deserialized response; if the binding left the content null, the cast
            // lets null through to the caller.
            return (AcceptResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            // SOAPFaultException is unchecked and would otherwise fall into the catch of Exception
            // and be wrapped. Because this catch comes first, the caller sees it unchanged.
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            // Rethrows SoapException unchanged, including the one just thrown from faultParams,
            // for the same reason the SOAPFaultException catch comes first.
            throw soapexception;
        } catch (Exception e) {
            // Everything else becomes a RemoteException with a fixed message and the original as
            // cause. That includes a ClassCastException raised when fault content is not a
            // SoapException or output content is not an AcceptResponse.
            throw new RemoteException("Service call exception", e);
        } finally {
            // Runs on the normal return and on every exception path, closing the log frame opened
            // at the top under the operation name.
            super._endLogFrame("accept");
        }
    }

    /**
     * Sends the create operation using the same sequence as accept. The Create object becomes the
     * body element create, and the createResponse element comes back as a CreateResponse. Faults
     * and failures are handled exactly as in accept.
     */
    public CreateResponse create(Create parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            // The body element name is the only body-level difference from accept; the user and
            // language slots that follow are described identically.
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "create");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = (createClass != null) ? createClass : (createClass = loadClass("com.sap.bcb.ici.proxy.item.types.Create"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "createResponse");
            super.outputParams[0].name = "parameters";
            // createResponseClass is filled on the first create call and then reused by every
            // instance.
            super.outputParams[0].contentClass = (createResponseClass != null) ? createResponseClass : (createResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.CreateResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_1 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_1.setProperty("operationName", "create");
            bindingProperties_1.setProperty("use", "literal");

            bindingProperties_1 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_1.setProperty("operationName", "create");
            bindingProperties_1.setProperty("use", "literal");
            bindingProperties_1.setProperty("parts", "parameters");

            PropertyContext subContext_2 = bindingProperties_1.getSubContext("headers");
            subContext_2.setProperty("language_1", "literal");
            subContext_2.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            // "create" here must match the constructor key and the names passed to
            // _getOperationProtocols and _endLogFrame in this method.
            _buildOperationContext("create", transportBinding);

            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("create"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            return (CreateResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            // Closes the log frame under "create" whether the call returned, hit a declared fault
            // or was wrapped in RemoteException.
            super._endLogFrame("create");
        }
    }

    /**
     * Sends the deleteAttachedData operation. The DeleteAttachedData object is the body element
     * deleteAttachedData, and a DeleteAttachedDataResponse is read back, with the same header
     * parameters, fault and error handling as accept.
     */
    public DeleteAttachedDataResponse deleteAttachedData(DeleteAttachedData parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "deleteAttachedData");
            super.inputParams[0].name = "parameters";
            // Cached in deleteAttachedDataClass on first use; a missing class surfaces as
            // NoClassDefFoundError, which the catch of Exception does not convert.
            super.inputParams[0].contentClass = (deleteAttachedDataClass != null) ? deleteAttachedDataClass : (deleteAttachedDataClass = loadClass("com.sap.bcb.ici.proxy.item.types.DeleteAttachedData"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "deleteAttachedDataResponse");
            super.outputParams[0].name = "parameters";
            // The conditional is split over two lines but works like the others: it loads only
            // when the static field is still null.
            super.outputParams[0].contentClass = (deleteAttachedDataResponseClass != null) ? deleteAttachedDataResponseClass
                            : (deleteAttachedDataResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.DeleteAttachedDataResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_2 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_2.setProperty("operationName", "deleteAttachedData");
            bindingProperties_2.setProperty("use", "literal");

            bindingProperties_2 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_2.setProperty("operationName", "deleteAttachedData");
            bindingProperties_2.setProperty("use", "literal");
            bindingProperties_2.setProperty("parts", "parameters");

            PropertyContext subContext_3 = bindingProperties_2.getSubContext("headers");
            subContext_3.setProperty("language_1", "literal");
            subContext_3.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            // The operation context and the protocol lookup on the next step both use the key
            // "deleteAttachedData" registered in the constructor.
            _buildOperationContext("deleteAttachedData", transportBinding);

            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("deleteAttachedData"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            // The cast assumes the registry mapped deleteAttachedDataResponse to this class; a
            // mismatch throws ClassCastException, which the catch below turns into
            // RemoteException.
            return (DeleteAttachedDataResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("deleteAttachedData");
        }
    }

    /**
     * Sends the forward operation: the Forward object is the body element forward and a
     * ForwardResponse is returned. User and language travel as literal headers, as in every
     * operation here.
     */
    public ForwardResponse forward(Forward parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "forward");
            super.inputParams[0].name = "parameters";
            // forwardClass is cached statically the first time a forward call reaches this line.
            super.inputParams[0].contentClass = (forwardClass != null) ? forwardClass : (forwardClass = loadClass("com.sap.bcb.ici.proxy.item.types.Forward"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "forwardResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = (forwardResponseClass != null) ? forwardResponseClass : (forwardResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.ForwardResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // Clears the configuration left by any earlier operation before this call's
            // SOAPAction, style and transport are written.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_3 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_3.setProperty("operationName", "forward");
            bindingProperties_3.setProperty("use", "literal");

            bindingProperties_3 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_3.setProperty("operationName", "forward");
            bindingProperties_3.setProperty("use", "literal");
            bindingProperties_3.setProperty("parts", "parameters");

            PropertyContext subContext_4 = bindingProperties_3.getSubContext("headers");
            subContext_4.setProperty("language_1", "literal");
            subContext_4.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            _buildOperationContext("forward", transportBinding);

            // The per-operation protocols come from the list registered under "forward" in the
            // constructor.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("forward"));

            // A declared fault in the forward reply is thrown here as SoapException instead of
            // returning a response.
            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            return (ForwardResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("forward");
        }
    }

    /**
     * Sends the getAttachedData operation: the GetAttachedData object is the body element
     * getAttachedData and a GetAttachedDataResponse is returned. The headers and the fault are
     * declared as in the other methods.
     */
    public GetAttachedDataResponse getAttachedData(GetAttachedData parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "getAttachedData");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = (getAttachedDataClass != null) ? getAttachedDataClass : (getAttachedDataClass = loadClass("com.sap.bcb.ici.proxy.item.types.GetAttachedData"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "getAttachedDataResponse");
            super.outputParams[0].name = "parameters";
            // Same lazy static caching as elsewhere, written as a conditional expression over two
            // lines.
            super.outputParams[0].contentClass = (getAttachedDataResponseClass != null) ? getAttachedDataResponseClass
                            : (getAttachedDataResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.GetAttachedDataResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_4 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_4.setProperty("operationName", "getAttachedData");
            bindingProperties_4.setProperty("use", "literal");

            bindingProperties_4 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_4.setProperty("operationName", "getAttachedData");
            bindingProperties_4.setProperty("use", "literal");
            bindingProperties_4.setProperty("parts", "parameters");

            PropertyContext subContext_5 = bindingProperties_4.getSubContext("headers");
            subContext_5.setProperty("language_1", "literal");
            subContext_5.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            _buildOperationContext("getAttachedData", transportBinding);

            // Sends the request built from the arrays above; the reply or fault is read back from
            // outputParams or faultParams below.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("getAttachedData"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            // Returns whatever the binding placed in the output slot, cast to
            // GetAttachedDataResponse; a null content returns null.
            return (GetAttachedDataResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("getAttachedData");
        }
    }

    /**
     * Sends the reroute operation: the Reroute object is the body element reroute and a
     * RerouteResponse is read back. Header and fault handling match accept.
     */
    public RerouteResponse reroute(Reroute parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "reroute");
            super.inputParams[0].name = "parameters";
            // rerouteClass stays null until the first reroute call, and then holds the loaded
            // class for all instances.
            super.inputParams[0].contentClass = (rerouteClass != null) ? rerouteClass : (rerouteClass = loadClass("com.sap.bcb.ici.proxy.item.types.Reroute"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "rerouteResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = (rerouteResponseClass != null) ? rerouteResponseClass : (rerouteResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.RerouteResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // The SOAPAction value is the same one used by the other eight operations; only
            // operationName below identifies reroute in the configuration.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_5 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_5.setProperty("operationName", "reroute");
            bindingProperties_5.setProperty("use", "literal");

            bindingProperties_5 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_5.setProperty("operationName", "reroute");
            bindingProperties_5.setProperty("use", "literal");
            bindingProperties_5.setProperty("parts", "parameters");

            PropertyContext subContext_6 = bindingProperties_5.getSubContext("headers");
            subContext_6.setProperty("language_1", "literal");
            subContext_6.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            _buildOperationContext("reroute", transportBinding);

            // Uses the "reroute" protocol list, an empty ProtocolList unless something else added
            // entries after construction.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("reroute"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            return (RerouteResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("reroute");
        }
    }

    /**
     * Sends the setAttachedData operation: the SetAttachedData object is the body element
     * setAttachedData and a SetAttachedDataResponse is returned. Everything else follows the
     * accept sequence.
     */
    public SetAttachedDataResponse setAttachedData(SetAttachedData parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "setAttachedData");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = (setAttachedDataClass != null) ? setAttachedDataClass : (setAttachedDataClass = loadClass("com.sap.bcb.ici.proxy.item.types.SetAttachedData"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "setAttachedDataResponse");
            super.outputParams[0].name = "parameters";
            // Caches SetAttachedDataResponse in its static field on the first setAttachedData
            // call.
            super.outputParams[0].contentClass = (setAttachedDataResponseClass != null) ? setAttachedDataResponseClass
                            : (setAttachedDataResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.SetAttachedDataResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_6 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_6.setProperty("operationName", "setAttachedData");
            bindingProperties_6.setProperty("use", "literal");

            bindingProperties_6 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_6.setProperty("operationName", "setAttachedData");
            bindingProperties_6.setProperty("use", "literal");
            bindingProperties_6.setProperty("parts", "parameters");

            PropertyContext subContext_7 = bindingProperties_6.getSubContext("headers");
            subContext_7.setProperty("language_1", "literal");
            subContext_7.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            _buildOperationContext("setAttachedData", transportBinding);

            // Runs after the endpoint and operation context have been prepared, the order every
            // method here keeps.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("setAttachedData"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            return (SetAttachedDataResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            // Any failure other than the two rethrown fault types, from describing the parameters
            // through the call and the casts, reaches the caller as RemoteException.
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("setAttachedData");
        }
    }

    /**
     * Sends the wrapUpEnded operation: the WrapUpEnded object is the body element wrapUpEnded and
     * a WrapUpEndedResponse is read back, with the same headers and fault declaration as the other
     * operations.
     */
    public WrapUpEndedResponse wrapUpEnded(WrapUpEnded parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "wrapUpEnded");
            super.inputParams[0].name = "parameters";
            // wrapUpEndedClass is filled lazily through loadClass and reused afterwards.
            super.inputParams[0].contentClass = (wrapUpEndedClass != null) ? wrapUpEndedClass : (wrapUpEndedClass = loadClass("com.sap.bcb.ici.proxy.item.types.WrapUpEnded"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "wrapUpEndedResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = (wrapUpEndedResponseClass != null) ? wrapUpEndedResponseClass : (wrapUpEndedResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.WrapUpEndedResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_7 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_7.setProperty("operationName", "wrapUpEnded");
            bindingProperties_7.setProperty("use", "literal");

            bindingProperties_7 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_7.setProperty("operationName", "wrapUpEnded");
            bindingProperties_7.setProperty("use", "literal");
            bindingProperties_7.setProperty("parts", "parameters");

            PropertyContext subContext_8 = bindingProperties_7.getSubContext("headers");
            subContext_8.setProperty("language_1", "literal");
            subContext_8.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            _buildOperationContext("wrapUpEnded", transportBinding);

            // Selects the protocol list registered for "wrapUpEnded" and performs the exchange.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("wrapUpEnded"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            return (WrapUpEndedResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            // Wraps any remaining Exception in RemoteException so callers only need to handle the
            // two declared fault types and RemoteException.
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("wrapUpEnded");
        }
    }

    /**
     * Sends the wrapUpRequired operation: the WrapUpRequired object is the body element
     * wrapUpRequired and a WrapUpRequiredResponse is returned. Error handling is identical to the
     * other eight methods.
     */
    public WrapUpRequiredResponse wrapUpRequired(WrapUpRequired parameters, String user0, String language1) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];

            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciItemInterface", "wrapUpRequired");
            super.inputParams[0].name = "parameters";
            // wrapUpRequiredClass is loaded on first use and then shared across instances.
            super.inputParams[0].contentClass = (wrapUpRequiredClass != null) ? wrapUpRequiredClass : (wrapUpRequiredClass = loadClass("com.sap.bcb.ici.proxy.item.types.WrapUpRequired"));
            super.inputParams[0].content = parameters;

            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciItemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[1].content = user0;

            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciItemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"));
            super.inputParams[2].content = language1;

            super.outputParams = new ServiceParam[1];

            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciItemInterface", "wrapUpRequiredResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = (wrapUpRequiredResponseClass != null) ? wrapUpRequiredResponseClass : (wrapUpRequiredResponseClass = loadClass("com.sap.bcb.ici.proxy.item.types.WrapUpRequiredResponse"));

            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciItemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = (soapExceptionClass != null) ? soapExceptionClass : (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.item.SoapException"));

            transportBinding.setTypeMappingRegistry(typeRegistry);
            transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciItemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");

            PropertyContext bindingProperties_8 = super.bindingConfiguration.getSubContext("output");
            bindingProperties_8.setProperty("operationName", "wrapUpRequired");
            bindingProperties_8.setProperty("use", "literal");

            bindingProperties_8 = super.bindingConfiguration.getSubContext("input");
            bindingProperties_8.setProperty("operationName", "wrapUpRequired");
            bindingProperties_8.setProperty("use", "literal");
            bindingProperties_8.setProperty("parts", "parameters");

            PropertyContext subContext_9 = bindingProperties_8.getSubContext("headers");
            subContext_9.setProperty("language_1", "literal");
            subContext_9.setProperty("user_0", "literal");

            super._fillEndpoint(super.bindingConfiguration);
            _buildOperationContext("wrapUpRequired", transportBinding);

            // Performs the wrapUpRequired exchange with the protocol list registered under that
            // name.
            transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("wrapUpRequired"));

            if (super.faultParams[0].content != null) {
                throw (SoapException) super.faultParams[0].content;
            }

            return (WrapUpRequiredResponse) super.outputParams[0].content;
        } catch (SOAPFaultException soapfaultexception) {
            throw soapfaultexception;
        } catch (com.sap.bcb.ici.proxy.item.SoapException soapexception) {
            throw soapexception;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            // Closes the log frame under "wrapUpRequired" on every exit path.
            super._endLogFrame("wrapUpRequired");
        }
    }

    /**
     * The static Class caches below start null and are filled by the first method that needs each
     * one. Two threads that find a field null at the same moment may both call loadClass, but both
     * store the same Class, since lookups through one loader return one class.
     */
    static Class acceptClass;

    /**
     * Shared by the user and language slots of all nine operations.
     */
    static Class stringClass;

    static Class acceptResponseClass;

    /**
     * Shared by the fault slot of all nine operations, since each declares the same IciErrorCodes
     * fault.
     */
    static Class soapExceptionClass;

    static Class createClass;

    static Class createResponseClass;

    static Class deleteAttachedDataClass;

    static Class deleteAttachedDataResponseClass;

    static Class forwardClass;

    static Class forwardResponseClass;

    static Class getAttachedDataClass;

    static Class getAttachedDataResponseClass;

    static Class rerouteClass;

    static Class rerouteResponseClass;

    static Class setAttachedDataClass;

    static Class setAttachedDataResponseClass;

    static Class wrapUpEndedClass;

    static Class wrapUpEndedResponseClass;

    static Class wrapUpRequiredClass;

    static Class wrapUpRequiredResponseClass;

    /**
     * Resolves a class by name through Class.forName, which uses this class's defining loader and
     * initializes the class. A ClassNotFoundException is turned into NoClassDefFoundError carrying
     * the same message. Being an Error, it is not caught by the operation methods' catch of
     * Exception, although their finally blocks still close the log frame.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
