// Stand-in for the application server's deploy service (com.sap.engine.services.deploy): the
// callback registered at the DeployService; passes each event on to its listeners.
package com.sap.engine.services.deploy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeployCallbackImpl {

    private final List<DeployListener> listeners = new CopyOnWriteArrayList<DeployListener>();

    public DeployCallbackImpl() {
    }

    public void addDeployListener(DeployListener listener) {
        listeners.add(listener);
    }

    /** Called by the deploy service when an application starts or stops. */
    public void processApplicationEvent(DeployEvent event) {
        for (DeployListener listener : listeners)
            listener.processApplicationEvent(event);
    }
}
