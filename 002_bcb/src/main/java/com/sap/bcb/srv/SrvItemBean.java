/*
 * Session bean that passes item operations to a remote item service through a generated SOAP
 * proxy. The operations are create, set/get/delete attached data, accept, reroute, forward and the
 * two wrap-up calls. setSessionContext must run first: it opens the proxy port into iciItem and
 * sets the trace log, admin log and pathName that every operation uses. Each operation follows the
 * same sequence: open a JARM request monitor, start a performance section, set the trace context,
 * fill a request object, call the proxy with the user and language, and record the SOAP message.
 * SOAP faults are turned into InternalException and other failures are wrapped. The finally block
 * closes the monitor, and the method returns a ResultTransportObject holding the payload (or null)
 * and the last section timestamp.
 */
package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.item.IciItemServiceImpl;
import com.sap.bcb.ici.proxy.item.IciItemViDocument;
import com.sap.bcb.ici.proxy.item.SoapException;
import com.sap.bcb.ici.proxy.item.types.Accept;
import com.sap.bcb.ici.proxy.item.types.Create;
import com.sap.bcb.ici.proxy.item.types.CreateResponse;
import com.sap.bcb.ici.proxy.item.types.DeleteAttachedData;
import com.sap.bcb.ici.proxy.item.types.Forward;
import com.sap.bcb.ici.proxy.item.types.GetAttachedData;
import com.sap.bcb.ici.proxy.item.types.GetAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.IciItem;
import com.sap.bcb.ici.proxy.item.types.Reroute;
import com.sap.bcb.ici.proxy.item.types.SetAttachedData;
import com.sap.bcb.ici.proxy.item.types.WrapUpEnded;
import com.sap.bcb.ici.proxy.item.types.WrapUpRequired;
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
 * The log, adminLog, pathName and className fields and setIciHeader come from SrvSession. The
 * trace context set on log in each method stays on that shared field until the next call
 * overwrites it.
 */
public class SrvItemBean extends SrvSession implements SessionBean
{

  /**
   * The proxy port shared by every business method. It is transient, so Java serialization skips
   * it. It is assigned only in setSessionContext.
   */
  private transient IciItemViDocument iciItem;
  /**
   * Cached interface class for getLogicalPort. It is null until the first setSessionContext fills
   * it through loadClass, and later calls reuse the cached value.
   */
  static Class iciItemViDocumentClass;
  
  /**
   * Create bean.
   */
  public void ejbCreate() throws CreateException, EJBException
  {
    
  }
  
  /**
   * Activate bean.
   */
  public void ejbActivate() throws EJBException
  {
    
  }
  
  /**
   * Passivate bean.
   */
  public void ejbPassivate() throws EJBException
  {
    
  }
  
  /**
   * Remove bean.
   */
  public void ejbRemove() throws EJBException
  {
    
  }
  
  /**
   * Set the session context for this bean.
   */
  public void setSessionContext(SessionContext sessionContext) throws EJBException
  {
    // create reference to Ici Item Service
    try
    {
      // A new service object is built on each setSessionContext call. It is used only to look up
      // the logical port and is not kept.
      IciItemServiceImpl iciItemService = new IciItemServiceImpl();
      // The port is looked up by name and typed by the proxy interface. If loadClass fails, it
      // throws NoClassDefFoundError, an Error that the catch below does not intercept, so it
      // leaves this method unwrapped.
      iciItem = (IciItemViDocument) iciItemService.getLogicalPort("IciItemConfPort_Document", 
                                                                  iciItemViDocumentClass == null ? 
                                                                  (iciItemViDocumentClass=loadClass("com.sap.bcb.ici.proxy.item.IciItemViDocument")) : 
                                                                   iciItemViDocumentClass);
    }
    catch (Exception e)
    {
      // Any Exception from the lookup or cast reaches the container as an EJBException. In that
      // case the loggers and pathName below are never set.
      throw new EJBException("Error in opening Service Port", e);
    }
    // set names for Console logging
    super.log = TraceWriter.getLog(this);
    // The console log for administrators. Every operation writes caught SOAP faults to it at error
    // severity before converting them.
    super.adminLog = LogWriter.getLog(this);
    // pathName comes from Customizing rather than from this class, so every instance of this bean
    // shares the same value.
    super.pathName = Customizing.pathItem;
  }
  
