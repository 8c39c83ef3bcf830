package com.sap.bcb.ici;

import com.sap.bcb.common.ProductInformation;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for System session bean.
 */
public interface IciSystem extends EJBObject {
    
    /**
     * Get information about hosting system.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param clientIciVersion
     *            Version of the client middleware.
     */
    ProductInformation exchangeProductInformation(String hUser, String hLanguage,
            String clientIciVersion) throws RemoteException, SoapException;

}
