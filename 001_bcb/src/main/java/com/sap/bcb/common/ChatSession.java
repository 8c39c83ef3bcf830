/*
 * Holds the data of one chat session (ids, two status TextElements, title, participant list,
 * capability codes and attached data) and checks and traces it. The constructor and the array
 * setters copy their inputs into new arrays and strings, and they replace null strings with empty
 * ones and null arrays with empty arrays, so later changes to the caller's arrays don't reach this
 * object. getLogText flattens every field into trace lines, and checkConsistency validates ids,
 * statuses, capabilities and participants in a fixed order, stopping at the first failure.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbMailAddress;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents the data of a chat session.
 *
**/
public class ChatSession implements LogObject, Serializable
{
	private String chatSessionId;
	private String chatLineId;
	private TextElement	processingStatus;
	private TextElement	chatStatus;
	private String title;
	private String[] chatParticipants;
	private String attachedData;
	/**
	 * Capability codes; each entry must pass BcbChatSession.checkCapability during the consistency
	 * check.
	 */
	private int[] capabilityList;

	/**
	 * Constructs an chatSession object that represents
	 * an empty attribute list.
**/
	public ChatSession()
	{
		chatStatus			= new TextElement();
		processingStatus	= new TextElement();
		attachedData		= "";
		capabilityList		= new int[0];
		chatSessionId		= "";
		chatLineId			= "";
		title				= "";
		chatParticipants	= new String[0];
	}

	/**
	 * Constructs a chatSession object from the passed data.
**/
	public ChatSession(String chatSessionId, String chatLineId,
							 TextElement processingStatus, TextElement chatStatus,
							 String title, String[] chatParticipants, int[] capabilityList, String attachedData)
	{
		if ( chatSessionId == null )
			this.chatSessionId = "";
		else
{
this.chatSessionId = new String(chatSessionId);
}

		if ( chatLineId == null )
			this.chatLineId = "";
		else
{
this.chatLineId = new String(chatLineId);
}

		if ( title == null )
			this.title = "";
		else
{
this.title = new String(title);
}

		if ( attachedData == null )
			this.attachedData = "";
		else
{
this.attachedData = new String(attachedData);
}

		// Each status is wrapped in a new TextElement built from the argument instead of keeping
		// the caller's object.
		this.processingStatus = new TextElement(processingStatus);
		this.chatStatus = new TextElement(chatStatus);
		// Null entries in the participant list become empty strings and keep the array length:
		// {"a", null} becomes {"a", ""}.
		if (chatParticipants != null) {
			this.chatParticipants = new String[chatParticipants.length];
			for (int ind = 0; ind < chatParticipants.length; ind++) {
				 if ( chatParticipants[ind] == null )
					 this.chatParticipants[ind] = "";
				 else
this.chatParticipants[ind] = new String(chatParticipants[ind]);
			}
		}
		else
			this.chatParticipants = new String[0];

		if (capabilityList != null) {
			this.capabilityList = new int[capabilityList.length];
			System.arraycopy(capabilityList,0,this.capabilityList,0,capabilityList.length);
		}
		else {
			this.capabilityList = new int[0];
		}


	}

	public String getChatSessionId() {return chatSessionId;}

	public String getChatLineId() {return chatLineId;}

	public TextElement getProcessingStatus() { return processingStatus; }

	public TextElement getChatStatus() { return chatStatus; }

	public String getTitle() { return title; }

	public String[] getChatParticipants() { return chatParticipants; }

	public String getAttachedData() { return attachedData; }

	public int[] getCapabilityList() { return capabilityList; }

	/**
	 * The scalar setters store the passed string itself and only map null to empty, while the
	 * constructor makes new copies.
	 */
	public void setChatSessionId(String chatSessionId)
	{
		if ( chatSessionId == null )
			this.chatSessionId = "";
		else
this.chatSessionId = chatSessionId;

	}

	public void setChatLineId(String chatLineId)
	{
		if ( chatLineId == null )
			this.chatLineId = "";
		else
this.chatLineId = chatLineId;

	}



	public void setProcessingStatus(TextElement processingStatus) { this.processingStatus = new TextElement(processingStatus); }

	public void setChatStatus(TextElement chatStatus) { this.chatStatus = new TextElement(chatStatus); }

	public void setTitle(String title)
	{
		if ( title == null )
			this.title = "";
		else
this.title = title;
	}

	/**
	 * Copies the same way as the constructor: a new array, null entries turned into empty strings,
	 * and a null array into an empty one.
	 */
	public void setChatParticipants(String[] chatParticipants)
	{
		if (chatParticipants != null){
			this.chatParticipants = new String[chatParticipants.length];
			for (int ind = 0; ind < chatParticipants.length; ind++) {
				 if ( chatParticipants[ind] == null )
					 this.chatParticipants[ind] = "";
				 else
			     this.chatParticipants[ind]= new String(chatParticipants[ind]);
			}
		}
		else{
			this.chatParticipants = new String[0];
		}
	}

