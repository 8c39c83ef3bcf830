/*
 * Proxy that turns six Java calls (delete, getAttributes, getContent, send, setActionFlags,
 * setContent) into document-style, literal SOAP exchanges over HTTP, using the transport machinery
 * inherited from BaseGeneratedStub. The constructor fixes the endpoint and transport binding,
 * loads the type mapping registry from types.xml, and registers an empty protocol list and feature
 * context under each operation name. Each operation then fills the inherited inputParams,
 * outputParams and faultParams arrays and the shared bindingConfiguration, hands them to the
 * binding, and reads either the response or a SoapException back out of those same arrays.
 * Parameter classes are resolved lazily through loadClass and cached in static fields that every
 * instance shares. The constructor must finish before any operation runs, because typeRegistry
 * feeds every call.
 */
package com.sap.bcb.ici.proxy.message;

import com.sap.bcb.ici.proxy.message.types.Delete;
import com.sap.bcb.ici.proxy.message.types.DeleteResponse;
import com.sap.bcb.ici.proxy.message.types.GetAttributes;
import com.sap.bcb.ici.proxy.message.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.message.types.GetContent;
import com.sap.bcb.ici.proxy.message.types.GetContentResponse;
import com.sap.bcb.ici.proxy.message.types.Send;
import com.sap.bcb.ici.proxy.message.types.SendResponse;
import com.sap.bcb.ici.proxy.message.types.SetActionFlags;
import com.sap.bcb.ici.proxy.message.types.SetActionFlagsResponse;
import com.sap.bcb.ici.proxy.message.types.SetContent;
import com.sap.bcb.ici.proxy.message.types.SetContentResponse;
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
 * Every operation below runs the same fixed sequence: open the log frame, build the parameter
 * arrays, configure the binding, call, check for a fault, then close the log frame. Only the
 * element names and content classes differ, so a structural change to one operation normally
 * belongs in all six.
 */
public class IciMessageConfBindingStub extends BaseGeneratedStub implements IciMessageViDocument {

