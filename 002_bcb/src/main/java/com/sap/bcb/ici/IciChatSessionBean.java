/*
 * Turns SOAP calls on a chat session into calls on CcsChatManager. Each business method follows
 * the same path: it sets the trace context on the shared TraceWriter and traces the incoming ids.
 * It then checks the required ids, delegates to the manager returned by CcsChatManager.getManager,
 * and traces any result before the exit. Every failure leaves through throwSoap, which logs and
 * throws a SoapException, so the closing trace calls run only on success. The log field must be
 * set by setSessionContext or ejbActivate before any business method runs, because none of them
 * checks it for null.
 */
package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsChatManager;
import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Exposed interface for SOAP access.
 */
public class IciChatSessionBean implements SessionBean
{
    /**
     * Trace writer shared by all business methods; it is transient, so it is rebuilt in
     * ejbActivate and setSessionContext rather than kept through passivation.
     */
    private transient TraceWriter log;
    
    /**
     *	Creates the bean.
     */
    public void ejbCreate()
    {
    }

    /**
     *	Method from SessionBean
     */
    public void ejbRemove()
        throws EJBException
    {
    }
    /**
     *	Method from SessionBean
     */
    public void ejbActivate()
        throws EJBException
    {
        // Restores the trace writer that ejbPassivate dropped, so calls after reactivation do not
        // dereference null.
        log = TraceWriter.getLog(this);
    }
    /**
     *	Method from SessionBean
     */
    public void ejbPassivate()
        throws EJBException
    {
        // Dropped before passivation because the field is transient and would not survive it
        // anyway.
        log = null;
    }
    
    /**
     *	Method from SessionBean
     */
    public void setSessionContext(SessionContext sessionContext)
        throws EJBException
    {
        // The container calls this before any business method, so this is where log first gets its
        // value; the session context itself is not kept.
        log = TraceWriter.getLog(this);
    }




    /**
     * Returns the attributes of a chat session.
     */
    public ChatSession getAttributes(String hUser, String hLanguage, String chatLineId, String chatSessionId)
        throws EJBException, SoapException
    {
        // Names this operation in every trace and log entry, including the SoapException written
        // by throwSoap.
        String subloc = "getAttributes";
        ChatSession result = null;
        // SOAP input trace
        log.setChannel("3");
        log.setItem(chatSessionId);
        log.setContainer(chatLineId);
        log.setUser(hUser);
        // The returned entry id is handed to writeExit at the end so entry and exit records match;
        // it is skipped when an exception is thrown.
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "chatSessionId", chatSessionId);
        log.writeParam(subloc, "chatLineId", chatLineId);

        
        // Closes the parameter block opened by writeParamReceive; the same pairing brackets the
        // result trace after the call.
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            // Session id is checked before line id, so when both are missing the caller gets the
            // 7,4 error for chatSessionId and the line id is never reported.
            if (chatSessionId == null || chatSessionId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatSessionId");
                throw new InternalException(log, 7, 4);
            }
            if (chatLineId == null || chatLineId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatLineId");
                throw new InternalException(log, 7, 1);
            }
        
