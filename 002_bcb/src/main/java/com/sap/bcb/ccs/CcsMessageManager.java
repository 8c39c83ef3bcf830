/*
 * Keeps an in-memory tree of mail folders for a message store and routes each message operation to
 * the folder that holds the message. Folders sit in one flat list of path names such as
 * "anna/inbox". getFolder looks a path up and creates it on demand, and intCreateFolder first
 * builds any missing parent. Item-level calls (accept, forward, content and flag changes) find
 * their message through getItem, and throw an InternalException when the id is unknown;
 * deleteMessage and reroute only log. sendMessage copies a message into each recipient's inbox,
 * writes optional delivery notices into the originator's inbox, then moves a draft to the owner's
 * sent folder.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.common.Message;
import com.sap.bcb.log.TraceWriter;

import java.util.Vector;

/**
 * Only one instance exists: the constructor is private and the static field instance is built when
 * the class is initialised, so callers go through getManager.
 */
public class CcsMessageManager extends CcsManager
{

    /**
     * Returns the single instance of the CcsMessageManager
     */
    public static CcsMessageManager getManager()
    {
        return instance;
    }
    
    /**
     * The field initializer for log runs before this body, so the value from getLog(this) replaces
     * it. The root folder, with the empty name and no parent, becomes the first entry in
     * folderList.
     */
    private CcsMessageManager() {
        folderList = new Vector();
        
	// init log
        log = TraceWriter.getLog(this);
	
	
	// set up root-folder
	rootFolder = intCreateFolder("");
    }
    
    /**
     * Adds a folder without checking whether the path is already listed, so callers look it up
     * first. A second call for the same path adds another entry, and lookups return the earliest
     * one. Example: for "anna/inbox" the last slash is at 4, the parent path is "anna" and the
     * leaf is "inbox". If "anna" is not listed it is created first with no parent, so a parent
     * always enters folderList before its child.
     */
    CcsFolder intCreateFolder(String fullName) {
	
	CcsFolder newFolder;
	int lastSeparatorPos = fullName.lastIndexOf('/');

	if (lastSeparatorPos < 0)  {
	    // a name without separator gets no parent
	    newFolder = new CcsFolder(null, fullName);
	} else {
	    // phoneNumber holds the whole path before the last slash. It is looked up and, if absent,
	    // created by a recursive call.
	    String phoneNumber = 
		fullName.substring(0, lastSeparatorPos);
	    
	    String folderName = fullName.substring(lastSeparatorPos+1);
	    CcsFolder parent;
	    
	    // check whether parent already extists
	    if ((parent = intGetFolder(phoneNumber)) == null) {
		// if not extisting yet, create it
		parent = intCreateFolder(phoneNumber);
	    }
	    newFolder = new CcsFolder(parent, folderName);      
	}
      
	folderList.addElement(newFolder);
	return newFolder;
    }
    
    /**
     * Creates a missing path only for the two shapes below. The suffix test uses an upper-cased
     * copy, so "anna/Inbox" is accepted, but the folder is created under the name exactly as
     * given.
     */
    CcsFolder getFolder(String fullName) {
	CcsFolder found;
	if ((found = intGetFolder(fullName)) != null) { 
	    // folder extists, return it
	    return found; 
	} else {
            // folder does not yet exist, try to create it
            String folderNameUpper = 
                new String(fullName.toUpperCase());
	    
            // Example: "anna" has no slash, so this creates "anna" plus "anna/inbox", "anna/draft"
            // and "anna/sent", and returns the "anna" folder itself.
            if (folderNameUpper.indexOf('/') < 0) {
                // no folder name specified, user only
                // so create user, inbox, draft, and sent folder
                found = intCreateFolder(fullName);
                intCreateFolder(fullName + "/inbox");
                intCreateFolder(fullName + "/draft");
                intCreateFolder(fullName + "/sent");
                return found; 
            } else if (
		(folderNameUpper.endsWith("/INBOX") 
		 || folderNameUpper.endsWith("/DRAFT") 
		 || folderNameUpper.endsWith("/SENT"))
		&&
                // does not contain another "/"
		folderNameUpper.substring(
		    0, 
		    folderNameUpper.lastIndexOf('/')
                    ).indexOf('/') < 0) {
	
		// create only the inbox, draft or sent folder
                found = intCreateFolder(fullName);
                // Reached for paths like "anna/sent", where the text before the last slash holds
                // no further slash. Only that folder is created here, plus "anna" if it was
                // missing. "x/y/inbox" fails the test and falls through to null.
                return found; 
            } else {
                // there is a further "/" or the folder is not
                // inbox/draft/sent, return null						
                return null; 
            }
        }
    }
    
