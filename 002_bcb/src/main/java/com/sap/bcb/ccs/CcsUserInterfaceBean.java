package com.sap.bcb.ccs;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.log.TraceWriter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Implements the EJB interface for Demo Scenarios supporting in particular an 
 * interface to start scripts to run demos.
 *
 */
public class CcsUserInterfaceBean implements SessionBean {
  
  /**
   * a log variable
   */
  private transient TraceWriter log;

  /**
   * ejbCreate 
   */
  public void ejbCreate() throws CreateException, EJBException {
  }

  public void ejbActivate() throws EJBException {

  }
	
  public void ejbPassivate() throws EJBException {

  }
	
  
  public void ejbRemove() throws EJBException {

  }

  
  /**
   * Initialize the log
   */
  public void setSessionContext(SessionContext context) throws EJBException {
		log = TraceWriter.getLog(this);
  }

  
  /*
	 * Channel interface
	 */
	
  /**
   * Returns ALL calls as a convenience method
   * @return a array of PhoneCall objects 
   */
  public PhoneCall[] getAllCalls() throws EJBException, InternalException {
  	CcsPhoneManager phMan = CcsPhoneManager.getManager();
  	CcsPhoneCall[] ccsPhoneCalls = phMan.getAllCalls();
  	
    PhoneCall[] callList = new PhoneCall[ccsPhoneCalls.length];
	  for (int i = 0; i < ccsPhoneCalls.length; i++) {
      callList[i] = ccsPhoneCalls[i].getCallAttributes(ccsPhoneCalls[i].getOriginator(), "EN");
	  }
 	  return callList;
  }	
	
  /**
   * Returns ALL messages as a convenience method
   * @return a array of Message objects
   */
  public Message[] getAllMessages() throws EJBException, InternalException {
  	CcsMessageManager mMan = CcsMessageManager.getManager();
  	CcsMessage[] ccsMessages = mMan.getAllMessages();
  	
    Message[] messages = new Message[ccsMessages.length];
	  for (int i = 0; i < ccsMessages.length; i++) {
      messages[i] = ccsMessages[i].getAttributes("EN");
	  }
 	  return messages;
  }	
  
  /**
   * Returns ALL chat sessions as a convenience method
   * @return a array of ChatSession objects 
   */
  public ChatSession[] getAllChatSessions() throws EJBException, InternalException {
  	CcsChatManager chMan = CcsChatManager.getManager();
  	CcsChatSession[] ccsChats = chMan.getAllChatSessions();
  	
    ChatSession[] chats = new ChatSession[ccsChats.length];
	  for (int i = 0; i < ccsChats.length; i++) {
      chats[i] = ccsChats[i].getAttributes(ccsChats[i].getStatus(), ccsChats[i].getOriginator(), "EN");
	  }
 	  return chats;
  }
	
  /**
   * Returns ALL user objects. Use this as a convenience method if you want to check for the
   * current login status.
   * @return a array of User objects
   */
  public User[] getAllUsers() throws EJBException, InternalException {
  	CcsUserManager uMan = CcsUserManager.getManager();
  	CcsUser[] ccsUsers = uMan.getAllUsers();
  	
    User[] users = new User[ccsUsers.length];
	  for (int i = 0; i < ccsUsers.length; i++) {
      users[i] = ccsUsers[i].getAttributes("EN");
	  }
 	  return users;
  }

  /**
   * Returns a PhoneCall for the callId as a convenience method
   * @param callId the unique identifier of the call
   * @return a PhoneCall object 
   */
  public PhoneCall getCall(String callId) throws EJBException, InternalException {
  	CcsPhoneManager phMan = CcsPhoneManager.getManager();
  	CcsPhoneCall call = (CcsPhoneCall) phMan.getItem(callId);
 	  return call.getCallAttributes(call.getOriginator(), "EN");
  }	
	
  /**
   * Returns a Message for the messageId as a convenience method
   * @param messageId the unique identifier of the message
   * @return a Message object
   */
  public Message getMessage(String messageId) throws EJBException, InternalException {
  	CcsMessageManager mMan = CcsMessageManager.getManager();
  	CcsMessage message = (CcsMessage) mMan.getItem(messageId);
 	  return message.getAttributes("EN");
  }
  
