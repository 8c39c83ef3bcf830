/*
 * Checks that action-item function calls made through the SrvActionItem remote bean reach the
 * contact center, by building a JCo function with fixed import parameters and one table, running
 * it on the shared test server and reading the log text that call wrote. One test covers finding
 * an agent and queueing an item. The other covers an unsupported function name, an empty attribute
 * table and a default contact center where nothing listens, and it restores the customizing in a
 * finally block.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.common.Customizing;
import com.sap.bcb.srv.SrvActionItem;
import com.sap.bcb.srv.SrvActionItemHome;
import com.sap.mw.jco.JCO;

/** An ABAP caller sends an action item as a JCo function; it is routed or queued at the contact center. */
public class ActionItemJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * The home is looked up by JNDI name and narrowed the RMI-IIOP way before create, and each
     * call gets a fresh bean.
     */
    private static SrvActionItem bean() throws Exception {
        Object home = Customizing.getInitialContext().lookup("SrvActionItemBean");
        return ((SrvActionItemHome) javax.rmi.PortableRemoteObject.narrow(home, SrvActionItemHome.class)).create();
    }

    /**
     * When field is null, each value becomes a row with ATTID "JF_ATT_" plus the value and VALUE
     * the value itself, so "jfv1" gives ATTID JF_ATT_jfv1 and VALUE jfv1. Otherwise each value
     * fills only the named column. No values give an empty table.
     */
    private static JCO.Function function(String name, String table, String field, String... values) {
        JCO.Function f = new JCO.Function(name);
        JCO.ParameterList in = f.getImportParameterList();
        in.setValue("SCENARIO", "JF_SCEN");
        in.setValue("SYSTEM", "JFS");
        in.setValue("CLIENT", "100");
        in.setValue("REQUEST_ID", "JF_REQ");
        in.setValue("PROCESS_ID", "JF_PROC");
        JCO.Table t = new JCO.Table();
        for (String v : values) {
            t.appendRow();
            if (field == null) {
                t.setValue("ATTID", "JF_ATT_" + v);
                t.setValue("VALUE", v);
            } else {
                t.setValue(field, v);
            }
        }
        in.setValue(table, t);
        return f;
    }

    /** The log written by the call. */
    private static String call(JCO.Function f) throws Exception {
        // The length is recorded before the call, so the substring holds only text appended during
        // it, including anything other threads log meanwhile.
        int from = TestServer.log().length();
        bean().processFunction(f);
        return TestServer.log().substring(from);
    }

    /** The part of the log written from the contact center's IciActionItemBean on. */
    private static String contactCenterPart(String log) {
        int at = log.indexOf("com.sap.bcb.ici.IciActionItemBean");
        // If the bean name is missing, the assertion fails and shows the whole log as its message.
        assertTrue(log, at >= 0);
        return log.substring(at);
    }

    @Test
    public void routeAndQueueReachTheContactCenter() throws Exception {
        String log = call(function("BCOM_RS_FIND_AGENT", "ATTRIBUTE_LIST", null, "jfv1", "jfv2"));
        String ici = contactCenterPart(log);
        assertTrue(ici, ici.contains("Parameter scenarioId = JF_SCEN"));
        assertTrue(ici, ici.contains("requestId = JF_REQ") && ici.contains("processId = JF_PROC")
            && ici.contains("systemId = JFS") && ici.contains("client = 100"));
        assertTrue(ici, ici.contains("JF_ATT_jfv1") && ici.contains("jfv2"));

        log = call(function("BCOM_RS_QUEUE_ITEM", "AGENT_LIST", "AGENT", "JF_AGENT1", "JF_AGENT2"));
        ici = contactCenterPart(log);
        // The queued item's id is system, client, request and process id joined by '&'.
        assertTrue(ici, ici.contains("Parameter actionItemId = JFS&100&JF_REQ&JF_PROC"));
        assertTrue(ici, ici.contains("JF_AGENT1") && ici.contains("JF_AGENT2"));
    }

    @Test
    public void unknownFunctionEmptyAttributesAndUnreachableContactCenter() throws Exception {
        // With an unsupported function name the call stops in this server, and nothing is logged
        // from the contact center bean.
        String log = call(function("BCOM_RS_OTHER", "ATTRIBUTE_LIST", null, "jfv1"));
        assertTrue(log, log.contains("The called function is not supported by BCB"));
        assertFalse(log, log.contains("IciActionItemBean"));

        log = call(function("BCOM_RS_FIND_AGENT", "ATTRIBUTE_LIST", null));
        assertTrue(log, log.contains("Array parameter routingAttributes is empty"));
        assertTrue(log, log.contains("Parameter scenarioId = JF_SCEN"));

        // The new default contact center points at a closed port, so the call fails with a
        // ConnectException. Restoring in finally gives later tests the original customizing back.
        byte[] saved = AdminJobTest.addContactCenter("JF closed", true);
        try {
            log = call(function("BCOM_RS_FIND_AGENT", "ATTRIBUTE_LIST", null, "jfv3"));
            assertTrue(log, log.contains("Parameter ccSystem = JF closed"));
            assertTrue(log, log.contains("java.net.ConnectException"));
            assertFalse(log, log.contains("IciActionItemBean"));
        } finally {
            AdminJobTest.restore(saved);
        }
    }
}
