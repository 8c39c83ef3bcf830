package com.sap.bcb;

import com.sap.bcb.common.ApplicationId;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.EventSink;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.MonitorData;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvMonitor;
import com.sap.bcb.srv.SrvMonitorHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.naming.Context;

/**
 * A BCB Monitor.
 * <P>
 * Each BCB Monitor object represents a monitor for a defined part of the BCB
 * system. Changes are received as JMS messages and reported to a registered
 * {@link BcbMonitorChangeEventSink}.
 * 
 * @see com.sap.bcb.BcbSession
 *  
 */
public class BcbMonitor extends EventSink implements javax.jms.MessageListener {
  private BcbMonitorChangeEventSink lnkBcbMonitorChangeEventSink;

  private BcbSession session; // the corresponding session, also necessary

  // for subscribe

  private boolean subscribed = false;

  private String monitorData;

  private TraceWriter log;

  private SrvMonitor srvMonitor; // monitor bean on the server

  private Context bcbCtx;

  /**
   * Used as the class name in every PerformanceMonitor section call, so all sections of this class
   * are grouped under one name.
   */
  private final static String className = new String("BcbMonitor");

  /**
   * subscribeSelection and timePeriod are sent to the server by subscribe. registerEventSink
   * resets them to "" and 0, their initial values, when registration fails.
   */
  private String subscribeSelection = "";

  private int timePeriod = 0;

  /**
   * Constructor to create a BCB Monitor object.
   * 
   * @param session Session the monitor belongs to
   * @exception com.sap.bcb.common.InternalException initial context couldn't
   *              be created
   * @exception com.sap.bcb.common.InternalException lookup &quot;SrvMonitorBean&quot;
   *              in the context failed
   * @exception com.sap.bcb.common.InternalException create of
   *              &quot;SrvMonitorBean&quot; failed
   */
  public BcbMonitor(BcbSession session) throws BcbException {
    // create logger object
    this.log = TraceWriter.getLog(this);
    String stackIdTrace = "";
    stackIdTrace = log.writeEntry("BcbMonitor constructor");
    this.session = session;

    // The id is sent to the server on subscribe and on unsubscribe. It is created once per
    // monitor, so both calls refer to the same subscription.
    this.applicationId = ApplicationId.create();
    log.writeParam("BcbMonitor constructor", "applicationId", this.applicationId); 

    // create context
    try {
      this.bcbCtx = Customizing.getInitialContext();
    } catch (InternalException ie) {
      throw ie; // just pass the thrown exception
    }

    // symbolic name of the bean in the namespace
    Object eventBeanRef;
    // A failed lookup is reported as InternalException code 0/5. A failed bean creation further
    // down is reported as 0/6, so the two causes stay distinct.
    try {
      // get reference to the monitor bean
      eventBeanRef = bcbCtx.lookup("SrvMonitorBean");
    } catch (Exception e) {
      throw new InternalException(log, 0, 5, e);
    }

    // create monitor bean
    try {
      // the bean has to be down-casted to the home interface class
      SrvMonitorHome srvMonitorHome = (SrvMonitorHome) javax.rmi.PortableRemoteObject
          .narrow(eventBeanRef, SrvMonitorHome.class);
      // One server bean per monitor; every later server call of this object goes through it.
      this.srvMonitor = srvMonitorHome.create();
    } catch (Exception e) {
      throw new InternalException(log, 0, 6, e);
    }

    log.writeExit("BcbMonitor constructor", stackIdTrace);
  }