  /**
   * Returns a ChatSession for the chatSessionId as a convenience method
   * @param chatSessionId the unique identifier of the chat session
   * @return a ChatSession object
   */
  public ChatSession getChatSession(String chatSessionId) throws EJBException, InternalException {
  	CcsChatManager chMan = CcsChatManager.getManager();
  	CcsChatSession session = (CcsChatSession) chMan.getItem(chatSessionId);
 	  return session.getAttributes(session.getStatus(), session.getOriginator(), "EN");
  }	
	
	
  /**
   * Deletes all agents from the agent list. Use this as a convenience method.
   */	
  public void deleteAllAgents() throws EJBException, InternalException {
  	CcsUserManager uMan = CcsUserManager.getManager();
  	uMan.clearAllAgents();		    			
  }
  
	
  /**
   * Deletes all calls from the CCS queue and resets the call manager. 
   * Use this as a convenience method.
   */	
  public void deleteAllCalls() throws EJBException, InternalException {
  	CcsPhoneManager phMan = CcsPhoneManager.getManager();
    phMan.clearAllItems();		    			
  }
	
  
  /**
   * Deletes all messages from the CCS queue and resets the message manager. 
   * Use this as a convenience method.
   */	
  public void deleteAllMessages() throws EJBException, InternalException {
  	CcsMessageManager mMan = CcsMessageManager.getManager();
    mMan.clearAllItems();		    			
  }
  
  
  /**
   * Deletes all chat sessions from the CCS queue and resets the chat manager. 
   * Use this as a convenience method.
   */	
  public void deleteAllChatSessions() throws EJBException, InternalException {
  	CcsChatManager chMan = CcsChatManager.getManager();
    chMan.clearAllItems();		    			
  }
  
  
  /**
   * Deletes all monitor data and resets the monitordata manager. 
   * Use this as a convenience method.
   */	
  public void deleteAllMonitorData() throws EJBException, InternalException {
	CcsMonitorDataManager mdMan = CcsMonitorDataManager.getMonitorDataManager();
    mdMan.removeMonitorData();		    			
  }
	
  
  /**
   * Resets the CCS completely.
   * The following reset activities take place:
   * - All running scripts are cancelled
   * - All agents, calls, messages, chat sessions and monitor data are deleted
   * - All subscriptions are cancelled
   * - The configuration is reloaded
   */	
  public void resetCcs() throws EJBException, InternalException {
		
		CcsScript.cancelAllScripts();
  	deleteAllAgents();
  	deleteAllCalls();
   	deleteAllMessages();
   	deleteAllChatSessions();
		deleteAllMonitorData();
		
		CcsSubscriptionManager sman = CcsSubscriptionManager.getSubscriptionManager();
		sman.cancelSubscription();
		
		CcsConfigManager cman = CcsConfigManager.getConfigManager();
		cman.reload();
	}
  
	
	/*
	 * Phone interface
	 */	
	 	
	
	/**
	 * Creates a new call and dials a specified extension number
	 * @param from phone extension number of the agent
	 * @param to phone extension or phone number
	 * @return the itemId of the new call
	 */
	public String newCall(String from, String to)  throws EJBException, InternalException {
		 CcsPhoneManager man = CcsPhoneManager.getManager();
		 Item item = man.create(from, "EN");
		 man.dial(from, item.getItemId(), to);
		 return item.getItemId();
	}


	/*
	 * Message interface
	 */	
	 	
	
	/**
	 * Creates a new message and sends it
	 * @param from sender of the message
	 * @param to destination
	 * @param title title of the message
	 * @param text content of the message
	 * @return the itemId of the new message
	 */
	public String newMessage(String from, String to, String title, String text) throws EJBException, InternalException {
		 CcsMessageManager man = CcsMessageManager.getManager();
		 String folder = "";
		 if (from.indexOf("@") > 0) {
		   folder = from.substring(0, from.indexOf("@")) + "/draft";
		 }
		 else {
		   folder = from + "/draft";
		 }
		 Item item = man.create(folder, "EN");
		 String content = CcsMessage.makeMIMESimple(from, to, title, text);
		 man.setMessageContent(item.getItemId(), content);
		 man.sendMessage(item.getItemId(), false, true);
		 return item.getItemId();
	}