            CcsChatManager man = CcsChatManager.getManager();
            // hLanguage is passed through here, while the other operations in this bean only
            // receive it.
            result = man.getAttributes(chatSessionId, chatLineId, hLanguage);
        }
        catch (InternalException ie){
            throwSoap(ie, subloc);
        }
        catch (Exception e){
            // Any other exception, for example a runtime error from the manager, is wrapped with
            // codes 1,1 and keeps the original as its cause.
            throwSoap(new InternalException(log, 1, 1, e), subloc);
        }
        // Reached only when no exception was thrown, since throwSoap never returns normally;
        // result may still be whatever the manager returned, including null.
        log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
        log.writeObjectParam(subloc, "result", result);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        log.writeExit(subloc, entryId);
        return result;
    }


    /**
     * Joins an existing chat session.
     */
    public void join(String hUser, String hLanguage, String chatLineId, String chatSessionId)
        throws EJBException, SoapException
    {
        String subloc = "join";
        // SOAP input trace
        log.setChannel("3");
        log.setItem(chatSessionId);
        log.setContainer(chatLineId);
        log.setUser(hUser);
        // Follows the same trace, check and delegate pattern as getAttributes, but has no result
        // block because nothing is returned.
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "chatSessionId", chatSessionId);
        log.writeParam(subloc, "chatLineId", chatLineId);
        
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            if (chatSessionId == null || chatSessionId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatSessionId");
                throw new InternalException(log, 7, 4);
            }
            if (chatLineId == null || chatLineId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatLineId");
                throw new InternalException(log, 7, 1);
            }
        
            CcsChatManager man = CcsChatManager.getManager();
            man.join(chatSessionId, chatLineId);
        }
        catch (InternalException ie){
            throwSoap(ie, subloc);
        }
        catch (Exception e){
            throwSoap(new InternalException(log, 1, 1, e), subloc);
        }
        // Only the exit is traced here; without this call the entry written above would stay
        // unmatched in the trace on success.
        log.writeExit(subloc, entryId);
    }

    /**
     * Conferences another chat line into an existing chat session.
     */
    public void conference(String hUser, String hLanguage, String chatLineId, String chatSessionId, String newChatLineId)
        throws EJBException, SoapException
    {
        String subloc = "conference";
        // SOAP input trace
        log.setChannel("3");
        log.setItem(chatSessionId);
        log.setContainer(chatLineId);
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "chatSessionId", chatSessionId);
        log.writeParam(subloc, "chatLineId", chatLineId);
        log.writeParam(subloc, "newChatLineId", newChatLineId);
        
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            if (chatSessionId == null || chatSessionId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatSessionId");
                throw new InternalException(log, 7, 4);
            }
            if (chatLineId == null || chatLineId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatLineId");
                throw new InternalException(log, 7, 1);
            }
            // A third required id, checked last; it gets its own code pair 7,8, so a call missing
            // only newChatLineId is told apart from the other two cases.
            if (newChatLineId == null || newChatLineId.length() <= 0){
                log.writeParamValueMissing(subloc, "newChatLineId");
                throw new InternalException(log, 7, 8);
            }
        
            CcsChatManager man = CcsChatManager.getManager();
            // The existing line stays in the session and newChatLineId is added; both ids are
            // passed in this order.
            man.conference(chatSessionId, chatLineId, newChatLineId);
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
     * Leaves a chat session.
     */
    public void leave(String hUser, String hLanguage, String chatLineId, String chatSessionId)
        throws EJBException, SoapException
    {
        String subloc = "leave";
        // SOAP input trace
        log.setChannel("3");
        log.setItem(chatSessionId);
        log.setContainer(chatLineId);
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "chatSessionId", chatSessionId);
        log.writeParam(subloc, "chatLineId", chatLineId);
        
        
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            if (chatSessionId == null || chatSessionId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatSessionId");
                throw new InternalException(log, 7, 4);
            }
            if (chatLineId == null || chatLineId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatLineId");
                throw new InternalException(log, 7, 1);
            }
        
            CcsChatManager man = CcsChatManager.getManager();
            // Same checks as join, so an empty chatLineId is rejected before the manager is
            // reached.
            man.leave(chatSessionId, chatLineId);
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
     * Returns the whole dialog of a chat session.
     */
    public ChatPosting[] getDialog(String hUser, String hLanguage, String chatSessionId)
        throws EJBException, SoapException
    {
        String subloc = "getDialog";
        ChatPosting[] result = null;
        // SOAP input trace
        log.setChannel("3");
        log.setItem(chatSessionId);
        // There is no chat line argument here, so the container slot is cleared rather than left
        // holding the value from this bean's previous call.
        log.setContainer("");
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "chatSessionId", chatSessionId);
        
        
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            if (chatSessionId == null || chatSessionId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatSessionId");
                throw new InternalException(log, 7, 4);
            }
        
            CcsChatManager man = CcsChatManager.getManager();
            // Reads the dialog by session id alone; no chat line takes part.
            result = man.getDialog(chatSessionId);
        }
        catch (InternalException ie){
            throwSoap(ie, subloc);
        }
        catch (Exception e){
            throwSoap(new InternalException(log, 1, 1, e), subloc);
        }
        log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
        // The array is traced element-wise through writeArrayParam rather than writeObjectParam,
        // matching the ChatPosting[] return type.
        log.writeArrayParam(subloc, "result", result);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        log.writeExit(subloc, entryId);
        return result;
    }


    /**
     * Posts a new chat message to a chat session.
     */
    public void postMessage(String hUser, String hLanguage, String chatLineId, String chatSessionId, String contentText)
        throws EJBException, SoapException
    {
        String subloc = "postMessage";
        // SOAP input trace
        log.setChannel("3");
        log.setItem(chatSessionId);
        log.setContainer(chatLineId);
        log.setUser(hUser);
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        
        log.writeParam(subloc, "chatSessionId", chatSessionId);
        
        log.writeParam(subloc, "chatLineId", chatLineId);
        // The message text is traced in full along with the ids.
        log.writeParam(subloc, "contentText", contentText);
        
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);
        try {
            // Only the two ids are required; contentText is never checked, so a null or empty text
            // is handed to the manager as is.
            if (chatSessionId == null || chatSessionId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatSessionId");
                throw new InternalException(log, 7, 4);
            }
            if (chatLineId == null || chatLineId.length() <= 0){
                log.writeParamValueMissing(subloc, "chatLineId");
                throw new InternalException(log, 7, 1);
            }
        
            CcsChatManager man = CcsChatManager.getManager();
            man.postMessage(chatSessionId, chatLineId, contentText);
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
     * Converts an InternalException into a SoapException, writes it to the error log under the
     * given operation name, and throws it; it never returns normally, which is why callers can
     * place their success trace after the catch blocks.
     */
    private void throwSoap(InternalException ie, String subloc)
        throws SoapException
    {
        // The SoapException is built from the InternalException, and its errorText field supplies
        // the text written to the log on the next lines.
        SoapException se = new SoapException(ie);
        // Uses a separate LogWriter, not the trace writer, so the failure appears in the error log
        // at SEVER_ERROR even though the trace writer handles everything else.
        LogWriter lw = LogWriter.getLog(this);
        lw.writeSoapException(LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
        throw se;
    }


}
