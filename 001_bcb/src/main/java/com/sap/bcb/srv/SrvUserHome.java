/*
 * EJB home interface whose create call yields a SrvUser remote reference.
 */
package com.sap.bcb.srv;

public interface SrvUserHome extends javax.ejb.EJBHome {

	public SrvUser create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
