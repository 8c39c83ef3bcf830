package com.sap.bcb;

import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvPhoneLine;
import com.sap.bcb.srv.SrvPhoneLineHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.util.ArrayList;

import javax.jms.Message;
import javax.rmi.PortableRemoteObject;

/**
 * This class represents a single telephone address or line, e.g.
  * a PBX extension or an analog line. All call related data
  * belong to this account, i.e. every call belonging to this account
  * can be retrieved and managed by this class.<br>
  * Every functionality to deal with telephone calls is part of this class, e.g.
  * to get the list of all currently existing telephone calls {@link #getItems},
  * to create new calls {@link #createPhoneCall}, and administrate existing 
  * calls {@link BcbPhoneCall}.
 */

public class BcbPhoneLine extends BcbContainer {
   
  /**
   * Set once by initSrvAccess in the constructor and used for every service provider call of this
   * line.
   */
  private SrvPhoneLine srvPhoneLine;             // Current service provider handle
  /**
   * Used both as the name to look up and as the bean name in error messages, so the two always
   * agree.
   */
  private final String beanName = new String("SrvPhoneLineBean");
  
   
  /** Local constructor used to create an instance of this class.
    * @param address Associated address, i.e. phone number
    */
  public BcbPhoneLine(BcbSession session, BcbPhoneAddress address) throws BcbException {
    super(session, address.toString());
    // Must match the value returned by getChannel; change both together.
    log.setChannel("1");      // Channel 1 is used for all phone calls
    // A failed lookup or create makes the constructor throw, so no line exists without a service
    // provider handle.
    initSrvAccess();   
  }

  /** Creates a new telephone call on this telephone account.
    * The new telephone call is added to the local list of
    * telephone calls of this line.
    * @return Generated telephone call
    */
    public BcbPhoneCall createPhoneCall() throws BcbException {
    BcbPhoneCall phoneCall;
    final String methodName = new String("createPhoneCall");
    final String logToken = log.writeEntry(methodName);
    
    // The call is built outside the lock; only the list change below shares the lock on this with
    // getItems and onMessage.
    phoneCall = new BcbPhoneCall(session, this);
    synchronized(this) {
      items.add(phoneCall);
    }
    
    log.writeExit(methodName, logToken);
    return(phoneCall);
  }

  /** Drops all telephone calls belonging to this telephone
    * account via the service provider.
    */
  public void dropCalls() throws BcbException {
    IMonitor sessionMonitor = TaskMonitor.getRequestMonitor(session.getUser(),"BC:BCB:BcbPhoneLine.dropCalls");
    
    sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.dropCalls");    
    final String methodName = new String("dropCalls");
    final String logToken = log.writeEntry(methodName);
    long performanceToken = PerformanceMonitor.getTimeStamp();
    ResultTransportObject rto;

     boolean callBeanStarted = false;
     try {
      performanceToken = PerformanceMonitor.changeSection(className, methodName, "before SRV call", performanceToken, "");
      sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.dropCalls.callBean");
      callBeanStarted = true;
      // The performance timestamp travels to the server inside the session context data.
      rto = srvPhoneLine.dropCalls(session.getContext(performanceToken), getId());
      sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.dropCalls.callBean");
      callBeanStarted = false;
      // The next section is timed from the timestamp the server returned, not from a local clock.
      performanceToken = PerformanceMonitor.changeSection(className, methodName, "SRV return", rto.getTimestamp(), "");
      
    } catch(com.sap.bcb.common.InternalException e) {
      // Rethrown as is so an InternalException is not wrapped a second time.
      throw(e);
    } catch(Exception e) {
      // Any other failure, including a lookup or remote error, is wrapped with the method and bean
      // name.
      throw(new com.sap.bcb.common.InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0,
        11, new Object[] {"dropCalls", beanName}, e));
    }  
    finally {
          if (callBeanStarted) {
            sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.dropCalls.callBean");
          }
          // Runs on success and on failure, so the request monitor is always closed.
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.dropCalls");
          sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.dropCalls");
    }
    
    // The local call list is not touched here.
    PerformanceMonitor.endOfSection(className, methodName, "after SRV return", performanceToken, "");
    
