package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsSubscriptionManager;
import com.sap.bcb.ccs.CcsUserManager;
import com.sap.bcb.common.Address;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.common.User;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.net.MalformedURLException;
import java.net.URL;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * User session bean.
 */
public class IciUserBean implements SessionBean {

    private transient TraceWriter log;

    /**
     * Creates a new User session bean.
     */
    public void ejbCreate() throws CreateException, EJBException {
    }

    /**
     * Called by the container before removing the session bean instance.
     */
    public void ejbRemove() throws EJBException {
    }

    /**
     * Called by the container to retrieve a logger.
     */
    public void ejbActivate() throws EJBException {
        log = TraceWriter.getLog(this);
    }

    /**
     * Remove reference to logger.
     */
    public void ejbPassivate() throws EJBException {
        log = null;
    }

    /**
     * Called by the container to retrieve a logger.
     *
     * @param sessionContext
     *            context of the a session bean instance.
     */
    public void setSessionContext(SessionContext sessionContext)
        throws EJBException {
        log = TraceWriter.getLog(this);
    }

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
    public User getAttributes(String hUser, String hLanguage, String userId)
        throws EJBException, SoapException {

        String subloc = new String("getAttributes");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "userId", userId);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        User user = null;

        try {
            CcsUserManager man = CcsUserManager.getManager();
            user = man.getAttributes(userId, hLanguage);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        /*
         * write output parameters
         */
        log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
        log.writeObjectParam(subloc, "user", user);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        log.writeExit(subloc, entryId);

        return user;
    }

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
    public void setCurrentWorkmode(String hUser, String hLanguage,
        String userId, String workmode) throws EJBException, SoapException {

        String subloc = new String("setCurrentWorkmode");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "userId", userId);
        log.writeParam(subloc, "workmode", String.valueOf(workmode));
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            CcsUserManager man = CcsUserManager.getManager();
            man.setCurrentWorkmode(userId, workmode);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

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
    public void setCurrentChannels(String hUser, String hLanguage,
        String userId, String[] channels) throws EJBException, SoapException {

        String subloc = new String("setCurrentChannels");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "userId", userId);
        log.writeArrayParam(subloc, "channels", channels);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            CcsUserManager man = CcsUserManager.getManager();
            man.setCurrentChannels(userId, channels);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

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
    public void setCurrentQueues(String hUser, String hLanguage, String userId,
        String[] queues) throws EJBException, SoapException {

        String subloc = new String("setCurrentQueues");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "userId", userId);
        log.writeArrayParam(subloc, "queues", queues);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            CcsUserManager man = CcsUserManager.getManager();
            man.setCurrentQueues(userId, queues);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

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
    public void setAddresses(String hUser, String hLanguage, String userId,
        Address[] addresses) throws EJBException, SoapException {

        String subloc = new String("setAddresses");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "userId", userId);
        log.writeArrayParam(subloc, "addresses", addresses);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            CcsUserManager man = CcsUserManager.getManager();
            man.setAddresses(userId, addresses);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

    /**
     * Add subscription to a user.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param appUrl
     *            client side URL of the application
     * @param appId
     *            id of the subscription
     * @param userId
     *            id of the user
     */
    public void subscribe(String hUser, String hLanguage, String appUrl,
        String appId, String userId) throws EJBException, SoapException {

        String subloc = new String("subscribe");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "appUrl", appUrl);
        log.writeParam(subloc, "appId", appId);
        log.writeParam(subloc, "userId", userId);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            int port = 0;
            String hostname = "";

            /*
             * check appUrl
             */
            if ((appUrl != null) && (appUrl.length() > 0)) {
            } else {
                log.writeParamValueMissing(subloc, "appUrl");
                throw new InternalException(log,
                        2, 12);
            }

            /*
             * check URL
             */
            new URL(appUrl);

            CcsSubscriptionManager man = CcsSubscriptionManager
                .getSubscriptionManager();
            man.addSubscription(appId, appUrl, userId, "105", hLanguage);
        }
        catch(MalformedURLException me) {
            log.writeParamValueError(subloc, "appUrl", appUrl, "URL is not valid");
            throwSoap(new InternalException(log,
                    2, 12, me), subloc);
        }
        catch(InternalException internalException) {
            throwSoap(internalException, subloc);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

    /**
     * Remove a subscription.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param appUrl
     *            URL of the client service
     * @param appId
     *            id of the subscription
     */
    public void unsubscribe(String hUser, String hLanguage, String appUrl,
        String appId) throws EJBException, SoapException {

        String subloc = new String("unsubscribe");

        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);

        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "appUrl", appUrl);
        log.writeParam(subloc, "appId", appId);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            CcsSubscriptionManager man = CcsSubscriptionManager
                .getSubscriptionManager();
            man.removeSubscription(appId, appUrl);
        }
        catch(Exception exception) {
            throwSoap(new InternalException(log,
                    1, 1, exception), subloc);
        }

        log.writeExit(subloc, entryId);
    }

    /**
     * Create SoapException from InternalException, log to SOAP error category and throw
     * SoapException to client.
     *
     * @param ie
     *            InternalException to be thrown as SoapException.
     */
    private void throwSoap(InternalException ie, String subloc)
        throws SoapException {
        
        SoapException se = new SoapException(ie);
        LogWriter.getLog(this).writeSoapException(LogWriter.SEVER_ERROR,
            subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
        
        throw se;
    }
    
}
