/*
 * EJB home through which clients obtain an `IciMonitor` remote reference by calling `create()`.
 */
package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

public interface IciMonitorHome extends EJBHome {

	public IciMonitor create()
			throws CreateException, EJBException,
				   RemoteException;
}
