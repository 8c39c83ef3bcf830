/*
 * Remote EJB interface for users: subscribing a connection to a set of users and cancelling that,
 * reading attributes, and setting the current work mode, queues, channels and addresses.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ResultTransportObject;

public interface SrvUser extends javax.ejb.EJBObject {

  /**
   * The users to watch are given as one String, while unsubscribe is keyed by the connection
   * alone.
   */
  public ResultTransportObject subscribe(ContextData contextData, String connection, String users) throws java.rmi.RemoteException, InternalException;

  public ResultTransportObject unsubscribe(ContextData contextData, String connection) throws java.rmi.RemoteException, InternalException;

  public ResultTransportObject getAttributes(ContextData contextData, String userId) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject setCurrentWorkmode(com.sap.bcb.common.ContextData contextData, String userId, String workmode) throws java.rmi.RemoteException, InternalException;

	/**
	 * Queues and channels are passed as String arrays and addresses as Address objects, each for
	 * the given user id.
	 */
	public ResultTransportObject setCurrentQueues(com.sap.bcb.common.ContextData contextData, String userId, String[] queues) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject setCurrentChannels(com.sap.bcb.common.ContextData contextData, String userId, String[] channels) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject setAddresses(com.sap.bcb.common.ContextData contextData, String userId, Address[] addresses) throws java.rmi.RemoteException, InternalException;

}
