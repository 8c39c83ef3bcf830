package com.sap.bcb.ccs;

import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.util.Iterator;
import java.util.Vector;

/**
 * Manages the phone calls of the CCS and the actions performed on them.
 */
public class CcsPhoneManager extends CcsManager
{

	/**
	 * Created eagerly when the class loads, and the constructor is private, so getManager always
	 * returns this one instance.
	 */
	private static CcsPhoneManager instance = new CcsPhoneManager();
	private Vector reporterList;
	public Vector callList;
	private TraceWriter log = TraceWriter.getLog(CcsPhoneManager.class);

	public static CcsPhoneManager getManager()
	{
		return instance;
	}
/**
 * Constructor of the class. It gets the log and initializes both, the callist und the report list
 */	
	private CcsPhoneManager()
	{
		this.callList = new Vector();

		reporterList = new Vector();
		// Replaces the class-based log from the field initializer, which runs before the
		// constructor body, with a log obtained for this instance.
		log = TraceWriter.getLog(this);

	}

	private void addCall(CcsPhoneCall newCall)
	{
		callList.addElement(newCall);
	}

	private void removeCall(CcsPhoneCall newCall)
	{
		callList.remove(newCall);
	}
/**
 * Clears out all calls out of the list of calls <callList>
 */
	public void clearAllItems()
	{
		// Each call is ended with status "4" inside its own try block, so one failing call is
		// logged and the rest are still ended.
		synchronized (callList)
		{
			Iterator iter = callList.iterator();
			while (iter.hasNext())
			{
				CcsPhoneCall call = (CcsPhoneCall) iter.next();
				try
				{
					call.setStatus("4", call.getOriginator(), false);
				}
				catch (Exception ee)
				{
					log.writeException("clearAllItems", ee);
				}
			}
			callList.removeAllElements();
		}
		// The same Vector is emptied in place, so every holder of the public callList reference
		// sees the cleared list and all threads keep locking one object.
	}

	public CcsPhoneCall[] getAllCalls()
	{
		// Returns a snapshot array; later additions or removals do not change it.
		synchronized (callList)
		{
			CcsPhoneCall[] added = new CcsPhoneCall[callList.size()];
			callList.copyInto(added);
			return added;
		}
	}
/**
 * Gets a call out of <callList> by the <callHandle> passed as a parameter.
 * @return the found <CcsPhoneCall> with a certain callHandle
 * @param callHandle The call handle to be checked with the ones in the callList
 * @throws InternalException if no call with this handle exists
 */
	public CcsItem getItem(String callHandle) throws InternalException
	{
		// Linear scan by id. A null callHandle throws NullPointerException at the equals call, and
		// a missing handle is logged and ends in an InternalException, so this never returns null.
		synchronized (callList)
		{
			Iterator iter = callList.iterator();
			CcsPhoneCall woCall = null;
			while (iter.hasNext())
			{
				woCall = (CcsPhoneCall) iter.next();
				if (callHandle.equals(woCall.getId()))
				{
					return woCall;
				}
			}
		}
		log.writeText(
			TraceWriter.SEVER_ERROR,
			"getCall",
			TraceMessages.CTI_CALL_HANDLE_INVALID,
			callHandle);
		throw new InternalException(
			log,
			5,
			31);
	}
/**
 * Gets all the calls belonging to a lineNumber <LineNumber>. 
 * The call attributes are received in the <language> passed as parameter.
 * First of all the list is scanned if a call is connected to the line number passed as <lineNumber>, then the correspondent call attributes are read and sent to the caller.
 */
	public PhoneCall[] getCalls(String lineNumber, String language)
	throws InternalException
	{
		Vector calllist = new Vector();
		int cnt = 0;

		synchronized (callList)
		{
			Iterator iter = callList.iterator();
			CcsPhoneCall woCall;

			while (iter.hasNext())
			{
				woCall = (CcsPhoneCall) iter.next();
				if (woCall.isConnectedToLine(lineNumber))
				{
					calllist.addElement(
						woCall.getCallAttributes(lineNumber, language));
					cnt++;
				}
			}
		}
		// cnt always equals calllist.size(); with no matching calls the result is a zero-length
		// array, never null.
		PhoneCall[] retcalllist = new PhoneCall[cnt];
		calllist.copyInto(retcalllist);
		return retcalllist;
	}

