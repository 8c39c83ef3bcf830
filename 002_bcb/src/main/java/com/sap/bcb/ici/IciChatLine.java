/*
 * Remote interface returning the chat sessions of one chat line for the calling user and language.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IciChatLine extends EJBObject
{
    ChatSession[] getSessions(String hUser, String hLanguage, String chatLineId)
        throws RemoteException, SoapException; 
}
