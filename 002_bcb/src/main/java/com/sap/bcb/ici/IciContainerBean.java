/*
 * Manages event subscriptions for SOAP callers by passing checked arguments to
 * CcsSubscriptionManager. subscribe traces its inputs, accepts only channel types "1" to "4" and
 * requires an application URL that java.net.URL can parse, then registers the subscription.
 * unsubscribe applies no checks and removes a subscription by application id and URL. Both methods
 * route failures through throwSoap, which logs and throws a SoapException, so the exit trace runs
 * only on success. As in the chat bean, log must be set by setSessionContext or ejbActivate before
 * either method is called.
 */
package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsSubscriptionManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.net.MalformedURLException;
import java.net.URL;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class IciContainerBean implements SessionBean
{

	/**
	 * Transient trace writer used by both business methods; set in setSessionContext and
	 * ejbActivate, cleared on passivation.
	 */
	private transient TraceWriter log;
    
    public void ejbCreate() 
        throws CreateException, EJBException
    {
    }

    public void ejbActivate()
	    throws EJBException
	{
		log = TraceWriter.getLog(this);
	}
    
    public void ejbPassivate()
	    throws EJBException
	{
		log = null;
	}
    
    public void ejbRemove()
        throws EJBException
    {
    }

    public void setSessionContext(SessionContext context)
        throws EJBException
    {
        log = TraceWriter.getLog(this);
    }
    
    /**
     * Subscribe to a new container event.
     * The channel type is stored in the subscription.
     */
	public void subscribe(
		java.lang.String hUser,
		java.lang.String hLanguage,
		java.lang.String factoryContextPath,
		java.lang.String factoryFullName,
		java.lang.String itemType,
		java.lang.String levelIdentifier
		)
		throws EJBException, SoapException
	{
        String subloc = "subscribe";
        // SOAP input trace
        log.setChannel(itemType);
        log.setContainer(levelIdentifier);
        log.setUser(hUser);
        log.setItem("");
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		
		// Parameters are traced under different labels than their Java names (appUrl, appId,
		// channelType, containerId); String.valueOf turns a null itemType into the text "null"
		// here, so tracing comes before the null check.
		log.writeParam(subloc, "appUrl", factoryContextPath);
		log.writeParam(subloc, "appId", factoryFullName);
		log.writeParam(subloc, "channelType", String.valueOf(itemType));
		log.writeParam(subloc, "containerId", levelIdentifier);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {    
            // entry checks
            int port = 0;
            String hostname = "";
            // A null channel type and an unknown one both end with codes 2,20; only the unknown
            // case carries the message key and the rejected value.
            if (itemType == null){
                log.writeParamValueMissing(subloc, "channelType");
                throw new InternalException(log, 2, 20);
            }
            // only channel types 1 to 4 are accepted
            if (!itemType.equals("1") &&
                !itemType.equals("2") &&
                !itemType.equals("3") &&
                !itemType.equals("4")){
                // The comparison is exact and case sensitive, so "1" is accepted but " 1" or "01"
                // is rejected here.
                log.writeParamValueError(subloc, "channelType", itemType, "channel type is unknown");
                throw new InternalException(log, "EXC_BCB_ITEM_TYPE_INVALID", 
                    2, 20, new Object[] {itemType});
            }        
            // check the url for validity:
            if (factoryContextPath == null || factoryContextPath.length() <= 0){
                // Missing and unparsable URLs share the codes 2,12, but each is traced under
                // appUrl with its own reason.
                log.writeParamValueMissing(subloc, "appUrl");
                throw new InternalException(log, 2, 12);
            }
            // this will throw a MalformedURLException
            URL url = new URL(factoryContextPath);
            
            // create subscription:
            CcsSubscriptionManager man = CcsSubscriptionManager.getSubscriptionManager();
            // factoryFullName and levelIdentifier are passed without any checks; the order of the
            // arguments must match the signature of addSubscription.
            man.addSubscription(factoryFullName, factoryContextPath, levelIdentifier, itemType, hLanguage);
        }
        catch (java.net.MalformedURLException me){
            // Raised by the URL constructor above, whose only use is this validity check; the bad
            // value is traced before the error is wrapped.
            log.writeParamValueError(subloc, "appUrl", factoryContextPath, "URL is not valid");
            throwSoap(new InternalException(log, 2, 12, me), subloc);
        }
        catch (InternalException ie){
            throwSoap(ie, subloc);
        }
        catch (Exception e){
            throwSoap(new InternalException(log, 1, 1, e), subloc);
        }
        
        log.writeExit(subloc, entryId);
	}


    
    /**
     * Unsubscribe from a container event.
     */
    public void unsubscribe(
		java.lang.String hUser,
        java.lang.String hLanguage,
        java.lang.String factoryContextPath,
        java.lang.String broadcasterId)
    throws EJBException, SoapException
    {
        String subloc = "unsubscribe";
        // SOAP input trace
        log.setChannel("");
        log.setContainer("");
        log.setItem("");
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "appUrl", factoryContextPath);
        log.writeParam(subloc, "appId", broadcasterId);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            // remove subscription:
            CcsSubscriptionManager man = CcsSubscriptionManager.getSubscriptionManager();
            // The id is named broadcasterId here but is traced as appId, the same label subscribe
            // uses for factoryFullName; it is passed first, before the URL.
            man.removeSubscription(broadcasterId, factoryContextPath);
        }
        catch (Exception e){
            throwSoap(new InternalException(log, 1, 1, e), subloc);
        }
        
        log.writeExit(subloc, entryId);
    }

    
    /**
     * Same conversion as in the chat bean: it wraps the error in a SoapException, logs it at
     * SEVER_ERROR under the operation name, and always throws.
     */
    private void throwSoap(InternalException ie, String subloc)
        throws SoapException
    {
        SoapException se = new SoapException(ie);
        LogWriter lw = LogWriter.getLog(this);
        lw.writeSoapException(LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
        throw se;
    }    
        
}