    /**
     * Order matters here: the endpoint and binding are set first, and the registry must be fully
     * loaded before its default type mapping is read after the try block.
     */
    public IciMessageConfBindingStub() {
        // Default endpoint fixed at construction; each operation passes bindingConfiguration to
        // _fillEndpoint just before calling.
        super._setEndpoint("http://ici-server.example:50000/IciMessageService/IciMessageConf?style=document");
        // A single MimeHttpBinding instance serves all six operations; each call restarts it with
        // startOperation using that call's parameter arrays.
        super.transportBinding = new MimeHttpBinding();

        try {
            // The registry is per instance and is read once here, then attached to the binding
            // again at the start of every operation.
            this.typeRegistry = new TypeMappingRegistryImpl();
            // The stub's own class loader both locates types.xml on the classpath and is handed to
            // fromXML, so the mapped types resolve from the same loader that loaded this stub.
            this.typeRegistry.fromXML(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/message/types.xml"), this.getClass().getClassLoader());
        } catch (Exception e) {
            // Any failure while building or parsing the registry, checked or not, becomes an
            // unchecked BaseRuntimeException with the original as cause, so a broken types.xml
            // stops construction without the constructor declaring checked exceptions.
            throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", e);
        }

        // Publishes the just-loaded default mapping as the "typeMapping" feature; it has to follow
        // the try block, since before it typeRegistry is null.
        super.featureConfiguration.setProperty("typeMapping", this.typeRegistry.getDefaultTypeMapping());
        // Each operation gets its own empty ProtocolList and PropertyContext keyed by its exact
        // name; these keys must match, letter for letter, the strings later passed to
        // _getOperationProtocols and _buildOperationContext, for example "getAttributes" with its
        // capital A.
        super.localProtocols.put("delete", new ProtocolList());
        super.localFeatures.put("delete", new PropertyContext());
        super.localProtocols.put("getAttributes", new ProtocolList());
        super.localFeatures.put("getAttributes", new PropertyContext());
        super.localProtocols.put("getContent", new ProtocolList());
        super.localFeatures.put("getContent", new PropertyContext());
        super.localProtocols.put("send", new ProtocolList());
        super.localFeatures.put("send", new PropertyContext());
        super.localProtocols.put("setActionFlags", new ProtocolList());
        super.localFeatures.put("setActionFlags", new PropertyContext());
        super.localProtocols.put("setContent", new ProtocolList());
        super.localFeatures.put("setContent", new PropertyContext());
    }

    /**
     * Sends the Delete body together with the user and language values and returns the decoded
     * DeleteResponse. A service-reported fault surfaces as SoapException, a SOAPFaultException
     * passes through unchanged, and any other Exception is wrapped in RemoteException.
     */
    public DeleteResponse delete(Delete parameters, String user, String language) throws RemoteException, SoapException {
        try {
            // The frame is opened before any setup, so the _endLogFrame("delete") in finally
            // always closes a frame this call opened, even when the setup itself fails.
            super._beginLogFrame();
            // Three input slots in a fixed order: 0 is the body element, 1 is user and 2 is
            // language. New arrays on every call replace whatever the previous call left in these
            // shared superclass fields.
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            // isElement true with a qualified element name in urn:IciMessageInterface means the
            // part is bound by element, which matches the document style and literal use set
            // further down.
            super.inputParams[0].schemaName = new QName("urn:IciMessageInterface", "delete");
            super.inputParams[0].name = "parameters";
            // Lazy cache: the first delete call resolves the class through loadClass and later
            // calls reuse the static field. A missing class raises NoClassDefFoundError, an Error,
            // so it escapes the catch (Exception) below without being wrapped in RemoteException.
            super.inputParams[0].contentClass = deleteClass == null?(deleteClass = loadClass("com.sap.bcb.ici.proxy.message.types.Delete")):deleteClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciMessageInterface", "user");
            // "user_0" is the key that the headers subcontext repeats further down; the two
            // strings must stay identical or the value loses its header binding.
            super.inputParams[1].name = "user_0";
            // stringClass is shared by both string slots and by all six operations; whichever slot
            // runs first fills it.
            super.inputParams[1].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciMessageInterface", "language");
            // "language_1" is likewise listed under headers, and must keep the same spelling in
            // both places.
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[2].content = language;
            // One output slot whose content stays empty until transportBinding.call decodes the
            // deleteResponse element into it.
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciMessageInterface", "deleteResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = deleteResponseClass == null?(deleteResponseClass = loadClass("com.sap.bcb.ici.proxy.message.types.DeleteResponse")):deleteResponseClass;
            // A single fault slot typed as SoapException: a fault carrying the IciErrorCodes
            // element is decoded into a SoapException object and left in this slot's content
            // rather than thrown by the binding.
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciMessageInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null?(soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.message.SoapException")):soapExceptionClass;
            // The registry is attached before startOperation, and startOperation receives the
            // three arrays, so all of them must be complete by this point.
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // bindingConfiguration is shared by all operations. Clearing it drops the previous
            // operation's properties, such as another operationName or parts list, before this
            // call's values are written.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMessageBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            // The output subcontext tells the binding how to read the reply: operation name plus
            // literal use.
            PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
            operationConfig.setProperty("operationName", "delete");
            operationConfig.setProperty("use", "literal");
            // operationConfig is reassigned to the input subcontext. Its parts property names only
            // "parameters", so only slot 0 goes into the body.
            operationConfig = super.bindingConfiguration.getSubContext("input");
            operationConfig.setProperty("operationName", "delete");
            operationConfig.setProperty("use", "literal");
            operationConfig.setProperty("parts", "parameters");
            // Listing user_0 and language_1 under headers, with the same names as inputParams
            // slots 1 and 2, binds the user and language strings as header entries instead of body
            // parts.
            PropertyContext headersConfig = operationConfig.getSubContext("headers");
            headersConfig.setProperty("language_1", "literal");
            headersConfig.setProperty("user_0", "literal");
            // Runs after clear(), so whatever it writes into bindingConfiguration survives until
            // the call.
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("delete", super.transportBinding);
            // Combines the stub-wide global protocols with the list registered for "delete" in the
            // constructor; both name strings in these two lines must match that constructor key.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("delete"));
            // a filled fault part means the service answered with an error
            if(super.faultParams[0].content != null) {
                // The cast relies on faultParams[0].contentClass being SoapException. The throw
                // lands in the catch just below, which passes it on unchanged.
                throw (SoapException)super.faultParams[0].content;
            }

            // Casting a null reference yields null, so if the binding leaves no content the caller
            // gets null rather than an exception.
            DeleteResponse response = (DeleteResponse)super.outputParams[0].content;
            return response;
        } catch (SoapException e) {
            // SoapException is rethrown as is; handlers for these exceptions must stay ahead of
            // catch (Exception) or they would be wrapped like every other failure.
            throw e;
        } catch (SOAPFaultException e) {
            // SOAPFaultException is unchecked, so without this handler the generic clause below
            // would bury it inside a RemoteException.
            throw e;
        } catch (Exception e) {
            // Every other Exception, checked or runtime, is reported as RemoteException with the
            // original kept as cause.
            throw new RemoteException("Service call exception", e);
        } finally {
            // Runs on success and on every throw path, pairing with the _beginLogFrame at the top
            // of the try.
            super._endLogFrame("delete");
        }
    }

    /**
     * Same exchange as delete, carrying GetAttributes out and GetAttributesResponse back. The
     * fault, the header strings and the error handling are identical to delete.
     */
    public GetAttributesResponse getAttributes(GetAttributes parameters, String user, String language) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciMessageInterface", "getAttributes");
            super.inputParams[0].name = "parameters";
            // Fills the getAttributesClass cache on first use; the Delete cache is not involved,
            // since each operation's body type has its own static field.
            super.inputParams[0].contentClass = getAttributesClass == null?(getAttributesClass = loadClass("com.sap.bcb.ici.proxy.message.types.GetAttributes")):getAttributesClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciMessageInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciMessageInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[2].content = language;
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciMessageInterface", "getAttributesResponse");
            super.outputParams[0].name = "parameters";
            // The response class is cached separately from the request class, so each operation
            // costs at most two loadClass lookups of its own, plus the shared String and
            // SoapException lookups.
            super.outputParams[0].contentClass = getAttributesResponseClass == null?(getAttributesResponseClass = loadClass("com.sap.bcb.ici.proxy.message.types.GetAttributesResponse")):getAttributesResponseClass;
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            // Every operation declares the same IciErrorCodes fault element, which is why a single
            // soapExceptionClass field serves all six.
            super.faultParams[0].schemaName = new QName("urn:IciMessageInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null?(soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.message.SoapException")):soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // Clearing again matters when calls alternate, for example a delete followed by
            // getAttributes; without it the earlier operationName would remain set alongside the
            // new one.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMessageBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
            operationConfig.setProperty("operationName", "getAttributes");
            operationConfig.setProperty("use", "literal");
            operationConfig = super.bindingConfiguration.getSubContext("input");
            operationConfig.setProperty("operationName", "getAttributes");
            operationConfig.setProperty("use", "literal");
            operationConfig.setProperty("parts", "parameters");
            PropertyContext headersConfig = operationConfig.getSubContext("headers");
            headersConfig.setProperty("language_1", "literal");
            headersConfig.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("getAttributes", super.transportBinding);
            // "getAttributes" here must equal the key registered in the constructor, or the
            // per-operation protocol list for this call is not the one created there.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("getAttributes"));
            if(super.faultParams[0].content != null) {
                throw (SoapException)super.faultParams[0].content;
            }

            GetAttributesResponse response = (GetAttributesResponse)super.outputParams[0].content;
            return response;
        } catch (SoapException e) {
            throw e;
        } catch (SOAPFaultException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("getAttributes");
        }
    }

    /**
     * Same exchange pattern, with a GetContent request element and a GetContentResponse reply.
     * Callers handle SoapException and RemoteException exactly as for delete.
     */
    public GetContentResponse getContent(GetContent parameters, String user, String language) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciMessageInterface", "getContent");
            super.inputParams[0].name = "parameters";
            // Resolves and caches the GetContent class on the first getContent call only.
            super.inputParams[0].contentClass = getContentClass == null?(getContentClass = loadClass("com.sap.bcb.ici.proxy.message.types.GetContent")):getContentClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciMessageInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciMessageInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[2].content = language;
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciMessageInterface", "getContentResponse");
            super.outputParams[0].name = "parameters";
            // Declares the class the binding should use to build the reply in slot 0, which the
            // cast after the call depends on.
            super.outputParams[0].contentClass = getContentResponseClass == null?(getContentResponseClass = loadClass("com.sap.bcb.ici.proxy.message.types.GetContentResponse")):getContentResponseClass;
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciMessageInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null?(soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.message.SoapException")):soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMessageBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
            operationConfig.setProperty("operationName", "getContent");
            operationConfig.setProperty("use", "literal");
            operationConfig = super.bindingConfiguration.getSubContext("input");
            operationConfig.setProperty("operationName", "getContent");
            operationConfig.setProperty("use", "literal");
            // As in every operation, only "parameters" is a body part; user and language travel
            // through the headers subcontext configured next.
            operationConfig.setProperty("parts", "parameters");
            PropertyContext headersConfig = operationConfig.getSubContext("headers");
            headersConfig.setProperty("language_1", "literal");
            headersConfig.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("getContent", super.transportBinding);
            // The call fills either outputParams[0] or faultParams[0]; the fault slot is checked
            // first, so a filled fault wins even if a response was also decoded.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("getContent"));
            if(super.faultParams[0].content != null) {
                throw (SoapException)super.faultParams[0].content;
            }

            // The same null rule as delete applies: empty reply content comes back as null.
            GetContentResponse response = (GetContentResponse)super.outputParams[0].content;
            return response;
        } catch (SoapException e) {
            throw e;
        } catch (SOAPFaultException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("getContent");
        }
    }

    /**
     * Same exchange pattern, sending a Send body and returning SendResponse; user and language
     * again go as header entries.
     */
    public SendResponse send(Send parameters, String user, String language) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciMessageInterface", "send");
            super.inputParams[0].name = "parameters";
            // First call of send loads the Send class; from then on every instance reuses the
            // cached class.
            super.inputParams[0].contentClass = sendClass == null?(sendClass = loadClass("com.sap.bcb.ici.proxy.message.types.Send")):sendClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciMessageInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciMessageInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[2].content = language;
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciMessageInterface", "sendResponse");
            super.outputParams[0].name = "parameters";
            // Output class for the sendResponse element, cached in sendResponseClass.
            super.outputParams[0].contentClass = sendResponseClass == null?(sendResponseClass = loadClass("com.sap.bcb.ici.proxy.message.types.SendResponse")):sendResponseClass;
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciMessageInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null?(soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.message.SoapException")):soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // Resets the shared configuration before writing send's own properties.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMessageBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
            operationConfig.setProperty("operationName", "send");
            operationConfig.setProperty("use", "literal");
            operationConfig = super.bindingConfiguration.getSubContext("input");
            operationConfig.setProperty("operationName", "send");
            operationConfig.setProperty("use", "literal");
            operationConfig.setProperty("parts", "parameters");
            PropertyContext headersConfig = operationConfig.getSubContext("headers");
            headersConfig.setProperty("language_1", "literal");
            headersConfig.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("send", super.transportBinding);
            // Uses the protocol list registered under "send" in the constructor together with the
            // global protocols.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("send"));
            if(super.faultParams[0].content != null) {
                throw (SoapException)super.faultParams[0].content;
            }

            SendResponse response = (SendResponse)super.outputParams[0].content;
            return response;
        } catch (SoapException e) {
            throw e;
        } catch (SOAPFaultException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            // Closes the frame opened at the start of send, whether it returned or threw.
            super._endLogFrame("send");
        }
    }

    /**
     * Same exchange pattern, sending SetActionFlags and returning SetActionFlagsResponse, with
     * identical fault and header handling.
     */
    public SetActionFlagsResponse setActionFlags(SetActionFlags parameters, String user, String language) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciMessageInterface", "setActionFlags");
            super.inputParams[0].name = "parameters";
            // Caches the SetActionFlags class after the first lookup.
            super.inputParams[0].contentClass = setActionFlagsClass == null?(setActionFlagsClass = loadClass("com.sap.bcb.ici.proxy.message.types.SetActionFlags")):setActionFlagsClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciMessageInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciMessageInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[2].content = language;
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciMessageInterface", "setActionFlagsResponse");
            super.outputParams[0].name = "parameters";
            // Output class for the setActionFlagsResponse element.
            super.outputParams[0].contentClass = setActionFlagsResponseClass == null?(setActionFlagsResponseClass = loadClass("com.sap.bcb.ici.proxy.message.types.SetActionFlagsResponse")):setActionFlagsResponseClass;
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciMessageInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null?(soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.message.SoapException")):soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMessageBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
            // The operation name is written to both the output and input subcontexts; both must
            // read "setActionFlags" for this call.
            operationConfig.setProperty("operationName", "setActionFlags");
            operationConfig.setProperty("use", "literal");
            operationConfig = super.bindingConfiguration.getSubContext("input");
            operationConfig.setProperty("operationName", "setActionFlags");
            operationConfig.setProperty("use", "literal");
            operationConfig.setProperty("parts", "parameters");
            PropertyContext headersConfig = operationConfig.getSubContext("headers");
            headersConfig.setProperty("language_1", "literal");
            headersConfig.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("setActionFlags", super.transportBinding);
            // Passes the protocols registered for "setActionFlags" in the constructor.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("setActionFlags"));
            if(super.faultParams[0].content != null) {
                throw (SoapException)super.faultParams[0].content;
            }

            SetActionFlagsResponse response = (SetActionFlagsResponse)super.outputParams[0].content;
            return response;
        } catch (SoapException e) {
            throw e;
        } catch (SOAPFaultException e) {
            throw e;
        } catch (Exception e) {
            // Wraps anything that is neither SoapException nor SOAPFaultException, keeping the
            // original as cause.
            throw new RemoteException("Service call exception", e);
        } finally {
            super._endLogFrame("setActionFlags");
        }
    }

    /**
     * Same exchange pattern, sending SetContent and returning SetContentResponse; it is the last
     * of the six operations the constructor registers.
     */
    public SetContentResponse setContent(SetContent parameters, String user, String language) throws RemoteException, SoapException {
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciMessageInterface", "setContent");
            super.inputParams[0].name = "parameters";
            // Caches the SetContent class after the first lookup, like the other request classes.
            super.inputParams[0].contentClass = setContentClass == null?(setContentClass = loadClass("com.sap.bcb.ici.proxy.message.types.SetContent")):setContentClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciMessageInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciMessageInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null?(stringClass = loadClass("java.lang.String")):stringClass;
            super.inputParams[2].content = language;
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciMessageInterface", "setContentResponse");
            super.outputParams[0].name = "parameters";
            // Output class for the setContentResponse element, cached in setContentResponseClass.
            super.outputParams[0].contentClass = setContentResponseClass == null?(setContentResponseClass = loadClass("com.sap.bcb.ici.proxy.message.types.SetContentResponse")):setContentResponseClass;
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciMessageInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null?(soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.message.SoapException")):soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            super.bindingConfiguration.clear();
            // Every operation sends the same soapAction value and the same style and transport
            // properties; only the operation-specific subcontext entries differ.
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciMessageBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
            operationConfig.setProperty("operationName", "setContent");
            operationConfig.setProperty("use", "literal");
            operationConfig = super.bindingConfiguration.getSubContext("input");
            operationConfig.setProperty("operationName", "setContent");
            operationConfig.setProperty("use", "literal");
            operationConfig.setProperty("parts", "parameters");
            PropertyContext headersConfig = operationConfig.getSubContext("headers");
            headersConfig.setProperty("language_1", "literal");
            headersConfig.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            super._buildOperationContext("setContent", super.transportBinding);
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("setContent"));
            // Same fault-first check as the other operations: a decoded IciErrorCodes fault is
            // thrown as SoapException.
            if(super.faultParams[0].content != null) {
                throw (SoapException)super.faultParams[0].content;
            }

            SetContentResponse response = (SetContentResponse)super.outputParams[0].content;
            return response;
        } catch (SoapException e) {
            throw e;
        } catch (SOAPFaultException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            // Ends the log frame under "setContent" on every exit path.
            super._endLogFrame("setContent");
        }
    }

    // looks up a class by name; a missing class is a linkage error
    static Class loadClass(String className) {
        // The one-argument Class.forName uses the class loader that defined this stub and
        // initializes the named class on first lookup.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked ClassNotFoundException into an Error keeps the class name from
            // the exception message and lets the failure pass the operations' catch (Exception)
            // unwrapped.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Built in the constructor and attached to the binding at the start of every operation; each
     * instance has its own registry.
     */
    private TypeMappingRegistryImpl typeRegistry;
    /**
     * Static class caches, null until an operation first needs them and then reused by every
     * instance of the stub.
     */
    static Class deleteClass;
    /**
     * Shared by both the user and language slots of all six operations.
     */
    static Class stringClass;
    static Class deleteResponseClass;
    /**
     * Shared by the fault slot of all six operations, since each declares the same IciErrorCodes
     * fault.
     */
    static Class soapExceptionClass;
    static Class getAttributesClass;
    static Class getAttributesResponseClass;
    static Class getContentClass;
    static Class getContentResponseClass;
    static Class sendClass;
    static Class sendResponseClass;
    static Class setActionFlagsClass;
    static Class setActionFlagsResponseClass;
    static Class setContentClass;
    static Class setContentResponseClass;

}
