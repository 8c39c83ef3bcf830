/*
 * Remote EJB interface for messages: reading attributes and content, setting content, deleting,
 * sending and setting action flags. Each call addresses the message by id along with the caller's
 * ContextData.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ResultTransportObject;

public interface SrvMessage extends javax.ejb.EJBObject {

	public ResultTransportObject getAttributes(com.sap.bcb.common.ContextData contextData, java.lang.String messageId) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject getContent(com.sap.bcb.common.ContextData contextData, java.lang.String messageId) throws java.rmi.RemoteException, InternalException;

	/**
	 * New content is passed as one expression string, as SrvItem.setAttachedData does.
	 */
	public ResultTransportObject setContent(com.sap.bcb.common.ContextData contextData, java.lang.String messageId, java.lang.String expression) throws java.rmi.RemoteException, InternalException;

	public ResultTransportObject delete(com.sap.bcb.common.ContextData contextData, java.lang.String messageId) throws java.rmi.RemoteException, InternalException;

	/**
	 * The reply and optional switches are passed as plain booleans next to the message id.
	 */
	public ResultTransportObject send(com.sap.bcb.common.ContextData contextData, java.lang.String messageId, boolean reply, boolean optional) throws java.rmi.RemoteException, InternalException;

	/**
	 * Sets the refer, forward and confirm flags together in one call.
	 */
	public ResultTransportObject setActionFlags(com.sap.bcb.common.ContextData contextData, java.lang.String messageId, boolean refer, boolean forward, boolean confirm) throws java.rmi.RemoteException, InternalException;

}
