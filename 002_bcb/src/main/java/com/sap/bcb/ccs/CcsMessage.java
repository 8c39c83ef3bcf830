/*
 * Models a message on channel "2" that belongs to a folder and carries its MIME text in content.
 * Header fields, body text and attachment names are parsed lazily: setting the content only raises
 * parsingRequired, and the first getter that needs a parsed value runs parseContent. Each status
 * change, folder move or content change sends a change event to the folder's subscription on a new
 * thread, and the reporter sends out a clone of the message. Static helpers build simple and
 * single-attachment MIME texts with a running Message-ID.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.BcbMessage;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.log.TraceWriter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class CcsMessage extends CcsItem { 

public String getChannel() {
	return "2";
}
/**
 * Returns a new ascending array on each call, so checkCapability can sort it in place; an unknown
 * status gives an empty list, so every capability check fails for it, e.g. status "3" allows 1, 2,
 * 3 and 6 but not 4.
 */
public int[] getCapabilityList(String status) {
	if (status.equals("1")) {
		return new int[]{6, 7, 8, 201, 203};
	} else if (status.equals("3")) {
		return new int[]{1, 2, 3, 6};
	} else if (status.equals("4")) {
		return new int[]{5, 6, 7, 8};
	} else if (status.equals(BcbMessage.IS_ACCEPTED)) {
		return new int[]{2, 3, 4, 6, 7, 8, 203};
	} else if (status.equals(BcbMessage.IS_DRAFT)) { // draft
		return new int[]{4, 6, 7, 8, 201, 202, 203};
	} else if (status.equals(BcbMessage.IS_SENT)) { // sent
		return new int[]{4, 5, 6, 7, 8, 202, 203};
	} else {
		return new int[]{};
	}
}


public CcsMessage(CcsFolder folder) {
	super();
	status = "1";
	this.folder = folder;
	folder.addMessage(this);
	sendChangedEvent(this.folder);
}

public CcsMessage(CcsFolder folder, CcsMessage message) {
	super();
	// The notification flag is copied before the folder test because an inbox copy becomes
	// accepted when it is a notification and "3" otherwise; the processing status is not copied
	// and stays at "1".
	if (message.isStatus()) {
		setIsStatus(message.getOriginalMessage());
	}
	if (folder.getFolderName().endsWith("/inbox")) {
		if (isStatus()) {
			status = BcbMessage.IS_ACCEPTED;
		} else {
			status = "3";
		}
	} else if (folder.getFolderName().endsWith("/draft")) {
		status = BcbMessage.IS_DRAFT;
	} else if (folder.getFolderName().endsWith("/sent")) {
		status = BcbMessage.IS_SENT;
	} else {
		status = message.getStatus();
	}
	this.folder = folder;
	folder.addMessage(this);
	content = message.getContent();
	parsingRequired = true;
	attachedData = message.getAttachedData();
	read = message.isRead();
	answered = message.isAnswered();
	forwarded = message.isForwarded();
	sendChangedEvent(this.folder);
	
}

public CcsMessage(CcsFolder folder, String content, CcsMessage originalMessage, String attachedData) {
	super();
	this.content = content;
	parsingRequired = true;
	// A message created with an original message is a notification about it and starts as
	// accepted; any other message starts with status "3".
	if (originalMessage != null) {
		setIsStatus(originalMessage);
	}
	if (isStatus()) {
		status = BcbMessage.IS_ACCEPTED;
	} else {
		status = "3";
	}
	this.folder = folder;
	folder.addMessage(this);
	this.attachedData = attachedData;
	sendChangedEvent(this.folder);
}

public CcsFolder getFolder() {
	return folder;
}



/**
 * Builds a fresh Message for one language; calling it triggers parsing if needed, and a message
 * without an original gets an empty original id.
 */
public Message getAttributes(String language) {
	Message message = new Message();

	message.setAttachedData(attachedData);
	message.setAttachments(getAttachments());
	message.setCapabilityList(getCapabilityList(status));
	message.setFolder(folder.getFolderName());
	message.setMessageStatus(CcsTextElements.getStatusText(status, language));
	message.setMessageText(getMessageText());
	message.setMessageId(id);
	message.setOriginator(getOriginator());
	message.setProcessingStatus(CcsTextElements.getProcessingStatusText(getProcessingStatus(), language));
	message.setSubject(getSubject());
	message.setRead(read);
	message.setAnswered(answered);
	message.setForwarded(forwarded);
	message.setNotification(isStatus);

	if (originalMessage != null) {
		message.setOriginalMessageId(originalMessage.getId());
	} else {
		message.setOriginalMessageId("");
	}

	return message;
}

