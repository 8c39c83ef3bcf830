package com.sap.bcb.ici;

import com.sap.bcb.common.Message;
import com.sap.bcb.common.SoapException;

/**
 * The remote interface to the <code>IciMessage</code> Bean.
 */
public interface IciMessage extends javax.ejb.EJBObject {


	/**
     * Returns an objects of the class "Message".
     * @param	messageId an message ID
     * @throws	SoapException
     */
    public Message      getAttributes(String hUser, String hLanguage, String messageId)
		throws java.rmi.RemoteException, SoapException;

	/**
	 * Returns the body of a message
	 * @param messageId ID of an message
	 * @throws SoapException if the exception occurs
	 * @return content of a message, String
	 */
    public String       getContent(String hUser, String hLanguage, String messageId)
	    throws java.rmi.RemoteException, SoapException;
		
	/**
	* Sets the content of a message
	* @param messageId ID of an message
	* @param content content for the message
	* @throws  SoapException if the exception occurs
	*/
    public void         setContent(String hUser, String hLanguage, String messageId, String content)
	    throws java.rmi.RemoteException, SoapException;
	 	
	/**
	 * Marks the message as "to be deleted".
	 * @param messageId ID of a message
	 * @throws SoapException if the exception occurs
	 */
    public void         delete(String hUser, String hLanguage, String messageId)
	    throws java.rmi.RemoteException, SoapException;

	 /**
	 * Sends a message.
     * @param messageId ID of a message
     * @param requestSuccessNotification request notification of sucessful sending
     * @param requestFailureNotification request failure notation "no such address" notification
	 * @throws SoapException if the exception occurs
	 */
	public void         send(String hUser, String hLanguage, String messageId, boolean requestSuccessNotification, boolean requestFailureNotification)
					    throws java.rmi.RemoteException, SoapException;
	
	 /**
	 * Let set message processing status in:read, answered, forwarded.
     * (read) - When the item change its status from "incoming" to "active"(owner is not "NULL)
     * (answered) - When any Reply message is added to an item.
     * (forwarded) - When a new transport is added to the item transport list.
	 */
    public void         setActionFlags(String hUser, String hLanguage, String messageId, boolean read, boolean answered, boolean forwarded)
					    throws java.rmi.RemoteException, SoapException;

}
