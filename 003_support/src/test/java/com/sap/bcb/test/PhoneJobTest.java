/*
 * Drives phone lines through the client API while the simulator in the same process holds the
 * calls. Each step is checked both through the events a Sink records and directly in
 * CcsPhoneManager via simCall. One test walks calls through hold, consult, alternate, reconnect,
 * conference, listening and transfer. The others cover an inbound call started from the console,
 * the dialled number deciding the simulator's answer, and actions refused with given area and
 * error codes. Sinks are registered before try blocks and unregistered in finally.
 */
package com.sap.bcb.test;

import static com.sap.bcb.test.TestServer.assertRejected;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.BcbPhoneLine;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbUser;
import com.sap.bcb.ccs.CcsPhoneCall;
import com.sap.bcb.ccs.CcsPhoneManager;
import com.sap.bcb.test.TestServer.Sink;

/** Calls on a phone line, simulator behaviour per dialled number, call events. */
public class PhoneJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    /** The simulator's call with this handle, or null once it has left the simulator. */
    private static CcsPhoneCall simCall(String handle) {
        // Linear search over all simulator calls by id; no match gives null, which the tests use
        // as proof that a call has been removed.
        for (CcsPhoneCall c : CcsPhoneManager.getManager().getAllCalls()) {
            if (c.getId().equals(handle)) {
                return c;
            }
        }
        return null;
    }

    @Test
    public void callsOnALineChangeInTheSimulatorAndReachTheSink() throws Exception {
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("PHONEAGENT1", "EN"), new BcbPhoneAddress("+14440001"));
        BcbPhoneLine supervisor = new BcbPhoneLine(new BcbSession("PHONESUPER1", "EN"), new BcbPhoneAddress("+14440009"));
        Sink sink = new Sink();
        Sink supSink = new Sink();
        line.registerEventSink(sink);
        supervisor.registerEventSink(supSink);
        try {
            BcbPhoneCall c1 = line.createPhoneCall();
            c1.dial("+15550101");
            // Straight after dial wasConnected is still false; the connect arrives later and is
            // awaited through the sink.
            assertFalse(c1.wasConnected());
            sink.await(c1, BcbPhoneCall.IS_CONNECTED);
            assertTrue(c1.wasConnected());
            sink.mark();
            c1.hold();
            sink.await(c1, BcbPhoneCall.IS_HOLD);
            sink.mark();
            c1.unhold();
            sink.await(c1, BcbPhoneCall.IS_CONNECTED);
            // consult on a new call of the line, alternate between both, reconnect to the second
            sink.mark();
            // Consulting creates a second call on the same line; the first goes on hold while the
            // second connects to the same number.
            BcbPhoneCall c2 = c1.consult(new BcbPhoneAddress("+15550101"), BcbPhoneCall.NS_TRANSFER);
            sink.await(c1, BcbPhoneCall.IS_HOLD);
            sink.await(c2, BcbPhoneCall.IS_CONNECTED);
            sink.mark();
            c2.alternate(c1);
            sink.await(c2, BcbPhoneCall.IS_HOLD);
            sink.await(c1, BcbPhoneCall.IS_CONNECTED);
            sink.mark();
            // Reconnecting ends c1 and leaves c2 connected, and the simulator then no longer knows
            // c1.
            c1.reconnect(c2);
            sink.await(c1, BcbItem.IS_ENDED);
            sink.await(c2, BcbPhoneCall.IS_CONNECTED);
            assertNull(simCall(c1.getId()));
            // consult on a given call, conference, drop the added party
            BcbPhoneCall c3 = line.createPhoneCall();
            sink.mark();
            // This consult form takes the already created c3 and the conference purpose; c2 goes
            // on hold and c3 only reaches ringing.
            c2.consult(c3, new BcbPhoneAddress("+14449003"), BcbPhoneCall.NS_CONFERENCE);
            sink.await(c2, BcbPhoneCall.IS_HOLD);
            sink.await(c3, BcbPhoneCall.IS_RINGING);
            sink.mark();
            // Conferencing ends c3 and makes c2 the conference owner, whose remote numbers seen
            // from the line are both parties.
            c3.conference(c2);
            sink.await(c3, BcbItem.IS_ENDED);
            sink.await(c2, BcbPhoneCall.IS_CONFERENCE_OWNER);
            assertTrue(c2.isConferenced());
            assertEquals(Arrays.asList("+15550101", "+14449003"), Arrays.asList(simCall(c2.getId()).getRemoteNumbers("+14440001")));
            sink.mark();
            // Dropping the added party turns c2 back into a plain connected call with a single
            // remote number.
            c2.dropParty(new BcbPhoneAddress("+14449003"));
            sink.await(c2, BcbPhoneCall.IS_CONNECTED);
            assertFalse(c2.isConferenced());
            assertEquals(Arrays.asList("+15550101"), Arrays.asList(simCall(c2.getId()).getRemoteNumbers("+14440001")));
            // the supervisor listens in
            c2.listen(supervisor);
            supSink.await("new", c2.getId(), BcbItem.IS_ALERTING);
            BcbPhoneCall listened = (BcbPhoneCall) supSink.items.get(0);
            listened.accept();
            supSink.await(listened, BcbPhoneCall.IS_LISTENED);
            supSink.mark();
            listened.listenEnd();
            supSink.await(listened, BcbItem.IS_ENDED);
            // After listenEnd the supervisor's number is no longer a listener on the simulator's
            // call.
            assertFalse(simCall(c2.getId()).isListener("+14440009"));
            // consult and transfer: the held call goes to the consulted party, the line leaves both calls
            sink.mark();
            BcbPhoneCall c4 = c2.consult(new BcbPhoneAddress("+14449004"), BcbPhoneCall.NS_TRANSFER);
            sink.await(c4, BcbPhoneCall.IS_RINGING);
            sink.mark();
            // Transferring ends both calls for the line, while the simulator keeps c2 between
            // +15550101 and +14449004, so it is dropped directly in the manager afterwards.
            c4.transfer(c2);
            sink.await(c4, BcbItem.IS_ENDED);
            sink.await(c2, BcbItem.IS_ENDED);
            assertEquals(Arrays.asList("+14449004"), Arrays.asList(simCall(c2.getId()).getRemoteNumbers("+15550101")));
            assertFalse(simCall(c2.getId()).isConnectedToLine("+14440001"));
            CcsPhoneManager.getManager().drop("+15550101", c2.getId());
        } finally {
            line.unregisterEventSink();
            supervisor.unregisterEventSink();
        }
    }

    @Test
    public void inboundCallToTheAgentsLineIsAnsweredReadAndDropped() throws Exception {
        BcbSession session = new BcbSession("PHONEAGENT2", "EN");
        // The extension is the first of the user's addresses on channel 1; get throws if there is
        // none.
        String extension = Arrays.stream(new BcbUser(session, "PHONEAGENT2").getAddresses())
            .filter(a -> a.getChannel().equals("1")).findFirst().get().toString();
        BcbPhoneLine line = new BcbPhoneLine(session, new BcbPhoneAddress(extension));
        Sink sink = new Sink();
        line.registerEventSink(sink);
        try {
            // The console starts a call from an outside number to the extension and returns the id
            // that the sink later reports.
            String id = TestServer.console().newCall("+14447001", extension);
            sink.await("new", id, BcbItem.IS_ALERTING);
            BcbPhoneCall call = (BcbPhoneCall) sink.items.get(0);
            call.accept();
            sink.await(call, BcbPhoneCall.IS_CONNECTED);
            assertTrue(line.getItems().stream().anyMatch(c -> ((BcbItem) c).getId().equals(id)));
            // Loading the call again by id gives the status, line, remote number and direction
            // that the events showed.
            BcbPhoneCall loaded = new BcbPhoneCall(session, id);
            assertEquals(BcbPhoneCall.IS_CONNECTED, loaded.getCurrentStatus().getId());
            assertEquals(extension, loaded.getlineNumber().toString());
            assertEquals("+14447001", loaded.getRemoteNumbers()[0].toString());
            assertTrue(loaded.isInbound());
            sink.mark();
            // dropCalls ends the line's call, and the simulator removes it as well.
            line.dropCalls();
            sink.await(call, BcbItem.IS_ENDED);
            assertNull(simCall(id));
        } finally {
            line.unregisterEventSink();
        }
    }

    @Test
    public void dialledNumberDecidesWhatTheSimulatorDoes() throws Exception {
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("PHONEAGENT3", "EN"), new BcbPhoneAddress("+14440003"));
        Sink sink = new Sink();
        line.registerEventSink(sink);
        try {
            // Three dialled numbers give three simulator answers: +15550102 is busy, +14449005
            // rings, and dialling +15550111 is refused with area 5, code 11.
            BcbPhoneCall busy = line.createPhoneCall();
            busy.dial(new BcbPhoneAddress("+15550102"));
            sink.await(busy, BcbPhoneCall.IS_BUSY);
            BcbPhoneCall ringing = line.createPhoneCall();
            ringing.dial("+14449005");
            sink.await(ringing, BcbPhoneCall.IS_RINGING);
            assertEquals("+14449005", ringing.getdialedNumber().toString());
            BcbPhoneCall refused = line.createPhoneCall();
            assertRejected(5, 11, () -> refused.dial("+15550111"));
            // The refused call still exists in the simulator but has no remote number for the
            // line.
            assertEquals(0, simCall(refused.getId()).getRemoteNumbers("+14440003").length);
        } finally {
            // dropCalls in finally also clears the busy and ringing calls left on the line.
            line.dropCalls();
            line.unregisterEventSink();
        }
    }

    @Test
    public void actionsTheCallDoesNotAllowAreRefused() throws Exception {
        BcbPhoneLine line = new BcbPhoneLine(new BcbSession("PHONEAGENT4", "EN"), new BcbPhoneAddress("+14440004"));
        BcbPhoneCall call = line.createPhoneCall();
        call.dial("+14449006");
        // Holding right after dialling is refused with area 2, code 3.
        assertRejected(2, 3, () -> call.hold());
        // not on the agent's own line
        assertRejected(5, 2, () -> new BcbPhoneCall(new BcbSession("PHONEAGENT4", "EN"), call.getId()));
        line.dropCalls();
        assertNull(simCall(call.getId()));
        // After dropCalls the call has left the simulator, so dropping it again is refused with
        // area 5, code 31.
        assertRejected(5, 31, () -> call.drop());
    }
}
