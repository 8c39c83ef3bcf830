package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * Factory for IciSystem session beans.
 */
public interface IciSystemHome extends EJBHome {
    
    /**
     * Create a new IciSystem session bean.
     *
     * @return new session bean.
     */
    IciSystem create() throws CreateException, EJBException, RemoteException;
    
}
