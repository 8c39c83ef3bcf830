// Stand-in for the application server's deploy service (com.sap.engine.services.deploy): an event
// about a deployed component, built by the server stand-in.
package com.sap.engine.services.deploy;

public class DeployEvent {

    private final String componentName;
    private final int actionType;
    private final int action;

    /**
     * @param componentName e.g. the application name "vendor/name"
     * @param actionType    9 = start application, 8 = stop application
     * @param action        0 = begin, 1 = end (start); 2 = begin, 3 = end (stop)
     */
    public DeployEvent(String componentName, int actionType, int action) {
        this.componentName = componentName;
        this.actionType = actionType;
        this.action = action;
    }

    public String getComponentName() {
        return componentName;
    }

    public int getActionType() {
        return actionType;
    }

    public int getAction() {
        return action;
    }
}
