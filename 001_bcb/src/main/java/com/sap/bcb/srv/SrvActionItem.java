/*
 * Remote EJB interface that takes one JCo function for processing.
 */
package com.sap.bcb.srv;

public interface SrvActionItem extends javax.ejb.EJBObject {

	public void processFunction(com.sap.mw.jco.JCO.Function function) throws java.rmi.RemoteException;

}
