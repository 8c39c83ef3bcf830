// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// the schema types (QName) of a proxy package that have a generated class of their own, read from
// the package's types.xml: <types><type uri=".." name=".." class=".."/>...</types>.
package com.sap.engine.services.webservices.jaxrpc.encoding;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TypeMappingRegistryImpl {

    private final Map<QName, Class<?>> classes = new HashMap<QName, Class<?>>();

    /** Adds the mappings of types.xml; a missing stream, bad XML or unknown class throws. */
    public void fromXML(InputStream typesXml, ClassLoader loader) throws Exception {
        if (typesXml == null) {
            throw new IllegalArgumentException("types.xml not found");
        }
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(typesXml).getDocumentElement();
        } finally {
            typesXml.close();
        }
        NodeList types = root.getElementsByTagName("type");
        for (int i = 0; i < types.getLength(); i++) {
            Element type = (Element) types.item(i);
            QName name = new QName(type.getAttribute("uri"), type.getAttribute("name"));
            classes.put(name, Class.forName(type.getAttribute("class"), false, loader));
        }
    }

    /** The mappings as an unmodifiable map from schema type to class. */
    public Object getDefaultTypeMapping() {
        return Collections.unmodifiableMap(classes);
    }

    /** Internal: the class mapped to a schema type, or null. */
    public Class<?> getClassFor(QName type) {
        return classes.get(type);
    }
}
