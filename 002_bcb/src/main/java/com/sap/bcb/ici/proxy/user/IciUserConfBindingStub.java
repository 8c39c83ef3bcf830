/*
 * Client proxy for a SOAP service with seven user operations. Each operation marshals a request
 * body plus user and language header values, sends it over HTTP, and returns the typed response or
 * throws the decoded fault. The constructor loads the type mappings from a class-path resource and
 * registers empty per-operation protocol lists and feature contexts under the operation names that
 * each call later passes to _buildOperationContext and _getOperationProtocols. Every operation
 * method runs the same fixed sequence. It describes its parameters in the base stub's inputParams,
 * outputParams and faultParams, starts the operation on transportBinding, rebuilds
 * bindingConfiguration, makes the call, then reads the fault slot before the output slot.
 */
package com.sap.bcb.ici.proxy.user;

import com.sap.bcb.ici.proxy.user.types.GetAttributes;
import com.sap.bcb.ici.proxy.user.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.user.types.SetAddresses;
import com.sap.bcb.ici.proxy.user.types.SetAddressesResponse;
import com.sap.bcb.ici.proxy.user.types.SetCurrentChannels;
import com.sap.bcb.ici.proxy.user.types.SetCurrentChannelsResponse;
import com.sap.bcb.ici.proxy.user.types.SetCurrentQueues;
import com.sap.bcb.ici.proxy.user.types.SetCurrentQueuesResponse;
import com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmode;
import com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmodeResponse;
import com.sap.bcb.ici.proxy.user.types.Subscribe;
import com.sap.bcb.ici.proxy.user.types.SubscribeResponse;
import com.sap.bcb.ici.proxy.user.types.Unsubscribe;
import com.sap.bcb.ici.proxy.user.types.UnsubscribeResponse;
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

/**
 * Implements each operation of IciUserViDocument by filling the shared request state held by
 * BaseGeneratedStub and delegating the wire work to transportBinding. Because every call replaces
 * inputParams, outputParams, faultParams and bindingConfiguration on this instance, one instance
 * carries one call at a time.
 */
