// Stand-in for the application server's heartbeat monitoring library (com.sap.util.monitor.grmg):
// one component of a heartbeat scenario; the test adds its host and result messages.
package com.sap.util.monitor.grmg;

import java.util.ArrayList;
import java.util.List;

public class GrmgComponent {

    private final String name;
    private String host;
    private final List<GrmgMessage> messages = new ArrayList<GrmgMessage>();

    GrmgComponent(String name) {
        this.name = name;
    }

    /** Creates a message and appends it to this component. */
    public GrmgMessage addMessage() {
        GrmgMessage message = new GrmgMessage();
        messages.add(message);
        return message;
    }

    public void setHost(String host) {
        this.host = host;
    }

    String getName() {
        return name;
    }

    String getHost() {
        return host;
    }

    List<GrmgMessage> getMessages() {
        return messages;
    }
}
