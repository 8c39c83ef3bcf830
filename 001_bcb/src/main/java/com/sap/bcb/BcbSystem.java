package com.sap.bcb;

import com.sap.bcb.common.ContactCenter;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ProductInformation;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvSystem;
import com.sap.bcb.srv.SrvSystemHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.util.ArrayList;

import javax.naming.Context;
import javax.rmi.PortableRemoteObject;

/**
 * This class maps some generic functions of the BCB.
 */
public class BcbSystem
{
	// constants for the different communication channels
	public static final String TELEPHONY		= "1";
	public static final String MESSAGING		= "2";
	public static final String CHAT				= "3";
	public static final String ACTION_ROUTING	= "4";
	
	// constants for the items of the agent's inbox
	public static final String PHONE_LINE		= "1";
	public static final String FOLDER			= "2";
	public static final String CHAT_LINE		= "3";
	public static final String ACTION_ITEM_INBOX= "4";

	/**
	 * constants for the object types, which can appear in an 
	 * ObjectContainer
	 */	
	public static final String SYSTEM			= "10";
	public static final String CHANNEL			= "11";
	public static final String QUEUE			= "12";	
	public static final String SCENARIO			= "13";
	public static final String AGENT_GROUP 		= "14";
	public static final String AGENT			= "15";
	public static final String PHONE_DEVICE		= "16";
	public static final String CAMPAIGN			= "17";

	// constants for the reason why a subscription has ended
	// the subscription has ended because the telecom runtime has been shut down
	public static final String SUBSCRIPTION_ENDED_SHUTDOWN = "1";
	// the subscription has ended because the telecom runtime has been paused
	public static final String SUBSCRIPTION_ENDED_PAUSED = "2";
	// the subscription has ended because the telecom runtime has been timed out
	public static final String SUBSCRIPTION_ENDED_TIMEOUT = "3";
	// the subscription has ended because of an internal error in the telecom runtime
	public static final String SUBSCRIPTION_ENDED_ERROR = "4";

	// constants for the groups of ICI messages that can be distributed to the
	// ICI client if it subscribed to ICI
	public static final String ICI_GROUP_BASIC = "IciGroupBasic";
	public static final String ICI_GROUP_USER = "IciGroupUser";
	public static final String ICI_GROUP_TELEPHONY = "IciGroupTelephony";
	public static final String ICI_GROUP_MESSAGING = "IciGroupMessaging";
	public static final String ICI_GROUP_CHAT = "IciGroupChat";
	public static final String ICI_GROUP_ACTION_ROUTING = "IciGroupActionRouting";
	public static final String ICI_GROUP_MONITORING = "IciGroupMonitoring";

	// the largest possible SAP ID
	public static final int MAX_SAP_ID = 999;

	// the version of the BCB
	private static final String VERSION = "3.00.64507";

	// the following attributes are used for SrvSystem access
	private static Context bcbCtx;
	/**
	 * Replaced on every initSrvAccess call and shared by all callers of this class, so it always
	 * holds the most recently created bean.
	 */
	private static SrvSystem system;
/**
 * Attribute for tracing/logging of this class
 */
private static final String className = new String("BcbSystem");
/**
 * Filled lazily by classForName on first use and reused afterwards; see the null checks before
 * each exception.
 */
static Class bcbSystemClass;
static Class srvSystemHomeClass;

/**
 * This method returns the version of the BCB itself, the return value is a 
 * string with the format major.minor.servicepack,
 * where:
 *  - "major" means the major version number
 *  - "minor" means the minor version number
 *  - "servicepack" means the service packet/ support package ERP application or
 * 			   patch number
 * @return String version of the BCB
 */
public static String getBcbVersion()
{
	// checkCompatibility compares only the first character of this value, so only the major
	// version decides compatibility.
	return VERSION;
}
/**
 * This method returns the version of the Telecom runtime as provided by the runtime itself 
 * The return value is a string with the format x.y.z,
 * where: x is the major version number,
 *        y is the minor version number and
 *        z is the service level 
 *   
 */
public static String getIciVersion()
	throws BcbException
{
	final String methodName = new String("getIciVersion");
	String rc;
	ResultTransportObject ro;

    try {
    	// Every call looks up the home and creates a new bean. Setup failures propagate unchanged;
    	// only the bean call below is wrapped as EXC_BCB_SRV_CALL_FAILED.
    	initSrvAccess();
    } catch (InternalException e) {
        throw e;
    }

	try {
		ro = system.getIciVersion();
		rc = (String) ro.getResult();
		return rc;
	} catch (Exception e) {
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
				TraceWriter.getLog(c),
				"EXC_BCB_SRV_CALL_FAILED", 0, 11,
				new Object[] { "getIciVersion", "SrvSystemBean" }, e);
	}
}

/**
 * Gets an array of the contact centers known by the telecom runtime. If
 * an empty array has been returned, no contact centers are available.
 * @return array of the existing contact centers
 */
