/*
 * EJB home interface whose create call yields a SrvSystem remote reference.
 */
package com.sap.bcb.srv;

public interface SrvSystemHome extends javax.ejb.EJBHome {

	public SrvSystem create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
