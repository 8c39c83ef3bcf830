/*
 * Tests the monitor API against a running test server. It first reads the catalog and its
 * instances, then starts subscriptions built from FORM, which deliver monitor data through an
 * event sink. The subscribe helper registers a sink that copies each data push into a thread-safe
 * list, and the tests poll that list with TestServer.await until enough rounds have arrived before
 * reading the latest data. Each subscription ends with unregisterEventSink, and the first test
 * then checks in the trace log that sending for that application id stops. One test switches the
 * configuration file to real data mode and puts the original bytes back in a finally block.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbMonitor;
import com.sap.bcb.BcbMonitorChangeEventSink;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbTextElement;
import com.sap.bcb.BcbUser;
import com.sap.bcb.ccs.CcsConfigManager;

/** Monitoring catalog, instances and periodic monitor data. */
public class MonitorJobTest {

    /**
     * Subscription template filled by String.format with the object type id, the instance elements
     * and the key figure elements, in that order; for example type 12, instance B and key figure
     * QueueKF2 narrow the data to exactly that pair.
     */
    private static final String FORM = "<MonitoringSubscription><Objecttype id=\"%s\"><Instances>%s</Instances>"
        + "<Keyfigures>%s</Keyfigures></Objecttype></MonitoringSubscription>";

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Registers a sink on the monitor and returns the list it fills; the list gains one entry per
     * monitorDataChanged call, so its size counts delivered rounds, and the period is passed
     * straight to registerEventSink.
     */
    private static List<String> subscribe(BcbMonitor monitor, String form, int period) throws Exception {
        // A copy-on-write list, because the sink appends from the delivery thread while the test
        // thread reads its size and contents.
        final List<String> data = new CopyOnWriteArrayList<>();
        monitor.registerEventSink(new BcbMonitorChangeEventSink() {
            public void monitorDataChanged(BcbMonitor source) {
                try {
                    data.add(source.getMonitorData());
                } catch (BcbException e) {
                    // getMonitorData throws a checked exception that the sink method cannot
                    // declare, so it is wrapped unchecked.
                    throw new RuntimeException(e);
                }
            }
            public void subscriptionEnded(BcbTextElement reason) {
            }
        }, form, period);
        return data;
    }

    @Test
    public void monitorGetsCatalogInstancesAndPeriodicData() throws Exception {
        BcbMonitor monitor = new BcbMonitor(new BcbSession("JA_MON", "EN"));
        String catalog = monitor.getCatalogObjects();
        assertTrue(catalog.contains("http://www.sap.com/bcb/schemata/monitoring/catalog"));
        assertTrue(catalog.contains("QueueKF2") && catalog.contains("SystemKF1"));
        assertFalse(catalog.contains("<Instance"));
        String instances = monitor.getCatalogInstances(new String[] {"12"});
        assertTrue(instances.contains("Order Entry"));
        assertFalse(instances.contains("Keyfigure") || instances.contains("Telephony"));

        List<String> data = subscribe(monitor, String.format(FORM, "12", "<Instance id=\"B\"/>",
            "<Keyfigure id=\"QueueKF2\"/>"), 200);
        // With a period of 200, waiting for three rounds within the await limit of 10 shows that
        // data is pushed repeatedly, not once.
        assertTrue(TestServer.await(() -> data.size() >= 3, 10));
        String xml = monitor.getMonitorData();
        assertTrue(xml, xml.contains("http://www.sap.com/bcb/schemata/monitoring/data")
            && xml.contains("id=\"B\"") && xml.contains("Order Entry") && xml.contains("QueueKF2"));
        // The form named only instance B and key figure QueueKF2, so instance A and QueueKF1 must
        // be absent.
        assertFalse(xml.contains("id=\"A\"") || xml.contains("QueueKF1"));
        monitor.unregisterEventSink();

        BcbMonitor all = new BcbMonitor(new BcbSession("JA_MON", "EN"));
        // AllInstances and AllKeyfigures widen the same object type to every instance and key
        // figure, hence A, C and both queue key figures below.
        List<String> allData = subscribe(all, String.format(FORM, "12", "<AllInstances/>", "<AllKeyfigures/>"), 200);
        assertTrue(TestServer.await(() -> allData.size() >= 2, 10));
        xml = all.getMonitorData();
        assertTrue(xml, xml.contains("id=\"A\"") && xml.contains("id=\"C\"") && xml.contains("QueueKF1")
            && xml.contains("QueueKF2"));
        // Read before unregistering, so the id found is that of this second monitor, the newest in
        // the trace.
        String appId = lastApplicationId();
        all.unregisterEventSink();
        // the simulator may finish the round it is in, then its loop ends
        int sent = count(TestServer.log(), appId);
        Thread.sleep(1000);
        // At most one more trace entry for the id after a second, since the round already running
        // may still be written.
        assertTrue(count(TestServer.log(), appId) <= sent + 1);
    }

