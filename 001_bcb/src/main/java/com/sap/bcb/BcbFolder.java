/*
 * Keeps a client-side list of messages for one folder, identified by user and path. The
 * constructor first runs the container setup, which obtains the naming context. It then uses that
 * context to create the folder bean. getItems reloads the list from that bean unless it is already
 * current and subscribed. onMessage takes each pushed event, sorts the message into new, changed
 * or deleted against the list while holding the folder's lock, and then calls the registered sink
 * after releasing it. Every change to items is done under synchronized(this), so the pushed events
 * and explicit reloads do not interleave.
 */
package com.sap.bcb;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvFolder;
import com.sap.bcb.srv.SrvFolderHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.util.ArrayList;

import javax.rmi.PortableRemoteObject;

/**
 * Java Class representing a folder of <code>BcbMessage</code> objects.
 *
 */
public class BcbFolder extends BcbContainer
{

	private String 				user = null;
	private String 				path = null;

	/**
	 * Created by initSrvAccess during construction and used by getItems to fetch the folder's
	 * messages.
	 */
	private SrvFolder  			srvFolder;

	private final	String    	beanName 		= new String("SrvFolderBean");


	/**
	*  Creates an back end representation of  an <code>BcbFolder</code> object
	*  for the client.
	*
	*@param  session		<code>BcbSession</code> object
	*@param  user			owner of the folder
	*@param  path			folder path
	*@exception  BcbException
	*/
	public BcbFolder(BcbSession session, String user, String path)
			throws BcbException
			{

				// The container id is built as user + "/" + path, so user "U1" and path "INBOX"
				// give "U1/INBOX". That id is what getItems sends to the bean and what onMessage
				// compares each message's folder against.
				super ( session, user + "/" + path );

				this.user = user;
				this.path = path;

				// Uses the same channel value that getChannel returns for subscription.
				log.setChannel( "2" );
				// Must come after super, because it looks up the bean through bcbCtx, which the
				// superclass constructor sets.
				initSrvAccess();
			}

	/**
	*  Creates a new <code>BcbMessage</code> object in this folder.
	*
	*@return the new <code>BcbMessage</code>
	*@exception  BcbException
	*/
	public BcbMessage createMessage()
			throws BcbException

	{

		String 	methodName 	= new String("createMessage");
		String 	entryId;

		BcbMessage message;

		entryId = log.writeEntry(methodName);

		message = new BcbMessage (session,this);

		// Adding under the folder's lock keeps this in step with onMessage and getItems, which
		// also change items while holding that lock; itemsUpToDate is left unchanged.
		synchronized( this )
		{
			items.add(message);
		}

		log.writeExit(methodName, entryId);
		return message;
	}


	/**
	*  Read the data of all <code>BcbMessage</code> objects stored in <code>BcbFolder</code>.
	*
	*@return ArrayList of BcbMessage
	*@exception  BcbException
	*/

	public ArrayList getItems()
			throws BcbException
	{

		IMonitor mon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbFolder.getItems");
		mon.startComponent("BC:BCB:BcbFolder.getItems");

	    	         String 					methodName 	= new String("getItems");
	    	         long 					timeStamp		= PerformanceMonitor.getTimeStamp();
	    	         String 					entryId;
		 ResultTransportObject 	rto								= null;
		 Message 				messages[];
		 BcbMessage 			message;

		entryId = log.writeEntry(methodName);

		// The cached list is reused only when it was loaded before and subscription events are
		// keeping it current. If either is missing, the backend is asked again.
		if (! (itemsUpToDate && subscribed ))
		{
			try
			{
				timeStamp = PerformanceMonitor.changeSection(className,methodName, "before SRV call",timeStamp, "");
				mon.startComponent("BC:BCB:BcbFolder.getItems.callBean");
				rto = srvFolder.getMessages(session.getContext(timeStamp), getId());
				mon.endComponent("BC:BCB:BcbFolder.getItems.callBean");
				timeStamp = PerformanceMonitor.changeSection(className,methodName, "SRV return",rto.getTimestamp(),"");
				// A null result is allowed and simply yields an empty list below.
				messages = (Message[]) rto.getResult();
			}
			catch (InternalException ilbe)
			{
				mon.endComponent("BC:BCB:BcbFolder.getItems.callBean");
				mon.endComponent("BC:BCB:BcbFolder.getItems");
				mon.endRequest("BC:BCB:BcbFolder.getItems");
				throw ilbe;
			}
			catch ( Exception e )
			{
				mon.endComponent("BC:BCB:BcbFolder.getItems.callBean");
				mon.endComponent("BC:BCB:BcbFolder.getItems");
				mon.endRequest("BC:BCB:BcbFolder.getItems");
				// Any other failure, including a wrong result type in the cast above, is wrapped
				// with the method and bean names.
				throw new InternalException(log,
							"EXC_BCB_SRV_CALL_FAILED",
							0,
							11,
							new Object[] {"getMessages","SrvFolderBean"},
							e);
			}

			synchronized ( this )
			{
				// The list is rebuilt from scratch, so BcbMessage objects obtained earlier are no
				// longer the ones held in items.
				items.clear();
				if ( messages != null )
				{
					for (int i = 0; i < messages.length; i++)
					{
						message = new BcbMessage( session, messages[i],this);
						items .add (message);
					}
				}
				itemsUpToDate 	= true;
			}

			PerformanceMonitor.endOfSection(className,methodName, "after SRV return", timeStamp, "");
		}
		else
		{
			log.writeText(TraceWriter.SEVER_DEBUG,methodName,TraceMessages.CONTAINER_LIST_UPTODATE);
		}
		log.writeExit(methodName, entryId);
		mon.endComponent("BC:BCB:BcbFolder.getItems");
		mon.endRequest("BC:BCB:BcbFolder.getItems");
		synchronized ( this )
		{
			// Returns a shallow copy: later events change only the folder's own list, but the
			// message objects themselves are shared with the caller.
			return (ArrayList) items.clone();
		}

	}

