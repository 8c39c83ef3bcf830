package com.sap.bcb.support;

import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.deploy.DeployCallbackImpl;
import com.sap.engine.services.deploy.DeployEvent;
import com.sap.engine.services.deploy.DeployListener;
import com.sap.engine.services.deploy.DeployService;
import com.sap.engine.services.deploy.container.ProgressEvent;

import java.rmi.RemoteException;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Deploy event listener
 *
 * This is a deploy event listener implementation.
 **/

public class DeployEventListener implements DeployListener {

    /*
     * Constructor.
     * - get reference to deploy service
     * - instantiate listener which is actually registered at deploy service
     */
    private DeployEventListener() {

        // This runs once, from the static instance initializer. If an InternalException or
        // NamingException is thrown, deploy or callback stays null, and register and unregister
        // then do nothing.
        TraceWriter log = TraceWriter.getLog(this);
        log.writeEntry("constructor");
        try {
            // get the deploy service
            Context ctx = Customizing.getInitialContext();
            // save the the old class loader
            ClassLoader savedClassLoader = Thread.currentThread().getContextClassLoader();
            // use class loader of this class to make the call
            Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
            // The lookup runs with this class's loader as the context class loader. The finally
            // block restores the caller's loader even when the lookup throws.
            try {
                deploy = (DeployService) ctx.lookup("deploy");
            } finally {
                // reset class loader
                Thread.currentThread().setContextClassLoader(savedClassLoader);
            }

            callback = new DeployCallbackImpl();
            // This listener is added to the callback. The callback, not this object, is what
            // register() passes to the deploy service.
            callback.addDeployListener(this);

            log.writeText (TraceWriter.SEVER_DEBUG, "constructor", "DeployEventListener successfully instantiated");

        } catch (InternalException ie) {
            TraceWriter.getLog(this).writeException("constructor", ie);
        } catch (NamingException ne) {
            TraceWriter.getLog(this).writeException("constructor", ne);
        }

    }

    /*
     * singleton
     */
    public static DeployEventListener getDeployEventListener() {

        // The instance is created during class initialization, so every caller gets the same
        // object and the same callback.
        return instance;
    }

    /*
     * register deploy event listener
     */
    public void register() {

        TraceWriter log = TraceWriter.getLog(this);
        log.writeEntry("register");
        try {
            // Both references are checked because construction may have failed. In that case
            // nothing is registered and nothing is traced.
            if ((deploy != null) && (callback != null)) {
                deploy.registerDeployCallback(callback, null);
                log.writeText (TraceWriter.SEVER_DEBUG, "register", "Listener successfully registered");
            }
        } catch (RemoteException re) {
            // can't register listener -> write log entry
            log.writeException ("register", re);
        }
    }

    /*
     * unregister deploy event listener
     */
    public void unregister() {

        TraceWriter log = TraceWriter.getLog(this);
        log.writeEntry("unregister");
        try {
            if ((deploy != null) && (callback != null)) {
                deploy.unregisterDeployCallback(callback, null);
                log.writeText (TraceWriter.SEVER_DEBUG, "unregister", "Listener successfully unregistered");
            }
        } catch (RemoteException re) {
            // can't unregister listener -> write log entry
            log.writeException ("unregister", re);
        }
    }


    // ------------------
    // Event handlers
    // ------------------

    public void processApplicationEvent(DeployEvent event) {

        logEvent(event, "processApplicationEvent");
    }

    public void processServiceEvent(DeployEvent event) {

        logEvent(event, "processServiceEvent");
    }

    public void processLibraryEvent(DeployEvent event) {

        logEvent(event, "processLibraryEvent");
    }

    public void processInterfaceEvent(DeployEvent event) {

        logEvent(event, "processInterfaceEvent");
    }

    /**
     * Unlike the other handlers, container events are traced for every source, with no BCB name
     * filter.
     */
    public void processContainerEvent(ProgressEvent event) {

        TraceWriter.getLog(this).writeText(TraceWriter.SEVER_INFO,
                "processContainerEvent",
                event.getSourceName() + ":" + event.getMessage());
    }

    public void processReferenceEvent(DeployEvent event) {

        logEvent(event, "processReferenceEvent");
    }

    public void processStandaloneModuleEvent(DeployEvent event) {

        logEvent(event, "processStandaloneModuleEvent");
    }

    public void callbackLost(String event) {

        // A lost callback and an added server both register the same callback again.
        register();
    }

    public void serverAdded(String event) {

        register();
    }


    // ---------------------------
    // private helper methods
    // ---------------------------

    /*
     * check the component name of event and decide whether it is the BCB or not.
     * If it is the BCB application a log entry is written when it is started or stopped.
     */
    private void logEvent(DeployEvent event, String subloc) {

        // Events with a null component name, or from components outside the "sap.com/tc~bcb~"
        // prefix, are ignored. So are action types other than 8 and 9, and actions other than 0 to
        // 3.
        String componentName = event.getComponentName();
        // Check if this is a BCB component
        if ((componentName != null) && (componentName.startsWith("sap.com/tc~bcb~"))) {
            // fetch log writer
            LogWriter log = LogWriter.getLog(this);
            // action type 9: application start, action type 8: application stop;
            // actions 0 and 2 mark the beginning, actions 1 and 3 the end
            if (event.getActionType() == 9) {
                if ((event.getAction() == 0) || (event.getAction() == 2)) {
                    log.writeText(LogWriter.SEVER_INFO, subloc, LogWriter.APP_START_BEGIN);
                } else {
                    if ((event.getAction() == 1) || (event.getAction() == 3)) {
                        log.writeText(LogWriter.SEVER_INFO, subloc, LogWriter.APP_START_FINISH);
                    }
                }
            } else if (event.getActionType() == 8) {
                if ((event.getAction() == 0) || (event.getAction() == 2)) {
                    log.writeText(LogWriter.SEVER_INFO, subloc, LogWriter.APP_STOP_BEGIN);
                } else {
                    if ((event.getAction() == 1) || (event.getAction() == 3)) {
                        log.writeText(LogWriter.SEVER_INFO, subloc, LogWriter.APP_STOP_FINISH);
                    }
                }
            }
        }
    }

    // ------------------
    // singleton pattern
    // ------------------
    private static DeployEventListener instance = new DeployEventListener();

    // -------------------------------
    // Private variables
    // -------------------------------
    private DeployService deploy = null;
    /**
     * Explicit null initializers run before the constructor body, so they do not overwrite the
     * values set there.
     */
    private DeployCallbackImpl callback = null;

}
