/*
 * Holds the English MessageFormat patterns that TraceWriter passes as trace text. The {n}
 * placeholders are filled from argument arrays that TraceWriter builds. The caller's values come
 * first in each array, and the non-empty user, container and item context values follow them. No
 * pattern here references those trailing values. channelText turns a channel code into a readable
 * name.
 */
package com.sap.bcb.log;

/**
 * This class contains predefined messages for the generic tracing or logging with log controller.
 * 
 */
public class TraceMessages {

	/* Methods */
	public static String METHOD_ENTRY = "A method is entered.";
	public static String METHOD_EXIT  = "The method is left here.";
	
	/**
	 * writeCallStart and writeCallEnd fill {0} with their call argument.
	 */
	public static String CALL_STARTED  = "Call {0} is now started.";
	public static String CALL_RETURNED = "Return of call {0}.";
	
	/**
	 * These cover the moments before entering, inside and after leaving a synchronized block.
	 */
	public static String LOCK_WAIT = "Wait for object lock (before synchronized).";
	public static String LOCK_GOT  = "Got object lock (in synchronized).";
	public static String LOCK_RELEASED = "Object lock released (left synchronized).";
	
	/* Parameters */
	public static String PARAM_VALUE = "Parameter {0} = {1}";
	
	/**
	 * writeArrayParam uses these together. HEAD opens a group, and one LINE per element follows,
	 * with a 1-based index in {0} and the value in {1}. END comes after the group closes.
	 */
	public static String PARAM_ARRAY_HEAD  = "Array parameter {0} has the following values:";
	public static String PARAM_ARRAY_LINE  = "Line {0}: {1}";
	public static String PARAM_ARRAY_END   = "End of value list of array parameter {0}";
	/**
	 * Chosen for a zero-length array; a null array is traced with PARAM_VALUE and a null value
	 * instead.
	 */
	public static String PARAM_ARRAY_EMPTY = "Array parameter {0} is empty";

	/**
	 * writeObjectParam puts HEAD and END around the LogObject's text lines. EMPTY is used for a
	 * null object, not for an object that returns no lines.
	 */
	public static String PARAM_OBJECT_HEAD  = "Object parameter {0} has the following data:";
	public static String PARAM_OBJECT_EMPTY = "Object parameter {0} is empty";
	public static String PARAM_OBJECT_END   = "End of data of object parameter {0}";
	
	/**
	 * writeParamSend and writeParamReceive use these as the first entry of a group that they open
	 * and leave open.
	 */
	public static String PARAM_SEND    = "The following parameters are passed on to {0}:";
	public static String PARAM_END     = "End of parameter list";
	
	public static String PARAM_RECEIVE = "The following parameters have been received from {0}:";
	
	/**
	 * writeParamValueError fills {0} with the name, {1} with the value and {2} with the reason.
	 */
	public static String PARAM_INVALID = "Parameter {0}: Value {1} is invalid due to the following reason: {2}";
	/**
	 * writeParamValueMissing fills {0} with the parameter name.
	 */
	public static String PARAM_MISSING = "The required parameter {0} is missing";
	public static String PARAM_EMPTY   = "The required parameter {0} is empty or initial";
	public static String PARAM_DEFAULT = "The parameter {0} is set to default {1}. Reason: {2}";
	
	/* Arrays */
	public static String ARRAY_END = "End of array";
	
	/* Objects */
	public static String OBJECT_END = "End of object";
	
	/* Containers */
	public static String CONTAINER_LIST_UPTODATE = "getItems() returns list cached in BCB"; 
	
	/* CTI */
	public static String CTI_CALL_INITIATED         = "Call initiated from extension {0} to number {1}.";
	public static String CTI_CAMPAIGN_SELECT_ERROR  = "No selection criteria are specified, campaigns cannot be selected";
	public static String CTI_CALL_HANDLE_INVALID    = "A call with handle {0} does not exist.";
	
	/* SOAP */
	public static String SOAP_PROXY_EXCEPTION = "This exception was thrown by the SOAP Proxy {0}:{1}";
	public static String SOAP_INPUT_PARAMETER = "Parameter {0} = {1}";
	public static String SOAP_RETURN_PARAMETER_NULL = "Return parameter {0} points to null.";
	public static String SOAP_RETURN_PARAMETER_DEFAULT = "Return parameter {0} points to null or is initial. Hence it is set to default values.";
	public static String SOAP_PARAMETER_MEANING = "Parameter {0} value {1} means {2}";
	public static String SOAP_PROXY_CALLED_NOW = "The SOAP Proxy will be called now.";
	
	/* JCO */
	public static String JCO_FUNCTION_CALLED  = "The function {0} was called via JCO.";
	public static String JCO_FUNCTION_UNKNOWN = "The called function is not supported by BCB";
	public static String JCO_INPUT_PARAMETER  = "JCO-parameter {0} = {1}";
	public static String JCO_TABLE_PARAMETER  = "Line {0}: {1} = {2}";

	/*  Performance Monitoring */
	public static String PERF_ADD_FAILED = "Unable to add time stamp. The performance "+
										   "monitor is automatically switched off now. "+
										   "Exception text: ";
	/**
	 * The PERF_*_FAILED texts end with a label and no placeholder, so any exception text must be
	 * appended to the string itself.
	 */
	public static String PERF_ADD_STAT_FAILED = "Unable to add period or report line for "+
												"statistic purposes. "+
												"The computed statistics value might be "+
												"wrong. "+
										   		"Exception text: ";
	public static String PERF_HEADING = "New time stamps dump: {0}";
	public static String PERF_COMPUTE_STAT_FAILED = "Unable to compute statistic values. "+
													"Exception received. "+
													"Exception text: ";
    public static String PERF_HEADING_STAT = "****************  BCB Statistic Values: ***************";
    public static String PERF_HEADING_SOAP = "****************  SOAP Statistic Values: **************";    										
    public static String PERF_NO_TIMESTAMPS = "No time stamps recorded which could be dumped.";
    public static String PERF_NO_SOAP_TIMESTAMPS = "No SOAP time stamps recorded "+
    												"by the SOAP layer which could "+
    												"be dumped.";
    /**
     * A bare {0}, so the whole line is passed as the single argument.
     */
    public static String PERF_TIMESTAMP = "{0}";
    public static String PERF_STAT = "{0}";
    
	public static String PERF_READ_FAILED = "Unable to read and remove a time stamp. "+
											 "Exception text: ";
	public static String PERF_SOAP_READ_FAILED = "Unable to read the SOAP performance numbers. "+
											     "Exception text: ";
	
	/* Misc */
	
	public static String channelText(String channel) { 
		// Maps "1" to "4" to channel names and "" to "n/a"; any other code, such as "7", gives "7
		// unknown". A null channel throws NullPointerException at the first equals, but
		// TraceWriter.setChannel stores "" for null.
		if(channel.equals("1")) { return new String("Telephony"); }
		else if (channel.equals("2")) { return new String("Messaging"); }
		else if (channel.equals("3")) { return new String("Chat"); }
		else if (channel.equals("4")) { return new String("Action Item"); }
		else if (channel.equals("")) { return new String("n/a"); }
		else {return new String(channel + " unknown");}
	}		
	
}
