/*
 * EJB session bean that forwards chat session operations to a SOAP proxy: reading attributes,
 * reading the dialog, joining, leaving, conferencing another line in and posting a message. Each
 * answer is wrapped in a ResultTransportObject. setSessionContext opens the proxy port and sets
 * the inherited trace log, admin log and path, and every business method relies on it having run
 * first. Each business method starts a JARM request monitor, traces its inputs, sets the ICI
 * header, calls the proxy between call-start and call-end trace records, converts any result and
 * chains PerformanceMonitor timestamps through t1. SOAP faults go to the admin log and are
 * rethrown as InternalException through throwFromSoap.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.chatsession.IciChatSessionServiceImpl;
import com.sap.bcb.ici.proxy.chatsession.IciChatSessionViDocument;
import com.sap.bcb.ici.proxy.chatsession.SoapException;
import com.sap.bcb.ici.proxy.chatsession.types.Conference;
import com.sap.bcb.ici.proxy.chatsession.types.GetAttributes;
import com.sap.bcb.ici.proxy.chatsession.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.chatsession.types.GetDialog;
import com.sap.bcb.ici.proxy.chatsession.types.GetDialogResponse;
import com.sap.bcb.ici.proxy.chatsession.types.IciChatPosting;
import com.sap.bcb.ici.proxy.chatsession.types.IciChatSession;
import com.sap.bcb.ici.proxy.chatsession.types.Join;
import com.sap.bcb.ici.proxy.chatsession.types.Leave;
import com.sap.bcb.ici.proxy.chatsession.types.PostMessage;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The EJB Facade to the SRV layer
 * service class for Chat Sessions
 */
public class SrvChatSessionBean extends SrvSession implements SessionBean {

  /**
   * Proxy port shared by all business methods of this bean instance, and only setSessionContext
   * assigns it. Being transient, it is left out when the bean's state is serialized.
   */
  private transient IciChatSessionViDocument iciChatSession;

  /**
   * No setup happens here; the proxy port and the logs are prepared in setSessionContext.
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
   * Prepares the instance for business calls. It obtains the logical port named
   * IciChatSessionConfPort_Document as an IciChatSessionViDocument, then sets the inherited log,
   * adminLog and pathName. Any failure while opening the port becomes an EJBException, and in that
   * case the log fields below are not set.
   */
  public void setSessionContext(SessionContext sessionContext)
    throws javax.ejb.EJBException {
    try {
      // A new service object is created for each call of this method, only to obtain the port from
      // it.
      IciChatSessionServiceImpl iciChatSessionService = new IciChatSessionServiceImpl();
      // The cast relies on getLogicalPort returning an object of the interface class passed as its
      // second argument; a mismatch raises ClassCastException, which the catch below wraps.
      iciChatSession =
        (IciChatSessionViDocument)iciChatSessionService.getLogicalPort(
          "IciChatSessionConfPort_Document",
          com.sap.bcb.ici.proxy.chatsession.IciChatSessionViDocument.class);
    } catch (Exception e) {
      throw new javax.ejb.EJBException("Error in opening Service Port", e);
    }

    // These inherited fields are used by every business method and by throwFromSoap, so they must
    // be set before the first business call; log takes the trace records and adminLog takes SOAP
    // faults.
    super.log      = TraceWriter.getLog(this);
    super.adminLog = LogWriter.getLog(this);
    super.pathName = Customizing.pathChatSession;
  }