    /**
     * Linear search by exact, case-sensitive match of getFolderName against the full path. It
     * returns the first match in list order, or null.
     */
    CcsFolder intGetFolder(String fullName) {
	for (int i=0; i < folderList.size(); i++) {
	    CcsFolder folder = 
		(CcsFolder)folderList.get(i);
	    if (folder.getFolderName().equals(fullName)) {
		return folder; // folder extisted
	    }
	}
	return null; // folder did not exist
    }
    
    public CcsFolder getInbox(String address) {

        //truncate the portion following the '@' in the email address
        int atMark = address.indexOf('@');
        // Only an '@' after at least one character is cut. "bob@host" gives "bob/inbox", while
        // "@host" keeps the whole address. A missing inbox is created through getFolder.
        if (atMark > 0) { address = address.substring(0, atMark); }
 
	return getFolder(address + "/inbox");
    }

    /**
     * getFolder creates user folders on demand, so an unknown user's inbox yields an empty array
     * rather than an exception. Only paths getFolder refuses, such as deeper nesting or other leaf
     * names, reach the throw. Each message becomes a Message for the given language, in folder
     * order.
     */
    public Message[] getMessages(String folderName, String language)
		throws InternalException {

	CcsFolder folder = getFolder(folderName);
	if (folder == null) {
	    throw new InternalException(log, "EXC_CCS", 
        1, 
				     1, 
			  new Object[] { "Folder " + folderName + " does not exist"});
	}
	
	CcsMessage messages[] = folder.getMessages();
	Message results[] = new Message[messages.length];
	for (int i=0; i < messages.length; i++) {
	    results[i] = messages[i].getAttributes(language);
	}
	return results;
    }
    
    /**
     * Flattens the messages of every folder, in folderList order, into one array. create uses its
     * length as the store-wide count.
     */
    public CcsMessage[] getAllMessages() throws InternalException {
	Vector allMessages = 
	    new Vector();
	for (int i=0; i < folderList.size(); i++) {
	    CcsFolder folder = 
		(CcsFolder)folderList.get(i);
	    CcsMessage messages[] = 
		folder.getMessages();
	    for (int j=0; j < messages.length; j++) {
		allMessages.addElement(messages[j]);
	    }
	}
      
	CcsMessage result[] = 
	    new CcsMessage[allMessages.size()];
	allMessages.copyInto(result);
	return result;
    }

    /**
     * Each folder's delete runs before the list is emptied. Afterwards, folders come back only
     * when getFolder recreates them.
     */
    public void clearAllItems() throws InternalException {
	for (int i=0; i < folderList.size(); i++) {
	    CcsFolder folder = 
		(CcsFolder)folderList.get(i);
	    folder.delete();
	}
	folderList.clear();
	folderList = new Vector();
    }
    
    public Item create(String queueName, String language)
           throws InternalException 
    {
        //reject when the configured maximum number of items is reached
        CcsConfigManager conf = CcsConfigManager.getConfigManager();
        int maxItems = conf.getMaximumItems();
        // The count covers all folders and is taken before the new message exists. It rejects
        // when the count has reached or passed the maximum. This check runs
        // before the folder lookup, so a full store rejects even an unknown folder.
        if (getAllMessages().length >= maxItems)
        { throw new InternalException(log, "EXC_CCS", 1,
                                      1, 
                                      new Object[] { "Maximum number of items (= " + maxItems + ") reached"});
        }
        
        //get folder
        CcsFolder folder = getFolder(queueName);
        if (folder == null) { throw new InternalException(log, 
           "EXC_CCS", 1, 1,  
           new Object[] { "Folder " + queueName + " does not exist"}); }
        
        //create message
        CcsMessage msg = new CcsMessage(folder);
        // The returned Item carries the new message id, the capability list for its current
        // status, and status texts localised for language.
        Item itm = new Item(msg.getId(),
                            msg.getCapabilityList(msg.getStatus()),
                            CcsTextElements.getStatusText(msg.getStatus(),language),
                            CcsTextElements.getProcessingStatusText(msg.getProcessingStatus(),language));
        return itm;
    }
    

