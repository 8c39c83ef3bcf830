/*
 * Remote EJB interface that lists or drops the calls of one phone line, addressed by line id with
 * the caller's ContextData.
 */
package com.sap.bcb.srv;

public interface SrvPhoneLine extends javax.ejb.EJBObject {

	public com.sap.bcb.common.ResultTransportObject dropCalls(com.sap.bcb.common.ContextData contextData, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

	public com.sap.bcb.common.ResultTransportObject getCalls(com.sap.bcb.common.ContextData contextData, java.lang.String lineId) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
