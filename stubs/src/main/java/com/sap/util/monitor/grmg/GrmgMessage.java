// Stand-in for the application server's heartbeat monitoring library (com.sap.util.monitor.grmg):
// a result message of a component: status, code and text (the six parameters in between are
// not used by the stand-in's response).
package com.sap.util.monitor.grmg;

public class GrmgMessage {

    private String status = "";
    private String code = "";
    private String text = "";

    public void setMessageParameters(String status, String code, String p3, String p4, String p5,
                                     String p6, String p7, String p8, String text) {
        this.status = status;
        this.code = code;
        this.text = text;
    }

    String getStatus() {
        return status;
    }

    String getCode() {
        return code;
    }

    String getText() {
        return text;
    }
}
