/*
 * EJB home interface whose create call yields a SrvContainer remote reference.
 */
package com.sap.bcb.srv;

public interface SrvContainerHome extends javax.ejb.EJBHome {

	public SrvContainer create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
