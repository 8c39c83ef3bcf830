// Stand-in for the application server's deploy service (com.sap.engine.services.deploy.container):
// a progress message from a deploy container.
package com.sap.engine.services.deploy.container;

public class ProgressEvent {

    private final String sourceName;
    private final String message;

    public ProgressEvent(String sourceName, String message) {
        this.sourceName = sourceName;
        this.message = message;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getMessage() {
        return message;
    }
}
