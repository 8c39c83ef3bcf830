// Stand-in for the application server's heartbeat monitoring library (com.sap.util.monitor.grmg):
// thrown when a heartbeat request cannot be read.
package com.sap.util.monitor.grmg;

public class GrmgRequestException extends Exception {

    public GrmgRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
