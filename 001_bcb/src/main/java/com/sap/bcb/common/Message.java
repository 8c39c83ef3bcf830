/*
 * Holds one message's identifiers, folder, two status elements, text, attachments, capability
 * codes and read, answered, forwarded and notification flags. The constructors and setters copy
 * their inputs and replace null with an empty string, an empty array or a new TextElement, so no
 * field is left null after construction. The getters return the stored arrays and TextElement
 * objects themselves. checkConsistency runs validation in a fixed order and reports every failure
 * as an InternalException. getLogText flattens the same fields into lines for logging.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbMessage;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A Message.
 * 
 */
public class Message implements LogObject, Serializable {

	/**
	 * checkConsistency rejects an empty id, so a usable message needs a non-empty value here.
	 */
	private String            messageId;
	private String            folder;
    private TextElement       processingStatus;
	private TextElement       messageStatus;
	/**
	 * Each entry must pass BcbMessage.checkCapability during checkConsistency; an empty array
	 * passes.
	 */
	private int[]             capabilityList;
	private String            attachedData;
	private String            originator;
	private String            subject;
	private String            messageText;
	/**
	 * Entries are never null, because a null entry is stored as an empty string, but
	 * checkConsistency rejects empty entries.
	 */
	private String[]          attachments;
	private boolean           notification;
	/**
	 * Must be non-empty when notification is true; otherwise it is not checked.
	 */
	private String            originalMessageId;
	private boolean           read;
	private boolean           answered;
	private boolean           forwarded;

	/**
	 * Leaves every field empty, so checkConsistency fails on the first check, the empty messageId.
	 */
	public Message() {
		this.messageId         = "";
		this.folder            = "";
		this.processingStatus  = new TextElement();
		this.messageStatus     = new TextElement();
		this.capabilityList    = new int[0];
		this.attachedData      = "";
		this.originator        = "";
		this.subject           = "";
		this.messageText       = "";
		this.attachments       = new String[0];
		this.notification      = false;
		this.originalMessageId = "";
		this.read              = false;
		this.answered          = false;
		this.forwarded         = false;
	}

	/**
	 * Stores a copy of each argument, using the same null handling as the matching setter; the
	 * four flags are stored as given.
	 */
	public Message(String messageId, TextElement processingStatus,
			String folder, String originator, String subject, String messageText, 
			String[] attachments, TextElement messageStatus, 
			int[] capabilityList, String attachedData, 
			boolean notification, String originalMessageId,
			boolean isRead, boolean isAnswered, boolean isForwarded) {

		if (messageId == null) {
			this.messageId = "";
		}
		else {
			this.messageId = new String(messageId);
		}

		if (processingStatus == null) {
			this.processingStatus = new TextElement();
		}
		else {
			this.processingStatus = new TextElement(processingStatus);
		}

		if (folder == null) {
			this.folder = "";
		}
		else {
			this.folder = new String(folder);
		}

		if (originator == null) {
			this.originator = "";
		}
		else {
			this.originator = new String(originator);
		}

		if (subject == null) {
			this.subject = "";
		}
		else {
			this.subject = new String(subject);
		}

		if (messageText == null) {
			this.messageText = "";
		}
		else {
			this.messageText = new String(messageText);
		}
		
		// A null entry becomes an empty string; for example {"a", null} is stored as {"a", ""},
		// which checkConsistency later rejects with EXC_COMMON_MESS_ATTACH.
		if (attachments != null) {
			this.attachments = new String[attachments.length];
			
			for (int i=0; i<attachments.length; i++) {
				if (attachments[i] != null) {
					this.attachments[i] = new String(attachments[i]);
				}
				else {
					this.attachments[i] = "";
				}
			}
		}
		else {
			this.attachments = new String[0];
		}

		if (messageStatus == null) {
			this.messageStatus = new TextElement();
		}
		else {
			this.messageStatus = new TextElement(messageStatus);
		}

		if (capabilityList == null) {
			this.capabilityList = new int[0];
		}
		else {
			// Copying into a new array means later changes to the caller's array do not affect
			// this message.
			this.capabilityList = new int[capabilityList.length];
			System.arraycopy(capabilityList, 0, this.capabilityList, 0,
					capabilityList.length);
		}

		if (attachedData == null) {
			this.attachedData = "";
		}
		else {
			this.attachedData = new String(attachedData);
		}
		if (originalMessageId == null) {
			this.originalMessageId = "";
		}
		else {
			this.originalMessageId = new String(originalMessageId);
		}

		this.notification      = notification;
		this.read              = isRead;
		this.answered          = isAnswered;
		this.forwarded         = isForwarded;
	}

