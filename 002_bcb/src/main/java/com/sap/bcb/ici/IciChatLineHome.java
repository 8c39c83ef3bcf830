/*
 * Home interface whose create gives clients a remote IciChatLine.
 */
package com.sap.bcb.ici;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;

public interface IciChatLineHome extends EJBHome
{
  IciChatLine create()
    throws CreateException, EJBException, RemoteException;
}
