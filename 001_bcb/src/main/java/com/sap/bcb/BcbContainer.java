package com.sap.bcb;

import com.sap.bcb.common.ApplicationId;
import com.sap.bcb.common.Container;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.EventSink;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvContainer;
import com.sap.bcb.srv.SrvContainerHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.jms.MessageListener;
import javax.naming.Context;
import javax.rmi.PortableRemoteObject;

/**
 * Abstract Java Class to provide an unified access to containers.
 * A container is specialized e.g. in <code>BcbFolder</code>.
 *
 */

abstract public class BcbContainer
	extends EventSink
	implements MessageListener
{

	/**
	*	<variable>CS_OK</variable>
	*	defines the container status "OK".
	*
	**/
	public static final String CS_OK = "1";

	/**
	*	<variable>CS_FAILURE</variable>
	*	defines the container status "FAILURE".
	*
	**/
	public static final String CS_FAILURE = "2";

	/**
	*	<variable>CS_REMOVED</variable>
	*	defines the container status "REMOVED".
	*
	**/
	public static final String CS_REMOVED = "3";

	/**
	 * Sink for container and item events. While null, no callbacks are made. It is set by
	 * registerEventSink and cleared by unregisterEventSink or by a failed registration.
	 */
	protected BcbContainerChangeEventSink 	lnkBcbContainerChangeEventSink;
	protected BcbSession 					session;
	protected BcbTextElement				containerStatus;
	/**
	 * Holds the container's items. Subclasses add, clear and remove entries only while holding the
	 * lock on this.
	 */
	protected ArrayList 					items 				= new ArrayList();
	protected TraceWriter					log;									//logging
	/**
	 * Together with subscribed, this decides whether getItems may serve the cached list instead of
	 * calling the backend.
	 */
	protected boolean						itemsUpToDate 		= false;
	/**
	 * Runtime class name, so performance sections are reported under the subclass's name.
	 */
	protected String						className			= this.getClass().getName();


	private String	id = null;
	private SrvContainer srvContainer;

	Context bcbCtx;


	/**
	*	The constructor creates an BcbContainer object. It initializes
	*	the <code>SrvContainer</code>-Session-Bean.
	*	<p>
	* 	This constructor is used by subclasses such as <code>BcbFolder</code>
	*	to create container instances.
	*
	*	@param	        session BcbSession-Object
	*	@param 			id container-id
	*	@exception      BcbException
	*/

	BcbContainer(BcbSession session, String id) throws BcbException
	{
		String 	methodName	= new String("constructor");
		String 	entryId;


		log = TraceWriter.getLog( this );	//logging
		// Set first so that every later trace entry, including the constructor's own, carries the
		// container id.
		log.setContainer( id );
		entryId = log.writeEntry(methodName);

		// Status stays CS_OK until a container message from the backend replaces it.
		containerStatus = new BcbTextElement( CS_OK, "" );

		this.session 				= session;
		this.id 					= id;

		// A fresh id for each container instance. It is sent with subscribe and unsubscribe to
		// identify this subscriber.
		applicationId = ApplicationId.create();
		log.writeParam(methodName, "applicationId", applicationId);

		// initialise the SRV access
		try
		{
			// An InternalException from the context setup propagates unchanged.
			bcbCtx = Customizing.getInitialContext();
		}
		catch ( InternalException e)
			{throw e; }

		Object objref;
		try
		{
			// create Bean Client
			objref = bcbCtx.lookup( "SrvContainerBean" );
		}
		catch ( Exception e )
		{
			// Lookup and bean creation failures use different codes, 5 and 6.
			// BcbFolder.initSrvAccess uses the same pair.
			throw new BcbException(
					log,
			 		0,
			 		5,
			 		e );
		}

		try
		{
			// narrow
			SrvContainerHome home = (SrvContainerHome)PortableRemoteObject.narrow(objref, SrvContainerHome.class);
			// create
			this.srvContainer = home.create();
		}
		catch ( Exception e)
		{
			throw new BcbException(
				log,
				0,
				6,
				e );
		}

		// Reached only when both the lookup and the bean creation succeeded.
		log.writeExit(methodName, entryId);
	}



	/**
	*  Registers an EventSink for this object to fire container change events.
	*  Events are fired when controlled items change status in backend.
	*  <p>
	*  Registration of EventSink activates subscription of this container.
	*
	*@param  lnkBcbContainerChangeEventSink contains the EventSink (a
	*        reference to a class that implementing <code>BcbContainerChangeEventSink()</code>)
	*
	*@exception  BcbException
	*/

	public void registerEventSink( BcbContainerChangeEventSink
		lnkBcbContainerChangeEventSink)
		throws BcbException
	{

		//Perfomance Monitoring
		IMonitor mon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbContainer.registerEventSink");
		// Every exit path below must call endComponent and endRequest for this name.
		mon.startComponent("BC:BCB:BcbContainer.registerEventSink");


	    String 	methodName 	= new String("registerEventSink");
	    String 	entryId;

		entryId = log.writeEntry(methodName);

		// EventSink has to implement  the correct interface
		if ( ! (lnkBcbContainerChangeEventSink instanceof  BcbContainerChangeEventSink ))
		{
			// Closed here by hand because the finally block further down is not reached from this
			// throw.
			mon.endComponent("BC:BCB:BcbContainer.registerEventSink");
			mon.endRequest("BC:BCB:BcbContainer.registerEventSink");
			throw new BcbException(
			 		log,
					0,
					3);
		}

		// The parameter already has the interface type, so the test above fails only for null. The
		// sink is stored before register so it is in place once the subscription runs.
		this.lnkBcbContainerChangeEventSink = lnkBcbContainerChangeEventSink;

		// register the BcbContainer object for subscription (on the first time )
		try 	{
					register(this,mon);
				}
		catch (  InternalException ilbe )
		{	this.lnkBcbContainerChangeEventSink = null;
			throw ilbe;
		}
		finally
		{
			mon.endComponent("BC:BCB:BcbContainer.registerEventSink");
			mon.endRequest("BC:BCB:BcbContainer.registerEventSink");
		}
		// Reached only when register succeeded.
		log.writeExit(methodName, entryId);
	}

	/**
	*  Unregisters the EventSink for this object.
	*  <p>
	*  Unregister  cancels subscription if it was the last registered Eventsink
	*
	*@exception  BcbException
	*/

	public void unregisterEventSink()
		throws BcbException
	{

		//Perfomance Monitoring
		IMonitor mon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbContainer.unregisterEventSink");
		mon.startComponent("BC:BCB:BcbContainer.unregisterEventSink");

	    	         String methodName = new String("unregisterEventSink");
	    	         String entryId;

		entryId = log.writeEntry(methodName);
		// The monitor is closed even if unregister throws; the sink is cleared only after it returns.
		try
		{
			unregister(mon);
			this.lnkBcbContainerChangeEventSink = null;
		}
		finally
		{
			mon.endComponent("BC:BCB:BcbContainer.unregisterEventSink");
			mon.endRequest("BC:BCB:BcbContainer.unregisterEventSink");
		}
		log.writeExit(methodName, entryId);
	}


	/**
	*  Read the data of all controlled items stored in <code>container</code>.
	*  <p>
	*  Returns <code>ArrayList</code> of <code>BcbItem</code> objects.
	*
	*@return ArrayList of BcbItem
	*
	*@exception  BcbException
	*/

	abstract public ArrayList getItems()
		throws BcbException;



	/**
	*  Read status of <code>Container</code>.
	*  @return container status
	*/

	synchronized public BcbTextElement getContainerStatus()
	{
		// Returns a copy built under the lock, so the id and description always come from the same
		// status and callers cannot alter the internal one.
		return new BcbTextElement (
				containerStatus.getId(),
				containerStatus.getDescription());
	}


	/**
	*  Check if container status is in domain of container status
	*  @exception  InternalException
	*/

	static public void checkContainerStatus( String containerStatus )
		throws BcbException
	{
		// Only "1", "2" and "3" pass. A null status is rejected because equals on the constants
		// returns false.
		if (!(CS_OK.equals(containerStatus) || CS_FAILURE.equals(containerStatus) || CS_REMOVED.equals(containerStatus) ))
		{
			   throw new InternalException(
					 		TraceWriter.getLog(BcbContainer.class),
							"EXC_BCB_CONT_STATUS_INVALID",
							2,
					 		2,
							new Object[] {containerStatus});
		}
	}

	/**
	*  Get id from <code>Container</code>.
	*  @return container id
	*/

	public String getId()
	{
		// Throws NullPointerException if the container was built with a null id.
		return new String(id);
	}

	/**
	*	The <code>onMessage</code> method receives messages from
	*	the <code>MessageDrivenBean</code> SrvListener, representing events,
	*	and hands them over to <code>containerOnMessage</code> and
	*	other methods. These change their status, fire other events.
	*	If the JMS message Object does not consist of valid object of java class <code>Container</code>,
	*	errors can occur.
	*
	*/

	public abstract void onMessage(javax.jms.Message jmsMessage);


	/////////////////////////////////////////////////////////////////
	// from here methods for package private usage
	/////////////////////////////////////////////////////////////////

	protected ResultTransportObject subscribe( long timeStamp,IMonitor mon )
		throws InternalException, RemoteException
	{

		// call the SRV for subscribing
		return srvContainer.subscribe(session.getContext(timeStamp),
			applicationId, getChannel(), getId() );
	}

	/**
	 * The subscription is identified only by the context and applicationId, not by the channel or
	 * the container id.
	 */
	protected ResultTransportObject unsubscribe(long timeStamp,IMonitor mon )
	 	throws InternalException, RemoteException
	{
		return srvContainer.unsubscribe(session.getContext(timeStamp),
			applicationId );
	}

	/**
	 * Returns null when the message was consumed: either eventSinkOnMessage returned null, or the
	 * payload was a Container and was handled here. Any other payload is returned for the subclass
	 * to handle.
	 */
	protected Object containerOnMessage( javax.jms.Message jmsMessage , long timeStamp)
	{
		Object message 						= null;
		Container container;
		IMonitor mon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbContainer.containerOnMessage");
		mon.startComponent("BC:BCB:BcbContainer.containerOnMessage");

	    	         String 	methodName 	= new String("ContainerOnMessage");
	    	         String 	entryId;

		entryId = log.writeEntry(methodName);

		message = eventSinkOnMessage( this, jmsMessage,timeStamp );
		if (message == null )
		{
			log.writeExit(methodName, entryId);
			mon.endComponent("BC:BCB:BcbContainer.containerOnMessage");
			mon.endRequest("BC:BCB:BcbContainer.containerOnMessage");
			return null;
		}

	   	if ( !(message instanceof Container))
	   	{	log.writeExit(methodName, entryId);
			mon.endComponent("BC:BCB:BcbContainer.containerOnMessage");
			mon.endRequest("BC:BCB:BcbContainer.containerOnMessage");
	   		return message;
	   	}
	   	container = (Container)message;
		log.writeObjectParam(methodName,"Container",container);

		// Replaced under the same lock that getContainerStatus reads under.
		synchronized ( this ) { containerStatus = new BcbTextElement(container.getContainerStatus()); }
		try
		{
			// CS_REMOVED leads to containerDeleted. Any other status, including CS_FAILURE, leads
			// to containerChanged.
			if (! CS_REMOVED.equals(container.getContainerStatus().getId()))
			{

				if ( lnkBcbContainerChangeEventSink != null )
				{
					PerformanceMonitor.endOfSection(className,methodName,"before application call", timeStamp,"");
					log.writeCallStart(methodName,"containerEventSink.containerChanged",entryId);
					mon.startComponent("BC:BCB:BcbContainer.containerOnMessage.containerChanged");
					lnkBcbContainerChangeEventSink.containerChanged(this);
					mon.endComponent("BC:BCB:BcbContainer.containerOnMessage.containerChanged");
					log.writeCallEnd(methodName,"containerEventSink.containerChanged",entryId);
				}
			}
			else
			{
				if ( lnkBcbContainerChangeEventSink != null )
				{
					PerformanceMonitor.endOfSection(className,methodName,"before application call", timeStamp,"");
					log.writeCallStart(methodName,"containerEventSink.containerDeleted",entryId);
					mon.startComponent("BC:BCB:BcbContainer.containerOnMessage.containerDeleted");
					lnkBcbContainerChangeEventSink.containerDeleted(this);
					mon.endComponent("BC:BCB:BcbContainer.containerOnMessage.containerDeleted");
					log.writeCallEnd(methodName,"containerEventSink.containerDeleted",entryId);
				}
			}
		}
		catch ( Exception e )
		{
			// A listener exception is logged and not propagated. Both sub-components are ended
			// because which one was open is not tracked.
			LogWriter.getLog(this).writeException(LogWriter.SEVER_ERROR,methodName,LogWriter.APPL_EXCEPTION_EVENT,e);
			mon.endComponent("BC:BCB:BcbContainer.containerOnMessage.containerChanged");
			mon.endComponent("BC:BCB:BcbContainer.containerOnMessage.containerDeleted");
		}

		log.writeExit(methodName, entryId);

		mon.endComponent("BC:BCB:BcbContainer.containerOnMessage");
		mon.endRequest("BC:BCB:BcbContainer.containerOnMessage");

		// Container messages end here, so subclasses must stop processing on null.
		return null;
	}

	protected void fireSubscriptionEndedEvent( BcbTextElement subscriptionEndedText )
	{
		IMonitor mon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbContainer.fireSubscriptionEndedEvent");
		mon.startComponent("BC:BCB:BcbContainer.fireSubscriptionEndedEvent");

	    	         String 	methodName 	= new String("fireSubscriptionEndedEvent");
	    	         String 	entryId;

		entryId = log.writeEntry(methodName);

		try
		{
			if ( lnkBcbContainerChangeEventSink != null )
			{
				log.writeCallStart(methodName,"containerEventSink.subscriptionEnded",entryId);
				mon.startComponent("BC:BCB:BcbContainer.fireSubscriptionEndedEvent.subscriptionEnded");
				lnkBcbContainerChangeEventSink.subscriptionEnded(subscriptionEndedText);
				mon.endComponent("BC:BCB:BcbContainer.fireSubscriptionEndedEvent.subscriptionEnded");
				log.writeCallEnd(methodName,"containerEventSink.subscriptionEnded",entryId);
			}
		}
		catch ( Exception e )
		{
			// The listener's exception is logged only. The caller does not see it.
			LogWriter.getLog(this).writeException(LogWriter.SEVER_ERROR,methodName,LogWriter.APPL_EXCEPTION_EVENT,e);
			mon.endComponent("BC:BCB:BcbContainer.fireSubscriptionEndedEvent.subscriptionEnded");
		}

		log.writeExit(methodName, entryId);

		 mon.endComponent("BC:BCB:BcbContainer.fireSubscriptionEndedEvent");
		 mon.endRequest("BC:BCB:BcbContainer.fireSubscriptionEndedEvent");

	}

	protected abstract String getChannel();


	/**
	 * Returns the index of the first item whose id equals itemId, or -1 if there is none. The
	 * caller must hold the lock on this so the index stays valid while it is used.
	 */
	protected int itemContained(String itemId)
	{
		int result 	= -1;
		int i		= 0;

	    Iterator walk = items.iterator();
	    /*
	     *  Search for messageID of item in itemlist
	     */
	    while ( walk.hasNext() )
	    {
	        BcbItem cur = (BcbItem) walk.next();
			if ( cur.getId().equals(itemId) )
			{
				result = i;
				break;
			}
			i++;
	    }
	    return result;
	}
}
