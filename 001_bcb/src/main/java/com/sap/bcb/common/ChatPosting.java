/*
 * Holds one chat message (session id, text, post date, participant and a system-message flag) and
 * validates and traces it through the common logging and checking interfaces. Constructor and
 * setters turn null strings into empty strings, so the later length checks never meet a null
 * field; the constructor also copies each string. checkConsistency requires a session id and a
 * text, and validates participant and date only when they are set.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbChatPosting;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbMailAddress;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

/**
 * Represents the data of a chat message.
 *
**/
public class ChatPosting implements LogObject, Serializable
{
	private String chatSessionId;
	private String postDate;
	private String chatParticipant;
	private String contentText;
	private boolean systemMessage;

	public ChatPosting()
	{
		chatSessionId			= "";
		postDate				= "";
		chatParticipant			= "";
		contentText		      = "";
		systemMessage			= false;
	}

	public ChatPosting(String chatSessionId,String contentText, String postDate, String chatParticipant, boolean systemMessage)
	{
		if ( chatSessionId == null )
			this.chatSessionId = "";
		else
{
this.chatSessionId = new String(chatSessionId);
}

		if ( postDate == null )
			this.postDate = "";
		else
{
this.postDate = new String(postDate);
}

		if ( chatParticipant == null )
			this.chatParticipant = "";
		else
{
this.chatParticipant = new String(chatParticipant);
}

		if ( contentText == null )
			this.contentText = "";
		else
{
this.contentText = new String(contentText);
}

		this.systemMessage	= systemMessage;
	}


	public String getChatSessionId() { return chatSessionId; }

	public String getPostDate() { return postDate; }

	public String getChatParticipant() { return chatParticipant; }

	public String getContentText() { return contentText; }

	public boolean getSystemMessage() { return systemMessage; }

	/**
	 * Unlike the constructor, the setters store the passed string itself rather than a new copy.
	 */
	public void setChatSessionId(String chatSessionId)
	{
		if ( chatSessionId == null )
			this.chatSessionId = "";
		else
{
this.chatSessionId = chatSessionId;
}
	}

	public void setPostDate(String postDate)
	{
		if ( postDate == null )
			this.postDate = "";
		else
{
this.postDate = postDate;
}

	}

	public void setChatParticipant(String chatParticipant)
	{
		if ( chatParticipant == null )
			this.chatParticipant = "";
		else
{
this.chatParticipant = chatParticipant;
}

	}

	public void setContentText(String contentText)
	{
		if ( contentText == null )
			this.contentText = "";
		else
{
this.contentText = contentText;
}

	}

	public void setSystemMessage(boolean systemMessage)
	{
		this.systemMessage	= systemMessage;
	}

	public String[] getLogText()
	{
		String[] logText = new String[5];
		logText[0] = new StringBuffer().append("chatSessionId = ").append(chatSessionId).toString();
		// Long texts are cut for the trace: a 200-character text logs its first 80 characters
		// under a label saying so, while an 80-character text is logged whole.
		if ( contentText.length() > 80 )
			logText[1] = new StringBuffer().append("contentText (first 80 characters)= ").append(contentText.substring(0,80)).toString();
		else
			logText[1] = new StringBuffer().append("contentText = ").append(contentText).toString();

		logText[2] = new StringBuffer().append("postDate = ").append(postDate).toString();
		logText[3] = new StringBuffer().append("chatParticipant = ").append(chatParticipant).toString();
		logText[4] = new StringBuffer().append("systemMessage = ").append(systemMessage).toString();
		return logText;
	}

	public void checkConsistency() throws InternalException
	{
		// InternalException is rethrown unchanged so the generic handler below doesn't wrap it
		// again; BcbException from the Bcb validators is converted, and any other exception is
		// wrapped as a failed data check naming ChatPosting.
		try {
			// no initial chatSessionId
			if ( chatSessionId.length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",7,4,new Object[] {"chatSessionId", "ChatPosting"});
			// no initial contentText
			if ( contentText.length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",7,12,new Object[] {"contentText", "ChatPosting"});
			// Participant and post date are optional: an empty value skips its check, a non-empty
			// participant must pass the mail-address check and a non-empty date must pass the
			// chat-posting date check.
			if ( chatParticipant.length() > 0 )
				BcbMailAddress.check(chatParticipant);

			if ( postDate.length() > 0 )
				BcbChatPosting.checkDate(postDate);
		}
		catch (InternalException icie) {
			throw icie;
	   }
		catch (BcbException bcbe) {
			throw InternalException.convertFromBcb(bcbe);
	   }
		catch (Exception e) {
			throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_DATACHECK_FAILED",1,1,new Object[] {"ChatPosting"}, e);
	   }
	}
}
