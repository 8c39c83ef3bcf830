package com.sap.bcb.support;

import com.sap.bcb.BcbContactCenter;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.util.monitor.grmg.GrmgComponent;
import com.sap.util.monitor.grmg.GrmgMessage;
import com.sap.util.monitor.grmg.GrmgRequest;
import com.sap.util.monitor.grmg.GrmgRequestException;
import com.sap.util.monitor.grmg.GrmgResponse;
import com.sap.util.monitor.grmg.GrmgScenario;

import java.io.IOException;
import java.net.InetAddress;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * GRMG Servlet
 *
 * This class manages all requests sent from GRMG.
 **/

public class BcbGrmgServlet extends HttpServlet {

    /*
     * handles post requests
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        doSomething(request, response);
    }

    /*
     * handles get requests the same way as post requests
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        doSomething(request, response);
    }

    /**
     * GET and POST both end up here. Only GrmgRequestException is caught. In that case nothing is
     * written to the response, and the failure goes only to the admin log.
     */
    protected void doSomething(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        try {
            // Make connection test on application layer
            GrmgRequest grmgRequest = new GrmgRequest(((ServletRequest) request).getInputStream());
            GrmgScenario scenario = grmgRequest.getScenario();

            // This must run before the response is built. The test adds its result message to the
            // scenario, and GrmgResponse serializes that same scenario.
            performTest (scenario);

            GrmgResponse grmgResponse = new GrmgResponse(scenario);
            grmgResponse.getOutput().writeTo(((ServletResponse) response).getOutputStream());
        } catch (GrmgRequestException e) {
            // get an admin log and write a entry
            LogWriter adminLog = LogWriter.getLog(this);
            adminLog.writeException (LogWriter.SEVER_WARNING, "doSomething", LogWriter.GRMG_ERROR, e);
        }
    }

    /*
     * performs connection test by getting all contact centers from BCB and
     * checking validity of connection by exchanging product information
     */
    private void performTest(GrmgScenario scenario) {

        GrmgComponent comp = scenario.getComponentByName("bcbici");
        GrmgMessage message = comp.addMessage();

        // get log writer to write debug trace entries
        TraceWriter log = TraceWriter.getLog(this);

        // get an admin log to write admin entries
        LogWriter adminLog = LogWriter.getLog(this);

        // set name of the local host for the component
        try {
            // If the host lookup fails, the error is traced and the host is set to "unknown", so
            // the connection test still runs.
            comp.setHost(InetAddress.getLocalHost().getHostName());
        } catch (Exception e) {
            log.writeException("performTest", e);
            comp.setHost("unknown");
        }

        try {
            BcbContactCenter ccList[] =  BcbSystem.getContactCenters();

            // The first contact center that fails ends the loop and jumps to the error branch, so
            // later centers are not tested. With an empty list no exchange is made and the result
            // is still OKAY.
            for (int i = 0; i < ccList.length; i++) {
                // Each exchange uses a new session with user "admin", language "EN" and the id of
                // the current contact center.
                BcbSystem.exchangeProductInformation(new BcbSession("admin", "EN", ccList[i].getId()), BcbSystem.getIciVersion());
            }
            log.writeText(TraceWriter.SEVER_INFO, "performTest", "BcbSystem.exchangeProductInformation ok");
            message.setMessageParameters("OKAY", "000", "", "", "", "", "", "", "Connection to Contact Center ok");

        } catch (Exception be) {

            adminLog.writeException (LogWriter.SEVER_ERROR, "performTest", LogWriter.CONNECTION_ERROR, be);
            message.setMessageParameters("ERROR", "255", "", "", "", "", "", "", "Connection test with one Contact Center failed, reason: " + be.getMessage());

        }

    }

}
