/*
 * Remote EJB interface that triggers simulated phone calls through the performance simulator bean.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface CcsPerformanceSimulator extends EJBObject {
	
	public void generatePhoneCalls(int calls) throws RemoteException, InternalException;
}
