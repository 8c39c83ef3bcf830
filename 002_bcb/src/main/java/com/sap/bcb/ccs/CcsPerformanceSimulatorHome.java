/*
 * Remote home interface whose create method returns a CcsPerformanceSimulator bean reference.
 */
package com.sap.bcb.ccs;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

public interface CcsPerformanceSimulatorHome extends EJBHome {

	CcsPerformanceSimulator create() throws CreateException, EJBException,
			RemoteException;

}
