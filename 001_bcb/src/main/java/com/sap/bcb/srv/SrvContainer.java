/*
 * Remote EJB interface that subscribes a connection to container events and cancels that
 * subscription.
 */
package com.sap.bcb.srv;

public interface SrvContainer extends javax.ejb.EJBObject {

	public com.sap.bcb.common.ResultTransportObject subscribe(com.sap.bcb.common.ContextData contextData, java.lang.String containerId, java.lang.String connection, java.lang.String events) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * Unsubscribe is keyed by the connection alone, with no container id or event list.
	 */
	public com.sap.bcb.common.ResultTransportObject unsubscribe(com.sap.bcb.common.ContextData contextData, java.lang.String connection) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
