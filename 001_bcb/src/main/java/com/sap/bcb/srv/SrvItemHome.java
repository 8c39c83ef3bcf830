/*
 * EJB home interface whose create call yields a SrvItem remote reference.
 */
package com.sap.bcb.srv;

public interface SrvItemHome extends javax.ejb.EJBHome {

	public SrvItem create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
