/*
 * Drives customer chats end to end: the console starts a chat to an agent's address, the agent's
 * BcbChatLine receives it through a Sink, and the tests join, post, read the dialog, conference
 * another agent and leave. Waits use Sink.await with the event kind, the chat id and a status
 * code. Postings arrive through a separate posting sink and are collected in a list the test
 * polls. The last test calls the remote IciChatSession bean directly, passing user, language,
 * address and chat id on each call.
 */
package com.sap.bcb.test;

import static com.sap.bcb.test.TestServer.assertRejected;
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbChatLine;
import com.sap.bcb.BcbChatPosting;
import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbSession;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.ici.IciChatSession;
import com.sap.bcb.ici.IciChatSessionHome;
import com.sap.bcb.test.TestServer.Sink;

/** A customer chat reaches the agent's line; join, post, dialog, conference, leave. */
public class ChatJobTest {

    private static final String AGENT = "CHATAGENT1@company.example";
    private static final String AGENT2 = "CHATAGENT2@company.example";
    private static final String AGENT3 = "CHATAGENT3@company.example";
    private static final String AGENT4 = "CHATAGENT4@company.example";
    private static final String AGENT5 = "CHATAGENT5@company.example";
    private static final String AGENT6 = "CHATAGENT6@company.example";
    private static final String CUSTOMER = "chatcustomer1@customer.example";

