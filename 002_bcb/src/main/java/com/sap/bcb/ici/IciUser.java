package com.sap.bcb.ici;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.common.User;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface for User session bean.
 */
public interface IciUser extends EJBObject {

    /**
     * Get attributes of a user.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param userId
     *            id of the requested user
     */
    User getAttributes(String hUser, String hLanguage, String userId)
        throws RemoteException, SoapException;

    /**
     * Switches the user into a new main workmode.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param userId
     *            id of the requested user
     * @param workmode
     *            work mode the user shall be switched in
     */
    void setCurrentWorkmode(String hUser, String hLanguage, String userId,
        String workmode) throws RemoteException, SoapException;

    /**
     * Switches the user to a new default communication / telephony channel.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param userId
     *            id of the user
     * @param channels
     *            array of channels
     */
    void setCurrentChannels(String hUser, String hLanguage, String userId,
        String[] channels) throws RemoteException, SoapException;

    /**
     * Changes the default queues in which the user works.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param userId
     *            id of the user
     * @param queues
     *            array of new queues for the user
     */
    void setCurrentQueues(String hUser, String hLanguage, String userId,
        String[] queues) throws RemoteException, SoapException;

    /**
     * Changes addresses of the user.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param userId
     *            id of the user
     * @param addresses
     *            array of addresses for the user
     */
    void setAddresses(String hUser, String hLanguage, String userId,
        Address[] addresses) throws RemoteException, SoapException;

    /**
     * Add subscription to a user.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param appUrl
     *            client side URL of the application to be used for events
     * @param appId
     *            id of the subscription
     * @param userId
     *            id of the user
     */
    void subscribe(String hUser, String hLanguage, String appUrl,
        String appId, String userId) throws RemoteException, SoapException;

    /**
     * Remove a subscription.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param appUrl
     *            client side URL of the application to be used for events
     * @param appId
     *            id of the subscription
     */
    void unsubscribe(String hUser, String hLanguage, String appUrl,
        String appId) throws RemoteException, SoapException;

}
