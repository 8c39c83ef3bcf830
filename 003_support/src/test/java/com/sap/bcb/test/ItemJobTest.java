/*
 * Drives items the simulator delivers to an agent through their life cycle: accept, wrap-up,
 * reroute, forward, attached data, and refusal of actions on items that are gone or unfit. Agent
 * bundles one user's phone line, inbox and chat line, each subscribed with its own Sink, and its
 * call, mail and chat helpers have the console inject an item and wait until it is alerting before
 * returning it. Each test then acts on the item and waits for the matching sink to record the
 * expected event kind, status and processing state. Agents are closed in finally, and the
 * auto-mode test also rewrites the server's configuration file and resets the simulator before and
 * after its work.
 */
package com.sap.bcb.test;

import static com.sap.bcb.test.TestServer.assertRejected;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbChatLine;
import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbFolder;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbMessage;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.BcbPhoneLine;
import com.sap.bcb.BcbSession;
import com.sap.bcb.ccs.CcsUserInterface;
import com.sap.bcb.test.TestServer.Sink;

/** A call, a mail and a chat the simulator delivered: accept, wrap-up, reroute, forward, attached data. */
public class ItemJobTest {

    /**
     * Customer side of every injected call; each agent's number is the called party.
     */
    private static final String CUSTOMER_PHONE = "+13337001";
    /**
     * Originator of every mail and chat injected through the console.
     */
    private static final String CUSTOMER = "itemcustomer@customer.example";

