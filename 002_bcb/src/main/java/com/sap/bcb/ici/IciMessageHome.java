/*
 * EJB home interface that clients call to obtain IciMessage session objects.
 */
package com.sap.bcb.ici;

public interface IciMessageHome extends javax.ejb.EJBHome
{
	/**
	 * Takes no arguments, since IciMessageBean holds no per-client state beyond its trace writer.
	 */
	public IciMessage create() throws javax.ejb.CreateException,
									   javax.ejb.EJBException,
									   java.rmi.RemoteException;
}
