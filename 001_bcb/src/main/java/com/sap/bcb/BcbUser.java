/*
 * Acts as the client-side proxy for one user on the remote user bean. The constructor looks the
 * bean up through the initial context, creates it, fetches the user's attributes and copies them
 * into local fields by calling initialize and then update. The setters send changes to the bean
 * but leave the local fields alone. Those fields change only when update runs, in the constructor
 * or in onMessage when an incoming JMS message yields a User, and onMessage then reports to the
 * registered sink which attributes changed. Every public call runs inside a JARM request monitor,
 * and remote calls are also timed in PerformanceMonitor sections.
 */
package com.sap.bcb;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.ApplicationId;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.EventSink;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvUser;
import com.sap.bcb.srv.SrvUserHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.rmi.RemoteException;
import java.util.Date;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.naming.Context;
import javax.rmi.PortableRemoteObject;

/**
* The interface of the BCB user component.
*
* @see com.sap.bcb.BcbSession
*/


public class BcbUser extends EventSink implements MessageListener {

/**
* Value for the type of workmode: logged off.
*/
	public static final String LOGGED_OFF = "1";
	
/**
* Value for the type of workmode: logged on and ready
*/
	public static final String LOGGED_ON_READY = "2";
	
/**
* Value for the type of workmode: logged on and not ready.
*/
	public static final String LOGGED_ON_NOT_READY = "3";
	
/**
* Value for the wrap-up mode: automatic.
*/
	public static final int WRAP_UP_AUTOMATIC = 1;

/**
* Value for the wrap-up mode: requested.
*/
	public static final int WRAP_UP_REQUESTED = 2;
	
	
	/**
	 * Sink that onMessage and fireSubscriptionEndedEvent notify; registerEventSink sets it, and
	 * unregisterEventSink or a failed registration sets it back to null, in which case changes are
	 * still applied but nobody is told.
	 */
	private BcbUserChangeEventSink lnkBcbUserChangeEventSink;
	/**
	 * Supplies the user for every JARM monitor and a fresh call context for every remote call.
	 */
	private BcbSession session;
	/**
	 * Key under which every remote call addresses this user; it is set once in the constructor.
	 */
	private String userId = "";
	/**
	 * Remote bean created once in the constructor and reused by every setter and by subscribe and
	 * unsubscribe.
	 */
	private SrvUser srvUser;
	/**
	 * Used only in the constructor to look up the user bean.
	 */
	private Context bcbCtx;
	private TraceWriter log;
	/**
	 * This field and the six below mirror the server's view of the user; only update writes them,
	 * always by replacing a whole value instead of editing an array in place.
	 */
	private BcbTextElement currentWorkmode;
	private BcbTextElement[] workmodes;
	private int wrapUpMode;
	private BcbTextElement[] currentChannels;
	private BcbTextElement[] channels;
	private BcbTextElement[] currentQueues;
	private BcbTextElement[] queues;
	/**
	 * Holds one entry per server address, in server order; a slot stays null when its channel is
	 * none of "1", "2" or "3".
	 */
	private BcbAddress[] addresses;
	/**
	 * Label under which PerformanceMonitor sections of this class are recorded.
	 */
	private final String className = new String("BcbUser");
	
	
/**
* The constructor of the <effect>BcbUser</effect> class. It looks up and creates the user component
* and reads the attributes of the user.
*
* @throws BcbException if the user component cannot be looked up or created, or the user attributes cannot be retrieved.
*/
	public BcbUser(BcbSession session, String userId) throws BcbException {
		// Every early exit below ends both the component and the request before throwing, so no
		// monitor is left open.
		IMonitor jarmMonitor1 = TaskMonitor.getRequestMonitor (session.getUser(),"BC:BCB:BcbUser.constructor");
		jarmMonitor1.startComponent ("BC:BCB:BcbUser.constructor");
		String methodName = new String("constructor");
		long timestamp = PerformanceMonitor.getTimeStamp(); 
		log = TraceWriter.getLog(this);
		String cId = log.writeEntry("BcbUser constructor");
		log.setUser(userId);
		this.session = session;
		this.userId = userId;
		// A fresh id for this instance, later sent with subscribe and unsubscribe so the server
		// can tell this listener apart from others for the same user.
		applicationId = ApplicationId.create();
		log.writeParam("BcbUser constructor", "applicationId", applicationId);
		
		try {
			bcbCtx = Customizing.getInitialContext();
		} catch (InternalException ie) {
  		    jarmMonitor1.endComponent ("BC:BCB:BcbUser.constructor");	
  		    jarmMonitor1.endRequest ("BC:BCB:BcbUser.constructor");
			throw ie;
		};

		Object objref = null;
		try {
			objref = bcbCtx.lookup("SrvUserBean");
		} catch (Exception e) {
  		    jarmMonitor1.endComponent ("BC:BCB:BcbUser.constructor");	
  		    jarmMonitor1.endRequest ("BC:BCB:BcbUser.constructor");
			throw new InternalException(log, 0, 5, e);
		};
		try {
			// The SrvUserHome class is loaded on first use and cached in a static field, so later
			// instances skip the lookup.
			srvUser = ((SrvUserHome)PortableRemoteObject.narrow(objref,(srvUserHomeClass != null) ? srvUserHomeClass : 
																(srvUserHomeClass=classForName("com.sap.bcb.srv.SrvUserHome")))).create();
		} catch (Exception e ) {
  		    jarmMonitor1.endComponent ("BC:BCB:BcbUser.constructor");	
  		    jarmMonitor1.endRequest ("BC:BCB:BcbUser.constructor");
			throw new InternalException(log, 0, 6, e);
		}
		ResultTransportObject resultObject = null;
		// Tracks whether the inner callBean component is open, so that the finally block ends it
		// exactly once when the remote call throws.
		boolean callBeanStarted = false;
		try {
			timestamp = PerformanceMonitor.changeSection(className, methodName, "before SRV call", timestamp, "");
			jarmMonitor1.startComponent ("BC:BCB:BcbUser.constructor.callBean");		
			callBeanStarted = true;
			// getContext is passed the current timestamp, and the section after the call starts
			// from the timestamp carried back in the result rather than the local one.
			resultObject = srvUser.getAttributes(session.getContext(timestamp), userId);
			jarmMonitor1.endComponent ("BC:BCB:BcbUser.constructor.callBean");
			callBeanStarted = false;
			timestamp = PerformanceMonitor.changeSection(className, methodName, "SRV return", resultObject.getTimestamp(), "");
      			// initialize must run before update, because update compares against the current
      			// fields and calls equals and length on them, which needs non-null values; against
      			// these empty values, most attributes are flagged as changed on the first pass.
      			initialize();
			// The change report returned here is discarded, since no sink can be registered yet.
			update((User)resultObject.getResult(), methodName);
    		}
    		catch (InternalException be)
    		{
      			// InternalException is passed on unchanged so that its error key is kept; only
      			// other failures get wrapped below.
      			throw be;
    		}
    		catch (Exception e)
    		{
      			// Any other failure, such as a RemoteException or a null result, becomes an
      			// InternalException that names the bean method and the bean.
      			throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED",
        		  0, 11, new Object[] {"getAttributes", "SrvUserBean"}, e);
    		}
    		finally
    		{
  		    // The finally block closes the monitors on both success and failure; the exit trace
  		    // and end-of-section below run only on success.
  		    if (callBeanStarted) {
  		    	jarmMonitor1.endComponent ("BC:BCB:BcbUser.constructor.callBean");
  		    }
  		    jarmMonitor1.endComponent ("BC:BCB:BcbUser.constructor");	
  		    jarmMonitor1.endRequest ("BC:BCB:BcbUser.constructor");
    		}
		log.writeExit("BcbUser constructor", cId);
		PerformanceMonitor.endOfSection (className, methodName, "after SRV return", timestamp, "");
	}


