/*
 * Wraps one JMS topic connection and session, found through JNDI, and uses them to publish results
 * and to attach a message listener. The constructor must succeed before publish or subscribe,
 * since both use the session it opens. createTopic maps any application id onto one of a
 * configured number of shared topic names, so a publisher and a subscriber for the same id meet on
 * the same topic. Public operations bracket their work with start and end calls on the given
 * monitor and turn failures into InternalException with area and error code 1, while unsubscribe
 * and close both close the connection.
 */
package com.sap.bcb.common;

import com.sap.bcb.log.TraceWriter;
import com.sap.util.monitor.jarm.IMonitor;

import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.Context;
import javax.naming.NamingException;

/**
 * This class is to assist JMS-Communication in BCB
 * It is further used by {@link EventSink} to 
 * subscribe to events.
 *
 */
public class JmsAssistent {

	private Context ctx = null;
	private TopicConnectionFactory factory = null;
	/**
	 * Started connection that all session work depends on; close and unsubscribe both close it.
	 */
	private TopicConnection connect = null;
	private TopicSession session = null;
	/**
	 * Holds the most recent subscriber; a later subscribe call replaces this reference.
	 */
	private TopicSubscriber subscriber = null;
	
	private static final String TOPIC_CONNECTION_FACTORY_NAME = "TopicConnectionFactory"; // JNDI name of the ConnectionFactory
	/**
	 * JNDI prefixes put in front of names, so the factory is looked up as
	 * "jmsfactory/default/TopicConnectionFactory".
	 */
	private static final String JMS_TOPICS_PREFIX = "jmstopics/default/";
	private static final String JMS_FACTORY_PREFIX = "jmsfactory/default/";
	   
	/**
	 * 30 × 60 × 1000 = 1,800,000 milliseconds, passed as the time-to-live of each published
	 * message, so undelivered events expire after half an hour.
	 */
	private static final int MESSAGE_LIFESPAN = 30 * 60 * 1000; // expiration time = 30 min
   
	private TraceWriter log;
   
	/**
	 * Constructor
	 * 
	 * @throws InternalException This exception is thrown in following cases:<br>
	 *         JMS objects could not be initialized.<br> 
	 */
	public JmsAssistent(IMonitor jarm) throws InternalException
	{
		jarm.startComponent("BC:BCB:JmsAssistent.constructor");
		String method = "Constructor";
		this.log = TraceWriter.getLog(this);
		String entry = log.writeEntry(method);

		log.writeText(TraceWriter.SEVER_DEBUG, method, toString());
		try {
//    		  Connect to naming (JNDI)   
			ctx = Customizing.getInitialContext();
			log.writeParam(method, "TOPIC_CONNECTION_FACTORY_NAME", TOPIC_CONNECTION_FACTORY_NAME );
			factory = (TopicConnectionFactory)ctx.lookup(JMS_FACTORY_PREFIX + TOPIC_CONNECTION_FACTORY_NAME);
		} catch (InternalException ex2) {
			throw ex2;
		} catch (Exception ex) {
			// Ends the monitor component before throwing, so the start made on entry is matched.
			jarm.endComponent("BC:BCB:JmsAssistent.constructor");
			throw new InternalException (this.log,
				1, 1, ex);
		}
   
		try {
//			Create topic connection
			connect = factory.createTopicConnection();
			// The session is non-transacted with automatic acknowledgement, so a received message
			// is acknowledged when the listener returns, with no commit call; the connection is
			// started right after so that delivery to listeners is enabled.
			session = connect.createTopicSession(false,
			Session.AUTO_ACKNOWLEDGE);
//			Start connection
			connect.start();
		} catch (Exception ex3) {
			jarm.endComponent("BC:BCB:JmsAssistent.constructor");
			throw new InternalException (this.log,
				1, 1, ex3);
		}
   
		log.writeExit(method, entry);
		jarm.endComponent("BC:BCB:JmsAssistent.constructor");
	} // JmsAssistent()


	/** 
	 * publish JMS-Message
	 *
	 * @param jmsResult Result-Object for publication
	 */	
	public long publish (ResultTransportObject jmsResult, IMonitor jarm)
      throws InternalException
	{
		Topic topic = null;
		TopicPublisher publisher = null;
		jarm.startComponent("BC:BCB:JmsAssistent.publish");
		String method = "publish";
		String entry = log.writeEntry(method);
		// The application id is the topic name, and EventSink subscribes with its applicationId,
		// so both sides hash to the same topic; several ids may share one topic, which is why
		// eventSinkOnMessage compares the id carried in each message.
		String topicName = jmsResult.getApplicationId();

		log.writeText(TraceWriter.SEVER_DEBUG, method, toString());
		log.writeParam(method, "topicName", topicName);
      
		try { topic = createTopic(topicName);
		}
		catch (Exception ex) {
		  jarm.endComponent("BC:BCB:JmsAssistent.publish");
		  throw new InternalException (this.log, 
            1, 1, ex);
		}
      
		long timestamp;
		long publishedTimestamp;

		try {
//			Create JMS-TopicPublisher
			publisher = session.createPublisher(topic);
//			Create JMS-message
			ObjectMessage m = ((Session)session).createObjectMessage();
			// The section timestamp is written into the result before the result is put in the
			// message, so the receiver can measure delivery time from it.
			timestamp = PerformanceMonitor.changeSection("JmsAssistent", method, "befor JMS publish", jmsResult.getTimestamp(), "");
			jmsResult.setTimestamp(timestamp);
			m.setObject(jmsResult);
			jarm.startComponent("BC:BCB:TopicPublisher.publish");
			// Non-persistent delivery at default priority: messages are not stored to survive a
			// provider restart, and they expire after MESSAGE_LIFESPAN.
			publisher.publish(m, javax.jms.DeliveryMode.NON_PERSISTENT,
				javax.jms.Message.DEFAULT_PRIORITY, MESSAGE_LIFESPAN);
			jarm.endComponent("BC:BCB:TopicPublisher.publish");

			publishedTimestamp = PerformanceMonitor.changeSection("JmsAssistent", method, "JMS publish", timestamp, "");
		} catch (Exception ex3) {
			jarm.endComponent("BC:BCB:JmsAssistent.publish");
		  	throw new InternalException (this.log,
			  1, 1, ex3); 
		} finally {
			// The publisher is closed on success and on failure alike, and errors from close are
			// ignored so they do not hide the publish result or its exception.
			if (publisher != null) {
				try { publisher.close(); } catch (Exception ex4) { }
			}
		}
      
		log.writeExit(method, entry);
		jarm.endComponent("BC:BCB:JmsAssistent.publish");
		// Returns the timestamp at the end of the publish section, which the caller can use to
		// time its next section.
		return publishedTimestamp;
	}