	/**
	 * Each object setter applies the constructor's null handling, so setting null resets the field
	 * instead of storing null.
	 */
	public void setMessageId(String messageId) {
		if (messageId == null) {
			this.messageId = "";
		}
		else {
			this.messageId = new String(messageId);
		}
	}

	public void setProcessingStatus(TextElement processingStatus) {
		if (processingStatus == null) {
			this.processingStatus = new TextElement();
		}
		else {
			this.processingStatus = new TextElement(processingStatus);
		}
	}

	public void setFolder(String folder) {
		if (folder == null) {
			this.folder = "";
		}
		else {
			this.folder = new String(folder);
		}
	}

	public void setOriginator(String originator) {
		if (originator == null) {
			this.originator = "";
		}
		else {
			this.originator = new String(originator);
		}
	}

	public void setSubject(String subject) {
		if (subject == null) {
			this.subject = "";
		}
		else {
			this.subject = new String(subject);
		}
	}

	public void setMessageText(String messageText) {
		if (messageText == null) {
			this.messageText = "";
		}
		else {
			this.messageText = new String(messageText);
		}
	}

	public void setAttachments(String[] attachments) {
		if (attachments != null) {
			this.attachments = new String[attachments.length];
			
			for (int i=0; i<attachments.length; i++) {
				if (attachments[i] != null) {
					this.attachments[i] = new String(attachments[i]);
				}
				else {
					this.attachments[i] = "";
				}
			}
		}
		else {
			this.attachments = new String[0];
		}
	}

	public void setMessageStatus(TextElement messageStatus) {
		if (messageStatus == null) {
			this.messageStatus = new TextElement();
		}
		else {
			this.messageStatus = new TextElement(messageStatus);
		}
	}

	public void setCapabilityList(int[] capabilityList) {
		if (capabilityList == null) {
			this.capabilityList = new int[0];
		}
		else {
			this.capabilityList = new int[capabilityList.length];
			System.arraycopy(capabilityList, 0, this.capabilityList, 0,
					capabilityList.length);
		}
	}

	public void setAttachedData(String attachedData) {
		if (attachedData == null) {
			this.attachedData = "";
		}
		else {
			this.attachedData = new String(attachedData);
		}
	}

	public void setOriginalMessageId(String originalMessageId) {
		if (originalMessageId == null) {
			this.originalMessageId = "";
		}
		else {
			this.originalMessageId = new String(originalMessageId);
		}
	}

	public void setNotification(boolean notification) {
		this.notification = notification;
	}

	public void setRead(boolean isRead) {
		this.read = isRead;
	}

	public void setAnswered(boolean isAnswered) {
		this.answered = isAnswered;
	}

	public void setForwarded(boolean isForwarded) {
		this.forwarded = isForwarded;
	}

	public String getMessageId() {
		return this.messageId;
	}

	public TextElement getProcessingStatus() {
		return this.processingStatus;
	}

	public String getFolder() {
		return this.folder;
	}

	public String getOriginator() {
		return this.originator;
	}

	public String getSubject() {
		return this.subject;
	}

	public String getMessageText() {
		return this.messageText;
	}

	/**
	 * The stored array itself is returned, so changes made through it are visible in this message.
	 */
	public String[] getAttachments() {
		return this.attachments;
	}

	public TextElement getMessageStatus() {
		return this.messageStatus;
	}

	public int[] getCapabilityList() {
		return this.capabilityList;
	}

	public String getAttachedData() {
		return this.attachedData;
	}

	public String getOriginalMessageId() {
		return this.originalMessageId;
	}

	public boolean getNotification() {
		return this.notification;
	}

    public boolean getRead() {
        return this.read;
    }

    public boolean getAnswered() {
        return this.answered;
    }

    public boolean getForwarded() {
        return this.forwarded;
    }