  /**
   * Reads one chat session's attributes for a session id and line id through the proxy, converts
   * the reply with convChatSession and calls checkConsistency on it. Returns the ChatSession
   * together with the last PerformanceMonitor timestamp. A null reply raises InternalException
   * EXC_SOAP_NULL, and SOAP faults and other exceptions also surface as InternalException.
   */
  public ResultTransportObject getAttributes(
    ContextData context,
    String chatSessionId,
    String chatLineId)
    throws javax.ejb.EJBException, InternalException {

    // One request monitor per call, named after the operation and bound to the user. The matching
    // endComponent and endRequest run in the finally block, so they happen on every exit path.
    IMonitor jarmRequestCS =
      TaskMonitor.getRequestMonitor(
        context.getUser(),
        "BC:BCB:SrvChatSession.getAttributes");
    // Outer component covering the whole method; the nested callProxy component started later
    // times only the proxy round trip.
    jarmRequestCS.startComponent("BC:BCB:SrvChatSession.getAttributes");
    
    // --------------------------------
    // local data declarations

    String location = new String("getAttributes");

    ChatSession  chatSession         = null;
    IciChatSession iciReturnedChatSession = null;

    // --------------------------------
    // time management
    long t1 = PerformanceMonitor.changeSection(super.className, location,
        "SRV call",
        context.getTimestamp(),
        "");


    // --------------------------------
    // trace input parameters
    super.log.setItem(chatSessionId);
    // The session id goes in as the trace item and the line id as the container. The log object is
    // an instance field, so each call overwrites the values left by the previous one.
    super.log.setContainer(chatLineId);
    super.log.setUser(context.getUser());
    super.log.setChannel("3");         // SOAP
    // entryId links this entry record to the call-start, call-end and exit records written later
    // in this method.
    String entryId = super.log.writeEntry(location);


    // Records whether the callProxy component is open. It is set right after startComponent and
    // cleared right after endComponent, so the finally block ends callProxy only when an exception
    // left it open.
    boolean proxyStarted = false;
    try {

      // --------------------------------
      // call Proxy
      setIciHeader(iciChatSession, context);

      // The request carries both ids, while user and language travel as separate arguments of the
      // proxy call.
      GetAttributes request = new GetAttributes();
      request.setChatLineId(chatLineId);
      request.setChatSessionId(chatSessionId);

      // Marks the outgoing SOAP call in the trace under entryId; the matching writeCallEnd is
      // reached only if the call succeeds.
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      
      // --------------------------------
      // time management
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "before proxy call",
        t1,
        "");
      
      jarmRequestCS.startComponent("BC:BCB:SrvChatSession.getAttributes.callProxy");
      proxyStarted = true;
      // SOAP logging is started on the stub just before the call, and the message is written just
      // after it. The cast assumes the port object is a BaseGeneratedStub. If the call throws,
      // writeSOAPMessage is skipped.
      super.log.startSOAPLogging((BaseGeneratedStub)iciChatSession);
      GetAttributesResponse response = 
        iciChatSession.getAttributes(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciChatSession);
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.getAttributes.callProxy");
      proxyStarted = false;
      
      // Each changeSection call takes the previous timestamp and returns a new one, so t1 always
      // holds the end of the last section; this one closes the section covering the SOAP round
      // trip.
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "SOAP send",
        t1,
        "");

      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

      // --------------------------------
      // convert result if necessary

      iciReturnedChatSession = response.getResponse();
      // A missing response is treated as an error. The InternalException thrown here passes
      // through the InternalException catch below unchanged instead of being wrapped.
      if (null == iciReturnedChatSession) { 
        // ... throw exception if mandatory
        throw new InternalException(
          super.log,
          "EXC_SOAP_NULL",
          1,
          6,
          new Object[] { "chat session" });
      }

