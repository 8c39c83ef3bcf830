/*
 * Tests simulator scripts. The class writes four script files into the console's script path
 * before the tests, reloads the list, and deletes them and reloads again afterwards. The tests
 * read the full list, the demo list and descriptions, run scripts with startScript, and follow
 * them through their protocol text and through events on a phone line, a chat line and an inbox. A
 * script counts as ended once asking for its protocol fails with "Script does not exist". The
 * static console ui is set in writeScripts, so every test depends on that method having run first.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbChatLine;
import com.sap.bcb.BcbChatPosting;
import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbFolder;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.BcbPhoneLine;
import com.sap.bcb.BcbSession;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.test.TestServer.Sink;

/** Simulator scripts from SCRIPTPATH are listed, described, run and protocolled. */
public class ScriptJobTest {

    /**
     * Console interface of the running test server, shared by all tests and helpers.
     */
    private static CcsUserInterface ui;

    @BeforeClass
    public static void writeScripts() throws Exception {
        TestServer.start();
        ui = TestServer.console();
        // TYPE DEMO puts JE_CALL on the demo list, and its description spans two lines, the second
        // starting with a space. The steps make an inbound call to +16660201, wait for the agent
        // to connect, hold, unhold and drop it, then make a call from the agent line and answer
        // it.
        write("je_call.ccsscript", "# inbound call held and dropped by the customer, then a call out answered at once",
            "NAME: JE_CALL", "TYPE: DEMO", "DESCRIPTION: Customer calls the agent,", " holds and hangs up", "END_OF_DESCRIPTION", "STEPS:",
            "MAKE:+17776660201, +16660201", "STAT:RINGING", "WAITFORSTAT:CONNECT", "HOLD:+17776660201", "UNHOLD",
            "WAIT:1", "DROP:+17776660201", "MAKE:+16660201, +17776660202", "STAT:RINGING", "ANSWER",
            "WAIT:1", "DROP:+17776660202", "END_OF_STEPS");
        // JE_CHAT has an uppercase extension and no TYPE, so it is listed but not as a demo; it
        // sends two mails in a loop, opens a chat, waits for a posting, answers and leaves.
        write("je_chat.CCSSCRIPT", "NAME: JE_CHAT", "STEPS:", "LOOP:2",
            "SEND:je.script@customer.example, JESCRIPT@company.example, je script mail, hello, agent", "ENDLOOP",
            "NEWCHAT:je.script@customer.example, jescript@company.example, je script chat, hi agent", "WAITFORPOST",
            "POST:thanks", "LEAVECHAT", "END_OF_STEPS");
        // STAT with lowercase ringing is the error case checked in scriptErrors.
        write("je_bad.ccsscript", "NAME: JE_BAD", "STEPS:", "STAT:ringing", "END_OF_STEPS");
        // A space before the LOOP and WAIT counts, and an ANSWER with no call to answer; the
        // script must still run to its end.
        write("je_spaced.ccsscript", "NAME: JE_SPACED", "STEPS:", "LOOP: 2", "WAIT: 0", "ENDLOOP", "ANSWER", "END_OF_STEPS");
        // Files written above are only listed after this reload.
        ui.reloadScriptList();
    }

    @AfterClass
    public static void removeScripts() throws Exception {
        for (String name : new String[] {"je_call.ccsscript", "je_chat.CCSSCRIPT", "je_bad.ccsscript", "je_spaced.ccsscript"}) {
            // Each written file is deleted by name, and the list is reloaded so the scripts vanish
            // from it.
            new File(ui.getScriptPath(), name).delete();
        }
        ui.reloadScriptList();
    }

