/*
 * Tests the customizing and the performance monitor through their remote beans: reading and saving
 * the properties, switching the default contact center, SOAP tracing, file errors and section-time
 * dumps. Tests that change the customizing file keep its bytes first and restore them in finally,
 * since the running server and the file are shared with other test classes. The package-visible
 * helpers addContactCenter and restore are also used from ActionItemJobTest. Log checks take the
 * part of TestServer.log written after a recorded length.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbUser;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.srv.SrvAdmin;
import com.sap.bcb.srv.SrvAdminHome;
import com.sap.bcb.srv.SrvPerformanceMonitor;
import com.sap.bcb.srv.SrvPerformanceMonitorHome;

/** The customizing and the performance monitor through their remote beans. */
public class AdminJobTest {

    /**
     * The customizing uses this name both as cc0Id and as DefaultCC, and the contact center
     * reports it as its product name.
     */
    private static final String SIM = "SAP Contact Center Simulator";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    static SrvAdmin admin() throws Exception {
        Object home = Customizing.getInitialContext().lookup("SrvAdminBean");
        return ((SrvAdminHome) PortableRemoteObject.narrow(home, SrvAdminHome.class)).create();
    }

    private static SrvPerformanceMonitor monitor() throws Exception {
        Object home = Customizing.getInitialContext().lookup("SrvPerformanceMonitorBean");
        return ((SrvPerformanceMonitorHome) PortableRemoteObject.narrow(home, SrvPerformanceMonitorHome.class)).create();
    }

    /**
     * The file sits in the bcb folder under the directory TestServer.start returns.
     */
    private static File customizingFile() throws Exception {
        return new File(TestServer.start(), "bcb/bcb_customizing.properties");
    }

    /**
     * Saves the customizing with a second contact center at a localhost port where nothing listens
     * (as default if asked); returns the former file content for restore.
     */
    static byte[] addContactCenter(String id, boolean asDefault) throws Exception {
        byte[] original = Files.readAllBytes(customizingFile().toPath());
        int port;
        // Port 0 asks the OS for a free port, and closing the socket at the end of the try leaves
        // nothing listening there, so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // The current properties are the base, so cc0 and the other settings stay as they are.
        // MaxCC is set to 2 next to the cc1 entries of the second contact center.
        Properties p = admin().getCustomizingProperties();
        p.put("MaxCC", "2");
        p.put("cc1Id", id);
        p.put("cc1Host", "localhost");
        p.put("cc1Port", String.valueOf(port));
        p.put("cc1Path", "IciSystemService/IciSystemConf?style=document");
        // Only with asDefault does DefaultCC change, which sends calls that name no contact center
        // to the unreachable one.
        if (asDefault) {
            p.put("DefaultCC", id);
        }
        admin().saveCustomizingProperties(p);
        return original;
    }

    /** Writes back the former file content and reloads it. */
    static void restore(byte[] original) throws Exception {
        Properties p = new Properties();
        p.load(new ByteArrayInputStream(original));
        admin().saveCustomizingProperties(p);
        Files.write(customizingFile().toPath(), original);
    }

    @Test
    public void customizingIsReadSavedAndUsed() throws Exception {
        SrvAdmin admin = admin();
        Properties p = admin.getCustomizingProperties();
        assertEquals(SIM, p.getProperty("cc0Id"));
        // cc0 must point at the port of the server these tests run against.
        assertEquals(String.valueOf(standin.Server.getPort()), p.getProperty("cc0Port"));
        assertEquals(SIM, p.getProperty("DefaultCC"));
        assertTrue(Arrays.stream(admin.getContactCenters()).anyMatch(c -> c.getId().equals(SIM)));
        assertEquals(SIM, admin.getContactCenterInformation(SIM).getProductName());
        assertEquals("3.00.64507", admin.getBcbVersion());
        assertEquals("3.00.63004", admin.getIciVersion());
        // The event URL may carry any host, but it must use the same port and the IciEventService
        // path.
        assertTrue(admin.getSapSoapUrl(), admin.getSapSoapUrl().matches("http://[^:/]+:" + standin.Server.getPort() + "/IciEventService/IciEventConf\\?style=document"));
        assertEquals(2, admin.getNumberOfClusterElements());

        int from = TestServer.log().length();
        admin.logSystemInfo(new Vector<>(Arrays.asList("JF_SYSINFO_1", "JF_SYSINFO_2")));
        assertTrue(TestServer.log().substring(from).contains("JF_SYSINFO_2"));

        // Before the second contact center exists, a session that names it is refused, and the
        // message names the unknown id.
        try {
            new BcbSession("JF_ADMIN", "EN", "JF second");
            fail("unknown contact center accepted");
        } catch (BcbException e) {
            assertTrue(e.getMessage().contains("JF second"));
        }
        // Backdating the file by an hour makes a last-save date taken from it differ clearly from
        // the save that follows.
        customizingFile().setLastModified(System.currentTimeMillis() - 3600000);
        String before = admin.getLastSaveDate();
        byte[] original = addContactCenter("JF second", true);
        try {
            assertNotEquals(before, admin.getLastSaveDate());
            assertEquals("JF second", admin.getCustomizingProperties().getProperty("cc1Id"));
            // the next API call goes to the new default contact center, where nothing listens
            try {
                // The default now points at the closed port, so the API call fails with a
                // BcbException, while the admin bean's call below fails with an InternalException.
                new BcbUser(new BcbSession("JF_ADMIN", "EN"), "JF_ADMIN");
                fail("unreachable contact center answered");
            } catch (BcbException expected) {
            }
            try {
                admin.getContactCenterInformation("JF second");
                fail("unreachable contact center answered");
            } catch (InternalException expected) {
            }
        } finally {
            restore(original);
        }
        // After restore, the original default answers again.
        assertEquals("1", new BcbUser(new BcbSession("JF_ADMIN", "EN"), "JF_ADMIN").getCurrentWorkmode().getId());
        assertEquals(original.length, customizingFile().length());
    }

