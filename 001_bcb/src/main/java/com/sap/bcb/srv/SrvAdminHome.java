package com.sap.bcb.srv;

/**
 * Home interface through which clients obtain SrvAdmin remote references.
 */
public interface SrvAdminHome extends javax.ejb.EJBHome {

	/**
	 * @return a remote reference for a SrvAdmin instance.
	 */
	public SrvAdmin create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