/**
* Returns the current workmode. To change the workmode, see <effect>BcbUser.setCurrentWorkmode()</effect>.
*
* @return An object of type <effect>BcbTextElement</effect>.
*/
	public synchronized BcbTextElement getCurrentWorkmode() {
		// The getters synchronize on this object, as update does, so a reader never sees a
		// half-applied update. They return the stored array itself, which update replaces instead
		// of changing, so an array handed out earlier keeps its old contents.
		return currentWorkmode;
	}
/**
* Returns an array of the possible workmodes.
*
* @return An array of <effect>BcbTextElement</effect> components.
*/
	public synchronized BcbTextElement[] getWorkmodes() {
		return workmodes;
	}
/**
* Returns the current wrap-up mode.
*
* @return The wrap-up mode (see also <effect>BcbUser.WRAP_UP_AUTOMATIC</effect> and <effect>BcbUser.WRAP_UP_REQUESTED</effect>).
*/
	public synchronized int getWrapUpMode() {
		return wrapUpMode;
	}

/**
* Returns the current channels. To change the current channel, see <effect>BcbUser.setCurrentChannels()</effect>.
*
* @return An array of <effect>BcbTextElement</effect> components.
*/
	public synchronized BcbTextElement[] getCurrentChannels() {
		return currentChannels;
	}