    @Test
    public void soapTraceWritesTheMessages() throws Exception {
        byte[] original = Files.readAllBytes(customizingFile().toPath());
        Properties p = admin().getCustomizingProperties();
        // With SoapTraceOn set to Yes, the SOAP messages go to the log. The checks find the user
        // once in a namespaced header element and once in the body's userId element.
        p.put("SoapTraceOn", "Yes");
        admin().saveCustomizingProperties(p);
        try {
            int from = TestServer.log().length();
            new BcbUser(new BcbSession("JF_TRACE", "EN"), "JF_TRACE");
            String log = TestServer.log().substring(from);
            assertTrue(log.contains(">JF_TRACE</ns:user>"));
            assertTrue(log.contains("<userId>JF_TRACE</userId>"));
        } finally {
            restore(original);
        }
    }

    @Test
    public void customizingFilesErrors() throws Exception {
        // sys.global.dir is pointed at an empty temporary folder, so createCcsFiles and the
        // customizing file resolve there. The finally block sets the former value back before the
        // real customizing is read again.
        String globalDir = System.getProperty("sys.global.dir");
        File empty = temp.newFolder();
        try {
            System.setProperty("sys.global.dir", empty.getPath());
            admin().createCcsFiles();
            String ccs = new String(Files.readAllBytes(new File(empty, "bcb/bcb_ccs.properties").toPath()), "UTF-8");
            // SCRIPTPATH must be the absolute ccs folder under the new directory, ending with the
            // separator.
            assertTrue(ccs.contains("SCRIPTPATH:" + new File(empty, "bcb/ccs") + File.separator));
            assertTrue(new File(empty, "bcb/ccs/ccsMonitorCatalog.xml").length() > 0);

            // a customizing file that can't be written: its name is taken by a directory
            new File(empty, "bcb/bcb_customizing.properties").mkdir();
            try {
                admin().saveCustomizingProperties(admin().getCustomizingProperties());
                fail("save into a directory succeeded");
            } catch (InternalException e) {
                assertTrue(e.getCause() instanceof java.io.FileNotFoundException);
            }
        } finally {
            System.setProperty("sys.global.dir", globalDir);
        }
        assertEquals(SIM, admin().getCustomizingProperties().getProperty("cc0Id"));
        try {
            // An unknown file type is refused with an InternalException whose message names it.
            Customizing.getPropertiesFileName("JF");
            fail("invalid type accepted");
        } catch (InternalException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("JF"));
        }
    }

    @Test
    public void performanceMonitorWritesAndClearsSectionTimes() throws Exception {
        SrvPerformanceMonitor pm = monitor();
        pm.initialize();
        // switchOn must report success. switchOff sits in finally, so timing stops even if the
        // measured call fails.
        assertTrue(pm.switchOn(false));
        try {
            new BcbUser(new BcbSession("JF_PERF", "EN"), "JF_PERF");
        } finally {
            pm.switchOff();
        }
        int from = TestServer.log().length();
        pm.writeToLog("JF dump 1", false);
        String log = TestServer.log().substring(from);
        assertTrue(log, log.contains("New time stamps dump: JF dump 1"));
        assertTrue(log, log.contains("com.sap.bcb.srv.SrvUserBean#getAttributes#"));
        // every section group gets its statistics line, the last one included
        for (String l : log.split("\n")) {
            // Each section line contains "]#name#@#", and the name between those markers must
            // occur somewhere in the dump followed by ": Avg: ". For example, a line holding
            // "]#X#@#" needs "X: Avg: " in the log.
            assertTrue(log, !l.contains("#@#") || log.contains(l.substring(l.indexOf("]#") + 2, l.indexOf("#@#")) + ": Avg: "));
        }

        // The monitor is off by now, so this call records nothing. The second dump then shows that
        // the first dump left no time stamps behind.
        new BcbUser(new BcbSession("JF_PERF", "EN"), "JF_PERF");
        from = TestServer.log().length();
        pm.writeToLog("JF dump 2", true);
        log = TestServer.log().substring(from);
        assertTrue(log, log.contains("No time stamps recorded"));
        assertFalse(log, log.contains("#@#"));
    }
}