    static void write(String name, String... lines) throws Exception {
        // Writes the lines in UTF-8, one per line, replacing any file of that name.
        Files.write(new File(ui.getScriptPath(), name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    /**
     * True only when the protocol lookup fails with "Script does not exist"; any other
     * InternalException gives false, and String.valueOf turns a null message into "null" instead
     * of failing.
     */
    static boolean ended(String id) throws Exception {
        try {
            ui.getScriptProtocol(id);
            return false;
        } catch (InternalException e) {
            return String.valueOf(e.getMessage()).contains("Script does not exist");
        }
    }

    @Test
    public void scriptFilesAreListedDescribedAndReloaded() throws Exception {
        List<String> all = Arrays.asList(ui.getAllScriptList());
        assertTrue(all.toString(), all.containsAll(Arrays.asList("JE_CALL", "JE_CHAT", "DEMO_INBOUND_CALL")));
        List<String> demo = Arrays.asList(ui.getDemoScriptList());
        assertTrue(demo.containsAll(Arrays.asList("JE_CALL", "DEMO_INBOUND_CALL")));
        assertFalse(demo.contains("JE_CHAT"));
        // The two description lines come back joined by one space.
        assertEquals("Customer calls the agent, holds and hangs up", ui.getScriptDescription("JE_CALL"));

        write("je_new.ccsscript", "NAME: JE_NEW", "STEPS:", "END_OF_STEPS");
        try {
            // A new file stays unlisted until reloadScriptList runs.
            assertFalse(Arrays.asList(ui.getAllScriptList()).contains("JE_NEW"));
            ui.reloadScriptList();
            assertTrue(Arrays.asList(ui.getAllScriptList()).contains("JE_NEW"));
        } finally {
            new File(ui.getScriptPath(), "je_new.ccsscript").delete();
            ui.reloadScriptList();
        }
    }

    @Test
    public void callScriptWaitsForTheAgentAndEnds() throws Exception {
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("JESCRIPT", "EN"), new BcbPhoneAddress("+16660201"));
        Sink sink = new Sink();
        line.registerEventSink(sink);
        try {
            String id = ui.startScript("JE_CALL");
            assertEquals("JE_CALL", ui.getScriptName(id));
            // The script is waiting at WAITFORSTAT, and the protocol already shows the MAKE step
            // with both numbers.
            assertTrue(TestServer.await(() -> ui.getScriptProtocol(id).contains("wait for status CONNECT"), 10));
            assertTrue(ui.getScriptProtocol(id).contains("make call from +17776660201 to +16660201"));
            assertTrue(TestServer.await(() -> !sink.items.isEmpty(), 10));
            String callId = sink.items.get(0).getId();
            // Accepting the alerting call gives the CONNECT that the script waits for.
            sink.items.get(0).accept();
            // the script holds, unholds and drops; then the agent line calls out, the script answers for
            // the other party and hangs up (events of one call may come in any order)
            assertTrue(TestServer.await(() -> sink.has("deleted", callId)
                && sink.events.stream().filter(e -> e.startsWith("deleted:")).count() == 2
                && sink.items.stream().map(i -> i.getId()).anyMatch(i -> !i.startsWith(callId)
                    && (sink.has("new", i, BcbPhoneCall.IS_CONNECTED) || sink.has("changed", i, BcbPhoneCall.IS_CONNECTED))), 10));
            // After its last drop the script has passed END_OF_STEPS, so its protocol is gone.
            assertTrue(ended(id));
        } finally {
            line.unregisterEventSink();
        }
    }

    @Test
    public void chatAndMailScriptRuns() throws Exception {
        BcbSession session = new BcbSession("JESCRIPT", "EN");
        BcbFolder inbox = new BcbFolder(session, "JESCRIPT", "inbox");
        BcbChatLine line = new BcbChatLine(session, new BcbChatAddress("jescript@company.example"));
        Sink mails = new Sink();
        Sink chats = new Sink();
        List<String> postings = new CopyOnWriteArrayList<>();
        inbox.registerEventSink(mails);
        // Postings arrive on another thread, so their texts go into a copy-on-write list.
        line.registerPostingEventSink((BcbChatPosting p) -> postings.add(p.getText()));
        line.registerEventSink(chats);
        try {
            String id = ui.startScript("JE_CHAT");
            // LOOP:2 sends the mail twice, so two new events reach the inbox sink.
            assertTrue(TestServer.await(() -> mails.events.stream().filter(e -> e.startsWith("new:")).count() == 2, 10));
            assertTrue(TestServer.await(() -> !chats.items.isEmpty(), 10));
            BcbChatSession chat = (BcbChatSession) chats.items.get(0);
            chat.accept();
            // After the chat is accepted the script sits at WAITFORPOST, as its protocol shows.
            assertTrue(ui.getScriptProtocol(id).contains("wait for new posting"));
            // This posting releases WAITFORPOST; the script then posts thanks, which reaches the
            // posting sink, and leaves, which deletes the chat.
            chat.postMessage("hello");
            assertTrue(TestServer.await(() -> postings.contains("thanks"), 10));
            chats.await("deleted", chat.getId());
            assertTrue(ended(id));
        } finally {
            inbox.unregisterEventSink();
            line.unregisterEventSink();
        }
    }

    @Test
    public void shippedDemoScriptStartsAndRuns() throws Exception {
        // DEMO_INBOUND_CALL is not written by this class, so it must already be in the script
        // path.
        String id = ui.startScript("DEMO_INBOUND_CALL");
        assertTrue(TestServer.await(() -> ui.getScriptProtocol(id).contains("wait for status CONNECT"), 10));
        assertTrue(ui.getScriptProtocol(id).contains("make call from +17770001 to +15550001"));
        // Nothing here accepts the demo's call, so every call on its line number is dropped
        // through the console, and the check below confirms none is left.
        for (PhoneCall call : ui.getAllCalls()) {
            if (call.getLineNumber().equals("+17770001")) {
                ui.dropCall(call.getCallHandle(), "+17770001");
            }
        }
        assertFalse(Arrays.stream(ui.getAllCalls()).anyMatch(c -> c.getLineNumber().equals("+17770001")));
    }

    @Test
    public void spacedCountsAndAnAnswerWithoutCallLetTheScriptEnd() throws Exception {
        String id = ui.startScript("JE_SPACED");
        // ended is polled because the script runs in the background.
        assertTrue(TestServer.await(() -> ended(id), 10));
    }

    @Test
    public void scriptErrors() throws Exception {
        String id = ui.startScript("JE_BAD");
        // A wrong STAT value does not fail startScript; the running script stops and records why
        // in its protocol.
        assertTrue(TestServer.await(() -> ui.getScriptProtocol(id).contains("STAT with wrong status ringing script is stopped"), 10));
        try {
            // An unknown name is refused with a RemoteException.
            ui.startScript("JE_UNKNOWN");
            fail();
        } catch (RemoteException e) {
        }
        try {
            ui.getScriptProtocol("99999");
            fail();
        } catch (InternalException e) {
            assertTrue(String.valueOf(e.getMessage()).contains("Script does not exist"));
        }
        // a script that cannot be read stops the whole load
        File broken = new File(ui.getScriptPath(), "je_broken.ccsscript");
        // A directory with the script extension cannot be read as a file, so the reload fails
        // naming it; finally removes it and reloads, so the list is usable again.
        broken.mkdir();
        try {
            ui.reloadScriptList();
            fail();
        } catch (InternalException e) {
            assertTrue(String.valueOf(e.getMessage()).contains("je_broken.ccsscript cannot be loaded"));
        } finally {
            broken.delete();
            ui.reloadScriptList();
        }
    }
}
