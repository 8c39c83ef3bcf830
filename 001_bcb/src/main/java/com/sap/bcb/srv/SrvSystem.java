/*
 * Remote EJB interface for system-level calls: reading the ICI version and exchanging product
 * information.
 */
package com.sap.bcb.srv;

public interface SrvSystem extends javax.ejb.EJBObject {

	/**
	 * Takes no ContextData, unlike exchangeProductInformation.
	 */
	public com.sap.bcb.common.ResultTransportObject getIciVersion() throws java.rmi.RemoteException;

	public com.sap.bcb.common.ResultTransportObject exchangeProductInformation(com.sap.bcb.common.ContextData contextData, java.lang.String pInfo) throws java.rmi.RemoteException, com.sap.bcb.common.InternalException;

}
