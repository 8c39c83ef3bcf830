/*
 * Home interface whose create method returns the remote IciEvent interface for IciEventBean.
 */
package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

public interface IciEventHome extends EJBHome {
    public IciEvent create()
        throws CreateException, EJBException, RemoteException;
}
