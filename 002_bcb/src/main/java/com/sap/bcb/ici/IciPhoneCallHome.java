package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * EJB's home interface, which creates the phone call bean.
*/

public interface IciPhoneCallHome extends EJBHome {

	/**
	 * Each call yields a new session object, and the container runs the matching no-argument
	 * ejbCreate.
	 */
	public IciPhoneCall create()
		throws CreateException, EJBException, RemoteException;
}