  /**
   * Creates an Item object which is used for further communication.
   */
  public ResultTransportObject create(ContextData context, String channelType, String containerId) 
    throws EJBException, InternalException
  {
    // The same string names the JARM request and its outer component. With ".callProxy" appended,
    // it names the inner component that brackets only the proxy call.
    String dummyStr = "BC:BCB:SrvItem.create";
    // The monitor is keyed by the user from the context, so measurements are grouped per user and
    // operation.
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr);
    jarmRequest.startComponent(dummyStr);
    // location serves as both the trace location and the performance section owner for every log
    // and timing call in this method.
    String location = new String("create");
    Item item = null;
    IciItem result = null;
    // Each changeSection call takes the timestamp returned by the previous one, so t1 chains the
    // sections together. The first section starts from the timestamp the caller put into the
    // context.
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    // The trace context is set before writeEntry so that the entry and all later records carry the
    // container, channel and user. The item is cleared because no item id exists before creation.
    super.log.setContainer(containerId);
    super.log.setChannel(channelType);
    super.log.setUser(context.getUser());
    super.log.setItem("");
    // The returned entryId ties together the entry, call-start, call-end and exit records of this
    // invocation.
    String entryId = super.log.writeEntry(location);
    // call IciItem.create
    try
    {
      // Headers are set on the shared proxy before every call, because a previous operation may
      // have set them for another context.
      setIciHeader(iciItem, context);
      Create request = new Create();
      request.setChannelType(channelType);
      request.setContainerId(containerId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      // startSOAPLogging before the call and writeSOAPMessage after it capture the message
      // exchanged by this call. The cast requires the proxy to be a generated stub; a
      // ClassCastException would end up wrapped by the generic catch.
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      CreateResponse response = iciItem.create(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
      result = response.getResponse();
      // A missing response body counts as an error. It is reported as EXC_SOAP_NULL with the
      // argument "item", so the caller never receives a null Item from this method.
      if (null == result)
      {
        Object[] args = {"item"};
        throw new InternalException(super.log, 
                                    "EXC_SOAP_NULL",
                                    1,
                                    6, 
                                    args);
      }
      // convert result to Item object
      item = convItem(result);
      // The converted item is traced before the consistency check, so the logged item is there
      // even when checkConsistency throws.
      super.log.writeObjectParam(location, "item", item);
      // The item is checked against the requested channel type. An InternalException thrown here
      // passes through unchanged; any other exception is wrapped by the generic catch.
      item.checkConsistency(channelType);
    }
    catch (SoapException se)
    {
      // The fault's own error text is logged before conversion. throwFromSoap always throws, so
      // this path never reaches writeExit or the return.
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(InternalException ie)
    {
      // Rethrown as is, so the generic catch below does not wrap it a second time. That covers the
      // EXC_SOAP_NULL case above.
      throw ie;
    }
    catch (Exception e)
    {
      // The generic catch also catches EJBException and other runtime exceptions. It wraps them
      // with codes 1 and 1 and keeps the cause. An exception thrown inside a catch clause, such as
      // the one from throwFromSoap, is not caught by its sibling clauses.
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      // Ends the proxy component even when the proxy call threw before its own endComponent. On
      // the success path, this is a second end for the same name.
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      // Closes the request monitor opened at method start, whether the method succeeds or fails.
      jarmRequest.endRequest(dummyStr);
    }
    
    // final exit
    super.log.writeExit(location, entryId);
    // The final section timestamp is returned to the caller, so timing can continue on the calling
    // side.
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // The payload is the converted Item, which is non-null on this path because a null response
    // was rejected above.
    return new ResultTransportObject(item, t1);
  }
  
  
  /**
   * Sets the attached data of an item.
   */
  public ResultTransportObject setAttachedData(ContextData context, String itemId, String attachedData) 
    throws EJBException, InternalException
  {
    // Each operation uses its own monitor name, so JARM reports the operations separately.
    String dummyStr = "BC:BCB:SrvItem.setAttachedData";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr );
    jarmRequest.startComponent(dummyStr);
    String location = new String("setAttachedData");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    // Container and channel are reset to "" so that values left on the shared log by an earlier
    // create, accept, reroute or forward do not appear in this trace.
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    super.log.setContainer("");
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.setAttachedData
    try
    {
      setIciHeader(iciItem, context);
      SetAttachedData request = new SetAttachedData();
      request.setAttachedData(attachedData);
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // The service returns nothing that this method uses. Success means only that no exception
      // was thrown.
      iciItem.setAttachedData(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR, 
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      // The conversion throws from inside this catch clause, so the generic Exception clause below
      // does not see the converted exception.
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // No payload, only the timestamp. Callers must not expect a value in the transport object.
    return new ResultTransportObject(null, t1);  
  }
  
  
  /**
   * Gets the attached data of an item.
   */
  public ResultTransportObject getAttachedData(ContextData context, String itemId) 
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.getAttachedData";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr );
    jarmRequest.startComponent(dummyStr);
    String location = new String("getAttachedData");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    // Stays null only if an exception leaves the method. Normal completion always assigns it.
    String attachedData = null;
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    super.log.setContainer("");
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.getAttachedData
    try
    {
      setIciHeader(iciItem, context);
      GetAttachedData request = new GetAttachedData();
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // The same proxy sequence as the other operations, except that the response carries the
      // stored attached data string.
      GetAttachedDataResponse response = iciItem.getAttachedData(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
      attachedData = response.getResponse();
      // A null result is not an error here. It is traced at debug severity with the default-value
      // message and becomes "". For example, an item with no stored data returns "", not null.
      if (attachedData == null)
      {
        super.log.writeText(TraceWriter.SEVER_DEBUG, location, TraceMessages.SOAP_RETURN_PARAMETER_DEFAULT, "attachedData");
        attachedData = "";
      }
      // The value is logged after defaulting, so the trace shows exactly what the caller receives.
      super.log.writeParam(location, "attachedData", attachedData);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // The payload is the attached data string, never null on this path.
    return new ResultTransportObject(attachedData, t1);
  }
  
  
  /**
   * Deletes the attached data of an item.
   */
  public ResultTransportObject deleteAttachedData(ContextData context, String itemId) 
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.deleteAttachedData";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr );
    jarmRequest.startComponent(dummyStr);
    String location = new String("deleteAttachedData");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    super.log.setContainer("");
    super.log.setChannel("");
    // The entry is written after clearing container and channel, so it carries only the user and
    // item.
    String entryId = super.log.writeEntry(location);
    // call IciItem.deleteAttachedData
    try
    {
      setIciHeader(iciItem, context);
      DeleteAttachedData request = new DeleteAttachedData();
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // Only the item id is sent. The call returns nothing, and any service-side failure arrives
      // as a SoapException.
      iciItem.deleteAttachedData(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // No payload is returned for a delete.
    return new ResultTransportObject(null, t1);

  }
  
  /**
   * Accept the item in the given container.
   */
  public ResultTransportObject accept(ContextData context, String itemId, String containerId)
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.accept";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr );
    jarmRequest.startComponent(dummyStr);
    String location = new String("accept");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    // Unlike the attached-data calls, accept records the target container in the trace context, so
    // its entries carry both item and container.
    super.log.setContainer(containerId);
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.accept
    try
    {
      setIciHeader(iciItem, context);
      Accept request = new Accept();
      request.setContainerId(containerId);
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // The item and container ids are passed to the service as given. This method checks neither
      // of them.
      iciItem.accept(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // Accept returns no payload, only the timestamp.
    return new ResultTransportObject(null, t1);

  }
  
  
  /**
   * Reroute the item in the given container.
   */
  public ResultTransportObject reroute(ContextData context, String itemId, String containerId)
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.reroute";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr);
    jarmRequest.startComponent(dummyStr);
    String location = new String("reroute");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    // Reroute takes the same inputs as accept and records the container in the trace context in
    // the same way.
    super.log.setContainer(containerId);
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.reroute
    try
    {
      setIciHeader(iciItem, context);
      Reroute request = new Reroute();
      request.setContainerId(containerId);
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // Only the request type differs from accept. Fault handling and monitoring are identical.
      iciItem.reroute(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    return new ResultTransportObject(null, t1);
  }
  
  
  /**
   * Forward the item in the given container.
   */
  public ResultTransportObject forward(ContextData context, String itemId, String containerId, 
                                     String destType, String destination)
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.forward";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr);
    jarmRequest.startComponent(dummyStr);
    String location = new String("forward");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    super.log.setContainer(containerId);
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.forward
    try
    {
      setIciHeader(iciItem, context);
      Forward request = new Forward();
      // All four fields are copied unchecked. destType and destination are interpreted only by the
      // remote service.
      request.setContainerId(containerId);
      request.setDestination(destination);
      request.setDestType(destType);
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // The call returns nothing. A rejected destination arrives as a SoapException and is
      // converted like any other fault.
      iciItem.forward(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    return new ResultTransportObject(null, t1);
  
  }
  
  /**
   * Call wrap-up of the item.
   */
  public ResultTransportObject wrapUpRequired(ContextData context, String itemId)
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.wrapUpRequired";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr);
    jarmRequest.startComponent(dummyStr);
    String location = new String("wrapUpRequired");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    // Wrap-up calls identify the item only, so the container and channel are cleared.
    super.log.setContainer("");
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.wrapUpRequired
    try
    {
      setIciHeader(iciItem, context);
      WrapUpRequired request = new WrapUpRequired();
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // The call returns nothing. Success means only that the service accepted the request.
      iciItem.wrapUpRequired(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // Returns an empty payload with the timestamp.
    return new ResultTransportObject(null, t1);
  
  }
  
  
  /**
   * Call that ends the wrap-up of an item.
   */
  public ResultTransportObject wrapUpEnded(ContextData context, String itemId)
    throws EJBException, InternalException
  {
    String dummyStr = "BC:BCB:SrvItem.wrapUpEnded";
    IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(), dummyStr);
    jarmRequest.startComponent(dummyStr);
    String location = new String("wrapUpEnded");
    long t1 = PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");
    super.log.setUser(context.getUser());
    super.log.setItem(itemId);
    super.log.setContainer("");
    super.log.setChannel("");
    String entryId = super.log.writeEntry(location);
    // call IciItem.wrapUpEnded
    try
    {
      // wrapUpEnded uses the same sequence as wrapUpRequired with its own request type.
      setIciHeader(iciItem, context);
      WrapUpEnded request = new WrapUpEnded();
      request.setItemId(itemId);
      super.log.writeCallStart(location, TraceWriter.CALL_SOAPOUT, entryId);
      t1 = PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");
      jarmRequest.startComponent(dummyStr+".callProxy");
      super.log.startSOAPLogging((BaseGeneratedStub)iciItem);
      // Any ordering rule between wrapUpRequired and this call is enforced by the service; this
      // method sends the request regardless.
      iciItem.wrapUpEnded(request, context.getUser(), context.getLanguage());
      super.log.writeSOAPMessage((BaseGeneratedStub)iciItem);
      jarmRequest.endComponent(dummyStr+".callProxy");
      t1 = PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");
      super.log.writeCallEnd(location, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch(SoapException se)
    {
      super.adminLog.writeSoapException(LogWriter.SEVER_ERROR,
                                        location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se);
      throwFromSoap(se);
    }
    catch(Exception e)
    {
      throw new InternalException(super.log,
                                  1,
                                  1, 
                                  e);
    }
    finally {
      jarmRequest.endComponent(dummyStr+".callProxy");
      jarmRequest.endComponent(dummyStr);
      jarmRequest.endRequest(dummyStr);
    }
    // final exit
    super.log.writeExit(location, entryId);
    t1 = PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");
    // Returns an empty payload with the timestamp.
    return new ResultTransportObject(null, t1);
  
  }
  
  /**
   * Convert IciItem to Item.
   * 
   * @param iciItem IciItem.
   * 
   * @return Item object.
   */
  private Item convItem(IciItem iciItem)
  {
    // Stays null unless the proxy item has at least one capability.
    int[] capabilityList = null; 
    int numItems = 0;
    
    // The capabilities are copied into a new array, so later changes to the proxy item's array do
    // not affect the returned Item. For example, {3, 7} becomes a new {3, 7}, while null or an
    // empty array both give null.
    int[] iciCaps = iciItem.getCapabilityList();
    if (iciCaps != null && (numItems = iciCaps.length) > 0)
    {
      capabilityList = new int[numItems];
      for (int i=0;i<numItems;++i)
      {
        capabilityList[i] = iciCaps[i];
      }      
    } else 
    {
      capabilityList = null;
    }
    
    // Status and processing status are each dereferenced twice with no null check. A missing
    // status throws NullPointerException, which create wraps as an InternalException.
    return new Item(iciItem.getItemId(),
                    capabilityList,
                    new TextElement(iciItem.getStatus().getId(), 
						              				iciItem.getStatus().getDescription()),
                    new TextElement(iciItem.getProcessingStatus().getId(), 
		              							  iciItem.getProcessingStatus().getDescription()));
  }
  
  /**
   * Throw new InternalException from SOAP.
   */
  private void throwFromSoap(SoapException se) throws InternalException
  {
    // The converted exception is built from the fault's area code, error code, text and cause,
    // plus the trace log, and is always thrown. Callers still compile code after this call, but
    // that code never runs.
    throw InternalException.convertFromSoapFault(se.getAreaCode(),
						 se.getErrorCode(), 
						 se.getErrorText(),
						 se, 
						 super.log);
    
    
  }
  
  /**
   * Loads a class by name; used to load the proxy classes.
   */
  static Class loadClass(String className) {
    try {
       // The class is loaded by the current class loader. This runs once per class lifetime,
       // through the iciItemViDocumentClass cache.
       return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
       // The checked ClassNotFoundException becomes an unchecked Error that keeps the message.
       // This lets the method be used inside an expression without a throws clause.
       throw new NoClassDefFoundError(e.getMessage());
    }
  }
   
		

}
