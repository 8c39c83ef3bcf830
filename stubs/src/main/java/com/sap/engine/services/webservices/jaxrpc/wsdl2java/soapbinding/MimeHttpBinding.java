// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// the SOAP 1.1 document/literal binding over HTTP. It writes the input parameters (generated
// complex types through their FieldInfo accessors) as a SOAP envelope, posts it with
// HttpURLConnection and reads the response or a declared fault back into the ServiceParams.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding;

import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;
import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MimeHttpBinding {

    /** Sub-contexts of the stub configuration handed to call(). */
    public static final String BINDING_CONFIGURATION = "bindingConfiguration";
    public static final String FEATURE_CONFIGURATION = "featureConfiguration";
    /** Keys of the binding configuration filled by the stub's _fillEndpoint. */
    public static final String ENDPOINT = "endpoint";
    public static final String PROXY_HOST = "proxyHost";
    public static final String PROXY_PORT = "proxyPort";

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private TypeMappingRegistryImpl typeRegistry;
    private ServiceParam[] inputParams;
    private ServiceParam[] outputParams;
    private ServiceParam[] faultParams;
    private OutputStream requestLog;
    private OutputStream responseLog;

    public void setTypeMappingRegistry(TypeMappingRegistryImpl typeRegistry) {
        this.typeRegistry = typeRegistry;
    }

    /** Binds the parameters of the next call; call() fills the content of the output or a fault. */
    public void startOperation(ServiceParam[] inputParams, ServiceParam[] outputParams, ServiceParam[] faultParams) {
        this.inputParams = inputParams;
        this.outputParams = outputParams;
        this.faultParams = faultParams;
    }

    /** Internal: streams that get the raw request and response bytes of the next calls (null = none). */
    public void setLogStreams(OutputStream requestLog, OutputStream responseLog) {
        this.requestLog = requestLog;
        this.responseLog = responseLog;
    }

    /**
     * Sends the request and reads the response into outputParams[0].content. A declared fault is
     * put into the matching faultParams entry as its ProxyException and the call returns normally;
     * any other SOAP fault throws SOAPFaultException; transport and parse errors throw. The
     * protocol lists are not used: the stand-in runs no protocols.
     */
    public void call(PropertyContext stubConfiguration, ProtocolList globalProtocols, ProtocolList operationProtocols) throws Exception {
        PropertyContext binding = stubConfiguration.getSubContext(BINDING_CONFIGURATION);
        byte[] request = writeRequest(binding.getSubContext("input"));
        if (requestLog != null) {
            requestLog.write(request);
        }
        byte[] response = post(binding, request);
        if (responseLog != null) {
            responseLog.write(response);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(response)).getDocumentElement();
        List<Element> bodies = children(envelope, "Body");
        if (bodies.isEmpty()) {
            throw new IOException("SOAP response without Body");
        }
        List<Element> entries = children(bodies.get(0), null);
        if (entries.isEmpty()) {
            throw new IOException("SOAP response with an empty Body");
        }
        Element entry = entries.get(0);
        if (SOAP_ENV.equals(entry.getNamespaceURI()) && "Fault".equals(entry.getLocalName())) {
            readFault(entry);
            return;
        }
        ServiceParam output = outputParams[0];
        if (!qname(entry).equals(output.schemaName)) {
            throw new IOException("Unexpected SOAP response element " + qname(entry) + ", expected " + output.schemaName);
        }
        output.content = readValue(entry, output.contentClass);
    }

    /** The envelope: header parameters (named under input/headers) in Header, the parts in Body. */
    private byte[] writeRequest(PropertyContext input) throws Exception {
        PropertyContext headerNames = input.getSubContext("headers");
        String parts = (String) input.getProperty("parts");
        List<String> bodyNames = parts == null ? null : Arrays.asList(parts.trim().split("\\s+"));
        List<ServiceParam> headers = new ArrayList<ServiceParam>();
        List<ServiceParam> body = new ArrayList<ServiceParam>();
        for (ServiceParam param : inputParams) {
            if (headerNames.getProperty(param.name) != null) {
                if (param.content != null) {
                    headers.add(param);
                }
            } else if (bodyNames == null || bodyNames.contains(param.name)) {
                body.add(param);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(bytes, "UTF-8");
        writer.writeStartDocument("UTF-8", "1.0");
        writer.writeStartElement("soapenv", "Envelope", SOAP_ENV);
        writer.writeNamespace("soapenv", SOAP_ENV);
        writer.writeNamespace("xsi", XSI);
        if (!headers.isEmpty()) {
            writer.writeStartElement("soapenv", "Header", SOAP_ENV);
            for (ServiceParam param : headers) {
                writeElement(writer, param.schemaName.getNamespaceURI(), param.schemaName.getLocalPart(), param.content, "item");
            }
            writer.writeEndElement();
        }
        writer.writeStartElement("soapenv", "Body", SOAP_ENV);
        for (ServiceParam param : body) {
            writeElement(writer, param.schemaName.getNamespaceURI(), param.schemaName.getLocalPart(), param.content, "item");
        }
        writer.writeEndElement();
        writer.writeEndElement();
        writer.writeEndDocument();
        writer.close();
        return bytes.toByteArray();
    }

    /** POSTs the request to the endpoint, through the HTTP proxy if one is set; returns the response body. */
    private byte[] post(PropertyContext binding, byte[] request) throws Exception {
        String endpoint = (String) binding.getProperty(ENDPOINT);
        String proxyHost = (String) binding.getProperty(PROXY_HOST);
        Proxy proxy = Proxy.NO_PROXY;
        if (proxyHost != null && proxyHost.length() > 0) {
            int proxyPort = Integer.parseInt(String.valueOf(binding.getProperty(PROXY_PORT)));
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, proxyPort));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection(proxy);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        Object soapAction = binding.getProperty("soapAction");
        connection.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
        connection.setFixedLengthStreamingMode(request.length);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(request);
        } finally {
            out.close();
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] response = new byte[0];
        if (in != null) {
            try {
                response = in.readAllBytes();
            } finally {
                in.close();
            }
        }
        // 500 carries SOAP faults; other statuses are transport errors.
        if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_INTERNAL_ERROR) {
            throw new IOException("HTTP " + status + " " + connection.getResponseMessage() + " from " + endpoint);
        }
        return response;
    }

    /** A detail entry that matches a fault parameter becomes its ProxyException, else SOAPFaultException. */
    private void readFault(Element fault) throws Exception {
        for (Element detail : children(fault, "detail")) {
            for (Element entry : children(detail, null)) {
                for (ServiceParam param : faultParams) {
                    if (qname(entry).equals(param.schemaName)) {
                        ProxyException exception = (ProxyException) param.contentClass.getDeclaredConstructor().newInstance();
                        Object bean = readValue(entry, exception.getContentClass());
                        Method init = exception.getClass().getMethod("init", exception.getContentClass());
                        init.invoke(exception, bean);
                        param.content = exception;
                        return;
                    }
                }
            }
        }
        QName code = null;
        List<Element> codes = children(fault, "faultcode");
        if (!codes.isEmpty()) {
            String text = codes.get(0).getTextContent().trim();
            int colon = text.indexOf(':');
            String prefix = colon < 0 ? null : text.substring(0, colon);
            String namespace = codes.get(0).lookupNamespaceURI(prefix);
            code = new QName(namespace == null ? "" : namespace, text.substring(colon + 1));
        }
        throw new SOAPFaultException(code, text(fault, "faultstring"), text(fault, "faultactor"), null);
    }

    /** One element: nil for null, one child per item for an array, the fields of a bean, or text. */
    private void writeElement(XMLStreamWriter writer, String uri, String name, Object value, String itemName) throws Exception {
        if (uri == null || uri.length() == 0) {
            writer.writeStartElement(name);
        } else {
            writer.writeStartElement("ns", name, uri);
            writer.writeNamespace("ns", uri);
        }
        if (value == null) {
            writer.writeAttribute("xsi", XSI, "nil", "true");
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                writeElement(writer, "", itemName, Array.get(value, i), "item");
            }
        } else if (value instanceof GeneratedComplexType) {
            writeFields(writer, (GeneratedComplexType) value);
        } else {
            writer.writeCharacters(String.valueOf(value));
        }
        writer.writeEndElement();
    }

    /**
     * The bean's fields in declared order: left out if the check method says unset, or if null and
     * not nillable; a repeated field (maxOccurs > 1) gives one element per item.
     */
    private void writeFields(XMLStreamWriter writer, GeneratedComplexType bean) throws Exception {
        for (FieldInfo field : bean._getFields()) {
            Method check = method(bean.getClass(), field.checkMethod, 0);
            if (check != null && !((Boolean) check.invoke(bean)).booleanValue()) {
                continue;
            }
            Object value = method(bean.getClass(), field.getterMethod, 0).invoke(bean);
            if (value == null && (!field.nillable || field.maxOccurs > 1)) {
                continue;
            }
            if (field.maxOccurs > 1 && value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    writeElement(writer, field.fieldUri, field.fieldLocalName, Array.get(value, i), "item");
                }
            } else if (value != null && value.getClass().isArray()) {
                writeElement(writer, field.fieldUri, field.fieldLocalName, value, itemName(field));
            } else {
                writeElement(writer, field.fieldUri, field.fieldLocalName, value, "item");
            }
        }
    }

    /** Item element name of a wrapper array: from the field of its Array* class in types.xml, else "item". */
    private String itemName(FieldInfo field) throws Exception {
        Class<?> arrayClass = typeRegistry == null ? null : typeRegistry.getClassFor(new QName(field.typeUri, field.typeLocalName));
        if (arrayClass != null && GeneratedComplexType.class.isAssignableFrom(arrayClass)) {
            FieldInfo[] fields = ((GeneratedComplexType) arrayClass.getDeclaredConstructor().newInstance())._getFields();
            if (fields.length > 0) {
                return fields[0].fieldLocalName;
            }
        }
        return "item";
    }

    /** Reads an element as the given type; xsi:nil gives null, every child of an array is an item. */
    private Object readValue(Element element, Class<?> type) throws Exception {
        String nil = element.getAttributeNS(XSI, "nil");
        if ("true".equals(nil) || "1".equals(nil)) {
            return null;
        }
        if (type.isArray()) {
            return readArray(children(element, null), type.getComponentType());
        }
        if (GeneratedComplexType.class.isAssignableFrom(type)) {
            GeneratedComplexType bean = (GeneratedComplexType) type.getDeclaredConstructor().newInstance();
            readFields(element, bean);
            return bean;
        }
        String text = element.getTextContent();
        if (type == String.class) {
            return text;
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text.trim());
        }
        if (type == long.class || type == Long.class) {
            return Long.valueOf(text.trim());
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf("true".equals(text.trim()) || "1".equals(text.trim()));
        }
        throw new IOException("Cannot read " + type.getName() + " from element " + element.getLocalName());
    }

    /** Nil items stay null, or the default of a primitive component. */
    private Object readArray(List<Element> items, Class<?> componentType) throws Exception {
        Object array = Array.newInstance(componentType, items.size());
        for (int i = 0; i < items.size(); i++) {
            Object item = readValue(items.get(i), componentType);
            if (item != null) {
                Array.set(array, i, item);
            }
        }
        return array;
    }

    /** Sets each field found among the children (by local name) through its setter; unknown children are ignored. */
    private void readFields(Element element, GeneratedComplexType bean) throws Exception {
        for (FieldInfo field : bean._getFields()) {
            List<Element> found = children(element, field.fieldLocalName);
            if (found.isEmpty()) {
                continue;
            }
            Method setter = method(bean.getClass(), field.setterMethod, 1);
            Class<?> type = setter.getParameterTypes()[0];
            Object value;
            if (field.maxOccurs > 1 && type.isArray()) {
                value = readArray(found, type.getComponentType());
            } else {
                value = readValue(found.get(0), type);
            }
            if (value != null || !type.isPrimitive()) {
                setter.invoke(bean, value);
            }
        }
    }

    /** The public method of that name and parameter count, or null. */
    private static Method method(Class<?> type, String name, int parameters) {
        if (name == null) {
            return null;
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == parameters) {
                return method;
            }
        }
        return null;
    }

    /** Child elements with that local name (any namespace), or all child elements for null. */
    private static List<Element> children(Element parent, String localName) {
        List<Element> list = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                list.add((Element) node);
            }
        }
        return list;
    }

    private static String text(Element parent, String localName) {
        List<Element> found = children(parent, localName);
        return found.isEmpty() ? null : found.get(0).getTextContent();
    }

    private static QName qname(Element element) {
        return new QName(element.getNamespaceURI(), element.getLocalName());
    }
}
