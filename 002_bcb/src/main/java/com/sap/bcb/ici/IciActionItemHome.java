/*
 * Home interface whose create gives clients a remote IciActionItem.
 */
package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

public interface IciActionItemHome extends EJBHome
{
    IciActionItem create()
        throws CreateException, EJBException, RemoteException;
}
