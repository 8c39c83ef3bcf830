/*
 * Sends phone-call control requests as document-style, literal SOAP messages over HTTP and hands
 * back the decoded response object for each one. The operations are alternate, conference,
 * consult, dial, drop, dropParty, getAttributes, hold, listen, listenEnd, reconnect, transfer and
 * unhold. The constructor loads the XML type mappings once into typeRegistry and registers an
 * empty protocol list and property context under each operation name. Each operation method fills
 * the inherited inputParams, outputParams and faultParams arrays, sets properties on the shared
 * bindingConfiguration, and passes everything to the one transport binding. The method then throws
 * any decoded fault as SoapException, or else casts and returns the reply. Because those arrays
 * and the binding configuration are instance fields that every call rewrites, calls on one stub
 * instance must not overlap.
 */
package com.sap.bcb.ici.proxy.phonecall;

import com.sap.bcb.ici.proxy.phonecall.types.Alternate;
import com.sap.bcb.ici.proxy.phonecall.types.AlternateResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Conference;
import com.sap.bcb.ici.proxy.phonecall.types.ConferenceResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Consult;
import com.sap.bcb.ici.proxy.phonecall.types.ConsultResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Dial;
import com.sap.bcb.ici.proxy.phonecall.types.DialResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Drop;
import com.sap.bcb.ici.proxy.phonecall.types.DropParty;
import com.sap.bcb.ici.proxy.phonecall.types.DropPartyResponse;
import com.sap.bcb.ici.proxy.phonecall.types.DropResponse;
import com.sap.bcb.ici.proxy.phonecall.types.GetAttributes;
import com.sap.bcb.ici.proxy.phonecall.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Hold;
import com.sap.bcb.ici.proxy.phonecall.types.HoldResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Listen;
import com.sap.bcb.ici.proxy.phonecall.types.ListenEnd;
import com.sap.bcb.ici.proxy.phonecall.types.ListenEndResponse;
import com.sap.bcb.ici.proxy.phonecall.types.ListenResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Reconnect;
import com.sap.bcb.ici.proxy.phonecall.types.ReconnectResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Transfer;
import com.sap.bcb.ici.proxy.phonecall.types.TransferResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Unhold;
import com.sap.bcb.ici.proxy.phonecall.types.UnholdResponse;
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
 * Implements IciPhoneCallViDocument on top of BaseGeneratedStub, with one method per interface
 * operation. Each method uses its operation name, spelled exactly the same, in five places: as the
 * localProtocols and localFeatures key, the binding operationName, the operation-context name, the
 * protocol lookup and the log-frame label.
 */
public class IciPhoneCallConfBindingStub extends BaseGeneratedStub implements IciPhoneCallViDocument {
    /**
     * Built once per stub in the constructor from the types.xml resource. Every operation passes
     * it to the transport binding before startOperation, and its default type mapping is also
     * published in featureConfiguration. If loading fails, the constructor throws, so no instance
     * ever exists with this field left null.
     */
    private TypeMappingRegistryImpl typeRegistry;
    
