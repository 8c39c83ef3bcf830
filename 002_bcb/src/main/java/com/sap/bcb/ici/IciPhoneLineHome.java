package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/**
 * Factory for IciPhoneLine session beans.
 */
public interface IciPhoneLineHome extends EJBHome {

    /**
     * Create a new IciPhoneLine session bean.
     *
     * @return new session bean.
     */
    IciPhoneLine create() throws CreateException, EJBException, RemoteException;
    
}
