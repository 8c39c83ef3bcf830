package com.sap.bcb.support;

import com.sap.bcb.common.Reporting;
import com.sap.bcb.log.TraceWriter;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;

/**
 * Support Servlet
 *
 * Its main task is to register the deploy listener for detecting
 * when the connector is started or stopped.
 * In the second instance it registers some resource beans
 * which can be used by the administrator to check the configuration
 * and system state
 **/

public class BcbSupportServlet extends HttpServlet {

    /*
     * Requests are ignored.
     */
    public void service(ServletRequest req, ServletResponse resp)
        throws ServletException, IOException {

    }

    /**
     * The deploy listener is registered before the monitoring beans, and destroy releases them in
     * the same order.
     */
    public void init() throws ServletException {

        // Write trace file entry
        TraceWriter.getLog(this).writeEntry("init");
        // Register deploy listener
        registerDeployListener();
        // Register resource beans for monitoring
        registerResourceBeans();

    }

    public void destroy() {
        // Unregister deploy listener
        unregisterDeployListener();
        // Unregister resource beans
        unregisterResourceBeans();
    }

    // register deploy listener
    private void registerDeployListener() {

        // This returns the single shared instance. That way unregister in destroy acts on the same
        // callback that is registered here.
        DeployEventListener deploy = DeployEventListener.getDeployEventListener();
        deploy.register();
    }

    // unregister deploy listener
    private void unregisterDeployListener() {

        DeployEventListener deploy = DeployEventListener.getDeployEventListener();
        deploy.unregister();
    }

    // register resource beans for monitoring
    private void registerResourceBeans() {

        // register MonitorResourceProvider bean
        Reporting reporting = Reporting.getBcbReporting();
        // The configuration and version sends run once per init, after the bean is registered.
        reporting.register();

        // force sending of MonitoringResources
        reporting.sendConfiguration();
        reporting.sendBcbVersion();
        reporting.sendIciVersion();
    }

    // unregister resource beans for monitoring
    private void unregisterResourceBeans() {

        Reporting reporting = Reporting.getBcbReporting();
        reporting.unregister();
    }
}
