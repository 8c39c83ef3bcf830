/*
 * Client proxy that invokes one document/literal SOAP operation, exchangeProductInformation, over
 * HTTP. The constructor fixes the endpoint and the MIME HTTP transport, loads the XML type
 * mappings and registers empty per-operation protocol and feature slots. Each call rebuilds the
 * inherited input, output and fault parameter arrays and the binding configuration. It passes them
 * to the transport, then reads the reply or fault back out of those same arrays, so the state of a
 * call lives in fields of this instance.
 */
package com.sap.bcb.ici.proxy.system;

import com.sap.bcb.ici.proxy.system.types.ExchangeProductInformation;
import com.sap.bcb.ici.proxy.system.types.ExchangeProductInformationResponse;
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

public class IciSystemConfBindingStub extends BaseGeneratedStub implements com.sap.bcb.ici.proxy.system.IciSystemViDocument {
    /**
     * Built once in the constructor from types.xml and handed to the transport before every call,
     * so it can map the request, response and fault classes to XML.
     */
    private TypeMappingRegistryImpl typeRegistry;
    /**
     * Class caches filled through loadClass on the first call that needs them; they are static, so
     * every stub instance shares them, and stringClass serves both the user and language parts.
     */
    static Class exchangeProductInformationClass;
    static Class stringClass;
    static Class exchangeProductInformationResponseClass;
    static Class soapExceptionClass;

    public IciSystemConfBindingStub() {
        super._setEndpoint("http://ici-host.example:50000/IciSystemService/IciSystemConf?style=document");
        super.transportBinding = new MimeHttpBinding();

        try {
            typeRegistry = new TypeMappingRegistryImpl();
            // Reads the mappings through this class's loader; any exception while loading is
            // wrapped in the unchecked BaseRuntimeException below, so construction fails instead
            // of leaving typeRegistry half built.
            typeRegistry.fromXML(getClass().getClassLoader().getResourceAsStream("com/sap/bcb/ici/proxy/system/types.xml"), getClass().getClassLoader());
        } catch (Exception e) {
            throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(), "webservices_3311", e);
        }

        super.featureConfiguration.setProperty("typeMapping", this.typeRegistry.getDefaultTypeMapping());
        // The key must match the operation name passed to _getOperationProtocols at call time.
        super.localProtocols.put("exchangeProductInformation", new ProtocolList());
        super.localFeatures.put("exchangeProductInformation", new PropertyContext());
    }

    /**
     * Sends parameters as the body element and user and language as SOAP headers, and returns the
     * decoded response element. A server fault comes out as SoapException, a SOAPFaultException
     * passes through unchanged, and every other Exception is wrapped in RemoteException.
     */
    public ExchangeProductInformationResponse exchangeProductInformation(ExchangeProductInformation parameters, String user, String language) throws RemoteException, SoapException {
        ExchangeProductInformationResponse response;
        try {
            this._beginLogFrame();
            // The order is parameters, then user, then language; the part names set here (user_0,
            // language_1) are the keys used in the input headers sub-context further down.
            super.inputParams = new ServiceParam[3];
            super.inputParams[0] = new ServiceParam();
            super.inputParams[0].isElement = true;
            super.inputParams[0].schemaName = new QName("urn:IciSystemInterface", "exchangeProductInformation");
            super.inputParams[0].name = "parameters";
            // The first call loads and caches the class, and later calls reuse the static field.
            super.inputParams[0].contentClass = exchangeProductInformationClass == null ? (exchangeProductInformationClass = loadClass("com.sap.bcb.ici.proxy.system.types.ExchangeProductInformation")) : exchangeProductInformationClass;
            super.inputParams[0].content = parameters;
            super.inputParams[1] = new ServiceParam();
            super.inputParams[1].isElement = true;
            super.inputParams[1].schemaName = new QName("urn:IciSystemInterface", "user");
            super.inputParams[1].name = "user_0";
            super.inputParams[1].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[1].content = user;
            super.inputParams[2] = new ServiceParam();
            super.inputParams[2].isElement = true;
            super.inputParams[2].schemaName = new QName("urn:IciSystemInterface", "language");
            super.inputParams[2].name = "language_1";
            super.inputParams[2].contentClass = stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass;
            super.inputParams[2].content = language;
            super.outputParams = new ServiceParam[1];
            super.outputParams[0] = new ServiceParam();
            super.outputParams[0].isElement = true;
            super.outputParams[0].schemaName = new QName("urn:IciSystemInterface", "exchangeProductInformationResponse");
            super.outputParams[0].name = "parameters";
            super.outputParams[0].contentClass = exchangeProductInformationResponseClass == null ? (exchangeProductInformationResponseClass = loadClass("com.sap.bcb.ici.proxy.system.types.ExchangeProductInformationResponse")) : exchangeProductInformationResponseClass;
            // Only one fault type is declared; the check after the call treats a non-null content
            // in this slot as a fault from the server.
            super.faultParams = new ServiceParam[1];
            super.faultParams[0] = new ServiceParam();
            super.faultParams[0].isElement = true;
            super.faultParams[0].schemaName = new QName("urn:IciSystemInterface", "IciErrorCodes");
            super.faultParams[0].name = "errorPart";
            super.faultParams[0].contentClass = soapExceptionClass == null ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.system.SoapException")) : soapExceptionClass;
            super.transportBinding.setTypeMappingRegistry(this.typeRegistry);
            super.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);
            // bindingConfiguration is inherited and reused between calls, so it is cleared before
            // this operation's properties are written.
            super.bindingConfiguration.clear();
            super.bindingConfiguration.setProperty("soapAction", "http://vendor.example/soapdispatcher/rpc/bcbici/IciSystemBean");
            super.bindingConfiguration.setProperty("style", "document");
            super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
            PropertyContext pctx1 = super.bindingConfiguration.getSubContext("output");
            pctx1.setProperty("operationName", "exchangeProductInformation");
            pctx1.setProperty("use", "literal");
            pctx1 = super.bindingConfiguration.getSubContext("input");
            pctx1.setProperty("operationName", "exchangeProductInformation");
            pctx1.setProperty("use", "literal");
            // Only parameters goes in the body; user and language are listed in the headers
            // sub-context below.
            pctx1.setProperty("parts", "parameters");
            PropertyContext pctx2 = pctx1.getSubContext("headers");
            pctx2.setProperty("language_1", "literal");
            pctx2.setProperty("user_0", "literal");
            super._fillEndpoint(super.bindingConfiguration);
            this._buildOperationContext("exchangeProductInformation", super.transportBinding);
            // After this returns, the transport has filled either the output content or the fault
            // content.
            super.transportBinding.call(super.stubConfiguration, super.globalProtocols, this._getOperationProtocols("exchangeProductInformation"));
            // The fault is checked first, so a reply carrying a fault never reaches the response
            // cast.
            if (super.faultParams[0].content != null) {
                throw (SoapException)super.faultParams[0].content;
            }

            ExchangeProductInformationResponse parametersTemp = (ExchangeProductInformationResponse)super.outputParams[0].content;
            response = parametersTemp;
            return response;
        } catch (SoapException e) {
            throw e;
        } catch (SOAPFaultException e) {
            throw e;
        } catch (Exception e) {
            throw new RemoteException("Service call exception", e);
        } finally {
            // Runs on success and on every exception, closing the frame opened at the start of the
            // try.
            this._endLogFrame("exchangeProductInformation");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy cache
     * expressions can call it inline without a throws clause.
     */
    static Class loadClass(String className) {
        Class clas;
        try {
            clas = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return clas;
    }
}