    log.writeExit(methodName, logToken);
  }

  /** Return a list of all telephone calls of this telephone line.
    * If the local list is up to date and subscribed for events, it is
    * returned as is; otherwise it is reloaded from the server.
    * @return Copy of the list of all telephone calls
    */
  public ArrayList getItems() throws BcbException {    
    IMonitor sessionMonitor = TaskMonitor.getRequestMonitor(session.getUser(),"BC:BCB:BcbPhoneLine.getItems");        
    sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.getItems");    

    final String methodName = new String("getItems");
    long performanceToken = PerformanceMonitor.getTimeStamp();
    final String logToken = log.writeEntry(methodName);
    ResultTransportObject rto;
    PhoneCall[] srvCalls = null;    
    // The local list is used only when both flags hold; otherwise the server list replaces it.
    if (itemsUpToDate && subscribed) {
      // Container list is up to date and subscribed for events. We can just return the local list
      log.writeText(TraceWriter.SEVER_DEBUG, methodName, TraceMessages.CONTAINER_LIST_UPTODATE);      
    } else {
      // Container not subscribed or not up to date. Get list at server.
      try {
        performanceToken = PerformanceMonitor.changeSection(className, methodName, "before SRV call", performanceToken, "");
        sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.getItems.callBean");
        rto = srvPhoneLine.getCalls(session.getContext(performanceToken), getId());
        sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.getItems.callBean");
        performanceToken = PerformanceMonitor.changeSection(className, methodName, "SRV return", rto.getTimestamp(), "");
        // A result that is not a PhoneCall array raises a ClassCastException, which the generic
        // catch below wraps.
        srvCalls = (PhoneCall[]) rto.getResult();
      } catch(com.sap.bcb.common.InternalException e) {        
          // There is no finally here, so each exit path must close the monitor itself.
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.getItems.callBean");
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.getItems");    
          sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.getItems");            
        throw(e);
      } catch(Exception e) {
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.getItems.callBean");
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.getItems");    
          sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.getItems");            
        throw(new com.sap.bcb.common.InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0,
          11, new Object[] {"getCalls", beanName}, e));
      }
      // write to container List
      synchronized(this) {
        // Clearing and refilling under one lock means no reader sees a half-built list; a null
        // server result leaves it empty.
        items.clear(); // delete any entries which might exist
        if (null != srvCalls) {
          for (int i = 0; i < srvCalls.length; i++) {
            items.add(new BcbPhoneCall(session, srvCalls[i], this));
          } // for
        } // if
      } // synchronized
      PerformanceMonitor.endOfSection(className, methodName, "after SRV return", performanceToken, "");
    } // else
    log.writeExit(methodName, logToken);
    sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.getItems");    
    sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.getItems");            
    // A shallow copy: callers may change the returned list but share the BcbPhoneCall objects with
    // this line.
    synchronized(this) {
      return((ArrayList) items.clone());
    }
  } // getItems

  
  /** Used for internal purposes only, as called by the
    * Java Message Service facility (JMS) for new events.
    */
  public void onMessage(Message message) {
    IMonitor sessionMonitor = TaskMonitor.getRequestMonitor(session.getUser(),"BC:BCB:BcbPhoneLine.onMessage");            
    sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.onMessage");
    long performanceToken = PerformanceMonitor.getTimeStamp();
    final String methodName = new String("onMessage");
    final String logToken = log.writeEntry(methodName);
    boolean callListChanged=false;
    BcbChangedPhoneCallAttributes changedAttr;
    boolean callAdded=false;
    boolean callDeleted=false;
    PhoneCall srvCall=null;
    BcbPhoneCall currentCall = null;
    int callItemIdx = -1;
    LogWriter jmsLog = LogWriter.getLog(this);
    // A null result means there is nothing to process, and the method returns at once.
    Object hlpMessage = containerOnMessage(message, performanceToken);
    if (null==hlpMessage) {
      log.writeExit(methodName, logToken);
      sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage");
      sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.onMessage");    
      return; 
    }
    else if (hlpMessage instanceof PhoneCall) {
     srvCall = (PhoneCall) hlpMessage;
    }
    else {
      // Any payload other than a PhoneCall is logged and dropped.
      jmsLog.writeText(LogWriter.SEVER_ERROR, methodName, LogWriter.JMS_WRONG_OBJECT_PHONE);
      log.writeExit(methodName, logToken);
      sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage");
      sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.onMessage");    
      return;
    }
    log.writeObjectParam(methodName,"PhoneCall",srvCall);
    // find call in itemlist and set current call reference
    synchronized(this) {
      try {
        // itemContained returns -1 when no call with this handle is in the list.
        callItemIdx = itemContained(srvCall.getCallHandle());
      } catch(Exception e) {
          jmsLog.writeException(LogWriter.SEVER_ERROR, methodName, LogWriter.PHONE_EVENT_ERROR, e);
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage");
          sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.onMessage");    
        return;
      }
      if (callItemIdx == -1) { //call not found in list
        // A call not yet known is added whatever its status, even one that would be removed if
        // already listed.
        callAdded = true;
        try {
          currentCall = new BcbPhoneCall(session, srvCall, this);
        } catch (BcbException e) {
          jmsLog.writeException(LogWriter.SEVER_ERROR, methodName, LogWriter.PHONE_EVENT_ERROR, e);
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage");
          sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.onMessage");    
          return;
        }
        items.add(currentCall);
      } // item not found
      else { //Item found in list
        currentCall = (BcbPhoneCall) items.get(callItemIdx);
        // call status "4" with processing status "1" removes the call from the list
        if (!srvCall.getCallStatus().getId().equals("4") ||
          !srvCall.getProcessingStatus().getId().equals("1")) {
            // Either id differing keeps the call in the list and reports it as changed.
            callListChanged = true;
        }
        else {
          callDeleted = true; 
          // The call leaves the list but is still updated and passed to itemDeleted below.
          items.remove(callItemIdx);
        }
      } // Item found
    } // synchronized
    
    try {
      if (callAdded) { //send itemNew event
        // The list is updated even when no sink is registered; only the notification is skipped.
        if (null != lnkBcbContainerChangeEventSink) {
          // send event that Container has changed via Link
          PerformanceMonitor.endOfSection(className, methodName, "before application call", performanceToken, "");
          log.writeCallStart(methodName, "containerEventSink.itemNew", logToken);
          sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.onMessage.itemNew");
          lnkBcbContainerChangeEventSink.itemNew(currentCall);
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage.itemNew");
          log.writeCallEnd(methodName, "containerEventSink.itemNew", logToken);
        }
      }
      else { //send itemDeleted or itemChanged event
        // New calls skip update, being built from srvCall; changed and deleted calls get it, and
        // its result goes to the sink.
        changedAttr = currentCall.update(srvCall);
        if (null != lnkBcbContainerChangeEventSink) {
          // send event that Container has changed via Link
          PerformanceMonitor.endOfSection(className, methodName, "before application call", performanceToken, "");
          // callListChanged and callDeleted are never both true, so exactly one of these events is
          // sent.
          if (callListChanged) {
            log.writeCallStart(methodName, "containerEventSink.itemChanged", logToken);
            sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.onMessage.itemChanged");
            lnkBcbContainerChangeEventSink.itemChanged(currentCall, changedAttr);
            sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage.itemChanged");
            log.writeCallEnd(methodName, "containerEventSink.itemChanged", logToken);
          }
          if (callDeleted) {
            log.writeCallStart(methodName, "containerEventSink.itemDeleted", logToken);
            sessionMonitor.startComponent("BC:BCB:BcbPhoneLine.onMessage.itemDeleted");
            lnkBcbContainerChangeEventSink.itemDeleted(currentCall, changedAttr);
            sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage.itemDeleted");
            log.writeCallEnd(methodName, "containerEventSink.itemDeleted", logToken);
          } // if callDeleted
        } // if not null event sink
      } // if not callAdded
    } catch (Exception e) {
          // Errors from update or the sink are only logged, not passed back to the message caller;
          // all three sub-components are closed because which one was open is not tracked.
          jmsLog.writeException(LogWriter.SEVER_ERROR, methodName, LogWriter.PHONE_EVENT_ERROR, e);
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage.itemNew");
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage.itemChanged");
          sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage.itemDeleted");          
    }

    log.writeExit(methodName, logToken);
    
    sessionMonitor.endComponent("BC:BCB:BcbPhoneLine.onMessage");
    sessionMonitor.endRequest("BC:BCB:BcbPhoneLine.onMessage");    
    
    return;
    
  }

  /**
   * Must match the channel set on the log in the constructor.
   */
  protected String getChannel() {
    return("1");
  }
  
   /** Initializes the access to the Service Provider
    */
  private void initSrvAccess() throws com.sap.bcb.common.InternalException {
    Object hlpLookup = null;
    final String methodName = new String("initSrvAccess");
    final String logToken = log.writeEntry(methodName);    
    
    try {
      // Reason code 5 marks a failed lookup, code 6 below a failed create.
      hlpLookup = bcbCtx.lookup(beanName);
    } catch (Exception e) {
      throw(new com.sap.bcb.common.InternalException(log, 0, 5, e));
    }
    try {
      // The remote home must be narrowed before the cast, as RMI-IIOP requires.
      srvPhoneLine = ((SrvPhoneLineHome) PortableRemoteObject.narrow(hlpLookup, SrvPhoneLineHome.class)).create();
    } catch (Exception e) {
      throw(new com.sap.bcb.common.InternalException(log, 0, 6, e));
    }
    log.writeExit(methodName, logToken);
  }

}
