/*
 * Models one text chat session: postings are appended with a timestamp, and each change is pushed
 * to the line ids that take part or are alerted. Participants and alerting lines are kept in two
 * vectors; the inherited status moves to the connected value when a line joins or accepts, and to
 * "4" when the last participant leaves or end is called. Each notification is looked up through
 * the subscription manager and sent by a CcsChatEventReporter on a new thread, so callers never
 * wait for delivery. After a non-script posting the attached script, if any, is resumed.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.BcbChatSession;
import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * represents a text chat session.
 * 
 */

public class CcsChatSession extends CcsItem
{
	/**
	 * Every posting in the order added; getDialog returns them in this order.
	 */
	private Vector postings = new Vector();
	/**
	 * Line ids of connected lines; loops over it lock the vector so other locked loops cannot
	 * change it mid-walk.
	 */
	private Vector participants;
	/**
	 * Line ids that have been alerted but have not yet joined; addParticipant moves a line from
	 * here into participants.
	 */
	private Vector alerting = new Vector();
	private String title;
	private String originator;
	private String destination;
	private CcsScript script;

// Constructor
	CcsChatSession()
	{
		participants = new Vector();
	}

	public String getChannel() { return "3"; }
	
	/**
	 * Returns a fixed list for each known status and an empty array for any other value; a null
	 * status throws a NullPointerException from equals.
	 */
	public int [] getCapabilityList (String status) {
		if (status.equals ("1"))
			return new int [] { 6,7,8,302 };
		if (status.equals ("3"))
			return new int [] { 1,2,3,6 };
		if (status.equals ("4"))
			return new int [] { 5,6,7,8 };
		if (status.equals (BcbChatSession.IS_CONNECTED))
			return new int [] { 3,4,6,7,8,301,302,303,304 };
		return new int [] { };
	}

	void init (String originator)
	{
		this.originator = new String (originator);
		participants.addElement (originator);
	} // init

	/**
	 * Unlike the one-argument init, this also stores the title and records the content as the
	 * first posting, with the originator as its chat line id.
	 */
	void init (String originator, String title, String content)
	{
		this.originator = new String (originator);
		participants.addElement (originator);
		this.title = title;

		addPosting (originator,content);

	} // init


	void setScript (CcsScript script)
	{
		this.script = script;
	} // setScript

// --------------------------------------------
//	addPosting
// --------------------------------------------
	private ChatPosting addPosting (String chatLineId, String contentText)
	{
		// The pattern yields a 14-digit local time, so postings made in the same second share one
		// timestamp.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
		String timestamp = formatter.format (new Date());
		ChatPosting posting = new ChatPosting (getId(), contentText,
			timestamp, chatLineId, false);
		postings.addElement (posting);
		return posting;
	} // addPosting

// --------------------------------------------
//	postMessage
// --------------------------------------------
	void postMessage (String chatLineId, String contentText, boolean calledByScript)
	{
		// The posting is stored before any event is sent, so a receiver that reads the dialog
		// already finds it.
		ChatPosting posting = addPosting (chatLineId, contentText);

		synchronized (participants) {
			Iterator it = participants.iterator();
			while (it.hasNext())
				sendNewPostingEvent ((String)(it.next()), posting);
		}

		// The script is resumed only for postings from a line, so a posting made by the script
		// itself does not restart it.
		if (!calledByScript) {
			if (script != null)
			script.continueScript();
		}
		// If called by the script, continueScript() has to be 
		// executed by the script
	} // postMessage

// --------------------------------------------
//	getDialog
// --------------------------------------------
	ChatPosting [] getDialog()
	{
		ChatPosting [] result = new ChatPosting [postings.size()];
		return (ChatPosting [])postings.toArray (result);
	} // getDialog

// --------------------------------------------
//	getAttributes
// --------------------------------------------
	public ChatSession getAttributes (String status, String chatLineId, String language)
	{
		// The status argument, not the session's own status, drives both the status text and the
		// capability list.
		ChatSession chat = new ChatSession();
		chat.setChatSessionId (getId());
		chat.setChatLineId (chatLineId);
		chat.setProcessingStatus (CcsTextElements.getProcessingStatusText (getProcessingStatus(), language));
		chat.setChatStatus (CcsTextElements.getStatusText (status, language));
		chat.setTitle (this.title);
		// Copies the participants into a new array, so the returned value does not change with
		// later joins or leaves.
		chat.setChatParticipants ((String [])participants.toArray (new String [participants.size()]));
		chat.setCapabilityList (getCapabilityList (status));
		chat.setAttachedData (attachedData);
		return chat;
	} // getAttributes

// --------------------------------------------
//	getOriginator
// --------------------------------------------
	public String getOriginator()
	{
		return originator;
	}

// --------------------------------------------
//	getDestination
// --------------------------------------------
	public String getDestination() 
	{
		return destination;
	} // getDestination

// --------------------------------------------
//	getParticipants
// --------------------------------------------
	public String [] getParticipants()
	{
		return (String [])participants.toArray (new String [participants.size()]);
	}

// --------------------------------------------
//	isConnected
// --------------------------------------------
	boolean isConnected (String chatLineId)
	{
		return (participants.contains (chatLineId));
	} // isConnected

// --------------------------------------------
//	isAlerting
// --------------------------------------------
	boolean isAlerting (String chatLineId)
	{
		return (alerting.contains (chatLineId));
	} // isAlerting

// --------------------------------------------
//	addParticipant
// --------------------------------------------
	void addParticipant (String chatLineId)
	{
		// A joining line leaves the alerting list, so end and removeParticipant notify it only
		// once, as a participant.
		if (isAlerting (chatLineId))
			alerting.removeElement(chatLineId);
		participants.addElement (chatLineId);

		// Any join, whatever the status before, puts the session into the connected state, and all
		// participants, the new one included, get the status event.
		if (!status.equals (BcbChatSession.IS_CONNECTED))
			setStatus (BcbChatSession.IS_CONNECTED);

		synchronized (participants) {
			Iterator it = participants.iterator();
			while (it.hasNext())
				sendChangedEvent ((String)(it.next()), this.status);
		}
	} // addParticipant

// --------------------------------------------
//	removeParticipant
// --------------------------------------------
	void removeParticipant (String chatLineId)
	{
		// The leaving line is told "4" even though it is no longer in the list walked below.
		participants.removeElement (chatLineId);
		sendChangedEvent (chatLineId, "4");
		// When the last participant leaves, the session ends and the alerting lines are told
		// instead of the (now empty) participant list.
		if (participants.size() == 0) {
			setStatus ("4");
			synchronized (alerting) {
				Iterator it = alerting.iterator();
				while (it.hasNext())
				sendChangedEvent ((String)(it.next()), "4");
			}
		} else {
			synchronized (participants) {
				Iterator it = participants.iterator();
				while (it.hasNext())
					sendChangedEvent ((String)(it.next()), this.status);
			}
		}
	} // removeParticipant

