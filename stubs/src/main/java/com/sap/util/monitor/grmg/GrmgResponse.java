// Stand-in for the application server's heartbeat monitoring library (com.sap.util.monitor.grmg):
// writes the scenario back with each component's host and messages, e.g.
// <scenario><scenname>BCB</scenname><component><compname>bcbici</compname><host>h</host>
// <message><status>OKAY</status><code>000</code><text>...</text></message></component></scenario>
package com.sap.util.monitor.grmg;

import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GrmgResponse {

    private final GrmgScenario scenario;

    public GrmgResponse(GrmgScenario scenario) {
        this.scenario = scenario;
    }

    public ByteArrayOutputStream getOutput() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = add(doc, doc, "scenario", null);
            add(doc, root, "scenname", scenario.getName());
            for (GrmgComponent c : scenario.getComponents()) {
                Element comp = add(doc, root, "component", null);
                add(doc, comp, "compname", c.getName());
                if (c.getHost() != null) {
                    add(doc, comp, "host", c.getHost());
                }
                for (GrmgMessage m : c.getMessages()) {
                    Element msg = add(doc, comp, "message", null);
                    add(doc, msg, "status", m.getStatus());
                    add(doc, msg, "code", m.getCode());
                    add(doc, msg, "text", m.getText());
                }
            }
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.transform(new DOMSource(doc), new StreamResult(out));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write the heartbeat response", e);
        }
        return out;
    }

    private static Element add(Document doc, org.w3c.dom.Node parent, String tag, String text) {
        Element e = doc.createElement(tag);
        if (text != null) {
            e.setTextContent(text);
        }
        parent.appendChild(e);
        return e;
    }
}
