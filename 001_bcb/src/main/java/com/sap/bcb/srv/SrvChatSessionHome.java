/*
 * EJB home interface whose create call yields a SrvChatSession remote reference.
 */
package com.sap.bcb.srv;

public interface SrvChatSessionHome extends javax.ejb.EJBHome {

	public SrvChatSession create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
