/*
 * EJB home interface whose create call yields a SrvPhoneLine remote reference.
 */
package com.sap.bcb.srv;

public interface SrvPhoneLineHome extends javax.ejb.EJBHome {

	public SrvPhoneLine create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
