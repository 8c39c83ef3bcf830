package com.sap.bcb.ici;

/**
 * The home interface for <code>IciItem</code> Bean
 */
public interface IciItemHome extends javax.ejb.EJBHome
{
	/**
	 * Takes no arguments. User and language arrive with each business call.
	 */
	public IciItem create() throws javax.ejb.CreateException,
								   javax.ejb.EJBException,
								   java.rmi.RemoteException;
}