    /**
     * Delegates with calledFromScript set to false.
     */
    public void accept (String itemID, String containerID) throws InternalException  {
        accept(itemID, containerID,false);
    }
    
    
    /**
     * The check for capability 1 runs before the message's own accept, and both receive the same
     * containerID.
     */
    public void accept (String itemID, String containerID, boolean calledFromScript) throws InternalException  {
	CcsMessage itm = (CcsMessage)getItem(itemID);
	if (itm == null) {
	    throw new InternalException(  
				      log, "EXC_CCS", 6, 
				      5, 
				      new Object[] { "message id " + itemID + " unknown"});
	}    
	// capability 1: accept
	itm.checkCapability(containerID, 1);
	itm.accept(containerID, calledFromScript);
    }
    
    /**
     * Unknown ids throw with the same codes as the other item calls. Otherwise wrapUpEnded is
     * applied before sendEventToAll runs.
     */
    public void wrapUpEnded(String id) throws InternalException {
	CcsMessage msg = (CcsMessage)getItem(id);
	if (msg == null) {
	    throw new InternalException(  log, "EXC_CCS", 6, 
					  5, 
					  new Object[] { "message id " + id + " unknown"});
	}
	msg.wrapUpEnded();
	msg.sendEventToAll();
    }

    /**
     * The original keeps its read and answered flags and gets the forwarded flag. A copy is then
     * built from it in the destination inbox, and only after that is the original deleted.
     * destQueue goes through getInbox, so "bob@host" and "bob" both resolve to "bob/inbox". Any
     * other destQueueType throws with codes 2 and 24 without looking up the message.
     */
    public void forward(String itemID, String containerID, String destQueueType, String destQueue) throws InternalException {
	// only queue type "2" (inbox) can be forwarded to
	if (destQueueType.equals("2"))  {
	    CcsMessage msg = (CcsMessage)getItem(itemID);
	    
	    if (msg == null) {
		throw new InternalException(  log, "EXC_CCS", 6, 
					      5, 
					      new Object[] { "message id " + itemID + " unknown"});
	    }
	    
	    // capability 3: forward
	    msg.checkCapability(containerID, 3);

	    // set flags; forwarded
	    msg.setActionFlags(msg.isRead(),
			       msg.isAnswered(), 
			       true);
	    new CcsMessage(getInbox(destQueue), msg);

	    // delete message from current folder
	    msg.delete();
	} else {
	    throw new InternalException(log, 2, 24);   
	}   
    }
    
    /**
     * Returns the message from the first folder, in folderList order, whose getMessage finds the
     * id. Returns null when no folder does.
     */
    public CcsItem getItem(String itemID) {
        for (int i=0; i < folderList.size(); i++)  {
            CcsFolder folder = 
                (CcsFolder)folderList.get(i);
            CcsMessage msg;
            if ((msg = folder.getMessage(itemID)) != null)  {
                return msg;
            }
        }
        return null; // not found
    }
    
    /**
     * containerID is not used. An unknown id only logs a warning through deleteMessage and does
     * not throw.
     */
    public void reroute(String itemID, String containerID) throws InternalException {
        deleteMessage(itemID);
    }

    // CCS specific methods
    public Message getAttributes(String itemID, String language) throws InternalException {
        CcsMessage msg = (CcsMessage)getItem(itemID);
        
        if (msg == null) {
            throw new InternalException(log, "EXC_CCS", 6,
                                        5,
                                        new Object[] { "message id " + itemID + " unknown"});
        }
        return msg.getAttributes(language);
    }
    
