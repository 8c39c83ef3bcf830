/*
 * EJB home interface whose create call yields a SrvMonitor remote reference.
 */
package com.sap.bcb.srv;

public interface SrvMonitorHome extends javax.ejb.EJBHome {

	public SrvMonitor create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