    /**
     * Prepares a stub that is ready to call: it sets the default address and transport binding,
     * loads the type mappings, and registers protocol and feature slots for each operation. A
     * failure while reading or parsing the mappings aborts construction with an unchecked
     * BaseRuntimeException.
     */
    public IciPhoneCallConfBindingStub()  {
        // Sets the default service address, including the style=document query. The operation
        // methods set no address of their own; each one calls _fillEndpoint on its binding
        // configuration before sending.
        super._setEndpoint("http://ici-server.example:50000/IciPhoneCallService/IciPhoneCallConf?style=document");
        // A single MimeHttpBinding is created per stub and reused by every operation. Each call
        // reconfigures it with setTypeMappingRegistry and startOperation instead of creating a new
        // binding.
        super.transportBinding = new MimeHttpBinding();
        
        try  {
        	typeRegistry = new TypeMappingRegistryImpl();
        	// The resource path is resolved from the root of this class's class loader, not from
        	// this package. types.xml therefore has to sit at exactly this path on the stub's
        	// classpath. The same loader is given to fromXML as its second argument.
        	typeRegistry.fromXML(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/phonecall/types.xml"),this.getClass().getClassLoader());
        } catch (Exception e)  {
        	// Any exception thrown while the registry is created or filled is wrapped with message
        	// key webservices_3311, and the cause is kept. Construction therefore fails outright
        	// rather than leaving a stub whose operations would pass a missing registry to the
        	// binding.
        	throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(),"webservices_3311", e);
        }
        
        // Runs only after the try block has succeeded, so the registry exists here. Its default
        // mapping is stored under the typeMapping key of the stub's feature configuration.
        super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
        
        // Each operation name gets its own new, empty ProtocolList and PropertyContext. These keys
        // are the same strings the operation methods later pass to _getOperationProtocols and
        // _buildOperationContext. An operation that is added or renamed therefore needs a matching
        // pair of entries here.
        super.localProtocols.put("alternate", new ProtocolList());
        super.localFeatures.put("alternate", new PropertyContext());
        
        super.localProtocols.put("conference", new ProtocolList());
        super.localFeatures.put("conference", new PropertyContext());
        
        super.localProtocols.put("consult", new ProtocolList());
        super.localFeatures.put("consult", new PropertyContext());
        
        super.localProtocols.put("dial", new ProtocolList());
        super.localFeatures.put("dial", new PropertyContext());
        
        super.localProtocols.put("drop", new ProtocolList());
        super.localFeatures.put("drop", new PropertyContext());
        
        // Map keys are case-sensitive, so the camel-case spelling dropParty here has to match the
        // spelling used in the dropParty method body character for character.
        super.localProtocols.put("dropParty", new ProtocolList());
        super.localFeatures.put("dropParty", new PropertyContext());
        
        super.localProtocols.put("getAttributes", new ProtocolList());
        super.localFeatures.put("getAttributes", new PropertyContext());
        
        super.localProtocols.put("hold", new ProtocolList());
        super.localFeatures.put("hold", new PropertyContext());
        
        super.localProtocols.put("listen", new ProtocolList());
        super.localFeatures.put("listen", new PropertyContext());
        
        // listenEnd gets slots of its own; it shares no protocol list or property context with
        // listen.
        super.localProtocols.put("listenEnd", new ProtocolList());
        super.localFeatures.put("listenEnd", new PropertyContext());
        
        super.localProtocols.put("reconnect", new ProtocolList());
        super.localFeatures.put("reconnect", new PropertyContext());
        
        super.localProtocols.put("transfer", new ProtocolList());
        super.localFeatures.put("transfer", new PropertyContext());
        
        // unhold is the last of the thirteen registrations, and each of the thirteen operation
        // methods below has a matching pair of entries in this constructor.
        super.localProtocols.put("unhold", new ProtocolList());
        super.localFeatures.put("unhold", new PropertyContext());
        
        
    }