  /**
   * Get all entries of the BCB using the configuration of this monitor.
   * <P>
   * The method can return large amounts of data.
   * 
   * @return XML string
   * @exception com.sap.bcb.BcbException Call to the SRV Layer failed
   * @see com.sap.bcb.BcbMonitor
   */
  public String getCatalogObjects() throws BcbException {
    // The request monitor is keyed by the session user. Every startComponent needs a matching
    // endComponent, and the request must be ended on every exit.
    IMonitor tm = TaskMonitor.getRequestMonitor(this.session.getUser(), "BC:BCB:BcbMonitor.getCatalogObjects");
    tm.startComponent("BC:BCB:BcbMonitor.getCatalogObjects");
    
    // local variables
    String methodName = new String("getCatalogObjects");
    String xmlResults = new String("");

    // for performance analysis
    long tStamp = 0;
    long rStamp = 0;
    tStamp = PerformanceMonitor.getTimeStamp();

    String stackIdTrace = "";
    stackIdTrace = log.writeEntry(methodName);

    boolean callBeanStarted = false;
    // call BCB server
    try {
      // for performance analysis
      tStamp = PerformanceMonitor.changeSection(BcbMonitor.className,
          methodName, "before SRV call", tStamp, "");

      tm.startComponent("BC:BCB:BcbMonitor.getCatalogObjects.callBean");
      callBeanStarted = true;
      ResultTransportObject result = this.srvMonitor
          .getCatalog(session.getContext(tStamp));
      tm.endComponent("BC:BCB:BcbMonitor.getCatalogObjects.callBean");
      callBeanStarted = false;
      
      // for performance analysis
      rStamp = result.getTimestamp();
      // The return section starts from the timestamp carried in the server result, not from a
      // local clock.
      rStamp = PerformanceMonitor.changeSection(BcbMonitor.className,
          methodName, "SRV return", rStamp, "");

      // A result that is not a String throws ClassCastException. The catch below reports it like
      // any other failed server call.
      xmlResults = (String) result.getResult();
    } catch (Exception e) {
      throw new InternalException(this.log, 
          "EXC_BCB_SRV_CALL_FAILED", 
          0,
          11, 
          new Object[] { "getCatalog","SrvMonitorBean" }, e);
    }
    finally {
      // The finally block ends the components and the request also when the server call throws.
      if (callBeanStarted) {
        tm.endComponent("BC:BCB:BcbMonitor.getCatalogObjects.callBean");
      }
      tm.endComponent("BC:BCB:BcbMonitor.getCatalogObjects");
      tm.endRequest("BC:BCB:BcbMonitor.getCatalogObjects");
    }

    // The exit trace and the closing performance section are reached only when the server call
    // succeeded.
    this.log.writeExit(methodName, stackIdTrace);

    // for performance analysis
    PerformanceMonitor.endOfSection(BcbMonitor.className, methodName,
        "after SRV return", rStamp, "");

    return xmlResults;
  }

  /**
   * Get all entries of the BCB specified by the instance names. This method
   * uses the configuration of this monitor.
   * 
   * @param instanceNames Names of the instances to return
   * @return XML string
   * @exception com.sap.bcb.BcbException Call to the SRV Layer failed
   * @see com.sap.bcb.BcbMonitor
   */
  public String getCatalogInstances(String[] instanceNames)
      throws BcbException {
    IMonitor tm = TaskMonitor.getRequestMonitor(this.session.getUser(), "BC:BCB:BcbMonitor.getCatalogInstances");
    tm.startComponent("BC:BCB:BcbMonitor.getCatalogInstances");
    
    // local variables
    String methodName = new String("getCatalogInstances");
    String xmlResults = new String("");

    // for performance analysis
    long tStamp = 0;
    long rStamp = 0;
    tStamp = PerformanceMonitor.getTimeStamp();

    String stackIdTrace = "";
    stackIdTrace = log.writeEntry(methodName);

    boolean callBeanStarted = false;
    // call BCB server
    try {
      // for performance analysis
      tStamp = PerformanceMonitor.changeSection(BcbMonitor.className,
          methodName, "before SRV call", tStamp, "");

      tm.startComponent("BC:BCB:BcbMonitor.getCatalogInstances.callBean");
      callBeanStarted = true;
      ResultTransportObject result = this.srvMonitor
          .getInstances(this.session.getContext(tStamp), instanceNames);
      tm.endComponent("BC:BCB:BcbMonitor.getCatalogInstances.callBean");
      callBeanStarted = false;
      
      // for performance analysis
      rStamp = result.getTimestamp();
      rStamp = PerformanceMonitor.changeSection(BcbMonitor.className,
          methodName, "SRV return", rStamp, "");

      xmlResults = (String) result.getResult();
    } catch (Exception e) {
      throw new InternalException(this.log,
          "EXC_BCB_SRV_CALL_FAILED",
          0,
          11, 
          new Object[] { "getInstances","SrvMonitorBean" }, e);
    }
    finally {
      if (callBeanStarted) {
        tm.endComponent("BC:BCB:BcbMonitor.getCatalogInstances.callBean");
      }
      tm.endComponent("BC:BCB:BcbMonitor.getCatalogInstances");
      tm.endRequest("BC:BCB:BcbMonitor.getCatalogInstances");
    }

    this.log.writeExit("getCatalogInstances", stackIdTrace);

    // for performance analysis
    PerformanceMonitor.endOfSection(BcbMonitor.className, methodName,
        "after SRV return", rStamp, "");

    return xmlResults;
  }

