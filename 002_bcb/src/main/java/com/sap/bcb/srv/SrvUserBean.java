/*
 * A stateful session bean that passes call-center user operations (subscribe, unsubscribe, read
 * attributes, set workmode, queues, channels, addresses) to the ICI user SOAP service through a
 * generated stub. setSessionContext opens the stub port and sets the inherited log, adminLog and
 * pathName fields that every business method relies on. Each business method runs the same
 * sequence: open a TaskMonitor request, start a performance section, write a trace entry, set the
 * ICI header, build the request object, call the proxy with SOAP logging around it, close the
 * monitor components in a finally block, then write the trace exit and return a
 * ResultTransportObject. A SoapException is written to the admin log and turned into an
 * InternalException by throwFromSoap, and other exceptions are wrapped in one. getAttributes also
 * converts the returned IciUser into a User with convUser.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.ici.proxy.user.IciUserServiceImpl;
import com.sap.bcb.ici.proxy.user.IciUserViDocument;
import com.sap.bcb.ici.proxy.user.SoapException;
import com.sap.bcb.ici.proxy.user.types.GetAttributes;
import com.sap.bcb.ici.proxy.user.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.user.types.IciAddress;
import com.sap.bcb.ici.proxy.user.types.IciTextElement;
import com.sap.bcb.ici.proxy.user.types.IciUser;
import com.sap.bcb.ici.proxy.user.types.SetAddresses;
import com.sap.bcb.ici.proxy.user.types.SetCurrentChannels;
import com.sap.bcb.ici.proxy.user.types.SetCurrentQueues;
import com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmode;
import com.sap.bcb.ici.proxy.user.types.Subscribe;
import com.sap.bcb.ici.proxy.user.types.Unsubscribe;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The session bean <code>SrvUserBean</code> forwards user requests to the
 * ICI user service.
 *
 */