public void setContent(String content) {
	this.content = content;
	// The parsed fields are cleared and refilled by the next getter, and any content change turns
	// the message back into a draft.
	parsingRequired = true;
	messageText = "";
	originator = "";
	subject = "";
	recipients = new Vector();
	attachments = new ArrayList();
	status = BcbMessage.IS_DRAFT;
	sendChangedEvent(folder);
}

public String getContent() {
	return content;
}

public Vector getRecipients() {
	// Each getter parses at most once per content; parseContent clears the flag before it works,
	// so its recursive calls for multipart parts do not start over.
	if (parsingRequired) {
		parseContent(content);
	}
	return recipients;
}

public String[] getAttachments() {
	if (parsingRequired) {
		parseContent(content);
	}
	String[] parsedAttachments = new String[attachments.size()];
	attachments.toArray(parsedAttachments);
	return parsedAttachments;
}

public String getMessageText() {
	if (parsingRequired) {
		parseContent(content);
	}
	return messageText;
}

public String getSubject() {
	if (parsingRequired) {
		parseContent(content);
	}
	return subject;
}

public String getOriginator() {
	if (parsingRequired) {
		parseContent(content);
	}
	return originator;
}

public void setIsStatus(CcsMessage message) {
	isStatus = true;
	originalMessage = message;
}

public boolean isStatus() {
	return isStatus;
}

public CcsMessage getOriginalMessage() {
	return originalMessage;
}

public void setActionFlags(boolean read, boolean answered, boolean forwarded) {
	this.read = read;
	this.answered = answered;
	this.forwarded = forwarded;
}

public boolean isRead() {
	return read;
}

public boolean isAnswered() {
	return answered;
}

public boolean isForwarded() {
	return forwarded;
}

/**
 * Local values such as content type, boundary, description and filename belong to one call and
 * describe one part, while originator, subject, recipients, messageText and attachments are fields
 * shared by all recursive calls for the parts.
 */
