package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.message.IciMessageServiceImpl;
import com.sap.bcb.ici.proxy.message.IciMessageViDocument;
import com.sap.bcb.ici.proxy.message.SoapException;
import com.sap.bcb.ici.proxy.message.types.Delete;
import com.sap.bcb.ici.proxy.message.types.GetAttributes;
import com.sap.bcb.ici.proxy.message.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.message.types.GetContent;
import com.sap.bcb.ici.proxy.message.types.GetContentResponse;
import com.sap.bcb.ici.proxy.message.types.IciMessage;
import com.sap.bcb.ici.proxy.message.types.Send;
import com.sap.bcb.ici.proxy.message.types.SetActionFlags;
import com.sap.bcb.ici.proxy.message.types.SetContent;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session object to call ICI message proxies.
 */
public class SrvMessageBean extends SrvSession implements SessionBean {

    /**
     * Proxy port shared by every operation of this bean instance and assigned only in
     * setSessionContext. Being transient, it is left out when the instance is serialized. Each
     * operation casts it to BaseGeneratedStub for SOAP logging, so the port object must be of that
     * stub type or the cast fails inside the operation's try block.
     */
    private transient IciMessageViDocument iciMessage;

    /**
      * This specifies the creation of the bean irrespective of what 
      * method call the container has originally received.
      * Default implementation.
      */
    public void ejbCreate()
        throws CreateException, EJBException
    {
    }

    /**
      * This method makes sure that the bean activates the variables loaded by 
      * the container. The container may call ejbActivate() some time after 
      * calling ejbPassivate().
      * Default implementation.
      */
    public void ejbActivate() throws EJBException {
    }

    /**
      * Default implementation.
      */
    public void ejbPassivate() throws EJBException {
    }

    /**
      * Default implementation.
      */
    public void ejbRemove() throws EJBException {
    }

    /**
     * This method gets the SessionContext and a port to the external service to call.
     *
     * @see 	javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     * @param   SessionContext sessionContext
     * @throws  javax.ejb.EJBException
     */
    public void setSessionContext(SessionContext sessionContext) throws EJBException {
        // Any failure while building the service or looking up the port becomes an EJBException
        // that carries the cause. The logging fields below are then never assigned, so the
        // operations would have neither a port nor a log to use.
        try {
            IciMessageServiceImpl proxy = new IciMessageServiceImpl();
            // The logical port name selects which configured port of the service is returned. The
            // interface Class is loaded on first use and cached in the static
            // iciMessageViDocumentClass, so later instances reuse the cached value instead of
            // calling loadClass again.
            iciMessage = (IciMessageViDocument) proxy.getLogicalPort(
                 "IciMessageConfPort_Document",
                 (iciMessageViDocumentClass == null)
                    ? (iciMessageViDocumentClass = loadClass("com.sap.bcb.ici.proxy.message.IciMessageViDocument"))
                    : iciMessageViDocumentClass);
        } catch (Exception e) {
            throw new EJBException("Error in opening Service Port", e);
        }

       // The trace log (log) records entry, exit, parameters and SOAP messages for each call,
       // while the admin log (adminLog) receives only SOAP exceptions. Both, and pathName, are
       // fields inherited from SrvSession that the operations read through super.
       super.log = TraceWriter.getLog(this);
        super.adminLog = LogWriter.getLog(this);
        super.pathName = Customizing.pathMessage;
    }