      chatSession = convChatSession(iciReturnedChatSession);
      super.log.writeObjectParam(location, "chatSession", chatSession);
      // The converted session is traced before checkConsistency is called, so it appears in the
      // trace whatever that check does.
      chatSession.checkConsistency();

    } catch (SoapException se) {
      // SOAP faults are first recorded in the admin log with their error text, then converted.
      super.adminLog.writeSoapException(
        LogWriter.SEVER_ERROR,
        location,
        LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(),
        se);
      // throwFromSoap always throws, so control never continues from this catch to the exit trace
      // below.
      throwFromSoap(se);
    } catch (InternalException ie) {
      // Rethrown as is, so InternalExceptions raised above, such as EXC_SOAP_NULL, keep their own
      // codes instead of being wrapped by the next catch.
      throw ie;
    } catch (Exception e) {
      // Any other exception, including runtime exceptions from conversion, is wrapped in an
      // InternalException that keeps it as the cause.
      throw new InternalException(super.log, 1, 1, e);
    } finally {
      // The callProxy component is ended here only when an exception was thrown between its
      // start and its end after the call.
      if (proxyStarted)
        jarmRequestCS.endComponent("BC:BCB:SrvChatSession.getAttributes.callProxy");
      // Runs on every path. After a failure, writeExit and the final time section below are
      // skipped, but the monitor is still closed.
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.getAttributes");  
      jarmRequestCS.endRequest("BC:BCB:SrvChatSession.getAttributes");
    }

    // --------------------------------
    super.log.writeExit(location, entryId);
    // --------------------------------
    // time management
    t1 = PerformanceMonitor.changeSection(super.className, location,
        "after proxy call",
        t1,
        "");
    // --------------------------------
    // return all values from the outputparameters
    return new ResultTransportObject(chatSession, t1);
  }

  /**
   * Reads all postings of a chat session through the proxy and converts each one. An empty or
   * missing list is not an error: it is traced at debug level, and the result object then carries
   * null rather than an empty array.
   */
  public ResultTransportObject getDialog(
    ContextData context,
    String chatSessionId)
    throws javax.ejb.EJBException, InternalException {

    IMonitor jarmRequestCS =
      TaskMonitor.getRequestMonitor(
        context.getUser(),
        "BC:BCB:SrvChatSession.getDialog");
    jarmRequestCS.startComponent("BC:BCB:SrvChatSession.getDialog");

    // --------------------------------
    // local data declarations
    String location = new String("getDialog");

    ChatPosting[]    chatPostings         = null;
    IciChatPosting[] iciChatPostings = null;

    // --------------------------------
    // time management
    long t1 = PerformanceMonitor.changeSection(super.className,
        location,
        "SRV call",
        context.getTimestamp(),
        "");

    // --------------------------------
    // trace input parameters
    super.log.setItem(chatSessionId);
    // This request has no line id, so the trace container is cleared to keep a value from an
    // earlier call off this entry.
    super.log.setContainer("");
    super.log.setUser(context.getUser());
    super.log.setChannel("3");         // SOAP
    String entryId = super.log.writeEntry(location);

    boolean proxyStarted = false;
    try {

      // --------------------------------
      // call ICI
      setIciHeader(iciChatSession, context);

      GetDialog request = new GetDialog();
      request.setChatSessionId(chatSessionId);

      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);

      // --------------------------------
      // time management
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "before proxy call",
        t1,
        "");

      jarmRequestCS.startComponent("BC:BCB:SrvChatSession.getDialog.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging((BaseGeneratedStub)iciChatSession);
      GetDialogResponse response = 
        iciChatSession.getDialog(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciChatSession);
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.getDialog.callProxy");
      proxyStarted = false;

      // --------------------------------
      // time management
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "SOAP send",
        t1,
        "");

      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

      // --------------------------------
      // convert result if necessary
      iciChatPostings = response.getResponse();
      // Example: a response with zero postings takes this branch, so chatPostings stays null.
      // Callers must test for null, not for length zero.
      if( null == iciChatPostings || 0 >= iciChatPostings.length ) {
        // ... write debug if no parameter returned
        super.log.writeText(
          TraceWriter.SEVER_DEBUG,
          location,
          TraceMessages.SOAP_RETURN_PARAMETER_NULL,
          "chatPostings");
      } else {
        // The output array has exactly one entry per returned posting, in the same order.
        int numPostings = iciChatPostings.length;
        chatPostings  = new ChatPosting[numPostings];

        for(int i = 0; i < numPostings; i++) {
          chatPostings[i] = convChatPosting(iciChatPostings[i]);
          // Each posting is traced under its index, for example "chatPostings[2]" for the third
          // one, before its consistency check.
          super.log.writeObjectParam(
            location,
            "chatPostings[" + i + "]",
            chatPostings[i]);

          chatPostings[i].checkConsistency();
        }
      }

    } catch (SoapException se) {
      super.adminLog.writeSoapException(
        LogWriter.SEVER_ERROR,
        location,
        LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(),
        se);
      throwFromSoap(se);
    } catch (InternalException ie) {
      // Keeps InternalExceptions from conversion or consistency checks unwrapped, as in
      // getAttributes.
      throw ie;
    } catch (Exception e) {
      throw new InternalException(super.log, 1, 1, e);
    } finally {
      // As in getAttributes, a failure inside the proxy call still closes callProxy here.
      if (proxyStarted)
        jarmRequestCS.endComponent("BC:BCB:SrvChatSession.getDialog.callProxy");
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.getDialog");  
      jarmRequestCS.endRequest("BC:BCB:SrvChatSession.getDialog");
    }

    // --------------------------------
    super.log.writeExit(location, entryId);

    // --------------------------------
    // time management
    t1 = PerformanceMonitor.changeSection(super.className,
        location,
        "after proxy call",
        t1,
        "");
    // --------------------------------
    // return all values from the outputparameters
    return new ResultTransportObject(
      chatPostings,
      t1);
  }

  /**
   * Joins a chat line to a session through the proxy. No data comes back, so the result object
   * carries null plus the final timestamp.
   */
  public ResultTransportObject join(
    ContextData context,
    String chatSessionId,
    String chatLineId)
    throws javax.ejb.EJBException, InternalException {

    IMonitor jarmRequestCS =
      TaskMonitor.getRequestMonitor(
        context.getUser(),
        "BC:BCB:SrvChatSession.join");
    jarmRequestCS.startComponent("BC:BCB:SrvChatSession.join");


    // --------------------------------
    // local data declarations
    String location = new String("join");

    // ---------------------------------
    // time management
    long t1 = PerformanceMonitor.changeSection(super.className, location,
        "SRV call",
        context.getTimestamp(),
        "");

    // --------------------------------
    // trace input parameters
    super.log.setItem(chatSessionId);
    super.log.setContainer(chatLineId);
    super.log.setUser(context.getUser());
    super.log.setChannel("3");         // SOAP
    String entryId = super.log.writeEntry(location);

    boolean proxyStarted = false;
    try {
      // --------------------------------
      // call ICI

      setIciHeader(iciChatSession, context);

      Join request = new Join();
      request.setChatLineId(chatLineId);
      request.setChatSessionId(chatSessionId);

      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);

      t1 = PerformanceMonitor.changeSection(super.className, location,
        "before proxy call",
        t1,
        "");

      jarmRequestCS.startComponent("BC:BCB:SrvChatSession.join.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging((BaseGeneratedStub)iciChatSession);
      // Nothing from this call is kept; only success or an exception matters.
      iciChatSession.join(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciChatSession);
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.join.callProxy");
      proxyStarted = false;

      t1 = PerformanceMonitor.changeSection(super.className, location,
        "SOAP send",
        t1,
        "");

      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

    } catch (SoapException se) {
      super.adminLog.writeSoapException(
        LogWriter.SEVER_ERROR,
        location,
        LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(),
        se);
      throwFromSoap(se);
    } catch (Exception e) {
      // There is no separate InternalException catch here, so an InternalException thrown inside
      // the try reaches this handler and is wrapped in a new one.
      throw new InternalException(super.log, 1, 1, e);
    } finally {
      // Same guard as in getAttributes: callProxy is ended here only when the proxy call left it
      // open.
      if (proxyStarted)
        jarmRequestCS.endComponent("BC:BCB:SrvChatSession.join.callProxy");
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.join");  
      jarmRequestCS.endRequest("BC:BCB:SrvChatSession.join");
    }

    // --------------------------------
    super.log.writeExit(location, entryId);
    // --------------------------------
    // time management
    t1 = PerformanceMonitor.changeSection(super.className, location,
        "after proxy call",
        t1,
        "");
    // --------------------------------
    // return all values from the outputparameters
    return new ResultTransportObject(
      null, // we do not return an object here
      t1);
  }

  /**
   * Removes a chat line from the session. It follows the same steps as join and differs only in
   * the Leave request and the monitor names.
   */
  public ResultTransportObject leave(
    ContextData context,
    String chatSessionId,
    String chatLineId)
    throws javax.ejb.EJBException, InternalException {

    IMonitor jarmRequestCS =
      TaskMonitor.getRequestMonitor(
        context.getUser(),
        "BC:BCB:SrvChatSession.leave");
    jarmRequestCS.startComponent("BC:BCB:SrvChatSession.leave"); 
    
    // --------------------------------
    // local data declarations
    String location = new String("leave");

    // ---------------------------------
    // time management
    long t1 = PerformanceMonitor.changeSection(super.className, location,
        "SRV call",
        context.getTimestamp(),
        "");

    // --------------------------------
    // trace input parameters
    super.log.setItem(chatSessionId);
    super.log.setContainer(chatLineId);
    super.log.setUser(context.getUser());
    super.log.setChannel("3");         // SOAP
    String entryId = super.log.writeEntry(location);

    boolean proxyStarted = false;
    try {
      // --------------------------------
      // call ICI
      setIciHeader(iciChatSession, context);

      Leave request = new Leave();
      request.setChatLineId(chatLineId);
      request.setChatSessionId(chatSessionId);

      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);

      // --------------------------------
      // time management
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "before proxy call",
        t1,
        "");

      jarmRequestCS.startComponent("BC:BCB:SrvChatSession.leave.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging((BaseGeneratedStub)iciChatSession);
      iciChatSession.leave(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciChatSession);
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.leave.callProxy");
      proxyStarted = false;

      t1 = PerformanceMonitor.changeSection(super.className, location,
        "SOAP send",
        t1,
        "");

      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

    } catch (SoapException se) {
      super.adminLog.writeSoapException(
        LogWriter.SEVER_ERROR,
        location,
        LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(),
        se);
      throwFromSoap(se);
    } catch (Exception e) {
      throw new InternalException(super.log, 1, 1, e);
    } finally {
      // Closes the callProxy component only if leave threw between its start and end.
      if (proxyStarted)
        jarmRequestCS.endComponent("BC:BCB:SrvChatSession.leave.callProxy");
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.leave");  
      jarmRequestCS.endRequest("BC:BCB:SrvChatSession.leave");
    }

    // --------------------------------
    super.log.writeExit(location, entryId);

    // --------------------------------
    // time management
    t1 = PerformanceMonitor.changeSection(super.className, location,
        "after proxy call",
        t1,
        "");
    // --------------------------------
    // return all values from the outputparameters
    return new ResultTransportObject(
      null,            // we do not return an object here
      t1);
  }

  /**
   * Conferences a new chat line into the session. The request carries the session id, the current
   * line id and the new line id, and the result object carries no data.
   */
  public ResultTransportObject conference(
    ContextData context,
    String chatSessionId,
    String chatLineId,
    String newChatLineId)
    throws javax.ejb.EJBException, InternalException {

    IMonitor jarmRequestCS =
      TaskMonitor.getRequestMonitor(
        context.getUser(),
        "BC:BCB:SrvChatSession.conference");
    jarmRequestCS.startComponent("BC:BCB:SrvChatSession.conference");

    // --------------------------------
    // local data declarations
    String location = new String("conference");

    // --------------------------------
    // time management
    long t1 = PerformanceMonitor.changeSection(super.className, location,
        "SRV call",
        context.getTimestamp(),
        "");

    // --------------------------------
    // trace input parameters
    super.log.setItem(chatSessionId);
    super.log.setContainer(chatLineId);
    super.log.setUser(context.getUser());
    super.log.setChannel("3");         // SOAP
    String entryId = super.log.writeEntry(location);

    boolean proxyStarted = false;
    try {
      // --------------------------------
      // call ICI
      setIciHeader(iciChatSession, context);

      Conference request = new Conference();
      request.setChatLineId(chatLineId);
      request.setChatSessionId(chatSessionId);
      // newChatLineId is sent but not traced, because the container set above holds only
      // chatLineId.
      request.setNewChatLineId(newChatLineId);

      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);

      // --------------------------------
      // time management
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "before proxy call",
        t1,
        "");

      jarmRequestCS.startComponent("BC:BCB:SrvChatSession.conference.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging((BaseGeneratedStub)iciChatSession);
      iciChatSession.conference(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciChatSession);
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.conference.callProxy");
      proxyStarted = false;

      t1 = PerformanceMonitor.changeSection(super.className, location,
        "SOAP send",
        t1,
        "");

      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

    } catch (SoapException se) {
      super.adminLog.writeSoapException(
        LogWriter.SEVER_ERROR,
        location,
        LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(),
        se);
      throwFromSoap(se);
    } catch (Exception e) {
      throw new InternalException(super.log, 1, 1, e);
    } finally {
      if (proxyStarted)
        jarmRequestCS.endComponent("BC:BCB:SrvChatSession.conference.callProxy");
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.conference");  
      jarmRequestCS.endRequest("BC:BCB:SrvChatSession.conference");
    }

    // --------------------------------
    super.log.writeExit(location, entryId);
    // --------------------------------
    // time management
    t1 = PerformanceMonitor.changeSection(super.className, location,
        "after proxy call",
        t1,
        "");
    // --------------------------------
    // return all values from the outputparameters
    return new ResultTransportObject(
      null,            // we do not return an object here
      t1);
  }

  /**
   * Posts message text to a session for a chat line and returns no data, only the final timestamp.
   */
  public ResultTransportObject postMessage(
    ContextData context,
    String chatSessionId,
    String chatLineId,
    String contentText)
    throws javax.ejb.EJBException, InternalException {

    IMonitor jarmRequestCS =
      TaskMonitor.getRequestMonitor(
        context.getUser(),
        "BC:BCB:SrvChatSession.postMessage");
    jarmRequestCS.startComponent("BC:BCB:SrvChatSession.postMessage");

    // --------------------------------
    // local data declarations
    String location = new String("postMessage");

    // --------------------------------
    // time management
    long t1 = PerformanceMonitor.changeSection(super.className, location,
        "SRV call",
        context.getTimestamp(),
        "");

    // --------------------------------
    // trace input parameters
    super.log.setItem(chatSessionId);
    super.log.setContainer(chatLineId);
    super.log.setUser(context.getUser());
    super.log.setChannel("3");         // SOAP
    String entryId = super.log.writeEntry(location);

    boolean proxyStarted = false;
    try {
      // --------------------------------
      // call ICI
      setIciHeader(iciChatSession, context);

      PostMessage request = new PostMessage();
      request.setChatLineId(chatLineId);
      request.setChatSessionId(chatSessionId);
      // The content text is placed only in the request; it is not set on the trace context.
      request.setContentText(contentText);

      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);

      // --------------------------------
      // time management
      t1 = PerformanceMonitor.changeSection(super.className, location,
        "before proxy call",
        t1,
        "");

      jarmRequestCS.startComponent("BC:BCB:SrvChatSession.postMessage.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging((BaseGeneratedStub)iciChatSession);
      iciChatSession.postMessage(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciChatSession);
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.postMessage.callProxy");
      proxyStarted = false;

      t1 = PerformanceMonitor.changeSection(super.className, location,
        "SOAP send",
        t1,
        "");

      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

    } catch (SoapException se) {
      super.adminLog.writeSoapException(
        LogWriter.SEVER_ERROR,
        location,
        LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(),
        se);
      throwFromSoap(se);
    } catch (Exception e) {
      throw new InternalException(super.log, 1, 1, e);
    } finally {
      // Closes the callProxy component only if postMessage threw between its start and end.
      if (proxyStarted)
        jarmRequestCS.endComponent("BC:BCB:SrvChatSession.postMessage.callProxy");
      jarmRequestCS.endComponent("BC:BCB:SrvChatSession.postMessage");  
      jarmRequestCS.endRequest("BC:BCB:SrvChatSession.postMessage");
    }

    // --------------------------------
    super.log.writeExit(location, entryId);
    // --------------------------------
    // time management
    t1 = PerformanceMonitor.changeSection(super.className, location,
        "after proxy call",
        t1,
        "");
    // --------------------------------
    // return all values from the outputparameters
    return new ResultTransportObject(
      null,            // we do not return an object here
      t1);
  }


  /**
   * Converts an Ici Chat Session Object
   * to a i4cte Chat Session Object
   * @param iciChatSession
   * @return chatSession
   */
  private ChatSession convChatSession(IciChatSession iciChatSession) {

    // Builds a ChatSession from the proxy's session type. The participant and capability arrays
    // are copied element by element, so the result does not share those arrays with the proxy
    // object. Null or empty input arrays become null.
    String[]        chatParticipants = null;
    int[]           capabilityList   = null;
    int    numItems       = 0;

    // The cast assumes getChatParticipants returns a String array. numItems is assigned inside the
    // condition and reused for the capability array.
    String[] iciParticipants = (String[])iciChatSession.getChatParticipants();

    // Example: three participant names give a new three-element array, while an empty list yields
    // null rather than an empty array.
    if (iciParticipants != null
      && (numItems = iciParticipants.length) > 0) {

      chatParticipants = new String[numItems];
      for(int i = 0; i < numItems; i++) {
        // new String gives each participant its own String object with the same characters.
        chatParticipants[i] = new String(iciParticipants[i]);
      }
    } else {
      chatParticipants = null;
    }

    // Capabilities are copied the same way, with each int copied by value.
    int[] iciCaps = (int[])iciChatSession.getCapabilityList();

    if(iciCaps != null && (numItems = iciCaps.length) > 0) {
      capabilityList = new int[numItems];
      for(int i = 0; i < numItems; i++) {
        capabilityList[i] = iciCaps[i];
      }
    } else {
      capabilityList = null;
    }

    // Processing status and chat status each become a TextElement built from the id and
    // description of the proxy's status object; title and attached data are passed on as returned.
    return new ChatSession(
      iciChatSession.getChatSessionId(),
      iciChatSession.getChatLineId(),
      new TextElement(iciChatSession.getProcessingStatus().getId(),  // ... processingStatus
                      iciChatSession.getProcessingStatus().getDescription()),
      new TextElement(iciChatSession.getChatStatus().getId(),        // ... chatStatus
                      iciChatSession.getChatStatus().getDescription()),
      iciChatSession.getTitle(),
      chatParticipants,
      capabilityList,
      iciChatSession.getAttachedData());
  }

  /**
   * Converts an Ici Chat Posting Object
   * to a i4cte Chat Posting Object
   * @param iciChatPosting
   * @return chatPosting
   */
  private ChatPosting convChatPosting(IciChatPosting iciChatPosting) {

    // One-to-one mapping: session id, content text, post date, participant and system message are
    // passed on unchanged, with no copying or checks.
    return new ChatPosting(
              iciChatPosting.getChatSessionId(),
              iciChatPosting.getContentText(),
              iciChatPosting.getPostDate(),
              iciChatPosting.getChatParticipant(),
              iciChatPosting.getSystemMessage());
  }

  /**
   * converts a SoapException into an InternalException
   * and throws it
   */
  private void throwFromSoap(SoapException se) throws InternalException {

    // Always throws. The fault's area code, error code and text, the fault itself as cause and the
    // trace log go to convertFromSoapFault, and its result is thrown, so callers never continue
    // after calling this method.
    throw
      InternalException.convertFromSoapFault(
        se.getAreaCode(),
        se.getErrorCode(),
        se.getErrorText(),
        se,
        super.log);

  }

}
