/*
 * Remote EJB interface for monitoring: subscribing a connection, cancelling it, reading a catalog
 * and fetching instances.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ResultTransportObject;

public interface SrvMonitor extends javax.ejb.EJBObject {

	/**
	 * A subscription is chosen by an int type plus an instance string, and unsubscribe needs only
	 * the connection.
	 */
	public ResultTransportObject subscribe(ContextData contextData, String connection, int type, String instance) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject unsubscribe(ContextData contextData, String connection) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject getCatalog(ContextData contextData) throws java.rmi.RemoteException, InternalException;

	/**
	 * Several instances are requested in one call as a String array.
	 */
	public ResultTransportObject getInstances(ContextData contextData, String[] instances) throws java.rmi.RemoteException, InternalException;

}