  /**
   * Register a Event Sink for this monitor. Changes are reported to this Event
   * Sink.
   * 
   * @param monitorEventSink Object which implements
   *            com.sap.bcb.BcbMonitorChangeEventSink
   * @exception com.sap.bcb.BcbException Got object was no EventSink
   * @see com.sap.bcb.BcbMonitorChangeEventSink
   */
  public void registerEventSink(
      BcbMonitorChangeEventSink monitorEventSink, 
      String subscribeSelection,
      int timePeriod) 
      throws BcbException
  {
    IMonitor tm = TaskMonitor.getRequestMonitor(this.session.getUser(), "BC:BCB:BcbMonitor.registerEventSink");
    tm.startComponent("BC:BCB:BcbMonitor.registerEventSink");
    
    String methodName = new String("registerEventSink");
    String stackIdTrace = "";
    stackIdTrace = log.writeEntry(methodName);

    // instanceof is false for null, so a null sink is rejected here with BcbException 0/3.
    if (!(monitorEventSink instanceof BcbMonitorChangeEventSink)) {
      tm.endComponent("BC:BCB:BcbMonitor.registerEventSink");
      tm.endRequest("BC:BCB:BcbMonitor.registerEventSink");
      throw new BcbException(log, 0, 3);
    }
    // The sink and the subscribe parameters are stored before register, because subscribe reads
    // them from the fields.
    this.lnkBcbMonitorChangeEventSink = monitorEventSink;

    // prepare parameters for subscribe
    this.subscribeSelection = subscribeSelection; 
    this.timePeriod = timePeriod;
    // If register throws InternalException, the sink and parameters go back to no sink, "" and 0
    // before the exception is rethrown.
    try {
      register(this,tm);
    }
    catch (InternalException ie) {
      // client wasn't able to register, set all parameters back again 
      this.lnkBcbMonitorChangeEventSink = null;
      this.subscribeSelection = "";
      this.timePeriod = 0;
      throw ie;
    }
    finally {
      tm.endComponent("BC:BCB:BcbMonitor.registerEventSink");
      tm.endRequest("BC:BCB:BcbMonitor.registerEventSink");
    }
      
    this.log.writeExit(methodName, stackIdTrace);
  }
  
  protected ResultTransportObject subscribe(long tStamp, IMonitor tm)
  throws InternalException, java.rmi.RemoteException
  {
    return this.srvMonitor.subscribe(this.session.getContext(tStamp),
                                     applicationId,
                                     timePeriod,
                                     subscribeSelection);
  }

  /**
   * Unregister the Event sink
   * 
   * @exception com.sap.bcb.BcbException Non fatal error occurred
   * @see com.sap.bcb.BcbMonitorChangeEventSink
   */
  public void unregisterEventSink() throws BcbException {
    IMonitor tm = TaskMonitor.getRequestMonitor(this.session.getUser(), "BC:BCB:BcbMonitor.unregisterEventSink");
    tm.startComponent("BC:BCB:BcbMonitor.unregisterEventSink");

    String methodName = new String("unregisterEventSink");
    String stackIdTrace = "";
    stackIdTrace = log.writeEntry(methodName);

    // The server side is unregistered first. If unregister throws, the sink stays set.
    try {
      unregister(tm);
      this.lnkBcbMonitorChangeEventSink = null;

      this.log.writeExit(methodName, stackIdTrace);
    }
    finally {
      tm.endComponent("BC:BCB:BcbMonitor.unregisterEventSink");
      tm.endRequest("BC:BCB:BcbMonitor.unregisterEventSink");
    }
  }
  
  // unsubscribes this monitor on the server
  protected ResultTransportObject unsubscribe(long tStamp, IMonitor tm) 
  throws InternalException, java.rmi.RemoteException
  {
    return this.srvMonitor.unsubscribe(this.session.getContext(tStamp),
                                       applicationId);
  }

  /**
   * Return the latest received monitor data.
   * 
   * @return Latest monitor data
   */
  public synchronized String getMonitorData() throws BcbException {
    return this.monitorData;
  }