public class SrvUserBean extends SrvSession
  implements SessionBean {

  /**
   * The toolkit-generated ICI binding.
   */
  private transient IciUserViDocument iciUser;

  // constructor etc. ---------------------------------------------------------

  /**
   * <b>Container callback:</b> Create a new instance of this EJB.
   *
   * @exception  CreateException
   * @exception  EJBException
   */
  public void ejbCreate()
    throws CreateException, EJBException {
  }
  
  /**
   * <b>Container callback:</b> Activate this EJB.
   *
   * @exception  EJBException
   */
  public void ejbActivate()
    throws EJBException {
  }
  
  /**
   * <b>Container callback:</b> Passivate this EJB.
   *
   * @exception  EJBException
   */
  public void ejbPassivate()
    throws EJBException {
  }
  
  /**
   * <b>Container callback:</b> Remove this EJB.
   *
   * @exception  EJBException
   */
  public void ejbRemove()
    throws EJBException {
  }
  
  /**
   * <b>Container callback:</b> Set this EJB's session-context and open the
   * ICI service port.
   *
   * @param      sessionContext   The context object.
   */
  public void setSessionContext(SessionContext sessionContext)
    throws EJBException {

    // The port is requested under the logical port name "IciUserConfPort_Document" and stored in
    // iciUser, which every business method then uses as its only route to the service.
    try {
      IciUserServiceImpl iciUserService = new IciUserServiceImpl();
      // The same object is later cast to BaseGeneratedStub for SOAP logging, so the port returned
      // here must be of both types.
      iciUser = (IciUserViDocument) iciUserService.getLogicalPort(
        "IciUserConfPort_Document",
        IciUserViDocument.class);
    } catch (Exception ex) {
      // Any failure, including a failed cast, becomes an EJBException. The log fields below are
      // then never set, because they are assigned only after the port opens.
      throw new EJBException("Error in opening Service Port", ex);
    }
    // The trace log, the admin log and the path are inherited fields, and every business method
    // reads them, so they must be assigned before any business call.
    super.log = TraceWriter.getLog(this);
    super.adminLog = LogWriter.getLog(this);
    super.pathName = Customizing.pathUser;
  }



  // interface methods -------------------------------------------------------

  /**
   * Subscribe the user at the call center.
   *
   * @param      context     The system's context data.
   * @param      appId       The application id.
   * @param      userId      Name of the affected user.
   *
   * @return     The response object.
   *
   * @exception  InternalException
   * @exception  EJBException
   */
  public ResultTransportObject subscribe (
    ContextData context, String appId, String userId)
    throws EJBException, InternalException {
    
      // The request monitor is keyed by the context user. Every exit from this method must call
      // endComponent and then endRequest with this name, which is why the early catch below and
      // the finally block both do so.
      IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.subscribe");
      jarmRequest.startComponent("BC:BCB:SrvUser.subscribe");
     
      // METHOD labels this call in the trace, the performance sections and the admin log.
      final String METHOD = "subscribe";
      // The first section starts from the context timestamp. Each changeSection result is passed
      // to the next call, and the last value is returned in the ResultTransportObject.
      long t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "SRV call", context.getTimestamp(), "");
  
      // Trace and admin log
      super.log.setUser(context.getUser());
      // traceId links the call-start, call-end and exit trace entries of this one invocation.
      String traceId = super.log.writeEntry (METHOD);
  
      // appUrl is read before the main try block, so a failure here is not covered by that block's
      // finally.
      String appUrl = "";
      try {
        appUrl = Customizing.getSapSoapUrl();
      } catch (InternalException ex) {
        
        // Because this path skips the finally below, the monitor must be closed here. Otherwise
        // the request stays open when the exception propagates.
        jarmRequest.endComponent("BC:BCB:SrvUser.subscribe");
        jarmRequest.endRequest("BC:BCB:SrvUser.subscribe");
        
        // The InternalException from Customizing propagates as is, without a trace exit entry.
        throw ex;
      }
  
      // Call the ICI Proxy
      boolean proxyStarted = false;
      try {
        // The inherited setIciHeader fills the stub's header from the context. It runs before each
        // proxy call because the stub is shared by all methods of this bean.
        setIciHeader (iciUser, context);
  
        // Prepare the proxy call
        Subscribe request = new Subscribe();
        request.setAppId(appId);
        request.setAppUrl(appUrl);
        request.setUserId(userId);
  
        // Trace
        super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
        t1 = PerformanceMonitor.changeSection(
          super.className, METHOD, "before proxy call", t1, "");
  // Action
        jarmRequest.startComponent("BC:BCB:SrvUser.subscribe.callProxy");
        // proxyStarted is true only while the callProxy component is open. If the proxy call
        // throws, the finally block ends that component once; after a normal return it is already
        // ended.
        proxyStarted = true;
        // SOAP logging starts just before the call, and writeSOAPMessage records the exchange
        // afterwards. If the call throws, writeSOAPMessage is skipped.
        super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
        // No response data is read, so a normal return counts as success.
        iciUser.subscribe (request, context.getUser(), context.getLanguage());
        super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
        jarmRequest.endComponent("BC:BCB:SrvUser.subscribe.callProxy");
        // The flag is reset after the component ends, so the finally block does not end it a
        // second time.
        proxyStarted = false;
        
        t1 = PerformanceMonitor.changeSection(
          super.className, METHOD, "SOAP send", t1, "");
  
        // Trace
        super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      }
      catch (SoapException se) {
        // The fault's error text goes to the admin log at error severity before conversion, so the
        // log holds the raw service text even though callers receive only the converted exception.
        super.adminLog.writeSoapException (
          LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
          se.getErrorText(), se);
        // throwFromSoap always throws, so after a SOAP fault control leaves through the finally
        // block and never reaches writeExit.
        throwFromSoap (se);
      }
      catch (Exception ex) {
        // Any other exception raised in the try block, including runtime errors from the stub or
        // the casts, is wrapped with codes 1 and 1.
        throw new InternalException (super.log, 1, 1, ex );
      }
      finally{
        // The finally block runs on success and on every exception thrown from the try or its
        // handlers, closing the outer component and the request exactly once on this path.
        if (proxyStarted)
          jarmRequest.endComponent("BC:BCB:SrvUser.subscribe.callProxy");
        jarmRequest.endComponent("BC:BCB:SrvUser.subscribe");
        jarmRequest.endRequest("BC:BCB:SrvUser.subscribe");
      }

      // Reached only when the proxy call succeeded, so the exit entry marks a completed call.
      super.log.writeExit (METHOD, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "after proxy call", t1, "");
      // Subscribe carries no payload, so the result holds null plus the final section value.
      return new ResultTransportObject (null, t1);
  }


  /**
   * Unsubscribe the user from the call center.
   *
   * @param      context     The system's context data.
   * @param      appId       The application id.
   *
   * @return     The response object.
   *
   * @exception  InternalException
   * @exception  EJBException
   */
  public ResultTransportObject unsubscribe (ContextData context, String appId)
    throws EJBException, InternalException {
  
          // Same sequence as subscribe. The request carries only appId and appUrl; no user id is
          // sent.
          IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.unsubscribe");
  					jarmRequest.startComponent("BC:BCB:SrvUser.unsubscribe");    

      final String METHOD = "unsubscribe";
      long t1 = PerformanceMonitor.changeSection(
              super.className, METHOD, "SRV call", context.getTimestamp(), "");
  
      // Trace and admin log
      super.log.setUser(context.getUser());
      String traceId = super.log.writeEntry (METHOD);

      String appUrl = "";
      try {
        appUrl = Customizing.getSapSoapUrl();
      } catch (InternalException ex) {
        
        // As in subscribe, this early failure path lies outside the try/finally below and must
        // close the monitor itself.
        jarmRequest.endComponent("BC:BCB:SrvUser.unsubscribe");
        jarmRequest.endRequest("BC:BCB:SrvUser.unsubscribe");
        
        throw ex;
      }
  
      // Call the ICI Proxy
      boolean proxyStarted = false;
      try {
        setIciHeader (iciUser, context);
  
        // Prepare the proxy call
        Unsubscribe request = new Unsubscribe();
        // The application URL comes from Customizing, not from the caller.
        request.setAppId(appId);
        request.setAppUrl(appUrl);
  
        // Trace
        super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
        t1 = PerformanceMonitor.changeSection(
          super.className, METHOD, "before proxy call", t1, "");
  
        //Action
        jarmRequest.startComponent("BC:BCB:SrvUser.unsubscribe.callProxy");
        proxyStarted = true;
        super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
        // As in subscribe, no response data is read.
        iciUser.unsubscribe (request, context.getUser(), context.getLanguage());
        super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
        jarmRequest.endComponent("BC:BCB:SrvUser.unsubscribe.callProxy");
        proxyStarted = false;
        
        t1 = PerformanceMonitor.changeSection(
          super.className, METHOD, "SOAP send", t1, "");
  
        // Trace
        super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      }
      catch (SoapException se) {
        super.adminLog.writeSoapException (
          LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
          se.getErrorText(), se);
        // Always throws the converted InternalException.
        throwFromSoap (se);
      }
      catch (Exception ex) {
        throw new InternalException (super.log, 1, 1, ex );
      }
      finally{
        if (proxyStarted)
          jarmRequest.endComponent("BC:BCB:SrvUser.unsubscribe.callProxy");
        jarmRequest.endComponent("BC:BCB:SrvUser.unsubscribe");
        jarmRequest.endRequest("BC:BCB:SrvUser.unsubscribe");
      }

      super.log.writeExit (METHOD, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "after proxy call", t1, "");
      return new ResultTransportObject (null, t1);
  }


  /**
   * Reads the user's attributes.
   *
   * @param       context   The system's context data.
   * @param       userId    Name of the affected user.
   *
   * @return      The result object, containing a user object.
   *
   * @exception   InternalException
   * @exception   EJBException
   */
  public ResultTransportObject getAttributes (ContextData context, String userId)
    throws EJBException, InternalException {
      // Unlike subscribe, no URL lookup happens before the try, so every failure after the trace
      // entry passes through the finally block below.
      IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.getAttributes");
      jarmRequest.startComponent("BC:BCB:SrvUser.getAttributes");
      
    final String METHOD = "getAttributes";
    long t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "SRV call", context.getTimestamp(), "");

    // Both start as null. The return at the end is reached only when the try block has set
    // userAttributes.
    User userAttributes = null;
    IciUser iciReturnedUser = null;

    // Trace and admin log
    super.log.setUser(context.getUser());
    String traceId = super.log.writeEntry (METHOD);

    // Call the ICI Proxy
    boolean proxyStarted = false;
    try {
      setIciHeader (iciUser, context);

      // Prepare the proxy call
      GetAttributes request = new GetAttributes();
      request.setUserId(userId);

      // Trace
      super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "before proxy call", t1, "");

      // Action
      jarmRequest.startComponent("BC:BCB:SrvUser.getAttributes.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
      // The response is read only after writeSOAPMessage and the ending of the proxy component. A
      // null response object throws a NullPointerException at getResponse, which the generic
      // handler wraps.
      GetAttributesResponse response = 
        iciUser.getAttributes (request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
      jarmRequest.endComponent("BC:BCB:SrvUser.getAttributes.callProxy");
      proxyStarted = false;
      
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "SOAP send", t1, "");

      // Trace
      super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);

      // Parse the response
      iciReturnedUser = response.getResponse();
      // A response without a user is treated as an error: code 1 and 6 with the parameter "user",
      // not a null result.
      if (null == iciReturnedUser) {
        throw new InternalException(super.log, "EXC_SOAP_NULL", 1, 6,
          new Object[] {"user"});
      }

      // Convert the returned user object
      userAttributes = convUser (iciReturnedUser);

      // Trace
      super.log.writeObjectParam (METHOD, "userAttributes", userAttributes);

      // Check the transfered user object
      userAttributes.checkConsistency();
    }
    catch (SoapException se) {
      super.adminLog.writeSoapException (
        LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
         se.getErrorText(), se);
      throwFromSoap (se);
    }
    catch (InternalException ex) {
      // Rethrown unchanged, so the null-response exception and any checkConsistency failure keep
      // their own codes and are not rewrapped by the generic handler below.
      throw ex;
    }
    catch (Exception ex) {

      // Remaining exceptions, such as runtime errors during conversion, are wrapped with codes 1
      // and 1.
      throw new InternalException (super.log, 1, 1, ex );
    }
    
    finally{
      if (proxyStarted)
        jarmRequest.endComponent("BC:BCB:SrvUser.getAttributes.callProxy");
      jarmRequest.endComponent("BC:BCB:SrvUser.getAttributes");
      jarmRequest.endRequest("BC:BCB:SrvUser.getAttributes");
    }

    super.log.writeExit (METHOD, traceId);
    t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "after proxy call", t1, "");
    // userAttributes is non-null here, because every failure above throws before this point.
    return new ResultTransportObject (userAttributes, t1);
  }




  /**
   * Changes the current workmode of the user.
   *
   * @param       context   The system's context data.
   * @param       userId    Name of the affected user.
   * @param       workmode  The new workmode.
   *
   * @return      The result object.
   *
   * @exception   InternalException
   * @exception   EJBException
   */
  public ResultTransportObject setCurrentWorkmode (
    ContextData context, String userId, String workmode)
    throws EJBException, InternalException {

      // METHOD is declared before the monitor opens. The rest follows the same sequence as the
      // other methods.
      final String METHOD = "setCurrentWorkmode";
      
      IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.setCurrentWorkmode");
      jarmRequest.startComponent("BC:BCB:SrvUser.setCurrentWorkmode");


      long t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "SRV call", context.getTimestamp(), "");




      // Trace and admin log
      super.log.setUser(context.getUser());
      String traceId = super.log.writeEntry (METHOD);

      // Call the ICI Proxy
      boolean proxyStarted = false;
      try {
        setIciHeader (iciUser, context);

        // Prepare the proxy call
        SetCurrentWorkmode request = new SetCurrentWorkmode();
        // Both values are passed through unchecked; any validation of the workmode is left to the
        // service.
        request.setUserId(userId);
        request.setWorkmode(workmode);

        // Trace
        super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
        t1 = PerformanceMonitor.changeSection(
          super.className, METHOD, "before proxy call", t1, "");



  // Action
        jarmRequest.startComponent("BC:BCB:SrvUser.setCurrentWorkmode.callProxy");
        proxyStarted = true;
        super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
        // No response data is read; a normal return means the workmode change was accepted.
        iciUser.setCurrentWorkmode (request, context.getUser(), context.getLanguage());
        super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
        jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentWorkmode.callProxy");
        proxyStarted = false;
        
        t1 = PerformanceMonitor.changeSection(
          super.className, METHOD, "SOAP send", t1, "");

        // Trace
        super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      }
      catch (SoapException se) {
        super.adminLog.writeSoapException (
          LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
          se.getErrorText(), se);

		  // Always throws, so the exit trace below is skipped after a fault.
		  throwFromSoap (se);
      }
      catch (Exception ex) {
        throw new InternalException (super.log, 1, 1, ex );
      }
      finally{
      //	for performance monitoring
        if (proxyStarted)
          jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentWorkmode.callProxy");
        jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentWorkmode");
        jarmRequest.endRequest("BC:BCB:SrvUser.setCurrentWorkmode");
      }

      super.log.writeExit (METHOD, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "after proxy call", t1, "");
      return new ResultTransportObject (null, t1);
  }


  /**
   * Assigns the user a set of queues.
   *
   * @param  context     The system's context data.
   * @param  userId      Name of the affected user.
   * @param  queueIds    Array of the new queue-ids.
   *
   * @return The result object.
   *
   * @exception InternalException
   * @exception EJBException
   */
  public ResultTransportObject setCurrentQueues (
    ContextData context, String userId, String[] queueIds)
    throws EJBException, InternalException {

      IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.setCurrentQueues");
      jarmRequest.startComponent("BC:BCB:SrvUser.setCurrentQueues");
    final String METHOD = "setCurrentQueues";
    long t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "SRV call", context.getTimestamp(), "");

    // Trace and admin log
    super.log.setUser(context.getUser());
    String traceId = super.log.writeEntry (METHOD);

    // Call the ICI Proxy
    boolean proxyStarted = false;
    try {
      setIciHeader (iciUser, context);

      // Prepare the proxy call
      SetCurrentQueues request = new SetCurrentQueues();
      // The array is passed as given. A null or empty queueIds array is not checked here and goes
      // to the service unchanged.
      request.setQueues(queueIds);
      request.setUserId(userId);

      // Trace
      super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "before proxy call", t1, "");

  
  
      // Action
      jarmRequest.startComponent("BC:BCB:SrvUser.setCurrentQueues.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
      // Only the absence of an exception is checked; no response data is read.
      iciUser.setCurrentQueues (request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
      jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentQueues.callProxy");
      proxyStarted = false;
      
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "SOAP send", t1, "");

      // Trace
      super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
    }
    catch (SoapException se) {
      super.adminLog.writeSoapException (
        LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(), se);
      // Always throws the converted exception.
      throwFromSoap (se);
      
    }
    catch (Exception ex) {
      throw new InternalException (super.log, 1, 1, ex );
    }
    finally{
      //	for performance monitoring
      if (proxyStarted)
        jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentQueues.callProxy");
      jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentQueues");
      jarmRequest.endRequest("BC:BCB:SrvUser.setCurrentQueues");
    }

    super.log.writeExit (METHOD, traceId);
    t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "after proxy call", t1, "");
    return new ResultTransportObject (null, t1);
  }


  /**
   * Assigns the user a set of channel ids.
   *
   * @param  context     The system's context data.
   * @param  userId      Name of the affected user.
   * @param  channelIds  Array of the new channel-ids.
   *
   * @return The result object.
   *
   * @exception InternalException
   * @exception EJBException
   */
  public ResultTransportObject setCurrentChannels (
    ContextData context, String userId, String[] channelIds)
    throws EJBException, InternalException {

      IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.setCurrentChannels");
      jarmRequest.startComponent("BC:BCB:SrvUser.setCurrentChannels");
      
    final String METHOD = "setCurrentChannels";
    long t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "SRV call", context.getTimestamp(), "");

    // Trace and admin log
    super.log.setUser(context.getUser());
    String traceId = super.log.writeEntry (METHOD);

    
    // Call the ICI Proxy
    boolean proxyStarted = false;
    try {
      setIciHeader (iciUser, context);

      // Prepare the proxy call
      SetCurrentChannels request = new SetCurrentChannels();
      // The channel array goes to the service unchanged, with no null or empty check at this
      // point.
      request.setChannels(channelIds);
      request.setUserId(userId);

      // Trace
      super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "before proxy call", t1, "");

      // Action
      jarmRequest.startComponent("BC:BCB:SrvUser.setCurrentChannels.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
      // As with queues, a normal return is the only success signal.
      iciUser.setCurrentChannels (request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
      jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentChannels.callProxy");
      proxyStarted = false;
      
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "SOAP send", t1, "");

      // Trace
      super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
    }
    catch (SoapException se) {
      super.adminLog.writeSoapException (
        LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(), se);
      throwFromSoap (se);
    }
    catch (Exception ex) {
      throw new InternalException (super.log, 1, 1, ex );
    }
    finally{
    	//	for performance monitoring
      if (proxyStarted)
        jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentChannels.callProxy");
      jarmRequest.endComponent("BC:BCB:SrvUser.setCurrentChannels");
      jarmRequest.endRequest("BC:BCB:SrvUser.setCurrentChannels");
    }

    super.log.writeExit (METHOD, traceId);
    t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "after proxy call", t1, "");
    return new ResultTransportObject (null, t1);
  }


  /**
   * Assigns the user a set of addresses.
   *
   * @param       context   The system's context data.
   * @param       userId    Name of the affected user.
   * @param       addresses Array of the new value-addresses.
   *
   * @return      The result object.
   *
   * @exception   InternalException
   * @exception   EJBException
   */
  public ResultTransportObject setAddresses (
    ContextData context, String userId, Address[] addresses)
    throws EJBException, InternalException {


    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvUser.setAddresses");
    jarmRequest.startComponent("BC:BCB:SrvUser.setAddresses");
    
    final String METHOD = "setAddresses";
    long t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "SRV call", context.getTimestamp(), "");

    // Trace and admin log
    super.log.setUser(context.getUser());
    String traceId = super.log.writeEntry (METHOD);

    // Call the ICI Proxy
    boolean proxyStarted = false;
    try {
      setIciHeader (iciUser, context);

      // Prepare the proxy call
      SetAddresses request = new SetAddresses();
      // ... copy the addresses
      IciAddress[] iciAddresses = new IciAddress[addresses.length];
      // Each Address is copied into a new IciAddress with the same channel and address, keeping
      // the order. For example, two addresses give two IciAddress entries at indexes 0 and 1.
      // Because this runs inside the try, a null addresses array or a null element throws a
      // NullPointerException that is wrapped with codes 1 and 1.
      for (int i = 0; i < addresses.length; i++) {
        IciAddress iciAddress = new IciAddress();
        iciAddress.setChannel(addresses[i].getChannel());
        iciAddress.setAddress(addresses[i].getAddress());

        iciAddresses[i] = iciAddress;
      }
      // The converted array is set before the user id, and both are set before the trace
      // call-start entry.
      request.setAddresses(iciAddresses);
      request.setUserId(userId);

      // Trace
      super.log.writeCallStart (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "before proxy call", t1, "");

      // Action
      jarmRequest.startComponent("BC:BCB:SrvUser.setAddresses.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging ((BaseGeneratedStub) iciUser);
      // No response data is read.
      iciUser.setAddresses (request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage ((BaseGeneratedStub) iciUser);
      jarmRequest.endComponent("BC:BCB:SrvUser.setAddresses.callProxy");
      proxyStarted = false;
      
      t1 = PerformanceMonitor.changeSection(
        super.className, METHOD, "SOAP send", t1, "");

      // Trace
      super.log.writeCallEnd (METHOD, TraceWriter.CALL_SOAPOUT, traceId);
    }
    catch (SoapException se) {
      super.adminLog.writeSoapException (
        LogWriter.SEVER_ERROR, METHOD, LogWriter.SOAP_EXC_CAUGHT,
        se.getErrorText(), se);
      // Always throws the converted exception.
      throwFromSoap (se);
     }
    catch (Exception ex) {
      throw new InternalException (super.log, 1, 1, ex );
    }
    
    finally{
      //for performance monitoring
      if (proxyStarted)
        jarmRequest.endComponent("BC:BCB:SrvUser.setAddresses.callProxy");
      jarmRequest.endComponent("BC:BCB:SrvUser.setAddresses");
      jarmRequest.endRequest("BC:BCB:SrvUser.setAddresses");
    }

    super.log.writeExit (METHOD, traceId);
    t1 = PerformanceMonitor.changeSection(
      super.className, METHOD, "after proxy call", t1, "");
    return new ResultTransportObject (null, t1);
  }


  // helper methods ---------------------------------------------------------

  /**
   * Convert an object from the Toolkit proxy to a business class object.
   *
   * @param iciUser
   *
   * @return com.sap.bcb.common.User
   */
  private User convUser (IciUser iciUser) {

    // Each array stays null unless the ICI user returns a non-empty list. For example, a
    // zero-length queue list from the service yields null queues, not an empty array.
    TextElement[] workmodes = null;
    TextElement[] currentChannels = null;
    TextElement[] channels = null;
    TextElement[] currentQueues = null;
    TextElement[] queues = null;

    Address[] addresses = null;

    // Copy the components
    int numItems = 0;
    // numItems is assigned inside each condition and reused as the array size and loop bound for
    // the same list.
    IciTextElement[] iciWorkmodes = iciUser.getWorkmodes();
    if (iciWorkmodes != null && (numItems = iciWorkmodes.length) > 0) {
      workmodes = new TextElement[numItems];
      for (int i = 0; i < numItems; i++) {
        // Only id and description are copied from each element; a null element throws a
        // NullPointerException that getAttributes wraps.
        workmodes[i] = new TextElement(iciWorkmodes[i].getId(), iciWorkmodes[i].getDescription());
      }
    }

    IciTextElement[] iciCurrentChannels = iciUser.getCurrentChannels();
    if (iciCurrentChannels != null && (numItems = iciCurrentChannels.length) > 0) {
      currentChannels = new TextElement[numItems];
      for (int i = 0; i < numItems; i++) {
        currentChannels[i] = new TextElement(iciCurrentChannels[i].getId(), iciCurrentChannels[i].getDescription());
      }
    }

    IciTextElement[] iciChannels = iciUser.getChannels();
    if (iciChannels != null && (numItems = iciChannels.length) > 0) {
      channels = new TextElement[numItems];
      for (int i = 0; i < numItems; i++) {
        channels[i] = new TextElement(iciChannels[i].getId(), iciChannels[i].getDescription());
      }
    }

    IciTextElement[] iciCurrentQueues = iciUser.getCurrentQueues();
    if (iciCurrentQueues != null && (numItems = iciCurrentQueues.length) > 0) {
      currentQueues = new TextElement[numItems];
      for (int i = 0; i < numItems; i++) {
        currentQueues[i] = new TextElement(iciCurrentQueues[i].getId(), iciCurrentQueues[i].getDescription());
      }
    }

    IciTextElement[] iciQueues = iciUser.getQueues();
    if (iciQueues != null && (numItems = iciQueues.length) > 0) {
      queues = new TextElement[numItems];
      for (int i = 0; i < numItems; i++) {
        queues[i] = new TextElement(iciQueues[i].getId(), iciQueues[i].getDescription());
      }
    }

    // Addresses follow the same null-or-empty rule as the text lists, but produce Address objects
    // built from channel and address.
    IciAddress[] iciAddresses = iciUser.getAddresses();
    if (iciAddresses != null && (numItems = iciAddresses.length) > 0) {
      addresses = new Address[numItems];
      for (int i = 0; i < numItems; i++) {
        IciAddress iciAddress = iciAddresses[i];
        addresses[i] = new Address(iciAddress.getChannel(), iciAddress.getAddress());
      }
    }


    // The current workmode is dereferenced twice without a null check, so it must be present in
    // every returned user.
    return new User(
      iciUser.getUserId(),
      new TextElement(iciUser.getCurrentWorkmode().getId(), iciUser.getCurrentWorkmode().getDescription()),
      workmodes,
      iciUser.getWrapUpMode(),
      currentChannels,
      channels,
      currentQueues,
      queues,
      addresses
    );
  }   // convUser


  /**
   * Wraps an incoming soap-fault into an InternalException.
   *
   * @param      se              The incoming exception.
   * @exception  InternalException
   */
  private void throwFromSoap (SoapException se)
    throws InternalException {

    // convertFromSoapFault builds the exception from the fault's area code, error code and text,
    // and this method throws it. It therefore never returns normally, and callers' SOAP handlers
    // depend on that to skip their success path.
    throw InternalException.convertFromSoapFault (
              se.getAreaCode(), se.getErrorCode(), se.getErrorText(), se, super.log);

  }

}
