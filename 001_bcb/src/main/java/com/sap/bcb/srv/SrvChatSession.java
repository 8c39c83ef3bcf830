/*
 * Remote EJB interface for chat sessions: reading attributes and the dialog, joining, leaving,
 * conferencing and posting messages. Every call takes the caller's ContextData and a session id
 * and returns a ResultTransportObject. Failures reach the caller as RemoteException or
 * InternalException.
 */
package com.sap.bcb.srv;

public interface SrvChatSession extends javax.ejb.EJBObject {

	/**
	 * The attributes to read are passed as one String, not as an array.
	 */
	public com.sap.bcb.common.ResultTransportObject getAttributes(com.sap.bcb.common.ContextData contextData, java.lang.String sessionId, java.lang.String attributes) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject getDialog(com.sap.bcb.common.ContextData contextData, java.lang.String sessionId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * Join ties the session to a line id, while leave, conference and postMessage take a user id
	 * instead.
	 */
	public com.sap.bcb.common.ResultTransportObject join(com.sap.bcb.common.ContextData contextData, java.lang.String sessionId, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject leave(com.sap.bcb.common.ContextData contextData, java.lang.String sessionId, java.lang.String userId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject conference(com.sap.bcb.common.ContextData contextData, java.lang.String sessionId, java.lang.String userId, java.lang.String queueId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject postMessage(com.sap.bcb.common.ContextData contextData, java.lang.String sessionId, java.lang.String userId, java.lang.String message) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