    /** The application id of the monitor created last on this thread, from the trace. */
    private static String lastApplicationId() throws Exception {
        String log = TestServer.log();
        String key = "#com.sap.bcb.BcbMonitor#[main]#Parameter applicationId = ";
        // lastIndexOf picks the newest monitor's line, and the id runs from just after the key to
        // the end of that line, trimmed.
        int i = log.lastIndexOf(key) + key.length();
        return log.substring(i, log.indexOf('\n', i)).trim();
    }

    private static int count(String text, String part) {
        int n = 0;
        // Each search restarts one character after the previous hit, so overlapping occurrences
        // count too; for text "aaa" and part "aa" the result is 2.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    @Test
    public void realModeTakesKeyFiguresFromTheUsers() throws Exception {
        BcbSession session = new BcbSession("JA_MONAGENT", "EN");
        BcbUser agent = new BcbUser(session, "JA_MONAGENT");
        // The agent's workmode is set to 3 first, so real-mode data has a known value to report.
        agent.setCurrentWorkmode("3");
        // TestServer.start returns the server directory here; the properties file below it is the
        // one edited.
        Path ccs = new File(TestServer.start(), "bcb/bcb_ccs.properties").toPath();
        // The unmodified bytes are kept so the finally block can write them back exactly.
        byte[] original = Files.readAllBytes(ccs);
        BcbMonitor monitor = new BcbMonitor(session);
        try {
            // Only the mode line changes from SIM to REAL, and reload makes the config manager
            // read the file before the subscription starts.
            Files.write(ccs, new String(original, StandardCharsets.UTF_8)
                .replace("MONITORDATAMODE: SIM", "MONITORDATAMODE: REAL").getBytes(StandardCharsets.UTF_8));
            CcsConfigManager.getConfigManager().reload();
            List<String> data = subscribe(monitor, String.format(FORM, "15", "<Instance id=\"JA_MONAGENT\"/>",
                "<Keyfigure id=\"1\"/>"), 200);
            assertTrue(TestServer.await(() -> !data.isEmpty(), 10));
            String xml = monitor.getMonitorData();
            // the workmode of the agent, and no simulated items
            assertTrue(xml, xml.contains("id=\"JA_MONAGENT\"") && xml.contains("value=\"3\"")
                && !xml.contains("<Item"));
            // Changing the workmode to 2 must show up in a later round without subscribing again.
            agent.setCurrentWorkmode("2");
            assertTrue(TestServer.await(() -> monitor.getMonitorData().contains("value=\"2\""), 10));
        } finally {
            // The sink is unregistered before the file is restored and reloaded, so later tests
            // see simulated mode again.
            monitor.unregisterEventSink();
            Files.write(ccs, original);
            CcsConfigManager.getConfigManager().reload();
        }
    }

    @Test
    public void invalidSubscriptionFormIsRejected() throws Exception {
        BcbMonitor monitor = new BcbMonitor(new BcbSession("JA_MON", "EN"));
        try {
            // The form stops after the Objecttype start tag and is not well-formed, so
            // registration is expected to fail at once with area 1, code 1.
            subscribe(monitor, "<MonitoringSubscription><Objecttype id=\"12\">", 200);
            fail();
        } catch (BcbException e) {
            assertEquals("1/1", e.getAreaCode() + "/" + e.getErrorCode());
            assertTrue(e.getMessage(), e.getMessage().contains("received error text"));
        }
    }
}