private void parseContent(String content) {
	parsingRequired = false;
	String header = "";
	String body = "";
	String line = "";
	Vector completeHeader = new Vector();
	String currentHeaderLine = "";
	int pos;

	String contentType = "";
	String boundary = "";
	String description = "";
	boolean attachment = false;
	String filename = "";

	pos = content.indexOf("\n\n");
	// A blank line at index 0 is not taken as the separator, so the CRLF form is tried next; with
	// neither form, the whole text is treated as header.
	if (pos > 0) {
		header = content.substring(0, pos);
		body = content.substring(pos+2);
	} else {
		pos = content.indexOf("\r\n\r\n");
		if (pos > 0) {
			header = content.substring(0, pos);
			body = content.substring(pos+4);
		} else { // only header
			header = content;
			body = "";
		}
	}
	// lines starting with tab or space continue the previous header line
	while ((pos = header.indexOf("\n")) >= 0) {
		line = header.substring(0, pos);
		header = header.substring(pos+1);
		// Character 9 is tab and 32 is space; only the first character is removed, so
		// "multipart/mixed;" followed by "\t boundary=\"B\"" is joined as "multipart/mixed;
		// boundary=\"B\"".
		if ((line.length() > 0) && (line.charAt(0) == 9 || line.charAt(0) == 32)) {
			currentHeaderLine = currentHeaderLine + line.substring(1);
		} else {
			if (!currentHeaderLine.equals("")) {
				completeHeader.addElement(currentHeaderLine);
			}
			currentHeaderLine = line;
		}
	}
	if (header.length() > 0) {
		if (header.charAt(0) == 9 || header.charAt(0) == 32) {
			currentHeaderLine = currentHeaderLine + header.substring(1);
		} else {
			if (!currentHeaderLine.equals("")) {
				completeHeader.addElement(currentHeaderLine);
			}
			currentHeaderLine = header;
		}
	}
	if (!currentHeaderLine.equals("")) {
		completeHeader.addElement(currentHeaderLine);
	}

    // Only lines with a colon after the first character are read; header names are compared in
    // upper case, and values are trimmed, which also drops a trailing carriage return.
    for (Iterator it = completeHeader.iterator(); it.hasNext(); ) {
		line = (String) it.next();
		pos = line.indexOf(":");
		if (pos > 0) {
			String headerName = line.substring(0, pos).toUpperCase();
			String headerValue = line.substring(pos+1).trim();
			if (headerName.equals("FROM")) {
				originator = headerValue;
				// A From header starts a new, empty attachment list.
				attachments = new ArrayList();
			} else if (headerName.equals("SUBJECT")) {
				subject = headerValue;
			} else if (headerName.equals("TO") || headerName.equals("CC") || headerName.equals("BCC")) {
                StringTokenizer st = new StringTokenizer(headerValue, ",");
				while (st.hasMoreTokens()) {
					recipients.addElement(st.nextToken().trim());
				}
			} else if (headerName.equals("CONTENT-TYPE")) {
				if (headerValue.startsWith("multipart/")) {
					contentType = headerValue.substring(0, headerValue.indexOf(";")).toLowerCase();
					// The 9 characters skipped are "boundary="; the value stops at the next
					// semicolon, and one leading and one trailing quote are removed, e.g. "\"B\""
					// gives B.
					boundary = headerValue.substring(headerValue.toLowerCase().indexOf("boundary=")+9);
					if (boundary.indexOf(";") > 0) {
						boundary = boundary.substring(0, boundary.indexOf(";"));
					}
					// remove quotes from boundary
					if (boundary.startsWith("\"")) {
						boundary = boundary.substring(1);
					}
					if (boundary.endsWith("\"")) {
						boundary = boundary.substring(0, boundary.length()-1);
					}
				} else if (headerValue.startsWith("text/plain")) {
					contentType = "text/plain";
				} else {
					contentType = headerValue;
				}
			} else if (headerName.equals("CONTENT-DESCRIPTION")) {
				description = headerValue;
			} else if (headerName.equals("CONTENT-DISPOSITION")) {
				if (headerValue.toLowerCase().startsWith("attachment")) {
					attachment = true;
					if (headerValue.toLowerCase().indexOf("filename=") != -1) {
						// The 9 characters skipped are "filename="; the filename then serves as
						// the description when no Content-Description header was found.
						filename = headerValue.substring(headerValue.toLowerCase().indexOf("filename=")+9);
						// remove quotes from filename
						if (filename.startsWith("\"")) {
							filename = filename.substring(1);
						}
						if (filename.endsWith("\"")) {
							filename = filename.substring(0, filename.length()-1);
						}
					}
				}
			}
		}
	}
	if (description.length() == 0) {
		if (filename.length() > 0) {
			description = filename;
		}
	}
	// A part is classified in this order: a disposition of attachment, then multipart, then
	// text/plain, and anything else is also listed as an attachment under its description, which
	// may be empty.
	if (attachment) {
		attachments.add(description);
	} else if (contentType.startsWith("multipart")) {
		// Keeps the text from just after the first "--B" (start index + 1 + 2 for boundary "B") up
		// to the closing "--B--", or to the end of the body when that is missing. Each further "--B"
		// splits off one part.
		int end = body.indexOf("--" + boundary + "--");
		if (end < 0) {
			end = body.length();
		}
		String multipartContent = body.substring(
			body.indexOf("--" + boundary)+boundary.length()+2,
			end);
		// Each piece still starts with the newline that followed its boundary line, so its first
		// header line is empty and skipped before the part is parsed with the same shared fields.
		while ((pos = multipartContent.indexOf("--" + boundary)) >= 0) {
			String singlepart = multipartContent.substring(0, pos);
			multipartContent = multipartContent.substring(pos+boundary.length()+2);
			if (singlepart.length() > 0) {
				parseContent(singlepart);
			}
		}
		if (multipartContent.length() > 0) {
			parseContent(multipartContent);
		}
	} else if (contentType.startsWith("text/plain")) {
		// Only the first text/plain body becomes the message text; each later text/plain part is
		// recorded as an attachment.
		if (messageText.length() == 0) {
			messageText = body;
		} else {
			attachments.add(description);
		}
	} else {
		attachments.add(description);
	}

}

public void accept(String containerId) throws InternalException {
	accept(containerId, false);
}

public void accept(String containerId, boolean calledFromScript) throws InternalException {
	// The superclass sets the processing status to "2", which makes a later wrap-up request wait
	// for goToWrapUp.
	super.accept(containerId);
	status = BcbMessage.IS_ACCEPTED;

	sendChangedEvent(folder);
}

public void delete() {
	// The folder field is kept, so the end event still goes to the folder the message was removed
	// from.
	folder.removeMessage(this);
	setEnded();
}

public void setEnded() {
	status = "4";
	setProcessingStatus("1");

	sendChangedEvent(folder);
}

