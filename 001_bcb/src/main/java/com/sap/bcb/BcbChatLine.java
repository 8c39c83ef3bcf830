/*
 * Keeps a local list of the chat sessions for one chat address, fills it from a remote chat-line
 * bean and keeps it current from pushed messages. The constructor obtains the bean through
 * initSrvAccess, so srvChatLine is set before getItems can use it. getItems rebuilds the inherited
 * items list from the server unless the inherited flags say the list is current. onMessage adds,
 * updates or removes single sessions and hands postings to a separately registered posting sink.
 * Both methods change the shared items list only while synchronized on this instance.
 */
package com.sap.bcb;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvChatLine;
import com.sap.bcb.srv.SrvChatLineHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.util.ArrayList;

import javax.jms.Message;
import javax.rmi.PortableRemoteObject;

/**
 * Represents a collection of chat sessions.
 */
public class BcbChatLine extends BcbContainer {
	/**
	 * Set once in initSrvAccess and used by getItems without a null check, so a line whose
	 * construction threw has no usable reference.
	 */
	private SrvChatLine srvChatLine;
	/**
	 * Optional receiver for new postings; while it is null, posting messages are recognised but
	 * not delivered.
	 */
	private BcbChatSessionPostingEventSink lnkBcbChatSessionPostingEventSink;

	//The name by which the SrvChatLineEJB is entered in the JNDI naming service
	private final String beanName = new String("SrvChatLineBean");
	/**
	 * Shared by all instances and filled on the first narrow in initSrvAccess, so later lookups
	 * reuse the loaded Class.
	 */
	static Class srvChatLineHomeClass;
	
	
	/**
	 * The address string becomes the container id that getItems sends to the server. The channel
	 * id "3" matches getChannel and BcbChatAddress. Construction throws InternalException if the
	 * bean cannot be looked up or created.
	 */
	public BcbChatLine(BcbSession session, BcbChatAddress address) throws BcbException {
		super(session, address.toString());
		super.log.setChannel("3");
		initSrvAccess();
	}
	
	/**
	 * Registers an object of type BcbChatSessionPostingEventSink.
	 * @param lnkBcbChatSessionPostingEventSink a BcbChatSessionPostingEventSink object.
	 */
	public void registerPostingEventSink(BcbChatSessionPostingEventSink lnkBcbChatSessionPostingEventSink){
		// Replaces any earlier sink; passing null stops posting delivery.
		this.lnkBcbChatSessionPostingEventSink = lnkBcbChatSessionPostingEventSink;
	}
	
