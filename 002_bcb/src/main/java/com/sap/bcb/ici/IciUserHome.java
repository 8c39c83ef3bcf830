package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * Factory for IciUser session beans.
 */
public interface IciUserHome extends EJBHome {
    
    /**
     * Create a new IciUser session bean.
     *
     * @return new session bean.
     */
    IciUser create() throws CreateException, EJBException, RemoteException;
    
}
