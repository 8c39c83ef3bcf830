/*
 * EJB home interface whose create call yields a SrvActionItem remote reference.
 */
package com.sap.bcb.srv;

public interface SrvActionItemHome extends javax.ejb.EJBHome {

	public SrvActionItem create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