    // Operation : alternate
    public AlternateResponse alternate(Alternate parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // Processes a request in four stages, all through fields inherited from BaseGeneratedStub:
        // describe the parameters, configure the binding, send, then interpret the result. The
        // finally block closes the log frame on every exit path, whether the call succeeds or an
        // exception escapes.
        try {
            // Opened inside the try block, so the matching _endLogFrame call in finally also
            // covers failures that occur while the parameters are being built.
            super._beginLogFrame();
            // A new array on each call replaces whatever the previous operation left behind. The
            // slot order is: request element at 0, user at 1, language at 2.
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            // The namespace and local name together form the element's qualified name. Every part
            // in this class uses the same namespace. The request uses the operation name as its
            // local name, and the reply uses the operation name plus Response.
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "alternate");
            // The part name parameters is the value later written to the input sub-context's parts
            // property. That link is what connects this entry to that setting.
            super.inputParams[0].name = "parameters";
            // The Class object is looked up by name only when the field is still null, and then
            // cached. The field is static, so later calls on any stub instance reuse it.
            super.inputParams[0].contentClass = alternateClass == null ? (alternateClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Alternate")) : alternateClass;
            // The caller's Alternate object is stored exactly as given. A null request is not
            // rejected here and goes to the binding as null content.
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            // user and language are elements of their own next to the request element, not fields
            // inside the Alternate object.
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            // The suffixed names user_0 and language_1 reappear as keys in the headers sub-context
            // further down. Renaming one of them without the other breaks that pairing.
            super.inputParams[1].name = "user_0";
            // stringClass serves the user and language parts of all thirteen operations. Whichever
            // part reaches this expression first loads the class, and the others reuse it.
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            // Exactly one output part is declared. Its content is read back after the call and is
            // the value this method returns.
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            // The reply element's local name is the operation name plus Response, which gives
            // alternateResponse here.
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "alternateResponse");
            // The output part also uses the name parameters. Input and output are held in separate
            // arrays, so the shared name does not clash.
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = alternateResponseClass == null ? (alternateResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.AlternateResponse")) : alternateResponseClass;
            
            // One fault part is declared. After the call, non-null content in this slot is treated
            // as the service's error and is thrown in place of a result.
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            // The content class is SoapException itself, so the decoded fault value can be thrown
            // directly without any conversion step.
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            // The binding is shared, so the registry is handed over again on every call. It is set
            // before startOperation so the mappings are in place when the parameter arrays are
            // passed in.
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            // The arrays passed here are the same objects that are read back after call(). Their
            // slots must not be replaced between this point and the result check.
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            // bindingConfiguration is a single context on the stub that every operation reuses.
            // Clearing it first keeps settings written by an earlier call from mixing with the
            // ones written below.
            super.bindingConfiguration.clear();
            // soapAction, style and transport have the same values in all thirteen operations.
            // Only the operationName values below differ from one operation to the next.
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            // The output sub-context describes the reply side: the operation name plus literal
            // use.
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "alternate");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            // The input sub-context also lists parameters as its only part, which matches
            // inputParams[0].name. user_0 and language_1 are listed under headers instead.
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "alternate");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            // Both extra strings are marked literal, keyed by their ServiceParam names. For
            // example, inputParams[1].name is user_0, so the key here has to be user_0, not the
            // element's local name user.
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            // Called after clear() and after the properties are set, because it is given the same
            // bindingConfiguration that clear() empties.
            super._fillEndpoint(this.bindingConfiguration);
            
            // Builds the per-call context under the name alternate, which is the same key the
            // constructor registered.
            super._buildOperationContext("alternate", super.transportBinding);
            
            // Sends the request and returns once the reply has been processed. The stub-wide
            // configuration, the global protocols and this operation's protocol list are all
            // passed in. Exceptions thrown here, other than the two rethrown kinds, end up as
            // RemoteException.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("alternate"));
            