    public String getMessageContent(String itemID) throws InternalException {
        CcsMessage msg = (CcsMessage)getItem(itemID);
        if (msg == null)  {
            throw new InternalException(  log, "EXC_CCS", 6, 
                                          5, 
                                          new Object[] { "message id " + itemID + " unknown"});
        }
        return msg.getContent();
    }
    
    public void setMessageContent(String itemID, String content)
        throws InternalException  {
	
	CcsMessage msg = (CcsMessage)getItem(itemID);
	if (msg == null) {
	    throw new InternalException(  log, "EXC_CCS", 6, 
					  5, 
					  new Object[] { "message id " + itemID + " unknown"});
	}
	
	msg.setContent(content);
	return;
    }
    
    /**
     * An unknown id is logged as a warning and the method returns normally.
     */
    public void deleteMessage(String itemID) throws InternalException {
	// check if message still exists
	CcsMessage msg = (CcsMessage)getItem(itemID);
	if (msg == null) {
	    log.writeText(TraceWriter.SEVER_WARNING,
				     "deleteMessage", 
				     "Message {0} does not exist", 
				     itemID);
	    return;
	}
	msg.delete();
    }

    /**
     * Unlike deleteMessage, an unknown id is both logged as an error and thrown.
     */
    public void sendMessage(String itemID, boolean sendNotifOnSuccess,
                    boolean sendNotifOnFailure)  throws InternalException {
        
	CcsMessage msg = (CcsMessage)getItem(itemID);
	if (msg == null) {
	    log.writeText(TraceWriter.SEVER_ERROR,
                                 "sendMessage", 
                                 "Message {0} does not exist", itemID);
	    throw new InternalException(  
				      log, "EXC_CCS", 6, 
				      5, 
				      new Object[] { "message id " + itemID + " unknown"});
        }
        sendMessage(msg, sendNotifOnSuccess, sendNotifOnFailure);
    }
    
    public void sendMessage(CcsMessage msg, boolean sendNotifOnSuccess,
                            boolean sendNotifOnFailure)
        throws InternalException {
            
            String origFolderName = msg.getFolder().getFolderName();
            //create the message with the original subject, content, and timestamp
            //copy to all recipients
            boolean receiverDrafted = false;
            // A null recipient list throws before any copy is made.
            Vector recipients = msg.getRecipients();
            
            if(recipients == null) {
                throw new InternalException(log, "EXC_CCS", 1,
                                            1, 
                                            new Object[] { "Recipient list could not be determined"});
            }
            
            for(int i = 0; i < recipients.size(); i++) {
                String recipientName = (String)recipients.get(i);
                
                //get receiver's inbox folder and copy the message there
                int atMark = recipientName.indexOf('@');
                
                // atMark <= 0 covers both a missing '@' and one in first position, such as
                // "@host". Such recipients get no copy, only an optional failure notice.
                if(atMark <= 0) {
                    log.writeText(TraceWriter.SEVER_WARNING, "sendMessage", "Recipient {0} is invalid, no '@'", recipientName);
                    if (sendNotifOnFailure) {
                        sendNotification(FAILURE, msg, recipientName, "Address invalid, no'@'");
                    }
                }
                else {
                    CcsConfigManager confMgr = CcsConfigManager.getConfigManager();
                    if (confMgr.isErrorAddress(recipientName)) {
                        if (sendNotifOnFailure) {
                            sendNotification(FAILURE, msg, recipientName, "Address is configured to trigger non-delivery");
                        }
                        log.writeText(TraceWriter.SEVER_WARNING, "sendMessage", "Recipient {0} is configured to trigger non-delivery", recipientName);
                    }
                    else {
                        // Example: "bob@host" gives the user "bob", and the copy goes into
                        // "bob/inbox", which getFolder creates if absent.
                        String userName = recipientName.substring(0, atMark);
                        String inboxName = userName + "/inbox";
                        CcsFolder folderRecipient = getFolder(inboxName);
                        new CcsMessage(folderRecipient, msg);
                        
                        if (sendNotifOnSuccess) {
                            sendNotification(SUCCESS, msg, recipientName, "Message successfully delivered");
                        }
                    }
                    // This is set for any recipient with an '@' after its first character,
                    // including addresses configured to trigger non-delivery. So the exception
                    // below fires only when no recipient had such an '@', or the list was empty.
                    // Example: ["bob", "carl@host"], with carl@host configured as an error
                    // address, delivers nothing yet does not throw.
                    receiverDrafted = true;
                }
            }
            
            if(!receiverDrafted) {
                throw new InternalException(log, "EXC_CCS", 1,
                                            1, 
                                            new Object[] { "Message could not be send to any recipient"});
            }
            //move message from draft folder to the sent folder
            if (origFolderName.endsWith("/draft")) {
                // The user is the text before the first slash, so "anna/draft" moves the message
                // to "anna/sent", which getFolder creates if needed. Messages in folders not
                // ending with "/draft" stay where they are.
                String user = origFolderName.substring(0, origFolderName.indexOf('/'));
                String recipientName = user + "/sent";
                CcsFolder folderRecipient = getFolder(recipientName);
                msg.moveToSentFolder(folderRecipient);
            }
            return;
    }
    
