/*
 * Session bean serving getSessions: it sets trace context, checks the chat line id, asks the
 * CcsChatManager singleton for the sessions and traces the result. Every failure goes through
 * throwSoap, which wraps it in a SoapException, logs it and throws it.
 */
package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsChatManager;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class IciChatLineBean implements SessionBean
{
     
  private transient TraceWriter log;

  public void ejbCreate()
  {
  }

  public void ejbRemove() throws EJBException
  {
  }

  public void ejbActivate() throws EJBException
  {
    log = TraceWriter.getLog(this);
  }

  public void ejbPassivate() throws EJBException
  {
    log = null;
  }

  public void setSessionContext(SessionContext sessionContext)
  {
    log = TraceWriter.getLog(this);
  }

  public ChatSession[] getSessions(String hUser, String hLanguage, String chatLineId)
    throws EJBException, SoapException
  {
    // standard ICI processing
    String subloc = "getSessions";
    ChatSession[] result = null;
    
    // Trace context is set before writeEntry so every later trace line carries the channel, chat
    // line and user.
    log.setChannel("3");
    log.setContainer(chatLineId);
    log.setItem("");
    log.setUser(hUser);

    String entryId = log.writeEntry(subloc);
    log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
    log.writeParam(subloc, "chatLineId", chatLineId);
    log.decreaseLevel (subloc, TraceMessages.PARAM_END);

    try {
       // Null or empty ids are rejected before the manager is asked.
       if (chatLineId == null || chatLineId.length()<=0) {
          log.writeParamValueMissing (subloc, "chatLineId");
          throw new InternalException(log, 7, 1);
       }

      CcsChatManager man = CcsChatManager.getManager();
      result = man.getSessions(chatLineId,hLanguage);
    }
    catch (InternalException ie) {
      throwSoap(ie, subloc);
    }
    catch (Exception e) {
      throwSoap(new InternalException(log, 1, 1, e),subloc);
    }

    // Reached only on success, since throwSoap always throws.
    log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
    log.writeArrayParam(subloc, "result", result);
    log.decreaseLevel(subloc, TraceMessages.PARAM_END);
    log.writeExit (subloc, entryId);
  
    return result;
  }


  /**
   * Never returns normally; the exception is logged at error severity before being thrown.
   */
  private void throwSoap(InternalException ie, String subloc) throws SoapException
  {
   SoapException se = new SoapException(ie);
   LogWriter.getLog(this).writeSoapException
    (LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
   throw se;
  }

}