/**
* Returns an array of the possible channels.
*
* @return An array of <effect>BcbTextElement</effect> components.
*/
	public synchronized BcbTextElement[] getChannels() {
		return channels;
	}
/**
* Returns the current queues. To change the current queues, see <effect>BcbUser.setCurrentQueues()</effect>.
*
* @return An array of <effect>BcbTextElement</effect> components, each representing a queue.
*/
	public synchronized BcbTextElement[] getCurrentQueues() {
		return currentQueues;
	}
/**
* Returns an array of the possible queues.
*
* @return Array of <effect>BcbTextElement</effect> components.
*/
	public synchronized BcbTextElement[] getQueues() {
		return queues;
	}
/**
* Returns all communication addresses of the user.
*
* @return Array of <effect>BcbAddress</effect> components.
*/
	public synchronized BcbAddress[] getAddresses() {
		return addresses;
	}
/**
* Returns the user's address of the given channel, or null if the user has none.
*/
	synchronized BcbAddress getAddress(String channel) {
		// Scans every slot, skipping null ones, and keeps the last address whose channel equals
		// the argument; a channel that matches nothing, including null, yields null.
		BcbAddress found = null;
		for (int i = 0; i < addresses.length; i++) {
			if (addresses[i] != null && addresses[i].getChannel().equals(channel)) {
				found = addresses[i];
			}
		}
		return found;
	}
/**
* Changes the current workmode of the user.
*
* @param workmodeId The identifier of the new workmode.
* @throws BcbException if the call to the user component fails.
*/
	public void setCurrentWorkmode(String workmodeId)
		throws BcbException {
		// Sends the workmode to the bean and times the call. The local currentWorkmode stays as it
		// was until a user change message is passed through update.
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(), "BC:BCB:BcbUser.setCurrentWorkmode");	
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.setCurrentWorkmode");
 		String methodName = new String("setCurrentWorkmode");
		long timestamp = PerformanceMonitor.getTimeStamp();
		ResultTransportObject resultObject = null;
		boolean callBeanStarted = false;
		try {
			timestamp = PerformanceMonitor.changeSection(className, methodName, "before SRV call", timestamp, "");
			jarmMonitor.startComponent ("BC:BCB:BcbUser.setCurrentWorkmode.callBean");
			callBeanStarted = true;
			// Only the result's timestamp is used; the returned payload is not read.
			resultObject = srvUser.setCurrentWorkmode(session.getContext(timestamp), userId, workmodeId);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentWorkmode.callBean");
			callBeanStarted = false;
			timestamp = PerformanceMonitor.changeSection(className, methodName, "SRV return", resultObject.getTimestamp(), "");
		}
		catch (InternalException be)
		{
			throw be;
		}
		catch (Exception e)
		{
			throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED",
			  0, 11, new Object[] {"setCurrentWorkmode", "SrvUserBean"}, e);
		}
		finally
		{
  		    if (callBeanStarted) {
  		    	jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentWorkmode.callBean");
  		    }
  		    jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentWorkmode");	
  		    jarmMonitor.endRequest ("BC:BCB:BcbUser.setCurrentWorkmode");
		}
		PerformanceMonitor.endOfSection (className, methodName, "after SRV return", timestamp, "");
	}