	/**
	 * @see com.sap.bcb.BcbContainer#getItems()
	 */
	public ArrayList getItems() throws BcbException {
		IMonitor rqst = TaskMonitor.getRequestMonitor(super.session.getUser(),
												"BC:BCB:BcbChatLine.getItems");
		rqst.startComponent("BC:BCB:BcbChatLine.getItems");

		String methodName = new String("getItems");
		long pst = PerformanceMonitor.getTimeStamp();
		String methodId = super.log.writeEntry(methodName);
		long callTime = -1;
		long asTime = -1;

		// try to avoid unnecessary server accesses if the data should be up to date
		if(super.itemsUpToDate && super.subscribed) {
			// The server call is skipped only when both inherited flags are set; otherwise the
			// whole list is rebuilt.
			super.log.writeText(TraceWriter.SEVER_DEBUG, methodName, TraceMessages.CONTAINER_LIST_UPTODATE);
		}
		else {
			ChatSession[] chatSessions = null;

			try {
				// The timestamp returned for this section is passed to getContext with the server
				// call.
				callTime = PerformanceMonitor.changeSection(super.className, methodName,
					"before SRV call", pst, "");
				rqst.startComponent("BC:BCB:BcbChatLine.getItems.callBean");
				ResultTransportObject rto = srvChatLine.getSessions(super.session.getContext(callTime),
											super.getId());
				rqst.endComponent("BC:BCB:BcbChatLine.getItems.callBean");
				asTime = PerformanceMonitor.changeSection(super.className, methodName,
					"SRV return", rto.getTimestamp(), "");
					
				// A result that is not a ChatSession array throws ClassCastException here, which
				// the general catch wraps as InternalException.
				chatSessions = (ChatSession[])rto.getResult();
			}
			catch(InternalException intExc) {
				rqst.endComponent("BC:BCB:BcbChatLine.getItems.callBean");
				rqst.endComponent("BC:BCB:BcbChatLine.getItems");
				rqst.endRequest("BC:BCB:BcbChatLine.getItems");
				// An InternalException is rethrown unchanged so it is not wrapped twice; any other
				// failure is wrapped with the operation and bean names.
				throw intExc;
			}
			catch(Exception exc) {
				rqst.endComponent("BC:BCB:BcbChatLine.getItems.callBean");
				rqst.endComponent("BC:BCB:BcbChatLine.getItems");
				rqst.endRequest("BC:BCB:BcbChatLine.getItems");
				throw new InternalException(super.log, "EXC_BCB_SRV_CALL_FAILED",
					0, 11,
					new Object[] {"getSessions", "SrvChatLineBean"}, exc);
			}
			
			// Clearing and refilling under one lock keeps onMessage from inserting into the list
			// or reading it halfway through. A null result leaves the list empty.
			synchronized(this) {
				// clear current list to avoid duplicated data
				super.items.clear();
				
				if(null != chatSessions) {
					// fill the list of container items
					for(int i=0; i<chatSessions.length; i++) {
						// A BcbException here leaves getItems with only the sessions added so far
						// in the list.
						super.items.add(new BcbChatSession(super.session, chatSessions[i], this));
					}
				}
			}
			
			PerformanceMonitor.endOfSection(super.className, methodName, 
				"after SRV return", asTime, "");
		}
		
		super.log.writeExit(methodName, methodId);
		rqst.endComponent("BC:BCB:BcbChatLine.getItems");
		rqst.endRequest("BC:BCB:BcbChatLine.getItems");
		synchronized(this) {
			// The copy is taken under the lock so callers can iterate while messages change the
			// live list; the session objects themselves are shared, not copied.
			return (ArrayList)super.items.clone();
		}
	}