public class IciUserConfBindingStub extends BaseGeneratedStub implements IciUserViDocument {
/**
 * Type mappings read from types.xml in the constructor. Each operation hands this registry to
 * transportBinding before starting, so the binding can map the request and response classes to
 * their XML elements.
 */
private TypeMappingRegistryImpl typeRegistry;
/**
 * Class objects for the request, response and fault types, filled on first use by classForName and
 * then shared by all instances. Each method checks for null and resolves the class only once per
 * field.
 */
static java.lang.Class getAttributesClass;
/**
 * Shared by the user and language slots of every operation, since both are plain strings.
 */
static java.lang.Class stringClass;
static java.lang.Class getAttributesResponseClass;
/**
 * Used as the fault class by all seven operations, because each declares the same IciErrorCodes
 * fault element.
 */
static java.lang.Class soapExceptionClass;
static java.lang.Class setAddressesClass;
static java.lang.Class setAddressesResponseClass;
static java.lang.Class setCurrentChannelsClass;
static java.lang.Class setCurrentChannelsResponseClass;
static java.lang.Class setCurrentQueuesClass;
static java.lang.Class setCurrentQueuesResponseClass;
static java.lang.Class setCurrentWorkmodeClass;
static java.lang.Class setCurrentWorkmodeResponseClass;
static java.lang.Class subscribeClass;
static java.lang.Class subscribeResponseClass;
static java.lang.Class unsubscribeClass;
static java.lang.Class unsubscribeResponseClass;
	
/**
 * Sets up the fixed endpoint, an HTTP binding and the type registry. It then registers each
 * operation name so that later per-call lookups by name find an entry.
 */
public IciUserConfBindingStub() {
	// Default address used when no other endpoint is set. Each operation passes
	// bindingConfiguration through _fillEndpoint before the call.
	super._setEndpoint("http://ici-server.example:50000/IciUserService/IciUserConf?style=document");
	// Every operation calls setTypeMappingRegistry, startOperation and call on this binding
	// instance.
	super.transportBinding = new MimeHttpBinding();
	try {
		typeRegistry = new TypeMappingRegistryImpl();
		// The mapping file is found relative to this class's loader, and that same loader is
		// passed in so the mapped classes resolve against it.
		typeRegistry.fromXML(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/user/types.xml"), getClass().getClassLoader());
	} catch(Exception e) {
		// Any failure while building or reading the registry aborts construction with an unchecked
		// BaseRuntimeException that carries the original cause. No stub instance is produced with
		// a half-filled registry.
		throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", e);
	}

	// Publishes the registry's default mapping as a stub-wide feature, separate from the per-call
	// setTypeMappingRegistry on the binding.
	super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
	// Each of the seven operation names receives an empty ProtocolList and PropertyContext. The
	// strings must match the literals later passed to _buildOperationContext and
	// _getOperationProtocols, so a renamed operation needs its entries here renamed too.
	super.localProtocols.put("getAttributes", new ProtocolList());
	super.localFeatures.put("getAttributes", new PropertyContext());
	super.localProtocols.put("setAddresses", new ProtocolList());
	super.localFeatures.put("setAddresses", new PropertyContext());
	super.localProtocols.put("setCurrentChannels", new ProtocolList());
	super.localFeatures.put("setCurrentChannels", new PropertyContext());
	super.localProtocols.put("setCurrentQueues", new ProtocolList());
	super.localFeatures.put("setCurrentQueues", new PropertyContext());
	super.localProtocols.put("setCurrentWorkmode", new ProtocolList());
	super.localFeatures.put("setCurrentWorkmode", new PropertyContext());
	super.localProtocols.put("subscribe", new ProtocolList());
	super.localFeatures.put("subscribe", new PropertyContext());
	super.localProtocols.put("unsubscribe", new ProtocolList());
	super.localFeatures.put("unsubscribe", new PropertyContext());
}

/**
 * Sends getAttributes with the request body in parameters and user and language as header values.
 * It returns the decoded GetAttributesResponse. A server fault of type IciErrorCodes surfaces as
 * SoapException, and a SOAPFaultException passes through unchanged. Any other exception raised
 * inside the call becomes a RemoteException whose cause is the original.
 */
public GetAttributesResponse getAttributes(GetAttributes parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		// Opens a log frame that the finally block closes with the operation name, so the frame
		// ends on success, on a fault and on any exception.
		super._beginLogFrame();
		// Slot order is fixed at body, user, language. Slots 1 and 2 are tied by name to the
		// header entries configured further down.
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","getAttributes");
		super.inputParams[0].name = "parameters";
		// Resolves the request class on the first call only. Later calls, on any instance, reuse
		// the cached Class.
		super.inputParams[0].contentClass = getAttributesClass == null ? (getAttributesClass = classForName("com.sap.bcb.ici.proxy.user.types.GetAttributes")) : getAttributesClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		// The name user_0 must equal the key set in the headers sub-context below, and likewise
		// language_1 for slot 2. If the names differ, the value is not described as a header.
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		// One output slot. The binding is expected to store the decoded response in its content,
		// which is read after the call.
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","getAttributesResponse");
		super.outputParams[0].name = "parameters";
		super.outputParams[0].contentClass = getAttributesResponseClass == null ? (getAttributesResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.GetAttributesResponse")) : getAttributesResponseClass;
		// One fault slot whose content stays null unless the server answers with the IciErrorCodes
		// fault. The check after the call relies on that null.
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		// The registry and the three parameter arrays are handed to the binding before
		// bindingConfiguration is rebuilt and before call is invoked. This order is the same in
		// every operation.
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		// bindingConfiguration is shared by all operations on this stub. Clearing it drops the
		// properties and sub-contexts left by the previous call, for example another operation's
		// name, before this call's values are set.
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		// The output and input sub-contexts each name the operation and use literal encoding. The
		// input side also lists its body part and its headers.
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","getAttributes");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","getAttributes");
		operationConfig.setProperty("use","literal");
		// Only the part named parameters is listed for the input body. The user and language
		// values are described separately under headers.
		operationConfig.setProperty("parts","parameters");
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		// Endpoint data goes into the freshly cleared configuration just before the operation
		// context is built, so the call uses the endpoint current at that moment.
		super._fillEndpoint(super.bindingConfiguration);
		_buildOperationContext("getAttributes", super.transportBinding);
		// A blocking call. When it returns, the binding has populated either the output slot or
		// the fault slot.
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("getAttributes"));
		// The fault is checked first, so a fault wins over any response content. The content is
		// cast directly to SoapException, which is the contentClass registered for this slot.
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		// If the content is null, the cast passes and null is returned. If the content is of
		// another type, a ClassCastException is raised and reaches the generic handler, which
		// wraps it in RemoteException.
		GetAttributesResponse parametersTemp = (GetAttributesResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		throw new RemoteException("Service call exception", e);
	} finally {
		super._endLogFrame("getAttributes");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Same request, fault and error sequence as getAttributes, applied to setAddresses. The body
 * element is setAddresses, the response element is setAddressesResponse, and the registered
 * protocol name is setAddresses.
 */
public SetAddressesResponse setAddresses(SetAddresses parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		super._beginLogFrame();
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		// The body element name follows the operation. The user and language header elements and
		// the fault element stay the same in all seven operations.
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","setAddresses");
		super.inputParams[0].name = "parameters";
		super.inputParams[0].contentClass = setAddressesClass == null ? (setAddressesClass = classForName("com.sap.bcb.ici.proxy.user.types.SetAddresses")) : setAddressesClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","setAddressesResponse");
		super.outputParams[0].name = "parameters";
		// Resolved on first use. A missing class raises NoClassDefFoundError, which bypasses the
		// Exception handler and leaves through the outer Throwable catch after the log frame is
		// closed.
		super.outputParams[0].contentClass = setAddressesResponseClass == null ? (setAddressesResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.SetAddressesResponse")) : setAddressesResponseClass;
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		// Removes the settings left by whichever operation ran last on this stub before the
		// setAddresses values are set.
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","setAddresses");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","setAddresses");
		operationConfig.setProperty("use","literal");
		operationConfig.setProperty("parts","parameters");
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		super._fillEndpoint(super.bindingConfiguration);
		_buildOperationContext("setAddresses", super.transportBinding);
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("setAddresses"));
		// Fault content set by the call is thrown as SoapException before the response slot is
		// read.
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		SetAddressesResponse parametersTemp = (SetAddressesResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		// Wraps failures other than the two fault types, for example transport errors or a
		// response of an unexpected class.
		throw new RemoteException("Service call exception", e);
	} finally {
		super._endLogFrame("setAddresses");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Sends setCurrentChannels in the same way as getAttributes. It returns
 * SetCurrentChannelsResponse, or throws SoapException when the server's IciErrorCodes fault is
 * decoded.
 */
public SetCurrentChannelsResponse setCurrentChannels(SetCurrentChannels parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		super._beginLogFrame();
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","setCurrentChannels");
		super.inputParams[0].name = "parameters";
		// The request class is cached in its own static field. The user and language slots share
		// stringClass with every other operation.
		super.inputParams[0].contentClass = setCurrentChannelsClass == null ? (setCurrentChannelsClass = classForName("com.sap.bcb.ici.proxy.user.types.SetCurrentChannels")) : setCurrentChannelsClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","setCurrentChannelsResponse");
		super.outputParams[0].name = "parameters";
		super.outputParams[0].contentClass = setCurrentChannelsResponseClass == null ? (setCurrentChannelsResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.SetCurrentChannelsResponse")) : setCurrentChannelsResponseClass;
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		// The binding needs the parameter descriptions before the call. The configuration below is
		// only read when call runs.
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","setCurrentChannels");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","setCurrentChannels");
		operationConfig.setProperty("use","literal");
		operationConfig.setProperty("parts","parameters");
		// These header keys must match the slot names user_0 and language_1 set on inputParams[1]
		// and inputParams[2].
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		super._fillEndpoint(super.bindingConfiguration);
		_buildOperationContext("setCurrentChannels", super.transportBinding);
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("setCurrentChannels"));
		// A non-null fault slot means the server answered with a fault, and that is thrown in
		// place of a return value.
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		SetCurrentChannelsResponse parametersTemp = (SetCurrentChannelsResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		throw new RemoteException("Service call exception", e);
	} finally {
		// Closes the frame opened at the start of this method under the name setCurrentChannels.
		super._endLogFrame("setCurrentChannels");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Sends setCurrentQueues with the body, user and language values and returns
 * SetCurrentQueuesResponse. Faults and errors are handled exactly as in the other operations.
 */
public SetCurrentQueuesResponse setCurrentQueues(SetCurrentQueues parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		super._beginLogFrame();
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","setCurrentQueues");
		super.inputParams[0].name = "parameters";
		super.inputParams[0].contentClass = setCurrentQueuesClass == null ? (setCurrentQueuesClass = classForName("com.sap.bcb.ici.proxy.user.types.SetCurrentQueues")) : setCurrentQueuesClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		// The response element checked by the binding for this operation. The decoded object is
		// read back from outputParams[0] after the call.
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","setCurrentQueuesResponse");
		super.outputParams[0].name = "parameters";
		super.outputParams[0].contentClass = setCurrentQueuesResponseClass == null ? (setCurrentQueuesResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.SetCurrentQueuesResponse")) : setCurrentQueuesResponseClass;
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		// Starts this call's binding settings from an empty configuration, so nothing from an
		// earlier operation name or header set carries over.
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","setCurrentQueues");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","setCurrentQueues");
		operationConfig.setProperty("use","literal");
		operationConfig.setProperty("parts","parameters");
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		super._fillEndpoint(super.bindingConfiguration);
		_buildOperationContext("setCurrentQueues", super.transportBinding);
		// Uses the protocol list registered under setCurrentQueues in the constructor.
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("setCurrentQueues"));
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		// A null response content comes back as null, because only a non-null fault is turned into
		// an exception.
		SetCurrentQueuesResponse parametersTemp = (SetCurrentQueuesResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		throw new RemoteException("Service call exception", e);
	} finally {
		super._endLogFrame("setCurrentQueues");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Sends setCurrentWorkmode and returns SetCurrentWorkmodeResponse. The parameter slots, binding
 * settings and exception mapping are the same as in getAttributes.
 */
public SetCurrentWorkmodeResponse setCurrentWorkmode(SetCurrentWorkmode parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		super._beginLogFrame();
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","setCurrentWorkmode");
		super.inputParams[0].name = "parameters";
		super.inputParams[0].contentClass = setCurrentWorkmodeClass == null ? (setCurrentWorkmodeClass = classForName("com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmode")) : setCurrentWorkmodeClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","setCurrentWorkmodeResponse");
		super.outputParams[0].name = "parameters";
		// Lazily resolved response class. Its name must stay in step with the response type mapped
		// in types.xml for the cast after the call to succeed.
		super.outputParams[0].contentClass = setCurrentWorkmodeResponseClass == null ? (setCurrentWorkmodeResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmodeResponse")) : setCurrentWorkmodeResponseClass;
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		// Resets the shared configuration before this operation's soapAction, style, transport and
		// sub-contexts are written.
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","setCurrentWorkmode");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","setCurrentWorkmode");
		operationConfig.setProperty("use","literal");
		operationConfig.setProperty("parts","parameters");
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		super._fillEndpoint(super.bindingConfiguration);
		_buildOperationContext("setCurrentWorkmode", super.transportBinding);
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("setCurrentWorkmode"));
		// The IciErrorCodes fault decoded into the slot is thrown as SoapException. Otherwise the
		// response content is returned.
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		SetCurrentWorkmodeResponse parametersTemp = (SetCurrentWorkmodeResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		// Exceptions other than SoapException and SOAPFaultException arrive here and are rethrown
		// as a RemoteException with the original as cause.
		throw new RemoteException("Service call exception", e);
	} finally {
		super._endLogFrame("setCurrentWorkmode");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Sends subscribe, with user and language carried as headers, and returns SubscribeResponse.
 * Failure handling matches the other six operations.
 */
public SubscribeResponse subscribe(Subscribe parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		super._beginLogFrame();
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","subscribe");
		super.inputParams[0].name = "parameters";
		super.inputParams[0].contentClass = subscribeClass == null ? (subscribeClass = classForName("com.sap.bcb.ici.proxy.user.types.Subscribe")) : subscribeClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		// Names the response element for subscribe. The output slot is always named parameters,
		// like the request slot.
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","subscribeResponse");
		super.outputParams[0].name = "parameters";
		super.outputParams[0].contentClass = subscribeResponseClass == null ? (subscribeResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.SubscribeResponse")) : subscribeResponseClass;
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		// Clears the per-call configuration, which still holds the previous operation's values
		// until this point.
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","subscribe");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","subscribe");
		operationConfig.setProperty("use","literal");
		operationConfig.setProperty("parts","parameters");
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		super._fillEndpoint(super.bindingConfiguration);
		// Builds the operation context under the same name that was used in the constructor's
		// localProtocols and localFeatures entries.
		_buildOperationContext("subscribe", super.transportBinding);
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("subscribe"));
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		SubscribeResponse parametersTemp = (SubscribeResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		throw new RemoteException("Service call exception", e);
	} finally {
		// Runs whether subscribe returns, throws a fault or fails, so each begin has a matching
		// end.
		super._endLogFrame("subscribe");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Sends unsubscribe and returns UnsubscribeResponse. Request slots, binding settings, fault check
 * and exception wrapping are identical to the other operations.
 */
public UnsubscribeResponse unsubscribe(Unsubscribe parameters,String user,String language) throws java.rmi.RemoteException, SoapException {
try {
	try {
		super._beginLogFrame();
		super.inputParams = new ServiceParam[3];
		super.inputParams[0] = new ServiceParam();
		super.inputParams[0].isElement = true;
		super.inputParams[0].schemaName = new QName("urn:IciUserInterface","unsubscribe");
		super.inputParams[0].name = "parameters";
		super.inputParams[0].contentClass = unsubscribeClass == null ? (unsubscribeClass = classForName("com.sap.bcb.ici.proxy.user.types.Unsubscribe")) : unsubscribeClass;
		super.inputParams[0].content = parameters;
		super.inputParams[1] = new ServiceParam();
		super.inputParams[1].isElement = true;
		super.inputParams[1].schemaName = new QName("urn:IciUserInterface","user");
		super.inputParams[1].name = "user_0";
		super.inputParams[1].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[1].content = user;
		super.inputParams[2] = new ServiceParam();
		super.inputParams[2].isElement = true;
		super.inputParams[2].schemaName = new QName("urn:IciUserInterface","language");
		super.inputParams[2].name = "language_1";
		super.inputParams[2].contentClass = stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass;
		super.inputParams[2].content = language;
		super.outputParams = new ServiceParam[1];
		super.outputParams[0] = new ServiceParam();
		super.outputParams[0].isElement = true;
		super.outputParams[0].schemaName = new QName("urn:IciUserInterface","unsubscribeResponse");
		super.outputParams[0].name = "parameters";
		super.outputParams[0].contentClass = unsubscribeResponseClass == null ? (unsubscribeResponseClass = classForName("com.sap.bcb.ici.proxy.user.types.UnsubscribeResponse")) : unsubscribeResponseClass;
		super.faultParams = new ServiceParam[1];
		super.faultParams[0] = new ServiceParam();
		super.faultParams[0].isElement = true;
		super.faultParams[0].schemaName = new QName("urn:IciUserInterface","IciErrorCodes");
		super.faultParams[0].name = "errorPart";
		// All operations register the same fault class for the IciErrorCodes element, so a fault
		// from any of them surfaces as SoapException.
		super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.user.SoapException")) : soapExceptionClass;
		super.transportBinding.setTypeMappingRegistry(typeRegistry);
		super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
		// Wipes the configuration that every operation on this stub shares, before the unsubscribe
		// settings are written.
		super.bindingConfiguration.clear();
		super.bindingConfiguration.setProperty("soapAction","http://inqmy.com/soapdispatcher/rpc/bcbici/IciUserBean");
		super.bindingConfiguration.setProperty("style","document");
		super.bindingConfiguration.setProperty("transport","http://schemas.xmlsoap.org/soap/http");
		PropertyContext operationConfig = super.bindingConfiguration.getSubContext("output");
		operationConfig.setProperty("operationName","unsubscribe");
		operationConfig.setProperty("use","literal");
		operationConfig = super.bindingConfiguration.getSubContext("input");
		operationConfig.setProperty("operationName","unsubscribe");
		operationConfig.setProperty("use","literal");
		operationConfig.setProperty("parts","parameters");
		PropertyContext headerConfig = operationConfig.getSubContext("headers");
		headerConfig.setProperty("language_1","literal");
		headerConfig.setProperty("user_0","literal");
		super._fillEndpoint(super.bindingConfiguration);
		_buildOperationContext("unsubscribe", super.transportBinding);
		super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("unsubscribe"));
		// The fault check comes before the response is read, as in every operation.
		if(super.faultParams[0].content != null) {
			throw (SoapException)super.faultParams[0].content;
		}
		UnsubscribeResponse parametersTemp = (UnsubscribeResponse) super.outputParams[0].content;
		return parametersTemp;
	} catch(com.sap.bcb.ici.proxy.user.SoapException ex) {
		throw ex;
	} catch(javax.xml.rpc.soap.SOAPFaultException ex) {
		throw ex;
	} catch(java.lang.Exception e) {
		// A ClassCastException on the response, or any transport exception, is reported here as
		// RemoteException.
		throw new RemoteException("Service call exception", e);
	} finally {
		super._endLogFrame("unsubscribe");
	}
} catch (Throwable raz$throwable) { throw rethrow(raz$throwable); } }

/**
 * Loads a class by name for the static caches. A ClassNotFoundException becomes a
 * NoClassDefFoundError carrying the same message. Being an Error, it skips the operations'
 * Exception handlers and is rethrown unchanged by the outer Throwable catch.
 */
static Class classForName(String name) {
	try{
		return Class.forName(name);
	} catch(ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}

// Rethrows any throwable unchanged, without the compiler's checked-exception wrapping.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The cast to T is unchecked and is not enforced at run time, so the original throwable is
	// thrown as it is. The declared RuntimeException return type exists only so callers can write
	// throw rethrow(...), and it is never actually returned.
	throw (T) thrown;
}

}
