package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * This is the home interface of the chat session EJB.
 */
public interface IciChatSessionHome extends EJBHome
{
	/**
	 * Create a IciChatSessionBean.
	 */
	public IciChatSession create()
			throws CreateException, EJBException, RemoteException;
}