/**
* Sets new current user channels.
*
* @param channelIds Array of channel IDs.
* @throws BcbException if the call to the user component fails.
*/
	public void setCurrentChannels(String[] channelIds)
		throws BcbException {
		// Same call pattern as setCurrentWorkmode: the ids go to the bean unchanged, and the local
		// currentChannels is refreshed only by a later change message.
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(),"BC:BCB:BcbUser.setCurrentChannels");
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.setCurrentChannels");
 		String methodName = new String("setCurrentChannels");
		long timestamp = PerformanceMonitor.getTimeStamp(); 
		ResultTransportObject resultObject = null;
		boolean callBeanStarted = false;
		try {
			timestamp = PerformanceMonitor.changeSection(className, methodName, "before SRV call", timestamp, "");
			jarmMonitor.startComponent ("BC:BCB:BcbUser.setCurrentChannels.callBean");
			callBeanStarted = true;
			resultObject = srvUser.setCurrentChannels(session.getContext(timestamp), userId, channelIds);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentChannels.callBean");
			callBeanStarted = false;
			timestamp = PerformanceMonitor.changeSection(className, methodName, "SRV return", resultObject.getTimestamp(), "");
    	}
    	catch (InternalException be)
    	{
      		throw be;
    	}
    	catch (Exception e)
    	{
      		throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED",
        	  0, 11, new Object[] {"setCurrentChannels", "SrvUserBean"}, e);
    	}
    	finally
    	{
  		    if (callBeanStarted) {
  		    	jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentChannels.callBean");
  		    }
  		    jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentChannels");	
  		    jarmMonitor.endRequest ("BC:BCB:BcbUser.setCurrentChannels");
    	}
		PerformanceMonitor.endOfSection (className, methodName, "after SRV return", timestamp, "");
	}
/**
* Sets new current user queues.
*
* @param queueIds Array of queue IDs.
* @throws BcbException if the call to the user component fails.
*/
	public void setCurrentQueues(String[] queueIds)
		throws BcbException {
		// Same call pattern as setCurrentWorkmode, for the queue ids; currentQueues is refreshed
		// only by a later change message.
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(), "BC:BCB:BcbUser.setCurrentQueues");
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.setCurrentQueues");
 		String methodName = new String("setCurrentQueues");
		long timestamp = PerformanceMonitor.getTimeStamp();
		ResultTransportObject resultObject = null;
		boolean callBeanStarted = false;
		try {
			timestamp = PerformanceMonitor.changeSection(className, methodName, "before SRV call", timestamp, "");
			jarmMonitor.startComponent ("BC:BCB:BcbUser.setCurrentQueues.callBean");
			callBeanStarted = true;
			resultObject = srvUser.setCurrentQueues(session.getContext(timestamp), userId, queueIds);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentQueues.callBean");
			callBeanStarted = false;
			timestamp = PerformanceMonitor.changeSection(className, methodName, "SRV return", resultObject.getTimestamp(), "");
    	}
    	catch (InternalException be)
    	{
      		throw be;
    	}
    	catch (Exception e)
    	{
      		throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED",
        	  0, 11, new Object[] {"setCurrentQueues", "SrvUserBean"}, e);
    	}
    	finally
    	{
  		    if (callBeanStarted) {
  		    	jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentQueues.callBean");
  		    }
  		    jarmMonitor.endComponent ("BC:BCB:BcbUser.setCurrentQueues");	
  		    jarmMonitor.endRequest ("BC:BCB:BcbUser.setCurrentQueues");	
    	}
		PerformanceMonitor.endOfSection (className, methodName, "after SRV return", timestamp, "");
	}
