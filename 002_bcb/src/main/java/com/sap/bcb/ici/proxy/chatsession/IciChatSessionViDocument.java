/*
 * Defines the remote chat-session operations as a JAX-RPC stub interface. Each of conference,
 * getAttributes, getDialog, join, leave and postMessage sends one request object plus a domain
 * string and an authentication id, and returns the matching response type. Failures arrive as
 * RemoteException or as this package's SoapException. Because the interface extends Stub, a port
 * from IciChatSessionService.getLogicalPort can also take standard JAX-RPC stub properties before
 * calls are made.
 */
package com.sap.bcb.ici.proxy.chatsession;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

public interface IciChatSessionViDocument extends Remote, Stub {    
    public com.sap.bcb.ici.proxy.chatsession.types.ConferenceResponse conference(com.sap.bcb.ici.proxy.chatsession.types.Conference parameters, String sAPKernelDomain, String sAPKernelAuthenticationId) throws RemoteException, SoapException;
    public com.sap.bcb.ici.proxy.chatsession.types.GetAttributesResponse getAttributes(com.sap.bcb.ici.proxy.chatsession.types.GetAttributes parameters, String sAPKernelDomain, String sAPKernelAuthenticationId) throws RemoteException, SoapException;
    public com.sap.bcb.ici.proxy.chatsession.types.GetDialogResponse getDialog(com.sap.bcb.ici.proxy.chatsession.types.GetDialog parameters, String sAPKernelDomain, String sAPKernelAuthenticationId) throws RemoteException, SoapException;
    public com.sap.bcb.ici.proxy.chatsession.types.JoinResponse join(com.sap.bcb.ici.proxy.chatsession.types.Join parameters, String sAPKernelDomain, String sAPKernelAuthenticationId) throws RemoteException, SoapException;
    public com.sap.bcb.ici.proxy.chatsession.types.LeaveResponse leave(com.sap.bcb.ici.proxy.chatsession.types.Leave parameters, String sAPKernelDomain, String sAPKernelAuthenticationId) throws RemoteException, SoapException;
    public com.sap.bcb.ici.proxy.chatsession.types.PostMessageResponse postMessage(com.sap.bcb.ici.proxy.chatsession.types.PostMessage parameters, String sAPKernelDomain, String sAPKernelAuthenticationId) throws RemoteException, SoapException;
    
}
