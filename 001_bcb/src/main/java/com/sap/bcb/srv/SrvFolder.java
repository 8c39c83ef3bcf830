/*
 * Remote EJB interface that lists the messages of one folder, given the caller's context and
 * folder id.
 */
package com.sap.bcb.srv;

public interface SrvFolder extends javax.ejb.EJBObject {

	public com.sap.bcb.common.ResultTransportObject getMessages(com.sap.bcb.common.ContextData contextData, java.lang.String folderId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