	/**
	*	The <code>onMessage</code> method receives messages from
	*	the <code>MessageDrivenBean</code> SrvListener, representing events.
	*	These events change the status of <code>BcbMessage</code>
	*	objects in <code>BcbFolder</code> and activate
	*	<code>BcbContainerChangeEventSink</code> events.
	*
	*/

	public void onMessage( javax.jms.Message jmsMessage )
	{
		// Performance Monitor initialisation
		IMonitor mon = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbFolder.onMessage");
		mon.startComponent("BC:BCB:BcbFolder.onMessage");

	    	         long 		timeStamp 				= PerformanceMonitor.getTimeStamp();
	    	         String    	methodName 	= new String("onMessage");
	    	         String    	entryId;
	    	         int			i;
		boolean 	bItemNew						= false;
		boolean 	bItemChanged					= false;
		boolean 	bItemDeleted					= false;
		Object    	object							= null;
		Message 	message							= null;
		BcbMessage 	bcbMessage						= null;
	    	         LogWriter 	logWriter 						= LogWriter.getLog(this);

		entryId = log.writeEntry(methodName);

		// The superclass handles container-level events itself and returns null for them; any
		// other object is passed back here for item handling.
		object = containerOnMessage(jmsMessage,timeStamp);

		if (object == null )
		{
			log.writeExit(methodName, entryId);
			mon.endComponent("BC:BCB:BcbFolder.onMessage");
			mon.endRequest("BC:BCB:BcbFolder.onMessage");
			return;
		}

	   	// An event object that is neither a Container nor a Message is logged as an error and
	   	// ignored.
	   	if ( !(object instanceof Message ))
		{
			logWriter.writeText(
				LogWriter.SEVER_ERROR,
				methodName,
				LogWriter.JMS_WRONG_OBJECT_MESS );
			log.writeExit(methodName, entryId);
			mon.endComponent("BC:BCB:BcbFolder.onMessage");
			mon.endRequest("BC:BCB:BcbFolder.onMessage");
			return;
		}
	   	message = (Message)object;

		log.writeObjectParam(methodName,"Message",message);

		// Lock the private folder for changing
		synchronized ( this )
		{
			try
			{
				// itemContained does a linear search by message id and returns the list index, or
				// -1 if the id is not present.
				i = itemContained(message.getMessageId());
			}

			catch ( Exception e )
			{
				logWriter.writeException(
				LogWriter.SEVER_ERROR,
				methodName,
				LogWriter.MESS_EVENT_ERROR,
				e);
				mon.endComponent("BC:BCB:BcbFolder.onMessage");
				mon.endRequest("BC:BCB:BcbFolder.onMessage");
				return;
			}

			// An unknown id always counts as a new item, whatever its status; a matched id is
			// classified as deleted or changed.
			if ( i == -1 )
			{
				// message is new in private folder
				bItemNew = true;
				try { bcbMessage = new BcbMessage( session, message,this );	}
				catch ( BcbException ilbe )
				{
					logWriter.writeException(
						LogWriter.SEVER_ERROR,
						methodName,
						LogWriter.MESS_EVENT_ERROR,
						ilbe);
					mon.endComponent("BC:BCB:BcbFolder.onMessage");
					mon.endRequest("BC:BCB:BcbFolder.onMessage");
					return;
				}
				items.add(bcbMessage);
			}
			else
			{
				// The matched message counts as deleted when its message status id is "4" and its
				// processing status id is "1", or when its folder no longer equals this folder's
				// id. Every other case counts as changed.
				bcbMessage = (BcbMessage)items.get(i);
				// message is probably deleted ?
				if (    ( message.getMessageStatus().getId().equals
					 	( "4" ) &&
						( message.getProcessingStatus().getId().equals
						( "1" ) ))
						 || (!message.getFolder().equals(this.getId())))
				{
					bItemDeleted = true;
					// The entry is removed from the list, but bcbMessage still refers to it so
					// that the sink can be told which item went away.
					items.remove(i);
				}
				else
				{
					bItemChanged = true;
				}
			}
		} // Lock released

		// The sink is called after the lock is released, so application code does not run while
		// other threads are blocked on this folder.
		try
		{
		if ( bItemNew )
		{
			if ( lnkBcbContainerChangeEventSink != null )
			{
					PerformanceMonitor.endOfSection(className,methodName,"before application call", timeStamp,"");
					log.writeCallStart(	methodName,"containerEventSink.itemNew",entryId);
					mon.startComponent("BC:BCB:BcbFolder.onMessage.itemNew");
					lnkBcbContainerChangeEventSink.itemNew(bcbMessage);
					mon.endComponent("BC:BCB:BcbFolder.onMessage.itemNew");
					log.writeCallEnd(methodName,"containerEventSink.itemNew",entryId);
			}
		}
		else
		{
			// For both changed and deleted items the stored message is updated from the event
			// first, even when no sink is registered. The returned attributes are what the sink
			// receives.
			BcbChangedMessageAttributes changedAttributes = bcbMessage.update(message);

			if ( lnkBcbContainerChangeEventSink != null  )
			{
				PerformanceMonitor.endOfSection(className,methodName,"before application call", timeStamp,"");
				if (bItemChanged)
				{
					log.writeCallStart(	methodName,"containerEventSink.itemChanged",entryId);
					mon.startComponent("BC:BCB:BcbFolder.onMessage.itemChanged");
					lnkBcbContainerChangeEventSink.itemChanged(
					bcbMessage, changedAttributes );
					mon.endComponent("BC:BCB:BcbFolder.onMessage.itemChanged");
					log.writeCallEnd(methodName,"containerEventSink.itemChanged",entryId);
				}
				if ( bItemDeleted )
				{
					log.writeCallStart(	methodName,"containerEventSink.itemDeleted",entryId);
					mon.startComponent("BC:BCB:BcbFolder.onMessage.itemDeleted");
					lnkBcbContainerChangeEventSink.itemDeleted(
					bcbMessage, changedAttributes );
					mon.endComponent("BC:BCB:BcbFolder.onMessage.itemDeleted");
					log.writeCallEnd(methodName,"containerEventSink.itemDeleted",entryId);
				}
			}

		} // end bItemNew
		}// end try
		catch ( Exception e )
		{
			logWriter.writeException(
				LogWriter.SEVER_ERROR,
				methodName,
				LogWriter.MESS_EVENT_ERROR,
				e);
			// The component that was open at the time of the exception is not tracked, so all
			// three item components are ended.
			mon.endComponent("BC:BCB:BcbFolder.onMessage.itemNew");
			mon.endComponent("BC:BCB:BcbFolder.onMessage.itemChanged");
			mon.endComponent("BC:BCB:BcbFolder.onMessage.itemDeleted");
		}

		log.writeExit(methodName, entryId);
		mon.endComponent("BC:BCB:BcbFolder.onMessage");
		mon.endRequest("BC:BCB:BcbFolder.onMessage");


	}

	/////////////////////////////////////////////////////////////////
	// from here methods for package private usage
	/////////////////////////////////////////////////////////////////

	protected String getChannel()
	{
		// Used by the superclass when subscribing, so events for this folder arrive on this
		// channel.
		return "2";
	}




	/**
	 * Uses the same lookup, narrow and create steps as the container's own bean setup. A failed
	 * lookup is reported with code 5 and a failed narrow or create with code 6.
	 */
	private void initSrvAccess( )
			throws InternalException
	{
		Object objref;
		try
		{
			// create Bean Client
			objref = bcbCtx.lookup( beanName );
		}
		catch ( Exception e )
		{
			throw new InternalException(
					log,
			 		0,
			 		5,
			 		e );
		}

		try
		{
			// narrow
			SrvFolderHome home = (SrvFolderHome)PortableRemoteObject.narrow(objref, SrvFolderHome.class);
			// create
			this.srvFolder = home.create();
		}
		catch ( Exception e)
		{
			throw new InternalException(
				log,
				0,
				6,
				e );
		}
	}
}
