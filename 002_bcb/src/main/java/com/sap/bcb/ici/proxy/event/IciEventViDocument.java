/*
 * Declares the nine event notifications an endpoint receives, one for each kind of change: action
 * items, chats, new chat postings, containers, messages, monitor data, phone calls and users, plus
 * the end of a subscription. Each call sends a request object together with a subscription id and
 * a session id. Each returns the response type that matches its request.
 */
package com.sap.bcb.ici.proxy.event;

import com.sap.bcb.ici.proxy.event.types.ActionItemChanged;
import com.sap.bcb.ici.proxy.event.types.ActionItemChangedResponse;
import com.sap.bcb.ici.proxy.event.types.ChatChanged;
import com.sap.bcb.ici.proxy.event.types.ChatChangedResponse;
import com.sap.bcb.ici.proxy.event.types.ChatNewPosting;
import com.sap.bcb.ici.proxy.event.types.ChatNewPostingResponse;
import com.sap.bcb.ici.proxy.event.types.ContainerChanged;
import com.sap.bcb.ici.proxy.event.types.ContainerChangedResponse;
import com.sap.bcb.ici.proxy.event.types.MessageChanged;
import com.sap.bcb.ici.proxy.event.types.MessageChangedResponse;
import com.sap.bcb.ici.proxy.event.types.MonitorDataChanged;
import com.sap.bcb.ici.proxy.event.types.MonitorDataChangedResponse;
import com.sap.bcb.ici.proxy.event.types.PhoneCallChanged;
import com.sap.bcb.ici.proxy.event.types.PhoneCallChangedResponse;
import com.sap.bcb.ici.proxy.event.types.SubscriptionEnded;
import com.sap.bcb.ici.proxy.event.types.SubscriptionEndedResponse;
import com.sap.bcb.ici.proxy.event.types.UserChanged;
import com.sap.bcb.ici.proxy.event.types.UserChangedResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

/**
 * Extends Remote and the JAX-RPC Stub, so an instance is both a remote reference and a stub whose
 * properties, such as the endpoint address, can be set before calling.
 */
public interface IciEventViDocument extends Remote, Stub {

	/**
	 * Every method declares RemoteException for transport failures and this package's
	 * SoapException for a returned fault. That SoapException carries an area code, error code,
	 * text and retry flag.
	 */
	public ActionItemChangedResponse actionItemChanged(ActionItemChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public ChatChangedResponse chatChanged(ChatChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public ChatNewPostingResponse chatNewPosting(ChatNewPosting part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public ContainerChangedResponse containerChanged(ContainerChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public MessageChangedResponse messageChanged(MessageChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public MonitorDataChangedResponse monitorDataChanged(MonitorDataChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public PhoneCallChangedResponse phoneCallChanged(PhoneCallChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public SubscriptionEndedResponse subscriptionEnded(SubscriptionEnded part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;
	public UserChangedResponse userChanged(UserChanged part1, String subscriptionId, String sessionId) throws RemoteException, SoapException;

}
