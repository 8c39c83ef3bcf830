/*
 * Remote EJB interface for items: creating them, reading, setting and deleting their attached
 * data, and moving them between users and queues through accept, reroute and forward, plus the two
 * wrap-up signals. Each call takes the caller's ContextData and returns a ResultTransportObject.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ResultTransportObject;

public interface SrvItem extends javax.ejb.EJBObject {

	/**
	 * Creates an item from a type and a contact string, and it is the only method here that takes
	 * no item id.
	 */
	public ResultTransportObject create(com.sap.bcb.common.ContextData contextData, java.lang.String type, java.lang.String contact) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject getAttachedData(com.sap.bcb.common.ContextData contextData, java.lang.String itemId) throws java.rmi.RemoteException, InternalException;

	/**
	 * The attached data to store is passed as one expression string.
	 */
	public ResultTransportObject setAttachedData(com.sap.bcb.common.ContextData contextData, java.lang.String itemId, java.lang.String expression) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public ResultTransportObject deleteAttachedData(com.sap.bcb.common.ContextData contextData, java.lang.String itemId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject accept(com.sap.bcb.common.ContextData contextData, java.lang.String itemId, java.lang.String userId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * Reroute names only a target queue, while forward also takes a user id and a message text.
	 */
	public com.sap.bcb.common.ResultTransportObject reroute(com.sap.bcb.common.ContextData contextData, java.lang.String itemId, java.lang.String queueId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject forward(com.sap.bcb.common.ContextData contextData, java.lang.String itemId, java.lang.String queueId, java.lang.String userId, java.lang.String message) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	/**
	 * wrapUpRequired and wrapUpEnded take only the item id.
	 */
	public com.sap.bcb.common.ResultTransportObject wrapUpRequired(com.sap.bcb.common.ContextData contextData, java.lang.String itemId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject wrapUpEnded(com.sap.bcb.common.ContextData contextData, java.lang.String itemId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