	public CcsPhoneCall[] getCalls(String lineNumber)
	{
		Vector calllist = new Vector();
		int cnt = 0;

		synchronized (callList)
		{
			Iterator iter = callList.iterator();
			CcsPhoneCall woCall;

			while (iter.hasNext())
			{
				woCall = (CcsPhoneCall) iter.next();
				if (woCall.isConnectedToLine(lineNumber))
				{
					calllist.addElement(woCall);
					cnt++;
				}
			}
		}
		CcsPhoneCall[] retcalllist = new CcsPhoneCall[cnt];
		calllist.copyInto(retcalllist);
		return retcalllist;
	}
	
/**
 * Drops all calls connected to the given line.
 * @param lineNumber The line whose calls are dropped
 */
	public void dropCalls(String lineNumber)
		throws InternalException
	{
		// Only the ids are collected while iterating. drop removes calls from callList, and
		// removing during this iteration would make the Vector iterator throw
		// ConcurrentModificationException.
		Vector dropCalls = new Vector();

		synchronized (callList)
		{
			Iterator iter = callList.iterator();
			CcsPhoneCall call;

			while (iter.hasNext())
			{
				call = (CcsPhoneCall) iter.next();
				if (call.isConnectedToLine(lineNumber))
				{
					dropCalls.addElement(call.getId());
				}
			}
		}
		
		Iterator iter = dropCalls.iterator();
			
		// Each id is looked up again through getItem; if a call has already left the list, the
		// exception ends the loop and the remaining ids are not dropped.
		while (iter.hasNext())
		{
			drop(lineNumber, (String)iter.next(), false);
		}

	}
	
	public Item create(String lineNumber, String language) throws InternalException
	{
		CcsConfigManager configMan =
			CcsConfigManager.getConfigManager();
		
		int maximumItems = configMan.getMaximumItems();
		
		// Refuses a new call once the list holds maximumItems calls or more.
		if (callList.size() >= maximumItems)
		{
			throw new InternalException(
				log,
				"EXC_CCS",
				1,
				1,
				new Object[] {"Maximum number of items (= " + maximumItems + ") reached"});
		}
		
		CcsPhoneCall phoneCall = new CcsPhoneCall(lineNumber);
		
		String status = phoneCall.getContainerStatus(lineNumber);
		
		// The Item is built before addCall, so if building it throws, the new call is never put
		// into the list.
		Item newItem = new Item(phoneCall.getId(), 
								phoneCall.getCapabilityList(status),
								CcsTextElements.getStatusText(status, language),
								CcsTextElements.getProcessingStatusText(phoneCall.getProcessingStatus(), language));
		
		addCall(phoneCall);
		
		return newItem;
	}
	
/**
 * Gets the <CcsPhoneCall> for the given call handle, checks the capability 
 * to dial out and dials the given number.
 * @return the result of the dial
 */
	public String dial(String lineNumber, String callHandle, String number)
		throws InternalException
	{
		String handle = "";
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkCapability(lineNumber, 101);
		handle = call.dial(number);
		
		return handle;
	}
	
	public CcsPhoneCall dial(
	String lineNumber,
	String callHandle,
	String number,
	CcsScript script)
	throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkCapability(lineNumber, 101);
		call.dial(number, script);

		return call;
	}
