/*
 * Runs the simulator console's administrative operations, checking their effect through BCB lines,
 * folders, monitors and the console's own listings: deleting every kind of item, cancelling
 * subscriptions, resetting while a script runs, automatic inbound and the load generator. Each
 * test builds its own sessions and lines, triggers the console action, then waits on a Sink or
 * polls with TestServer.await. A test that edits the ccs configuration restores the shipped bytes
 * and resets the simulator in finally.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbChatLine;
import com.sap.bcb.BcbFolder;
import com.sap.bcb.BcbMonitor;
import com.sap.bcb.BcbMonitorChangeEventSink;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneLine;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbTextElement;
import com.sap.bcb.BcbUser;
import com.sap.bcb.ccs.CcsPerformanceSimulator;
import com.sap.bcb.ccs.CcsPerformanceSimulatorHome;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.test.TestServer.Sink;

/**
 * Administration, automatic inbound and load: these wipe or change the simulator state
 * that all test classes share (deleteAll*, cancelAllSubscriptions, resetCcs, AUTOINMODE), so they
 * are kept in this class, which is best run in a fork of its own.
 */
public class ConsoleAdminJobTest {

    /**
     * This console interface serves both as the customer side and as the simulator's admin
     * interface.
     */
    private static CcsUserInterface ui;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        ui = TestServer.console();
    }

    @Test
    public void deleteAllAndCancelAllSubscriptions() throws Exception {
        BcbSession session = new BcbSession("JEADMIN", "EN");
        BcbUser user = new BcbUser(session, "JEADMIN");
        BcbPhoneLine line = new BcbPhoneLine(session, new BcbPhoneAddress("+16660301"));
        Sink lineSink = new Sink();
        line.registerEventSink(lineSink);
        BcbChatLine chatLine = new BcbChatLine(session, new BcbChatAddress("jeadmin@company.example"));
        Sink chatSink = new Sink();
        chatLine.registerEventSink(chatSink);
        // A call, a message and a chat are created for one agent, and the test waits until the
        // call and the chat have arrived, so each delete below has something of its own to remove.
        String callId = ui.newCall("+17776660301", "+16660301");
        ui.newMessage("je.admin@customer.example", "JEADMIN@company.example", "je admin", "text");
        String chatId = ui.newChat("je.admin@customer.example", "jeadmin@company.example", "je admin", "text");
        lineSink.await("new", callId);
        assertTrue(TestServer.await(() -> !chatSink.items.isEmpty(), 10));

        // The sink only counts data updates. One must arrive before deleting the monitor data
        // means anything.
        BcbMonitor monitor = new BcbMonitor(session);
        List<String> data = new CopyOnWriteArrayList<>();
        monitor.registerEventSink(new BcbMonitorChangeEventSink() {
            public void monitorDataChanged(BcbMonitor source) {
                data.add("data");
            }
            public void subscriptionEnded(BcbTextElement reason) {
            }
        }, "<MonitoringSubscription><Objecttype id=\"10\"><Instances><AllInstances/></Instances>"
            + "<Keyfigures><AllKeyfigures/></Keyfigures></Objecttype></MonitoringSubscription>", 100);
        assertTrue(TestServer.await(() -> data.size() > 0, 10));

        ui.deleteAllCalls();
        lineSink.await("deleted", callId);
        assertFalse(Arrays.stream(ui.getAllCalls()).anyMatch(c -> c.getCallHandle().equals(callId)));
        ui.deleteAllMessages();
        assertFalse(Arrays.stream(ui.getAllMessages()).anyMatch(m -> "je admin".equals(m.getSubject())));
        ui.deleteAllChatSessions();
        assertFalse(Arrays.stream(ui.getAllChatSessions()).anyMatch(c -> c.getChatSessionId().equals(chatId)));
        ui.deleteAllAgents();
        assertFalse(Arrays.stream(ui.getAllUsers()).anyMatch(u -> u.getUserId().equals("JEADMIN")));
        ui.deleteAllMonitorData();
        // The first pause lets updates already under way arrive. After it, the count must stay the
        // same for another 500 ms.
        Thread.sleep(300);
        int received = data.size();
        Thread.sleep(500);
        assertEquals(received, data.size());

        // Cancelling ends both line subscriptions with an ended event, and afterwards no phone or
        // chat line is left subscribed.
        ui.cancelAllSubscriptions();
        lineSink.await("ended", "1");
        chatSink.await("ended", "1");
        assertEquals(0, ui.getSubscribedPhoneLines().length + ui.getSubscribedChatLines().length);
        monitor.unregisterEventSink();
    }

    @Test
    public void resetCancelsScriptsAndEmptiesTheSimulator() throws Exception {
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("JERESET", "EN"), new BcbPhoneAddress("+15550001"));
        Sink sink = new Sink();
        line.registerEventSink(sink);
        // The test waits until the script waits for CONNECT and its call is on the line, so the
        // reset meets a running script with a live call.
        String id = ui.startScript("DEMO_INBOUND_CALL");
        assertTrue(TestServer.await(() -> ui.getScriptProtocol(id).contains("wait for status CONNECT"), 10));
        assertTrue(TestServer.await(() -> !sink.items.isEmpty(), 10));
        String callId = sink.items.get(0).getId();

        // The reset marks the script as cancelled, deletes its call and ends the line's
        // subscription.
        ui.resetCcs();
        assertTrue(ui.getScriptProtocol(id).contains("script cancelled"));
        sink.await("deleted", callId);
        sink.await("ended", "1");
        assertFalse(Arrays.asList(ui.getSubscribedPhoneLines()).contains("+15550001"));
        assertFalse(Arrays.stream(ui.getAllCalls()).anyMatch(c -> c.getCallHandle().equals(callId)));
    }

    @Test
    public void readyAgentsGetAutomaticInbound() throws Exception {
        File config = new File(TestServer.start(), "bcb/bcb_ccs.properties");
        byte[] shipped = Files.readAllBytes(config.toPath());
        // The edit relies on the shipped file containing exactly "AUTOINMODE: false", and it adds
        // the delay, the channels and the sender domain after the switched flag.
        String text = new String(shipped, StandardCharsets.UTF_8).replace("AUTOINMODE: false",
            "AUTOINMODE: true\nAUTOINDELAY: 1\nAUTOINTELEPHONY: true\nAUTOINMESSAGING: true\nAUTOINCHAT: true\n"
            + "AUTOINSENDERDOMAIN: customer.example");
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
        try {
            // The reset after writing makes the simulator start again with the edited file.
            ui.resetCcs();
            BcbSession session = new BcbSession("JEAUTO", "EN");
            BcbUser phoneAgent = new BcbUser(session, "JEAUTOPHONE");
            // The phone line number is the address at index 2 of the agent's entry as the
            // simulator lists it.
            String number = Arrays.stream(ui.getAllUsers()).filter(u -> u.getUserId().equals("JEAUTOPHONE")).findFirst()
                .get().getAddresses()[2].getAddress();
            BcbPhoneLine line = new BcbPhoneLine(session, new BcbPhoneAddress(number));
            Sink calls = new Sink();
            line.registerEventSink(calls);
            BcbUser mailAgent = new BcbUser(session, "JEAUTOMAIL");
            BcbFolder inbox = new BcbFolder(session, "JEAUTOMAIL", "inbox");
            Sink mails = new Sink();
            inbox.registerEventSink(mails);

            phoneAgent.setCurrentChannels(new String[] {"1"});
            phoneAgent.setCurrentWorkmode("2");
            mailAgent.setCurrentChannels(new String[] {"2"});
            mailAgent.setCurrentWorkmode("2");
            // Once both agents have their channel and workmode set, a call and a mail must appear
            // within the wait.
            assertTrue(TestServer.await(() -> !calls.items.isEmpty() && !mails.items.isEmpty(), 10));
            // The generated call must come from a line starting with +1777, and the mail must
            // carry the fixed subject and a sender in the configured domain.
            assertTrue(Arrays.stream(ui.getAllCalls()).anyMatch(c -> c.getCallHandle().equals(calls.items.get(0).getId())
                && c.getLineNumber().startsWith("+1777")));
            assertTrue(Arrays.stream(ui.getAllMessages()).anyMatch(m -> m.getMessageId().equals(mails.items.get(0).getId())
                && m.getSubject().equals("Request for information") && m.getOriginator().endsWith("@customer.example")));
            line.unregisterEventSink();
            inbox.unregisterEventSink();
        } finally {
            // Putting the shipped bytes back and resetting stops automatic items from reaching
            // later tests.
            Files.write(config.toPath(), shipped);
            ui.resetCcs();
        }
    }

    @Test
    public void loadGeneratorCallsEverySubscribedLine() throws Exception {
        Object ref = Customizing.getInitialContext().lookup("CcsPerformanceSimulatorBean");
        CcsPerformanceSimulator load = ((CcsPerformanceSimulatorHome) PortableRemoteObject.narrow(ref,
            CcsPerformanceSimulatorHome.class)).create();
        BcbSession session = new BcbSession("JELOAD", "EN");
        BcbPhoneLine first = new BcbPhoneLine(session, new BcbPhoneAddress("+16660401"));
        BcbPhoneLine second = new BcbPhoneLine(session, new BcbPhoneAddress("+16660402"));
        Sink firstSink = new Sink();
        Sink secondSink = new Sink();
        first.registerEventSink(firstSink);
        second.registerEventSink(secondSink);
        try {
            load.generatePhoneCalls(2);
            // Distinct ids are counted because a sink can record several events for one call, so
            // each line must get two different calls.
            assertTrue(TestServer.await(() -> firstSink.items.stream().map(i -> i.getId()).distinct().count() == 2
                && secondSink.items.stream().map(i -> i.getId()).distinct().count() == 2, 10));

            // a subscribed error line makes the run stop with an error
            BcbPhoneLine error = new BcbPhoneLine(session, new BcbPhoneAddress("+15550111"));
            error.registerEventSink(new Sink());
            try {
                load.generatePhoneCalls(1);
                fail();
            } catch (InternalException e) {
                assertTrue(String.valueOf(e.getMessage()).contains("Making new call failed"));
            } finally {
                error.unregisterEventSink();
            }
        } finally {
            first.unregisterEventSink();
            second.unregisterEventSink();
            // Deleting all calls clears the generated calls from the shared simulator.
            ui.deleteAllCalls();
        }
    }
}
