/*
 * EJB home interface whose create call yields a SrvChatLine remote reference.
 */
package com.sap.bcb.srv;

public interface SrvChatLineHome extends javax.ejb.EJBHome {

	public SrvChatLine create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
