/*
 * Forwards phone-call control requests to a web-service proxy and wraps each call in request
 * monitoring, performance sections and tracing. The requests cover ending, listening, dialing,
 * consulting, transferring, reconnecting, conferencing, alternating, holding and reading a call's
 * attributes. setSessionContext must run before any operation, because it opens the proxy port and
 * assigns the inherited log, adminLog and pathName fields. Every public operation follows one
 * fixed sequence: open a monitor request and component, set the trace context on the shared log,
 * build a request object, send it through the proxy with SOAP logging, close the monitoring in
 * finally, and return a ResultTransportObject holding a payload and the last section timestamp.
 * SOAP faults and other failures all leave as InternalException.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.phonecall.IciPhoneCallServiceImpl;
import com.sap.bcb.ici.proxy.phonecall.IciPhoneCallViDocument;
import com.sap.bcb.ici.proxy.phonecall.SoapException;
import com.sap.bcb.ici.proxy.phonecall.types.Alternate;
import com.sap.bcb.ici.proxy.phonecall.types.Conference;
import com.sap.bcb.ici.proxy.phonecall.types.Consult;
import com.sap.bcb.ici.proxy.phonecall.types.Dial;
import com.sap.bcb.ici.proxy.phonecall.types.DialResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Drop;
import com.sap.bcb.ici.proxy.phonecall.types.DropParty;
import com.sap.bcb.ici.proxy.phonecall.types.GetAttributes;
import com.sap.bcb.ici.proxy.phonecall.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Hold;
import com.sap.bcb.ici.proxy.phonecall.types.IciPhoneCall;
import com.sap.bcb.ici.proxy.phonecall.types.Listen;
import com.sap.bcb.ici.proxy.phonecall.types.ListenEnd;
import com.sap.bcb.ici.proxy.phonecall.types.Reconnect;
import com.sap.bcb.ici.proxy.phonecall.types.Transfer;
import com.sap.bcb.ici.proxy.phonecall.types.Unhold;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean for phone-call operations; the log, adminLog, pathName and className fields and
 * setIciHeader it uses are not declared here and come from SrvSession.
 */
public class SrvPhoneCallBean extends SrvSession implements SessionBean  {
    /**
     * Proxy port shared by every operation of this instance; it is transient, so it is not
     * serialized with the bean, and it is only assigned in setSessionContext. Each operation calls
     * setIciHeader on it before sending, so the header always reflects the current caller's
     * context.
     */
    private transient IciPhoneCallViDocument iciPhoneCall;

    /**
     * Creation needs no work of its own: under the EJB lifecycle the container calls
     * setSessionContext before ejbCreate, and that is where the proxy and logs are set up.
     */
    public void ejbCreate() throws javax.ejb.CreateException, javax.ejb.EJBException {
    }

    public void ejbActivate() throws javax.ejb.EJBException {
    }

    public void ejbPassivate() throws javax.ejb.EJBException {
    }

    public void ejbRemove() throws javax.ejb.EJBException {
    }

    /**
     * Container callback that prepares the instance; the passed context itself is not stored. If
     * opening the port fails, the method throws before the log fields are assigned.
     */
    public void setSessionContext(SessionContext sessionContext) throws EJBException {
        try {
            // A new service object is built per bean instance, and the named logical port selects
            // the configured endpoint for the document-style interface.
            IciPhoneCallServiceImpl iciPhoneCallService = new IciPhoneCallServiceImpl();
            iciPhoneCall = (IciPhoneCallViDocument)iciPhoneCallService.getLogicalPort(
                "IciPhoneCallConfPort_Document", IciPhoneCallViDocument.class);
        }
        catch (Exception e) {
            // Any failure in looking up the port, including a failed cast, is reported to the
            // container as an EJBException with the cause attached.
            throw new EJBException("Error in opening Service Port", e);
        }
        // Both writers are obtained for this instance: log takes the per-call trace entries and
        // SOAP messages, adminLog takes the SOAP faults.
        log        = TraceWriter.getLog(this);
        adminLog   = LogWriter.getLog(this);
        // The path comes from the shared Customizing setting for phone calls and is stored in the
        // inherited field.
        pathName   = Customizing.pathPhoneCall;
    }

