package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbChangedItemAttributes;
import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbChatLine;
import com.sap.bcb.BcbChatPosting;
import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbContainer;
import com.sap.bcb.BcbContainerChangeEventSink;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbTextElement;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.ccs.CcsUserInterfaceHome;
import com.sap.bcb.common.Customizing;

/** J6 with J3 for chat lines: a customer chat reaches the agent's line; join, post, dialog, conference, leave. */
public class ChatJobTest {

    private static final String AGENT = "CHATAGENT1@company.example";
    private static final String AGENT2 = "CHATAGENT2@company.example";
    private static final String AGENT3 = "CHATAGENT3@company.example";
    private static final String AGENT4 = "CHATAGENT4@company.example";
    private static final String AGENT5 = "CHATAGENT5@company.example";
    private static final String CUSTOMER = "chatcustomer1@customer.example";

    private static CcsUserInterface console;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        Object home = Customizing.getInitialContext().lookup("CcsUserInterfaceBean");
        console = ((CcsUserInterfaceHome) PortableRemoteObject.narrow(home, CcsUserInterfaceHome.class)).create();
    }

    /** Records the item events of a chat line as "<event>:<chat id>:<status>". */
    static class Events implements BcbContainerChangeEventSink {
        final List<String> seen = new CopyOnWriteArrayList<>();
        public void itemNew(BcbItem item) {
            seen.add("new:" + item.getId() + ":" + item.getCurrentStatus().getId());
        }
        public void itemChanged(BcbItem item, BcbChangedItemAttributes changed) {
            seen.add("changed:" + item.getId() + ":" + item.getCurrentStatus().getId());
        }
        public void itemDeleted(BcbItem item, BcbChangedItemAttributes changed) {
            seen.add("deleted:" + item.getId() + ":" + item.getCurrentStatus().getId());
        }
        public void containerChanged(BcbContainer container) {
        }
        public void containerDeleted(BcbContainer container) {
        }
        public void subscriptionEnded(BcbTextElement reason) {
        }
    }

    /** Starts a customer chat to the agent's line and returns the agent's chat item once itemNew arrived. */
    static BcbChatSession incoming(BcbChatLine line, Events events, String agent, String title) throws Exception {
        String id = console.newChat(CUSTOMER, agent, title, "Where is my order?");
        assertTrue(TestServer.await(() -> events.seen.contains("new:" + id + ":3"), 10));
        return find(line, id);
    }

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
        Events events = new Events();
        List<String> postings = new CopyOnWriteArrayList<>();
        line.registerEventSink(events);
        line.registerPostingEventSink(p -> postings.add(p.getCreator() + ":" + p.getText()));
        try {
            BcbChatSession chat = incoming(line, events, AGENT, "Order 4711");
            String id = chat.getId();
            assertEquals("Order 4711", chat.getTitle());

            chat.join(new BcbChatAddress(AGENT));
            assertTrue(TestServer.await(() -> events.seen.contains("changed:" + id + ":301"), 10));
            chat.postMessage("Let me check.");
            console.newChatPosting(id, CUSTOMER, "Thank you.");
            assertTrue(TestServer.await(() -> postings.contains(AGENT + ":Let me check.")
                    && postings.contains(CUSTOMER + ":Thank you."), 10));
            BcbChatPosting[] dialog = chat.getDialog();
            assertEquals(3, dialog.length);
            assertEquals("Where is my order?", dialog[0].getText());
            assertEquals(CUSTOMER, dialog[2].getCreator().toString());

            BcbChatSession byId = new BcbChatSession(session, id);
            assertEquals("Order 4711", byId.getTitle());
            assertEquals(2, byId.getNumParticipants());
            assertEquals(BcbChatSession.IS_CONNECTED, byId.getCurrentStatus().getId());

            chat.conference(new BcbChatAddress(AGENT2));
            BcbChatLine line2 = new BcbChatLine(new BcbSession("CHATAGENT2", "EN"), new BcbChatAddress(AGENT2));
            assertEquals(BcbItem.IS_ALERTING, find(line2, id).getCurrentStatus().getId());

            chat.leave();
            assertTrue(TestServer.await(() -> events.seen.contains("deleted:" + id + ":4"), 10));
            assertNull(find(line, id));
        } finally {
            line.unregisterEventSink();
        }
    }

    @Test
    public void conferencedChatEndsOnlyWhenTheLastAgentLeaves() throws Exception {
        BcbChatLine line = new BcbChatLine(new BcbSession("CHATAGENT3", "EN"), new BcbChatAddress(AGENT3));
        BcbChatLine line2 = new BcbChatLine(new BcbSession("CHATAGENT4", "EN"), new BcbChatAddress(AGENT4));
        Events events = new Events();
        Events events2 = new Events();
        line.registerEventSink(events);
        line2.registerEventSink(events2);
        try {
            BcbChatSession chat = incoming(line, events, AGENT3, "Conference");
            String id = chat.getId();
            chat.join(new BcbChatAddress(AGENT3));
            chat.conference(new BcbChatAddress(AGENT4));
            assertTrue(TestServer.await(() -> events2.seen.contains("new:" + id + ":3"), 10));
            BcbChatSession chat2 = find(line2, id);
            chat2.join(new BcbChatAddress(AGENT4));

            chat.leave();
            assertTrue(TestServer.await(() -> events.seen.contains("deleted:" + id + ":4"), 10));
            assertEquals(BcbChatSession.IS_CONNECTED, find(line2, id).getCurrentStatus().getId());
            chat2.postMessage("I take over.");
            assertEquals("I take over.", chat2.getDialog()[1].getText());

            chat2.leave();
            assertTrue(TestServer.await(() -> events2.seen.contains("deleted:" + id + ":4"), 10));
        } finally {
            line.unregisterEventSink();
            line2.unregisterEventSink();
        }
    }

    @Test
    public void unknownChatsAndUnconnectedLinesAreRejected() throws Exception {
        BcbSession session = new BcbSession("CHATAGENT5", "EN");
        try {
            new BcbChatSession(session, "3%0");
            fail();
        } catch (BcbException e) {
            assertEquals(7, e.getAreaCode());
            assertEquals(5, e.getErrorCode());
        }

        BcbChatLine line = new BcbChatLine(session, new BcbChatAddress(AGENT5));
        Events events = new Events();
        line.registerEventSink(events);
        try {
            BcbChatSession chat = incoming(line, events, AGENT5, "Not joined");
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
            console.leaveSession(chat.getId(), CUSTOMER);
        } finally {
            line.unregisterEventSink();
        }
    }
}