	/** 
	 * JMS subscription of the event listener
	 * 
	 * @param listener - The MessageListener to receive the events.
	 * @param topicName - The name of the topic to subscribe for.
	 */	
	public void subscribe(MessageListener listener, String topicName, IMonitor jarm)
				throws InternalException
	{
		Topic topic = null;
		jarm.startComponent("BC:BCB:JmsAssistent.subscribe");
		String method = "subscribe";
		String entry = log.writeEntry(method);

		log.writeText(TraceWriter.SEVER_DEBUG, method, toString());
		log.writeParam(method, "topicName", topicName);
    
		try { 
			topic = createTopic(topicName);
		} catch (Exception ex) {
			jarm.endComponent("BC:BCB:JmsAssistent.subscribe");
			throw new InternalException (this.log, 
				1, 1, ex);
		}

		try {
			// Create a topic subscriber
			subscriber = session.createSubscriber(topic);
			subscriber.setMessageListener(listener);
		} catch (Exception ex3) {
			jarm.endComponent("BC:BCB:JmsAssistent.subscribe");
			throw new InternalException (this.log,
				1, 1, ex3);
		}
    
		log.writeExit(method, entry);
		jarm.endComponent("BC:BCB:JmsAssistent.subscribe");
	}  // subscribe()
   

	/**
	 * Closing of the JMS Topic Connection <br>
	 */
	public void close() throws InternalException
	{
		String method = "close";
		String entry = log.writeEntry(method);

		log.writeText(TraceWriter.SEVER_DEBUG, method, toString());
  
		try {
			// Closing the connection also closes its session and any subscriber created on it.
			connect.close();
		} catch (Exception ex3) {
			throw new InternalException (this.log,
				1, 1, ex3);
		}
  
		log.writeExit(method, entry);
  
	}  // close()

   
	/**
	 * Unsubscribe
	 */
	public void unsubscribe(IMonitor jarm) throws InternalException
	{
		jarm.startComponent("BC:BCB:JmsAssistent.unsubscribe");
		String method = "unsubscribe";
		String entry = log.writeEntry(method);

		log.writeText(TraceWriter.SEVER_DEBUG, method, toString());
  
		try {
			// Unsubscribing closes the whole connection, just as close does, so the subscriber
			// stops receiving and this instance holds no open connection; EventSink drops its
			// reference to it afterwards.
			connect.close();
		} catch (Exception ex3) {
			jarm.endComponent("BC:BCB:JmsAssistent.unsubscribe");
			throw new InternalException (this.log,
				1, 1, ex3);
		}

		log.writeExit(method, entry); 
		jarm.endComponent("BC:BCB:JmsAssistent.unsubscribe");
	}  // unsubscribe()
   
  
	// private methods

	/**
	 * Create the JMS Topic for name
	 *
	 * @param topicName name that is mapped onto one of the configured topics
	 */
	private Topic createTopic(String topicName) throws InternalException {
		String method = "createTopic";
		String entry = log.writeEntry(method);

		Topic topic = null;
		log.writeText(TraceWriter.SEVER_DEBUG, method, toString());

		// Hashes the name into one of Customizing.getJmsMaxTopics() buckets: with a hash code of
		// 1234 and 10 topics, the name becomes "com.sap.bcb.4".
		topicName = "com.sap.bcb." + (new Integer(java.lang.Math.abs(
			topicName.hashCode()) % Customizing.getJmsMaxTopics())).toString();
		
		try { 
			// A configured topic is looked up first under "jmstopics/default/"; a NamingException
			// falls back to creating the topic through the session, and any other lookup failure
			// is reported as an InternalException.
			topic = (Topic)ctx.lookup(JMS_TOPICS_PREFIX + topicName);
		} catch (NamingException ex) {
			// Topic is not available yet. So create it.
			try { 
				topic = session.createTopic(topicName);
			} catch (Exception ex2) {
				throw new InternalException (this.log, 
					1, 1, ex2);
			}
		} catch (Exception ex3) {
			throw new InternalException (this.log, 
				1, 1, ex3);
		}
      
		log.writeExit(method, entry);
		return topic;
	} // createTopic()

}