	/**
	 * Notifies participants and alerting lines alike with "4", but empties neither list.
	 */
	void end()
	{
		
		setStatus ("4");

		synchronized (participants) {
			Iterator it = participants.iterator();
			while (it.hasNext())
				sendChangedEvent ((String)(it.next()), "4");
		}
		synchronized (alerting) {
			Iterator it = alerting.iterator();
			while (it.hasNext())
				sendChangedEvent ((String)(it.next()), "4");
		}
	} // end

// --------------------------------------------
//	getNumberOfParticipants
// --------------------------------------------
	int getNumberOfParticipants()
	{
		return participants.size();
	} // getNumberOfParticipants

// --------------------------------------------
//	addAlerting
// --------------------------------------------
	void addAlerting (String chatLineId)
	{ 
		// Only the first alerting call made while the status is "1" changes it to "3" and records
		// that line as the destination; later calls keep the first destination.
		if (status.equals("1"))
		{
			status = "3";
			destination = chatLineId;
		}

		alerting.addElement (chatLineId);
		sendChangedEvent (chatLineId, "3");
	} // addAlerting

	public void accept (String containerId) throws InternalException
	{
		// The inherited accept runs first; addParticipant then adds the container id as a
		// participant and sends the connected status to all.
		super.accept (containerId);
		addParticipant (containerId);

	}


// -------------------------------------------- 
//	sendEventToAll
// --------------------------------------------
	protected void sendEventToAll()
	{
		synchronized (participants) {
			Iterator it = participants.iterator();
			while (it.hasNext())
				sendChangedEvent ((String)(it.next()), status);
		}
	} // sendEventToAll

	/**
	 * Synchronizing guards only the lookup and thread start; each reporter runs on its own thread,
	 * so events to different lines can arrive in any order. A line with no subscription on channel
	 * "3" is skipped and only traced.
	 */
	private synchronized void sendChangedEvent (String chatLineId, String status)
	{
		CcsSubscriptionManager manager = CcsSubscriptionManager.getSubscriptionManager();
		CcsSubscription sub = manager.getSubscription (chatLineId, getChannel());
		if (sub != null) {
			log.writeText (TraceWriter.SEVER_DEBUG, "sendChangedEvent",  
				"Event is sent to chatLineId {0}", chatLineId);
			CcsChatEventReporter reporter = new CcsChatEventReporter (sub, this, status);
			Thread thread = new Thread (reporter);
			thread.start();
		} else {
			log.writeText (TraceWriter.SEVER_DEBUG, "sendChangedEvent",  
				"Event is not sent to chatLineId {0}", chatLineId);
		}
	} // sendChangedEvent

	/**
	 * Same lookup as sendChangedEvent, but the reporter carries the posting instead of a status.
	 */
	private synchronized void sendNewPostingEvent (String chatLineId, ChatPosting posting)
	{
		CcsSubscriptionManager manager = CcsSubscriptionManager.getSubscriptionManager();
		CcsSubscription sub = manager.getSubscription (chatLineId, getChannel());
		if (sub != null) {
			log.writeText (TraceWriter.SEVER_DEBUG, "sendChangedEvent", 
				"Event is sent to chatLineId {0}", chatLineId);
			CcsChatEventReporter reporter = 
				new CcsChatEventReporter (sub, posting);
			Thread thread = new Thread (reporter);
			thread.start();
		} else {
			log.writeText (TraceWriter.SEVER_DEBUG, "sendChangedEvent",  
				"Event is not sent to chatLineId {0}", 
				chatLineId);
		}
	} // sendNewPostingEvent

// --------------------------------------------
//	clone
// --------------------------------------------
	public Object clone()
	{
		CcsChatSession copy = null;
		copy = (CcsChatSession)super.clone();
		// Only the participant vector is copied; postings and alerting are still shared with the
		// original after the inherited clone.
		copy.participants = (Vector)participants.clone();
		return copy;
	} // clone

} // CcsChatSession
