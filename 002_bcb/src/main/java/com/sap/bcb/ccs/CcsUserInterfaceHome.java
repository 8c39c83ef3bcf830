package com.sap.bcb.ccs;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * The home interface to create UserInterface instances.
 *
 * 
 */
public interface CcsUserInterfaceHome extends EJBHome {
  /**
   * Provides a new CcsUserInterface instance.
   *
   * @return New CcsUserInterface instance.
   *
   * @throws CreateException Failed to create a new instance
   * @throws EJBException EJB specific exception
   * @throws java.rmi.RemoteException RMI specific exception
   */
  CcsUserInterface create() throws CreateException, EJBException, RemoteException;
}
