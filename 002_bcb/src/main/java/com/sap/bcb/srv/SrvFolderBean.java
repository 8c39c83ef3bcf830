/*
 * Fetches the messages of one folder from the ICI folder SOAP service and returns them as BCB
 * Message objects. setSessionContext opens the proxy port and sets the trace and admin logs, which
 * getMessages relies on, so it must run before any business call. getMessages sets the log
 * context, calls the proxy, converts each returned IciMessage through convMessage, checks it, and
 * wraps the array with the measured time. SOAP faults are turned into InternalException by
 * throwFromSoap, while the request monitor's components are closed in a finally block.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.folder.IciFolderServiceImpl;
import com.sap.bcb.ici.proxy.folder.IciFolderViDocument;
import com.sap.bcb.ici.proxy.folder.SoapException;
import com.sap.bcb.ici.proxy.folder.types.GetMessages;
import com.sap.bcb.ici.proxy.folder.types.GetMessagesResponse;
import com.sap.bcb.ici.proxy.folder.types.IciMessage;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean that reads the messages of a folder from the ICI folder service.
 */
public class SrvFolderBean extends SrvSession  implements SessionBean {

  /** The proxy representing the ICI SOAP service ICI_Folder */
  private transient IciFolderViDocument iciFolder;

  public SrvFolderBean() {
    super();
  }

  public void ejbCreate() throws CreateException, EJBException {
  }

  public void ejbActivate() throws EJBException {}
  
  public void ejbPassivate() throws EJBException {}

  public void ejbRemove() throws EJBException {}

  /**
   * Opens the logical port of the folder service and initializes the logs.
   */
  public void setSessionContext(SessionContext sessionContext) throws EJBException {
    try {
      IciFolderServiceImpl iciFolderService = new IciFolderServiceImpl();
      // Any exception while creating the service or looking up the logical port aborts bean setup
      // with an EJBException, so getMessages is never reached without a proxy.
      iciFolder = (IciFolderViDocument)iciFolderService.getLogicalPort("IciFolderConfPort_Document", 
        IciFolderViDocument.class);
    }
    catch (Exception e) {
      throw new EJBException("Error in opening Service Port", e);
    }
    // These inherited fields feed every log and PerformanceMonitor call in getMessages.
    super.log = TraceWriter.getLog(this);
    super.adminLog = LogWriter.getLog(this);
    super.pathName = Customizing.pathFolder;
  } // setSessionContext

 /**
   * Returns the messages contained in the folder.
   * @param   ctxt          the context of the SRV call to retrieve technical
   *                        context information to forward that information to ICIProxy.
   * @param   folder        the folder to read the messages from
   * @return  the converted messages of the folder, or null if there are none
   * @exception  EJBException  internal EJB exception
   * @exception  InternalException  internal exception of the system
   */
  public ResultTransportObject getMessages(ContextData ctxt, String folder)
                      throws EJBException, InternalException {
    //first page of transaction monitoring: initialize log and set controling data
    IMonitor request = TaskMonitor.getRequestMonitor(ctxt.getUser(), "BC:BCB:SrvFolder.getMessages");
    request.startComponent("BC:BCB:SrvFolder.getMessages");
    
    String location = new String("getMessages");
    IciMessage[] iciMessages = null;
    Message[]    bcbMessages = null;

    // Each changeSection result is passed as the start value of the next call, beginning from the
    // caller's timestamp; the last value goes into the returned ResultTransportObject.
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", ctxt.getTimestamp(), "");
    super.log.setContainer(folder);
    super.log.setUser(ctxt.getUser());
    super.log.setChannel("2");     
    super.log.setItem("");     
    String entryId = super.log.writeEntry(location);
    // Set to true only while the callProxy component is open. If the proxy call throws, for
    // example with a SoapException, the flag is still true and the finally block closes that inner
    // component before the outer one.
    boolean proxyStarted = false;
    try {
      setIciHeader(iciFolder, ctxt);
      GetMessages pars = new GetMessages();
      pars.setFolder(folder);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      request.startComponent("BC:BCB:SrvFolder.getMessages.callProxy");
      proxyStarted = true;
      // Message logging brackets the proxy call: start before sending, then write the captured
      // message after the response arrives.
      super.log.startSOAPLogging((BaseGeneratedStub) iciFolder);
      GetMessagesResponse response = iciFolder.getMessages(pars, ctxt.getUser(), ctxt.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub) iciFolder);
      request.endComponent("BC:BCB:SrvFolder.getMessages.callProxy");
      proxyStarted = false;
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);

