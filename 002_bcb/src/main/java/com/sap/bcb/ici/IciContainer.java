package com.sap.bcb.ici;

import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the remote interface of the Container bean.
 */
public interface IciContainer extends EJBObject
{
    /**
     * Subscribe to a new container event.
     */
    public void subscribe(
		java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String factoryContextPath,
        java.lang.String factoryFullName,
        java.lang.String itemType,
        java.lang.String levelIdentifier)
    throws RemoteException, SoapException;

    /**
     * Unsubscribe from a container event.
     */
    public void unsubscribe(
		java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String factoryContextPath,
        java.lang.String factoryFullName)
    throws RemoteException, SoapException;
    


    
}