    /**
     * Shared by all tests and by the Agent helpers; it is set once in startServer before any test
     * runs.
     */
    private static CcsUserInterface console;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        console = TestServer.console();
    }

    /** An agent's phone line, inbox and chat line with their sinks. */
    static class Agent {
        final BcbPhoneLine line;
        final BcbFolder inbox;
        final BcbChatLine chatLine;
        /**
         * One sink per channel, so each await sees only the events of that channel.
         */
        final Sink phone = new Sink();
        final Sink mail = new Sink();
        final Sink chat = new Sink();
        /**
         * Phone address of the agent, used both as the called party and as a forwarding target.
         */
        final String number;
        final String address;

        /**
         * All three objects share one session and each sink is registered at once, so items
         * injected afterwards reach this agent on every channel.
         */
        Agent(String user, String number) throws Exception {
            BcbSession session = new BcbSession(user, "EN");
            this.number = number;
            this.address = user + "@company.example";
            line = new BcbPhoneLine(session, new BcbPhoneAddress(number));
            inbox = new BcbFolder(session, user, "inbox");
            chatLine = new BcbChatLine(session, new BcbChatAddress(address));
            line.registerEventSink(phone);
            inbox.registerEventSink(mail);
            chatLine.registerEventSink(chat);
        }

        /**
         * Injects a call from CUSTOMER_PHONE to this agent, waits for its "new" event with
         * IS_ALERTING and processing state "1", and returns the item the sink holds for that id.
         */
        BcbPhoneCall call() throws Exception {
            String id = console.newCall(CUSTOMER_PHONE, number);
            phone.await("new", id, BcbItem.IS_ALERTING, "1");
            return (BcbPhoneCall) phone.item(id);
        }

        /**
         * The id newMessage returns belongs to the customer's sent copy, as MailJobTest shows, so
         * the inbox item is found by subject among the sink's items and then awaited as alerting;
         * subjects therefore need to be unique per agent within a test.
         */
        BcbMessage mail(String subject) throws Exception {
            console.newMessage(CUSTOMER, address, subject, "Please help.");
            assertTrue(TestServer.await(() -> mail.items.stream().anyMatch(m -> subject.equals(((BcbMessage) m).getSubject())), 10));
            BcbItem message = mail.items.stream().filter(m -> subject.equals(((BcbMessage) m).getSubject())).findFirst().get();
            mail.await("new", message.getId(), BcbItem.IS_ALERTING, "1");
            return (BcbMessage) message;
        }

        /**
         * Like call, except that the session id returned by newChat is used directly to await the
         * alerting "new" event.
         */
        BcbChatSession chat(String title) throws Exception {
            String id = console.newChat(CUSTOMER, address, title, "Hello?");
            chat.await("new", id, BcbItem.IS_ALERTING, "1");
            return (BcbChatSession) chat.item(id);
        }

        /**
         * Ends all three subscriptions; every test calls it in finally.
         */
        void close() throws Exception {
            line.unregisterEventSink();
            inbox.unregisterEventSink();
            chatLine.unregisterEventSink();
        }
    }

    @Test
    public void deliveredItemsAreAcceptedAndWrappedUpOnRequest() throws Exception {
        Agent agent = new Agent("ITEMAGENT1", "+13330001");
        // The sent folder of the same user; its sink is registered only just before the reply is
        // sent, so it records the reply's arrival there.
        BcbFolder sent = new BcbFolder(new BcbSession("ITEMAGENT1", "EN"), "ITEMAGENT1", "sent");
        Sink sentSink = new Sink();
        try {
            BcbPhoneCall call = agent.call();
            call.accept();
            // Accepting moves the call to connected with active processing.
            agent.phone.await("changed", call.getId(), BcbPhoneCall.IS_CONNECTED, BcbItem.PS_ACTIVE);
            // Under the server's REQUEST wrap-up mode, wrapUpRequired before drop makes the ended
            // call stay in wrap-up until wrapUpEnded, and only then is it deleted.
            call.wrapUpRequired();
            call.drop();
            agent.phone.await("changed", call.getId(), BcbItem.IS_ENDED, BcbItem.PS_WRAP_UP);
            call.wrapUpEnded();
            agent.phone.await("deleted", call.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
            // Without wrapUpRequired the dropped call goes straight to a "deleted" event and never
            // passes through wrap-up.
            BcbPhoneCall unrequested = agent.call();
            unrequested.accept();
            unrequested.drop();
            agent.phone.await("deleted", unrequested.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);

            BcbChatSession chat = agent.chat("Wrap-up");
            chat.accept();
            agent.chat.await("changed", chat.getId(), BcbChatSession.IS_CONNECTED, BcbItem.PS_ACTIVE);
            chat.wrapUpRequired();
            chat.leave();
            agent.chat.await("changed", chat.getId(), BcbItem.IS_ENDED, BcbItem.PS_WRAP_UP);
            chat.wrapUpEnded();
            agent.chat.await("deleted", chat.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);

            // Mail behaves differently: after accept, wrapUpRequired and wrapUpEnded the message
            // stays accepted and only changes to not in process, instead of being deleted.
            BcbMessage mail = agent.mail("Wrap-up");
            mail.accept();
            agent.mail.await("changed", mail.getId(), BcbMessage.IS_ACCEPTED, BcbItem.PS_ACTIVE);
            mail.wrapUpRequired();
            mail.wrapUpEnded();
            agent.mail.await("changed", mail.getId(), BcbMessage.IS_ACCEPTED, BcbItem.PS_NOT_IN_PROCESS);

            // a sent mail goes into wrap-up at once and leaves it on wrapUpEnded
            BcbSession session = new BcbSession("ITEMAGENT1", "EN");
            // MailJobTest.draft builds the reply in the draft folder with an empty Cc line.
            BcbMessage reply = MailJobTest.draft(new BcbFolder(session, "ITEMAGENT1", "draft"), CUSTOMER, "", "Re: Wrap-up");
            sent.registerEventSink(sentSink);
            reply.send(false, false);
            // The reply appears in the sent folder as a "new" event with IS_SENT and not in
            // process; wrapUpRequired then moves it into wrap-up.
            sentSink.await("new", reply.getId(), BcbMessage.IS_SENT, BcbItem.PS_NOT_IN_PROCESS);
            reply.wrapUpRequired();
            sentSink.await("changed", reply.getId(), BcbMessage.IS_SENT, BcbItem.PS_WRAP_UP);
            reply.wrapUpEnded();
            sentSink.await("changed", reply.getId(), BcbMessage.IS_SENT, BcbItem.PS_NOT_IN_PROCESS);
        } finally {
            agent.close();
            sent.unregisterEventSink();
        }
    }

    /**
     * WRAPUPMODE AUTO: set in the server's bcb_ccs.properties and loaded by the console's resetCcs, which also
     * clears all simulator state and subscriptions; everything here is made after the reset, and the file is
     * restored and reloaded the same way afterwards.
     */
    @Test
    public void autoModeWrapsUpWithoutRequest() throws Exception {
        // The server's base directory comes from start(); the whole file is kept as a string so it
        // can be written back unchanged afterwards.
        Path config = new File(TestServer.start(), "bcb/bcb_ccs.properties").toPath();
        String original = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        Files.write(config, original.replace("WRAPUPMODE: REQUEST", "WRAPUPMODE: AUTO").getBytes(StandardCharsets.UTF_8));
        // Kept null until construction succeeds, so finally only closes an agent that actually
        // exists.
        Agent agent = null;
        try {
            console.resetCcs();
            agent = new Agent("ITEMAGENT3", "+13330003");
            BcbPhoneCall call = agent.call();
            call.accept();
            call.drop();
            // In AUTO mode the drop alone leads into wrap-up without any wrapUpRequired call, and
            // the call is deleted only after wrapUpEnded.
            agent.phone.await("changed", call.getId(), BcbItem.IS_ENDED, BcbItem.PS_WRAP_UP);
            call.wrapUpEnded();
            agent.phone.await("deleted", call.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);

            BcbChatSession chat = agent.chat("Auto wrap-up");
            chat.accept();
            chat.leave();
            // Chat follows the same rule as the call: leaving puts the session into wrap-up, and
            // wrapUpEnded deletes it.
            agent.chat.await("changed", chat.getId(), BcbItem.IS_ENDED, BcbItem.PS_WRAP_UP);
            chat.wrapUpEnded();
            agent.chat.await("deleted", chat.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
        } finally {
            if (agent != null) {
                agent.close();
            }
            // The saved text is written back and reloaded by a second reset even when an assertion
            // above failed.
            Files.write(config, original.getBytes(StandardCharsets.UTF_8));
            console.resetCcs();
        }
    }

    @Test
    public void itemsAreReroutedAndForwarded() throws Exception {
        Agent agent = new Agent("ITEMAGENT4", "+13330004");
        Agent colleague = new Agent("ITEMAGENT5", "+13330005");
        try {
            BcbPhoneCall call = agent.call();
            // Rerouting an alerting item removes it from this agent as ended and not in process;
            // the same is checked for mail and chat.
            call.reroute();
            agent.phone.await("deleted", call.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
            BcbMessage mail = agent.mail("Reroute");
            mail.reroute();
            agent.mail.await("deleted", mail.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
            BcbChatSession chat = agent.chat("Reroute");
            chat.reroute();
            agent.chat.await("deleted", chat.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);

            BcbPhoneCall forwardedCall = agent.call();
            // forward takes the target and a note; the call keeps its id, since the colleague's
            // line receives a "new" alerting event for that same id.
            forwardedCall.forward(colleague.number, "for you");
            agent.phone.await("deleted", forwardedCall.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
            colleague.phone.await("new", forwardedCall.getId(), BcbItem.IS_ALERTING, BcbItem.PS_NOT_IN_PROCESS);
            BcbMessage forwardedMail = agent.mail("Forward");
            forwardedMail.forward(colleague.address, "for you");
            agent.mail.await("deleted", forwardedMail.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
            // The forwarded mail is looked up by subject in the colleague's inbox, while call and
            // chat are awaited by id on the colleague's sinks.
            assertTrue(TestServer.await(() -> MailJobTest.find(colleague.inbox, "Forward") != null, 10));
            BcbChatSession forwardedChat = agent.chat("Forward");
            forwardedChat.forward(colleague.address, "for you");
            agent.chat.await("deleted", forwardedChat.getId(), BcbItem.IS_ENDED, BcbItem.PS_NOT_IN_PROCESS);
            colleague.chat.await("new", forwardedChat.getId(), BcbItem.IS_ALERTING, BcbItem.PS_NOT_IN_PROCESS);
        } finally {
            agent.close();
            colleague.close();
        }
    }

    @Test
    public void attachedDataRoundTripsWithEvents() throws Exception {
        Agent agent = new Agent("ITEMAGENT6", "+13330006");
        try {
            BcbPhoneCall call = agent.call();
            call.accept();
            BcbChatSession chat = agent.chat("Data");
            chat.accept();
            BcbMessage mail = agent.mail("Data");
            // Parallel arrays pair each item with its own channel's sink; call and chat are
            // accepted first, while the mail stays alerting.
            Sink[] sinks = {agent.phone, agent.chat, agent.mail};
            BcbItem[] items = {call, chat, mail};
            for (int i = 0; i < items.length; i++) {
                BcbItem item = items[i];
                Sink sink = sinks[i];
                // Setting and deleting are each awaited on the item itself through
                // getAttachedData, with deletion yielding the empty string.
                item.setAttachedData("order=4711");
                assertTrue(TestServer.await(() -> "order=4711".equals(item.getAttachedData()), 10));
                item.deleteAttachedData();
                assertTrue(TestServer.await(() -> "".equals(item.getAttachedData()), 10));
                // Afterwards the channel's sink must hold a "changed" event for this item whose
                // text ends with the data, so the value travels as the last colon-separated field
                // of the event string.
                assertTrue(sink.events.stream().anyMatch(s -> s.startsWith("changed:" + item.getId() + ":") && s.endsWith(":order=4711")));
            }
        } finally {
            agent.close();
        }
    }

    @Test
    public void actionsOnGoneOrUnfitItemsAreRejected() throws Exception {
        Agent agent = new Agent("ITEMAGENT7", "+13330007");
        try {
            BcbMessage mail = agent.mail("Twice");
            mail.accept();
            // assertRejected is given two numbers and an action; accepting the same mail twice is
            // checked with the pair 2, 3, while actions on a rerouted mail use 6, 5 and on a
            // rerouted chat 7, 5.
            assertRejected(2, 3, () -> mail.accept());
            mail.reroute();
            assertRejected(6, 5, () -> mail.accept());
            assertRejected(6, 5, () -> mail.wrapUpEnded());
            BcbChatSession chat = agent.chat("Gone");
            chat.reroute();
            assertRejected(7, 5, () -> chat.accept());
            assertRejected(7, 5, () -> chat.wrapUpEnded());
            assertRejected(7, 5, () -> chat.forward(agent.address, ""));
        } finally {
            agent.close();
        }
    }
}
