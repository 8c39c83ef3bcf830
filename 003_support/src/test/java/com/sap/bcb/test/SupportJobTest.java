/*
 * Checks the support side of the server: the reporting MBean on the platform MBean server, the
 * heartbeat servlet reached over HTTP at /grmg, and the log lines written while the application
 * starts and stops. Contact centers are added through AdminJobTest.addContactCenter, which returns
 * the old configuration, and restore writes that back in finally. The last test stops the Server
 * and starts it again on its old port, so afterwards exactly one reporting MBean is registered
 * again.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.management.AttributeChangeNotification;
import javax.management.MBeanServer;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.common.Reporting;
import com.sap.jmx.monitoring.api.VersionInfo;

import standin.Server;

/** The support web part: JMX reporting, the GRMG heartbeat and the deploy listener. */
public class SupportJobTest {

    /**
     * Name of the default contact center in the test configuration.
     */
    private static final String SIM = "SAP Contact Center Simulator";
    private static final MBeanServer MBS = ManagementFactory.getPlatformMBeanServer();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Pattern query for any domain, the name ReportingMBean and any further key properties.
     */
    private static Set<ObjectName> reporting() throws Exception {
        return MBS.queryNames(new ObjectName("*:name=ReportingMBean,*"), null);
    }

    /**
     * Posts the request as UTF-8 and returns the response body as text; a status other than 200
     * fails the test.
     */
    private static String grmg(String request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + Server.getPort() + "/grmg").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(request.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    @Test
    public void reportingMBeanTellsConfigurationAndVersions() throws Exception {
        ObjectName name = reporting().iterator().next();
        // as right after start, before anything has read the contact centers
        java.lang.reflect.Field ccList = Reporting.class.getDeclaredField("ccList");
        ccList.setAccessible(true);
        ccList.set(Reporting.getBcbReporting(), null);
        VersionInfo early = (VersionInfo) MBS.invoke(name, "getCcVersion", new Object[] {SIM}, new String[] {"java.lang.String"});
        assertEquals("unknown", early.getVersion());
        assertEquals("3.00.64507", ((VersionInfo) MBS.getAttribute(name, "BcbVersion")).getVersion());
        assertEquals("3.00.63004", ((VersionInfo) MBS.getAttribute(name, "IciVersion")).getVersion());
        assertTrue(MBS.getAttribute(name, "Configuration").toString().contains("DefaultCC=" + SIM));
        assertTrue(Arrays.asList((String[]) MBS.getAttribute(name, "CcIds")).contains(SIM));

        List<String> changed = new CopyOnWriteArrayList<>();
        NotificationListener listener = (n, handback) -> changed.add(((AttributeChangeNotification) n).getAttributeName());
        // Each AttributeChangeNotification records its attribute name, so adding a contact center
        // must report Configuration and both versions.
        MBS.addNotificationListener(name, listener, null, null);
        // The new center is added with false as second argument, and the test then expects its
        // version to stay unknown while the simulator's is read.
        byte[] original = AdminJobTest.addContactCenter("JF reporting", false);
        try {
            assertTrue(changed.toString(), changed.containsAll(Arrays.asList("Configuration", "BcbVersion", "IciVersion")));
            assertTrue(MBS.getAttribute(name, "Configuration").toString().contains("cc1Id=JF reporting"));
            assertTrue(Arrays.asList((String[]) MBS.getAttribute(name, "CcIds")).contains("JF reporting"));
            VersionInfo sim = (VersionInfo) MBS.invoke(name, "getCcVersion", new Object[] {SIM}, new String[] {"java.lang.String"});
            assertEquals(SIM, sim.getName());
            assertEquals("3.00.63004", sim.getVersion());
            VersionInfo closed = (VersionInfo) MBS.invoke(name, "getCcVersion", new Object[] {"JF reporting"}, new String[] {"java.lang.String"});
            assertEquals("unknown", closed.getVersion());
        } finally {
            // The listener is removed and the configuration restored even when an assertion fails.
            MBS.removeNotificationListener(name, listener);
            AdminJobTest.restore(original);
        }
    }

    @Test
    public void grmgHeartbeatAnswersForAllContactCenters() throws Exception {
        String request = "<scenario><scenname>BCB</scenname><component><compname>bcbici</compname></component></scenario>";
        String response = grmg(request);
        // With only the default center the heartbeat answers OKAY with code 000.
        assertTrue(response, response.contains("<status>OKAY</status><code>000</code>"));

        byte[] original = AdminJobTest.addContactCenter("JF grmg", false);
        try {
            response = grmg(request);
            // One failing center turns the whole answer into ERROR with code 255.
            assertTrue(response, response.contains("<status>ERROR</status><code>255</code>"));
            assertTrue(response, response.contains("Connection test with one Contact Center failed"));
        } finally {
            AdminJobTest.restore(original);
        }

        // The log length is taken first so only lines written by the next request are searched.
        int from = TestServer.log().length();
        // A request without a scenario name gets an empty body, and the failure only shows in the
        // log.
        assertEquals("", grmg("<scenario><component>no name</component></scenario>"));
        assertTrue(TestServer.log().substring(from).contains("The heartbeat request could not be processed"));
    }

    @Test
    public void deployListenerLogsStartAndStopAndDestroyUnregisters() throws Exception {
        String log = TestServer.log();
        // (?s) lets .* cross line ends, so the starting line must come before the started line
        // anywhere in the log.
        assertTrue(log.matches("(?s).*The application is starting.*The application has started.*"));
        int port = Server.getPort();
        int from = log.length();
        // Stopping must log the stop lines and remove the reporting MBean.
        Server.stop();
        try {
            log = TestServer.log().substring(from);
            assertTrue(log, log.matches("(?s).*The application is stopping.*The application has stopped.*"));
            assertTrue(reporting().isEmpty());
        } finally {
            // Restarting in finally, on the same port and the directory TestServer.start returns,
            // keeps a server for later tests even if the checks fail.
            Server.start(port, TestServer.start().getPath());
        }
        log = TestServer.log().substring(from);
        assertTrue(log, log.matches("(?s).*The application is starting.*The application has started.*"));
        // Exactly one reporting MBean after the restart, so the old one was removed rather than
        // doubled.
        assertEquals(1, reporting().size());
        assertTrue(grmg("<scenario><scenname>BCB</scenname><component><compname>bcbici</compname></component></scenario>")
            .contains("OKAY"));
    }
}
