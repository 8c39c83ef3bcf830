/*
 * Checks that the simulator console, a CcsUserInterface obtained from TestServer, both reports
 * simulator state and injects phone, mail and chat traffic that arrives at agent-side line, folder
 * and chat-line objects. Each traffic test registers a TestServer.Sink on the agent object, drives
 * the console, and waits on the sink's recorded events or items before checking the console's own
 * view of the same call, message or chat. The sink is unregistered in finally so that a failed
 * assertion leaves no subscription behind for later tests. The server is started once per class,
 * and the settings test compares against the lines, users and addresses configured on that server.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbChatLine;
import com.sap.bcb.BcbChatPosting;
import com.sap.bcb.BcbFolder;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneLine;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbUser;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.User;
import com.sap.bcb.test.TestServer.Sink;

/** The simulator console inspects the simulator and makes traffic that reaches the agents' containers. */
public class ConsoleJobTest {

    /**
     * Returns true when at least one element passes the predicate, and false for an empty array;
     * the tests apply it to the arrays the console returns.
     */
    static <T> boolean any(T[] values, java.util.function.Predicate<T> test) {
        return Arrays.stream(values).anyMatch(test);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void phoneTrafficReachesTheLine() throws Exception {
        CcsUserInterface ui = TestServer.console();
        // The line has to be created and its sink registered before getSubscribedPhoneLines is
        // read, because the containment check below expects +16660101 to be listed as subscribed
        // by then.
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("JECALL", "EN"), new BcbPhoneAddress("+16660101"));
        Sink sink = new Sink();
        line.registerEventSink(sink);
        try {
            assertTrue(Arrays.asList(ui.getSubscribedPhoneLines()).contains("+16660101"));
            // newCall takes the calling party first and the agent's line second, and returns the
            // handle that both the sink events and the console lookups are matched against.
            String callId = ui.newCall("+17776660101", "+16660101");
            // Waiting for the "new" event on this handle ensures the call exists on both sides
            // before getAllCalls and getCall are checked.
            sink.await("new", callId);
            assertTrue(any(ui.getAllCalls(), c -> c.getCallHandle().equals(callId)));
            assertEquals(callId, ui.getCall(callId).getCallHandle());

            ui.setAttachedData(callId, "je-data");
            // Attached data arrives at the line as item changes, and the condition is waited for
            // rather than checked once; every received item is scanned because earlier entries for
            // the same call carry no data yet.
            assertTrue(TestServer.await(() -> sink.items.stream().anyMatch(i -> "je-data".equals(i.getAttachedData())), 10));
            ui.deleteAttachedData(callId);
            // After deletion only the most recent item in the sink is inspected, and it is
            // expected to hold the empty string, so the check compares with "" and not with null.
            assertTrue(TestServer.await(() -> "".equals(sink.items.get(sink.items.size() - 1).getAttachedData()), 10));

            // dropCall names the party that hangs up; afterwards the call must end at the sink
            // with a "deleted" event and also be gone from getAllCalls.
            ui.dropCall(callId, "+17776660101");
            sink.await("deleted", callId);
            assertFalse(any(ui.getAllCalls(), c -> c.getCallHandle().equals(callId)));
        } finally {
            // Unregistering in finally ends the subscription even when one of the assertions above
            // fails.
            line.unregisterEventSink();
        }
    }

