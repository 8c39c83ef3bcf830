package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.ici.proxy.container.IciContainerServiceImpl;
import com.sap.bcb.ici.proxy.container.IciContainerViDocument;
import com.sap.bcb.ici.proxy.container.SoapException;
import com.sap.bcb.ici.proxy.container.types.Subscribe;
import com.sap.bcb.ici.proxy.container.types.Unsubscribe;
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
 * Session bean that subscribes and unsubscribes an application at the
 * ICI container service.
 */
public class SrvContainerBean extends SrvSession  implements SessionBean {

  /** The proxy representing the ICI SOAP service ICI_Container */
  private transient IciContainerViDocument iciContainer;
  

  public SrvContainerBean() {
    super();
  }

  public void ejbCreate() throws CreateException, EJBException {
  }

  public void ejbActivate() throws EJBException {}
  
  public void ejbPassivate() throws EJBException {}

  public void ejbRemove() throws EJBException {}

  /**
   * Opens the logical port of the container service and initializes the logs.
   */
  public void setSessionContext(SessionContext sessionContext) throws EJBException {
    // The container calls setSessionContext before ejbCreate, so the proxy is ready for the first
    // business call. This is the only place the transient field is assigned.
    try {
      IciContainerServiceImpl iciContainerService = new IciContainerServiceImpl();
      iciContainer = (IciContainerViDocument)iciContainerService.getLogicalPort("IciContainerConfPort_Document", 
        IciContainerViDocument.class);
    }
    catch (Exception e) {
      // Any failure aborts bean setup. The trace and admin logs below are then never assigned.
      throw new EJBException("Error in opening Service Port", e);
    }
    super.log = TraceWriter.getLog(this);
    super.adminLog = LogWriter.getLog(this);
    super.pathName = Customizing.pathContainer;
  } // setSessionContext

  /**
   * Subscribes the application at the ICI container.
   * @param   ctxt          the context of the SRV call to retrieve technical
   *                        context information to forward that information to ICIProxy.
   * @param   appId           name of the application locally used by bcb
   * @param   channelType     ICI channel type
   * @param   containerId     ICI container ID
   * @return  the result carrying no data, only the measured time
   * @exception  EJBException  internal EJB exception
   * @exception  InternalException  internal exception of the system
   */
  public ResultTransportObject subscribe(ContextData ctxt, String appId, String channelType, String containerId)
                      throws EJBException, InternalException {
    
    //first page of transaction monitoring: initialize log and set controling data
    IMonitor request = TaskMonitor.getRequestMonitor(ctxt.getUser(), "BC:BCB:SrvContainer.subscribe");
    request.startComponent("BC:BCB:SrvContainer.subscribe");
    
    String location = new String("subscribe");

    // Each changeSection call returns the time at which the next section starts, so t1 is chained
    // through the method. The first section is measured from the caller's timestamp.
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", ctxt.getTimestamp(), "");
    // The trace context is set before writeEntry so that the entry line carries the container,
    // channel and user.
    super.log.setContainer(containerId);
    super.log.setChannel(channelType);
    super.log.setUser(ctxt.getUser());
    super.log.setItem("");     
    String entryId = super.log.writeEntry(location);
    String sapSoapUrl = "";
    try {
      sapSoapUrl = Customizing.getSapSoapUrl();
    }
    catch (InternalException ie) {
      // The finally block below does not cover this step, so the component and the request are
      // closed here. The callProxy component has not been started yet.
      request.endComponent("BC:BCB:SrvContainer.subscribe");
      request.endRequest("BC:BCB:SrvContainer.subscribe");
      throw ie;
    }
    boolean proxyStarted = false;
    try {  
      setIciHeader(iciContainer, ctxt);
      Subscribe pars = new Subscribe();
      pars.setAppId(appId);
      // The SOAP URL read from Customizing is sent as the application URL.
      pars.setAppUrl(sapSoapUrl);
      pars.setChannelType(channelType);
      pars.setContainerId(containerId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      request.startComponent("BC:BCB:SrvContainer.subscribe.callProxy");
      proxyStarted = true;
      // SOAP logging starts right before the proxy call and is written right after it. Both casts
      // need the proxy to be a BaseGeneratedStub; otherwise the ClassCastException is wrapped by
      // the generic catch below.
      super.log.startSOAPLogging((BaseGeneratedStub) iciContainer);
      iciContainer.subscribe(pars, ctxt.getUser(), ctxt.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub) iciContainer);
      request.endComponent("BC:BCB:SrvContainer.subscribe.callProxy");
      proxyStarted = false;
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    } // try
    catch (SoapException se) {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      // throwFromSoap always throws, so after a SOAP fault the exit trace and the result below are
      // never reached.
      throwFromSoap(se);
    }
    catch (Exception e) {
      throw new InternalException(super.log, 1, 1, e);
    }
    finally {
      // This block runs on every path, so the monitor request is ended even when the call fails.
      if (proxyStarted)
        request.endComponent("BC:BCB:SrvContainer.subscribe.callProxy");
      request.endComponent("BC:BCB:SrvContainer.subscribe");
      request.endRequest("BC:BCB:SrvContainer.subscribe");
    }
    // This is reached only after a successful call. The result carries no data, only the time of
    // the last section.
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    return new ResultTransportObject(null, t1);
  } // subscribe

