// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// base of the generated service classes; reads the package's protocols.txt and lports_1.xml
// (<lports default=".."><port name=".." stub=".." endpoint=".."/>...</lports>, endpoint optional)
// and builds a new stub for each port requested.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.lpapi.LogicalPortType;

import java.io.InputStream;
import java.net.URL;
import java.rmi.Remote;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.encoding.TypeMappingRegistry;
import javax.xml.rpc.handler.HandlerRegistry;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class ServiceBase implements javax.xml.rpc.Service {

    private final ProtocolList globalProtocols = new ProtocolList();
    private final Map<String, LogicalPortType> ports = new LinkedHashMap<String, LogicalPortType>();
    private String defaultPort;

    /** The global protocol list of the stubs: the names in protocols.txt (Properties syntax). */
    protected void loadProtocolsFromPropertyFile(InputStream protocolsTxt) throws Exception {
        Properties protocols = new Properties();
        protocols.load(protocolsTxt);
        globalProtocols.addAll(protocols.stringPropertyNames());
    }

    /** Reads the logical ports from lports_1.xml; the stream is closed here. */
    protected void init(InputStream lportsXml) throws Exception {
        if (lportsXml == null) {
            throw new ServiceException("lports_1.xml not found");
        }
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(lportsXml).getDocumentElement();
        } finally {
            lportsXml.close();
        }
        NodeList list = root.getElementsByTagName("port");
        for (int i = 0; i < list.getLength(); i++) {
            Element port = (Element) list.item(i);
            String endpoint = port.hasAttribute("endpoint") ? port.getAttribute("endpoint") : null;
            ports.put(port.getAttribute("name"), new LogicalPortType(port.getAttribute("name"), port.getAttribute("stub"), endpoint));
        }
        defaultPort = root.hasAttribute("default") ? root.getAttribute("default") : null;
    }

    /** A new stub of the port with that local name; it must implement sei unless sei is null. */
    public Remote getPort(QName portName, Class sei) throws ServiceException {
        LogicalPortType port = ports.get(portName.getLocalPart());
        if (port == null) {
            throw new ServiceException("Unknown logical port " + portName.getLocalPart());
        }
        Object stub;
        try {
            stub = Class.forName(port.getStubName(), true, getClass().getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServiceException("Cannot create the stub of port " + port.getName(), e.getCause() != null ? e.getCause() : e);
        }
        if (sei != null && !sei.isInstance(stub)) {
            throw new ServiceException("Port " + port.getName() + " does not implement " + sei.getName());
        }
        if (stub instanceof BaseGeneratedStub) {
            BaseGeneratedStub base = (BaseGeneratedStub) stub;
            base.globalProtocols.addAll(globalProtocols);
            if (port.getEndpoint() != null) {
                base._setEndpoint(port.getEndpoint());
            }
        }
        return (Remote) stub;
    }

    /** A new stub of the default port, or else of the first port, whose stub implements sei. */
    public Remote getLogicalPort(Class sei) throws ServiceException {
        List<String> names = new ArrayList<String>();
        if (defaultPort != null) {
            names.add(defaultPort);
        }
        names.addAll(ports.keySet());
        for (String name : names) {
            LogicalPortType port = ports.get(name);
            try {
                if (port != null && sei.isAssignableFrom(Class.forName(port.getStubName(), false, getClass().getClassLoader()))) {
                    return getPort(new QName(name), sei);
                }
            } catch (ClassNotFoundException e) {
                throw new ServiceException("Stub class of port " + name + " not found", e);
            }
        }
        throw new ServiceException("No logical port implements " + sei.getName());
    }

    public String[] getLogicalPortNames() {
        return ports.keySet().toArray(new String[0]);
    }

    public LogicalPortType getLogicalPortConfiguration(String name) {
        return ports.get(name);
    }

    public Remote getPort(Class sei) throws ServiceException {
        return getLogicalPort(sei);
    }

    public Iterator getPorts() throws ServiceException {
        List<QName> names = new ArrayList<QName>();
        for (String name : ports.keySet()) {
            names.add(new QName(name));
        }
        return names.iterator();
    }

    public Call[] getCalls(QName portName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall(QName portName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall(QName portName, QName operationName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall(QName portName, String operationName) throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public Call createCall() throws ServiceException {
        throw new ServiceException("Dynamic calls are not supported");
    }

    public QName getServiceName() {
        return null;
    }

    public URL getWSDLDocumentLocation() {
        return null;
    }

    public TypeMappingRegistry getTypeMappingRegistry() {
        throw new UnsupportedOperationException("No type mapping registry");
    }

    public HandlerRegistry getHandlerRegistry() {
        throw new UnsupportedOperationException("No handler registry");
    }
}
