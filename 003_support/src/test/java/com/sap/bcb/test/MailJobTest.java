/*
 * Covers agent-side mail: drafts are written and sent, delivered to the recipients' inboxes with
 * delivery or failure notices returned to the sender, reread by id and deleted, and mail injected
 * by the console is checked in an agent inbox. The static helpers find, text and draft look a
 * message up by subject, read its raw content as UTF-8 and build a draft from a header block;
 * ItemJobTest reuses find and draft. Folder sinks record events that the tests wait on, while the
 * failure-notice test reads the inbox directly after sending.
 */
package com.sap.bcb.test;

import static com.sap.bcb.test.TestServer.assertRejected;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbFolder;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbMessage;
import com.sap.bcb.BcbSession;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.test.TestServer.Sink;

/** Mail is written, sent, delivered, read by id and deleted; events reach folder sinks. */
public class MailJobTest {

    private static CcsUserInterface console;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        console = TestServer.console();
    }

    /**
     * Scans the folder's items in order and returns the first whose subject equals the given one,
     * or null when none matches; every item is cast to BcbMessage.
     */
    static BcbMessage find(BcbFolder folder, String subject) throws Exception {
        for (Object o : folder.getItems()) {
            if (subject.equals(((BcbMessage) o).getSubject())) {
                return (BcbMessage) o;
            }
        }
        return null;
    }

    /**
     * Reads the whole content stream and decodes it as UTF-8, the same charset draft uses to write
     * it.
     */
    static String text(BcbMessage m) throws Exception {
        return new String(m.getContent().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Creates a message in the given folder and sets its content to a plain-text MIME block with a
     * fixed sender and body; an empty cc still produces a Cc header line.
     */
    static BcbMessage draft(BcbFolder drafts, String to, String cc, String subject) throws Exception {
        BcbMessage message = drafts.createMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("From: MAILAGENT1@company.example\nTo: " + to + "\nCc: " + cc + "\nSubject: " + subject
            + "\nContent-Type: text/plain; charset=UTF-8\n\nGrüße, Agent 1").getBytes(StandardCharsets.UTF_8));
        message.setContent(out);
        return message;
    }

    @Test
    public void mailIsSentDeliveredReadByIdAndDeleted() throws Exception {
        BcbSession session = new BcbSession("MAILAGENT1", "EN");
        BcbFolder drafts = new BcbFolder(session, "MAILAGENT1", "draft");
        BcbFolder sent = new BcbFolder(session, "MAILAGENT1", "sent");
        BcbFolder inbox2 = new BcbFolder(new BcbSession("MAILAGENT2", "EN"), "MAILAGENT2", "inbox");
        BcbFolder inbox3 = new BcbFolder(new BcbSession("MAILAGENT3", "EN"), "MAILAGENT3", "inbox");
        Sink draftEvents = new Sink();
        Sink sentEvents = new Sink();
        Sink inboxEvents = new Sink();
        drafts.registerEventSink(draftEvents);
        sent.registerEventSink(sentEvents);
        inbox2.registerEventSink(inboxEvents);
        try {
            BcbMessage message = draft(drafts, "MAILAGENT2@company.example", "MAILAGENT3@company.example", "Offer 1");
            String id = message.getId();
            assertTrue(text(message).endsWith("Grüße, Agent 1"));
            // Setting the content is reported to the draft folder's sink as a "changed" event with
            // draft status.
            draftEvents.await("changed", id, BcbMessage.IS_DRAFT);

            // Three outcomes are awaited together: the draft folder deletes the message as sent,
            // the sent folder gains it under the same id, and the recipient's inbox receives a new
            // item.
            message.send(true, true);
            assertTrue(TestServer.await(() -> draftEvents.has("deleted", id, BcbMessage.IS_SENT)
                && sentEvents.has("new", id, BcbMessage.IS_SENT) && inboxEvents.has("new"), 10));
            // The sender's inbox gets a delivery notice whose subject is "Delivered: " followed by
            // the original subject.
            assertTrue(find(new BcbFolder(session, "MAILAGENT1", "inbox"), "Delivered: Offer 1").getText()
                .contains("Offer 1 was successfully delivered"));
            BcbMessage received = find(inbox2, "Offer 1");
            // the subscribed folder keeps its list and serves it again
            assertSame(received, find(inbox2, "Offer 1"));
            // The recipient's copy is alerting, names the sender as originator and returns only
            // the decoded body as text, without headers.
            assertEquals(BcbItem.IS_ALERTING, received.getCurrentStatus().getId());
            assertEquals("MAILAGENT1@company.example", received.getOriginator().toString());
            assertEquals("Grüße, Agent 1", received.getText());
            assertNotNull(find(inbox3, "Offer 1"));
            assertNull(find(drafts, "Offer 1"));

            // Constructing by session and id reloads the sent message; its status, subject and raw
            // content must match the draft.
            BcbMessage byId = new BcbMessage(session, id);
            assertEquals(BcbMessage.IS_SENT, byId.getCurrentStatus().getId());
            assertEquals("Offer 1", byId.getSubject());
            assertEquals(text(message), text(byId));

            // Deleting from the sent folder yields a "deleted" event carrying "4", after which the
            // message is no longer listed.
            find(sent, "Offer 1").delete();
            sentEvents.await("deleted", id, "4");
            assertNull(find(sent, "Offer 1"));
        } finally {
            drafts.unregisterEventSink();
            sent.unregisterEventSink();
            inbox2.unregisterEventSink();
        }
    }

    @Test
    public void undeliverableAddressesBringFailureNotices() throws Exception {
        BcbSession session = new BcbSession("MAILAGENT1", "EN");
        BcbFolder inbox = new BcbFolder(session, "MAILAGENT1", "inbox");
        // The To address is the configured error address and the Cc is "nobody"; each recipient
        // should bring one "Send error" notice to the sender's inbox, which is read right after
        // send without waiting.
        BcbMessage message = draft(new BcbFolder(session, "MAILAGENT1", "draft"), "error@company.example", "nobody", "Offer 2");
        message.send(false, true);
        List<BcbMessage> notices = new CopyOnWriteArrayList<>();
        for (Object o : inbox.getItems()) {
            if (((BcbMessage) o).getSubject().equals("Send error: Offer 2")) {
                notices.add((BcbMessage) o);
            }
        }
        // Two notices are expected, the first naming the error address and the second naming
        // nobody, in the order the folder lists them.
        assertEquals(2, notices.size());
        assertTrue(notices.get(0).getText().contains("Offer 2 to recipient error@company.example"));
        assertTrue(notices.get(1).getText().contains("nobody"));
        // A notice is marked as send status and links back to the message it reports on, which is
        // checked by id and by subject.
        assertTrue(notices.get(0).isSendStatus());
        assertEquals(message.getId(), notices.get(0).getOriginalMessage().getId());
        assertEquals("Offer 2", notices.get(1).getOriginalMessage().getSubject());

        // The sent message is not a notice, so asking for its original is refused; sending to
        // "nobody" alone, loading the id "2%4711" and listing the unknown folder "archive" are
        // refused too.
        assertRejected(6, 12, () -> message.getOriginalMessage());
        assertRejected(1, 1, () -> draft(new BcbFolder(session, "MAILAGENT1", "draft"), "nobody", "", "Offer 3").send(false, false));
        assertRejected(6, 5, () -> new BcbMessage(session, "2%4711"));
        assertRejected(1, 1, () -> new BcbFolder(session, "MAILAGENT1", "archive").getItems());
    }

    @Test
    public void multipartMailWithoutClosingBoundaryIsRead() throws Exception {
        BcbSession session = new BcbSession("MAILAGENT5", "EN");
        // The content stops inside the attachment part with no closing boundary; rereading by id
        // must still give the subject, the text part with its trailing newline and the
        // attachment's file name.
        BcbMessage message = new BcbFolder(session, "MAILAGENT5", "draft").createMessage();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("From: MAILAGENT5@company.example\nSubject: Cut off\nContent-Type: multipart/mixed; boundary=\"B\"\n\n"
            + "--B\nContent-Type: text/plain\n\nFirst part\n--B\nContent-Type: application/pdf\n"
            + "Content-Disposition: attachment; filename=\"offer.pdf\"\n\n%PDF").getBytes(StandardCharsets.UTF_8));
        message.setContent(out);
        BcbMessage byId = new BcbMessage(session, message.getId());
        assertEquals("Cut off", byId.getSubject());
        assertEquals("First part\n", byId.getText());
        assertArrayEquals(new String[] {"offer.pdf"}, byId.getAttachments());
    }

    @Test
    public void consoleMailArrivesInTheAgentInbox() throws Exception {
        BcbFolder inbox = new BcbFolder(new BcbSession("MAILAGENT4", "EN"), "MAILAGENT4", "inbox");
        Sink events = new Sink();
        inbox.registerEventSink(events);
        try {
            // newMessage returns the id of the customer's own copy, whose folder is
            // mailcustomer1/sent, while the agent's copy is found by subject in the inbox.
            String id = console.newMessage("mailcustomer1@customer.example", "MAILAGENT4@company.example", "Question", "Where is my order?");
            console.newMessageWithAttachment("mailcustomer1@customer.example", "MAILAGENT4@company.example", "Invoice", "See attachment");
            // Both injected messages must arrive as "new" events before the inbox is read.
            assertTrue(TestServer.await(() -> events.events.stream().filter(s -> s.startsWith("new:")).count() == 2, 10));
            BcbMessage question = find(inbox, "Question");
            assertEquals("Where is my order?", question.getText());
            assertEquals("mailcustomer1@customer.example", question.getOriginator().toString());
            BcbMessage invoice = find(inbox, "Invoice");
            // The message with an attachment has text ending in a newline and one attachment named
            // "attachment title", while the plain message's text has no trailing newline.
            assertEquals("See attachment\n", invoice.getText());
            assertArrayEquals(new String[] {"attachment title"}, invoice.getAttachments());
            assertEquals("mailcustomer1/sent", console.getMessage(id).getFolder());
        } finally {
            inbox.unregisterEventSink();
        }
    }
}