  /**
   * Unsubscribes the application from the ICI container.
   * Inverse of subscribe.
   * @param   ctxt          the context of the SRV call to retrieve technical
   *                        context information to forward that information to ICIProxy.
   * @param   appId         name of the application locally used by bcb
   * @return  the result carrying no data, only the measured time
   * @exception  EJBException  internal EJB exception
   * @exception  InternalException  internal exception of the system
   */
  public ResultTransportObject unsubscribe(ContextData ctxt, String appId)
                      throws EJBException, InternalException {
    
    //first page of transaction monitoring: initialize log and set controling data
    IMonitor request = TaskMonitor.getRequestMonitor(ctxt.getUser(), "BC:BCB:SrvContainer.unsubscribe");
    request.startComponent("BC:BCB:SrvContainer.unsubscribe");
    
    String location = new String("unsubscribe");

    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", ctxt.getTimestamp(), "");
    super.log.setUser(ctxt.getUser());
    super.log.setItem("");     
    // Unsubscribe has no container or channel. Clearing them keeps values left by an earlier
    // subscribe on this bean out of the trace.
    super.log.setContainer("");
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    String sapSoapUrl = "";
    try {
      sapSoapUrl = Customizing.getSapSoapUrl();
    }
    catch (InternalException ie) {
      request.endComponent("BC:BCB:SrvContainer.unsubscribe");
      request.endRequest("BC:BCB:SrvContainer.unsubscribe");
      throw ie;
    }
    boolean proxyStarted = false;
    try {  
      setIciHeader(iciContainer, ctxt);
      Unsubscribe pars = new Unsubscribe();
      pars.setAppId(appId);
      pars.setAppUrl(sapSoapUrl);
      
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      request.startComponent("BC:BCB:SrvContainer.unsubscribe.callProxy");
      proxyStarted = true;
      super.log.startSOAPLogging((BaseGeneratedStub) iciContainer);
      iciContainer.unsubscribe(pars, ctxt.getUser(), ctxt.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub) iciContainer);
      request.endComponent("BC:BCB:SrvContainer.unsubscribe.callProxy");
      proxyStarted = false;
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    } // try
    catch (SoapException se) {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, 
      se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch (Exception e) {
      throw new InternalException(super.log, 1, 1, e);
    }
    finally {
        if (proxyStarted)
          request.endComponent("BC:BCB:SrvContainer.unsubscribe.callProxy");
        request.endComponent("BC:BCB:SrvContainer.unsubscribe");
        request.endRequest("BC:BCB:SrvContainer.unsubscribe");
    }
    
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    return new ResultTransportObject(null, t1);
  } // unsubscribe


  /**
   * Converts the proxy specific SoapException into an InternalException and throws it.
   * @param   se    the SoapException
   */
  private void throwFromSoap(SoapException se) throws InternalException {
    // This always completes by throwing. convertFromSoapFault builds the InternalException from
    // the fault's area code, error code and text.
    throw InternalException
          .convertFromSoapFault(se.getAreaCode(), se.getErrorCode(), se.getErrorText(), se, super.log);
  } // throwFromSoap


  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
   * callers need no throws clause.
   */
  static Class class$(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }// class$


} // class SrvContainerBean
