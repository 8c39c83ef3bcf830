package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbTextElement;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.util.monitor.jarm.IMonitor;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Base for application event sinks. Subclasses supply the back-end calls subscribe and unsubscribe
 * and the notification callback. This class orders those calls around the JMS subscription and
 * maintains the subscribed flag.
 */
public abstract class EventSink {
	
	private TraceWriter log;
	private JmsAssistent jmsAssistant = null;

	private final String className = new String("EventSink");

	protected boolean subscribed = false;
	protected String applicationId;

	/**
	 * Constructor
	 *
	 */
	public EventSink() {
		this.log = TraceWriter.getLog(this);
	}

	/**
	 * Register the Java-application for event notifications.
	 *
	 * @param  application - MessageListener of the application.
	 * @param  jarm        - The monitor.
	 *
	 * @exception BcbException - An exception of type BcbException is thrown, if
	 *                           the JMS subscription or the back-end call fails.
	 * @see #unregister
	 */
	protected void register(MessageListener application, IMonitor jarm) throws BcbException
	{
		register(application, true, jarm);
	}


	/**
	 * The public register always passes true, so every call creates a new JmsAssistent.
	 */
	private void register(MessageListener application, boolean initJms, IMonitor jarm) throws BcbException
	{
		String method = new String("register");
		String text;
		long timestamp;
		long pulseTimestamp = 0;
		long changedTimestamp = 0;
		ResultTransportObject publishResult = null;

		timestamp = PerformanceMonitor.getTimeStamp();
		
		String entry = log.writeEntry(method);

//      Connect to JMS
		if (initJms) {
			try {
				jmsAssistant = new JmsAssistent(jarm);
			
				// Create JMS-Subscription (activates the JMS-Listener)
				log.writeCallStart(method, TraceWriter.CALL_JMS_SUBSCRIBE, entry);
				text = "before JMS subscribe";
				pulseTimestamp = PerformanceMonitor.changeSection(className, method, text, timestamp, "");
				// The JMS listener is active before the back end activates the subscription.
				// Notifications published right after activation therefore already have a
				// receiver.
				jmsAssistant.subscribe(application, new String(applicationId), jarm);
				timestamp = PerformanceMonitor.changeSection(className, method, "JMS subscribe", pulseTimestamp, "");
				log.writeCallEnd(method, TraceWriter.CALL_JMS_SUBSCRIBE, entry);

			} catch (InternalException e) {
				throw (e);
			} catch (Exception e) {
				// JMS can throw many kinds of exceptions including runtime
				// exceptions, so every one is wrapped.
				throw new BcbException(log, "EXC_COMMON_JMS_SUBSCRIBE", 1,
									   1, e);
			}
		}

//      Call back-end
		try {
			text = "before SRV call";
			pulseTimestamp = PerformanceMonitor.changeSection(className, method, text, timestamp, "");
			// Activate Subscription in back-end
			publishResult = subscribe(pulseTimestamp, jarm);
			// This section is timed from the timestamp in the back-end result, not from the local
			// one. A null result raises a NullPointerException here, which is reported as a failed
			// SRV call.
			changedTimestamp = PerformanceMonitor.changeSection(className, method, "SRV return", publishResult.getTimestamp(), "");
		} catch (InternalException e) {
			releaseJms(initJms, jarm);
			throw (e);
		} catch (Exception e) {
			releaseJms(initJms, jarm);
			// Registering EventSink failed.
			throw new BcbException(log, "EXC_BCB_SRV_CALL_FAILED", 0,
								   11, new Object[]
								   { "Subscribe", "SrvBean" }, e);
		}

//		Mark as subscribed
		synchronized (this) {
			subscribed = true;
		}

		PerformanceMonitor.endOfSection(className, method, "after SRV return", changedTimestamp, "");

		log.writeExit(method, entry);
	}

	/*
	 * Closes the JMS subscription opened by register when the back-end call did not succeed.
	 */
	private void releaseJms(boolean initJms, IMonitor jarm) {
		if (initJms && jmsAssistant != null) {
			try {
				jmsAssistant.unsubscribe(jarm);
			} catch (Exception e) {
				// The back-end failure is reported to the caller instead.
			}
			jmsAssistant = null;
		}
	}

	/*
	 * Invokes SrvBean to register applicationId for event notifications
	 */
	protected abstract ResultTransportObject subscribe (long timestamp, IMonitor jarm) throws InternalException, RemoteException;