  /**
   * Asynchronously messages from the server. onMessage receives the JMS
   * messages from the server
   * 
   * @param message Text message from the server
   */
  public void onMessage(javax.jms.Message message) {
    IMonitor tm = TaskMonitor.getRequestMonitor(this.session.getUser(), "BC:BCB:BcbMonitor.onMessage");
    tm.startComponent("BC:BCB:BcbMonitor.onMessage");

    // receive message
    // ----------------------------------------------------------

    String methodName = new String("onMessage");
    long tStamp = 0;
    tStamp = PerformanceMonitor.getTimeStamp();
    String stackIdTrace = "";
    stackIdTrace = this.log.writeEntry(methodName);

    int trId = 0;
    LogWriter logWriter = LogWriter.getLog(this);

    // check message
    // ----------------------------------------------------------

    Object bcbEvent = eventSinkOnMessage(this, message, tStamp);
    // A null result from eventSinkOnMessage means the message is dropped with no further logging
    // and no sink call.
    if (bcbEvent == null) {
      this.log.writeExit(methodName, stackIdTrace);
      tm.endComponent("BC:BCB:BcbMonitor.onMessage");
      tm.endRequest("BC:BCB:BcbMonitor.onMessage");
      return;
    }

    // An object of any type other than MonitorData is logged as a severe error and dropped. The
    // stored data and the sink stay untouched.
    if (!(bcbEvent instanceof MonitorData)) {
      // event sink object is wrong
      logWriter
          .writeText(LogWriter.SEVER_ERROR, methodName, LogWriter.JMS_WRONG_OBJECT_MONITOR);
      this.log.writeExit(methodName, stackIdTrace);
      tm.endComponent("BC:BCB:BcbMonitor.onMessage");
      tm.endRequest("BC:BCB:BcbMonitor.onMessage");
      return;
    }
    MonitorData monitorData = (MonitorData) bcbEvent;
    this.log.writeObjectParam(methodName, "MonitorData", monitorData);

    // Only the field write is locked. The sink is called outside the lock, so callers of
    // getMonitorData on other threads do not wait for the application callback.
    synchronized (this) {
      try {
        // If reading the data throws, the previous value is kept and the sink is not notified.
        this.monitorData = monitorData.getMonitorData();
      } catch (Exception e) {
        logWriter.writeException(LogWriter.SEVER_ERROR,
            methodName, LogWriter.MONITOR_EVENT_ERROR, e);
        tm.endComponent("BC:BCB:BcbMonitor.onMessage");
        tm.endRequest("BC:BCB:BcbMonitor.onMessage");
        return;
      }
    }

    // deliver object back to client
    // ----------------------------------------------------------

    try {
      // do not call the sink if none is registered
      if (this.lnkBcbMonitorChangeEventSink != null) {
        PerformanceMonitor.endOfSection(BcbMonitor.className, methodName,
            "before application call", tStamp, "");
        this.log.writeCallStart(methodName, "monitorEventSink.monitorDataChanged",
            stackIdTrace);
        tm.startComponent("BC:BCB:BcbMonitor.onMessage.monitorDataChanged");
        this.lnkBcbMonitorChangeEventSink.monitorDataChanged(this);
        tm.endComponent("BC:BCB:BcbMonitor.onMessage.monitorDataChanged");
        this.log.writeCallEnd(methodName,
            "monitorEventSink.monitorDataChanged", stackIdTrace);
      }
    } catch (Exception e) {
      // just write exception trace to log, but continue working !
      logWriter.writeException(LogWriter.SEVER_ERROR, methodName,
          LogWriter.MONITOR_EVENT_ERROR, e);
    }
    
    // This runs whether or not a sink was called. Sink exceptions are caught above, so the
    // listener always reaches this point.
    tm.endComponent("BC:BCB:BcbMonitor.onMessage.monitorDataChanged");
    tm.endComponent("BC:BCB:BcbMonitor.onMessage");
    tm.endRequest("BC:BCB:BcbMonitor.onMessage");
    this.log.writeExit(methodName, stackIdTrace);
  }
  
  // internal method to fire subscription ended event
  protected void fireSubscriptionEndedEvent(BcbTextElement reasonCode) {
    IMonitor tm = TaskMonitor.getRequestMonitor(this.session.getUser(), "BC:BCB:BcbMonitor.fireSubscriptionEndedEvent");
    tm.startComponent("BC:BCB:BcbMonitor.fireSubscriptionEndedEvent");
    
    String methodName = new String("fireSubscriptionEndedEvent");
    String stackIdTrace = "";
    stackIdTrace = this.log.writeEntry(methodName);

    try {
      if (this.lnkBcbMonitorChangeEventSink != null) {
        this.log.writeCallStart(methodName,"monitorEventSink.subscriptionEnded",stackIdTrace);	      
        tm.startComponent("BC:BCB:BcbMonitor.fireSubscriptionEndedEvent.subscriptionEnded");
	      this.lnkBcbMonitorChangeEventSink.subscriptionEnded(reasonCode);
	      tm.endComponent("BC:BCB:BcbMonitor.fireSubscriptionEndedEvent.subscriptionEnded");
	      this.log.writeCallEnd(methodName,"monitorEventSink.subscriptionEnded",stackIdTrace);
      }
    }
    catch (Exception e) {
      LogWriter.getLog(this).writeException(LogWriter.SEVER_ERROR,
          methodName, LogWriter.APPL_EXCEPTION_EVENT, e);
    }
    tm.endComponent("BC:BCB:BcbMonitor.fireSubscriptionEndedEvent.subscriptionEnded");
    tm.endComponent("BC:BCB:BcbMonitor.fireSubscriptionEndedEvent");
    tm.endRequest("BC:BCB:BcbMonitor.fireSubscriptionEndedEvent");
    
    this.log.writeExit(methodName, stackIdTrace);
  }

}