	public void setAttachedData(String attachedData)
	{
		if ( attachedData == null )
			this.attachedData = "";
		else
this.attachedData = attachedData;
	}

	public void setCapabilityList(int[] capabilityList)
	{
		if ( capabilityList == null )
			this.capabilityList = new int[0];
		else
		{
		  this.capabilityList = new int[capabilityList.length];
		  System.arraycopy(capabilityList,0,this.capabilityList,0,capabilityList.length);
		}
	}

	/**
	 * @return trace representation of this attribute.
	**/
	public String[] getLogText()
	{
		// The number of lines depends on the statuses' own log texts and on the number of
		// participants, so lines are collected in a list and converted to an array at the end.
		ArrayList list = new ArrayList();
		list.add(new String(new StringBuffer().append("chatSessionId = ").append(chatSessionId).toString()));
		list.add(new String(new StringBuffer().append("chatLineId = ").append(chatLineId).toString()));

		// Each line from the status's own log text gets the "processingStatus = " prefix; a null
		// status yields a single marker line.
		if ( processingStatus != null )
		{
			String[] logText = processingStatus.getLogText();
			for (int i=0; i < logText.length; i++)
				list.add(new String (new StringBuffer().append("processingStatus = ").append(logText[i]).toString()));
		}
		else
			list.add(new String("processingStatus = null"));

		if ( chatStatus != null )
		{
			String[] logText = chatStatus.getLogText();
			for (int i=0; i < logText.length; i++)
				list.add(new String (new StringBuffer().append("chatStatus = ").append(logText[i]).toString()));
		}
		else
			list.add(new String("chatStatus = null"));

		list.add(new String(new StringBuffer().append("title = ").append(title).toString()));
	    list.add(new String(new StringBuffer().append("attachedData = ").append(attachedData).toString()));
		// All codes go on one line, each preceded by a space: {2, 5} gives "capabilityList = 2 5",
		// and an empty list gives just "capabilityList =".
		if ( capabilityList != null )
		{
			String text = new String("capabilityList =");
			for (int i=0; i < capabilityList.length; i++)
			{
				text = new StringBuffer().append(text).append(" ").append(String.valueOf(capabilityList[i])).toString();
			}
			list.add(text);
		}
		else
			list.add(new String("capabilityList = null"));

        // A header line is followed by one unprefixed line per participant.
        if ( chatParticipants != null )
		{
			list.add(new String("chatParticipants:"));
			for (int i=0; i < chatParticipants.length; i++)
				list.add(new String(chatParticipants[i]));
		}
		else
			list.add(new String("chatParticipants = null"));

		return (String[])list.toArray(new String[list.size()]);
	}

	/**
	 * Checks data of this attribute list.
	 * @throws InternalException
	 *			  on error
	**/
	public void checkConsistency() throws InternalException
	{
		// Order of checks: session id and line id must be non-empty, and the line id must pass the
		// mail-address check. Each status id must then be non-empty and valid, and finally every
		// capability and every participant is validated; the first failure ends the check.
		try {
			// no initial chatSessionId
			if ( chatSessionId.length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",7,4,new Object[] {"chatSessionId", "ChatSession"});
			// no initial chatLineId
			if ( chatLineId.length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",7,1,new Object[] {"chatLineId", "ChatSession"});

			BcbMailAddress.check(chatLineId);

			// If a status object is null, the resulting NullPointerException falls to the last
			// handler and is reported as a failed data check.
			if ( processingStatus.getId().length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",2,6,new Object[] {"processingStatus", "ChatSession"});
			BcbItem.checkProcessingStatus(processingStatus.getId());

			if ( chatStatus.getId().length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",7,7,new Object[] {"chatStatus", "ChatSession"});
			BcbChatSession.checkStatus(chatStatus.getId());

			for (int i=0; i < capabilityList.length; i++)
			{
				BcbChatSession.checkCapability(capabilityList[i]);
			}
			// An empty participant list is accepted; an entry that was emptied from null is still
			// passed to the mail-address check.
			if (chatParticipants.length > 0) {
				for (int i=0; i < chatParticipants.length; i++) {
				   BcbMailAddress.check(chatParticipants[i]);
		   }
			}

		}
		catch (InternalException icie) {
			// InternalException passes through unchanged, BcbException is converted, and anything
			// else is wrapped as a failed data check for ChatSession.
			throw icie;
	   }
		catch (BcbException bcbe) {
			throw InternalException.convertFromBcb(bcbe);
	   }
		catch (Exception e) {
			throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_DATACHECK_FAILED",1,1,new Object[] {"ChatSession"}, e);
	   }
	}
}