/**
 * Gets a <CcsPhoneCall> over the call handle, checks that it is connected to the lineNumber and returns its call attributes.
 */
	public PhoneCall getAttributes(
		String callHandle,
		String lineNumber,
		String language)
	throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkConnectedToLine(lineNumber);
		return call.getCallAttributes(lineNumber, language);
	}
	
	public void accept(String callId, String localNumber)
	throws InternalException
	{
		accept(callId, localNumber, false);
	}
	
	public void accept(String callId, String localNumber, boolean calledFromScript)
		throws InternalException
	{

		
		CcsPhoneCall call = (CcsPhoneCall) getItem(callId);
		call.checkCapability(localNumber, 1);
		call.accept(localNumber, calledFromScript);
	}
/**
 * Gets a <CcsPhoneCall> over the call handle and drops the line from it.
 * If the call does not enter wrap up, it is removed from the call list.
 */
	public void drop(String lineNumber, String callHandle) throws InternalException
	{
		drop(lineNumber, callHandle, false);
	}

	public void drop(String lineNumber, String callHandle, boolean calledFromScript)
	throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
	
		call.checkCapability(lineNumber, 102);
		// A conference owner dropping ends the whole call; any other party of a conference only
		// leaves it.
		if (call.getStatus() == BcbPhoneCall.IS_CONFERENCE_OWNER)
		{
			if (call
				.getContainerStatus(lineNumber)
				== BcbPhoneCall.IS_CONFERENCE_OWNER)
			{
				// The call stays in callList while in wrap-up and is removed later by wrapUpEnded;
				// only a call that skips wrap-up is removed here.
				boolean wrapUpEntered = call.goToWrapUp();
				call.setStatus("4", lineNumber, calledFromScript);
				if (!wrapUpEntered)
				{
					removeCall(call);
				}
			}
			else
			{
				call.removeParty(lineNumber);
				// Once too few parties remain for a conference, the rest of the call returns to
				// connected for this line.
				if (!call.isConference())
				{
					call.setStatus(BcbPhoneCall.IS_CONNECTED, lineNumber, calledFromScript);
				}
			}
		}
		else
		{
			boolean wrapUpEntered = call.goToWrapUp();
			call.setStatus("4", lineNumber, calledFromScript);
			if (!wrapUpEntered)
			{
				// Remote numbers are read before the call leaves the list; they are needed
				// afterwards to restart auto inbound.
				String[] remoteNumbers =
					call.getRemoteNumbers(lineNumber);
				removeCall(call);

				
				//If auto inbound is enabled, it is started again for the local line
				//and for all remote parties of the dropped call.
				
				CcsConfigManager configMan =
					CcsConfigManager.getConfigManager();
				
				// Each user gets its own thread. A number with no matching user throws
				// InternalException, which skips only that number. The conference branch above
				// never restarts auto inbound.
				if (configMan.isAutoIn())
				{
					try
					{
						CcsUser autoInUser =
							CcsUserManager.getManager().getUser(
								lineNumber, "1");
								
						new Thread(new CcsAutoInbound(autoInUser)).start();
					}
					catch (InternalException intExc) {}
					
					for (int i = 0; i < remoteNumbers.length; i++)
					{						
						try
						{
							CcsUser autoInUser =
								CcsUserManager.getManager().getUser(
									remoteNumbers[i], "1");
							new Thread(new CcsAutoInbound(autoInUser)).start();
						}
						catch (InternalException intExc) {}
					}
				}
			}
		}
	}
/**
 * Holds the call given by newCallHandle and dials the number on the call given by oldCallHandle.
 */
	public void consult(
		String lineNumber,
		String oldCallHandle,
		String newCallHandle,
		String number,
		int ctiCallType)
	throws InternalException
	{

		// The new call is held before the old one is looked up, so if that lookup or the
		// capability check fails, the new call stays on hold.
		hold(lineNumber, newCallHandle);
		CcsPhoneCall call = (CcsPhoneCall) getItem(oldCallHandle);
		call.checkCapability(lineNumber, 101);
		call.dial(number);

	}
/**
 * Drops the connected call and unholds the held call.
 */
	public void reconnect(
		String lineNumber,
		String connectedCallHandle,
		String heldCallHandle)
	throws InternalException
	{
		// If the drop throws, the held call is not unheld.
		drop(lineNumber, connectedCallHandle);
		unhold(lineNumber, heldCallHandle);
	}
