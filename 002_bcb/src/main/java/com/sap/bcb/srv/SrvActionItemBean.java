package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.ici.proxy.actionitem.IciActionItemServiceImpl;
import com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument;
import com.sap.bcb.ici.proxy.actionitem.types.Enqueue;
import com.sap.bcb.ici.proxy.actionitem.types.IciActionItem;
import com.sap.bcb.ici.proxy.actionitem.types.IciAttribute;
import com.sap.bcb.ici.proxy.actionitem.types.Route;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.mw.jco.JCO;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB Bean Class for Action Item Service 
 *
 */
public class SrvActionItemBean 
  extends SrvSession
  implements SessionBean
{

  /**
   * Transient, so serialization skips it; setSessionContext is the only place that assigns it, and
   * route and queue both pass it to setIciHeader.
   */
  private transient IciActionItemViDocument iciActionItem;
   /**
    * Filled on the first setSessionContext call and reused after that; classForName runs only
    * while this is still null.
    */
   static Class iciActionItemViDocumentClass;

  /**
   * Construct an empty instance of the <code>SrvActionItemBean</code> class.
   */
  public SrvActionItemBean()
  {
  }

  /**
   * Allocates and initializes instance variables of this object
   *
   * @exception CreateException EJB Exception
   * @exception EJBException EJB Exception
   */
  public void ejbCreate() throws CreateException, EJBException
  {
  }

  /**
   * Called by the EJB container when this object's connection to the
   * SAP(R) CRM Service Application is being activated (i.e. taken from
   * a pool).
   *
   * @exception EJBException EJB Exception
   */
  public void ejbActivate() throws EJBException
  {
  }
  /**
   * Called by the EJB container when this object's connection to the
   * SAP(R) CRM Service Application is being passivated (i.e. returned
   * to a pool).
   *
   * @exception EJBException EJB Exception
   */
  public void ejbPassivate() throws EJBException
  {
  }
  /**
   * Removes this object.
   *
   * @exception EJBException EJB Exception
   */
  public void ejbRemove() throws EJBException
  {
  }
  /**
   * Method is used to assign the current connection context to this
   * object. This is required for all EJBS.
   *
   * @param sc The session context to be associated with the current session
   *           bean instance.
   * @exception EJBException EJB Exception
   */
  public void setSessionContext(SessionContext sc) throws EJBException
  {
    // processFunction, route and queue all write through the inherited log, so this method must
    // run before any of them.
    super.log = TraceWriter.getLog(this);

    super.pathName = Customizing.pathActionItem;

    try
    {

      IciActionItemServiceImpl actionItemServiceImpl = new IciActionItemServiceImpl();
      // A NoClassDefFoundError thrown by classForName is an Error, not an Exception, so it escapes
      // the catch below without being wrapped.
      iciActionItem = (IciActionItemViDocument)actionItemServiceImpl.getLogicalPort("IciActionItemConfPort_Document", (iciActionItemViDocumentClass == null) ? (iciActionItemViDocumentClass = classForName("com.sap.bcb.ici.proxy.actionitem.IciActionItemViDocument")) : iciActionItemViDocumentClass);

    }
    catch (Exception e)
    {
      // Any failure to obtain the port makes setSessionContext itself fail, and the container
      // receives the cause wrapped in an EJBException.
      throw new EJBException("Error in opening Service Port", e);
    }

  }
  /**
   * Process a JCO function call
   *
   * @see JCO.Function
   * @param function JCO function
   * @exception EJBException EJB Exception
   */
  public void processFunction(JCO.Function function)
         throws EJBException
  {
    String subloc = "processFunction";
    // entryId pairs this entry trace with the writeExit call at the end of the method.
    String entryId = super.log.writeEntry(subloc);
    super.log.writeText(TraceWriter.SEVER_DEBUG, subloc, TraceMessages.JCO_FUNCTION_CALLED, function.getName() );

    try
    {

      // Function names are matched exactly and case-sensitively, and only these two names are
      // handled.
      if (function.getName().equals("BCOM_RS_FIND_AGENT"))
      {
        route(function);
      }
      else if (function.getName().equals("BCOM_RS_QUEUE_ITEM"))
      {
        queue(function);
      }
      else
      {
        // An unknown function name is only logged; the caller gets no exception.
        super.log.writeText(TraceWriter.SEVER_ERROR, subloc, TraceMessages.JCO_FUNCTION_UNKNOWN );
      }

    }
    catch (Exception e)
    {
      // Exceptions from route or queue are logged and swallowed, so the caller sees normal
      // completion, and writeExit below still runs.
      super.log.writeException( subloc, e);
      // do not stop transaction processing, just log error
    }
    super.log.writeExit( subloc, entryId);
  }
 /**
   * Routes Action Item
   *
   * @param function JCO function
   */
  private void route(JCO.Function function)
  {
    String subloc = "route";
    String entryId = super.log.writeEntry(subloc);

    JCO.ParameterList    input   = function.getImportParameterList();
    JCO.Table  attributeTab      = ((JCO.Record)input).getTable("ATTRIBUTE_LIST");

    // log import parameters

    super.log.writeParamReceive( subloc, TraceWriter.CALL_JCO);
    super.log.writeParam( subloc, "SCENARIO", ((JCO.Record)input).getString("SCENARIO"));
    super.log.writeParam( subloc, "SYSTEM", ((JCO.Record)input).getString("SYSTEM"));
    super.log.writeParam( subloc, "CLIENT", ((JCO.Record)input).getString("CLIENT"));
    super.log.writeParam( subloc, "REQUEST_ID", ((JCO.Record)input).getString("REQUEST_ID"));
    super.log.writeParam( subloc, "PROCESS", ((JCO.Record)input).getString("PROCESS_ID"));
    // Closes the block opened by writeParamReceive; the two calls must stay paired.
    super.log.decreaseLevel( subloc, TraceMessages.PARAM_END);

    // map import parameters to iciActionItem Parameter list

    String scenarioID = ((JCO.Record)input).getString("SCENARIO");

    IciActionItem msg =  new IciActionItem();
    msg.setClient(((JCO.Record)input).getString("CLIENT"));
    msg.setProcessId(((JCO.Record)input).getString("PROCESS_ID"));
    msg.setRequestId(((JCO.Record)input).getString("REQUEST_ID"));
    msg.setSystemId(((JCO.Record)input).getString("SYSTEM"));

    int num_rows = attributeTab.getNumRows();

    // The array is sized to the row count, so an empty ATTRIBUTE_LIST gives an empty array, not
    // null.
    IciAttribute[] attributeTabWS = new IciAttribute[num_rows];

    for (int i = 0; i < num_rows; i++)
    {
      // setRow moves the table cursor, and the getString calls below read the current row, so this
      // call must come first.
      attributeTab.setRow(i);
      IciAttribute attribute = new IciAttribute();

      // Row numbers in the trace are 1-based: row i = 0 is logged as "1".
      super.log.writeText( TraceWriter.SEVER_DEBUG, subloc, TraceMessages.JCO_TABLE_PARAMETER, String.valueOf( i+1), "ATTRIBUTE-ATTID", ((JCO.Record)attributeTab).getString("ATTID"));
      super.log.writeText( TraceWriter.SEVER_DEBUG, subloc, TraceMessages.JCO_TABLE_PARAMETER, String.valueOf( i+1), "ATTRIBUTE-VALUE", ((JCO.Record)attributeTab).getString("VALUE"));

      attribute.setName(((JCO.Record)attributeTab).getString("ATTID"));
      attribute.setValue(((JCO.Record)attributeTab).getString("VALUE"));

      attributeTabWS[i] = attribute;
    }

    // log export parameters
    try
    {
      super.log.writeParamSend( subloc, TraceWriter.CALL_SOAPOUT);
      super.log.writeParam( subloc, "scenarioID", scenarioID);
      super.log.decreaseLevel( subloc, TraceMessages.PARAM_END);
      super.log.writeCallStart( subloc, TraceWriter.CALL_SOAPOUT, entryId);

      // The header context always uses user "unknown", language "EN" and the current timestamp. A
      // failure here is logged and not rethrown.
      setIciHeader(iciActionItem, new ContextData("unknown", "EN", PerformanceMonitor.getTimeStamp()));
      Route request = new Route();
      request.setItemData(msg);
      request.setRoutingAttributes(attributeTabWS);
      request.setScenarioId(scenarioID);
      iciActionItem.route(request, "unknown", "EN");
      super.log.writeCallEnd( subloc, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch (Exception e)
    {
      super.log.writeException( subloc, e);
    }

    super.log.writeExit( subloc, entryId);
  }
 /**
   * Queue an Action Item
   *
   * @param function JCO function
   */
  private void queue(JCO.Function function)
  {
    String subloc = "queue";
    String entryId = super.log.writeEntry(subloc);

    JCO.ParameterList    input   = function.getImportParameterList();
    JCO.Table  userTab           = ((JCO.Record)input).getTable("AGENT_LIST");

    // log import parameters

    super.log.writeParamReceive( subloc, TraceWriter.CALL_JCO);
    super.log.writeParam( subloc, "SYSTEM", ((JCO.Record)input).getString("SYSTEM"));
    super.log.writeParam( subloc, "CLIENT", ((JCO.Record)input).getString("CLIENT"));
    super.log.writeParam( subloc, "REQUEST_ID", ((JCO.Record)input).getString("REQUEST_ID"));
    super.log.writeParam( subloc, "PROCESS", ((JCO.Record)input).getString("PROCESS_ID"));
    super.log.decreaseLevel( subloc, TraceMessages.PARAM_END);

    // map import parameters to iciActionItem Parameter list

    StringBuffer requestIDbuffer = new StringBuffer();
    // Joins the four fields with "&", e.g. SYSTEM "S1", CLIENT "100", REQUEST_ID "R7", PROCESS_ID
    // "P2" give "S1&100&R7&P2". The fields are not escaped, so an "&" inside a field looks the
    // same as the separator.
    requestIDbuffer.append(((JCO.Record)input).getString("SYSTEM"));
    requestIDbuffer.append("&");
    requestIDbuffer.append(((JCO.Record)input).getString("CLIENT"));
    requestIDbuffer.append("&");
    requestIDbuffer.append(((JCO.Record)input).getString("REQUEST_ID"));
    requestIDbuffer.append("&");
    requestIDbuffer.append(((JCO.Record)input).getString("PROCESS_ID"));

    String requestID = requestIDbuffer.toString();

    int num_rows = userTab.getNumRows();

    // The array is sized to the AGENT_LIST row count; zero rows give an empty array.
    String[] userTabWS = new String[num_rows];

    for (int i = 0; i < num_rows; i++)
    {
      // Moves the cursor to row i before AGENT is read.
      userTab.setRow(i);

      super.log.writeText( TraceWriter.SEVER_DEBUG, subloc, TraceMessages.JCO_TABLE_PARAMETER, String.valueOf( i+1), "AGENT", ((JCO.Record)userTab).getString("AGENT"));

      String user = (((JCO.Record)userTab).getString("AGENT"));

      // Agents keep their table order, one entry per row.
      userTabWS[i] = user;
    }

    // log export parameters
    try
    {
      super.log.writeParamSend( subloc, TraceWriter.CALL_SOAPOUT);
      super.log.writeParam( subloc, "requestID", requestID);
      super.log.decreaseLevel( subloc, TraceMessages.PARAM_END);
      super.log.writeCallStart( subloc, TraceWriter.CALL_SOAPOUT, entryId);

      setIciHeader(iciActionItem, new ContextData("unknown", "EN", PerformanceMonitor.getTimeStamp()));
      Enqueue request = new Enqueue();
      request.setActionItemId(requestID);
      request.setUserIds(userTabWS);
      iciActionItem.enqueue(request, "unknown", "EN");
      super.log.writeCallEnd( subloc, TraceWriter.CALL_SOAPOUT, entryId);
    }
    catch (Exception e)
    {
      super.log.writeException( subloc, e);
    }

    super.log.writeExit( subloc, entryId);
  }
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
    * callers need no try block.
    */
   static Class classForName(String className)
   {
       try
       {
           return Class.forName(className);
       }
       catch(ClassNotFoundException classNotFoundException)
       {
           // Only the message is carried over; the original exception is not attached as the
           // cause.
           throw new NoClassDefFoundError(classNotFoundException.getMessage());
       }
   }
}