    /**
     * Ends a call: sends a Drop request carrying the call handle and line number, and returns no
     * payload. This method is the template the other operations copy; only the request type, its
     * fields and the payload differ between them.
     */
    public ResultTransportObject drop (ContextData context, String lineNumber, String callHandle)
        throws EJBException, InternalException {
        // The monitor request is keyed by the user and this action name, and the same string must
        // be used again when the component and the request are closed in finally.
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.drop");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.drop");
        // The location names this operation in the trace entries and in the performance sections,
        // so it must match the method being timed.
        String location   = new String("drop");
        // changeSection returns a timestamp that becomes the start of the next section, so t1 is
        // chained. For example, a context timestamp of 1000 and a return of 1005 make 1005 the
        // start of "before proxy call", whose result starts "SOAP send", and so on.
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        // The log is an instance field shared by all operations, so container, item, user and
        // channel are overwritten on every call and describe only the latest request. Channel is
        // always "1".
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        // The returned entry id ties this entry to the later call start, call end and exit
        // records, so it must be written before them.
        String entryId = log.writeEntry(location);
        // Records whether the proxy component is open, so finally ends it exactly once whether the
        // call succeeds or throws.
        boolean proxyStarted = false;
        try {
            // Sets the header from the caller's context before the request is sent, because the
            // port object is reused across calls.
            setIciHeader(iciPhoneCall, context);
            Drop input = new Drop();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            // Marks an outgoing SOAP call in the trace; the matching call end is only written when
            // the proxy call returns normally.
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.drop.callProxy");
            proxyStarted = true;
            // SOAP logging starts immediately before the call. The cast requires the port object
            // to be a BaseGeneratedStub; if it is not, the ClassCastException ends in the generic
            // catch.
            log.startSOAPLogging((BaseGeneratedStub)iciPhoneCall);
            // User and language travel as separate arguments beside the request body; the call
            // returns nothing that is used here.
            iciPhoneCall.drop(input, context.getUser(), context.getLanguage());
            // The exchanged message is only written when the call returns normally; on a fault the
            // SoapException branch logs the fault text instead.
            log.writeSOAPMessage((BaseGeneratedStub)iciPhoneCall);
            // Ending the component here and clearing the flag stops finally from ending it a
            // second time.
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.drop.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            // The fault is written to the administrative log at error severity with its own error
            // text before it is converted for the caller.
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            // throwFromSoap always throws, so this branch never falls through to writeExit or the
            // return.
            throwFromSoap(se);
        }
        catch (Exception e) {
            // Every other failure, including a null pointer while building the request, is wrapped
            // with the fixed codes 1 and 1 and the cause.
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            // The finally block also ends the callProxy component when the proxy call throws
            // before the in-try end is reached. All three names here must match their
            // startComponent and getRequestMonitor names exactly.
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.drop.callProxy");
            // The outer component is closed before the request, mirroring the order in which they
            // were opened at the start of the method.
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.drop");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.drop");
        }
        // The exit record and the final section are only reached when no exception left the try
        // block.
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        // drop has no result value, so the payload is null; t1 hands the last section timestamp
        // back to the caller.
        return new ResultTransportObject(null, t1);
    }

    /**
     * Lets a second line listen in on a call: the Listen request adds listenerLineNumber, while
     * the trace container stays the line that owns the call. Returns no payload.
     */
    public ResultTransportObject listen (ContextData context, String lineNumber, String callHandle,
            String listenerLineNumber) throws EJBException, InternalException {
        // The action name here and in finally must be identical for the monitor request to close
        // correctly.
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.listen");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.listen");
        String location   = new String("listen");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Listen input = new Listen();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            // The listener line is only sent in the request and is not written to the trace
            // context.
            input.setListenerLineNumber(listenerLineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.listen.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            iciPhoneCall.listen(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.listen.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            // Non-SOAP failures are wrapped with the same fixed codes as in every other operation.
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.listen.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.listen");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.listen");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        // Null payload; only the timestamp is meaningful to the caller.
        return new ResultTransportObject(null, t1);
    }

    /**
     * Ends a listen session started by listen on the same call handle and line, sending a
     * ListenEnd request; returns no payload.
     */
    public ResultTransportObject listenEnd (ContextData context, String lineNumber, String callHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.listenEnd");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.listenEnd");
        String location   = new String("listenEnd");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            ListenEnd input = new ListenEnd();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.listenEnd.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            // Same pattern as listen; only the request type differs.
            iciPhoneCall.listenEnd(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.listenEnd.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.listenEnd.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.listenEnd");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.listenEnd");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Dials a number on a call and returns the number the proxy reports as dialed, falling back to
     * the requested number when the proxy reports none.
     */
    public ResultTransportObject dial (ContextData context, String lineNumber, String callHandle,
            String dialNumber) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.dial");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.dial");
        String location   = new String("dial");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        // Declared before the try so the return statement after finally can read it; it stays null
        // if an exception leaves the method.
        String dialedNumber = null;
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Dial input = new Dial();
            input.setCallHandle(callHandle);
            input.setDialNumber(dialNumber);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.dial.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            // Unlike the ending and holding operations, dial keeps the response object to read the
            // dialed number from it.
            DialResponse response = iciPhoneCall.dial(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.dial.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
            // The proxy may rewrite the number, so its answer takes precedence over the input.
            dialedNumber = response.getResponse();
            // Both a null and an empty answer count as missing. For example, a request for "1234"
            // answered with "" traces a debug note and returns "1234", while an answer of "01234"
            // is returned as it stands.
            if (null == dialedNumber || 0 == dialedNumber.length()) {
                log.writeText(TraceWriter.SEVER_DEBUG, location,
                              TraceMessages.SOAP_RETURN_PARAMETER_DEFAULT, "dialedNumber");
                dialedNumber = new String(dialNumber);
            }
            // The final value is traced whichever branch chose it, so the trace shows what the
            // caller receives.
            log.writeParam(location, "dialedNumber", dialedNumber);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            // A failure while reading the response or copying the fallback also ends here and is
            // wrapped as a generic InternalException.
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.dial.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.dial");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.dial");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        // The payload is the dialed number chosen above; it is never null on this path when
        // dialNumber was not null.
        return new ResultTransportObject(dialedNumber, t1);
    }

    /**
     * Reads the current state of a call from the proxy, converts it to a PhoneCall, checks it for
     * consistency and returns it as the payload.
     */
    public ResultTransportObject getAttributes (ContextData context, String lineNumber, String callHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.getAttributes");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.getAttributes");
        String location   = new String("getAttributes");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        // Both values are declared outside the try so the return after finally can use the
        // converted call.
        PhoneCall phoneCall = null;
        IciPhoneCall iciReturnedPhoneCall = null;
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            GetAttributes input = new GetAttributes();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.getAttributes.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            GetAttributesResponse response = iciPhoneCall.getAttributes(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.getAttributes.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
            // The response's payload is the proxy's call object; a missing payload is treated as
            // an error instead of returning an empty call.
            iciReturnedPhoneCall = response.getResponse();
            if (null == iciReturnedPhoneCall) {
                // Raised with the message key EXC_SOAP_NULL and the argument "phonecall"; the
                // dedicated catch below lets it leave unchanged instead of being rewrapped.
                throw new InternalException(log, "EXC_SOAP_NULL",
                                            1, 6,
                                            new Object[]{"phonecall"});
            }
            // Conversion copies the proxy data into the application's own type before it is traced
            // and checked.
            phoneCall = convPhoneCall(iciReturnedPhoneCall);
            log.writeObjectParam(location, "phoneCall", phoneCall);
            // The check runs after the object is traced, so even an inconsistent call appears in
            // the trace before the check throws.
            phoneCall.checkConsistency();
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (InternalException ie) {
            throw ie;
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.getAttributes.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.getAttributes");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.getAttributes");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        // The payload is the converted and checked PhoneCall.
        return new ResultTransportObject(phoneCall, t1);
    }

    /**
     * Starts or continues a consultation on a held call: the request carries the original call
     * handle, the consultation handle, the number to dial and the integer nextStep, which is
     * passed through as given.
     */
    public ResultTransportObject consult (ContextData context, String lineNumber, String callHandle, String consCallHandle, String dialNumber,
                                          int nextStep) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.consult");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.consult");
        String location   = new String("consult");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        // The trace item is the original call handle, not the consultation handle.
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Consult input = new Consult();
            input.setCallHandle(callHandle);
            // The consultation handle supplied by the caller is sent in the field named
            // ConnCallHandle.
            input.setConnCallHandle(consCallHandle);
            input.setDialNumber(dialNumber);
            input.setLineNumber(lineNumber);
            input.setNextStep(nextStep);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.consult.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            iciPhoneCall.consult(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.consult.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.consult.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.consult");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.consult");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        // The payload is the consultation handle the caller passed in; nothing from the proxy
        // response is returned.
        return new ResultTransportObject(consCallHandle, t1);
    }

    /**
     * Transfers between a connected and a held call on one line and returns no payload.
     */
    public ResultTransportObject transfer (ContextData context, String lineNumber, String connCallHandle, String heldCallHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.transfer");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.transfer");
        String location   = new String("transfer");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        // Operations that work on a pair of calls trace the connected handle as the item; the held
        // handle only goes into the request.
        log.setItem(connCallHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Transfer input = new Transfer();
            input.setConnCallHandle(connCallHandle);
            input.setHeldCallHandle(heldCallHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.transfer.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            iciPhoneCall.transfer(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.transfer.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.transfer.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.transfer");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.transfer");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        // Null payload; success is signalled by returning at all.
        return new ResultTransportObject(null, t1);
    }

    /**
     * Sends a Reconnect request for the connected and held call handles on one line; same
     * pair-of-calls pattern as transfer, with no payload.
     */
    public ResultTransportObject reconnect (ContextData context, String lineNumber, String connCallHandle, String heldCallHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.reconnect");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.reconnect");
        String location   = new String("reconnect");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        // As in transfer, the connected handle is the trace item.
        log.setItem(connCallHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Reconnect input = new Reconnect();
            input.setConnCallHandle(connCallHandle);
            input.setHeldCallHandle(heldCallHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.reconnect.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            iciPhoneCall.reconnect(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.reconnect.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.reconnect.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.reconnect");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.reconnect");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Sends a Conference request joining the connected and held calls; same pattern as transfer,
     * with no payload.
     */
    public ResultTransportObject conference (ContextData context, String lineNumber, String connCallHandle, String heldCallHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.conference");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.conference");
        String location   = new String("conference");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(connCallHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Conference input = new Conference();
            input.setConnCallHandle(connCallHandle);
            input.setHeldCallHandle(heldCallHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.conference.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            // Only the proxy method and request type differ from the other pair-of-calls
            // operations.
            iciPhoneCall.conference(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.conference.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.conference.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.conference");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.conference");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Sends an Alternate request for the connected and held calls on one line; same pair-of-calls
     * pattern, with no payload.
     */
    public ResultTransportObject alternate (ContextData context, String lineNumber, String connCallHandle, String heldCallHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.alternate");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.alternate");
        String location   = new String("alternate");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(connCallHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Alternate input = new Alternate();
            input.setConnCallHandle(connCallHandle);
            input.setHeldCallHandle(heldCallHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.alternate.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            // Same call shape as transfer, reconnect and conference.
            iciPhoneCall.alternate(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.alternate.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.alternate.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.alternate");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.alternate");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Removes one remote party from a call, identified by remoteNumber; note the argument order
     * puts remoteNumber before callHandle. Returns no payload.
     */
    public ResultTransportObject dropParty (ContextData context, String lineNumber, String remoteNumber, String callHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.dropParty");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.dropParty");
        String location   = new String("dropParty");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            DropParty input = new DropParty();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            // The remote number goes only into the request; the trace item stays the call handle.
            input.setRemoteNumber(remoteNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.dropParty.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            iciPhoneCall.dropParty(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.dropParty.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.dropParty.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.dropParty");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.dropParty");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Puts a call on hold with a Hold request carrying the call handle and line number; returns no
     * payload.
     */
    public ResultTransportObject hold (ContextData context, String lineNumber, String callHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.hold");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.hold");
        String location   = new String("hold");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Hold input = new Hold();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.hold.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            // Nothing from the proxy's answer is used.
            iciPhoneCall.hold(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.hold.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.hold.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.hold");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.hold");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Takes a call off hold; it is the counterpart to hold and sends the same two fields in an
     * Unhold request.
     */
    public ResultTransportObject unhold (ContextData context, String lineNumber, String callHandle) throws EJBException, InternalException {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvPhoneCall.unhold");
        jarmRequest.startComponent("BC:BCB:SrvPhoneCall.unhold");
        String location   = new String("unhold");
        long t1 = PerformanceMonitor.changeSection(className, location, "SRV call", context.getTimestamp(), "");
        log.setContainer(lineNumber);
        log.setItem(callHandle);
        log.setUser(context.getUser());
        log.setChannel("1");
        String entryId = log.writeEntry(location);
        boolean proxyStarted = false;
        try {
            setIciHeader(iciPhoneCall, context);
            Unhold input = new Unhold();
            input.setCallHandle(callHandle);
            input.setLineNumber(lineNumber);
            log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
            t1 = PerformanceMonitor.changeSection(className, location, "before proxy call", t1, "");
            jarmRequest.startComponent("BC:BCB:SrvPhoneCall.unhold.callProxy");
            proxyStarted = true;
            log.startSOAPLogging((BaseGeneratedStub) iciPhoneCall);
            // Same call shape as hold; only the proxy method differs.
            iciPhoneCall.unhold(input, context.getUser(), context.getLanguage());
            log.writeSOAPMessage((BaseGeneratedStub) iciPhoneCall);
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.unhold.callProxy");
            proxyStarted = false;
            t1 = PerformanceMonitor.changeSection(className, location, "SOAP send", t1, "");
            log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
        }
        catch (SoapException se) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location,
                LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
            throwFromSoap(se);
        }
        catch (Exception e) {
            throw new InternalException(log, 1, 1, e);
        }
        finally {
            if (proxyStarted)
              jarmRequest.endComponent("BC:BCB:SrvPhoneCall.unhold.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvPhoneCall.unhold");
            jarmRequest.endRequest("BC:BCB:SrvPhoneCall.unhold");
        }
        log.writeExit(location, entryId);
        t1 = PerformanceMonitor.changeSection(className, location, "after proxy call", t1, "");
        return new ResultTransportObject(null, t1);
    }

    /**
     * Builds a PhoneCall from the proxy's call object. Arrays are copied element by element into
     * new arrays, and null or empty arrays both become null. The processing status and call status
     * must be present, because their id and description are read without a null check.
     */
    private PhoneCall convPhoneCall(IciPhoneCall iciPhoneCall)
    {
        String[] remoteNumbers  = null;
        int[]    capabilityList = null;
        // numItems is reused for both arrays and is reassigned inside each condition before it is
        // used.
        int      numItems   = 0;

        String[] iciRemoteNumbers = iciPhoneCall.getRemoteNumbers();
        // The assignment inside the condition takes the length only when the array is not null.
        // For example, ["100","200"] gives a new array of length 2 with copied strings, while both
        // null and an empty array leave remoteNumbers null.
        if (null != iciRemoteNumbers && (numItems = iciRemoteNumbers.length) > 0) {
            remoteNumbers = new String[numItems];
            for (int i = 0; i < numItems; i++) {
                // Each element is copied with new String; a null element here would throw a
                // NullPointerException.
                remoteNumbers[i] = new String(iciRemoteNumbers[i]);
            }
        }
        else {
            remoteNumbers = null;
        }

        int iciCaps[] = iciPhoneCall.getCapabilityList();
        // Same rule as for remote numbers: [3, 7] becomes a new int array [3, 7], and null or
        // empty becomes null.
        if (null != iciCaps && (numItems = iciCaps.length) > 0) {
            capabilityList  = new int[numItems];
            for (int i = 0; i < numItems; i++) {
                capabilityList[i] = iciCaps[i];
            }
        }
        else {
            capabilityList = null;
        }

        // Each status is turned into a TextElement from its id and description; the remaining
        // fields are passed through from the proxy object unchanged.
        return new PhoneCall(iciPhoneCall.getCallHandle(),
                             new TextElement(iciPhoneCall.getProcessingStatus().getId(), iciPhoneCall.getProcessingStatus().getDescription()),
                             iciPhoneCall.getLineNumber(),
                             remoteNumbers,
                             iciPhoneCall.getDialedNumber(),
                             new TextElement(iciPhoneCall.getCallStatus().getId(), iciPhoneCall.getCallStatus().getDescription()),
                             capabilityList,
                             iciPhoneCall.getInbound(),
                             iciPhoneCall.getInternal(),
                             iciPhoneCall.getAttachedData(),
                             iciPhoneCall.getTrunkId());
    }

    /**
     * Turns a SOAP fault into an InternalException built from its area code, error code and error
     * text, with the trace log attached. The method always ends by throwing, so callers never
     * continue past it.
     */
    private void throwFromSoap(SoapException se) throws InternalException {
        // The converted exception is thrown, not returned, which is why every caller's
        // SoapException branch ends after this call.
        throw InternalException.convertFromSoapFault(
            se.getAreaCode(), se.getErrorCode(), se.getErrorText(),
            se, log);
    }

}