            // A decoded fault takes priority over the output: when this slot holds content, the
            // error is thrown and no response is returned, even if output content is also present.
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // If the reply carried no content, the cast gives null and the method returns null.
            // Content of any other type throws ClassCastException, which the generic catch wraps
            // in RemoteException.
            AlternateResponse parametersTemp = (AlternateResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	// The service's own error reaches callers unchanged instead of being wrapped in
        	// RemoteException.
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		// SOAPFaultException is unchecked. Catching it before the generic Exception handler
    		// lets it leave unwrapped.
    		throw exc; 
        } catch (Exception exception) {
        	// Every other Exception, checked or runtime, is wrapped with a fixed message and the
        	// original as its cause. Errors, such as the NoClassDefFoundError from loadClass, are
        	// not Exceptions and pass through without being wrapped.
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	// Runs on every exit, the rethrows included, so each _beginLogFrame has its matching
        	// end. The label is the operation name.
        	super._endLogFrame("alternate");
        }
    }
    
    // Operation : conference
    public ConferenceResponse conference(Conference parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // Follows the same describe, configure, call and interpret sequence as alternate. Only the
        // names change: request element conference, reply element conferenceResponse, their two
        // classes, and the operation key conference.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "conference");
            super.inputParams[0].name = "parameters";
            // conferenceClass starts out null. The first call loads the Conference type by name
            // and stores it, and every later call skips the lookup.
            super.inputParams[0].contentClass = conferenceClass == null ? (conferenceClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Conference")) : conferenceClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            // The user string is passed through untouched; a null user becomes null content, and
            // this method does not check for it.
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "conferenceResponse");
            super.outputParams[0].name = "parameters";
            // The reply class loaded here is the type the cast near the end expects. If the
            // decoded content were of any other type, the cast would fail and reach the caller as
            // RemoteException.
            super.outputParams[0].contentClass = conferenceResponseClass == null ? (conferenceResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.ConferenceResponse")) : conferenceResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            // Cleared again because the previous operation on this stub, whichever one it was,
            // left its own operationName values in this shared context.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "conference");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "conference");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            // The key conference matches the constructor's registration and the label passed to
            // _endLogFrame in finally.
            super._buildOperationContext("conference", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("conference"));
            
            if (super.faultParams[0].content != null) {
            	// The cast relies on faultParams[0].contentClass being SoapException. Content of
            	// any other type would raise ClassCastException, and the generic catch would turn
            	// that into RemoteException.
            	throw (SoapException)super.faultParams[0].content;
            }
            ConferenceResponse parametersTemp = (ConferenceResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	// The wrapper keeps the original exception as its cause, so the underlying transport
        	// or parsing failure can still be read through getCause().
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("conference");
        }
    }
    
    
    // Operation : consult
    public ConsultResponse consult(Consult parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The consult cycle has the same shape as the other operations. The element names are
        // consult and consultResponse, and the key consult is used for protocols, the operation
        // context and logging.
        try {
            super._beginLogFrame();
            // Three slots are allocated: 0 holds the Consult body, 1 the user string and 2 the
            // language string. This order matches the parts entry and the header keys set further
            // down.
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "consult");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = consultClass == null ? (consultClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Consult")) : consultClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            // language_1 is stored as given; no default is applied when it is null or empty.
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "consultResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = consultResponseClass == null ? (consultResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.ConsultResponse")) : consultResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            // startOperation receives the arrays only after every slot has been filled, so the
            // binding gets the complete description of consult in one step.
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "consult");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "consult");
            bindingConfigurationX.setProperty("use", "literal");
            // Only parameters is named as a part. The two string parameters are covered by the
            // headers sub-context instead.
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            // The context is built only after the endpoint has been applied to the configuration.
            // Both happen before the call goes out.
            super._buildOperationContext("consult", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("consult"));
            
            if (super.faultParams[0].content != null) {
            	// This throw jumps to the first catch clause, which rethrows it unchanged. The
            	// finally block still closes the consult log frame.
            	throw (SoapException)super.faultParams[0].content;
            }
            ConsultResponse parametersTemp = (ConsultResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	// A checked exception from the exchange, or any runtime exception other than
        	// SOAPFaultException, leaves the method as RemoteException with the fixed message.
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("consult");
        }
    }
    
 
    // Operation : dial
    public DialResponse dial(Dial parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The dial cycle: the request element dial carries a Dial object, and the reply element
        // dialResponse is read back as DialResponse.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "dial");
            super.inputParams[0].name = "parameters";
            // How the cache works here: the first dial call finds dialClass null, loads Dial by
            // name and assigns it. A second call, even on a new stub instance, finds the field
            // already set, because it is static, and uses it directly.
            super.inputParams[0].contentClass = dialClass == null ? (dialClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Dial")) : dialClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            // A new output ServiceParam is created on each call, so its content starts from a
            // freshly built object and never from an earlier dial reply.
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "dialResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = dialResponseClass == null ? (dialResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.DialResponse")) : dialResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            // The registry from this stub's constructor is attached again here because another
            // operation may have used the shared binding since the last dial call.
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "dial");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "dial");
            bindingConfigurationX.setProperty("use", "literal");
            // parameters is the value of inputParams[0].name, which is how the Dial body part is
            // identified to the binding.
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            super._buildOperationContext("dial", super.transportBinding);
            
            // The protocol list for dial is looked up by name at call time. The constructor
            // registered it as an empty ProtocolList.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("dial"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // The returned DialResponse is whatever the binding decoded into outputParams[0]. This
            // method does not check it for null before returning.
            DialResponse parametersTemp = (DialResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	// Exceptions wrapped here lose their own type at the method signature, and callers see
        	// only RemoteException unless they inspect the cause.
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("dial");
        }
    }
    
    // Operation : drop
    public DropResponse drop(Drop parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The drop cycle. drop and dropParty are separate operations, each with its own element
        // names, classes and keys.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "drop");
            super.inputParams[0].name = "parameters";
            // dropClass caches only Drop. DropParty has a field of its own, so the two operations
            // never share a cached class.
            super.inputParams[0].contentClass = dropClass == null ? (dropClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Drop")) : dropClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "dropResponse");
            super.outputParams[0].name = "parameters";
            // dropResponseClass is filled on first use, like the request class. If DropResponse is
            // not on the classpath, loadClass throws NoClassDefFoundError, which passes by all
            // three catch clauses.
            super.outputParams[0].contentClass = dropResponseClass == null ? (dropResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.DropResponse")) : dropResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "drop");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "drop");
            bindingConfigurationX.setProperty("use", "literal");
            // The single body part for drop is again parameters, which matches the name given to
            // inputParams[0].
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            // These header keys match the names given to inputParams[1] and inputParams[2] in this
            // method.
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            super._buildOperationContext("drop", super.transportBinding);
            
            // The operation name passed to _getOperationProtocols is drop, the key the constructor
            // registered.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("drop"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // The cast fits because outputParams[0].contentClass was set to DropResponse earlier
            // in this method.
            DropResponse parametersTemp = (DropResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	// Closes the drop log frame on success, on a thrown SoapException and on a wrapped
        	// failure alike.
        	super._endLogFrame("drop");
        }
    }
    
 
    // Operation : dropParty

	
    public DropPartyResponse dropParty(DropParty parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The dropParty cycle. The name keeps its camel case in the QName, the binding's
        // operationName and every key: dropParty, never dropparty.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "dropParty");
            super.inputParams[0].name = "parameters";
            super.inputParams[0].contentClass = dropPartyClass == null ? (dropPartyClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.DropParty")) : dropPartyClass;
            // The DropParty object is stored by reference in the content slot, and the binding
            // serializes it during call().
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "dropPartyResponse");
            super.outputParams[0].name = "parameters";
            // The reply element dropPartyResponse maps to DropPartyResponse, which is loaded on
            // first use and then cached.
            super.outputParams[0].contentClass = dropPartyResponseClass == null ? (dropPartyResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.DropPartyResponse")) : dropPartyResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            // The arrays handed over here belong to this stub instance. A concurrent call on the
            // same instance would replace them before this call had read its result.
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "dropParty");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            // The input operationName is dropParty, the same value written to the output
            // sub-context just above.
            bindingConfigurationX.setProperty("operationName", "dropParty");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            // The operation context and the protocol lookup both use dropParty, exactly the key
            // registered in the constructor.
            super._buildOperationContext("dropParty", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("dropParty"));
            
            if (super.faultParams[0].content != null) {
            	// The IciErrorCodes fault of dropParty is thrown as SoapException, the same type
            	// every other operation throws.
            	throw (SoapException)super.faultParams[0].content;
            }
            DropPartyResponse parametersTemp = (DropPartyResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	// The fixed message is identical across all operations. The log-frame label in finally
        	// is what tells the operations apart.
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("dropParty");
        }
    }
    
 
    // Operation : getAttributes
    public GetAttributesResponse getAttributes(GetAttributes parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The getAttributes cycle: the request element getAttributes, and the reply element
        // getAttributesResponse, decoded as GetAttributesResponse.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "getAttributes");
            super.inputParams[0].name = "parameters";
            // getAttributesClass is filled by name the first time this method runs and then reused
            // for the rest of the JVM's life.
            super.inputParams[0].contentClass = getAttributesClass == null ? (getAttributesClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.GetAttributes")) : getAttributesClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "getAttributesResponse");
            super.outputParams[0].name = "parameters";
            // The reply class and the cast at the end of the method both name
            // GetAttributesResponse, so the two have to change together.
            super.outputParams[0].contentClass = getAttributesResponseClass == null ? (getAttributesResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.GetAttributesResponse")) : getAttributesResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            // soapExceptionClass is the one cache shared by the fault parts of all thirteen
            // operations, so a fault declaration in any of them can fill it first.
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            // Clearing the context here removes settings written by the operation that ran before,
            // for example the operationName of a previous hold call.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "getAttributes");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "getAttributes");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            // The context name getAttributes matches the key under which the constructor stored
            // this operation's PropertyContext.
            super._buildOperationContext("getAttributes", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("getAttributes"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // If the service returns no output content, the result is null; the method does not
            // raise an exception for that case.
            GetAttributesResponse parametersTemp = (GetAttributesResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		// SOAPFaultException is passed through unchanged, so callers of getAttributes can
    		// catch it separately from RemoteException.
    		throw exc; 
        } catch (Exception exception) {
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("getAttributes");
        }
    }
    
 
    // Operation : hold
    public HoldResponse hold(Hold parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The hold cycle. Its counterpart unhold has its own classes and keys; the two share only
        // stringClass and soapExceptionClass.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "hold");
            super.inputParams[0].name = "parameters";
            // holdClass is loaded by the conditional expression only while it is still null; after
            // that, the cached Class is used.
            super.inputParams[0].contentClass = holdClass == null ? (holdClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Hold")) : holdClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "holdResponse");
            super.outputParams[0].name = "parameters";
            // holdResponseClass tells the binding which type to decode holdResponse into; the cast
            // after the call relies on this.
            super.outputParams[0].contentClass = holdResponseClass == null ? (holdResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.HoldResponse")) : holdResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            // startOperation follows setTypeMappingRegistry, so the Hold and HoldResponse mappings
            // are already attached when the binding receives the arrays.
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "hold");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "hold");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            // Both keys are declared literal. They are distinct keys, so the order of these two
            // calls does not change the result.
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            super._buildOperationContext("hold", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("hold"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // The HoldResponse is returned only when no fault content was found in the check just
            // above.
            HoldResponse parametersTemp = (HoldResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	// The log label hold distinguishes this frame from the unhold frame, which is opened
        	// by a separate method.
        	super._endLogFrame("hold");
        }
    }
    
 
    // Operation : listen
    public ListenResponse listen(Listen parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The listen cycle: the request element listen, the reply element listenResponse, and the
        // key listen. listenEnd is handled separately.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "listen");
            super.inputParams[0].name = "parameters";
            // listenClass and listenEndClass are separate caches, so loading one never affects the
            // other.
            super.inputParams[0].contentClass = listenClass == null ? (listenClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Listen")) : listenClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "listenResponse");
            super.outputParams[0].name = "parameters";
            // The reply type ListenResponse is loaded by name on first use; a missing class
            // surfaces as NoClassDefFoundError, not as RemoteException.
            super.outputParams[0].contentClass = listenResponseClass == null ? (listenResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.ListenResponse")) : listenResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            // The soapAction is identical for every operation, so it is the operationName
            // properties, not the action, that distinguish listen from the others here.
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "listen");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "listen");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            // user_0 matches the name given to the user part earlier in this method, so that part
            // is covered by this header entry.
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            super._buildOperationContext("listen", super.transportBinding);
            
            // Only the listen protocol list is passed, along with the global protocols; the lists
            // of other operations are not involved.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("listen"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // The content is cast to ListenResponse, the contentClass declared for
            // outputParams[0].
            ListenResponse parametersTemp = (ListenResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	// The listen frame is closed even when the call fails before any reply has been read.
        	super._endLogFrame("listen");
        }
    }
    
 
    // Operation : listenEnd
    public ListenEndResponse listenEnd(ListenEnd parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The listenEnd cycle, structured like listen but with the elements listenEnd and
        // listenEndResponse and its own key.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "listenEnd");
            super.inputParams[0].name = "parameters";
            // listenEndClass holds the ListenEnd request type once it has been loaded on the first
            // call.
            super.inputParams[0].contentClass = listenEndClass == null ? (listenEndClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.ListenEnd")) : listenEndClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "listenEndResponse");
            super.outputParams[0].name = "parameters";
            // listenEndResponseClass is filled on first use and tells the binding which class to
            // decode listenEndResponse into.
            super.outputParams[0].contentClass = listenEndResponseClass == null ? (listenEndResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.ListenEndResponse")) : listenEndResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "listenEnd");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            // The operationName listenEnd has to agree with the key passed to
            // _buildOperationContext and _getOperationProtocols further down.
            bindingConfigurationX.setProperty("operationName", "listenEnd");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            // The context is built under listenEnd, the key the constructor registered separately
            // from listen.
            super._buildOperationContext("listenEnd", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("listenEnd"));
            
            if (super.faultParams[0].content != null) {
            	// A fault on listenEnd reaches the caller as SoapException, and no
            	// ListenEndResponse is returned.
            	throw (SoapException)super.faultParams[0].content;
            }
            ListenEndResponse parametersTemp = (ListenEndResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	// Any failure other than the two rethrown kinds is reported as RemoteException, with
        	// the original kept as its cause.
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("listenEnd");
        }
    }
    
 
    // Operation : reconnect
    public ReconnectResponse reconnect(Reconnect parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The reconnect cycle: the request element reconnect, the reply element reconnectResponse,
        // and the operation key reconnect.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "reconnect");
            super.inputParams[0].name = "parameters";
            // reconnectClass is resolved with Class.forName through loadClass on the first call
            // and then kept in the static field.
            super.inputParams[0].contentClass = reconnectClass == null ? (reconnectClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Reconnect")) : reconnectClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "reconnectResponse");
            super.outputParams[0].name = "parameters";
            // The reply class ReconnectResponse is declared before the call so the binding knows
            // which type to decode the reply into.
            super.outputParams[0].contentClass = reconnectResponseClass == null ? (reconnectResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.ReconnectResponse")) : reconnectResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            // Only the operationName values below differ between operations. The three properties
            // set here are common to all of them.
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "reconnect");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "reconnect");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            // The endpoint is applied after the configuration has been cleared and rebuilt, so
            // clear() cannot discard it.
            super._fillEndpoint(this.bindingConfiguration);
            
            super._buildOperationContext("reconnect", super.transportBinding);
            
            // Request settings, global protocols and the reconnect protocol list are combined into
            // a single call.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("reconnect"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            ReconnectResponse parametersTemp = (ReconnectResponse) super.outputParams[0].content;
            
            // The reconnect result is whatever content the binding left in outputParams[0],
            // returned without further checks.
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("reconnect");
        }
    }
    
 
    // Operation : transfer
    public TransferResponse transfer(Transfer parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The transfer cycle: the request element transfer, the reply element transferResponse,
        // and the key transfer.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "transfer");
            super.inputParams[0].name = "parameters";
            // transferClass is looked up by its fully qualified name the first time and cached for
            // all stub instances.
            super.inputParams[0].contentClass = transferClass == null ? (transferClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Transfer")) : transferClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "transferResponse");
            super.outputParams[0].name = "parameters";
            // transferResponseClass is loaded lazily like the other reply classes; the cast after
            // the call expects the same type.
            super.outputParams[0].contentClass = transferResponseClass == null ? (transferResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.TransferResponse")) : transferResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            // The binding receives this call's three arrays. Replacing the inherited fields after
            // this point would separate what is sent from what is read back.
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "transfer");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            bindingConfigurationX.setProperty("operationName", "transfer");
            bindingConfigurationX.setProperty("use", "literal");
            // The body of the transfer request consists of the single part parameters. The other
            // two inputs are listed as headers.
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            super._buildOperationContext("transfer", super.transportBinding);
            
            // The transfer protocol list, registered empty in the constructor, is fetched by name
            // at call time.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("transfer"));
            
            if (super.faultParams[0].content != null) {
            	throw (SoapException)super.faultParams[0].content;
            }
            // The transfer result is cast to TransferResponse. Content of any other type would
            // throw ClassCastException, which ends up as RemoteException.
            TransferResponse parametersTemp = (TransferResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	// The transfer log frame is always closed, so the next operation starts with a frame
        	// of its own.
        	super._endLogFrame("transfer");
        }
    }
    
 
    // Operation : unhold
    public UnholdResponse unhold(Unhold parameters,String user_0,String language_1) throws java.rmi.RemoteException,SoapException {
        
        
        // The unhold cycle, the last of the thirteen, with the elements unhold and unholdResponse
        // and the key unhold.
        try {
            super._beginLogFrame();
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "unhold");
            super.inputParams[0].name = "parameters";
            // unholdClass is distinct from holdClass, so hold and unhold each load their own
            // request type.
            super.inputParams[0].contentClass = unholdClass == null ? (unholdClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.Unhold")) : unholdClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user_0;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language_1;
            
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "unholdResponse");
            super.outputParams[0].name = "parameters";
            // unholdResponseClass follows the same pattern: it is resolved on first use and reused
            // on later calls from any stub.
            super.outputParams[0].contentClass = unholdResponseClass == null ? (unholdResponseClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.UnholdResponse")) : unholdResponseClass;
            
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName(
            	"urn:IciPhoneCallInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.SoapException")) : soapExceptionClass;
            
            
            
            super.transportBinding.setTypeMappingRegistry(typeRegistry);
            super.transportBinding.startOperation(inputParams, outputParams, faultParams);
            
            PropertyContext bindingConfigurationX = null;
            
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneCallBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
            bindingConfigurationX.setProperty("operationName", "unhold");
            bindingConfigurationX.setProperty("use", "literal");
            
            
            bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
            // The input sub-context names the operation unhold, and lists parameters as the body
            // part.
            bindingConfigurationX.setProperty("operationName", "unhold");
            bindingConfigurationX.setProperty("use", "literal");
            bindingConfigurationX.setProperty("parts", "parameters");
            
            PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
            bindingConfigurationXX.setProperty("language_1", "literal");
            bindingConfigurationXX.setProperty("user_0", "literal");
            
            
            super._fillEndpoint(this.bindingConfiguration);
            
            // The context key unhold matches the constructor's last localFeatures registration.
            super._buildOperationContext("unhold", super.transportBinding);
            
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, super._getOperationProtocols("unhold"));
            
            if (super.faultParams[0].content != null) {
            	// A fault on unhold is rethrown as SoapException, and the finally block still
            	// closes the unhold frame.
            	throw (SoapException)super.faultParams[0].content;
            }
            UnholdResponse parametersTemp = (UnholdResponse) super.outputParams[0].content;
            
            return parametersTemp;
            
        } catch (SoapException soapExceptionX) {
        	throw soapExceptionX; 
        } catch (SOAPFaultException exc) {
    		throw exc; 
        } catch (Exception exception) {
        	// Failures other than the two rethrown kinds all leave with the same fixed message,
        	// whatever their original type.
        	throw new RemoteException("Service call exception", exception);
        } finally {
        	super._endLogFrame("unhold");
        }
    }
    
    
	/**
	 * Lazily filled Class caches: one for each request and reply type, plus stringClass and
	 * soapExceptionClass. They are static, so all stub instances share them. Each starts out null
	 * and is set on first use by the conditional expressions in the operation methods.
	 */
	static Class alternateClass;
	/**
	 * Shared by the user and language parts of every operation.
	 */
	static Class stringClass;
	static Class alternateResponseClass;
	/**
	 * Shared by the single fault part of every operation, and used as the type for the cast before
	 * each fault is thrown.
	 */
	static Class soapExceptionClass;
	static Class conferenceClass;
	static Class conferenceResponseClass;
	static Class consultClass;
	static Class consultResponseClass;
	static Class dialClass;
	static Class dialResponseClass;
	static Class dropClass;
	static Class dropResponseClass;
	static Class dropPartyClass;
	static Class dropPartyResponseClass;
	static Class getAttributesClass;
	static Class getAttributesResponseClass;
	static Class holdClass;
	static Class holdResponseClass;
	static Class listenClass;
	static Class listenResponseClass;
	static Class listenEndClass;
	static Class listenEndResponseClass;
	static Class reconnectClass;
	static Class reconnectResponseClass;
	static Class transferClass;
	static Class transferResponseClass;
	static Class unholdClass;
	static Class unholdResponseClass;
	
	/**
	 * Resolves a class by its fully qualified name with Class.forName, which uses the loader that
	 * defined this stub class. A missing class is reported as NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Only the message is kept; the ClassNotFoundException itself is not attached as the
			// cause. Because the result is an Error, it passes by the operation methods' catch
			// (Exception) handler instead of being wrapped in RemoteException, while their finally
			// blocks still run.
			throw new NoClassDefFoundError(ex.getMessage()); 
		}
	}

}
