/*
 * Home interface whose create method supplies the remote IciFolder interface implemented by
 * IciFolderBean.
 */
package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

/** Home interface for IciFolder.
  */

public interface IciFolderHome extends EJBHome {
    public IciFolder create()
        throws CreateException, EJBException, RemoteException;
}