	/**
	 * Creates a new message with a text attachment and sends it
	 * @param from sender of the message
	 * @param to destination
	 * @param title title of the message
	 * @param text content of the message
	 * @return the itemId of the new message
	 */
	public String newMessageWithAttachment(String from, String to, String title, String text) throws EJBException, InternalException {
		 CcsMessageManager man = CcsMessageManager.getManager();
		 String folder = "";
		 if (from.indexOf("@") > 0) {
		   folder = from.substring(0, from.indexOf("@")) + "/draft";
		 }
		 else {
		   folder = from + "/draft";
		 }
		 Item item = man.create(folder, "EN");
		 String content = CcsMessage.makeMIMEAttachment(from, to, title, text, "This is the content of a text attachment", "attachment title");
		 man.setMessageContent(item.getItemId(), content);
		 man.sendMessage(item.getItemId(), false, true);
		 return item.getItemId();
	}


	/**
	 * Creates a new message out of a (former saved) MIME structure in a UTF-8 file and sends it
	 * @param file URL of the file containing the MIME structure
	 * @return the itemId of the new message
	 */
	public String newMessageFromFile(String file) throws EJBException, InternalException {
		 String from = "";
		 String folder = "";
		 String content = "";
		 CcsMessageManager man = CcsMessageManager.getManager();
		 StringBuffer contentBuffer = new StringBuffer();
		 URL url;
		 try {
			 url = new URL(file);
			 InputStream is = url.openStream();
			 try {
			 PushbackInputStream pis = new PushbackInputStream(is, 4);
			 byte[] bom = new byte[4];
			 pis.read(bom, 0, bom.length);
			 // Only files starting with the UTF-8 byte order mark are accepted
			 if (bom[0] == (byte) 0xef && bom[1] == (byte) 0xbb && bom[2] == (byte) 0xbf) {
				 pis.unread(bom, 3, 1);
				 BufferedReader br = new BufferedReader(new InputStreamReader(pis, "UTF-8"));
				 String line = "";
			   // Read all lines, taking the sender from the FROM header
			   line = br.readLine();
			   if (line != null) {
				   int endOfHeaderName = line.indexOf(":");
				   if (endOfHeaderName > 0) {
					   String headerName = line.substring(0, endOfHeaderName).toUpperCase();
					   String headerValue = line.substring(endOfHeaderName+1).trim();
					   if (headerName.equals("FROM")) {
					     from = headerValue;
					   }
				   }
				   contentBuffer.append(line + "\n");
			   }
			   while((line = br.readLine()) != null) {
				   int endOfHeaderName = line.indexOf(":");
				   if (endOfHeaderName > 0) {
					   String headerName = line.substring(0, endOfHeaderName).toUpperCase();
					   String headerValue = line.substring(endOfHeaderName+1).trim();
					   if (headerName.equals("FROM")) {
					     from = headerValue;
					   }
				   }
				   contentBuffer.append(line + "\n");
			   }
				 br.close();
				 content = contentBuffer.toString();
		     // Create draft message
			   if (from.indexOf("@") > 0) {
				   folder = from.substring(0, from.indexOf("@")) + "/draft";
			   }
			   else {
				   folder = from + "/draft";
			   }
			   Item item = man.create(folder, "EN");
		     // Set the content of the message
		     man.setMessageContent(item.getItemId(), content);
		     man.sendMessage(item.getItemId(), false, true);
		     return item.getItemId();
			 }
			 else {
		       throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"No UTF-8 file."});
			 }
			 } finally {
				 is.close();
			 }
		 }
		 catch (IOException ioe) {
   		     throw new InternalException(log, 1, 1, ioe);
		 }
	}


	/*
	 * Chat interface
	 */	
	 	
	
	/**
	 * Creates a new chat session and starts the chat containing the specified posting
	 * @param from sender of the new chat message
	 * @param to destination of the chat
	 * @param title title of the chat
	 * @param text content of the chat
	 * @return the chat session id (NOT the itemId)
	 */
	public String newChat(String from, String to, String title, String text) throws EJBException, InternalException {
		 CcsChatManager man = CcsChatManager.getManager();
		 CcsChatSession chat = man.start(from, to, title, text);
		 return chat.getId();
	}


	/**
	 * Creates a new posting in an existing chat session
	 * @param chatSessionId the chat session id (NOT the itemId)
	 * @param from sender of the new chat message
	 * @param text content of the chat
	 */
	public void newChatPosting(String chatSessionId, String from, String text) throws EJBException, InternalException {
		 CcsChatManager man = CcsChatManager.getManager();
		 man.postMessage(chatSessionId, from, text);
	}



	/*
	 * Interface
	 */
	
	/**
	 * Returns an array of all extensions which are subscribed
	 * @return String[] array with all extensions
	 */
	public String[] getSubscribedPhoneLines() throws EJBException, InternalException {
		 CcsSubscriptionManager man = CcsSubscriptionManager.getSubscriptionManager(); 
		 ArrayList extensions = man.getSubscribedContainers("1");
		 String[] result = new String[extensions.size()];
		 Iterator it = extensions.iterator();
		 int i = 0;
		 while (it.hasNext()) {
			 result[i] = (String) it.next();
			 i++;
		 }
		 return result;
	}

  /**
   * Returns an array of all folders which are subscribed
   * @return String[] array with all folders
   */
  public String[] getSubscribedFolders() throws EJBException, InternalException {
		 CcsSubscriptionManager man = CcsSubscriptionManager.getSubscriptionManager(); 
		 ArrayList folders = man.getSubscribedContainers("2");
		 String[] result = new String[folders.size()];
		 Iterator it = folders.iterator();
		 int i = 0;
		 while (it.hasNext()) {
			 result[i] = (String) it.next();
			 i++;
   	 }
   	 return result;
   }
  
  
  /**
   * Returns an array of all chat lines which are subscribed
   * @return String[] array with all chat lines
   */
  public String[] getSubscribedChatLines() throws EJBException, InternalException {
		 CcsSubscriptionManager man = CcsSubscriptionManager.getSubscriptionManager(); 
		 ArrayList lines = man.getSubscribedContainers("3");
		 String[] result = new String[lines.size()];
		 Iterator it = lines.iterator();
		 int i = 0;
		 while (it.hasNext()) {
			 result[i] = (String) it.next();
			 i++;
   	 }
   	 return result;
   }
  

  /**
   * Stops the subscription for a single container
   * @param containerId the folder id or the phone line extension
   * @param channel the channel id (1 = phone, 2 = email, 3 = chat)  
   * @param reason describes why the subscription was cancelled
   */
 public void cancelSubscription(String containerId, String channel, String reason) throws EJBException, InternalException {
    CcsSubscriptionManager sman = CcsSubscriptionManager.getSubscriptionManager();
    sman.cancelSubscription(containerId, channel, reason);
 }


  /**
   * Stops all subscriptions
   */
 public void cancelAllSubscriptions() throws EJBException, InternalException {
   CcsSubscriptionManager sman = CcsSubscriptionManager.getSubscriptionManager();
   sman.cancelSubscription();
 }
 

  /**
   * Returns the internal registered phone lines which are busy.
   * @return a BCB (internal) array with phone lines names
   */
  public String[] getBusyLines() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getBusyLines();
  }

  
  /**
   * Returns the internal registered phone lines which connect.
   * @return a BCB (internal) array with phone lines names
   */
  public String[] getConnectLines() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getConnectLines();
  }

  
  /**
   * Returns the internal registered lines, no matter which type, which are defined for the error scenario
   * @return a BCB(internal) array with line names
   */
  public String[] getErrorLines() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getErrorLines();
  }
  
  /**
   * Returns the addresses which are defined for the error scenario
   * @return a BCB(internal) array with addresses
   */
  public String[] getErrorAddresses() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getErrorAddresses();
  }
  
  /**
   * Returns the users which are defined for the error scenario
   * @return a BCB(internal) array with user names
   */
  public String[] getErrorUsers() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getErrorUsers();
  }
  
  /**
   * Returns the user domain string
   * @return a String
   */
  public String getUserDomain() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getUserDomain();
  }
  
  
  /**
   * Returns the current extension used for the CCS
   * @return a String
   */
  public String getUserExtension() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getUserExtension();
  }
  

  /**
   * Returns the complete path to the scripts directory
   * @return a String
   */
  public String getScriptPath() throws EJBException, InternalException {
	  CcsConfigManager cman = CcsConfigManager.getConfigManager();
	  return cman.getScriptFilePath();
  }

  

	/**
	 * Returns the addresses of all logged on users for phone channel
	 * @return String[] with all logged on users
	 */
	public String[] getLoggedOnPhone() throws EJBException, InternalException {
		 return getLoggedOn("1");
	}


	/**
	 * Returns the addresses of all logged on users for email channel
	 * @return String[] with all logged on users
	 */
	public String[] getLoggedOnEmail() throws EJBException, InternalException {
		 return getLoggedOn("2");
	}


	/**
	 * Returns the addresses of all logged on users for chat channel
	 * @return String[] with all logged on users
	 */
	public String[] getLoggedOnChat() throws EJBException, InternalException {
		 return getLoggedOn("3");
	}


	/**
	 * Reads all users from CCS and returns the addresses of all agents who 
	 * are currently logged on for the selected channel. 
	 *  
	 * @param channel the channel id whose agent list should be retrieved  
	 * @return array with the addresses of all agents logged on for this channel
	 */
	private String[] getLoggedOn(String channel) throws EJBException, InternalException {
		 ArrayList tmpAddresses = new ArrayList();
		 CcsUserManager uMan = CcsUserManager.getManager();
		 CcsUser[] ccsUsers = uMan.getAllUsers("2");
		 for (int i = 0; i < ccsUsers.length; i++) {
			 User user = ccsUsers[i].getAttributes("EN");
			 TextElement[] channels = user.getCurrentChannels();
			 for (int j = 0; j < channels.length; j++) {
				 if (channels[j].getId().equals(channel)) {
					 Address[] addresses = user.getAddresses();
            for (int k = 0; k < addresses.length; k++) {
					   if (addresses[k].getChannel().equals(channel)) {
                 tmpAddresses.add(addresses[k].getAddress());
					   } 
            }
				 }
			 }
		 }
		
		String[] result = new String[tmpAddresses.size()];
		tmpAddresses.toArray(result);
		return result;
	}


	/**
	 * Returns all postings for a chat session
	 * @param chatSessionId the unique identifier of the chat session for which want to read the chat dialog
	 */
	public ChatPosting[] getDialog(String chatSessionId) throws EJBException, InternalException {
		 CcsChatManager man = CcsChatManager.getManager();
		 return man.getDialog(chatSessionId);
	}


	/**
	 * Leaves an active chat session
	 * @param chatSessionId the unique id of the session
	 * @param chatLineId the chat line id, whose participation was assigned for this chat session
	 */
	public void leaveSession(String chatSessionId, String chatLineId) throws EJBException, InternalException {
		 CcsChatManager man = CcsChatManager.getManager();
		 man.leave(chatSessionId, chatLineId);
	}


	/**
	 * Returns the destination address of a chat session
	 * @param chatSessionId the unique id of the ccs chat session
	 * @return the destination of the chat session
	 */
	public String getChatDestination(String chatSessionId) throws EJBException, InternalException {
		 CcsChatManager man = CcsChatManager.getManager();
		 return man.getDestination(chatSessionId);
	}


	/**
	 * Drops a call in the CCS system. 
	 *  
	 * @param callId the ID which uniquely identifies the call 
	 * @param lineNumber the phone extension of the agent
	 */
	public void dropCall(String callId, String lineNumber) throws EJBException, InternalException {
		 CcsPhoneManager man = CcsPhoneManager.getManager();
		 man.drop(lineNumber, callId);
	}


	/**
	*  Deletes a message.
	*  @param messageId the message id of the message which should be deleted
	*/
	public void deleteMessage(String messageId) throws EJBException, InternalException {
		CcsMessageManager man = CcsMessageManager.getManager();
		man.deleteMessage(messageId);
	}
	
  
	/**
	 * Set the attached data of an item
	 * 
	 * @param itemId ID of the item
	 * @param attachedData Attached data
	 */
	public void setAttachedData(String itemId, String attachedData) throws EJBException, InternalException {
		CcsManager man = getChannelManager(itemId);
		man.setAttachedData(itemId,attachedData);
	}
	
  
	/**
	 * Delete the attached data of an item
	 * 
	 * @param itemId ID of the item
	 */
	public void deleteAttachedData(String itemId) throws EJBException, InternalException {
		CcsManager man = getChannelManager(itemId);
		man.deleteAttachedData(itemId);
	}
  
	/**
	 * ChannelManager for the given itemId.
	 * The channel id is the part of the itemId before the first '%'.
	 * 
	 * @param itemId ID of the item
	 * @return Channel manager, or null for an unknown channel
	 */
	private CcsManager getChannelManager(String itemId) {
		String channel = itemId.substring(0,itemId.indexOf('%'));
		if (channel.equals("1")) {
			return CcsPhoneManager.getManager();
		}
		if (channel.equals("2")) {
			return CcsMessageManager.getManager();
		}
		if (channel.equals("3")) {
			return CcsChatManager.getManager();
		}		
		return null;
	}


  /**
   * Returns an array of Strings with the names of all scripts for demo scripting.
   * @return a String[] with the names
   */
	public String[] getDemoScriptList() throws EJBException, InternalException {
	  CcsScriptDefinition[] list = CcsScriptDefinition.getList(CcsScriptDefinition.CP_DEMO);
		String[] result = new String[0];
		if (list != null) {
			result = new String[list.length];
			for (int i = 0; i < list.length; i++) {
				result[i] = list[i].getName();
			}
			return result;
		}
		else {
			return result;
		}
	}


  /**
   * Returns an array of Strings with the names of all scripts.
   * @return a String[] with the names
   */
  public String[] getAllScriptList() throws EJBException, InternalException {
      CcsScriptDefinition[] list = CcsScriptDefinition.getList();
      String[] result = new String[0];
      if (list != null) {
        result = new String[list.length];
        for (int i = 0; i < list.length; i++) {
          result[i] = list[i].getName();
        }
        return result;
      }
      else {
        return result;
      }
  }


  /**
   * Reloads the script definitions.
   */
    public void reloadScriptList() throws EJBException, InternalException {
         CcsScriptDefinition.loadScriptDefinitions();
    }


   /**
	*  Returns a description of a selected script.
	*  @param scriptName the scriptName, a description of which is requested
	*  @return the description of the script
	*/
  public String getScriptDescription(String scriptName) throws EJBException, InternalException {
		CcsScriptDefinition d = CcsScriptDefinition.getDefinition(scriptName);
		return d.getDescription();
	}


   /**
	*  Starts a script using a script definition.
	*  @param scriptName the name of the script to be started
	*  @return the id of the script
	*/
  public String startScript(String scriptName) throws EJBException, InternalException {
	  CcsScriptDefinition d = CcsScriptDefinition.getDefinition(scriptName);
	  CcsScript script = d.getScript();
	  script.startScript();
	  return String.valueOf(script.getId());
  }


   /**
	*  Return the script protocol
	*  @param scriptId the ID of the running script
	*  @return the protocol of the script
	*/
  public String getScriptProtocol(String scriptId) throws EJBException, InternalException {
	  int id = Integer.parseInt(scriptId);
	  CcsScript script = CcsScript.getScript(id);
	  return script.getProtocol();
  }


   /**
	*  Return the script name
	*  @param scriptId the ID of the running script
	*  @return the name of the script
	*/
  public String getScriptName(String scriptId) throws EJBException, InternalException {
	  int id = Integer.parseInt(scriptId);
	  CcsScript script = CcsScript.getScript(id);
	  return script.getName();
  }


	/**
	 * Replaces all occurrences of a string in a text.
	 * @param text text which will contain the replacements
	 * @param toReplace the string which should be replaced
	 * @param replaceWith the new string which will be inserted
	 * @return the text with replaced values
	 */
	public String replace(String text, String toReplace, String replaceWith) {
		int index = 0;
		String before = "", after = "";

		if (toReplace.length() == 0) {
			return text;
		}
		while (text.indexOf(toReplace, index) != -1) {
			index = text.indexOf(toReplace, index);
			before = text.substring(0, index);
			after = text.substring(index + toReplace.length());
			text = before + replaceWith + after; 
			index += replaceWith.length();
		}
		return text;
	}

	
}
