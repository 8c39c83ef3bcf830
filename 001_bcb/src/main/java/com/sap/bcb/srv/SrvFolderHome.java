/*
 * EJB home interface whose create call yields a SrvFolder remote reference.
 */
package com.sap.bcb.srv;

public interface SrvFolderHome extends javax.ejb.EJBHome {

	public SrvFolder create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
