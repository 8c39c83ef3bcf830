/*
 * EJB home interface whose create call yields a SrvPhoneCall remote reference.
 */
package com.sap.bcb.srv;

public interface SrvPhoneCallHome extends javax.ejb.EJBHome {

	public SrvPhoneCall create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
