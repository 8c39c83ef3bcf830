// Stand-in for the application server: runs in this process an embedded JMS broker, the JNDI
// names (standin JNDI provider com.sap.engine.services.jndi), the session beans of every
// META-INF/ejb-jar.xml on the class path, and one Jetty HTTP server with the SOAP endpoints of every
// META-INF/soap-endpoints.properties (path=ejb-name) and the servlets of every WEB-INF/web.xml;
// then tells the deploy callbacks that the applications (ejb-jar.xml display-name) started.
// Settings: the HTTP port (0 = a free one) and sys.global.dir (the config folder).
package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sap.engine.services.jndi.InitialContextFactoryImpl;

public class Server {

    private static final String BROKER_NAME = "bcb";

    /** Kept across restarts: the applications hold on to what they looked up. */
    private static final DeployServiceImpl deploy = new DeployServiceImpl();
    private static final AdminAdapter admin = new AdminAdapter();

    private static BrokerService broker;
    private static org.eclipse.jetty.server.Server jetty;
    private static int port = -1;
    private static boolean running;
    private static final List<String> boundNames = new ArrayList<String>();
    private static final List<String> applications = new ArrayList<String>();

    /** System properties: server.port (default 50000, 0 = free port), sys.global.dir (default "config"). */
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(System.getProperty("server.port", "50000")), System.getProperty("sys.global.dir", "config"));
        org.eclipse.jetty.server.Server started = jetty;
        Runtime.getRuntime().addShutdownHook(new Thread(Server::stop));
        System.out.println("Server started on port " + getPort() + ", sys.global.dir " + System.getProperty("sys.global.dir"));
        started.join();
    }

    public static synchronized void start(int port, String globalDir) throws Exception {
        if (broker != null || jetty != null)
            throw new IllegalStateException("Server already started");
        if (globalDir != null)
            System.setProperty("sys.global.dir", new File(globalDir).getAbsolutePath());
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null)
            loader = Server.class.getClassLoader();
        try {
            broker = new BrokerService();
            broker.setBrokerName(BROKER_NAME);
            broker.setPersistent(false);
            broker.setUseJmx(false);
            broker.start();
            ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://" + BROKER_NAME + "?create=false");
            factory.setTrustedPackages(Arrays.asList("com.sap.bcb", "java.lang", "java.util"));

            Context ctx = new InitialContextFactoryImpl().getInitialContext(null);
            bind(ctx, "jmsfactory/default/TopicConnectionFactory", factory);
            bind(ctx, "adminadapter", admin);
            bind(ctx, "jmx", ManagementFactory.getPlatformMBeanServer());
            bind(ctx, "deploy", deploy);
            Map<String, Class<?>> beans = EjbContainer.deploy(loader, ctx, boundNames, applications);

            startJetty(port, loader, beans);

            running = true;
            for (String application : applications) {
                deploy.applicationEvent(application, 9, 0);
                deploy.applicationEvent(application, 9, 1);
            }
        } catch (Exception e) {
            stop();
            throw e;
        }
    }

    public static synchronized void stop() {
        try {
            if (running) {
                for (String application : applications) {
                    deploy.applicationEvent(application, 8, 2);
                    deploy.applicationEvent(application, 8, 3);
                }
            }
            running = false;
            if (jetty != null)
                jetty.stop();
            if (broker != null) {
                broker.stop();
                broker.waitUntilStopped();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Server stop failed", e);
        } finally {
            jetty = null;
            broker = null;
            port = -1;
            Context ctx = new InitialContextFactoryImpl().getInitialContext(null);
            for (String name : boundNames) {
                try {
                    ctx.unbind(name);
                } catch (Exception e) {
                    // the stand-in's unbind does not fail
                }
            }
            boundNames.clear();
            applications.clear();
        }
    }

    /** The HTTP port; -1 when not started. */
    public static int getPort() {
        return port;
    }

    private static void bind(Context ctx, String name, Object o) throws Exception {
        ctx.bind(name, o);
        boundNames.add(name);
    }

    private static void startJetty(int port, ClassLoader loader, Map<String, Class<?>> beans) throws Exception {
        jetty = new org.eclipse.jetty.server.Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setPort(port);
        jetty.addConnector(connector);
        // open the port before the servlets start, so that they see it
        connector.open();
        Server.port = connector.getLocalPort();

        // All SOAP endpoints and every web.xml share this one context at the root path, and no
        // session handler is set, whereas a servlet container deploys each web module under its
        // own context root with HTTP sessions available.
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");

        for (URL url : Collections.list(loader.getResources("META-INF/soap-endpoints.properties"))) {
            Properties endpoints = new Properties();
            try (InputStream in = url.openStream()) {
                endpoints.load(in);
            }
            for (String path : endpoints.stringPropertyNames()) {
                Class<?> beanClass = beans.get(endpoints.getProperty(path).trim());
                if (beanClass == null)
                    throw new IllegalStateException(url + ": no session bean " + endpoints.getProperty(path));
                context.addServlet(new ServletHolder(new SoapServlet(beanClass)), path);
            }
        }

        for (URL url : Collections.list(loader.getResources("WEB-INF/web.xml"))) {
            Element root = parse(url);
            Map<String, ServletHolder> holders = new HashMap<String, ServletHolder>();
            // Only the servlets with their names, classes and load-on-startup, and the
            // servlet-mappings with their url-patterns, are read. Init-params, context-params,
            // filters and listeners in web.xml are ignored, unlike a servlet container, which
            // applies them.
            for (Element servlet : children(root, "servlet")) {
                ServletHolder holder = new ServletHolder();
                holder.setName(text(servlet, "servlet-name"));
                holder.setClassName(text(servlet, "servlet-class"));
                String loadOnStartup = text(servlet, "load-on-startup");
                if (loadOnStartup != null)
                    holder.setInitOrder(loadOnStartup.isEmpty() ? 0 : Integer.parseInt(loadOnStartup));
                context.getServletHandler().addServlet(holder);
                holders.put(holder.getName(), holder);
            }
            for (Element mapping : children(root, "servlet-mapping")) {
                ServletHolder holder = holders.get(text(mapping, "servlet-name"));
                for (Element pattern : children(mapping, "url-pattern"))
                    context.getServletHandler().addServletWithMapping(holder, pattern.getTextContent().trim());
            }
        }

        jetty.setHandler(context);
        jetty.start();
    }

    /** The root element of an XML descriptor; DTDs are not loaded. */
    static Element parse(URL url) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        try (InputStream in = url.openStream()) {
            return factory.newDocumentBuilder().parse(in).getDocumentElement();
        }
    }

    /** The child elements of parent with the tag name (any namespace prefix). */
    static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                String name = n.getNodeName();
                if (name.substring(name.indexOf(':') + 1).equals(tag))
                    list.add((Element) n);
            }
        }
        return list;
    }

    /** The trimmed text of the first child element with the tag name, or null. */
    static String text(Element parent, String tag) {
        List<Element> list = children(parent, tag);
        return list.isEmpty() ? null : list.get(0).getTextContent().trim();
    }
}