/**
* Replaces the list of the communication addresses of the user.
*
* @param newAddresses The new user addresses.
* @throws BcbException if the call to the user component fails.
*/
	public void setAddresses(BcbAddress[] newAddresses) throws BcbException {
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(),"BC:BCB:BcbUser.setAddresses");
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.setAddresses");
 		String methodName = new String("setAddresses");
 		long timestamp = PerformanceMonitor.getTimeStamp();
 		ResultTransportObject resultObject = null;
 		// newAddresses must be non-null, because its length is read before the try block; a null
 		// element inside it fails within the try and is wrapped as a call failure.
 		int num=newAddresses.length;
		Address[] sendAddresses = new Address[num];
		
		boolean callBeanStarted = false;
		try {
 		    for (int i = 0; i < num; i++)
 		    {
			    // Each address goes to the server as its channel plus its toString form, which
			    // update later compares with getAddress when deciding whether the addresses
			    // changed.
			    sendAddresses[i] = new Address(newAddresses[i].getChannel(), newAddresses[i].toString());
		    }
 		    timestamp = PerformanceMonitor.changeSection(className, methodName, "before SRV call", timestamp, "");
 		    jarmMonitor.startComponent ("BC:BCB:BcbUser.setAddresses.callBean");
 		    callBeanStarted = true;
 		    resultObject = srvUser.setAddresses(session.getContext(timestamp), userId, sendAddresses);
 		    jarmMonitor.endComponent ("BC:BCB:BcbUser.setAddresses.callBean");
 		    callBeanStarted = false;
 		    timestamp = PerformanceMonitor.changeSection(className, methodName, "SRV return", resultObject.getTimestamp(), "");
    	}
    	catch (InternalException be)
    	{
      		throw be;
    	}
    	catch (Exception e)
    	{
      		throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED",
        	  0, 11, new Object[] {"setAddresses", "SrvUserBean"}, e);
    	}
    	finally
    	{
  		    if (callBeanStarted) {
  		    	jarmMonitor.endComponent ("BC:BCB:BcbUser.setAddresses.callBean");
  		    }
  		    jarmMonitor.endComponent ("BC:BCB:BcbUser.setAddresses");	
  		    jarmMonitor.endRequest ("BC:BCB:BcbUser.setAddresses");
    	}
		PerformanceMonitor.endOfSection (className, methodName, "after SRV return", timestamp, "");
	}
/**
* Registers a <effect>BcbUserChangeEventSink</effect> with this object.
*
* @param userEventSink The <effect>BcbUserChangeEventSink</effect> that should be registered.
*/
	public void registerEventSink(BcbUserChangeEventSink userEventSink)
		throws BcbException {
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(),"BC:BCB:BcbUser.registerEventSink");
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.registerEventSink");
 		String methodName = new String("registerEventSink");
		String cId = log.writeEntry(methodName);
		// A non-null argument always passes, since the parameter type already guarantees it, so
		// this check in effect rejects only null, with a BcbException.
		if (!(userEventSink instanceof BcbUserChangeEventSink))
		{
  		    jarmMonitor.endComponent ("BC:BCB:BcbUser.registerEventSink");	
  		    jarmMonitor.endRequest ("BC:BCB:BcbUser.registerEventSink");
			throw new BcbException (log, 0, 3);
		}
		// The sink is stored before register runs and is cleared again if register throws an
		// InternalException, so a failed registration leaves no sink behind.
		lnkBcbUserChangeEventSink = userEventSink;
		try
		{
			register(this,jarmMonitor);
		}
		catch (InternalException be)
		{
			lnkBcbUserChangeEventSink = null;
  		    jarmMonitor.endComponent ("BC:BCB:BcbUser.registerEventSink");	
  		    jarmMonitor.endRequest ("BC:BCB:BcbUser.registerEventSink");
			throw be;
		}
		log.writeExit(methodName, cId);
		jarmMonitor.endComponent ("BC:BCB:BcbUser.registerEventSink");	
		jarmMonitor.endRequest ("BC:BCB:BcbUser.registerEventSink");
	}

	/**
	 * Subscribes this instance's applicationId for change events of userId on the bean; the
	 * monitor argument is not used here.
	 */
	protected ResultTransportObject subscribe(long timestamp,IMonitor monitor) throws InternalException,RemoteException  {
		return srvUser.subscribe(session.getContext(timestamp), applicationId, userId);
	}

