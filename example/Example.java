/*
 * Starts the server in-process, logs agent SMITH on as ready and looks up the agent's telephony
 * address. It then opens a phone line there, prints the line's call events, and dials and drops
 * one call. The server is stopped in all cases.
 */
import com.sap.bcb.*;

/**
 * What an application does with the API: open a session, log an agent on, make an outbound call
 * and print the events that arrive. It starts the server stand-in in-process (see README).
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // Port 0, with the config folder taken relative to the working directory.
        standin.Server.start(0, "config");
        try {
            BcbSession session = new BcbSession("SMITH", "EN");
            BcbUser agent = new BcbUser(session, "SMITH");
            agent.setCurrentWorkmode(BcbUser.LOGGED_ON_READY);

            // If several telephony addresses exist, the last one wins; if there is none, number
            // stays null.
            String number = null;
            for (BcbAddress address : agent.getAddresses()) {
                if (BcbSystem.TELEPHONY.equals(address.getChannel())) {
                    number = address.toString();
                }
            }
            System.out.println("Agent SMITH is ready on phone line " + number);

            BcbPhoneLine line = new BcbPhoneLine(session, new BcbPhoneAddress(number));
            // The sink is registered before the call is created, so the call's itemNew event can
            // reach it.
            line.registerEventSink(new BcbContainerChangeEventSink() {
                public void itemNew(BcbItem item) {
                    System.out.println("new call " + item.getId() + ": " + item.getCurrentStatus().getDescription());
                }
                public void itemChanged(BcbItem item, BcbChangedItemAttributes changed) {
                    System.out.println("call " + item.getId() + ": " + item.getCurrentStatus().getDescription());
                }
                public void itemDeleted(BcbItem item, BcbChangedItemAttributes changed) {
                    System.out.println("call " + item.getId() + " ended");
                }
                public void containerChanged(BcbContainer container) {
                }
                public void containerDeleted(BcbContainer container) {
                }
                public void subscriptionEnded(BcbTextElement reason) {
                }
            });

            BcbPhoneCall call = line.createPhoneCall();
            call.dial("+15550101");
            // The pauses give the events time to arrive before the drop and before the sink is
            // unregistered.
            Thread.sleep(2000);
            call.drop();
            Thread.sleep(1000);
            line.unregisterEventSink();
        } finally {
            // Runs even when a step throws, so the server is always stopped.
            standin.Server.stop();
        }
    }
}
