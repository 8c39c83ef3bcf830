// Part of the application-server stand-in: the SOAP endpoint of one web-service bean (SOAP 1.1,
// document style, the wire format of the client runtime). The body element names the bean method;
// its arguments are the user and language headers, then the body's children in order. A thrown
// com.sap.bcb.common.SoapException becomes a fault with the {ns}IciErrorCodes detail.
package standin;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapServlet extends HttpServlet {

    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    static final String SOAP_EXCEPTION = "com.sap.bcb.common.SoapException";

    private final Class<?> beanClass;

    public SoapServlet(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        response.setContentType("text/plain; charset=utf-8");
        response.getWriter().println("SOAP endpoint of " + beanClass.getName() + "; POST a SOAP 1.1 request.");
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String ns = null;
        String reply;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(null);
            Document doc = builder.parse(request.getInputStream());
            // An envelope in another namespace has no Body found here, so it ends in a Server
            // fault, where SOAP 1.1 calls for a VersionMismatch fault.
            Element header = child(doc.getDocumentElement(), SOAP_NS, "Header");
            Element body = child(doc.getDocumentElement(), SOAP_NS, "Body");
            if (body == null || firstElement(body) == null) {
                throw new IllegalArgumentException("SOAP request without body element");
            }
            Element opElement = firstElement(body);
            String op = opElement.getLocalName();
            ns = opElement.getNamespaceURI();

            Method method = findMethod(op);
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            // Header entries are matched by local name in any namespace, and their mustUnderstand
            // attribute is never checked, while SOAP 1.1 requires a fault for a mandatory header
            // that is not understood.
            args[0] = headerText(header, "user");
            args[1] = headerText(header, "language");
            List<Element> values = elements(opElement);
            for (int i = 2; i < types.length; i++) {
                args[i] = read(i - 2 < values.size() ? values.get(i - 2) : null, types[i]);
            }

            Object bean = EjbContainer.newBean(beanClass);
            Object result;
            try {
                result = method.invoke(bean, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            StringBuilder sb = new StringBuilder();
            sb.append("<ns:").append(op).append("Response xmlns:ns=\"").append(escape(ns)).append("\">");
            if (method.getReturnType() != void.class) {
                write(sb, "response", result);
            }
            sb.append("</ns:").append(op).append("Response>");
            reply = envelope(sb.toString());
        } catch (Throwable t) {
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            reply = envelope(fault(t, ns));
        }
        response.setContentType("text/xml; charset=utf-8");
        Writer out = response.getWriter();
        out.write(reply);
        out.flush();
    }

    /** The public method of the bean named op; the ICI beans have one method per name. */
    private Method findMethod(String op) {
        Method found = null;
        for (Method m : beanClass.getMethods()) {
            if (m.getName().equals(op) && m.getDeclaringClass() != Object.class) {
                if (found != null) {
                    throw new IllegalStateException("Operation " + op + " is not unique in " + beanClass.getName());
                }
                found = m;
            }
        }
        if (found == null || found.getParameterTypes().length < 2) {
            throw new IllegalArgumentException("Unknown operation " + op + " of " + beanClass.getName());
        }
        return found;
    }

    private String fault(Throwable t, String ns) throws IOException {
        // The fault code is always soapenv:Server, even for a request that cannot be parsed or
        // names no known operation, cases for which SOAP 1.1 uses the Client fault code.
        StringBuilder sb = new StringBuilder("<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>");
        String message = t.getMessage();
        if (SOAP_EXCEPTION.equals(t.getClass().getName()) && ns != null) {
            Object errorText = fieldValue(t, "errorText");
            sb.append(escape(String.valueOf(message != null ? message : errorText)));
            sb.append("</faultstring><detail><ns:IciErrorCodes xmlns:ns=\"").append(escape(ns)).append("\">");
            write(sb, "message", message);
            write(sb, "areaCode", fieldValue(t, "areaCode"));
            write(sb, "errorCode", fieldValue(t, "errorCode"));
            write(sb, "errorText", errorText);
            write(sb, "errorRetry", fieldValue(t, "errorRetry"));
            sb.append("</ns:IciErrorCodes></detail>");
        } else {
            sb.append(escape(message != null ? message : t.toString())).append("</faultstring>");
        }
        return sb.append("</soapenv:Fault>").toString();
    }

    private static Object fieldValue(Object o, String name) {
        try {
            return o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String envelope(String bodyContent) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\" xmlns:xsi=\"" + XSI_NS + "\">"
            + "<soapenv:Body>" + bodyContent + "</soapenv:Body></soapenv:Envelope>";
    }

    // ---- reading values ----

    private static String headerText(Element header, String name) {
        Element e = header == null ? null : child(header, null, name);
        return e == null || isNil(e) ? null : e.getTextContent();
    }

    /** Converts an element (null when absent) to the given type. */
    static Object read(Element e, Class<?> type) throws Exception {
        if (e == null || isNil(e)) {
            return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
        }
        String text = e.getTextContent();
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text.trim());
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text.trim());
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf("true".equals(text.trim()) || "1".equals(text.trim()));
        } else if (type.isArray()) {
            List<Element> items = elements(e);
            Object array = Array.newInstance(type.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, read(items.get(i), type.getComponentType()));
            }
            return array;
        }
        // A bean: properties absent from the element keep the value of the no-argument constructor.
        Object bean = type.getConstructor().newInstance();
        Map<String, Method[]> properties = properties(type);
        for (Element c : elements(e)) {
            Method[] p = properties.get(c.getLocalName());
            if (p != null) {
                p[1].invoke(bean, read(c, p[1].getParameterTypes()[0]));
            }
        }
        return bean;
    }

    // ---- writing values ----

    static void write(StringBuilder sb, String name, Object value) throws IOException {
        if (value == null) {
            sb.append('<').append(name).append(" xsi:nil=\"true\"/>");
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof String) {
            sb.append(escape((String) value));
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                write(sb, "item", Array.get(value, i));
            }
        } else {
            try {
                for (Map.Entry<String, Method[]> p : properties(value.getClass()).entrySet()) {
                    write(sb, p.getKey(), p.getValue()[0].invoke(value));
                }
            } catch (ReflectiveOperationException ex) {
                throw new IOException("Cannot write " + value.getClass().getName(), ex);
            }
        }
        sb.append("</").append(name).append('>');
    }

    /**
     * The read/write properties of a bean class (name -> getter, setter), in the order of the declared
     * fields of the same name, then the others.
     */
    static Map<String, Method[]> properties(Class<?> type) {
        Map<String, Method[]> all = new LinkedHashMap<String, Method[]>();
        for (Method setter : type.getMethods()) {
            String n = setter.getName();
            if (!n.startsWith("set") || n.length() < 4 || setter.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> t = setter.getParameterTypes()[0];
            Method getter = getter(type, "get" + n.substring(3), t);
            if (getter == null && (t == boolean.class || t == Boolean.class)) {
                getter = getter(type, "is" + n.substring(3), t);
            }
            if (getter != null) {
                all.put(Character.toLowerCase(n.charAt(3)) + n.substring(4), new Method[] { getter, setter });
            }
        }
        Map<String, Method[]> ordered = new LinkedHashMap<String, Method[]>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<String> names = new ArrayList<String>();
            for (Field f : c.getDeclaredFields()) {
                if (all.containsKey(f.getName())) {
                    names.add(f.getName());
                }
            }
            for (String name : names) {
                ordered.put(name, all.remove(name));
            }
        }
        ordered.putAll(all);
        return ordered;
    }

    private static Method getter(Class<?> type, String name, Class<?> returnType) {
        try {
            Method m = type.getMethod(name);
            return m.getReturnType() == returnType ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    // ---- DOM helpers ----

    private static boolean isNil(Element e) {
        String nil = e.getAttributeNS(XSI_NS, "nil");
        return "true".equals(nil) || "1".equals(nil);
    }

    private static List<Element> elements(Element parent) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static Element firstElement(Element parent) {
        List<Element> list = elements(parent);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The first child element with this local name (and namespace, unless ns is null). */
    private static Element child(Element parent, String ns, String localName) {
        for (Element e : elements(parent)) {
            if (localName.equals(e.getLocalName()) && (ns == null || ns.equals(e.getNamespaceURI()))) {
                return e;
            }
        }
        return null;
    }

    static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