public static BcbContactCenter[] getContactCenters()
{
	ArrayList bcbContactCenters = new ArrayList();
	ContactCenter[] contactCenters;
	
	// Entries whose id is the empty string are skipped, so the result can be shorter than this
	// array. A null id would throw here.
	contactCenters = Customizing.getContactCenters();

	// fill the destination array with fresh objects
	for (int i = 0; i < contactCenters.length; i++) {
		if (contactCenters[i].getId().length() > 0)
		{
			bcbContactCenters.add(new BcbContactCenter(contactCenters[i]));
		}
	}
	
	return (BcbContactCenter[]) bcbContactCenters.toArray(new BcbContactCenter[bcbContactCenters.size()]);
}
/**
 * This method exchanges the product information with the telecom runtime.
 * @param BcbSession session: session of existing user
 * @param String bcbVersion: the version of the BCB
 * @return ProductInformation productInformation: product information of 
 * 			telecom runtime
 */
public static ProductInformation exchangeProductInformation(BcbSession session, 
						String bcbVersion)
	throws BcbException
{
	// Every component and the request opened on this monitor are ended, including when the
	// setup or the bean call throws.
	IMonitor monitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbSystem.exchangeProductInformation");
	monitor.startComponent("BC:BCB:BcbSystem.exchangeProductInformation");
	
	final String methodName = new String("exchangeProductInformation");
	ResultTransportObject ro;
    ProductInformation rc = null;
	long timeStamp = -1;
	boolean callBeanStarted = false;
	
    // Each changeSection call returns the timestamp that starts the next measured section, so
    // timeStamp must be passed along in this order.
    timeStamp = PerformanceMonitor.getTimeStamp();
    
    // initialize the access to the SAP session bean
    try {
    	initSrvAccess();
    } catch (InternalException e) {
		monitor.endComponent("BC:BCB:BcbSystem.exchangeProductInformation");
		monitor.endRequest("BC:BCB:BcbSystem.exchangeProductInformation");
        throw e;
    }
    try {
		// transfer the session to the telecom runtime and get a new interaction 
		// context
		timeStamp = PerformanceMonitor.changeSection(className, methodName, 
						"before SRV call", timeStamp, "");
		
		monitor.startComponent("BC:BCB:BcbSystem.exchangeProductInformation.callBean");
		callBeanStarted = true;
		ro = system.exchangeProductInformation(
							session.getContext(timeStamp), 
							bcbVersion);		
		monitor.endComponent("BC:BCB:BcbSystem.exchangeProductInformation.callBean");
		callBeanStarted = false;
		// The section is measured from the timestamp carried in the result, not from the local
		// timestamp.
		timeStamp = PerformanceMonitor.changeSection(className, methodName, 
							"SRV return", ro.getTimestamp(), "");
		rc = (ProductInformation) ro.getResult();
    } catch (InternalException e) {
		throw e;
    } catch (Exception e) {
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
				TraceWriter.getLog(c),
				"EXC_BCB_SRV_CALL_FAILED", 0, 11,
				new Object[] { "exchangeProductInformation", "SrvSystemBean" }, e);
    } finally {
		if (callBeanStarted) {
			monitor.endComponent("BC:BCB:BcbSystem.exchangeProductInformation.callBean");
		}
		monitor.endComponent("BC:BCB:BcbSystem.exchangeProductInformation");
		monitor.endRequest("BC:BCB:BcbSystem.exchangeProductInformation");
    }    
    PerformanceMonitor.endOfSection(className, methodName, "after SRV return", 
    					timeStamp, "");
	return rc;
}
/**
 * This method checks if the version of the telecom runtime is compatible with
 * the version of the BCB API and the version of the application itself. The
 * check is based upon the first character of the major version. 
 * @param BcbSession session: session of existing user
 * @param String bcbVersion: the version of the application
 * @return boolean versionOk: true if the version information of the telecom 
 * 			runtime is compatible with the versions of the application and the
 * 			BCB API.
 * @exception BcbException
 */
