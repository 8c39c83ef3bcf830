// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// base of the generated port stubs; holds the stub properties (endpoint, HTTP proxy) and the
// configuration that the stubs fill for each call and hand to their transport binding.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.rpc.Stub;

public abstract class BaseGeneratedStub implements Stub {

    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    private OutputStream requestLog;
    private OutputStream responseLog;

    protected ServiceParam[] inputParams;
    protected ServiceParam[] outputParams;
    protected ServiceParam[] faultParams;

    /** Reaches the binding in call(); bindingConfiguration and featureConfiguration are its sub-contexts. */
    protected PropertyContext stubConfiguration = new PropertyContext();
    protected PropertyContext bindingConfiguration = stubConfiguration.getSubContext(MimeHttpBinding.BINDING_CONFIGURATION);
    protected PropertyContext featureConfiguration = stubConfiguration.getSubContext(MimeHttpBinding.FEATURE_CONFIGURATION);
    protected ProtocolList globalProtocols = new ProtocolList();
    protected Map<String, ProtocolList> localProtocols = new HashMap<String, ProtocolList>();
    protected Map<String, PropertyContext> localFeatures = new HashMap<String, PropertyContext>();
    protected MimeHttpBinding transportBinding;

    public void _setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public Object _getProperty(String name) {
        return properties.get(name);
    }

    public Iterator _getPropertyNames() {
        return properties.keySet().iterator();
    }

    /** Same as setting javax.xml.rpc.service.endpoint.address. */
    protected void _setEndpoint(String url) {
        properties.put(ENDPOINT_ADDRESS_PROPERTY, url);
    }

    /** Copies the endpoint and the HTTP proxy (empty host = none) into the call's binding configuration. */
    protected void _fillEndpoint(PropertyContext bindingConfiguration) {
        bindingConfiguration.setProperty(MimeHttpBinding.ENDPOINT, properties.get(ENDPOINT_ADDRESS_PROPERTY));
        bindingConfiguration.setProperty(MimeHttpBinding.PROXY_HOST, properties.get("javax.xml.rpc.http.proxyhost"));
        bindingConfiguration.setProperty(MimeHttpBinding.PROXY_PORT, properties.get("javax.xml.rpc.http.proxyport"));
    }

    /** Hands the trace streams set by _startLogging (or none) to the binding for this call. */
    protected void _buildOperationContext(String operationName, MimeHttpBinding binding) {
        binding.setLogStreams(requestLog, responseLog);
    }

    protected ProtocolList _getOperationProtocols(String operationName) {
        return localProtocols.get(operationName);
    }

    /** Log frames of a call: the stand-in keeps none. */
    protected void _beginLogFrame() {
    }

    protected void _endLogFrame(String operationName) {
    }

    /** Until _stopLogging, the raw bytes of each request and response are copied to these streams. */
    public void _startLogging(OutputStream request, OutputStream response) {
        requestLog = request;
        responseLog = response;
    }

    public void _stopLogging() {
        requestLog = null;
        responseLog = null;
    }
}