    /**
     * This method gets the header information and the identifier of the message
     * to read. Then the ICI service is called to get the attributes. If no
     * message is found, an exception is thrown.
     *
     * @param ContextData  contextData
     * @param String messageId
     * @return ResultTransportObject holding the Message
     * @throws InternalException
     * @throws EJBException
     */
    public ResultTransportObject getAttributes(final ContextData contextData,
                                               final String      messageId)
        throws EJBException, InternalException
    {
        // The request monitor is keyed by user and operation name. Every startComponent and the
        // request itself are closed in the finally block, so each path out of this method ends the
        // monitoring it began.
        IMonitor rvJARM = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvMessage.getAttributes");
        // Begin JARM monitoring
        rvJARM.startComponent("BC:BCB:SrvMessage.getAttributes");                                                    
        // LOC names this operation in every trace, admin-log and performance entry written below.
        final String LOC = new String("getAttributes");
        Message message = null;
        IciMessage proxyMessage = null;
        // t1 threads through the performance sections: each changeSection call gets the previous
        // stamp and its result is kept for the next call. The chain starts from the caller's
        // timestamp in contextData, and the last value is handed back in the result.
        long t1 = PerformanceMonitor.changeSection(super.className, LOC, "SRV call",
                contextData.getTimestamp(), "");
        // These setters change state on the shared trace log before the entry is written, so the
        // entry and everything after it carry this message id, user and the empty container. Each
        // call of any operation overwrites them again.
        super.log.setItem(messageId);
        super.log.setChannel("2");
        super.log.setUser(contextData.getUser());
        super.log.setContainer("");
	// The handle returned here is passed back to writeCallStart, writeCallEnd and writeExit so
	// those entries pair with this entry.
	String loc = super.log.writeEntry(LOC);
        // Tracks whether the nested proxy component is open, so that finally ends it only when the
        // proxy call threw after starting it, and never twice.
        boolean proxyStarted = false;
        try {
            // The header is set on the shared port before every call because the port outlives a
            // single request and must carry this caller's context rather than the previous one's.
            setIciHeader(iciMessage, contextData);
            GetAttributes rvRequest = new GetAttributes();
            rvRequest.setMessageId(messageId);
            super.log.writeCallStart(LOC, TraceWriter.CALL_SOAPOUT, loc);
            t1 = PerformanceMonitor.changeSection(super.className, LOC, "before proxy call", t1, "");

            rvJARM.startComponent("BC:BCB:SrvMessage.getAttributes.callProxy");
            proxyStarted = true;

            // SOAP logging brackets the proxy call: it starts before and the message is written
            // after. If the cast fails, the ClassCastException reaches the generic catch and is
            // wrapped in an InternalException.
            super.log.startSOAPLogging((BaseGeneratedStub) iciMessage);

            // User and language travel as separate call arguments in addition to the header set
            // above.
            GetAttributesResponse rvResponse = 
                iciMessage.getAttributes(rvRequest, contextData.getUser(), contextData.getLanguage());

            // Reached only when the call returned normally; a thrown SoapException skips it and
            // goes straight to the admin-log catch.
            super.log.writeSOAPMessage((BaseGeneratedStub) iciMessage);

            // Ends the proxy component on success. The finally block ends it only for a call that
            // threw before this line.
            rvJARM.endComponent("BC:BCB:SrvMessage.getAttributes.callProxy");
            proxyStarted = false;

            t1 = PerformanceMonitor.changeSection(super.className, LOC, "SOAP send", t1, "");
            super.log.writeCallEnd(LOC, TraceWriter.CALL_SOAPOUT, loc);


            // The response wraps the message; a missing message is treated as an error rather than
            // an empty result.
            proxyMessage = rvResponse.getResponse();

            // The InternalException thrown here is caught by the InternalException clause below
            // and rethrown unchanged, so its code and the "message" argument survive instead of
            // being rewrapped with codes 1 and 1.
            if (proxyMessage == null) {
                throw new InternalException((super.log),
                                            "EXC_SOAP_NULL",
                                            1,
                                            6,
                                            new Object[] {"message"});
            }

            // convMessage copies the proxy type into the common Message type. A null processing or
            // message status makes it throw NullPointerException, which the generic catch below
            // wraps.
            message = convMessage(proxyMessage);
            super.log.writeObjectParam(LOC, "message", message);
            // Runs after the message is traced, so an inconsistent message is still visible in the
            // trace log. Any exception it throws goes through the catches below.
            message.checkConsistency();

        } catch (SoapException se) {
            // The fault's text is written at error severity before the exception is converted.
            // throwFromSoap always throws, so the code after this try block never runs for a SOAP
            // fault.
            super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, LOC, LogWriter.SOAP_EXC_CAUGHT, 
                                                   se.getErrorText(), se);
            throwFromSoap(se);
        } catch (InternalException ie) {
            // Rethrows as is, so an InternalException raised inside the try, such as the
            // null-response one, is not caught again by the generic clause and rewrapped.
            throw ie;
        } catch (Exception e) {
            // Any other failure, including runtime exceptions from casting or conversion, is
            // wrapped with the trace log and the cause.
            throw new InternalException(super.log, 1, 1, e);
        } finally {
            // End JARM monitoring
            if (proxyStarted)
              rvJARM.endComponent("BC:BCB:SrvMessage.getAttributes.callProxy");
            // Components close innermost first: the proxy component (above), then this operation's
            // component, and the request ends last.
            rvJARM.endComponent("BC:BCB:SrvMessage.getAttributes");                                                            
            rvJARM.endRequest("BC:BCB:SrvMessage.getAttributes");
        }
        // Written only on success; every exception path leaves the method before this exit entry.
        super.log.writeExit(LOC, loc);
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "after proxy call", t1, "");

        // The returned timestamp is the one after the final section, which the caller can continue
        // from.
        return new ResultTransportObject(message, t1);
    }
    
    /**
     * This method gets the header information and the identifier of the message
     * to read. Then the ICI service is called to get the content of the message.
     * If no message is found, an exception is thrown.
     *
     * @param ContextData  contextData
     * @param String messageId
     * @return ResultTransportObject holding the content
     * @throws InternalException
     * @throws EJBException
     */           
     public ResultTransportObject getContent(final ContextData contextData,
                                             final String      messageId)
         throws EJBException, InternalException {
        // Same monitoring, logging and error flow as getAttributes, but with no separate catch for
        // InternalException, so any InternalException raised inside the try is wrapped again by
        // the generic catch.
        IMonitor rvJARM = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvMessage.getContent");
        // Begin JARM monitoring
        rvJARM.startComponent("BC:BCB:SrvMessage.getContent");                                                                
        final String LOC = new String("getContent");
         
        // Stays null only if the try block fails; on success it is either the returned content or
        // an empty string.
        String content = null;
        long t1 = PerformanceMonitor.changeSection(super.className, LOC, "SRV call",
                contextData.getTimestamp(), "");
        super.log.setItem(messageId);
        super.log.setChannel("2");
        super.log.setUser(contextData.getUser());
        super.log.setContainer("");
	String loc= super.log.writeEntry(LOC);
         
         boolean proxyStarted = false;
         try {
            // The shared port must receive this caller's header before the call, as in every
            // operation.
            setIciHeader(iciMessage, contextData);
        
            GetContent rvRequest = new GetContent();
            rvRequest.setMessageId(messageId);
            super.log.writeCallStart(LOC, TraceWriter.CALL_SOAPOUT, loc);
            t1 = PerformanceMonitor.changeSection(super.className, LOC, "before proxy call", t1, "");


        // The nested component covers only the remote call and its SOAP logging, which keeps
        // remote time apart from local work in the monitor.
        rvJARM.startComponent("BC:BCB:SrvMessage.getContent.callProxy");
        proxyStarted = true;

        super.log.startSOAPLogging((BaseGeneratedStub) iciMessage);

        GetContentResponse rvResponse =
            iciMessage.getContent(rvRequest, contextData.getUser(), contextData.getLanguage());

        super.log.writeSOAPMessage((BaseGeneratedStub) iciMessage);

        // Ended here on success and cleared so that finally does not end it a second time.
        rvJARM.endComponent("BC:BCB:SrvMessage.getContent.callProxy");
        proxyStarted = false;
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "SOAP send", t1, "");
        super.log.writeCallEnd(LOC, TraceWriter.CALL_SOAPOUT, loc);
         
          // Unlike getAttributes, a null response is not an error. It is noted at debug level with
          // the default-parameter trace message and replaced by "", so callers always get a
          // non-null string back.
          content = rvResponse.getResponse();
          if (content == null) {
              super.log.writeText(TraceWriter.SEVER_DEBUG, LOC, TraceMessages.SOAP_RETURN_PARAMETER_DEFAULT,
                                    "content");
              content = "";
          }
          // The traced value is the final one, so a null response shows up as an empty string.
          super.log.writeParam(LOC, "content", content);
         
         } catch (SoapException se) {
            super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, LOC, LogWriter.SOAP_EXC_CAUGHT, 
                                                   se.getErrorText(), se);
            // Always throws; control never reaches the exit entry after the try block.
            throwFromSoap(se);
         } catch (Exception e) {
            throw new InternalException((super.log), 1, 1, e);
         } finally {
            // End JARM monitoring
            if (proxyStarted)
              rvJARM.endComponent("BC:BCB:SrvMessage.getContent.callProxy");
            rvJARM.endComponent("BC:BCB:SrvMessage.getContent");                    
            rvJARM.endRequest("BC:BCB:SrvMessage.getContent");
         }
         super.log.writeExit(LOC, loc);
         t1 = PerformanceMonitor.changeSection(super.className, LOC, "after proxy call", t1, "");

         // Payload is the content string, empty when the service returned none.
         return new ResultTransportObject(content, t1);
     }
         
     /**
     * This method gets the header information, the content and the identifier of the message
     * to read. Then the ICI service is called to set the content of the message.
     * If no message is found, an exception is thrown.
     *
     * @param ContextData  contextData
     * @param String   messageId
     * @param String   content
     * @throws InternalException
     * @throws EJBException
     */     
     public ResultTransportObject setContent(final ContextData contextData,
                                             final String      messageId,
                                             final String      content)
         throws EJBException, InternalException
     {
        // Same sequence as getContent, but the request carries the new content and no payload
        // comes back.
        IMonitor rvJARM = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvMessage.setContent");
        // Begin JARM monitoring
        rvJARM.startComponent("BC:BCB:SrvMessage.setContent");                                                                    
        final String LOC = new String("setContent");

        long t1 = PerformanceMonitor.changeSection(super.className, LOC, "SRV call",
                contextData.getTimestamp(), "");
        super.log.setItem(messageId);
        super.log.setChannel("2");
        super.log.setUser(contextData.getUser());
        super.log.setContainer("");
	String loc= super.log.writeEntry(LOC);
         
         boolean proxyStarted = false;
         try {
            setIciHeader(iciMessage, contextData);
        
            // The content is passed through as given; no null or length check is made before the
            // call.
            SetContent rvRequest = new SetContent();
            rvRequest.setContent(content);
            rvRequest.setMessageId(messageId);
            super.log.writeCallStart(LOC, TraceWriter.CALL_SOAPOUT, loc);
            t1 = PerformanceMonitor.changeSection(super.className, LOC, "before proxy call", t1, "");


        rvJARM.startComponent("BC:BCB:SrvMessage.setContent.callProxy");
        proxyStarted = true;

        super.log.startSOAPLogging((BaseGeneratedStub) iciMessage);
        // The call's return value is not read; success is shown only by the absence of an
        // exception.
        iciMessage.setContent(rvRequest, contextData.getUser(), contextData.getLanguage());
        super.log.writeSOAPMessage((BaseGeneratedStub) iciMessage);

        rvJARM.endComponent("BC:BCB:SrvMessage.setContent.callProxy");
        proxyStarted = false;
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "SOAP send", t1, "");
        super.log.writeCallEnd(LOC, TraceWriter.CALL_SOAPOUT, loc);
         
         } catch (SoapException se) {
            super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, LOC, LogWriter.SOAP_EXC_CAUGHT, 
                                                   se.getErrorText(), se);
            throwFromSoap(se);
         } catch (Exception e) {
            throw new InternalException((super.log), 1, 1, e);
         } finally {
            // End JARM monitoring
            if (proxyStarted)
              rvJARM.endComponent("BC:BCB:SrvMessage.setContent.callProxy");
            rvJARM.endComponent("BC:BCB:SrvMessage.setContent");                                    
            rvJARM.endRequest("BC:BCB:SrvMessage.setContent");
         }
         super.log.writeExit(LOC, loc);
         t1 = PerformanceMonitor.changeSection(super.className, LOC, "after proxy call", t1, "");
         // Null payload, because there is nothing to return beyond the timestamp.
         return new ResultTransportObject(null, t1);
     }
    
     /**
     * This method gets the header information, and the identifier of the message
     * to read. Then the ICI service is called to delete the message.
     * If no message is found, an exception is thrown.
     *
     * @param ContextData  contextData
     * @param String  messageId
     * @throws InternalException
     * @throws EJBException
     */    
     public ResultTransportObject delete(final ContextData contextData,
                                         final String      messageId)
         throws EJBException, InternalException
     {
        // Same sequence as setContent, with a request that holds only the message id.
        IMonitor rvJARM = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvMessage.delete");
        // Begin JARM monitoring
        rvJARM.startComponent("BC:BCB:SrvMessage.delete");                                                         
        final String LOC = new String("delete");
        
        long t1 = PerformanceMonitor.changeSection(super.className, LOC, "SRV call",
                  contextData.getTimestamp(), "");
        super.log.setItem(messageId);
        super.log.setChannel("2");
        super.log.setUser(contextData.getUser());
        super.log.setContainer("");
	String loc = super.log.writeEntry(LOC);
         
         boolean proxyStarted = false;
         try {
            setIciHeader(iciMessage, contextData);
         
            // Only the id identifies the message to delete; nothing else is sent.
            Delete rvRequest = new Delete();
            rvRequest.setMessageId(messageId);
            
            super.log.writeCallStart(LOC, 
                                     TraceWriter.CALL_SOAPOUT,loc);
            t1 = PerformanceMonitor.changeSection(super.className, LOC, "before proxy call", t1, "");


        rvJARM.startComponent("BC:BCB:SrvMessage.delete.callProxy");
        proxyStarted = true;

        super.log.startSOAPLogging((BaseGeneratedStub) iciMessage);
        // The return value is ignored; a failure arrives as SoapException or another exception and
        // goes through the catches below.
        iciMessage.delete(rvRequest, contextData.getUser(), contextData.getLanguage());
        super.log.writeSOAPMessage((BaseGeneratedStub) iciMessage);

        rvJARM.endComponent("BC:BCB:SrvMessage.delete.callProxy");
        proxyStarted = false;
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "SOAP send", t1, "");
        super.log.writeCallEnd(LOC, TraceWriter.CALL_SOAPOUT,loc);
         
         } catch (SoapException se) {
            super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, LOC, LogWriter.SOAP_EXC_CAUGHT, 
                                                   se.getErrorText(), se);
            throwFromSoap(se);
         } catch (Exception e) {
            throw new InternalException((super.log), 1, 1, e);
         } finally {
            // End JARM monitoring
            if (proxyStarted)
              rvJARM.endComponent("BC:BCB:SrvMessage.delete.callProxy");
            rvJARM.endComponent("BC:BCB:SrvMessage.delete");                                    
            rvJARM.endRequest("BC:BCB:SrvMessage.delete");
         }
         super.log.writeExit(LOC, loc);
         t1 = PerformanceMonitor.changeSection(super.className, LOC, "after proxy call", t1, "");
         // Null payload; the caller gets only the timestamp.
         return new ResultTransportObject(null, t1);
     }        
     
     /**
     * This method gets the header information, and the identifier of the message
     * to read. Then the ICI service is called to send the message.
     * If no message is found, an exception is thrown.
     *
     * @param ContextData  contextData
     * @param String messageId
     * @param boolean requestSuccessNotification
     * @param boolean requestFailureNotification
     * @throws InternalException
     * @throws EJBException
     */      
     public ResultTransportObject send(final ContextData contextData,
                                       final String      messageId,
                                       final boolean     requestSuccessNotification,
                                       final boolean     requestFailureNotification)
         throws EJBException, InternalException
     {
        // Same sequence as delete, with two notification flags added to the request.
        IMonitor rvJARM = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvMessage.send");
        // Begin JARM monitoring
        rvJARM.startComponent("BC:BCB:SrvMessage.send");                                                                
        final String LOC = new String("send");

        long t1 = PerformanceMonitor.changeSection(super.className, LOC, "SRV call",
                contextData.getTimestamp(), "");
        super.log.setItem(messageId);
        super.log.setChannel("2");
        super.log.setUser(contextData.getUser());
        super.log.setContainer("");
	String loc= super.log.writeEntry(LOC);
         
         boolean proxyStarted = false;
         try {
           setIciHeader(iciMessage, contextData);
        
           // Both flags are copied to the request unchanged, whether true or false.
           Send rvRequest = new Send();
           rvRequest.setMessageId(messageId);
           rvRequest.setRequestFailureNotification(requestFailureNotification);
           rvRequest.setRequestSuccessNotification(requestSuccessNotification);
           super.log.writeCallStart(LOC, 
                           TraceWriter.CALL_SOAPOUT, loc);
           t1 =PerformanceMonitor.changeSection(super.className, LOC, "before proxy call", t1, "");


        rvJARM.startComponent("BC:BCB:SrvMessage.send.callProxy");
        proxyStarted = true;

        super.log.startSOAPLogging((BaseGeneratedStub) iciMessage);
        // The return value is ignored, as for the other write operations.
        iciMessage.send(rvRequest, contextData.getUser(), contextData.getLanguage());
        super.log.writeSOAPMessage((BaseGeneratedStub) iciMessage);

        rvJARM.endComponent("BC:BCB:SrvMessage.send.callProxy");
        proxyStarted = false;
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "SOAP send", t1, "");
        super.log.writeCallEnd(LOC, TraceWriter.CALL_SOAPOUT, loc);
         
           } catch (SoapException se) {
            super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, LOC, LogWriter.SOAP_EXC_CAUGHT, 
                                                   se.getErrorText(), se);
            throwFromSoap(se);
         } catch (Exception e) {
            throw new InternalException((super.log), 1, 1, e);
         } finally {
            // End JARM monitoring
            if (proxyStarted)
              rvJARM.endComponent("BC:BCB:SrvMessage.send.callProxy");
            rvJARM.endComponent("BC:BCB:SrvMessage.send");                                                
            rvJARM.endRequest("BC:BCB:SrvMessage.send");
         }
         super.log.writeExit(LOC, loc);
         t1 = PerformanceMonitor.changeSection(super.className, LOC, "after proxy call", t1, "");
         // Null payload; the caller gets only the timestamp.
         return new ResultTransportObject(null, t1);
     }     
     
    /**
     * This method gets the header information, the identifier of the message
     * to read, and the flags "read" "answered" "forwarded". Then the ICI 
     * service is called to set the action flags in the message.
     * If no message is found, an exception is thrown.
     *
     * @param ContextData  contextData
     * @param String  messageId
     * @param boolean read
     * @param boolean answered
     * @param boolean forwarded
     * @throws InternalException
     * @throws EJBException
     */        
    public ResultTransportObject setActionFlags(final ContextData contextData,
                                                final String      messageId,
                                                final boolean     read,
                                                final boolean     answered,
                                                final boolean     forwarded)
        throws EJBException, InternalException
    {
        // Same sequence as send, with three flag values placed on the request.
        IMonitor rvJARM = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvMessage.setActionFlags");
        // Begin JARM monitoring
        rvJARM.startComponent("BC:BCB:SrvMessage.setActionFlags");                                                                    
        final String LOC = new String("setActionFlags");

        long t1 = PerformanceMonitor.changeSection(super.className, LOC, "SRV call",
                contextData.getTimestamp(), "");

        super.log.setItem(messageId);
        super.log.setChannel("2");
        super.log.setUser(contextData.getUser());
        super.log.setContainer("");
        String loc = super.log.writeEntry(LOC);


        boolean proxyStarted = false;
        try {
          setIciHeader(iciMessage, contextData);
        
          // All three flags and the id are set on every request, whichever of them the caller
          // means to change.
          SetActionFlags rvRequest = new SetActionFlags();
          rvRequest.setAnswered(answered);
          rvRequest.setForwarded(forwarded);
          rvRequest.setMessageId(messageId);
          rvRequest.setRead(read);
          super.log.writeCallStart(LOC, 
                          TraceWriter.CALL_SOAPOUT, loc);
          t1 = PerformanceMonitor.changeSection(super.className, LOC, "before proxy call", t1, "");


        rvJARM.startComponent("BC:BCB:SrvMessage.setActionFlags.callProxy");
        proxyStarted = true;

        super.log.startSOAPLogging((BaseGeneratedStub) iciMessage);
        // The return value is ignored; only exceptions signal failure.
        iciMessage.setActionFlags(rvRequest, contextData.getUser(), contextData.getLanguage());
        super.log.writeSOAPMessage((BaseGeneratedStub) iciMessage);

        rvJARM.endComponent("BC:BCB:SrvMessage.setActionFlags.callProxy");
        proxyStarted = false;
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "SOAP send", t1, "");
        super.log.writeCallEnd(LOC, TraceWriter.CALL_SOAPOUT, loc);

        } catch (SoapException se) {
            super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, LOC, LogWriter.SOAP_EXC_CAUGHT, 
                                                   se.getErrorText(), se);
            throwFromSoap(se);
        } catch (Exception e) {
            throw new InternalException((super.log), 1, 1, e);
        } finally {
            // End JARM monitoring
            if (proxyStarted)
              rvJARM.endComponent("BC:BCB:SrvMessage.setActionFlags.callProxy");
            rvJARM.endComponent("BC:BCB:SrvMessage.setActionFlags");                                                    
            rvJARM.endRequest("BC:BCB:SrvMessage.setActionFlags");
        }
        super.log.writeExit(LOC, loc);
        t1 = PerformanceMonitor.changeSection(super.className, LOC, "after proxy call", t1, "");
        // Null payload; the caller gets only the timestamp.
        return new ResultTransportObject(null, t1);
    }

    /**
     * Builds a common Message from the proxy message. Attachments and capabilities are copied into
     * new arrays, and a null or zero-length source array becomes null, so a Message built here
     * never holds an empty array. For example, two attachments give a new two-element array of
     * string copies, while zero attachments give null.
     */
    private Message convMessage(IciMessage iciMessage) {

        String[] attachments = null;
        int[] capabilityList = null;
        // Reused for both arrays; its value from the attachments is overwritten before the
        // capability list is read.
        int numItems = 0;

        String[] iciAttachments = iciMessage.getAttachments();
        if (iciAttachments != null) {
          numItems = iciAttachments.length;
          if (numItems > 0) {
            attachments = new String[numItems];
            for (int i = 0; i < numItems; i++) {
              // new String makes a separate String object with the same characters for each
              // attachment.
              attachments[i] = new String(iciAttachments[i]);
            }
          } else {
            attachments = null;
          }
        } else {
          attachments = null;
        }

        // Same null and empty handling as the attachments: three capabilities give a three-element
        // copy, and none gives null.
        int[] iciCaps = iciMessage.getCapabilityList();
        if (iciCaps != null) {
          numItems = iciCaps.length;
          if (numItems > 0) {
            capabilityList = new int[numItems];
            for (int i = 0; i < numItems; i++) {
              capabilityList[i] = iciCaps[i];
            }
          } else {
            capabilityList = null;
          }
        } else {
          capabilityList = null;
        }

        // Both status objects are dereferenced for their id and description, so either one missing
        // raises NullPointerException. The remaining fields are passed through as returned.
        return (new Message(iciMessage.getMessageId(),
                            new TextElement(iciMessage.getProcessingStatus().getId(),
                                            iciMessage.getProcessingStatus().getDescription()),
                            iciMessage.getFolder(),
                            iciMessage.getOriginator(),
                            iciMessage.getSubject(),
                            iciMessage.getMessageText(),
                            attachments,
                            new TextElement(iciMessage.getMessageStatus().getId(),
                                            iciMessage.getMessageStatus().getDescription()),
                            capabilityList,
                            iciMessage.getAttachedData(),
                            iciMessage.getNotification(),
                            iciMessage.getOriginalMessageId(),
                            iciMessage.getRead(),
                            iciMessage.getAnswered(),
                            iciMessage.getForwarded()));
    }

    /**
     * Converts the fault's area code, error code and text, together with the original exception
     * and the trace log, into an InternalException and throws it. It never returns normally, which
     * the catch clauses above rely on.
     */
    private void throwFromSoap(final SoapException se)
        throws InternalException
    {
      throw InternalException.convertFromSoapFault
          (se.getAreaCode(), 
           se.getErrorCode(), 
           se.getErrorText(), 
           se,
           (super.log));
     }

    /**
     * Static cache of the port interface Class, shared by all instances of the bean. It is null
     * until the first setSessionContext fills it through loadClass.
     */
    static Class iciMessageViDocumentClass=null;

    // Loads a class by name, turning a missing class into NoClassDefFoundError
    static Class loadClass(final String className) {
        try {
            // Class.forName resolves the name with the class loader of this class.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turning the checked exception into an Error means it is not caught by the catch of
            // Exception in setSessionContext, so a missing interface class propagates as
            // NoClassDefFoundError rather than EJBException.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