/**
 * Holds a <PhoneCall> using the <callHandle> for the <CcsPhoneCAll>. It also calls the setStatus() . 
 */
	public void hold(String lineNumber, String callHandle)
	throws InternalException
	{
		hold(lineNumber, callHandle, false);
	}
	
	public void hold(String lineNumber, String callHandle, boolean calledFromScript)
		throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkCapability(lineNumber, 107);
		call.setStatus(BcbPhoneCall.IS_HOLD, lineNumber, calledFromScript);
	}
/**
 * Unholds a call using the <callHandle> to retrieve a call out of <callList>. It also calls the method setStatus(). 
 * The subsequent state of the call is connected. 
 */
	public void unhold(String lineNumber, String callHandle)
	throws InternalException
	{
		unhold(lineNumber, callHandle, false);
	}
	
	public void unhold(String lineNumber, String callHandle, boolean calledFromScript)
		throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkCapability(lineNumber, 108);
		call.setStatus(BcbPhoneCall.IS_CONNECTED, lineNumber, calledFromScript);
	}
/**
 * Alternates between two phone calls by holding the connected call and unholding the held call.
 */
	public void alternate(
		String lineNumber,
		String connectedCallHandle,
		String heldCallHandle)
	throws InternalException
	{
		// If holding throws, the held call is not unheld.
		hold(lineNumber, connectedCallHandle);
		unhold(lineNumber, heldCallHandle);
	}
/**
 * Forwards a phone call to a different destination by creating a new call party and adding it to the call.
 * The local party is removed from the call; if it was the originator, the destination becomes the originator.
 * A destination that is already connected to the call is ignored.
 */
	public void forward(
		String callHandle,
		String localNumber,
		String fwdType,
		String forwardingNumber)
	throws InternalException
	{
		CcsPhoneCallParty forwardParty =
			new CcsPhoneCallParty(forwardingNumber);
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		
		// A destination already on the call makes this a no-op, with no capability check.
		if (!call.isConnectedToLine(forwardingNumber))
		{
			call.checkCapability(localNumber, 3);
			call.setProcessingStatus("1");
			call.removeParty(localNumber);
			call.addParty(forwardParty);
			// The originator check runs after the local party has been removed.
			if (call.isOriginator(localNumber))
			{
				call.setOriginator(forwardingNumber);
			}
			call.setStatus(BcbPhoneCall.IS_RINGING, forwardingNumber, false);
		}
	}
/**
 * Transfers the held call: the local party is removed from it, the remote parties of the connected call are added to it,
 * the connected call is dropped and the held call is set to connected.
 */
	public void transfer(
		String lineNumber,
		String transferCallHandle,
		String holdCallHandle)
	throws InternalException
	{
		CcsPhoneCall holdCall = (CcsPhoneCall) getItem(holdCallHandle);
		CcsPhoneCall transferCall = (CcsPhoneCall) getItem(transferCallHandle);
		holdCall.checkCapability(lineNumber, 104);
		transferCall.checkCapability(lineNumber, 102);
		// Processing status is "1" while the local party is removed and "2" while the remote
		// parties are added.
		holdCall.setProcessingStatus("1");
		holdCall.removeParty(lineNumber);
		holdCall.setProcessingStatus("2");
		// Remote parties of the connected call are copied to the held call before the connected
		// call is dropped through drop, so its wrap-up and auto inbound handling apply.
		CcsPhoneCallParty[] parties =
			transferCall.getRemoteParties(lineNumber);
		for (int i = 0; i < parties.length; i++)
		{
			holdCall.addParty(parties[i]);
		}
		drop(lineNumber, transferCallHandle);
		holdCall.setStatus(BcbPhoneCall.IS_CONNECTED, lineNumber, false);
	}
