/*
 * Typed remote port for the chat line service, with one operation, getSessions, that returns a
 * GetSessionsResponse or throws SoapException.
 */
package com.sap.bcb.ici.proxy.chatline;

import com.sap.bcb.ici.proxy.chatline.types.GetSessions;
import com.sap.bcb.ici.proxy.chatline.types.GetSessionsResponse;

import java.rmi.RemoteException;

public interface IciChatLineViDocument extends java.rmi.Remote, javax.xml.rpc.Stub {

  public GetSessionsResponse getSessions(GetSessions parameters_0, String user_1, String language_2) throws RemoteException, SoapException;

}
