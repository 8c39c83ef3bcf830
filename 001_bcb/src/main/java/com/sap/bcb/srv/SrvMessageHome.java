/*
 * EJB home interface whose create call yields a SrvMessage remote reference.
 */
package com.sap.bcb.srv;

public interface SrvMessageHome extends javax.ejb.EJBHome {

	public SrvMessage create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