	/**
	 * @see com.sap.bcb.BcbContainer#onMessage(javax.jms.Message)
	 */
	public void onMessage(Message msg) {
		IMonitor rqst = TaskMonitor.getRequestMonitor(super.session.getUser(),
												"BC:BCB:BcbChatLine.onMessage");
		rqst.startComponent("BC:BCB:BcbChatLine.onMessage");

		long pst = PerformanceMonitor.getTimeStamp();
		String methodName = new String("onMessage");
		String methodId = super.log.writeEntry(methodName);
		ChatSession session = null;
		ChatPosting posting = null;
		boolean sessionHandled = false;
		boolean postingHandled = false;
		boolean sessionNew = false;
		boolean sessionChanged = false;
		boolean sessionDeleted = false;
		BcbChatSession item = null;
		BcbChangedChatSessionAttributes changedSessionAttrs = null;
		LogWriter logger = LogWriter.getLog(this);
		
		// The inherited handler returns null when the message carries nothing for this line; the
		// method then closes its monitor and returns.
		Object mo = super.containerOnMessage(msg, pst);
		if(null == mo) {
			super.log.writeExit(methodName, methodId);
			rqst.endComponent("BC:BCB:BcbChatLine.onMessage");
			rqst.endRequest("BC:BCB:BcbChatLine.onMessage");
			return;
		}

		// Only two payload types are handled; any other object is logged as an error and ignored.
		if(mo instanceof ChatSession) {
			sessionHandled = true;
			session = (ChatSession)mo;
			super.log.writeObjectParam(methodName, "ChatSession", session);
		}
		else if(mo instanceof ChatPosting) {
			postingHandled = true;
			posting = (ChatPosting)mo;
			super.log.writeObjectParam(methodName, "ChatPosting", posting);
		}
		else {
			logger.writeText(LogWriter.SEVER_ERROR, methodName, LogWriter.JMS_WRONG_OBJECT_CHAT);
			super.log.writeExit(methodName, methodId);
			rqst.endComponent("BC:BCB:BcbChatLine.onMessage");
			rqst.endRequest("BC:BCB:BcbChatLine.onMessage");
			return;
		}
		
		if(sessionHandled) {
			 // synchronize before searching for the item so that a list entry
			 // cannot be created twice
			 synchronized(this) {
				// check whether the message is for an existing item or not
				int itemPos = -1;

				try {
					// The lookup by session id returns the list index, or -1 when the session is
					// not yet in the list.
					itemPos = super.itemContained(session.getChatSessionId());
				}
				catch(Exception exc) {
					logger.writeException(LogWriter.SEVER_ERROR, methodName,
						LogWriter.CHAT_SESSION_EVENT_ERROR, exc);
					rqst.endComponent("BC:BCB:BcbChatLine.onMessage");
					rqst.endRequest("BC:BCB:BcbChatLine.onMessage");
					return;
				}
					
				if(itemPos == -1) {
					// create a new item for the BcbChatLine's lists
					sessionNew = true;
					try {
						item = new BcbChatSession(super.session, session, this);
					}
					catch(BcbException exc) {
						logger.writeException(LogWriter.SEVER_ERROR, methodName,
							LogWriter.CHAT_SESSION_EVENT_ERROR, exc);
						rqst.endComponent("BC:BCB:BcbChatLine.onMessage");
						rqst.endRequest("BC:BCB:BcbChatLine.onMessage");
						return;
					}
					super.items.add(item);
				}
				else {
					// update an existing item
					item = (BcbChatSession)super.items.get(itemPos);
					// Only the pair of chat status "4" and processing status "1" removes the
					// entry. Any other combination on a known session counts as a change.
					if(session.getChatStatus().getId().equals("4") &&
							session.getProcessingStatus().getId().equals("1")) {
						// the session has been deleted from the user's queue 
						sessionDeleted = true;
						super.items.remove(itemPos);
					}
					else
						sessionChanged = true;
				}
			}
			
			// The sink callbacks run after the lock is released, so a slow callback does not block
			// access to the list.
			try {
				if(sessionNew) {
					if(super.lnkBcbContainerChangeEventSink != null) {
						PerformanceMonitor.endOfSection(super.className, methodName,
							"before application call", pst, "");
						super.log.writeCallStart(methodName, "containerEventSink.itemNew", methodId);
						rqst.startComponent("BC:BCB:BcbChatLine.onMessage.itemNew");
						super.lnkBcbContainerChangeEventSink.itemNew((BcbChatSession)item);
						rqst.endComponent("BC:BCB:BcbChatLine.onMessage.itemNew");
						super.log.writeCallEnd(methodName, "containerEventSink.itemNew", methodId);
					}
				}
				else {
					// generate the BcbChangedItemAttributes object for the eventSink callback
					changedSessionAttrs = ((BcbChatSession)item).update(session);
					//Send notifications to the user
					if(super.lnkBcbContainerChangeEventSink != null) {
						PerformanceMonitor.endOfSection(super.className, methodName,
						   "before application call", pst, "");
						// A known session is always updated first, even when it is being removed.
						// A removed session therefore goes to itemDeleted with the same changed
						// attributes. sessionChanged and sessionDeleted are never both true.
						if(sessionChanged){
						   super.log.writeCallStart(methodName, "containerEventSink.itemChanged", methodId);
							rqst.startComponent("BC:BCB:BcbChatLine.onMessage.itemChanged");
						   super.lnkBcbContainerChangeEventSink.itemChanged((BcbChatSession)item,changedSessionAttrs);
						   rqst.endComponent("BC:BCB:BcbChatLine.onMessage.itemChanged");
							super.log.writeCallEnd(methodName, "containerEventSink.itemChanged", methodId);
						}
						if(sessionDeleted){
						   super.log.writeCallStart(methodName, "containerEventSink.itemDeleted", methodId);
							rqst.startComponent("BC:BCB:BcbChatLine.onMessage.itemDeleted");
						   super.lnkBcbContainerChangeEventSink.itemDeleted((BcbChatSession)item,changedSessionAttrs);
						   rqst.endComponent("BC:BCB:BcbChatLine.onMessage.itemDeleted");
							super.log.writeCallEnd(methodName, "containerEventSink.itemDeleted", methodId);
						}
					}	
				}
			}
			catch(Exception exc) {
				// Exceptions from the update or the callbacks are logged and not rethrown. The
				// three endComponent calls cover whichever callback was running.
				logger.writeException(LogWriter.SEVER_ERROR, methodName,
					LogWriter.CHAT_SESSION_EVENT_ERROR, exc);
				rqst.endComponent("BC:BCB:BcbChatLine.onMessage.itemNew");
				rqst.endComponent("BC:BCB:BcbChatLine.onMessage.itemChanged");
				rqst.endComponent("BC:BCB:BcbChatLine.onMessage.itemDeleted");
			}
		}
		
		// Postings are converted only when a posting sink is registered; otherwise they are
		// dropped without a log entry.
		if(postingHandled && null != lnkBcbChatSessionPostingEventSink) {
			try{
				// The conversion parses the post date with the pattern yyyyMMddHHmmss. A failure
				// while building the address or the posting ends in the catch below.
				BcbChatPosting newChatPosting = new BcbChatPosting(posting);
				PerformanceMonitor.endOfSection(super.className, methodName,
				   "before application call", pst, "");
				super.log.writeCallStart(methodName, "postingEventSink.newPosting", methodId);
				rqst.startComponent("BC:BCB:BcbChatLine.onMessage.newPosting");
				lnkBcbChatSessionPostingEventSink.newPosting(newChatPosting);
				rqst.endComponent("BC:BCB:BcbChatLine.onMessage.newPosting");
				super.log.writeCallEnd(methodName, "postingEventSink.newPosting", methodId);
			}
			catch(Exception exc) {
				logger.writeException(LogWriter.SEVER_ERROR, methodName,
					LogWriter.CHAT_POSTING_EVENT_ERROR, exc);
				rqst.endComponent("BC:BCB:BcbChatLine.onMessage.newPosting");
			}
		}			
		super.log.writeExit(methodName, methodId);
		rqst.endComponent("BC:BCB:BcbChatLine.onMessage");
		rqst.endRequest("BC:BCB:BcbChatLine.onMessage");
	}

