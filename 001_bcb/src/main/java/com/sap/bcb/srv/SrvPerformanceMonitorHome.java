/*
 * EJB home interface whose create call yields a SrvPerformanceMonitor remote reference.
 */
package com.sap.bcb.srv;

public interface SrvPerformanceMonitorHome extends javax.ejb.EJBHome {

	public SrvPerformanceMonitor create()
		throws javax.ejb.CreateException, javax.ejb.EJBException, java.rmi.RemoteException;

}
