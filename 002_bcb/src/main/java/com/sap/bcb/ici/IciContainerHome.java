package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * This is the home interface of the container EJB.
 */
public interface IciContainerHome extends EJBHome
{
	/**
	 * Create a container.
	 */
	public IciContainer create()
			throws CreateException, EJBException, RemoteException;
}
