package com.sap.bcb;

import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvItem;
import com.sap.bcb.srv.SrvItemHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.naming.Context;
import javax.rmi.PortableRemoteObject;

/**
 * Base class for an item held in a container. Each instance holds its own SrvItem bean reference,
 * used for every server call. Status and capability fields are a local snapshot. The action
 * methods send requests to the server and do not change that snapshot.
 */
public abstract class BcbItem
{
  public static final String IS_CREATED = "1";
  public static final String IS_NEW = "2";
  public static final String IS_ALERTING = "3";
  public static final String IS_ENDED = "4";
  public static final String IS_UNDEFINED = "5";

  public static final int CA_ACCEPT = 1;
  public static final int CA_REROUTE = 2;
  public static final int CA_FORWARD = 3;
  public static final int CA_WRAPUPREQUIRED = 4;
  public static final int CA_WRAPUPENDED = 5;
  public static final int CA_GETAD = 6;
  public static final int CA_SETAD = 7;
  public static final int CA_DELETEAD = 8;

  public static final String PS_NOT_IN_PROCESS = "1";
  public static final String PS_ACTIVE = "2";
  public static final String PS_WRAP_UP = "3";
  public static final String PS_SUSPENDED = "4";

  protected BcbContainer container;
  protected BcbSession session;
  protected String attachedData;
  protected BcbTextElement currentStatus;
  protected BcbTextElement previousStatus;
  protected BcbTextElement processingStatus;
  protected int[] capabilities;
  protected Context bcbCtx;
  protected TraceWriter log;
  /**
   * This is the name of the runtime subclass, so performance sections are recorded under the
   * concrete class rather than BcbItem.
   */
  protected String className = getClass().getName();

  /**
   * The index of each entry equals the CA_* constant it describes, so entry 3 is "Forward". Entry
   * 0 is a placeholder that checkItemCapability rejects. A new capability needs its text appended
   * at the index equal to its constant.
   */
  private static final String [] ITEM_CAPABILITY_TEXT =
  {
    "Invalid (Null value)",
    "Accept",
    "Reroute",
    "Forward",
    "Wrap up required",
    "Wrap up ended",
    "Get attached data",
    "Set attached data",
    "Delete attached data"
  };

  private String itemId;
  private SrvItem item;

  /**
  * Constructor used to create a BcbItem object for an already
  * existing Item.
  * @param session Uniquely identifies a user of this channel
  * @param itemId ID of the item
  * @param container Container the item is in
  * @throws BcbException Raised if an internal error occured
  */

  protected BcbItem (BcbSession session, String itemId, BcbContainer container) throws BcbException

  {
      // InternalException is passed on unchanged.
      try
      {
        initSrvAccess();
      }
      catch (InternalException caughtException)
      {
        throw caughtException;
      }

      this.session = session;
      this.itemId = itemId;
      this.container = container;
      attachedData = new String("");
      capabilities = new int[0];
      // For an already existing item the statuses start from fixed defaults, not from the server.
      // The capability list starts empty.
      currentStatus = new BcbTextElement(IS_CREATED, "");
      previousStatus = new BcbTextElement(IS_UNDEFINED, "");
      processingStatus = new BcbTextElement(PS_NOT_IN_PROCESS, "");
      log = TraceWriter.getLog(this);
      log.setContainer(container.getId());
      log.setItem(itemId);
  }

  /**
  * Constructor used to create a BcbItem object for an already
  * existing Item without a container.
  * @param session Uniquely identifies a user of this channel
  * @param itemId ID of the item
  * @throws BcbException Raised if an internal error occured
  */

  protected BcbItem (BcbSession session, String itemId) throws BcbException

  {
      try
      {
        initSrvAccess();
      }
      catch (InternalException caughtException)
      {
        throw caughtException;
      }
      this.session = session;
      this.itemId = itemId;
      attachedData = new String("");
      capabilities = new int[0];
      currentStatus = new BcbTextElement(IS_CREATED, "");
      previousStatus = new BcbTextElement(IS_UNDEFINED, "");
      processingStatus = new BcbTextElement(PS_NOT_IN_PROCESS, "");
      log = TraceWriter.getLog(this);
      log.setItem(itemId);
  }

  /**
  * Constructor used to create a BcbItem object for a new Item and create
  * it on server
  * @param session Uniquely identifies a user of this channel
  * @param container Container item is created for
  * @throws BcbException Raised if an internal error occured
  */

