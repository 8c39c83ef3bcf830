package com.sap.bcb.ici;

import com.sap.bcb.common.Message;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for getting the messages of a folder.
 */
public interface IciFolder extends EJBObject {
    
    /**
     * This operation returns all messages from a folder.
     */
    public Message[] getMessages(String hUser, 
                                 String hLanguage,
                                 String folder)
        throws RemoteException, SoapException;
}
