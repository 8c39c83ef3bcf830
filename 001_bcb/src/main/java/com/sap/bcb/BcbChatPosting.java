package com.sap.bcb;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Represents a posting to a chat session.
 */
public class BcbChatPosting {
	private Date createDate;
	private BcbChatAddress creator;
	private String text;
	private String chatSessionId;
	private boolean systemMessage;

	/**
	 * checkDate compares a date's length only against this pattern's 14 characters.
	 */
	private final static String DATE_FORMAT = "yyyyMMddHHmmss";

	/**
	 * All fields are null and systemMessage is false, so every getter returns null or false until
	 * the fields are set elsewhere.
	 */
	public BcbChatPosting() {
		this.chatSessionId = null;
		this.createDate = null;
		this.creator = null;
		this.text = null;
		this.systemMessage = false;
	}

	BcbChatPosting(ChatPosting posting) throws BcbException {
		// fill the object from the ChatPosting data
		this.chatSessionId = posting.getChatSessionId();
		this.text = posting.getContentText();
		this.systemMessage = posting.getSystemMessage();
		// The participant string goes through the BcbMailAddress constructor, and a BcbException
		// from it propagates to the caller.
		this.creator = new BcbChatAddress(posting.getChatParticipant());
		SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
		// Parsing with a ParsePosition returns null instead of throwing on unparseable text, so
		// createDate can be null.
		this.createDate = df.parse(posting.getPostDate(), new ParsePosition(0));
	}

	/**
	 * Returns date when the posting was issued.
	 * @return create-date
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * Gets a reference to the creator's data
	 * @return The creator
	 */
	public BcbChatAddress getCreator() {
		return this.creator;
	}

	/**
	 * Gets the text of the chat posting.
	 * @return The text of the posting
	 */
	public String getText() {
		return text;
	}

	/**
	 * @see com.sap.bcb.BcbChatSession#getItemId()
	 */
	public String getChatSessionId() {
		return chatSessionId;
	}

	/**
	 * @return the system message flag
	 */
	public boolean getSystemMessage() {
		return systemMessage;
	}

	/**
	 * A null date throws NullPointerException here instead of InternalException. Only the length
	 * is checked, not the digits.
	 */
	public static void checkDate(String date) throws BcbException {
		// check if the date has the right format
		if(date.length() != DATE_FORMAT.length())
			throw new InternalException(TraceWriter.getLog(BcbChatPosting.class),
				"EXC_BCB_CHAT_DATE_INVALID", 1,
				10, new Object[] {date});
	}
}