	/**
	 * Checks run in this order and the first failure throws: messageId, folder, processing status
	 * id and value, message status id and value, each capability, each attachment, then the
	 * notification rule.
	 */
	public void checkConsistency() throws InternalException {
		try {
			if (messageId.length() <= 0) {
				throw new InternalException(TraceWriter.getLog(this),
						"EXC_COMMON_ATTRIBUTE_INITIAL",
						6,
						4, new Object[] { "messageId", "Message" });
			}

			if (folder.length() <= 0) {
				throw new InternalException(TraceWriter.getLog(this),
						"EXC_COMMON_ATTRIBUTE_INITIAL",
						6,
						1, new Object[] { "folder", "Message" });
			}

			if (processingStatus.getId().length() <= 0) {
				throw new InternalException(TraceWriter.getLog(this),
						"EXC_COMMON_ATTRIBUTE_INITIAL",
						2,
						6, new Object[] { "processingStatus", "Message" });
			}
			// Runs only after the emptiness check above; a BcbException thrown here or by the
			// later BcbMessage checks is converted by the catch below.
			BcbItem.checkProcessingStatus(processingStatus.getId());

			if (messageStatus.getId().length() <= 0) {
				throw new InternalException(TraceWriter.getLog(this),
						"EXC_COMMON_ATTRIBUTE_INITIAL",
						6,
						7, new Object[] { "messageStatus", "Message" });
			}

			BcbMessage.checkStatus(messageStatus.getId());

			// Capabilities are checked in array order, so only the first invalid code is reported.
			for (int i = 0; i < capabilityList.length; i++) {
				BcbMessage.checkCapability(capabilityList[i]);
			}
			
			for (int i = 0; i < attachments.length; i++) {
				if (attachments[i].length() <= 0) {
					throw new InternalException(TraceWriter.getLog(this),
						"EXC_COMMON_MESS_ATTACH",
						6,
						14);
				}
			}			
			
			// originalMessageId is required only for notifications; a message with notification
			// false may leave it empty.
			if (notification && (originalMessageId.length() <= 0)) {
				throw new InternalException(TraceWriter.getLog(this),
						"EXC_COMMON_ATTRIBUTE_INITIAL",
						6,
						13, new Object[] { "originalMessageId", "Message" });
			}

		}
		catch (InternalException ex) {
			// Rethrown unchanged so the broader handlers below do not wrap an error that this
			// method already built.
			throw ex;
		}
		catch (BcbException ex) {
			// Turns validation errors from the BcbItem and BcbMessage checks into this layer's
			// exception type.
			throw InternalException.convertFromBcb(ex);
		}
		catch (Exception ex) {
			// Any other exception, such as a runtime error during a check, is wrapped as a
			// data-check failure with the cause attached.
			throw new InternalException
					(TraceWriter.getLog(this),
					 "EXC_COMMON_DATACHECK_FAILED",
					 1,
					 1, new Object[] { "Message" }, ex);
		}
	}

	/**
	 * Builds one line per scalar field, in a fixed order, followed by the attachment list.
	 */
	public String[] getLogText() {
        ArrayList logList = new ArrayList();

		logList.add(new String("messageId = " + messageId));
		logList.add(new String("folder = " + folder));
		// The status element can give several lines, and each is prefixed with the field name.
		String[] procStatusTxt = processingStatus.getLogText();
		for (int i = 0; i < procStatusTxt.length; i++) {
			logList.add(new String("processingStatus = " + procStatusTxt[i]));
		}
		logList.add(new String("originator = " + originator));
		logList.add(new String("subject = " + subject));
		// Long texts are cut to 50 characters; for example, a 120-character text logs only
		// characters 0 to 49 under the "first 50 characters" label.
		if (messageText.length() > 50) {
			logList.add(new String("messageText (first 50 characters) = " +
				messageText.substring(0, 50)));
		}
		else {
			logList.add(new String("messageText = " + messageText));
		}
		logList.add(new String("attachedData = " + attachedData));
		String[] msgStatusTxt = messageStatus.getLogText();
		for (int i = 0; i < msgStatusTxt.length; i++) {
			logList.add(new String("messageStatus = " + msgStatusTxt[i]));
		}
		// Codes are appended after a space each, so {1, 3} gives "capabilityList = 1 3" and an
		// empty array gives "capabilityList =".
		String capList = new String("capabilityList =");
		for (int i = 0; i < capabilityList.length; i++) {
			capList = capList + " " + String.valueOf(capabilityList[i]);
		}
		logList.add(capList);
		logList.add(new String("isRead = " + String.valueOf(read)));
		logList.add(new String("isAnswered = " + String.valueOf(answered)));
		logList.add(new String("isForwarded = " + String.valueOf(forwarded)));
		logList.add(new String("isNotification = " + String.valueOf(notification)));
		logList.add(new String("originalMessageId = " + originalMessageId));
		// The header is always written; each attachment then follows on its own line without a
		// prefix.
		logList.add(new String("attachments:"));
		for (int i = 0; i < attachments.length; i++) {
			logList.add(new String(attachments[i]));
		}
		
		// The typed array argument makes toArray return a String[], so the cast succeeds.
		String[] messageTxt = (String[])(logList.toArray(
				new String[logList.size()]));

		return messageTxt;
	}

}
