package com.sap.bcb.ici;

import com.sap.bcb.common.Item;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

/**
 * The remote interface to the <code>IciItem</code> Bean
 */
public interface IciItem extends javax.ejb.EJBObject {

    /**
     * Create a new item in the specified container.
     * @param		channelType the channel type of the correspondence: voice, fax or email, chat
     * @param		containerId a container ID
     * @return		an item
     * @throws		SoapException if item could not be created
     */
    public Item create(String hUser, String hLanguage, String channelType, String containerId)
                     	throws RemoteException, SoapException;

    /**
     * Sets an item into the "wrap-up required" state.
     * @param		itemId an item ID
     * @throws		SoapException if an exception occurs
     */
    public void     wrapUpRequired(String hUser, String hLanguage, String itemId)
                     	throws RemoteException, SoapException;

    /**
     * Sets an item into the "wrap-up ended" state.
     * @param		itemId an item ID
     * @throws		SoapException if an exception occurs
     */
    public void     wrapUpEnded(String hUser, String hLanguage, String itemId)
                     	throws RemoteException, SoapException;

    /**
     * Reroute an item to the destination container
     * @param		itemId an item ID
     * @param		containerId a container ID
     * @throws		SoapException if the reroute fails
     */
    public void     reroute(String hUser, String hLanguage, String itemId, String containerId)
                     	throws RemoteException, SoapException;

    /**
     * Forwards an item to the destination
     * @param		itemId an item ID
     * @param		containerId a container ID
     * @throws		SoapException if an exception occurs
     */
    public void     forward(String hUser, String hLanguage, String itemId, String containerId, String destType, String destination)
                     	throws RemoteException, SoapException;

    /**
     * Accepts an item.
     * @param		itemId an item ID
     * @throws		SoapException if an exception occurs
     */
    public void     accept(String hUser, String hLanguage, String itemId, String container)
                     	throws RemoteException, SoapException;

    /**
     * Get attached data.
     * @param		"itemId" an item  id
     * @return      "attachedData" the opaque binary information that will be used by the plug in  
     *                              developer for storing the various references needed
     * @throws		SoapException if an exception occurs
     */
    public String     getAttachedData(String hUser, String hLanguage, String itemId)
                     	throws RemoteException, SoapException;

    /**
     * Set attached data.
     * @param		"itemId" an item  id
     *              "attachedData" the opaque binary information that will be used by the plug in  
     *                              developer for storing the various references needed
     * @throws		SoapException if an exception occurs
     */
    public void     setAttachedData(String hUser, String hLanguage, String itemId, String attachedData)
                     	throws RemoteException, SoapException;

    /**
     * Delete attached data.
     * @param		"itemId" an item  id
     * @throws		SoapException if an exception occurs
     */
    public void     deleteAttachedData(String hUser, String hLanguage, String itemId)
                     	throws RemoteException, SoapException;

}
