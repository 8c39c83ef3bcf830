package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.phoneline.IciPhoneLineServiceImpl;
import com.sap.bcb.ici.proxy.phoneline.IciPhoneLineViDocument;
import com.sap.bcb.ici.proxy.phoneline.SoapException;
import com.sap.bcb.ici.proxy.phoneline.types.DropCalls;
import com.sap.bcb.ici.proxy.phoneline.types.GetCalls;
import com.sap.bcb.ici.proxy.phoneline.types.GetCallsResponse;
import com.sap.bcb.ici.proxy.phoneline.types.IciPhoneCall;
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
 * Converts the BCB representation of <em>phone line</em> requests to the 
 * ICI representation and calls the service. If necessary, it converts the 
 * result back to the BCB representation. Exceptions that occur in the ICI layer 
 * are converted to corresponding <em>InternalException</em>s.
 * <p>
 * This session bean represents the corresponding service <em>phone line</em>
 * in the Business Connector Bean layer.
 */
public class SrvPhoneLineBean extends SrvSession
                              implements SessionBean { 

  /*============================================================================ 
    Variables
   ============================================================================*/ 
  /** JAX-RPC connection to the phone line of the ICI Server */
  private transient IciPhoneLineViDocument iciPhoneLine;
  
	
  /*============================================================================ 
    SessionBean methods
   ============================================================================*/ 
  public void ejbCreate() throws CreateException, EJBException { 
  }

  public void ejbActivate() throws EJBException { 
  }

  public void ejbPassivate() throws EJBException { 
  }

  public void ejbRemove() throws EJBException { 
  }

  /**
   * Get a JAX-RPC connection to the phone line.
   */
  public void setSessionContext(SessionContext sc) throws EJBException { 
	// Opening the port here means every business method assumes iciPhoneLine is set. Any failure
	// aborts bean setup with an EJBException, before the log fields below are assigned.
	try {
		IciPhoneLineServiceImpl iciPhoneLineService = new IciPhoneLineServiceImpl();
	    // The port is looked up by logical port name and interface. The result is cast to the
	    // document-style interface, so a port of another type fails here.
	    iciPhoneLine = (IciPhoneLineViDocument) iciPhoneLineService.getLogicalPort(
	                       "IciPhoneLineConfPort_Document", IciPhoneLineViDocument.class);	
	}
	catch (Exception e) {
	  throw new EJBException("Error in opening Service Port", e);	
	}
    // log, adminLog and pathName are inherited fields used by every business method and by
    // setIciHeader, so they must be set before any call arrives.
    log = TraceWriter.getLog(this);
    adminLog = LogWriter.getLog(this);
    pathName = Customizing.pathPhoneLine;
  }

    
  /*============================================================================ 
    Business methods
   ============================================================================*/ 
  /**
   * Drops all phone calls belonging to the specified phone line.
   * 
   * @param contextData  context data i.e. timestamp and user name
   * @param containerId  container id
   * @return <em>void</em>
   *         No data sent as response form server. An exception is thrown if 
   *         the phone line could not be handled for any reason.
   * @exception com.sap.bcb.common.InternalException
   *            thrown if conversion errors occur
   * @exception javax.ejb.EJBException
   *            thrown if internal EJB errors occur
   */
  public ResultTransportObject dropCalls(ContextData contextData,
                                         String containerId)
                  throws EJBException, InternalException {

	// Start Request Monitor for JARM                  	
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvPhoneLine.dropCalls");
    // JARM components nest. This outer component and the request are both closed in the finally
    // block, so the monitor ends on success and on every exception.
    jarmRequest.startComponent("BC:BCB:SrvPhoneLine.dropCalls");

    String srvMethodName = new String("dropCalls");
    // changeSection returns the current time, which feeds the next call. Each section is measured
    // from the end of the previous one, starting at the client timestamp in contextData.
    long prevTime = PerformanceMonitor.changeSection(
	               className, srvMethodName, "SRV call", 
	               contextData.getTimestamp(), "");

    // The trace writer is a field shared by all calls on this instance, so container, channel,
    // user and item are reset before the entry is written. An empty item clears the value left by
    // an earlier call.
    log.setContainer(containerId);
    log.setChannel("1");
	log.setUser(contextData.getUser());
	log.setItem("");	                 
	String traceEntry = log.writeEntry(srvMethodName);
    
  
    boolean proxyStarted = false;
    try {
	  // The ICI header is built from the context data and must be on the proxy before the SOAP
	  // call.
	  setIciHeader(iciPhoneLine, contextData);

      // translate request to ICI Phone Line representation
      DropCalls iciRequest = new DropCalls();
      iciRequest.setLineNumber(containerId);

      // send request to server
      log.writeCallStart(srvMethodName, TraceWriter.CALL_SOAPOUT, traceEntry);
      prevTime = PerformanceMonitor.changeSection(
	                   className, srvMethodName, "before proxy call", prevTime, "");
      // This inner component covers only the proxy call. The finally block ends it when the call
      // throws before its own endComponent is reached.
      jarmRequest.startComponent("BC:BCB:SrvPhoneLine.dropCalls.callProxy");
      proxyStarted = true;
      // startSOAPLogging and writeSOAPMessage bracket the proxy call. If the proxy is not a
      // generated stub, the casts throw a ClassCastException, which is wrapped below as an
      // InternalException.
      log.startSOAPLogging((BaseGeneratedStub) iciPhoneLine);
      iciPhoneLine.dropCalls(iciRequest, contextData.getUser(), 
                                   contextData.getLanguage());
      log.writeSOAPMessage((BaseGeneratedStub) iciPhoneLine);
      jarmRequest.endComponent("BC:BCB:SrvPhoneLine.dropCalls.callProxy");
      proxyStarted = false;
      prevTime = PerformanceMonitor.changeSection(
	                     className, srvMethodName, "SOAP send", prevTime, "");
      log.writeCallEnd(srvMethodName, TraceWriter.CALL_SOAPOUT, traceEntry);
    }
    catch (SoapException e) {
      adminLog.writeSoapException(LogWriter.SEVER_ERROR, srvMethodName, 
                         LogWriter.SOAP_EXC_CAUGHT, e.getErrorText(), e);
      // throwFromSoap always throws, so a SOAP fault never reaches the exit trace or the return
      // below.
      throwFromSoap(e);
    }
    catch (Exception e) {
      // Every other failure, including runtime exceptions from the proxy, is wrapped in an
      // InternalException tied to this trace.
      throw new InternalException(log, 1, 1, e);
    }
    finally {
    	if (proxyStarted)
    	  jarmRequest.endComponent("BC:BCB:SrvPhoneLine.dropCalls.callProxy");
    	jarmRequest.endComponent("BC:BCB:SrvPhoneLine.dropCalls");
    	jarmRequest.endRequest("BC:BCB:SrvPhoneLine.dropCalls");
    }

    log.writeExit(srvMethodName, traceEntry);

    // The last timestamp goes back to the caller inside the transport object.
    prevTime = PerformanceMonitor.changeSection(
                   className, srvMethodName, "after proxy call", prevTime, "");

    // return no entity, performance measurement
    return new ResultTransportObject(null, prevTime);
  }
  
  
  /**
   * Returns a list of all phone calls belonging to the specified phone line.
   * 
   * @param contextData  context data i.e. timestamp and user name
   * @param containerId  container id
   * @return <em>bcbPhoneCalls[]</em>
   *         the list of all phone calls handled by the phone line
   * @exception com.sap.bcb.common.InternalException
   *            thrown if conversion errors occur
   * @exception javax.ejb.EJBException
   *            thrown if internal EJB errors occur
   */
  public ResultTransportObject getCalls(ContextData contextData,
                                        String containerId)
                  throws EJBException, InternalException {
  
  	// Start Request Monitor for JARM
  	IMonitor jarmRequest = TaskMonitor.getRequestMonitor(contextData.getUser(), "BC:BCB:SrvPhoneLine.getCalls");
    jarmRequest.startComponent("BC:BCB:SrvPhoneLine.getCalls");
 
    GetCalls iciRequest;
    GetCallsResponse iciResponse;
    IciPhoneCall[] iciPhoneCalls = null;
    PhoneCall[] bcbPhoneCalls = null;

    String srvMethodName = new String("getCalls");
    long prevTime = PerformanceMonitor.changeSection(
	                      className, srvMethodName, "SRV call", 
	                      contextData.getTimestamp(), "");

    log.setContainer(containerId);
    log.setChannel("1");
	log.setUser(contextData.getUser());
	log.setItem("");	                 
	String traceEntry = log.writeEntry(srvMethodName);
    
  
    boolean proxyStarted = false;
    try {
	  setIciHeader(iciPhoneLine, contextData);
      // translate request to ICI Phone Line representation
      iciRequest = new GetCalls();
      iciRequest.setLineNumber(containerId);

      // send request to server
      log.writeCallStart(srvMethodName, TraceWriter.CALL_SOAPOUT, traceEntry);
      prevTime = PerformanceMonitor.changeSection(className, srvMethodName, "before proxy call", prevTime, "");
      jarmRequest.startComponent("BC:BCB:SrvPhoneLine.getCalls.callProxy");
      proxyStarted = true;
      log.startSOAPLogging((BaseGeneratedStub) iciPhoneLine);
      iciResponse = iciPhoneLine.getCalls(iciRequest, contextData.getUser(),
                                              contextData.getLanguage());
      log.writeSOAPMessage((BaseGeneratedStub) iciPhoneLine);
      jarmRequest.endComponent("BC:BCB:SrvPhoneLine.getCalls.callProxy");
      proxyStarted = false;
      prevTime = PerformanceMonitor.changeSection(className, srvMethodName, "SOAP send", prevTime, "");
      log.writeCallEnd(srvMethodName, TraceWriter.CALL_SOAPOUT, traceEntry);


      // retrieve and translate response (if necessary)
      iciPhoneCalls = iciResponse.getResponse();

      // A null or empty response leaves bcbPhoneCalls null, so callers receive null rather than an
      // empty array. A null iciResponse instead fails with a NullPointerException, which is
      // wrapped below.
      if (iciPhoneCalls != null && iciPhoneCalls.length > 0) {
        bcbPhoneCalls = new PhoneCall[iciPhoneCalls.length];
        for (int i = 0; i < iciPhoneCalls.length; i++) {
          bcbPhoneCalls[i] = convPhoneCall(iciPhoneCalls[i]);
          log.writeObjectParam(srvMethodName, "bcbCalls["+i+"]", 
                               bcbPhoneCalls[i]);
          // The converted call is logged before the check, so it appears in the trace even when
          // the check fails.
          bcbPhoneCalls[i].checkConsistency();
        }
      }
    }
    catch (SoapException e) {
      adminLog.writeSoapException(LogWriter.SEVER_ERROR, srvMethodName, 
                         LogWriter.SOAP_EXC_CAUGHT, e.getErrorText(), e);
      throwFromSoap(e);
    }
    catch (InternalException e) {
      // InternalExceptions raised in the try block pass through unchanged. Without this clause,
      // the generic handler below would wrap them again.
      throw e;
    }
    catch (Exception e) {
      throw new InternalException(log, 1, 1, e);
    }
    finally {
    	if (proxyStarted)
    	  jarmRequest.endComponent("BC:BCB:SrvPhoneLine.getCalls.callProxy");
    	jarmRequest.endComponent("BC:BCB:SrvPhoneLine.getCalls");
    	jarmRequest.endRequest("BC:BCB:SrvPhoneLine.getCalls");
    }
    
    log.writeExit(srvMethodName, traceEntry);

    prevTime = PerformanceMonitor.changeSection(className, srvMethodName, "after proxy call", prevTime, "");

    // return entity, performance measurement
    return new ResultTransportObject(bcbPhoneCalls, prevTime);
  }

    
  /*============================================================================ 
    Conversion methods
   ============================================================================*/ 
  /**
   * Converts an object of the class IciPhoneCall 
   * to an object of the class PhoneCall. 
   *
   * @param iciPhoneCall  ICI representation of the phone call
   * @return converted BCB representation of the phone call
   */
  private PhoneCall convPhoneCall(IciPhoneCall iciPhoneCall) {
  
	String[] remoteNumbers   = null;
	int[] capabilityList = null;
	int length = 0;
  	// Each remote number is copied into a new string. An empty array becomes null. A null entry
  	// throws a NullPointerException, which getCalls wraps as an InternalException.
  	String[] iciRemoteNumbers = iciPhoneCall.getRemoteNumbers();
  	if(iciRemoteNumbers != null && (length = iciRemoteNumbers.length)>0) {
  		remoteNumbers = new String[length];
  		for (int i = 0; i < length; i++)
  			remoteNumbers[i] = new String(iciRemoteNumbers[i]);
  	}
  	
  	int[] iciCapabilityList = iciPhoneCall.getCapabilityList();
  	// length is reused from the block above. The assignment inside the condition resets it to this
  	// array's length before the loop. A null or empty list becomes null.
  	if(iciCapabilityList != null && (length = iciCapabilityList.length)>0) {
  		capabilityList = new int[length];
  		for (int i = 0; i < length; i++)
  			capabilityList[i] = iciCapabilityList[i];
  	}
  	else {
  		capabilityList = null;
  	}
  	  	
    // A null processing status or call status causes a NullPointerException here, which getCalls
    // wraps. The other fields pass through unconverted.
    return new PhoneCall(iciPhoneCall.getCallHandle(),
                         new TextElement(
                          iciPhoneCall.getProcessingStatus().getId(), 
                          iciPhoneCall.getProcessingStatus().getDescription()),
                         iciPhoneCall.getLineNumber(),
                         remoteNumbers,
                         iciPhoneCall.getDialedNumber(),
                         new TextElement(
                          iciPhoneCall.getCallStatus().getId(), 
                          iciPhoneCall.getCallStatus().getDescription()),
                         capabilityList,
                         iciPhoneCall.getInbound(),
                         iciPhoneCall.getInternal(),
                         iciPhoneCall.getAttachedData(), 
                         iciPhoneCall.getTrunkId());
  }
  
  
  /*============================================================================ 
    Exception handling
   ============================================================================*/ 
  /**
   * Throws a BCB exception that corresponds to a given ICI exception.
   *
   * @param err  SOAP fault that occurred in the ICI layer
   * @exception com.sap.bcb.common.InternalException
   *            thrown always
   */
  private void throwFromSoap(SoapException err) throws InternalException {
    // Declared void, but it always throws the exception built from the fault's area code, error
    // code and text.
    throw InternalException.convertFromSoapFault(err.getAreaCode(), 
                 err.getErrorCode(), err.getErrorText(), err, log);
  }

} // end of 'SrvPhoneLineBean'