public static boolean checkCompatibility(BcbSession session, String bcbVersion)
	throws BcbException
{
	// the return value
	boolean versionOk = true;
	String methodName = new String("checkCompatibility");
	// The timestamp returned by writeEntry must be handed to writeExit. writeExit is skipped when
	// one of the checks below throws.
	String enterTimestamp = "";

	TraceWriter trace = TraceWriter.getLog((bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem")));
	enterTimestamp = trace.writeEntry(methodName);
	trace.writeParam(methodName, "Application's version", bcbVersion);
	trace.writeParam(methodName, "BCB API version", getBcbVersion());
	// Example: application "3.10" and BCB "3.00.64507" are compatible, "2.00" is not. An empty
	// version throws StringIndexOutOfBoundsException. The checks short-circuit, so the two remote
	// calls are only made when the earlier comparisons pass. The product exchange comes last
	// because it transfers the session.
	if (bcbVersion.charAt(0) != getBcbVersion().charAt(0))
	{
		versionOk = false;
	}
	else if (bcbVersion.charAt(0) != getIciVersion().charAt(0))
	{
		versionOk = false;
	}
	else if ( bcbVersion.charAt(0) != 
		exchangeProductInformation(session, bcbVersion).getIciVersion().charAt(0) )
	{
		versionOk = false;
	}
	trace.writeExit(methodName, enterTimestamp);
	return versionOk;
}
/**
 * This method checks if the given string, containing the reason why a 
 * subscription has ended, represents a valid reason.
 * @param String subscriptionReason: the reason for the end of a subscription
 * @throws BcbException if the String does not contain a valid reason
 */
public static void checkSubscriptionEndedReason(String subscriptionReason)
	throws BcbException
{
	// Only SHUTDOWN, PAUSED, TIMEOUT and ERROR pass. Any other value, including null, throws.
	// equals is called on the constants, so null never causes a NullPointerException.
	if ( ! (		(SUBSCRIPTION_ENDED_SHUTDOWN.equals(subscriptionReason))
				||	(SUBSCRIPTION_ENDED_PAUSED.equals(subscriptionReason))
				||	(SUBSCRIPTION_ENDED_TIMEOUT.equals(subscriptionReason))
				||	(SUBSCRIPTION_ENDED_ERROR.equals(subscriptionReason)) ))
	{
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
				TraceWriter.getLog(c),
				"EXC_BCB_SUBSCRIBE_REASON_INVALID", 2,
				11,
				new Object[] { subscriptionReason });	
	}
}

/**
 * This method checks, if the given String does not contain a valid item type
 * for an item container of an agent's inbox. If the String does not represent a
 * valid type, an exception is thrown.
 * @throws BcbException
 */
public static void checkChannelType(String channelType)
	throws BcbException
{
	// The inbox item constants have the same values "1" to "4" as the channel constants. Either
	// set therefore passes, and null throws.
	if ( !(		(PHONE_LINE	.equals(channelType))
			||	(FOLDER		.equals(channelType))
			||	(CHAT_LINE	.equals(channelType))
			||	(ACTION_ITEM_INBOX.equals(channelType)) ))
	{
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
							TraceWriter.getLog(c),
							"EXC_BCB_ITEM_TYPE_INVALID", 2,
							20,
							new Object[] { channelType });
	}
}

/**
 * This method checks, if the given String does not contain a valid item type
 * for an item container of an agent's inbox. If the String does not represent a
 * valid type, an exception is thrown.
 * @throws BcbException
 */
public static void checkObjectContainerType(String objContType)
	throws BcbException
{
	// Accepts the inbox item types "1" to "4" only. Null throws.
	if ( !(		(PHONE_LINE	.equals(objContType))
			||	(FOLDER		.equals(objContType))
			||	(CHAT_LINE	.equals(objContType))
			||	(ACTION_ITEM_INBOX.equals(objContType)) ))
	{
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
							TraceWriter.getLog(c),
							"EXC_BCB_ITEM_TYPE_INVALID", 2,
							20,
							new Object[] { objContType });
	}
}

	/**
	 * Passes only on an exact, case-sensitive match with one of the seven ICI group names. Null
	 * throws.
	 */
	public static void checkIciMessageGroup(String iciMessageGroup)
		throws BcbException
	{
		if (		(!ICI_GROUP_BASIC			.equals(iciMessageGroup))
				&&	(!ICI_GROUP_USER			.equals(iciMessageGroup))
				&&	(!ICI_GROUP_TELEPHONY		.equals(iciMessageGroup))
				&&	(!ICI_GROUP_MESSAGING		.equals(iciMessageGroup))
				&&	(!ICI_GROUP_CHAT			.equals(iciMessageGroup))
				&&	(!ICI_GROUP_MONITORING		.equals(iciMessageGroup))
				&&	(!ICI_GROUP_ACTION_ROUTING	.equals(iciMessageGroup)))
		{
			Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
			throw new InternalException(
					TraceWriter.getLog(c),
					"EXC_BCB_MESSAGE_GROUP_INVALID", 1,
					1,
					new Object[] { iciMessageGroup });
		}
	}

/**
 * initialize connection to session bean
 */
private static void initSrvAccess()
	throws InternalException
{
	Object home_obj;
	// The initial context is fetched again on every call and stored in the shared field.
	bcbCtx = Customizing.getInitialContext();

	try {
		home_obj = bcbCtx.lookup("SrvSystemBean");
	} catch (Exception e) {
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
					TraceWriter.getLog(c),
					0, 5, e);
	}

	try {
		// narrow is required for an RMI-IIOP stub because a plain cast may fail. create() produces
		// a new bean, which replaces the shared one.
		system = ((SrvSystemHome) PortableRemoteObject.narrow(
			home_obj, (srvSystemHomeClass != null) ? srvSystemHomeClass : (srvSystemHomeClass = classForName("com.sap.bcb.srv.SrvSystemHome")))).create();
	} catch (Exception e) {
		Class c = (bcbSystemClass != null) ? bcbSystemClass : (bcbSystemClass = classForName("com.sap.bcb.BcbSystem"));
		throw new InternalException(
					TraceWriter.getLog(c),
					0, 5, e);
	}
	return;
}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the lazy class caching needs no
	 * throws clause.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
