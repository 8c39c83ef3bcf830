/*
 * Each test builds a BcbUser against the in-process server, which TestServer starts once per JVM,
 * and checks every setter by polling a getter or an event list for up to 10 seconds instead of
 * reading it right away. The first test covers work mode change events. The second covers
 * channels, queues and addresses, then the log line written once the sink is unregistered. The
 * third checks that simulator rejections arrive as BcbException area 3 with a given error code.
 */
package com.sap.bcb.test;

import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sap.bcb.BcbAddress;
import com.sap.bcb.BcbChangedUserAttributes;
import com.sap.bcb.BcbChatAddress;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbMailAddress;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneLine;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbTextElement;
import com.sap.bcb.BcbUser;
import com.sap.bcb.BcbUserChangeEventSink;

/** An agent logs on and changes its work mode, channels, queues and addresses; user events arrive. */
public class UserJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the server's home folder; it is not needed here, and repeated calls from
        // other test classes do not start a second server.
        TestServer.start();
    }

    /**
     * Collects the payload of every userChanged call into the given list; the end of a
     * subscription is ignored.
     */
    private static BcbUserChangeEventSink sink(final List<BcbUser> changes) {
        return new BcbUserChangeEventSink() {
            public void userChanged(BcbUser payload, BcbChangedUserAttributes attribute) {
                changes.add(payload);
            }
            public void subscriptionEnded(BcbTextElement reason) {
            }
        };
    }

    /**
     * Joins ids with no separator, so channels {"1","3"} give "13" and an empty array gives "".
     */
    private static String ids(BcbTextElement[] elements) {
        StringBuilder s = new StringBuilder();
        for (BcbTextElement e : elements) {
            s.append(e.getId());
        }
        return s.toString();
    }

    @Test
    public void agentChangesWorkmodeAndGetsEvents() throws Exception {
        BcbSession session = new BcbSession("SMITH", "EN");
        BcbUser user = new BcbUser(session, "SMITH");
        // The user starts in work mode "1" with three channels.
        assertEquals("1", user.getCurrentWorkmode().getId());
        assertEquals(3, user.getChannels().length);
        final List<String> modes = new CopyOnWriteArrayList<>();
        // The sink stores the work mode id of each change event, so the test can wait for the
        // event itself and not only for the getter.
        user.registerEventSink(new BcbUserChangeEventSink() {
            public void userChanged(BcbUser payload, BcbChangedUserAttributes attribute) {
                modes.add(payload.getCurrentWorkmode().getId());
            }
            public void subscriptionEnded(BcbTextElement reason) {
            }
        });
        user.setCurrentWorkmode("3");
        assertTrue(TestServer.await(() -> modes.contains("3"), 10));
        assertEquals("3", user.getCurrentWorkmode().getId());
        user.unregisterEventSink();
    }

    @Test
    public void agentChangesChannelsQueuesAndAddressesUntilUnregistered() throws Exception {
        BcbUser user = new BcbUser(new BcbSession("JA_AGENT", "EN"), "JA_AGENT");
        // The strings keep the order the server returns, so work modes come back as "132" and not
        // in sorted order.
        assertEquals("123", ids(user.getChannels()));
        assertEquals("ABC", ids(user.getQueues()));
        assertEquals("132", ids(user.getWorkmodes()));
        assertEquals("", ids(user.getCurrentChannels()));
        assertEquals(BcbUser.WRAP_UP_REQUESTED, user.getWrapUpMode());
        assertEquals("JA_AGENT@company.example", user.getAddresses()[0].toString());
        assertTrue(user.getAddresses()[2].toString().matches("\\+1555\\d{4}"));
        List<BcbUser> changes = new CopyOnWriteArrayList<>();
        user.registerEventSink(sink(changes));
        user.setCurrentChannels(new String[] {"1", "3"});
        // Waits for the getter to show both channels, in the order 1 then 3.
        assertTrue(TestServer.await(() -> "13".equals(ids(user.getCurrentChannels())), 10));
        user.setCurrentQueues(new String[] {"B"});
        assertTrue(TestServer.await(() -> "B".equals(ids(user.getCurrentQueues())), 10));
        user.setAddresses(new BcbAddress[] {new BcbPhoneAddress("+15559901"),
            new BcbMailAddress("ja.agent@company.example"), new BcbChatAddress("ja.agent@company.example")});
        // The length check comes first, so the index 0 access only runs once three addresses
        // exist.
        assertTrue(TestServer.await(() -> user.getAddresses().length == 3
            && "+15559901".equals(user.getAddresses()[0].toString()), 10));
        // contains compares with equals, so this passes if any change event carried a payload
        // equal to this user.
        assertTrue(changes.contains(user));
        user.unregisterEventSink();
        user.setCurrentWorkmode("3");
        // After unregistering, the work mode change is logged as not delivered; TestServer.log
        // reads bcb.log in the server's home folder.
        assertTrue(TestServer.log().contains("Event is not sent to user JA_AGENT"));
    }

    /**
     * Beyond the area and error code, also requires the message to carry the simulator's error
     * text.
     */
    private static void assertRejected(int area, int error, TestServer.Call call) throws Exception {
        BcbException e = TestServer.assertRejected(area, error, call);
        assertTrue(e.getMessage(), e.getMessage().contains("received error text"));
    }

    @Test
    public void simulatorRejectionsReachTheCaller() throws Exception {
        BcbSession session = new BcbSession("JA_REJECT", "EN");
        // The constructor itself is rejected for the agent name ERRORAGENT, with error 2.
        assertRejected(3, 2, () -> new BcbUser(session, "ERRORAGENT"));
        BcbUser user = new BcbUser(session, "JA_REJECT");
        assertRejected(3, 6, () -> user.setCurrentWorkmode("9"));
        assertRejected(3, 14, () -> user.setCurrentChannels(new String[] {"1", "4"}));
        assertRejected(3, 11, () -> user.setCurrentQueues(new String[] {"D"}));
        // The user is first put into work mode 2. A phone call is then opened on its channel "1"
        // address, the last one if there are several. After that, the change to work mode 1 is
        // rejected with error 7.
        user.setCurrentWorkmode("2");
        BcbAddress phone = null;
        for (BcbAddress a : user.getAddresses()) {
            if ("1".equals(a.getChannel())) {
                phone = a;
            }
        }
        new BcbPhoneLine(session, (BcbPhoneAddress) phone).createPhoneCall();
        assertRejected(3, 7, () -> user.setCurrentWorkmode("1"));
    }
}