/**
* Unregisters the <effect>BcbUserChangeEventSink</effect> which has been registered with this object by means of the <effect>registerEventSink()</effect> method.
*/
	public void unregisterEventSink()
		throws BcbException {
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(),"BC:BCB:BcbUser.unregisterEventSink");
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.unregisterEventSink");	 
 		String methodName = new String("unregisterEventSink");
		String cId = log.writeEntry(methodName);
		try
		{
			// The sink is cleared only after unregister returns; if unregister throws, the sink
			// stays registered and no exit trace is written, though the monitors are still closed.
			unregister(jarmMonitor);
			lnkBcbUserChangeEventSink = null;
			log.writeExit(methodName, cId);
		}
		finally
		{
			jarmMonitor.endComponent ("BC:BCB:BcbUser.unregisterEventSink");	
			jarmMonitor.endRequest ("BC:BCB:BcbUser.unregisterEventSink");
		}
	}
	
	/**
	 * Ends the subscription by applicationId alone; userId is not sent.
	 */
	protected ResultTransportObject unsubscribe(long timestamp,IMonitor monitor) throws InternalException,RemoteException  {
		return srvUser.unsubscribe(session.getContext(timestamp), applicationId);
	}

   /**
    * Handles the asynchronous user change messages and passes the changes on to the registered event sink.
    *
    * @param message JMS message.
    */
	public void onMessage(Message message) {
		Object eventObject;
		User u;
		BcbUserChangeEventSink l;
		BcbChangedUserAttributes newUserObject;
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(),"BC:BCB:BcbUser.onMessage");
  		jarmMonitor.startComponent ("BC:BCB:BcbUser.onMessage");	
		long timestamp = PerformanceMonitor.getTimeStamp(); 
		String methodName = new String("onMessage");
		String cId = log.writeEntry(methodName);
		l = null;
		newUserObject = null;
		LogWriter lw = LogWriter.getLog(this);
		
		// Determine user object.
		eventObject = eventSinkOnMessage(this,message,timestamp);
		if (eventObject == null)
		{
			log.writeExit(methodName, cId);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.onMessage");	
			jarmMonitor.endRequest ("BC:BCB:BcbUser.onMessage");
			return;
		}
		// A payload of the wrong type is logged as a severe error and dropped.
		if (!(eventObject instanceof User))
		{
			lw.writeText(LogWriter.SEVER_ERROR, methodName, LogWriter.JMS_WRONG_OBJECT_USER);
			log.writeExit(methodName, cId);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.onMessage");	
			jarmMonitor.endRequest ("BC:BCB:BcbUser.onMessage");
			return;
		}	
		u = (User)eventObject;
		log.writeObjectParam(methodName, "User", u);
		// Apply the changes.
		try
		{
			// The changes are applied before the sink is called, so userChanged can already read
			// the new values through the getters. If update fails, the error is logged and the
			// sink is not called.
			newUserObject = update(u, methodName);
		}
		catch (Exception e)
		{
			lw.writeException(LogWriter.SEVER_ERROR, methodName,
			  LogWriter.USER_EVENT_ERROR, e);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.onMessage");	
			jarmMonitor.endRequest ("BC:BCB:BcbUser.onMessage");
			return;
		}
		
		try
		{
			// With no sink registered, the changes stay applied but are not reported.
			if (lnkBcbUserChangeEventSink != null)
			{
				PerformanceMonitor.endOfSection (className, methodName, "before application call", timestamp, "");
				log.writeCallStart(methodName, "userEventSink.userChanged", cId);
				jarmMonitor.startComponent ("BC:BCB:BcbUser.onMessage.userChanged");
				lnkBcbUserChangeEventSink.userChanged(this, newUserObject);
				jarmMonitor.endComponent ("BC:BCB:BcbUser.onMessage.userChanged");	
				log.writeCallEnd(methodName, "userEventSink.userChanged", cId);
			}
		}
		catch (Exception e)
		{
			lw.writeException(LogWriter.SEVER_ERROR, methodName, LogWriter.USER_EVENT_ERROR, e);
			// The userChanged component was started before the sink threw, so it is ended here; a
			// sink exception is logged and never propagates out of onMessage.
			jarmMonitor.endComponent ("BC:BCB:BcbUser.onMessage.userChanged");	
		}
		log.writeExit(methodName, cId);
		jarmMonitor.endComponent ("BC:BCB:BcbUser.onMessage");	
		jarmMonitor.endRequest ("BC:BCB:BcbUser.onMessage");
	}
		
	/**
	 * Passes the end of the subscription on to the registered sink, if any; exceptions from the
	 * sink are logged and swallowed, and the inner component is ended in the catch block.
	 */
	protected void fireSubscriptionEndedEvent(BcbTextElement reason) {
		IMonitor jarmMonitor = TaskMonitor.getRequestMonitor (session.getUser(), "BC:BCB:BcbUser.fireSubscriptionEndedEvent");
		jarmMonitor.startComponent ("BC:BCB:BcbUser.fireSubscriptionEndedEvent");
 		String methodName = new String("fireSubscriptionEndedEvent");
		String cId = log.writeEntry(methodName);
		try {
			if (lnkBcbUserChangeEventSink != null) {
				log.writeCallStart(methodName, "userEventSink.subscriptionEnded", cId);
				jarmMonitor.startComponent ("BC:BCB:BcbUser.fireSubscriptionEndedEvent.subscriptionEnded");
				lnkBcbUserChangeEventSink.subscriptionEnded(reason);
				jarmMonitor.endComponent ("BC:BCB:BcbUser.fireSubscriptionEndedEvent.subscriptionEnded");
				log.writeCallEnd(methodName, "userEventSink.subscriptionEnded", cId);
			}
		}
		catch (Exception e) {
			LogWriter lw = LogWriter.getLog(this);
			lw.writeException(LogWriter.SEVER_ERROR, methodName,LogWriter.APPL_EXCEPTION_EVENT, e);
			jarmMonitor.endComponent ("BC:BCB:BcbUser.fireSubscriptionEndedEvent.subscriptionEnded");
		}
		jarmMonitor.endComponent ("BC:BCB:BcbUser.fireSubscriptionEndedEvent");	 
		jarmMonitor.endRequest ("BC:BCB:BcbUser.fireSubscriptionEndedEvent");
		log.writeExit(methodName, cId);
	}
	
	// Takes over the attributes of the given user and reports which of them have changed.
	private synchronized BcbChangedUserAttributes update(User u, String mthName)
		throws BcbException {
		int o,i;
		// Indices 0 to 7 flag workmode, workmodes, wrap-up mode, current channels, channels,
		// current queues, queues and addresses, in the order they are passed to
		// BcbChangedUserAttributes.
		boolean[] changedAttributes = new boolean[9];
		
		for (o = 0; o < 9; o++) {
			changedAttributes[o]=false;
		}
		// Each attribute is compared with the incoming value and replaced only when it differs, so
		// an unchanged attribute keeps its existing object and its flag stays false.
		if (!currentWorkmode.equals(u.getCurrentWorkmode())) {
			currentWorkmode = new BcbTextElement(u.getCurrentWorkmode());
			changedAttributes[0] = true;
		}
		TextElement[] oWorkmodes = u.getWorkmodes();
		if (!BcbTextElement.equals(workmodes, oWorkmodes)) {
			workmodes = BcbTextElement.newArray(oWorkmodes);
			changedAttributes[1] = true;
		}
		if (wrapUpMode != u.getWrapUpMode()) {
			wrapUpMode = u.getWrapUpMode();
			changedAttributes[2] = true;
		}
		TextElement[] oCurrChan = u.getCurrentChannels();
		if (!BcbTextElement.equals(currentChannels, oCurrChan)) {
			currentChannels = BcbTextElement.newArray(oCurrChan);
			changedAttributes[3] = true;
		}
		TextElement[] oChannels = u.getChannels();
		if (!BcbTextElement.equals(channels, oChannels)) {
			channels = BcbTextElement.newArray(oChannels);
			changedAttributes[4] = true;
		}
		TextElement[] oCurrQueues = u.getCurrentQueues();
		if (!BcbTextElement.equals(currentQueues, oCurrQueues)) {
			currentQueues = BcbTextElement.newArray(oCurrQueues);
			changedAttributes[5] = true;
		}
		TextElement[] oQueues = u.getQueues();
		if (!BcbTextElement.equals(queues, oQueues)) {
			queues = BcbTextElement.newArray(oQueues);
			changedAttributes[6] = true;
		}		
		// Addresses are compared slot by slot only when the counts match; any difference in count
		// marks them changed. Example: old [phone "123", null] against new [("1","123"),
		// ("4","x")] finds no change, since slot 0 matches and slot 1 is null with a channel
		// outside "1" to "3".
		Address[] oAddresses = u.getAddresses();
		o = oAddresses.length;
		if (addresses.length == o) {
			for (i = 0; i < o; i++) {
				// For a null slot, only a channel of "1", "2" or "3" counts as a change; otherwise
				// the channel or the address text must differ.
				if (addresses[i] == null
					? oAddresses[i].getChannel().equals("1") || oAddresses[i].getChannel().equals("2")
						|| oAddresses[i].getChannel().equals("3")
					: !addresses[i].getChannel().equals(oAddresses[i].getChannel())
					|| !addresses[i].toString().equals(oAddresses[i].getAddress())) {
					changedAttributes[7] = true;
				}
			}
		} else {
			changedAttributes[7] = true;
		}
		// When the addresses changed, the whole array is rebuilt. Channel "1" becomes
		// BcbPhoneAddress, "2" BcbMailAddress and "3" BcbChatAddress, and any other channel leaves
		// its slot null, which getAddress and the next comparison both allow for.
		if (changedAttributes[7]) {
			addresses = new BcbAddress[o];
			for (i = 0; i < o; i++) {
				if (oAddresses[i].getChannel().equals("1")) {
					addresses[i] = new BcbPhoneAddress(oAddresses[i].getAddress());
				} else if (oAddresses[i].getChannel().equals("2")) {
					addresses[i] = new BcbMailAddress(oAddresses[i].getAddress());
				} else if (oAddresses[i].getChannel().equals("3")) {
					addresses[i] = new BcbChatAddress(oAddresses[i].getAddress());
				}
			}	
		}
		// The report is stamped with the local time at which the changes were applied.
		return new BcbChangedUserAttributes(new java.util.Date(),changedAttributes[0],changedAttributes[1],
					changedAttributes[2],changedAttributes[3],changedAttributes[4],changedAttributes[5],changedAttributes[6],
					changedAttributes[7]);
	}

