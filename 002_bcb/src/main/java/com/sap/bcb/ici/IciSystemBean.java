package com.sap.bcb.ici;

import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ProductInformation;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Queries about the Service System.
 */
public class IciSystemBean implements SessionBean {
    
    private transient TraceWriter log;
    
    /**
     * Create a new IciSystem session bean.
     */
    public void ejbCreate() throws CreateException, EJBException {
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
     * Called by the container before removing the session bean instance.
     */
    public void ejbRemove() throws EJBException {
    }
    
    /**
     * Called by the container to retrieve a logger.
     *
     * @param ctx
     *            context of the a session bean instance.
     */
    public void setSessionContext(SessionContext ctx) throws EJBException {
        log = TraceWriter.getLog(this);
    }
    
    /**
     * Requests information about the service products and exchanges the version
     * info with the client.
     *
     * @param hUser
     *            id of the user
     * @param hLanguage
     *            language used by the user
     * @param clientIciVersion
     *            Version of the client middleware.
     */
    public ProductInformation exchangeProductInformation(String hUser, String hLanguage,
            String clientIciVersion) throws EJBException, SoapException {
        
        String subloc = "exchangeProductInformation";
        
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        
        /*
         * write input parameters
         */
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "iciVersion", clientIciVersion);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        
        ProductInformation info = new ProductInformation();
        
        try {
            /*
             * product specific information
             */
            if (Customizing.getNumberOfClusterElements() > 2) {
                info.setProductName("SAP Contact Center Simulator in Cluster");
            } else {
                info.setProductName("SAP Contact Center Simulator");
            }
            
            String prodVersion = new String("3.00.63004");
            info.setProductVersion(prodVersion);
            
            prodVersion = prodVersion.substring(0, 4);
            info.setIciVersion(prodVersion);
            
            String[] groups = new String[] { "IciGroupBasic", "IciGroupUser",
                "IciGroupTelephony", "IciGroupMessaging", "IciGroupChat",
                "IciGroupMonitoring" };
            info.setIciMessageGroups(groups);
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
        log.writeObjectParam(subloc, "info", info);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        
        log.writeExit(subloc, entryId);
        
        return info;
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
