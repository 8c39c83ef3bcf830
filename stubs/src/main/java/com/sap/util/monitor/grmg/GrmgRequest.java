// Stand-in for the application server's heartbeat monitoring library (com.sap.util.monitor.grmg):
// reads a heartbeat request of the stand-in's own plain XML form, e.g.
// <scenario><scenname>BCB</scenname><component><compname>bcbici</compname></component></scenario>
package com.sap.util.monitor.grmg;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GrmgRequest {

    private final GrmgScenario scenario;

    public GrmgRequest(InputStream in) throws GrmgRequestException {
        Element root;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(null);
            root = builder.parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new GrmgRequestException("Heartbeat request is not readable XML: " + e.getMessage(), e);
        }
        if (!"scenario".equals(root.getTagName())) {
            throw new GrmgRequestException("Heartbeat request has no <scenario> root element", null);
        }
        Element name = child(root, "scenname");
        scenario = new GrmgScenario(name == null ? "" : name.getTextContent().trim());
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "component".equals(((Element) n).getTagName())) {
                Element compname = child((Element) n, "compname");
                if (compname == null) {
                    throw new GrmgRequestException("Heartbeat request has a <component> without <compname>", null);
                }
                scenario.addComponent(new GrmgComponent(compname.getTextContent().trim()));
            }
        }
    }

    public GrmgScenario getScenario() {
        return scenario;
    }

    private static Element child(Element parent, String tag) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && tag.equals(((Element) n).getTagName())) {
                return (Element) n;
            }
        }
        return null;
    }
}