    /**
     * The console acts for the customer side: it starts chats, posts and leaves sessions.
     */
    private static CcsUserInterface console;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        console = TestServer.console();
    }

    /** Starts a customer chat to the agent's line and returns the agent's chat item once itemNew arrived. */
    static BcbChatSession incoming(BcbChatLine line, Sink events, String agent, String title) throws Exception {
        // newChat returns the chat id. Waiting for the new event first means the line already
        // lists the chat when find searches it.
        String id = console.newChat(CUSTOMER, agent, title, "Where is my order?");
        events.await("new", id, "3");
        return find(line, id);
    }

    /**
     * A linear search over the line's items that returns null when the id is absent, which the
     * tests also use to check that a chat is gone.
     */
    static BcbChatSession find(BcbChatLine line, String id) throws Exception {
        for (Object o : line.getItems()) {
            if (((BcbChatSession) o).getId().equals(id)) {
                return (BcbChatSession) o;
            }
        }
        return null;
    }

    @Test
    public void customerChatIsJoinedPostedConferencedAndLeft() throws Exception {
        BcbSession session = new BcbSession("CHATAGENT1", "EN");
        BcbChatLine line = new BcbChatLine(session, new BcbChatAddress(AGENT));
        Sink events = new Sink();
        // A CopyOnWriteArrayList is used because the posting sink adds entries while the test
        // polls the list from its own thread.
        List<String> postings = new CopyOnWriteArrayList<>();
        line.registerEventSink(events);
        line.registerPostingEventSink(p -> postings.add(p.getCreator() + ":" + p.getText()));
        try {
            BcbChatSession chat = incoming(line, events, AGENT, "Order 4711");
            String id = chat.getId();
            assertEquals("Order 4711", chat.getTitle());

            chat.join(new BcbChatAddress(AGENT));
            events.await("changed", id, "301");
            chat.postMessage("Let me check.");
            console.newChatPosting(id, CUSTOMER, "Thank you.");
            assertTrue(TestServer.await(() -> postings.contains(AGENT + ":Let me check.")
                    && postings.contains(CUSTOMER + ":Thank you."), 10));
            BcbChatPosting[] dialog = chat.getDialog();
            // The dialog holds three postings: the customer's opening text, the agent's reply and
            // then the customer's answer.
            assertEquals(3, dialog.length);
            assertEquals("Where is my order?", dialog[0].getText());
            assertEquals(CUSTOMER, dialog[2].getCreator().toString());

            // The chat is opened here by id instead of through the line, and it counts two
            // participants: the customer and the joined agent.
            BcbChatSession byId = new BcbChatSession(session, id);
            assertEquals("Order 4711", byId.getTitle());
            assertEquals(2, byId.getNumParticipants());
            assertEquals(BcbChatSession.IS_CONNECTED, byId.getCurrentStatus().getId());

            chat.conference(new BcbChatAddress(AGENT2));
            BcbChatLine line2 = new BcbChatLine(new BcbSession("CHATAGENT2", "EN"), new BcbChatAddress(AGENT2));
            // The conferenced agent's line lists the chat as alerting.
            assertEquals(BcbItem.IS_ALERTING, find(line2, id).getCurrentStatus().getId());

            chat.leave();
            events.await("deleted", id, "4");
            assertNull(find(line, id));
        } finally {
            line.unregisterEventSink();
        }
    }

    @Test
    public void conferencedChatEndsOnlyWhenTheLastAgentLeaves() throws Exception {
        BcbChatLine line = new BcbChatLine(new BcbSession("CHATAGENT3", "EN"), new BcbChatAddress(AGENT3));
        BcbChatLine line2 = new BcbChatLine(new BcbSession("CHATAGENT4", "EN"), new BcbChatAddress(AGENT4));
        Sink events = new Sink();
        Sink events2 = new Sink();
        line.registerEventSink(events);
        line2.registerEventSink(events2);
        try {
            BcbChatSession chat = incoming(line, events, AGENT3, "Conference");
            String id = chat.getId();
            chat.join(new BcbChatAddress(AGENT3));
            chat.conference(new BcbChatAddress(AGENT4));
            events2.await("new", id, "3");
            BcbChatSession chat2 = find(line2, id);
            chat2.join(new BcbChatAddress(AGENT4));

            chat.leave();
            events.await("deleted", id, "4");
            assertEquals(BcbChatSession.IS_CONNECTED, find(line2, id).getCurrentStatus().getId());
            chat2.postMessage("I take over.");
            assertEquals("I take over.", chat2.getDialog()[1].getText());

            chat2.leave();
            events2.await("deleted", id, "4");
        } finally {
            line.unregisterEventSink();
            line2.unregisterEventSink();
        }
    }

    @Test
    public void unknownChatsAndUnconnectedLinesAreRejected() throws Exception {
        BcbSession session = new BcbSession("CHATAGENT5", "EN");
        // A chat id the simulator does not know is refused with the codes that assertRejected
        // checks.
        assertRejected(7, 5, () -> new BcbChatSession(session, "3%0"));

        BcbChatLine line = new BcbChatLine(session, new BcbChatAddress(AGENT5));
        Sink events = new Sink();
        line.registerEventSink(events);
        try {
            BcbChatSession chat = incoming(line, events, AGENT5, "Not joined");
            // Without joining, both posting and conferencing fail with area code 1, and the dialog
            // keeps only the opening text.
            try {
                chat.postMessage("Hello?");
                fail();
            } catch (BcbException e) {
                assertEquals(1, e.getAreaCode());
            }
            try {
                chat.conference(new BcbChatAddress(AGENT2));
                fail();
            } catch (BcbException e) {
                assertEquals(1, e.getAreaCode());
            }
            assertEquals(1, chat.getDialog().length);
            // The customer leaves, which ends this unjoined chat so it does not linger on the
            // line.
            console.leaveSession(chat.getId(), CUSTOMER);
        } finally {
            line.unregisterEventSink();
        }
    }

    @Test
    public void remoteChatSessionTakesTheLineBeforeTheSession() throws Exception {
        BcbChatLine line = new BcbChatLine(new BcbSession("CHATAGENT6", "EN"), new BcbChatAddress(AGENT6));
        Sink events = new Sink();
        line.registerEventSink(events);
        try {
            String id = incoming(line, events, AGENT6, "Remote").getId();
            // The remote bean takes the agent's address before the chat id, and its join raises
            // the same changed event with 301 as the line API does.
            Object home = Customizing.getInitialContext().lookup("IciChatSessionBean");
            IciChatSession remote = ((IciChatSessionHome) PortableRemoteObject.narrow(home, IciChatSessionHome.class)).create();
            assertEquals(id, remote.getAttributes("CHATAGENT6", "EN", AGENT6, id).getChatSessionId());
            remote.join("CHATAGENT6", "EN", AGENT6, id);
            events.await("changed", id, "301");
            console.leaveSession(id, CUSTOMER);
        } finally {
            line.unregisterEventSink();
        }
    }
}
