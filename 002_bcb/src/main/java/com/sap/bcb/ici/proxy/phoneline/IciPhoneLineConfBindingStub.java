/*
 * Calls the two remote operations, dropCalls and getCalls, over document-literal SOAP on HTTP. It
 * fills the parameter and configuration fields inherited from the base stub and hands them to its
 * transport binding. The constructor sets the endpoint, loads the type mappings from types.xml
 * once, and registers an empty protocol and feature entry for each operation. Each operation
 * method then describes three inputs, one output and one fault slot, configures the binding, makes
 * the call and reads the result back out of those same inherited fields. Because those fields are
 * rebuilt on every call and read back afterwards, all calls on one instance share that state.
 */
package com.sap.bcb.ici.proxy.phoneline;

import com.sap.bcb.ici.proxy.phoneline.types.DropCalls;
import com.sap.bcb.ici.proxy.phoneline.types.DropCallsResponse;
import com.sap.bcb.ici.proxy.phoneline.types.GetCalls;
import com.sap.bcb.ici.proxy.phoneline.types.GetCallsResponse;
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
 * Web service interface as raw stub.
 */
public class IciPhoneLineConfBindingStub extends BaseGeneratedStub implements IciPhoneLineViDocument {

  /**
   * Type mappings read once from types.xml in the constructor; both operations pass this same
   * registry to the transport binding before starting.
   */
  private TypeMappingRegistryImpl typeRegistry;

