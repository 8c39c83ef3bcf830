/*
 * Remote interface for one chat session: reading its attributes, joining, bringing another user in
 * by id, leaving, reading the posted dialog and posting a message. Every call carries the caller's
 * user and language; getDialog identifies the session by session id alone, while the other calls
 * also pass the chat line id.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IciChatSession extends EJBObject
{
    ChatSession getAttributes (String hUser, String hLanguage, String chatLineId, String chatSessionId)
        throws RemoteException, SoapException;

    void join (String hUser, String hLanguage, String chatLineId, String chatSessionId)
        throws RemoteException, SoapException;

    void conference (String hUser, String hLanguage, String chatLineId, String chatSessionId, String userId)
        throws RemoteException, SoapException;

    void leave (String hUser, String hLanguage, String chatLineId, String chatSessionId)
        throws RemoteException, SoapException;

    ChatPosting[] getDialog (String hUser, String hLanguage, String chatSessionId)
        throws RemoteException, SoapException;

    void postMessage (String hUser, String hLanguage, String chatLineId, String chatSessionId, String message)
        throws RemoteException, SoapException;
}