	/**
	 * Release the Java-application from event notifications.
	 *
	 * @param jarm - The monitor.
	 *
	 * @exception BcbException - An exception of type BcbException is thrown, if
	 *                           the back-end call or the JMS unsubscription fails.
	 *
	 * @see #register
	 */
	public void unregister(IMonitor jarm) throws BcbException
	{
		String method = new String("unregisterEventSink");
		long timestamp;
		long lastTimestamp;
		String temp;
		long changedTimestamp = 0;
		ResultTransportObject unsubscribeResult = null;

		timestamp = PerformanceMonitor.getTimeStamp();
		
		String entry = log.writeEntry(method);

//		Call back-end
		try {
			temp = "before SRV call";
			timestamp = PerformanceMonitor.changeSection(className, method, temp, timestamp, "");
			// Release Subscription in back-end
			unsubscribeResult = unsubscribe(timestamp, jarm);
			changedTimestamp = PerformanceMonitor.changeSection(className, method, "SRV return", unsubscribeResult.getTimestamp(), "");
		} catch (InternalException e) {
			throw (e);
		} catch (Exception e) {
			throw new BcbException(log, "EXC_BCB_SRV_CALL_FAILED", 0,
								   11, new Object[]
								   { "Unsubscribe", "SrvBean" }, e);
		}

		// 	 Mark as no longer subscribed
		synchronized (this) {
			subscribed = false;
		}

		// Null when register never ran or the JmsAssistent could not be created.
		if (jmsAssistant != null) {
			try {
				// Destroy JMS-subscription
				log.writeCallStart(method, TraceWriter.CALL_JMS_UNSUBSCRIBE, entry);
				temp = "before JMS unsubscribe";
				lastTimestamp = PerformanceMonitor.changeSection(className, method, temp, changedTimestamp, "");
				// This closes the whole topic connection of the assistant, not only the
				// subscriber.
				jmsAssistant.unsubscribe(jarm);
				changedTimestamp = PerformanceMonitor.changeSection(className, method, "JMS unsubscribe", lastTimestamp, "");
				log.writeCallEnd(method, TraceWriter.CALL_JMS_UNSUBSCRIBE, entry);

			} catch (InternalException e) {
				throw (e);
			} catch (Exception e) {
				// JMS can throw many kinds of exceptions including runtime
				// exceptions, so every one is wrapped.
				throw new BcbException(log, "EXC_COMMON_JMS_UNSUBSCRIBE", 1,
									     1, e);
			}
		}
		PerformanceMonitor.endOfSection(className, method, "after SRV return", changedTimestamp, "");

		log.writeExit(method, entry);
	}

	/*
	 * Invokes SrvBean to release applicationId from event notifications
	 */
	protected abstract ResultTransportObject unsubscribe (long timestamp, IMonitor jarm) throws InternalException, RemoteException;

	/**
	 * This method is the listener entry point for JMS. it cuts the relevant
	 * information from the JMS-Message and forwards it to the Java-application.
	 *
	 * @param application - The MessageListener of the application.
	 * @param m           - The JMS-Message.
	 * @param timestamp   - The time stamp of reception.
	 */
	protected Object eventSinkOnMessage(MessageListener application, javax.jms.Message m, long timestamp) 
	{
		// Returns the result for the application, or null in four cases: the message belongs to
		// another application, it carries no result, it is a Subscription notification, or it
		// cannot be read. Only JMSException is caught. A message that is not an ObjectMessage
		// holding a ResultTransportObject raises ClassCastException to the caller.
		Serializable response = null;
		boolean isSubs = false;		
		Subscription subs = null;
		String method = new String("eventSinkOnMessage");
		LogWriter loggerLog;

		String entry = log.writeEntry(method);

		loggerLog = LogWriter.getLog(this);

        try {
        	ObjectMessage textMsg = (ObjectMessage)m;
			ResultTransportObject jmsResult = (ResultTransportObject)textMsg.getObject();
			response = jmsResult.getResult();
			PerformanceMonitor.logSection(className, method,
										  "JMS publish to application",
										  jmsResult.getTimestamp(), timestamp, "");
			// Several application ids can hash to one JMS topic (see JmsAssistent.createTopic).
			// Messages for other applications therefore arrive here and are dropped.
			if (!jmsResult.getApplicationId().equals(applicationId)){
				log.writeExit(method, entry);
				return null;
			}

			if (response == null) {
				loggerLog.writeText(LogWriter.SEVER_ERROR, method, LogWriter.JMS_NULL_OBJECT);
				log.writeExit(method, entry);
				return null;
			}
			if (response instanceof Subscription)
			{
				isSubs = true;
				subs = (Subscription)response;
				log.writeObjectParam(method, "Subscription", subs);
			}
			
        }
        catch (JMSException e) {
            loggerLog.writeException(LogWriter.SEVER_ERROR, method, LogWriter.JMS_EXCEPTION, e);
            return null;
        }
		// fireSubscriptionEndedEvent is called for every Subscription notification, whatever its
		// reason. Only reasons "3" and "1" also clear the subscribed flag.
		if (isSubs)	{
			// Subscription notifications are not passed on as result
			response = null;
			// Reasons "3" and "1" end the subscription
		 	if ( ("3".equals(subs.getReason().getId())) ||
			     ("1".equals(subs.getReason().getId()))
			   )
		 	{
				synchronized (this) {
					subscribed = false;
				}
		 	}
			PerformanceMonitor.endOfSection(className, method, "before application call", timestamp, "");
			fireSubscriptionEndedEvent(new BcbTextElement(subs.getReason().getId(), subs.getReason().getDescription()));
		}

		log.writeExit(method, entry);
		return response;
	}
	
	/**
	 * Called on the JMS listener thread with the reason id and description of the Subscription
	 * notification.
	 */
	protected abstract void fireSubscriptionEndedEvent (BcbTextElement reason);
}