/**
* Checks the validity of a wrap-up mode value.
*
* @param wrapUpMode The wrap-up mode (see also <effect>WRAP_UP_AUTOMATIC</effect> and <effect>WRAP_UP_REQUESTED</effect>).
* @throws BcbException with the error key <bold>"EXC_BCB_USER_WRAPUP_INVALID"</bold> if the wrap-up mode is invalid.
*/
	public static void checkWrapUpMode(int wrapUpMode) throws BcbException {
		// Only WRAP_UP_AUTOMATIC (1) and WRAP_UP_REQUESTED (2) pass; for example 0, the value
		// initialize sets, throws with the value in the message.
		if ((wrapUpMode != BcbUser.WRAP_UP_AUTOMATIC) &&
			(wrapUpMode != BcbUser.WRAP_UP_REQUESTED)) {
			// This static method has no instance log, so it obtains a trace writer for the BcbUser
			// class, which is loaded on first use and cached.
			throw new InternalException(TraceWriter.getLog(bcbUserClass!=null?bcbUserClass:(bcbUserClass=classForName("com.sap.bcb.BcbUser"))),
				"EXC_BCB_USER_WRAPUP_INVALID", 1, 13, new Object[] { String.valueOf(wrapUpMode)} );
		}
	}

	/**
	 * Resets every attribute to an empty but non-null value, so that update's first comparison in
	 * the constructor can run.
	 */
	private void initialize() throws BcbException {
		currentWorkmode = new BcbTextElement();
		workmodes = new BcbTextElement[0];
		wrapUpMode = 0;
		currentChannels = new BcbTextElement[0];
		channels = new BcbTextElement[0];
		currentQueues = new BcbTextElement[0];
		queues = new BcbTextElement[0];
		addresses = new BcbAddress[0];
	}
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy class
	 * lookups can be written inline in expressions.
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Lazily filled class caches; each is null until its first lookup through classForName.
	 */
	static Class srvUserHomeClass;
	static Class bcbUserClass;
}
