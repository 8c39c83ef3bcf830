/*
 * Remote EJB interface that reads the sessions of one chat line, given the caller's context.
 */
package com.sap.bcb.srv;

public interface SrvChatLine extends javax.ejb.EJBObject {

	public com.sap.bcb.common.ResultTransportObject getSessions(com.sap.bcb.common.ContextData contextData, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
