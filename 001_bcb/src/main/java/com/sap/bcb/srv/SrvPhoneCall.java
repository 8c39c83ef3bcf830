/*
 * Remote EJB interface for call control: dialing, dropping, consulting, transferring,
 * reconnecting, conferencing, alternating, holding and listening in on calls, plus reading call
 * attributes. Every method takes the caller's ContextData and returns a ResultTransportObject.
 * Most of them address the call by a call id together with a line id.
 */
package com.sap.bcb.srv;

public interface SrvPhoneCall extends javax.ejb.EJBObject {

	public com.sap.bcb.common.ResultTransportObject drop(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * Dial is the only method without a call id, since it starts from a line, a number and a user
	 * id.
	 */
	public com.sap.bcb.common.ResultTransportObject dial(com.sap.bcb.common.ContextData contextData, java.lang.String lineId, java.lang.String number, java.lang.String userId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject getAttributes(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String attributes) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * Consult adds the existing call id to the dialing arguments, plus an int waitTime.
	 */
	public com.sap.bcb.common.ResultTransportObject consult(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId, java.lang.String number, java.lang.String userId, int waitTime) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * transfer, reconnect, conference and alternate share one signature: the call id, the acting
	 * line and a destination line id.
	 */
	public com.sap.bcb.common.ResultTransportObject transfer(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId, java.lang.String destinationLineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject reconnect(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId, java.lang.String destinationLineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject conference(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId, java.lang.String destinationLineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject alternate(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId, java.lang.String destinationLineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * dropParty names the party to drop as a String where the other calls take a destination line.
	 */
	public com.sap.bcb.common.ResultTransportObject dropParty(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId, java.lang.String party) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * hold and unhold take only the call id and the line id.
	 */
	public com.sap.bcb.common.ResultTransportObject hold(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject unhold(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * listen separates the listening line from the monitored line, and listenEnd takes a single
	 * line id.
	 */
	public com.sap.bcb.common.ResultTransportObject listen(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String listenerLineId, java.lang.String monitoredLineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject listenEnd(com.sap.bcb.common.ContextData contextData, java.lang.String callId, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
