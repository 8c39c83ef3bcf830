/*
 * Declares the remote business interface of an EJB component, extending EJBObject, through which a
 * client lists, creates and deletes phone calls, e-mail messages and chat sessions. It also covers
 * inspecting subscriptions and line or address states, managing attached data keyed by string, and
 * listing, describing and starting scripts. Every method declares RemoteException, as EJB remote
 * methods must, plus InternalException; newMessageFromFile also declares file I/O exceptions.
 * Parameters and results cross a remote call, so returned objects such as PhoneCall or ChatSession
 * are copies, not live server objects.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.User;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface CcsUserInterface extends EJBObject
{
    public PhoneCall[] getAllCalls() 
	throws RemoteException, InternalException;

    public Message[] getAllMessages() 
	throws RemoteException, InternalException;

    public ChatSession[] getAllChatSessions() 
	throws RemoteException, InternalException;

    public User[] getAllUsers() 
	throws RemoteException, InternalException;

    /**
     * The single-item getters take only the item's id; how an unknown id is treated is left to the
     * implementation.
     */
    public PhoneCall getCall(String CallId) 
	throws RemoteException, InternalException;

    public Message getMessage(String EmailId)
	throws RemoteException, InternalException;

    public ChatSession getChatSession(String SessionId) 
	throws RemoteException, InternalException;

    /**
     * The deleteAll methods take no arguments, so each clears a whole category in one call.
     */
    public void deleteAllAgents() 
	throws RemoteException, InternalException;

    public void deleteAllCalls() 
	throws RemoteException, InternalException;

    public void deleteAllMessages() 
	throws RemoteException, InternalException;

    public void deleteAllChatSessions() 
	throws RemoteException, InternalException;

    public void deleteAllMonitorData() 
	throws RemoteException, InternalException;

    /**
     * Creation methods return a String to the caller while newChatPosting returns nothing.
     */
    public String newCall(String PhoneLine,
			  String CallerId)
	throws RemoteException, InternalException;

    public String newMessage(String EMailAddress,
			     String FromAddress,
			     String Subject,
			     String Body)
	throws RemoteException, InternalException;

    /**
     * Same parameter list as newMessage; only the method chosen distinguishes the attachment
     * variant.
     */
    public String newMessageWithAttachment(String EMailAddress,
					   String FromAddress,
					   String Subject,
					   String Body)
	throws RemoteException, InternalException;

    /**
     * Alone among these methods, it can also fail with IOException or FileNotFoundException when
     * fileName cannot be read.
     */
    public String newMessageFromFile(String fileName)
	throws RemoteException, IOException, FileNotFoundException, 
	InternalException;

    public String newChat(String ChatLine, 
			  String FromUser, 
			  String Topic,
			  String Body)
	throws RemoteException, InternalException;

    /**
     * Takes the SessionId of an existing chat, unlike newChat, which takes a chat line.
     */
    public void newChatPosting(String SessionId, 
			       String User, 
			       String Body)
	throws RemoteException, InternalException;

    public String[] getSubscribedPhoneLines() 
	throws RemoteException, InternalException;

    public String[] getSubscribedFolders() 
	throws RemoteException, InternalException;

    public String[] getSubscribedChatLines() 
	throws RemoteException, InternalException;

    /**
     * A single subscription is named by line id, event type and connection id together;
     * cancelAllSubscriptions needs none of these.
     */
    public void cancelSubscription(String LineId,
				    String EventType,
				    String ConnectionId)
	throws RemoteException, InternalException;

    public void cancelAllSubscriptions()
	throws RemoteException, InternalException;

    public String[] getLoggedOnPhone()
	throws RemoteException, InternalException;

    public String[] getLoggedOnEmail()
	throws RemoteException, InternalException;

    public String[] getLoggedOnChat()
	throws RemoteException, InternalException;

    /**
     * The busy, connect and error getters return plain String arrays, not typed objects.
     */
    public String[] getBusyLines()
	throws RemoteException, InternalException;
    
    public String[] getConnectLines()
	throws RemoteException, InternalException;

    public String[] getErrorLines()
	throws RemoteException, InternalException;

    public String[] getErrorAddresses()
	throws RemoteException, InternalException;

    public String[] getErrorUsers()
	throws RemoteException, InternalException;

    public String getUserDomain()
	throws RemoteException, InternalException;

    public String getUserExtension()
	throws RemoteException, InternalException;

    public String getScriptPath()
	throws RemoteException, InternalException;

    public void resetCcs()
	throws RemoteException, InternalException;

    /**
     * The dialog of a session comes back as an array of postings.
     */
    public ChatPosting[] getDialog(String sessionId)
	throws RemoteException, InternalException;

    /**
     * Both the session id and the id of the user leaving are needed.
     */
    public void leaveSession(String sessionId, String ActiveUserId)
	throws RemoteException, InternalException;

    public String getChatDestination(String sessionId)
	throws RemoteException, InternalException;

    public void dropCall(String callId, String agentId)
	throws RemoteException, InternalException;

    public void deleteMessage(String messageId) 
	throws RemoteException, InternalException;

    /**
     * Attached data is stored by key; deleteAttachedData needs only the key.
     */
    public void setAttachedData(String key, String data)
	throws RemoteException, InternalException;

    public void deleteAttachedData(String key) 
	throws RemoteException, InternalException;

    public String[] getDemoScriptList()
	throws RemoteException, InternalException;

    public String[] getAllScriptList()
	throws RemoteException, InternalException;

    /**
     * The two list getters above take no arguments.
     */
    public void reloadScriptList()
	throws RemoteException, InternalException;

    public String getScriptDescription(String name)
	throws RemoteException, InternalException;

    /**
     * startScript takes a name called fqName, while the description and protocol getters take a
     * plain name.
     */
    public String startScript(String fqName)
	throws RemoteException, InternalException;

    public String getScriptProtocol(String name)
	throws RemoteException, InternalException;

    /**
     * Lookup in the reverse direction, from a description to a script name.
     */
    public String getScriptName(String desc)
	throws RemoteException, InternalException;

    /**
     * A string replacement exposed as a remote call; its three arguments are the source string,
     * the substring to find and its replacement.
     */
    public String replace(String orig, String substr, String replacement) 
	throws RemoteException, InternalException;
}
