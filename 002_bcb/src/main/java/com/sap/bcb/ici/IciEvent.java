/*
 * Remote EJB interface through which change events are delivered to a bean, one method per kind of
 * change. Every method takes the caller id hUser, a language, and an array of container ids,
 * followed by the payload that changed. Every method declares RemoteException for the EJB remote
 * call and SoapException for failures reported to SOAP callers. Payloads are the shared types from
 * com.sap.bcb.common, such as ChatSession and ChatPosting, which are also used by
 * IciChatSessionBean. Some methods also take a TextElement or plain strings for a type or state
 * alongside the payload.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.ActionItem;
import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;

import javax.ejb.EJBObject;

/**
 * This is the remote interface of the Event bean.
 */
public interface IciEvent extends EJBObject
{
    
    // ********************************* USER *******************************

	public void userChanged(
		java.lang.String hUser,
        java.lang.String hLanguage,
		java.lang.String[] uuidContainer,
		User user)
		throws java.rmi.RemoteException, SoapException;
	
	// ******************************* ACTION ITEM ************************	

    public void actionItemChanged(
		java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String[] uuidContainer,
        java.lang.String[] uuidItem,
		java.lang.String type,
		ActionItem ai,
        TextElement text)
        throws java.rmi.RemoteException, SoapException;
    
	// ******************************* PHONE CALL ***************************

	public void phoneCallChanged(
		java.lang.String hUser,
        java.lang.String hLanguage,
		java.lang.String[] uuidContainer,
		PhoneCall phoneCall)
		throws java.rmi.RemoteException, SoapException;
	
	
    // ****************************** MESSAGECHANGED ************************************

    public void messageChanged(
        java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String[] uuidContainer,
        Message message)
        throws java.rmi.RemoteException, SoapException;

    // ******************************* MONITOR DATA CHANGED *******************
    
    public void monitorDataChanged(
        java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String[] uuidContainer,
        java.lang.String monitorData)
        throws java.rmi.RemoteException, SoapException;
    
    // ******************************* CONTAINERS ***************************

	public void containerChanged(
		java.lang.String hUser,
        java.lang.String hLanguage,
		java.lang.String[] uuidContainer,
		java.lang.String containerType,
		java.lang.String containerState,
        TextElement text)
		throws java.rmi.RemoteException, SoapException;
	
    // ******************************* SUBSCRIPTIONS ************************

    public void subscriptionEnded(
		java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String[] uuidContainer,
        TextElement text)
        throws java.rmi.RemoteException, SoapException;

    // ******************************* CHAT **************************

    public void chatChanged(
        java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String[] uuidContainer,
        ChatSession chatSession)
        throws java.rmi.RemoteException, SoapException;

    /**
     * Carries a single ChatPosting, while chatChanged carries a whole ChatSession; getDialog in
     * IciChatSessionBean returns these postings as an array.
     */
    public void chatNewPosting(
        java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String[] uuidContainer,
        ChatPosting chatPosting)
        throws java.rmi.RemoteException, SoapException;    

}