    @Test
    public void mailTrafficReachesTheFolder() throws Exception {
        CcsUserInterface ui = TestServer.console();
        BcbFolder inbox = new BcbFolder(new BcbSession("JEMAIL", "EN"), "JEMAIL", "inbox");
        Sink sink = new Sink();
        inbox.registerEventSink(sink);
        try {
            // The console lists folders as user/folder, so the inbox registered above appears as
            // JEMAIL/inbox.
            assertTrue(Arrays.asList(ui.getSubscribedFolders()).contains("JEMAIL/inbox"));
            ui.newMessage("je.customer@customer.example", "JEMAIL@company.example", "je plain", "hello");
            ui.newMessageWithAttachment("je.customer@customer.example", "JEMAIL@company.example", "je attached", "see file");
            // A temporary .eml file feeds newMessageFromFile, which is given a URL string built
            // from the file rather than a plain path.
            File file = File.createTempFile("je-mail", ".eml");
            file.deleteOnExit();
            // The MIME text has one plain-text part containing non-ASCII characters and one
            // attachment named packliste.txt; the body and the attachment name are both checked
            // after delivery.
            String mime = "From: je.file@customer.example\nTo: JEMAIL@company.example\nSubject: je file\n"
                    + "Content-Type: multipart/mixed; boundary=\"B\"\n\n--B\n"
                    + "Content-Type: text/plain; charset=UTF-8\n\nGr\u00fc\u00dfe\n--B\n"
                    + "Content-Disposition: attachment; filename=\"packliste.txt\"\n\nitems\n--B--\n";
            byte[] text = mime.getBytes(StandardCharsets.UTF_8);
            byte[] bom = {(byte) 0xef, (byte) 0xbb, (byte) 0xbf};
            // The three bytes are written first and the text is appended after them, so the file
            // begins with the mark that the console expects; the refusal case further down writes
            // the same text without them.
            Files.write(file.toPath(), bom);
            Files.write(file.toPath(), text, java.nio.file.StandardOpenOption.APPEND);
            ui.newMessageFromFile(file.toURI().toURL().toString());
            // Three messages were injected, so exactly three "new" events on the inbox sink mean
            // all of them arrived before getAllMessages is read.
            assertTrue(TestServer.await(() -> sink.events.stream().filter(e -> e.startsWith("new:")).count() == 3, 10));

            Message[] all = ui.getAllMessages();
            for (String subject : new String[] {"je plain", "je attached", "je file"}) {
                assertTrue(subject, any(all, m -> subject.equals(m.getSubject()) && m.getFolder().equals("JEMAIL/inbox")));
            }
            // The message that came from the file is picked by subject and folder; get() fails the
            // test if no such message is present.
            Message fromFile = Arrays.stream(all).filter(m -> "je file".equals(m.getSubject())
                    && m.getFolder().equals("JEMAIL/inbox")).findFirst().get();
            // getMessage re-reads the message by id, and finding the non-ASCII greeting in its
            // text shows the file content was decoded as UTF-8.
            assertTrue(ui.getMessage(fromFile.getMessageId()).getMessageText().contains("Gr\u00fc\u00dfe"));
            assertArrayEquals(new String[] {"packliste.txt"}, fromFile.getAttachments());
            ui.deleteMessage(fromFile.getMessageId());
            sink.await("deleted", fromFile.getMessageId());

            // a file without a byte order mark is refused
            Files.write(file.toPath(), text);
            // The refusal surfaces as an InternalException; String.valueOf turns a null message
            // into "null", so the check fails as an assertion instead of a NullPointerException.
            try {
                ui.newMessageFromFile(file.toURI().toURL().toString());
                // Reached only when the file was accepted, which the test treats as a failure.
                fail();
            } catch (InternalException e) {
                assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains("No UTF-8 file."));
            }
        } finally {
            inbox.unregisterEventSink();
        }
    }

    @Test
    public void chatTrafficReachesTheChatLine() throws Exception {
        CcsUserInterface ui = TestServer.console();
        BcbChatLine line = new BcbChatLine(new BcbSession("JECHAT", "EN"), new BcbChatAddress("jechat@company.example"));
        Sink sink = new Sink();
        // The posting callback appends to this list while the await lambda below reads it, so a
        // CopyOnWriteArrayList is used.
        List<String> postings = new CopyOnWriteArrayList<>();
        line.registerPostingEventSink((BcbChatPosting p) -> postings.add(p.getText()));
        line.registerEventSink(sink);
        try {
            assertTrue(Arrays.asList(ui.getSubscribedChatLines()).contains("jechat@company.example"));
            // newChat takes the visitor, the chat line's address, the title and the first posting
            // text, and returns the chat session id.
            String chatId = ui.newChat("je.visitor@customer.example", "jechat@company.example", "je topic", "first");
            // Any "new" event is enough here, because this sink is registered on one chat line and
            // only one chat is opened on it.
            assertTrue(TestServer.await(() -> sink.events.stream().anyMatch(e -> e.startsWith("new:")), 10));
            assertTrue(any(ui.getAllChatSessions(), c -> c.getChatSessionId().equals(chatId)));
            assertEquals("jechat@company.example", ui.getChatDestination(chatId));
            // The first item the sink received is the offered session; it is accepted before the
            // visitor's second posting, which is then awaited on the posting sink.
            sink.items.get(0).accept();
            ui.newChatPosting(chatId, "je.visitor@customer.example", "second");
            assertTrue(TestServer.await(() -> postings.contains("second"), 10));
            // The dialog must hold both postings: the opening text given to newChat and the one
            // sent after acceptance.
            ChatPosting[] dialog = ui.getDialog(chatId);
            assertTrue(any(dialog, p -> "first".equals(p.getContentText())));
            assertTrue(any(dialog, p -> "second".equals(p.getContentText())));
            assertEquals("je topic", ui.getChatSession(chatId).getTitle());
            // When the visitor leaves, the session ends at the agent's sink with a "deleted" event
            // for the chat id.
            ui.leaveSession(chatId, "je.visitor@customer.example");
            sink.await("deleted", chatId);
        } finally {
            line.unregisterEventSink();
        }
    }

    @Test
    public void settingsUsersAndLoggedOnAddresses() throws Exception {
        CcsUserInterface ui = TestServer.console();
        // These values come from the test server's configuration: connect, busy and error lines,
        // the error address and user, the user domain and the extension.
        assertTrue(Arrays.asList(ui.getConnectLines()).contains("+15550101"));
        assertTrue(Arrays.asList(ui.getBusyLines()).contains("+15550102"));
        assertTrue(Arrays.asList(ui.getErrorLines()).contains("+15550111"));
        assertTrue(Arrays.asList(ui.getErrorAddresses()).contains("error@company.example"));
        assertTrue(Arrays.asList(ui.getErrorUsers()).contains("ERRORAGENT"));
        assertEquals("company.example", ui.getUserDomain());
        assertEquals("+1555", ui.getUserExtension());
        // start() is called again here only for the server base directory it returns; the expected
        // script path is that directory plus bcb/ccs with a trailing slash.
        assertEquals(new File(TestServer.start(), "bcb/ccs").getPath() + "/", ui.getScriptPath());

        BcbUser user = new BcbUser(new BcbSession("JEREADY", "EN"), "JEREADY");
        assertTrue(any(ui.getAllUsers(), u -> u.getUserId().equals("JEREADY")));
        // Setting channels alone does not log the user on: the email address stays absent from
        // getLoggedOnEmail until a work mode is set.
        user.setCurrentChannels(new String[] {"1", "2", "3"});
        assertFalse(Arrays.asList(ui.getLoggedOnEmail()).contains("JEREADY@company.example"));
        // Work mode "2" brings the user's addresses into the logged-on lists for email, chat and
        // phone, all checked below.
        user.setCurrentWorkmode("2");
        assertTrue(Arrays.asList(ui.getLoggedOnEmail()).contains("JEREADY@company.example"));
        assertTrue(Arrays.asList(ui.getLoggedOnChat()).contains("JEREADY@company.example"));
        User attributes = Arrays.stream(ui.getAllUsers()).filter(u -> u.getUserId().equals("JEREADY")).findFirst().get();
        // The phone address is read from the user's channel "1" address instead of being written
        // into the test, and must then appear among the logged-on phones.
        String phone = Arrays.stream(attributes.getAddresses()).filter(a -> a.getChannel().equals("1")).findFirst().get().getAddress();
        assertTrue(Arrays.asList(ui.getLoggedOnPhone()).contains(phone));
        user.setCurrentWorkmode("1");
    }

    @Test
    public void cancelledSubscriptionEndsAtTheSink() throws Exception {
        CcsUserInterface ui = TestServer.console();
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("JECANCEL", "EN"), new BcbPhoneAddress("+16660102"));
        Sink sink = new Sink();
        line.registerEventSink(sink);
        // The last argument given to cancelSubscription comes back as the value of the "ended"
        // event the sink awaits, and afterwards the line is no longer listed as subscribed.
        ui.cancelSubscription("+16660102", "1", "3");
        sink.await("ended", "3");
        assertFalse(Arrays.asList(ui.getSubscribedPhoneLines()).contains("+16660102"));
        // a line without subscription has nothing to cancel
        ui.cancelSubscription("+16660102", "1", "3");
        // an error in the contact center is a defined reason too
        line.registerEventSink(sink);
        // The sink is registered again first so that a subscription exists to cancel; this time
        // the "ended" event carries "4".
        ui.cancelSubscription("+16660102", "1", "4");
        sink.await("ended", "4");
    }
}
