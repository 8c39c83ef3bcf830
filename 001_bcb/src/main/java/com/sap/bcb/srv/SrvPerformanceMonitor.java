/*
 * Remote EJB interface that switches performance monitoring on or off, initializes it and writes
 * entries to the log.
 */
package com.sap.bcb.srv;

public interface SrvPerformanceMonitor extends javax.ejb.EJBObject {

	public boolean switchOn(boolean verbose) throws java.rmi.RemoteException;

	public void switchOff() throws java.rmi.RemoteException;

	public void initialize() throws java.rmi.RemoteException;

	public void writeToLog(String methodName, boolean jco) throws java.rmi.RemoteException;

}
