/*
 * Session bean that fetches the chat sessions of one chat line through a SOAP proxy and returns
 * them as internal ChatSession objects. setSessionContext opens the proxy port and fills the
 * inherited log, admin log and path name, so it must run before getSessions. getSessions sets the
 * header on the proxy, calls it, converts each returned session with convChatSession and checks
 * its consistency, then wraps the array with a timing value in a ResultTransportObject. SOAP
 * faults are logged and rethrown as InternalException through throwFromSoap, and monitor
 * components are closed in a finally block.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.chatline.IciChatLineServiceImpl;
import com.sap.bcb.ici.proxy.chatline.IciChatLineViDocument;
import com.sap.bcb.ici.proxy.chatline.SoapException;
import com.sap.bcb.ici.proxy.chatline.types.GetSessions;
import com.sap.bcb.ici.proxy.chatline.types.GetSessionsResponse;
import com.sap.bcb.ici.proxy.chatline.types.IciChatSession;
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
 * Session bean SrvChatLine
 *
 *
 */
public class SrvChatLineBean extends SrvSession
							implements SessionBean {
	/**
	 * Proxy port used by getSessions; it is transient, so it is left out of serialization, and the
	 * shown code assigns it only in setSessionContext.
	 */
	private transient IciChatLineViDocument	iciChatLine;



	/**
	 * Method ejbCreate
	 *
	 * @exception    CreateException
	 * @exception    EJBException
	 *
	 */
	public void ejbCreate() throws CreateException, EJBException {
	}

	/**
	 * Method ejbActivate
	 *
	 * @exception    EJBException
	 *
	 */
	public void ejbActivate() throws EJBException {
	}

	/**
	 * Method ejbPassivate
	 *
	 * @exception    EJBException
	 *
	 */
	public void ejbPassivate() throws EJBException {
	}

	/**
	 * Method ejbRemove
	 *
	 * @exception    EJBException
	 *
	 */
	public void ejbRemove() throws EJBException {
	}

	/**
	 * Method setSessionContext
	 *
	 * @param        sessionContext
	 *
	 * @exception    EJBException
	 *
	 */
	public void setSessionContext(SessionContext sessionContext) throws EJBException{
		try {
			IciChatLineServiceImpl iciChatLineService = new IciChatLineServiceImpl();
			// The proxy interface class is loaded on the first call and cached in the static
			// field, so later calls reuse it.
			iciChatLine =
				(IciChatLineViDocument)
					iciChatLineService.getLogicalPort(
						"IciChatLineConfPort_Document",
						(iciChatLineViDocumentClass == null ? iciChatLineViDocumentClass = loadClass("com.sap.bcb.ici.proxy.chatline.IciChatLineViDocument") : iciChatLineViDocumentClass));
		} catch (Exception e) {
			// A failure here aborts setup before the log fields below are assigned.
			throw new EJBException("Error in opening Service Port", e);
		}
		super.log = TraceWriter.getLog(this);
		super.adminLog =LogWriter.getLog(this);
		super.pathName = Customizing.pathChatLine;

	}

	/**
	 * Method getSessions
	 *
	 * (Obtain chat session information)
	 *
	 * @param        context
	 * @param        chatLineId
	 *
	 * @return       com.sap.bcb.common.ResultTransportObject
	 *
	 * @exception    EJBException
	 * @exception    InternalException
	 *
	 */
	public ResultTransportObject getSessions(ContextData context,
                                     String chatLineId) throws EJBException, InternalException {
		// The request monitor is keyed by the user, and every component started on it is ended in
		// the finally block.
		IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), "BC:BCB:SrvChatLine.getSessions");
		jarmRequest.startComponent("BC:BCB:SrvChatLine.getSessions");
		IciChatSession[] iciSessions = null; 
		// Internal data classes to be returned to the caller
		ChatSession[] bcbSessions = null;
		// Marks whether the callProxy component is open, so the finally block ends it only when an
		// exception struck between its start and its end.
		boolean proxyStarted = false;

		String location = new String("getSessions");
		// changeSection returns a new timestamp, and each later call passes that value back in as
		// the start of the next section.
		long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
		// The log container, channel, user and item are set before writeEntry so the entry and the
		// calls that follow carry this request's context.
		super.log.setContainer(chatLineId);
		super.log.setChannel("3");
		super.log.setUser(context.getUser());
		super.log.setItem("");

		// The returned id links the call start, call end and exit entries of this request.
		String entryId = super.log.writeEntry(location);

		try {
			super.setIciHeader(iciChatLine, context);
			// Create SOAP request object
			GetSessions request = new GetSessions();
			// Set values on the request object
			request.setChatLineId(chatLineId);

			super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
			t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
			jarmRequest.startComponent("BC:BCB:SrvChatLine.getSessions.callProxy");
			proxyStarted = true;
			// Make the call to the Proxy
			super.log.startSOAPLogging((BaseGeneratedStub) iciChatLine);
			GetSessionsResponse response = iciChatLine.getSessions(request, context.getUser(), context.getLanguage());
			super.log.writeSOAPMessage((BaseGeneratedStub) iciChatLine);
			jarmRequest.endComponent("BC:BCB:SrvChatLine.getSessions.callProxy");
			proxyStarted = false;
			t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
			super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
			// Put SOAP response into internal data classes
			iciSessions = response.getResponse();

			// A null or empty response leaves bcbSessions null, so the caller gets null rather
			// than an empty array.
			if (iciSessions != null && iciSessions.length > 0) {
				bcbSessions = new ChatSession[iciSessions.length];
				for (int i=0; i< iciSessions.length; i++) {
					bcbSessions[i] = convChatSession(iciSessions[i]);
					super.log.writeObjectParam(location, "bcbSessions[" + i + "]", bcbSessions[i]);
					// Each session is logged before it is checked, so a session that fails the
					// check is still traced; whatever the check throws goes through the catch
					// blocks below.
					bcbSessions[i].checkConsistency();
				}
			}

		}catch (SoapException se) {
			super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT,
													se.getErrorText(), se);
			// throwFromSoap always throws, so the code after the try is not reached on a SOAP
			// fault.
			throwFromSoap(se);
		}catch (InternalException ie) {
			// Rethrown unchanged so the general catch below does not wrap it a second time.
			throw ie;
		}catch (Exception e) {
			throw new InternalException(super.log, 1, 1, e);
		}
		finally{
			// The finally block closes any monitor components still open and the request on every
			// path, including failures thrown before the proxy call returned.
			if (proxyStarted) {
				jarmRequest.endComponent("BC:BCB:SrvChatLine.getSessions.callProxy");
			}
			jarmRequest.endComponent("BC:BCB:SrvChatLine.getSessions");
			jarmRequest.endRequest("BC:BCB:SrvChatLine.getSessions");			
		}

		// Reached only when the call and the conversion succeeded.
		super.log.writeExit(location, entryId);
		t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
		// For example, a response with two sessions gives a two-element array plus the timestamp
		// of the last section.
		return (new ResultTransportObject(bcbSessions, t1));
	}


	/**
	 * Translate an ICI chat session object to an internal session object
	 *
	 * @param iciChatSession		ICI chat session representation
	 *
	 * @return ChatSession			Internal chat session representation
	 */
	private ChatSession convChatSession(IciChatSession iciChatSession) {
		// A null or empty participant or capability array from the proxy becomes null, and a
		// non-empty one is copied element by element into a new array.
		String[] chatParticipants = null;
		int[]    capabilityList = null;
		int		 numItems = 0;

		String[] iciParticipants = (String[]) iciChatSession.getChatParticipants();
		if (iciParticipants != null && (numItems = iciParticipants.length) > 0) {
			chatParticipants = new String[numItems];
			for (int i=0; i< numItems; i++) {
				chatParticipants[i] = new String(iciParticipants[i]);
			}
		}else {
			chatParticipants = null;
		}

		int[] iciCaps = (int[]) iciChatSession.getCapabilityList();
		if (iciCaps != null && (numItems = iciCaps.length) > 0) {
			capabilityList = new int[numItems];
			for (int i=0; i< numItems; i++) {
				capabilityList[i] = iciCaps[i];
			}
		}else {
			capabilityList = null;
		}

		// The processing status and the chat status are each turned into a TextElement built from
		// their id and description.
		return new ChatSession (iciChatSession.getChatSessionId(),
								iciChatSession.getChatLineId(),
								new TextElement(iciChatSession.getProcessingStatus().getId(),
												iciChatSession.getProcessingStatus().getDescription()),
								new TextElement(iciChatSession.getChatStatus().getId(),
												iciChatSession.getChatStatus().getDescription()),
								iciChatSession.getTitle(),
								chatParticipants,
								capabilityList,
								iciChatSession.getAttachedData());

	}

	/**
	 * Method throwFromSoap
	 *
	 * @param        se
	 *
	 * @exception    InternalException
	 *
	 */
	private void throwFromSoap(SoapException se) throws InternalException {
		// The area code, error code and text of the fault are handed over so the InternalException
		// carries the fault's details.
		throw InternalException.convertFromSoapFault(se.getAreaCode(),
													 se.getErrorCode(),
													 se.getErrorText(),
													 se,
													 super.log);
	}

	/**
	 * Method loadClass
	 *
	 * @param        className
	 *
	 * @return       java.lang.Class
	 *
	 */
	static java.lang.Class loadClass(String className) {
		// ClassNotFoundException is turned into NoClassDefFoundError, an Error, so it passes
		// through the catch of Exception in setSessionContext instead of becoming an EJBException.
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Null until the first setSessionContext loads the class.
	 */
	static java.lang.Class iciChatLineViDocumentClass;

}