	/**
	 * @see com.sap.bcb.BcbContainer#getChannel()
	 */
	protected String getChannel() {
		// Must match the channel set on the log in the constructor and the id returned by
		// BcbChatAddress.getChannel.
		return "3";
	}
	
	/**
	 * Looks up the SrvChatLineHome and creates srvChatLine
	 * @exception InternalException if the SrvChatLineHome couldn't be looked up
	 * in the JNDI naming service or the SrvChatLine couldn't be created
	 */
	private void initSrvAccess() throws InternalException {
		String methodName = new String("initSrvAccess");
		String methodId = super.log.writeEntry(methodName);

		Object obj = null;
		
		// try to get the SrvChatLineHome instance
		try {
			// The home is looked up under the beanName field through the inherited naming context.
			// A failure is reported with code 5, which separates it from a creation failure (code
			// 6).
			obj = super.bcbCtx.lookup(this.beanName);
		}
		catch(Exception exc) {
			// the exception is logged by the thrown InternalException
			throw new InternalException(super.log,
				0,
				5,
				exc);
		}

		// try to get the SrvChatLine instance
		try {
			// narrow turns the looked-up object into the home interface type before the cast. The
			// Class is loaded by name on first use and then cached in the static field.
			SrvChatLineHome srvchatLineHome = (SrvChatLineHome)
				PortableRemoteObject.narrow(obj, (srvChatLineHomeClass == null) ?
																	srvChatLineHomeClass = loadClass("com.sap.bcb.srv.SrvChatLineHome") :
																			                        srvChatLineHomeClass);  
			this.srvChatLine = srvchatLineHome.create();
		}
		catch(Exception exc) {
			// the exception is logged by the thrown InternalException
			throw new InternalException(super.log, 
				0, 
				6,
				exc);
		}
		
		super.log.writeExit(methodName, methodId);
	}

	 /**
	  * Turns the checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so
	  * the catch(Exception) in initSrvAccess does not wrap it, and it escapes the constructor
	  * unchanged.
	  */
	 static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
     }

}