    /**
     * Any exception while building or storing the notice is logged and swallowed, so a failed
     * notice never aborts sendMessage. Any status other than FAILURE produces the delivered text.
     */
    public void sendNotification(int status,
                                 CcsMessage msg, String recipient,
                                 String message) {
        try {
            String content;
            if (status == FAILURE) {
                content = CcsMessage.makeMIMESimple(
                                   "system@mailer.example", 
                                                    msg.getOriginator(),
                                                    "Send error: " + msg.getSubject(), 
                                                    "Could not send message with title " + msg.getSubject() + " to recipient " +
                                                    recipient + "\n" + 
                                                    "Reason: " + message);
            }
            else {
                content = CcsMessage.makeMIMESimple(
                                   "system@mailer.example", 
                                                    msg.getOriginator(),
                                                    "Delivered: " + msg.getSubject(), 
                                                    "Message with title " + msg.getSubject() + " was successfully delivered to recipient " +
                                                    recipient);
            }
            
            int atMark = msg.getOriginator().indexOf('@');
            
            String senderFolderName;
            // The notice goes to the originator's inbox. "anna@host" gives "anna/inbox", while an
            // originator with no '@' or a leading '@' is used whole.
            if(atMark <= 0) {
                senderFolderName = msg.getOriginator() + "/inbox";
            }
            else {
                senderFolderName = msg.getOriginator().substring(0, atMark) 
                    + "/inbox";
            }
            CcsFolder folder = getFolder(senderFolderName);
            new CcsMessage(folder, content, msg, "");
        } catch (Exception exc) {
            log.writeException("sendNotification", exc);
        }
    }
    
    /**
     * All three flags are replaced at once. Callers pass the current values for flags they do not
     * mean to change, as forward does.
     */
    public void setActionFlags(String itemID, boolean read, boolean answered,
                       boolean forwarded) throws InternalException  {
        
        CcsMessage msg = (CcsMessage)getItem(itemID);
        
        if (msg == null)    {
            throw new InternalException(  log, "EXC_CCS", 6,
                                          5,
                                          new Object[] { "message id " + itemID + " unknown"});
        }
        msg.setActionFlags(read, answered, forwarded);
        return;
    }

    
    // Data members
    private static CcsMessageManager instance = new CcsMessageManager();
    
    /**
     * Entry order matters: getItem and getAllMessages scan in this order, and intCreateFolder
     * appends a parent before its child.
     */
    private Vector folderList; // vector of folders
    /**
     * Created in the constructor with the empty name and no parent.
     */
    private CcsFolder rootFolder; // root of all mail folders
  
    /**
     * The status codes sendNotification tests. Only FAILURE selects the error text.
     */
    private static final int FAILURE = 0;
    private static final int SUCCESS = 1;

    /**
     * Overwritten by the constructor body, which runs after this initializer.
     */
    private TraceWriter log = TraceWriter.getLog(CcsMessageManager.class);
    

}
