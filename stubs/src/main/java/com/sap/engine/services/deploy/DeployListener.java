// Stand-in for the application server's deploy service (com.sap.engine.services.deploy): a receiver
// of deploy events, added to a DeployCallbackImpl.
package com.sap.engine.services.deploy;

import com.sap.engine.services.deploy.container.ProgressEvent;

public interface DeployListener {

    void processApplicationEvent(DeployEvent event);

    void processServiceEvent(DeployEvent event);

    void processLibraryEvent(DeployEvent event);

    void processInterfaceEvent(DeployEvent event);

    void processReferenceEvent(DeployEvent event);

    void processStandaloneModuleEvent(DeployEvent event);

    void processContainerEvent(ProgressEvent event);

    void callbackLost(String event);

    void serverAdded(String event);
}