/**
 * Puts two calls together into a conference call. The remote parties of the active call are added to the held call and the active call is dropped. 
 * At the end, the method <setStatus()> on the held call makes the line the conference owner.
 */
	public void conference(
		String lineNumber,
		String activeCallHandle,
		String heldCallHandle)
	throws InternalException
	{
		CcsPhoneCall holdCall = (CcsPhoneCall) getItem(heldCallHandle);
		CcsPhoneCall activeCall = (CcsPhoneCall) getItem(activeCallHandle);
		holdCall.checkCapability(lineNumber, 105);
		activeCall.checkCapability(lineNumber, 102);
		// Parties are read before drop, which can remove the active call from the list.
		CcsPhoneCallParty[] parties =
			activeCall.getRemoteParties(lineNumber);
		drop(lineNumber, activeCallHandle);
		for (int i = 0; i < parties.length; i++)
		{
		    holdCall.addParty(parties[i]);
		}
		holdCall.setStatus(BcbPhoneCall.IS_CONFERENCE_OWNER, lineNumber, false);
	}
/**
 * Removes the remote party from the call. If the call is still a conference, events are sent to all parties,
 * otherwise the call is set to connected for the line.
 */
	public void dropParty(
		String lineNumber,
		String remoteParty,
		String callHandle)
	throws InternalException
	{
		CcsPhoneCall droppedParty = (CcsPhoneCall) getItem(callHandle);
		Vector calls = new Vector();
		// The remote party must belong to the call, and the dropping line must have capability
		// 106.
		droppedParty.checkConnectedToLine(remoteParty);
		droppedParty.checkCapability(
		    lineNumber,
		    106);

		droppedParty.removeParty(remoteParty);
		
		if (droppedParty.isConference())
		{
			droppedParty.sendEventToAll();
		}
		else
		{
			droppedParty.setStatus(
				BcbPhoneCall.IS_CONNECTED,
				lineNumber,
				false);
		}

	}
/**
 * Adds a listener line to the call.
 */
	public void listen(
		String localNumber,
		String callHandle,
		String id)
	throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkCapability(localNumber, 111);
		// Adds the given id as listener, while listenEnd removes the local number itself.
		call.addListener(id);
	}
/**
 * Removes the local line as listener from the call.
 */
	public void listenEnd(String localNumber, String callHandle)
	throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		call.checkCapability(localNumber, 112);
		call.removeListener(localNumber);
	}

	public void wrapUpEnded(String callHandle) throws InternalException
	{
		CcsPhoneCall call = (CcsPhoneCall) getItem(callHandle);
		
		// The originator is treated as the local line for finding remote numbers and restarting
		// auto inbound.
		String localNumber = call.getOriginator();
		String[] remoteNumbers = call.getRemoteNumbers(localNumber);
		
		call.wrapUpEnded();
		// The status change passes the line as "dummy"; the call is then removed in every case.
		call.setStatus(
			"4",
			"dummy",
			false);
		removeCall(call);
		
		CcsConfigManager configMan =
			CcsConfigManager.getConfigManager();
		
		if (configMan.isAutoIn())
		{
			CcsUser autoInUser = null;
			
			try
			{
				autoInUser = CcsUserManager.getManager().getUser(
					localNumber, "1");
						
				new Thread(new CcsAutoInbound(autoInUser)).start();
			}
			catch (InternalException intExc) {}
					
			
			for (int i = 0; i < remoteNumbers.length; i++)
			{						
				try
				{
					CcsUser autoInUser1 =
						CcsUserManager.getManager().getUser(
							remoteNumbers[i], "1");
					new Thread(new CcsAutoInbound(autoInUser1)).start();
				}
				catch (InternalException intExc) {}
			}
		}
	}
/**
 * Reroutes a call by dropping it for the local line.
 */
	public void reroute(String callHandle, String localNumber) throws InternalException
	{
		// Same as drop with calledFromScript false, including wrap-up and auto inbound handling.
		drop(localNumber, callHandle);
	}
}
