/*
 * Answers a SOAP request for all messages of one folder. It traces the call with channel "2" and
 * the folder as container, and rejects a null or empty folder name. It then asks the manager from
 * CcsMessageManager.getManager() for the folder's messages in the caller's language. Failures
 * become SoapExceptions through throwSoap. The trace writer field is set by setSessionContext and
 * ejbActivate and cleared by ejbPassivate.
 */
package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsMessageManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This session bean implements the inbound interface IciFolder.
 **/

public class IciFolderBean implements SessionBean {

    
    //==================================================================
    //******************* Bean interface methods **************************
    public void ejbCreate() { /* there is no implementation */         }
    public void ejbRemove() throws EJBException {                       }
    public void ejbActivate() throws EJBException {
        log = TraceWriter.getLog(this);
    }
    /**
     * Clears the transient trace writer; getMessages depends on ejbActivate restoring it first.
     */
    public void ejbPassivate() throws EJBException {
        log = null;
    }
    public void setSessionContext(SessionContext sessionContext) 
        throws EJBException { 
        log = TraceWriter.getLog(this);
    }
    
    //==================================================================
    //******************* business methods ********************************
    public Message[] getMessages (String hUser, 
                                  String hLanguage,
                                  String folder)
    throws EJBException, SoapException 
    {
        // subloc names this operation in every trace and exception record of the call.
        String subloc = "getMessages"; // sub-location
        log.setChannel( "2");
        log.setContainer( folder);
        log.setItem( "");
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        
        // The received parameters are written between writeParamReceive and decreaseLevel; the
        // indented writeParam belongs inside that pair.
        log.writeParamReceive( subloc, TraceWriter.CALL_SOAPIN);
          log.writeParam( subloc, "folder", folder);
        log.decreaseLevel( subloc, TraceMessages.PARAM_END);
      
        Message[] result = null;
        
        try {
            // Null and empty folder names are both rejected: the missing value is traced, then the
            // InternalException with 6 and 1 is converted by the catch below.
            if (folder == null || folder.length() <= 0) {
                // check folder
                log.writeParamValueMissing( subloc, "folder");
                throw new InternalException( log, 6, 1);
            }
            
            // get messages
            CcsMessageManager man = CcsMessageManager.getManager();
            // hLanguage is passed through unchecked; hUser is used only for tracing.
            result = man.getMessages( folder, hLanguage);
            
        } catch (InternalException ie) {
            throwSoap( ie, subloc);
        } catch (Exception e) {
            // Any other failure, including one from the manager, is wrapped with 1 and 1 before
            // conversion.
            throwSoap( new InternalException(
                log, 1, 1, e), subloc);
        }
        
        // Reached only on success, because throwSoap always throws; the result array gets its own
        // parameter block before the exit record.
        log.writeParamReceive( subloc, TraceWriter.CALL_SOAPIN);
          log.writeArrayParam( subloc, "result", result);
        log.decreaseLevel( subloc, TraceMessages.PARAM_END);
        log.writeExit(subloc, entryId);
        
        return result;
    }
    
    //==================================================================
    //******************* help methods ************************************
    
    private void throwSoap ( InternalException ie, String subloc ) throws SoapException {
        // write exception to log
        SoapException se = new SoapException ( ie );
        // Logs through a LogWriter rather than the trace writer field, then throws, so it never
        // returns normally.
        LogWriter.getLog ( this).writeSoapException
            (LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
        throw se;
    }
    
    //==================================================================
    //******************* Members *****************************************
    private transient TraceWriter log;    
}