  public IciPhoneLineConfBindingStub() {
    super._setEndpoint("http://ici-host.example:50000/IciPhoneLineService/IciPhoneLineConf?style=document");
    super.transportBinding = new MimeHttpBinding();
    try {
      typeRegistry = new TypeMappingRegistryImpl();
      // The mapping file and the classes it names are resolved through this class's loader, so
      // they must be on the same classpath as the stub.
      typeRegistry.fromXML(this.getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/phoneline/types.xml"), this.getClass().getClassLoader());
    } catch (Exception exc) {
      // Any failure while reading or parsing the mappings aborts construction with an unchecked
      // BaseRuntimeException that carries the cause, so no stub exists without a registry.
      throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", exc);
    }
    // Exposes the default mapping of the loaded registry as the typeMapping feature.
    super.featureConfiguration.setProperty("typeMapping", typeRegistry.getDefaultTypeMapping());
    // Each operation gets its own empty protocol list and feature context, keyed by the same
    // string later passed to _buildOperationContext and _getOperationProtocols.
    super.localProtocols.put("dropCalls", new ProtocolList());
    super.localFeatures.put("dropCalls", new PropertyContext());
    super.localProtocols.put("getCalls", new ProtocolList());
    super.localFeatures.put("getCalls", new PropertyContext());
  }

  /**
   * Sends a dropCalls request with the body element and the user and language strings, and returns
   * the decoded dropCallsResponse. A fault from the service arrives as a SoapException and is
   * rethrown unchanged, as is a SOAPFaultException. Any other exception, including a
   * RemoteException from the transport, is wrapped in a new RemoteException. Null arguments are
   * passed on as null content.
   */
  public DropCallsResponse dropCalls(DropCalls parameters, String user0, String language1) throws RemoteException, SoapException {
    DropCallsResponse parametersTemp;
    try {
      // Opens the log frame that the finally block closes under the operation name, both on
      // success and on every exception.
      super._beginLogFrame();
      // set input parameters
      super.inputParams = new ServiceParam[3];
      // Slot 0 is the operation body element; slots 1 and 2 carry user and language, and their
      // names user_0 and language_1 must match the header entries set further down.
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new QName("urn:IciPhoneLineInterface", "dropCalls");
      super.inputParams[0].name = "parameters";
      // Element classes are loaded lazily into static caches on first use and shared by both
      // operations; stringClass serves slots 1 and 2 of each.
      super.inputParams[0].contentClass = dropCallsClass == null ? (dropCallsClass = loadClass("com.sap.bcb.ici.proxy.phoneline.types.DropCalls")) : dropCallsClass;
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new QName("urn:IciPhoneLineInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
      super.inputParams[1].content = user0;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new QName("urn:IciPhoneLineInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
      super.inputParams[2].content = language1;
      // One output slot; after the call its content holds the decoded response and is cast to
      // DropCallsResponse below.
      super.outputParams = new ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new QName("urn:IciPhoneLineInterface", "dropCallsResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = dropCallsResponseClass == null ? (dropCallsResponseClass = loadClass("com.sap.bcb.ici.proxy.phoneline.types.DropCallsResponse")) : dropCallsResponseClass;
      // One fault slot for the IciErrorCodes element, with the SoapException wrapper as its
      // content class; the check after the call treats non-null content as a service fault.
      super.faultParams = new ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new QName("urn:IciPhoneLineInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phoneline.SoapException")) : soapExceptionClass;
      // The registry is set and the parameter arrays are handed over before any binding property
      // is written; getCalls repeats this order.
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
      // set binding configuration parameters
      super.bindingConfiguration.clear();
      // The configuration is cleared just above because the previous call, possibly of the other
      // operation, left its properties in the same inherited context.
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneLineBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      // The output and input sub-contexts both name the operation and use literal encoding; only
      // the input lists parts, naming parameters as the body part.
      PropertyContext bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
      bindingConfigurationX.setProperty("operationName", "dropCalls");
      bindingConfigurationX.setProperty("use", "literal");
      bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
      bindingConfigurationX.setProperty("operationName", "dropCalls");
      bindingConfigurationX.setProperty("use", "literal");
      bindingConfigurationX.setProperty("parts", "parameters");
      // user_0 and language_1 are listed under the input headers, so they are configured as
      // headers and not as the body part.
      PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
      bindingConfigurationXX.setProperty("language_1", "literal");
      bindingConfigurationXX.setProperty("user_0", "literal");
      // _fillEndpoint and _buildOperationContext run once the configuration is complete and before
      // call, which uses the protocols registered for dropCalls in the constructor.
      super._fillEndpoint(super.bindingConfiguration);
      _buildOperationContext("dropCalls", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("dropCalls"));
      // get return value
      if (super.faultParams[0].content != null) {
        throw (SoapException)super.faultParams[0].content;
      }
      // The cast accepts null, so a call that fills no output content returns null to the caller.
      parametersTemp = (DropCallsResponse)super.outputParams[0].content;
      return parametersTemp;
    } catch (SoapException runtimeExc) {
      throw runtimeExc;
    } catch (SOAPFaultException runtimeExc) {
      throw runtimeExc;
    } catch (Exception runtimeExc) {
      throw new RemoteException("Service call exception", runtimeExc);
    } finally {
      super._endLogFrame("dropCalls");
    }
  }

  /**
   * Follows the same sequence as dropCalls with the getCalls element names, response type and
   * operation key; a step changed in one method needs the same change in the other.
   */
  public GetCallsResponse getCalls(GetCalls parameters, String user0, String language1) throws RemoteException, SoapException {
    GetCallsResponse parametersTemp;
    try {
      super._beginLogFrame();
      // set input parameters
      super.inputParams = new ServiceParam[3];
      super.inputParams[0] = new ServiceParam();
      super.inputParams[0].isElement = true;
      super.inputParams[0].schemaName = new QName("urn:IciPhoneLineInterface", "getCalls");
      super.inputParams[0].name = "parameters";
      super.inputParams[0].contentClass = getCallsClass == null ? (getCallsClass = loadClass("com.sap.bcb.ici.proxy.phoneline.types.GetCalls")) : getCallsClass;
      super.inputParams[0].content = parameters;
      super.inputParams[1] = new ServiceParam();
      super.inputParams[1].isElement = true;
      super.inputParams[1].schemaName = new QName("urn:IciPhoneLineInterface", "user");
      super.inputParams[1].name = "user_0";
      super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
      super.inputParams[1].content = user0;
      super.inputParams[2] = new ServiceParam();
      super.inputParams[2].isElement = true;
      super.inputParams[2].schemaName = new QName("urn:IciPhoneLineInterface", "language");
      super.inputParams[2].name = "language_1";
      super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
      super.inputParams[2].content = language1;
      super.outputParams = new ServiceParam[1];
      super.outputParams[0] = new ServiceParam();
      super.outputParams[0].isElement = true;
      super.outputParams[0].schemaName = new QName("urn:IciPhoneLineInterface", "getCallsResponse");
      super.outputParams[0].name = "parameters";
      super.outputParams[0].contentClass = getCallsResponseClass == null ? (getCallsResponseClass = loadClass("com.sap.bcb.ici.proxy.phoneline.types.GetCallsResponse")) : getCallsResponseClass;
      super.faultParams = new ServiceParam[1];
      super.faultParams[0] = new ServiceParam();
      super.faultParams[0].isElement = true;
      super.faultParams[0].schemaName = new QName("urn:IciPhoneLineInterface", "IciErrorCodes");
      super.faultParams[0].name = "errorPart";
      super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phoneline.SoapException")) : soapExceptionClass;
      super.transportBinding.setTypeMappingRegistry(typeRegistry);
      super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
      // set binding configuration parameters
      super.bindingConfiguration.clear();
      super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciPhoneLineBean");
      super.bindingConfiguration.setProperty("style", "document");
      super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
      PropertyContext bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
      bindingConfigurationX.setProperty("operationName", "getCalls");
      bindingConfigurationX.setProperty("use", "literal");
      bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
      bindingConfigurationX.setProperty("operationName", "getCalls");
      bindingConfigurationX.setProperty("use", "literal");
      bindingConfigurationX.setProperty("parts", "parameters");
      PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
      bindingConfigurationXX.setProperty("language_1", "literal");
      bindingConfigurationXX.setProperty("user_0", "literal");
      super._fillEndpoint(super.bindingConfiguration);
      _buildOperationContext("getCalls", super.transportBinding);
      super.transportBinding.call(super.stubConfiguration, super.globalProtocols, _getOperationProtocols("getCalls"));
      // get return value
      if (super.faultParams[0].content != null) {
        throw (SoapException)super.faultParams[0].content;
      }
      parametersTemp = (GetCallsResponse)super.outputParams[0].content;
      return parametersTemp;
    } catch (SoapException runtimeExc) {
      throw runtimeExc;
    } catch (SOAPFaultException runtimeExc) {
      throw runtimeExc;
    } catch (Exception runtimeExc) {
      throw new RemoteException("Service call exception", runtimeExc);
    } finally {
      super._endLogFrame("getCalls");
    }
  }

  /**
   * Lazily filled caches of the classes named in the parameter slots; being static, they are
   * shared by all stub instances and never reset once set.
   */
  static Class dropCallsClass;
  static Class stringClass;
  static Class dropCallsResponseClass;
  static Class soapExceptionClass;
  static Class getCallsClass;
  static Class getCallsResponseClass;

  /**
   * Resolves a class by name with Class.forName and turns ClassNotFoundException into
   * NoClassDefFoundError, an Error that the operation methods' catch of Exception does not wrap.
   */
  static Class loadClass(String varClass) {
    try {
      return Class.forName(varClass);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