public 
void moveToSentFolder(CcsFolder newFolder) {
	
	CcsFolder oldFolder = folder;

	folder.removeMessage(this);
	
	status = BcbMessage.IS_SENT;

	folder = newFolder;
	folder.addMessage(this);

	// Both folders are notified so that subscribers of the old folder see the message leave and
	// subscribers of the new folder see it arrive.
	sendChangedEvent(oldFolder);
	sendChangedEvent(newFolder);
}

protected void sendEventToAll() {
	sendChangedEvent(folder); 
}

private synchronized void sendChangedEvent(CcsFolder folder) {
	// A subscription is looked up by folder name and channel; without one only a trace line is
	// written, and with one the event is sent on its own thread so that the caller does not wait
	// for delivery.
	CcsSubscriptionManager manager = CcsSubscriptionManager.getSubscriptionManager();
	CcsSubscription sub = manager.getSubscription(folder.getFolderName(), getChannel());
	if (sub != null) {
	   log.writeText(TraceWriter.SEVER_DEBUG, 
			  "sendChangedEvent", 
			  "Event is sent to folder {0}", 
				folder.getFolderName());
	   
		CcsMessageEventReporter reporter = new CcsMessageEventReporter(sub, this);
		Thread t = new Thread(reporter);
		t.start();
	} else {

		log.writeText(TraceWriter.SEVER_DEBUG, 
				"sendChangedEvent", 
				"Event is not sent to folder {0}", 
				folder.getFolderName());
	}
}



public Object clone() {
	CcsMessage m = null;


		m = (CcsMessage) super.clone();
		m.messageText = new String(messageText);
		m.originator = new String(originator);
		m.subject = new String(subject);
		m.content = new String(content);
		// The recipients get their own Vector, so the clone handed to a reporter does not see
		// recipients the original adds later.
		m.recipients = (Vector) recipients.clone();

	
	return m;
}


public static String makeMIMESimple(
	String from,
	String to,
	String subject,
	String text) {


	SimpleDateFormat f = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z");
	Date now = new Date();
	String dateString = f.format(now);



	// Header lines end with LF and a blank line separates them from the text; parseContent splits
	// such content at that blank line.
	String content = 
		"From: " + from + "\n" +
		"To: " + to + "\n" +
		"Subject: " + subject + "\n" +
		"Date: " + dateString + "\n" +
		"Message-ID: " + makeMessageId() + "\n" +
		"MIME-Version: 1.0\n" +
		"Content-Type: text/plain; charset=UTF-8\n\n" +
		text;

	return content;
}

public static String makeMIMEAttachment(
	String from,
	String to,
	String subject,
	String textBody,
	String textAttachment,
	String nameAttachment) {

	SimpleDateFormat f = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z");
	Date now = new Date();
	String dateString = f.format(now);
	String boundary = "----_=_NextPart_12345678910";


	// The tab-led lines are folded header lines that parseContent joins, and the closing "--"
	// after the last boundary marks the end that parseContent searches for.
	String content =
		"From: " + from + "\n" +
		"To: " + to + "\n" +
		"Subject: " + subject + "\n" +
		"Date: " + dateString + "\n" +
		"Message-ID: " + makeMessageId() + "\n" +
		"MIME-Version: 1.0\n" +
		"Content-Type: multipart/mixed;\n" +
		"\t boundary=\"" + boundary + "\"\n\n" +
		"--" + boundary + "\n" +
		"Content-Type: text/plain; charset=UTF-8\n\n"+
		textBody + "\n" +
		"--" + boundary + "\n" +
		"Content-Type: text/plain;\n" +
		"\t name=\"" + nameAttachment + "\"\n" +
		"Content-Description: " + nameAttachment + "\n" +
		"Content-Disposition: attachment;\n" +
		"\t filename=\"" + nameAttachment + "\"\n\n" +
		textAttachment + "\n" +
		"--" + boundary + "--";


	return content;
}

private static int messageId = 0;
public static synchronized String makeMessageId() {
	// The counter is shared by all messages and advanced under the class lock, so the first id is
	// "1@ccs", then "2@ccs".
	messageId++;
	return String.valueOf(messageId)+"@ccs";
}


private CcsFolder folder;
private String content = "";
/**
 * Stays false until content is set, so the getters of an empty message return the empty initial
 * values without parsing.
 */
private boolean parsingRequired = false;
private Vector recipients = new Vector();
private String messageText = "";
private String subject = "";
private String originator = "";
private ArrayList attachments = new ArrayList();

private boolean isStatus = false;
private boolean read = false;
private boolean answered = false;
private boolean forwarded = false;
private CcsMessage originalMessage = null;
}