      iciMessages = response.getResponse();

      // A null or empty response leaves bcbMessages null, so the caller gets a null payload rather
      // than an empty array.
      if (iciMessages != null && iciMessages.length > 0) {
        bcbMessages = new Message[iciMessages.length];
        for (int i= 0; i < iciMessages.length; i++) {
          bcbMessages[i] = this.convMessage(iciMessages[i]);
          super.log.writeObjectParam(location, "bcbMessages["+i+"]", bcbMessages[i]);
          // The check runs after the message is written to the trace, so an inconsistent message
          // still shows up there before its InternalException reaches the handler below.
          bcbMessages[i].checkConsistency();
        } // for
      } // if
    } // try
    catch (SoapException se) {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch (InternalException ie) {
      // Rethrown unchanged so the generic Exception handler does not wrap it a second time.
      throw ie;
    }
    catch (Exception e) {
      // Any other failure, such as a runtime exception during conversion, is wrapped with the
      // trace log attached.
      throw new InternalException(super.log, 1, 1, e);
    }
    finally {
        // Runs on success and on every exception, so the request monitor is always ended;
        // writeExit below is reached only on success.
        if (proxyStarted)
          request.endComponent("BC:BCB:SrvFolder.getMessages.callProxy");
        request.endComponent("BC:BCB:SrvFolder.getMessages");
        request.endRequest("BC:BCB:SrvFolder.getMessages");
    }

    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    return new ResultTransportObject(bcbMessages, t1);
  } // getMessages


  /**
   * Converts a proxy message into a BCB message; empty attachment and
   * capability lists become null.
   */
  private Message convMessage(IciMessage iciMessage) {
    String[]    attachments= null;
    int[]       capabilityList= null;
    int         numItems = 0;
    
    String[] iciAttachments = iciMessage.getAttachments();
    // numItems is assigned the array length inside the condition; for three attachments it becomes
    // 3 and sizes the copy, then it is reassigned for the capability list.
    if (iciAttachments == null || (iciAttachments != null && (numItems = iciAttachments.length) <= 0)) {
      attachments = null;
    }
    else {
      attachments = new String[numItems];
      for (int i = 0; i < numItems; i++) {
        // Each attachment is copied with new String; a null element would throw
        // NullPointerException, which getMessages wraps into an InternalException.
        attachments[i] = new String(iciAttachments[i]);
      }
    } // if ...

    int[] iciCaps = iciMessage.getCapabilityList();
    if (iciCaps == null || (iciCaps != null && (numItems = iciCaps.length) <= 0)) {
      capabilityList = null;
    }
    else {
      capabilityList = new int[numItems];
      for (int i = 0; i < numItems; i++) {
        capabilityList[i] = iciCaps[i];
      }
    } // if ...
    
    // Processing status and message status are each reduced to a TextElement of their id and
    // description; the other fields pass through unchanged.
    return new Message(iciMessage.getMessageId(), 
                       new TextElement(iciMessage.getProcessingStatus().getId(), iciMessage.getProcessingStatus().getDescription()),
                       iciMessage.getFolder(),
                       iciMessage.getOriginator(),
                       iciMessage.getSubject(),
                       iciMessage.getMessageText(),
                       attachments, 
                       new TextElement(iciMessage.getMessageStatus().getId(),iciMessage.getMessageStatus().getDescription()),
                       capabilityList,
                       iciMessage.getAttachedData(),
                       iciMessage.getNotification(),
                       iciMessage.getOriginalMessageId(),
                       iciMessage.getRead(),
                       iciMessage.getAnswered(),
                       iciMessage.getForwarded()
    ); // return
  } // convMessage


  /**
   * Converts the proxy specific SoapException into an InternalException and throws it.
   * @param   se    the SoapException
   */
  private void throwFromSoap(SoapException se) throws InternalException {
    // convertFromSoapFault returns the exception and this method throws it, so the call in
    // getMessages never returns normally.
    throw InternalException
          .convertFromSoapFault(se.getAreaCode(), se.getErrorCode(), se.getErrorText(), se, super.log);
  } // throwFromSoap


  /**
   * Loads a class by name and turns the checked ClassNotFoundException into a
   * NoClassDefFoundError.
   */
  static Class class$(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }// class$


} // class SrvFolderBean