  protected BcbItem (BcbSession session, BcbContainer container) throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.constructor");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.constructor");

    // Performance measurement.
    String pvMethod = new String("constructor");
    // This start stamp opens the "before SRV call" section. Each changeSection returns the stamp
    // that starts the next section.
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();

    this.session = session;
    this.container = container;

    long pvTimeStamp;
    boolean callBeanStarted = false;
    // The catch blocks below always throw, so pvTimeStamp is assigned whenever execution reaches
    // the final endOfSection.
    try 
    {
      initSrvAccess();
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.constructor.callBean");
      callBeanStarted = true;
      // Only this constructor creates the item on the server. The item ID, capabilities and
      // statuses are then taken from the returned Item. The previous status still starts as
      // IS_UNDEFINED.
      ResultTransportObject result = item.create(session.getContext(pvTimeStamp), container.getChannel(), container.getId());
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.constructor.callBean");
      callBeanStarted = false;
      // This section is measured from the timestamp carried in the result, not from a local stamp.
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
      Item item = (Item)result.getResult();
      this.itemId = item.getItemId();
      this.capabilities = item.getCapabilityList();
      this.currentStatus = new BcbTextElement(item.getStatus());
      this.previousStatus = new BcbTextElement(IS_UNDEFINED, "");
      this.processingStatus = new BcbTextElement(item.getProcessingStatus());
      this.attachedData = new String("");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"Create", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.constructor.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.constructor");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.constructor");
    }
    // The log is bound to the container and item only after the server has returned the item ID.
    log = TraceWriter.getLog(this);
    log.setContainer(container.getId());
    log.setItem(itemId);

    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }

  /**
  * Returns ID of item
  * @return ID of the associated item
  */

  public String getId()
  {
      return this.itemId;
  }

  /**
  * Returns copy of attached data of an item
  * @return Attached data
  */

  public synchronized String getAttachedData()
  {
    // Returns a new String, so callers never share the field's instance.
    return new String(this.attachedData);
  }

  /**
  * Allows setting of (new) attached data of an item
  * @param attachedData New attached data
  * @throws BcbException Raised if an internal error occured
  */

  public void setAttachedData (String attachedData) throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.setAttachedData");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.setAttachedData");

    // Performance measurement.
    String pvMethod = new String("setAttachedData");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.setAttachedData.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.setAttachedData(session.getContext(pvTimeStamp), itemId, attachedData);
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.setAttachedData.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"setAttachedData", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.setAttachedData.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.setAttachedData");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.setAttachedData");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }

  /**
  * Delete attached data from an item
  * @throws BcbException Raised if an internal error occured
  */

  public void deleteAttachedData () throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.deleteAttachedData");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.deleteAttachedData");

    // Performance measurement.
    String pvMethod = new String("deleteAttachedData");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.deleteAttachedData.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.deleteAttachedData(session.getContext(pvTimeStamp), itemId);
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.deleteAttachedData.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"deleteAttachedData", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.deleteAttachedData.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.deleteAttachedData");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.deleteAttachedData");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }

  /**
  * Returns current status of item
  * @return current status of item
  */

  public synchronized BcbTextElement getCurrentStatus()
  {
    return currentStatus;
  }


  /**
  * Returns previous status of item
  * @return previous status of item
  */

  public synchronized BcbTextElement getPreviousStatus()
  {
    return previousStatus;


  }


  /**
  * Returns processing status of item.
  * @return processing status of item
  */

  public synchronized BcbTextElement getProcessingStatus()
  {
    return processingStatus;
  }


  /**
  * Returns a copy of the capabilities of the item
  * @return Capabilities of item on server as an integer array
  */

  public synchronized int [] getCapabilities()
  {
    // Both a null and an empty list give a fresh empty array. Otherwise the array is copied, so
    // callers cannot change the held capabilities.
    if (capabilities == null || capabilities.length == 0)
    {
      return new int[0];
    }
    int [] pvResult = new int[capabilities.length];
    System.arraycopy(capabilities, 0, pvResult, 0, capabilities.length);
    return pvResult;
  }


  /**
  * Compares two integer sets for being equal or not.
  * Note: Static method !
  * @param pvFirst First set
  * @param pvSecond Second set
  * @return true=Sets equal, false=Sets not equal
  */

  public static boolean compareCapabilities (int [] pvFirst, int [] pvSecond)
  {
    if ((pvFirst == null) && (pvSecond != null))
    {
      return false;
    }
    if ((pvFirst != null) && (pvSecond == null))
    {
      return false;
    }
    if ((pvFirst == null) && (pvSecond == null))
    {
      return true;
    }
    int pvLength = pvFirst.length;
    if (pvLength != pvSecond.length)
    {
      return false;
    }
    for (int i = 0; i < pvLength; i++)
    {
      if (pvFirst[i] != pvSecond[i])
      {
        return false;
      }
    }
    return true;
  }


  /**
  * Returns textual form of an item capability (e.g. "Accept", "Forward" etc.)
  * @param capability Capability of item (for list see BcbItem)
  * @return String containing textual explanation of capability
  */

  protected String getItemCapabilityString (int capability) throws BcbException
  {
      // The range is validated first, so the array index below is always within bounds.
      checkItemCapability(capability);
      return ITEM_CAPABILITY_TEXT[capability];
  }

  /**
  * Returns textual form of an item capability (e.g. "Accept", "Forward" etc.)
  * @param capability Capability of item (for list see BcbItem)
  * @return String containing textual explanation of capability
  */

  public abstract String getCapabilityString (int capability) throws BcbException;

  /**
  * Checks if the passed string corresponds to one of the Strings
  * used for describing an items current state (IS_*)
  * @param itemStatus Item status to check
  * @throws BcbException Raised if item status is not valid
  */

  public static void checkItemStatus (String itemStatus) throws BcbException
  {
      if (!itemStatus.equals(IS_ALERTING) && !itemStatus.equals(IS_CREATED) &&
          !itemStatus.equals(IS_ENDED) && !itemStatus.equals(IS_NEW))
      {
        Object pvArgs[] = {itemStatus};
        // The Class object is looked up on first use and then kept in the static field.
        throw new InternalException(TraceWriter.getLog(bcbItemClass == null ? (bcbItemClass = classForName("com.sap.bcb.BcbItem")) : bcbItemClass), "EXC_BCB_ITEM_STATUS_INVALID",
                                     2, 5,
                                     pvArgs);
      }
  }


  /**
  * Checks if the passed string corresponds to one of the Strings
  * used for describing an items current processing state (PS_*)
  * @param itemProcessingStatus Item processing status to check
  * @throws BcbException Raised if item processing status is not valid
  */

  public static void checkProcessingStatus (String itemProcessingStatus) throws BcbException
  {
      if (!itemProcessingStatus.equals(PS_ACTIVE) && !itemProcessingStatus.equals(PS_NOT_IN_PROCESS) &&
          !itemProcessingStatus.equals(PS_SUSPENDED) && !itemProcessingStatus.equals(PS_WRAP_UP))
      {
        Object pvArgs[] = {itemProcessingStatus};
        throw new InternalException(TraceWriter.getLog(bcbItemClass == null ? (bcbItemClass = classForName("com.sap.bcb.BcbItem")) : bcbItemClass), "EXC_BCB_ITEM_PROC_STATUS_INVALID",
                                     2, 6,
                                     pvArgs);
      }
  }


  /**
  * Check if passed int value matches one of the item capabilities defined
  * in this class
  * @param capability Capability value to check
  * @throws BcbException Raised if passed capability is invalid
  */

  public static void checkItemCapability (int capability) throws BcbException
  {
      // The valid range is 1 to ITEM_CAPABILITY_TEXT.length - 1, currently 1..8. For example, 0
      // and 9 both raise EXC_BCB_ITEM_CAP_INVALID.
      if ((capability <= 0) || (capability >= ITEM_CAPABILITY_TEXT.length))
      {
        Object pvArgs[] = {(new Integer(capability)).toString()};
        throw new InternalException(TraceWriter.getLog(bcbItemClass == null ? (bcbItemClass = classForName("com.sap.bcb.BcbItem")) : bcbItemClass), "EXC_BCB_ITEM_CAP_INVALID",
                                     2, 3,
                                     pvArgs);
      }
  }


  /**
  * Requests wrap up for this item on server
  * @throws BcbException Raised if an internal error occured
  */

  public void wrapUpRequired () throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.wrapUpRequired");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.wrapUpRequired");
    // Performance measurement.
    String pvMethod = new String("wrapUpRequired");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.wrapUpRequired.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.wrapUpRequired(session.getContext(pvTimeStamp), getId());
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.wrapUpRequired.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"wrapUpRequired", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.wrapUpRequired.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.wrapUpRequired");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.wrapUpRequired");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }


  /**
  * Notify server that the agent has finished wrap up
  * @throws BcbException Raised if an internal error occured
  */

  public void wrapUpEnded () throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.wrapUpEnded");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.wrapUpEnded");
    // Performance measurement.
    String pvMethod = new String("wrapUpEnded");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.wrapUpEnded.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.wrapUpEnded(session.getContext(pvTimeStamp), getId());
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.wrapUpEnded.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"wrapUpEnded", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.wrapUpEnded.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.wrapUpEnded");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.wrapUpEnded");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }


  /**
  * Reroute item that has been received.
  * @throws BcbException Raised if an internal error occured
  */

  public void reroute () throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.reroute");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.reroute");
    // Performance measurement.
    String pvMethod = new String("reroute");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.reroute.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.reroute(session.getContext(pvTimeStamp), getId(), container.getId());
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.reroute.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"reroute", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.reroute.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.reroute");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.reroute");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }


  /**
  * Forward item that has been received to another container (phone number, mail or chat address).
  * The contact center takes the channel as destination type and no note, so aNote is not passed on.
  */

  public void forward (String aContainerId, String aNote) throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.forward");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.forward");
    // Performance measurement.
    String pvMethod = new String("forward");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.forward.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.forward(session.getContext(pvTimeStamp), getId(), container.getId(), container.getChannel(), aContainerId);
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.forward.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"forward", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.forward.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.forward");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.forward");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }


  /**
  * Accept item that has been received.
  */

  public void accept () throws BcbException
  {
    IMonitor pvRequestMonitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbItem.accept");
    pvRequestMonitor.startComponent("BC:BCB:BcbItem.accept");
    // Performance measurement.
    String pvMethod = new String("accept");
    long pvStartTimeStamp = PerformanceMonitor.getTimeStamp();
    long pvTimeStamp;
    boolean callBeanStarted = false;
    try
    {
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "before SRV call", pvStartTimeStamp, "");
      pvRequestMonitor.startComponent("BC:BCB:BcbItem.accept.callBean");
      callBeanStarted = true;
      ResultTransportObject result = item.accept(session.getContext(pvTimeStamp), getId(), container.getId());
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.accept.callBean");
      callBeanStarted = false;
      pvTimeStamp = PerformanceMonitor.changeSection(className, pvMethod, "SRV return", result.getTimestamp(), "");
    }
    catch (InternalException caughtException)
    {
      throw caughtException;
    }
    catch (Exception caughtException)
    {
      Object pvParams[] = {"accept", "SrvItemBean"};
      throw new InternalException(log, "EXC_BCB_SRV_CALL_FAILED", 0, 11, pvParams, caughtException);
    }
    finally
    {
      if (callBeanStarted) {
        pvRequestMonitor.endComponent("BC:BCB:BcbItem.accept.callBean");
      }
      pvRequestMonitor.endComponent("BC:BCB:BcbItem.accept");
      pvRequestMonitor.endRequest("BC:BCB:BcbItem.accept");
    }
    PerformanceMonitor.endOfSection(className, pvMethod, "after SRV return", pvTimeStamp, "");
  }


  /**
   * Called before any other field is set in every constructor. A JNDI lookup failure is reported
   * with code 5. A failed narrow or create is reported with code 6.
   */
  private void initSrvAccess() throws InternalException
  {
    bcbCtx = Customizing.getInitialContext();
    Object pvObj = null;
    SrvItemHome pvHome = null;
    try 
    {
      pvObj = bcbCtx.lookup("SrvItemBean"); // get the bean
    }
    catch (Exception caughtException)
    {
      throw new InternalException(log, 0, 5, caughtException);
    }

    try
    {
      // Under RMI-IIOP a remote home reference must go through PortableRemoteObject.narrow before
      // it is cast.
      pvHome = (SrvItemHome)PortableRemoteObject.narrow(pvObj, srvItemHomeClass == null ? (srvItemHomeClass = classForName("com.sap.bcb.srv.SrvItemHome")) : srvItemHomeClass);
      item = pvHome.create();
    }
    catch (Exception caughtException)
    {
      throw new InternalException(log, 0, 6, caughtException);
    }
  }
  static Class bcbItemClass;
  static Class srvItemHomeClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
   * callers need no handler.
   */
  static Class classForName(String pvClassName)
   {
     try
     {
       return Class.forName(pvClassName);
     }
     catch(ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
}
