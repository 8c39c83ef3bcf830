package com.sap.bcb;

import com.sap.bcb.log.BcbAccessor;
import com.sap.bcb.log.TraceWriter;
import com.sap.exception.BaseException;
import com.sap.localization.LocalizableText;
import com.sap.tc.logging.Location;

/**
 * Central class for exceptions. <br>All collaboration exceptions in the business connector BCB are based on
 * BcbException or classes derived from it. <br>It contains a number of attributes to classify an exception
 * because the message contains only a human readable text. <br>The internal Id is to select messages in the
 * property files, the iciAreaCode and iciErrorCode are to classify the ICI errors reported back to the
 * client. <br>All specific exceptions are defined by Stringarrays with the internal id as key, which are mapped
 * to the corresponding message keys by the getMessageKey-method. The following meanings apply to the different
 * position:
 * <list>
 *   <item>0: Stringarray defines the iciAreaCode, all other Stringarrays define attributes of the areaCode.</item>
 *   <item>0: empty name, this cannot be used.</item>
 *   <item>&gt;0: internal exception during processing. To keep it simple all internal errors use the code 1</item>
 *   <item>&gt;1: errorCode according to the defintions in ICI.xsd</item>
 *   <item>&gt;n: used by Stringbuffer</item>
 * </list>
 */
public class BcbException extends BaseException {

  /**
   * This field and iciAreaCode are always set together. After construction they hold either a pair
   * accepted by isCodeValid or the fallback 1/1.
   */
  protected Integer iciErrorCode;
  protected Integer iciAreaCode;
  
  //-----------------------------------------------------------------------------------------------------------
  //--- Area/ErrorCode-Information
  //-----------------------------------------------------------------------------------------------------------
  public final static int BCB_AREA_INTERNAL       = 0 ;   // Internal errors of the BusinessConnector
  /**
   * Area constants double as row indices into ERROR_KEY. Changing a value or inserting an area
   * requires reordering the rows to match.
   */
  public final static int ICI_AREA_SYSTEM         = 1 ;   // System errors
  public final static int ICI_AREA_ITEM           = 2 ;   // Interaction Items
  public final static int ICI_AREA_USER           = 3 ;   // User, Agents, Resources
  public final static int ICI_AREA_MONITORING     = 4 ;   // Monitors
  public final static int ICI_AREA_PHONE          = 5 ;   // Phone calls
  public final static int ICI_AREA_MESSAGE        = 6 ;   // eMail
  public final static int ICI_AREA_CHAT           = 7 ;   // Chat messages
  public final static int ICI_AREA_ACTIONITEM     = 8 ;   // Action items

  /**
   * These internal codes sit in area 0, which isCodeValid rejects. Any pair built from them is
   * stored and reported as ICI_AREA_SYSTEM / ICI_SYSTEM_GENERAL.
   */
  public final static int BCB_INTERNAL_ERRORCODE_INVALID  = 1 ;
  public final static int BCB_INTERNAL_EVENT_SINK_IS_NULL = 2 ;
  public final static int BCB_INTERNAL_EVENT_SINK_WRONG_CLASS = 3 ;
  public final static int BCB_INTERNAL_NULLPOINTER        = 4 ;
  public final static int BCB_INTERNAL_BEANLOOKUP_FAILED  = 5 ;
  public final static int BCB_INTERNAL_BEANACCESS_FAILED  = 6 ;
  public final static int BCB_INTERNAL_GENERAL            = 7 ;
  public final static int BCB_INTERNAL_FILE_SAVE          = 8 ;
  public final static int BCB_INTERNAL_FILE_LOAD          = 9 ;
  public final static int BCB_INTERNAL_DIRECTORY_NOT_FOUND  = 10 ;
  public final static int BCB_INTERNAL_BEANCALL_FAILED    = 11 ;

 
  /**
   * Error codes restart at 1 in every area. A number only has meaning together with its area code,
   * so 1 here and ICI_ITEM_CONTAINERID_UNKNOWN = 1 are different errors.
   */
  public final static int ICI_SYSTEM_GENERAL              =  1;
  public final static int ICI_SYSTEM_RESSOURCE_UNAVAILABLE=  2;
  public final static int ICI_SYSTEM_CONNECTION_UNAVAILABLE= 3;
  public final static int ICI_SYSTEM_FUNCTION_NOTSUPPORTED=  4;
  public final static int ICI_SYSTEM_AUTHORIZATION_FAILED =  5;
  public final static int ICI_SYSTEM_NULLPOINTER =           6;
  public final static int ICI_SYSTEM_VERSION_MISMATCH =      7;
  public final static int ICI_SYSTEM_MUSTUNDERSTAND =        8;
  public final static int ICI_SYSTEM_LOCKERROR =             9;
  // SOAPHeader
  public final static int ICI_SYSTEM_STARTTIME_INVALID =    10;
  public final static int ICI_SYSTEM_ENDTIME_INVALID =      11;
  public final static int ICI_SYSTEM_WRAPUPMODE_INITIAL =   12;
  public final static int ICI_SYSTEM_WRAPUPMODE_INVALID =   13;



  public final static int ICI_ITEM_CONTAINERID_UNKNOWN =  1 ;
  public final static int ICI_ITEM_CONTAINERSTATUS_UNKNOWN= 2 ;
  public final static int ICI_ITEM_CAPABILITY_UNKNOWN =   3 ;
  public final static int ICI_ITEM_CAPABILITY_EMPTY =     4 ;
  public final static int ICI_ITEM_STATUS_INVALID =       5 ;
  public final static int ICI_ITEM_PROCESSING_STATUS_INVALID =    6 ;
  public final static int ICI_ITEM_NO_LISTENER =         10 ;
  public final static int ICI_ITEM_REASON_UNKNOWN =      11 ; 
  public final static int ICI_ITEM_APPURL_INVALID =      12 ; 
  public final static int ICI_ITEM_APPURL_UNKNOWN =      13 ; 
  public final static int ICI_ITEM_APPID_SUBSCRIBED =    14 ; 
  public final static int ICI_ITEM_APPID_NOT_SUBSCRIBED =15 ; 
  public final static int ICI_ITEM_TYPE_UNKNOWN =        20 ;
  public final static int ICI_ITEM_TYPE_NOT_SUPPORTED =  21 ;
  public final static int ICI_ITEM_ID_INITIAL =          22 ;
  public final static int ICI_ITEM_ID_UNKNOWN =          23 ;
  public final static int ICI_ITEM_DESTTYPE_INVALID =    24 ;
  public final static int ICI_ITEM_DEST_UNKNOWN =        25 ; 
  public final static int ICI_ITEM_DEST_INVALID =        26 ; 
  
// 30, 31 AD
  public final static int ICI_ITEM_AD_TOOLARGE =         30 ;
  public final static int ICI_ITEM_AD_PARSEERROR =       31 ;

  public final static int ICI_USER_INITIAL =            1;
  public final static int ICI_USER_UNKNOWN =            2;
  public final static int ICI_USER_LOCKED =             3;
  public final static int ICI_USER_WORKMODE_INITIAL =   4;
  public final static int ICI_USER_WORKMODE_UNKNOWN =   5;
  public final static int ICI_USER_WORKMODE_NOT_SET =   6;
  public final static int ICI_USER_WORKMODE_NOT_SET_ITEMS =   7;
  public final static int ICI_USER_MAXLOGIN =           8;
  public final static int ICI_USER_QUEUE_INITIAL =      9;
  public final static int ICI_USER_QUEUE_UNKNOWN =      10;
  public final static int ICI_USER_QUEUE_ASSIGN_FAILED =11;
  public final static int ICI_USER_CHANNEL_INITIAL =    12;
  public final static int ICI_USER_CHANNEL_UNKNOWN =    13;
  public final static int ICI_USER_CHANNEL_ASSIGN_FAILED =    14;
  public final static int ICI_USER_PROCESSING_STATUS_INITIAL =15;
  public final static int ICI_USER_PROCESSING_STATUS_UNKNOWN =16;
  public final static int ICI_USER_HEADER_INITIAL =     17;
  public final static int ICI_USER_HEADER_UNKNOWN =     18;
  public final static int ICI_USER_HEADER_PERMISSION_DENIED =     19;
// 20 AddressData
  public final static int ICI_USER_ADDRESS_INITIAL =      20;


  public final static int ICI_MONITOR_TYPE_INITIAL =    1 ;
  public final static int ICI_MONITOR_TYPE_UNKNOWN =    2 ;
  public final static int ICI_MONITOR_PERIOD_TOO_SHORT =    3 ;
  public final static int ICI_MONITOR_CATALOG_INVALID =       10 ;
  public final static int ICI_MONITOR_CATALOG_MISSING_PAR =   11 ;
  public final static int ICI_MONITOR_SUBREQ_INVALID =        12 ;
  public final static int ICI_MONITOR_SUBREQ_MISSING_PAR =    13 ;
  public final static int ICI_MONITOR_DATA_INVALID =          14 ;
  public final static int ICI_MONITOR_DATA_MISSING_PAR =      15 ;


  public final static int ICI_PHONE_LINENUMBER_INITIAL =  1 ;
  public final static int ICI_PHONE_LINENUMBER_INVALID =  2 ;
  public final static int ICI_PHONE_LINENUMBER_UNKNOWN =  3 ;
  public final static int ICI_PHONE_LINE_FAILURE =        4 ;
  public final static int ICI_PHONE_LINE_MAXCALLS =       5 ;
  public final static int ICI_PHONE_LISTENERLINENUMBER_INITIAL=  6 ;
  public final static int ICI_PHONE_LISTENERLINENUMBER_INVALID=  7 ;
  public final static int ICI_PHONE_LISTENERLINENUMBER_UNKNOWN=  8 ;
  public final static int ICI_PHONE_LISTENERLINE_FAILURE =       9 ;
  public final static int ICI_PHONE_DIALEDNUMBER_INITIAL=       10 ;
  public final static int ICI_PHONE_DIALEDNUMBER_INVALID=       11 ;
  public final static int ICI_PHONE_DIALEDNUMBER_UNKNOWN=       12 ;
  public final static int ICI_PHONE_REMOTENUMBER_INVALID=       20 ;
  public final static int ICI_PHONE_REMOTENUMBER_INITIAL=       21 ;
  public final static int ICI_PHONE_REMOTENUMBER_NOTCONF=       22 ;
  public final static int ICI_PHONE_CALLHANDLE_INITIAL =        30;
  public final static int ICI_PHONE_CALLHANDLE_UNKNOWN =        31;
  public final static int ICI_PHONE_CALL_INVALIDSTATUS =        32;
  public final static int ICI_PHONE_CONNCALLHANDLE_INITIAL =    33;
  public final static int ICI_PHONE_CONNCALLHANDLE_UNKNOWN =    34;
  public final static int ICI_PHONE_CONNCALL_INVALIDSTATUS =    35;
  public final static int ICI_PHONE_HELDCALLHANDLE_INITIAL =    36;
  public final static int ICI_PHONE_HELDCALLHANDLE_UNKNOWN =    37;
  public final static int ICI_PHONE_HELDCALL_INVALIDSTATUS =    38;
  /**
   * Code 39 is unused and padded with "" in the phone row, so 40 and 41 keep their index
   * positions.
   */
  public final static int ICI_PHONE_CALLSTATUS_INVALID          =40;
  public final static int ICI_PHONE_NEXTSTEP_INVALID            =41;


  public final static int ICI_MESSAGE_FOLDER_INITIAL =    1;
  public final static int ICI_MESSAGE_FOLDER_INVALID =    2;
  public final static int ICI_MESSAGE_FOLDER_UNKNOWN =    3;
  public final static int ICI_MESSAGE_ID_INITIAL =        4;
  public final static int ICI_MESSAGE_ID_UNKNOWN =        5;
  public final static int ICI_MESSAGE_INVALIDSTATUS =     6;
  public final static int ICI_MESSAGE_STATUS_INVALID =    7;
  public final static int ICI_MESSAGE_CONTENT_EMPTY =    8;
  public final static int ICI_MESSAGE_CONTENT_INVALID =    9;
  public final static int ICI_MESSAGE_NO_RECIPIENTS=    10;
  public final static int ICI_MESSAGE_ADDRESS_INVALID=  11;
  public final static int ICI_MESSAGE_NO_STATUS=  12;
  public final static int ICI_MESSAGE_STATUS_ORIG_UNKNOWN=  13;
  public final static int ICI_MESSAGE_EMPTY_ATTACHMENT=    14;


  public final static int ICI_CHAT_LINEID_INITIAL =       1;
  public final static int ICI_CHAT_LINEID_INVALID =       2;
  public final static int ICI_CHAT_LINEID_UNKNOWN =       3;
  public final static int ICI_CHAT_SESSIONID_INITIAL =    4;
  public final static int ICI_CHAT_SESSIONID_UNKNOWN =    5;
  public final static int ICI_CHAT_INVALIDSTATUS =        6;
  public final static int ICI_CHAT_STATUS_INVALID =       7;
  public final static int ICI_CHAT_NEW_LINEID_INITIAL =   8;
  public final static int ICI_CHAT_NEW_LINEID_INVALID =   9;
  public final static int ICI_CHAT_NEW_LINEID_UNKNOWN =  10;
  public final static int ICI_CHAT_POSTING_FAILED=       11;
  public final static int ICI_CHAT_POSTING_EMPTY=        12;



  // J2ee exceptions
  public final static String EXC_SOAP_FAULT_INVALID = "EXC_SOAP_FAULT_INVALID";
  public final static String EXC_SOAP_FAULT_INVALID_AREA = "EXC_SOAP_FAULT_INVALID_AREA";
  public final static String EXC_SOAP_FAULT_INVALID_ERROR = "EXC_SOAP_FAULT_INVALID_ERROR";
  public final static String EXC_SOAP_FAULT_ERROR_TEXT = "EXC_SOAP_FAULT_ERROR_TEXT";
  public final static String EXC_BCB_CONT_STATUS_INVALID =    "EXC_BCB_CONT_STATUS_INVALID";
  public final static String EXC_BCB_MAIL_ADDRESS_INVALID =   "EXC_BCB_MAIL_ADDRESS_INVALID";
  public final static String EXC_BCB_SRV_CALL_FAILED =        "EXC_BCB_SRV_CALL_FAILED";
  /**
   * The value differs from the constant name. Lookups use "EXC_BCB_PHONENO_INVALID_CHAR", and the
   * same applies to the PLUS key below.
   */
  public final static String EXC_BCB_PHONE_NUMBER_INVALID_NUMBER =     "EXC_BCB_PHONENO_INVALID_CHAR";
  public final static String EXC_BCB_PHONE_NUMBER_INVALID_PLUS =   "EXC_BCB_PHONENO_INVALID_PLUS";
  public final static String EXC_BCB_USER_WRAPUP_INVALID =   "EXC_BCB_USER_WRAPUP_INVALID";
  public final static String EXC_BCB_CHAT_DATE_INVALID =   "EXC_BCB_CHAT_DATE_INVALID";
  public final static String EXC_BCB_ITEM_STATUS_INVALID =   "EXC_BCB_ITEM_STATUS_INVALID";
  public final static String EXC_BCB_ITEM_PROC_STATUS_INVALID =   "EXC_BCB_ITEM_PROC_STATUS_INVALID";
  public final static String EXC_BCB_ITEM_CAP_INVALID =   "EXC_BCB_ITEM_CAP_INVALID";
  public final static String EXC_BCB_MESSAGE_ENCOD_UNSUPP =   "EXC_BCB_MESSAGE_ENCOD_UNSUPP";
  public final static String EXC_BCB_MESSAGE_NOT_DSN =   "EXC_BCB_MESSAGE_NOT_DSN";
  public final static String EXC_BCB_MESSAGE_NO_ORIG_ID =   "EXC_BCB_MESSAGE_NO_ORIG_ID";
  public final static String EXC_BCB_CCSYSTEM_INVALID =   "EXC_BCB_CCSYSTEM_INVALID";
  public final static String EXC_BCB_SUBSCRIBE_REASON_INVALID =   "EXC_BCB_SUBSCRIBE_REASON_INVALID";
  public final static String EXC_BCB_ITEM_TYPE_INVALID =   "EXC_BCB_ITEM_TYPE_INVALID";
  public final static String EXC_BCB_MESSAGE_GROUP_INVALID =   "EXC_BCB_MESSAGE_GROUP_INVALID";

  // Common exceptions which are used in several situations
  public final static String EXC_COMMON_ATTRIBUTE_INITIAL = "EXC_COMMON_ATTRIBUTE_INITIAL";
  public final static String EXC_COMMON_DATACHECK_FAILED = "EXC_COMMON_DATACHECK_FAILED";
  public final static String EXC_COMMON_CUST_PROPTYPE_INVALID = "EXC_COMMON_CUST_PROPTYPE_INVALID";
  public final static String EXC_COMMON_CUST_PROPERTY_NOT_SET = "EXC_COMMON_CUST_PROPERTY_NOT_SET";
  public final static String EXC_COMMON_CUST_SAPSOAPURL = "EXC_COMMON_CUST_SAPSOAPURL";
  public final static String EXC_COMMON_CUST_CLUSTER = "EXC_COMMON_CUST_CLUSTER";
  public final static String EXC_COMMON_CUST_BEANCONTEXT = "EXC_COMMON_CUST_BEANCONTEXT";
  public final static String EXC_COMMON_JMS_SUBSCRIBE = "EXC_COMMON_JMS_SUBSCRIBE";
  public final static String EXC_COMMON_JMS_UNSUBSCRIBE = "EXC_COMMON_JMS_UNSUBSCRIBE";
  public final static String EXC_COMMON_MESS_ATTACH = "EXC_COMMON_MESS_ATTACH";
  public final static String EXC_COMMON_PROD_VERSION = "EXC_COMMON_PROD_VERSION";
  public final static String EXC_COMMON_USER_WORKMODE = "EXC_COMMON_USER_WORKMODE";
  public final static String EXC_CCS = "EXC_CCS";
  public final static String EXC_SOAP_NULL = "EXC_SOAP_NULL";

  /**
   * Rows are indexed by the area constants and each entry by its error code, so an entry's
   * position must equal the constant's value. For example, ICI_ITEM_NO_LISTENER = 10 lands at
   * index 10 only because three "" entries fill slots 7 to 9. Adding a code without padding shifts
   * every later key in that row.
   */
  protected static final String ERROR_KEY [][] = {
    { "",                       // 0=empty, unused
      "BCB_INTERNAL_ERRORCODE_INVALID", 
      "BCB_INTERNAL_EVENT_SINK_IS_NULL",
      "BCB_INTERNAL_EVENT_SINK_CLASS",
      "BCB_INTERNAL_NULLPOINTER",
      "BCB_INTERNAL_BEANLOOKUP_FAILED",
      "BCB_INTERNAL_BEANACCESS_FAILED",
      "BCB_INTERNAL_GENERAL",
      "BCB_INTERNAL_FILE_SAVE",
      "BCB_INTERNAL_FILE_LOAD",
      "BCB_INTERNAL_DIRECTORY_NOT_FOUND",
      "BCB_INTERNAL_BEANCALL_FAILED" },
    { "",                           // 0=empty, unused
      "ICI_SYSTEM_GENERAL", 
      "ICI_SYSTEM_RESSOURCE_UNAVAILABLE", 
      "ICI_SYSTEM_CONNECTION_UNAVAIL",
      "ICI_SYSTEM_FUNCTION_NOTSUPPORTED",
      "ICI_SYSTEM_AUTHORIZATION_FAILED",
      "ICI_SYSTEM_NULLPOINTER",
      "ICI_SYSTEM_VERSION_MISMATCH",
      "ICI_SYSTEM_MUSTUNDERSTAND",
      "ICI_SYSTEM_LOCKERROR",
      "ICI_SYSTEM_STARTTIME_INVALID",
      "ICI_SYSTEM_ENDTIME_INVALID",
      "ICI_SYSTEM_WRAPUPMODE_INITIAL",
      "ICI_SYSTEM_WRAPUPMODE_INVALID",
    },
    { "",                       // 0=empty, unused
      "ICI_ITEM_CONTAINERID_UNKNOWN", 
      "ICI_ITEM_CONTAINERSTATUS_UNKNOWN",
      "ICI_ITEM_CAPABILITY_UNKNOWN",
      "ICI_ITEM_CAPABILITY_EMPTY",
      "ICI_ITEM_STATUS_INVALID", 
      "ICI_ITEM_PROC_STATUS_INVALID", 
      "", "", "",
      "ICI_ITEM_NO_LISTENER", 
      "ICI_ITEM_REASON_UNKNOWN",
      "ICI_ITEM_APPURL_INVALID", 
      "ICI_ITEM_APPURL_UNKNOWN", 
      "ICI_ITEM_APPID_SUBSCRIBED", 
      "ICI_ITEM_APPID_NOT_SUBSCRIBED", 
      "", "", "", "",
      "ICI_ITEM_TYPE_UNKNOWN",
      "ICI_ITEM_TYPE_NOT_SUPPORTED",
      "ICI_ITEM_ID_INITIAL",
      "ICI_ITEM_ID_UNKNOWN",
      "ICI_ITEM_DESTTYPE_INVALID",
      "ICI_ITEM_DEST_UNKNOWN", 
      "ICI_ITEM_DEST_INVALID", 
      "", "", "",
      "ICI_ITEM_AD_TOOLARGE",
      "ICI_ITEM_AD_PARSEERROR"
    },
    { "",                       // 0=empty, unused
    "ICI_USER_INITIAL",           // 1
    "ICI_USER_UNKNOWN",
    "ICI_USER_LOCKED",
    "ICI_USER_WORKMODE_INITIAL",
    "ICI_USER_WORKMODE_UNKNOWN",
    "ICI_USER_WORKMODE_NOT_SET",
    "ICI_USER_WORKMODE_NOT_SET_ITEMS",
    "ICI_USER_MAXLOGIN",
    "ICI_USER_QUEUE_INITIAL",       // 9
    "ICI_USER_QUEUE_UNKNOWN",
    "ICI_USER_QUEUE_ASSIGN_FAILED",
    "ICI_USER_CHANNEL_INITIAL",
    "ICI_USER_CHANNEL_UNKNOWN",
    "ICI_USER_CHANNEL_ASSIGN_FAILED",
    "ICI_USER_PROC_STATUS_INITIAL",  // 15
    "ICI_USER_PROC_STATUS_UNKNOWN",
    "ICI_USER_HEADER_INITIAL",
    "ICI_USER_HEADER_UNKNOWN",
    "ICI_USER_HEADER_PERM_DENIED",
    "ICI_USER_ADDRESS_INITIAL", // 20
    },
    { "",                       // 0=empty, unused
      "ICI_MONITOR_TYPE_INITIAL", 
      "ICI_MONITOR_TYPE_UNKNOWN", 
      "ICI_MONITOR_PERIOD_TOO_SHORT", 
      "", "", "", "", "", "",
      "ICI_MONITOR_CATALOG_INVALID",
      "ICI_MONITOR_CATALOG_MISSING_PAR",
      "ICI_MONITOR_SUBREQ_INVALID",
      "ICI_MONITOR_SUBREQ_MISSING_PAR",
      "ICI_MONITOR_DATA_INVALID",
      "ICI_MONITOR_DATA_MISSING_PAR"
    },
    { "",                       // 0=empty, unused
      "ICI_PHONE_LINENUMBER_INITIAL", 
      "ICI_PHONE_LINENUMBER_INVALID",
      "ICI_PHONE_LINENUMBER_UNKNOWN", 
      "ICI_PHONE_LINE_FAILURE", 
      "ICI_PHONE_LINE_MAXCALLS", 
      "ICI_PHONE_LISTENERLINE_INITIAL", 
      "ICI_PHONE_LISTENERLINE_INVALID", 
      "ICI_PHONE_LISTENERLINE_UNKNOWN", 
      "ICI_PHONE_LISTENERLINE_FAILURE",
      "ICI_PHONE_DIALEDNUMBER_INITIAL",
      "ICI_PHONE_DIALEDNUMBER_INVALID",
      "ICI_PHONE_DIALEDNUMBER_UNKNOWN",
      "","", "", "", "", "", "",
      "ICI_PHONE_REMOTENUMBER_INVALID",
      "ICI_PHONE_REMOTENUMBER_INITIAL",
      "ICI_PHONE_REMOTENUMBER_NOTCONF",
      "","", "", "", "", "", "",
      "ICI_PHONE_CALLHANDLE_INITIAL",
      "ICI_PHONE_CALLHANDLE_UNKNOWN",
      "ICI_PHONE_CALL_INVALIDSTATUS",
      "ICI_PHONE_CONNCALLHANDLE_INITIAL",
      "ICI_PHONE_CONNCALLHANDLE_UNKNOWN",
      "ICI_PHONE_CONNCALL_INVALIDSTATUS",
      "ICI_PHONE_HELDCALLHANDLE_INITIAL",
      "ICI_PHONE_HELDCALLHANDLE_UNKNOWN",
      "ICI_PHONE_HELDCALL_INVALIDSTATUS",
      "",
      "ICI_PHONE_CALLSTATUS_INVALID",   // 40
      "ICI_PHONE_NEXTSTEP_INVALID"
    },
    { "",                       // 0=empty, unused 
      "ICI_MESSAGE_FOLDER_INITIAL",
      "ICI_MESSAGE_FOLDER_INVALID",
      "ICI_MESSAGE_FOLDER_UNKNOWN",
      "ICI_MESSAGE_ID_INITIAL",
      "ICI_MESSAGE_ID_UNKNOWN",
      "ICI_MESSAGE_INVALIDSTATUS",
      "ICI_MESSAGE_STATUS_INVALID", 
      "ICI_MESSAGE_CONTENT_EMPTY", 
      "ICI_MESSAGE_CONTENT_INVALID", 
      "ICI_MESSAGE_NO_RECIPIENTS",
      "ICI_MESSAGE_ADDRESS_INVALID",
      "ICI_MESSAGE_NO_STATUS", 
      "ICI_MESSAGE_STATUS_ORIG_UNKNOWN", 
      "ICI_MESSAGE_EMPTY_ATTACHMENT"
    },
    { "",                                   // 0=empty, unused
      "ICI_CHAT_LINEID_INITIAL", 
      "ICI_CHAT_LINEID_INVALID", 
      "ICI_CHAT_LINEID_UNKNOWN", 
      "ICI_CHAT_SESSIONID_INITIAL", 
      "ICI_CHAT_SESSIONID_UNKNOWN", 
      "ICI_CHAT_INVALIDSTATUS",
      "ICI_CHAT_STATUS_INVALID", 
      "ICI_CHAT_NEW_LINEID_INITIAL", 
      "ICI_CHAT_NEW_LINEID_INVALID", 
      "ICI_CHAT_NEW_LINEID_UNKNOWN",
      "ICI_CHAT_POSTING_FAILED",
      "ICI_CHAT_POSTING_EMPTY"
    },
     { "" } // Stringbuffer 
  };

  protected static boolean isCodeValid(int areaCode, int errorCode) {
    // Area 0 (BCB_AREA_INTERNAL) fails the areaCode > 0 test, so no internal code is ever valid. A
    // pair like (0, 5) is treated as the system/general error. The errorCode bound is taken from
    // that area's own row, so row lengths decide which codes are accepted.
    if (areaCode > 0 && areaCode < ERROR_KEY.length &&
        errorCode > 0 && errorCode < ERROR_KEY[areaCode].length) {
          return(true);
        }
      return(false);
  }
    
  /**
   * Selects the right java resource message/key based on the areaCode/errorCode pair.
   * This is to avoid to include the java-resource names into the xsd-definitions.
   * If the code pair is invalid, the key of the general system error is used.
   * @param areaCode Area code of the exception (main classification)
   * @param errorCode Particular error code inside the category (Area)
   * @return The name of the java resource to be retrieved
   */
  protected static String getMessageKey(int areaCode, int errorCode) {
    // The null initial value is always overwritten, since both branches assign a key.
    String genericKey = null;

    if (isCodeValid(areaCode, errorCode) ) {
      // A code that falls on a padding slot still passes isCodeValid. For example, (ICI_AREA_ITEM,
      // 7) returns the "" entry, not the general key.
      genericKey = ERROR_KEY[areaCode][errorCode];
    } else {
      // This is ERROR_KEY[1][1], which is "ICI_SYSTEM_GENERAL". Every out-of-range pair, including
      // negative or area-0 codes, resolves to this key.
      genericKey = ERROR_KEY[ICI_AREA_SYSTEM][ICI_SYSTEM_GENERAL];
    }
    return(genericKey);
  }



  /**
   *  Creates a new BCB exception. "BcbException" usually wrap another Exception (which is their cause).
   * Therefore, tracing tools should first trace the contents of the exception's cause before tracing the
   * exception itself using (trace(TraceLevelPath.SERVICELAYER, WrappedException)). The message for the
   * exception will the contents of the cause's text message.
   *
   * @param traceWriter <code>TraceWriter</code> the exception is logged to
   * @param wrappedException <code>Throwable</code> that wrapped by this exception
   */
   public BcbException(TraceWriter traceWriter, Throwable wrappedException)
   {
    // traceWriter must not be null, since getLocation is called on it while the super arguments
    // are evaluated. With no codes given, the exception is classified as system/general. The same
    // rule applies to the other constructors that take a TraceWriter.
    super(traceWriter.getLocation(), wrappedException);
    iciAreaCode = new Integer(ICI_AREA_SYSTEM);
    iciErrorCode = new Integer(ICI_SYSTEM_GENERAL);
  }

 /**
   *  Creates a new BCB exception with a given text.
   *
   * @param traceWriter <code>TraceWriter</code> the exception is logged to
   * @param messageText <code>String</code> containing the exceptions message text
   */
   public BcbException(TraceWriter traceWriter, String messageText)
   {
    // Without codes, the exception is always reported as ICI_AREA_SYSTEM / ICI_SYSTEM_GENERAL,
    // whatever the text says.
    super(traceWriter.getLocation(), BcbAccessor.getResourceAccessor(), messageText);
    iciAreaCode = new Integer(ICI_AREA_SYSTEM);
    iciErrorCode = new Integer(ICI_SYSTEM_GENERAL);
  }

/**
   *  Creates a new BCB exception from the trace writer with
   *  the exception message text and a wrapped exception.
   *
   * @param traceWriter <code>TraceWriter</code> the exception is logged to
   * @param messageText <code>String</code> containing the exceptions message text
   * @param wrappedException <code>Throwable</code> that wrapped by this exception
   */
   public BcbException(TraceWriter traceWriter, String messageText, Throwable wrappedException)
   {
      // Like the other code-less constructors, this one defaults to area 1, error 1, so callers
      // needing a specific ICI classification must use an overload with codes.
      super(traceWriter.getLocation(), BcbAccessor.getResourceAccessor(), messageText, wrappedException);
      iciAreaCode = new Integer(ICI_AREA_SYSTEM);
      iciErrorCode = new Integer(ICI_SYSTEM_GENERAL);
   }


   /**
    *  Creates a new BCB exception with message attributes.
    *
    * This exception method requires the user to provide the appropriate ICI error codes.
    *
    * @param traceWriter <code>TraceWriter</code> the exception is logged to
    * @param areaCode Classifies the Exception-Area as defined by the ICI.xsd, i.e. SYSTEM, CONVERSATION,...
    * @param errorCode Identifies the error text to be returned. Codes are defined by the ICI.xsd.
   */
   public BcbException(TraceWriter traceWriter, int areaCode, int errorCode)
   {
        // getMessageKey is static, so it can run in the super argument list before any field
        // exists. Its fallback and setIciCodes both turn an invalid pair into system/general,
        // which keeps the message and codes consistent.
        super(traceWriter.getLocation(),
              BcbAccessor.getResourceAccessor(),
              getMessageKey(areaCode, errorCode));
        setIciCodes(areaCode, errorCode);
   }

   /** 
     * Creates an exception with ICI error codes and a wrapped exception.
     * @param traceWriter <code>TraceWriter</code> the exception is logged to
     * @param areaCode Classifies the Exception-Area as defined by the ICI.xsd, i.e. SYSTEM, CONVERSATION,...
     * @param errorCode Identifies the error text to be returned. Codes are defined by the ICI.xsd.
     * @param wrappedThrowable The exception which is wrapped by this new exception.
    */ 
   public BcbException(TraceWriter traceWriter, int areaCode, int errorCode, Throwable wrappedThrowable)
   {
    super(traceWriter.getLocation(),
          BcbAccessor.getResourceAccessor(),
          getMessageKey(areaCode, errorCode),
          wrappedThrowable);
    setIciCodes(areaCode, errorCode);
   }

   /**
    *  Creates a new BCB exception with message attributes.
    *
    * This exception method requires the user to provide the appropriate ICI error codes.
    *
    * @param traceWriter <code>TraceWriter</code> the exception is logged to
    * @param messageText <code>BCB_String</code> Message text to be used if translation does not work.
    * @param areaCode Classifies the Exception-Area as defined by the ICI.xsd, i.e. SYSTEM, CONVERSATION,...
    * @param errorCode Identifies the error text to be returned. Codes are defined by the ICI.xsd.
   */
   public BcbException(TraceWriter traceWriter, String messageText, int areaCode, int errorCode)
   {
    // The given text is used as the message and is not chosen by the codes. The codes are
    // validated independently, so an invalid pair is stored as 1/1 while the caller's text is kept
    // unchanged.
    super(traceWriter.getLocation(),
          BcbAccessor.getResourceAccessor(),
          messageText);
    setIciCodes(areaCode, errorCode);
   }

   /**
    * Creates an exception with ICI error codes and message arguments.
    * @param traceWriter <code>TraceWriter</code> the exception is logged to
    * @param defaultText Text to be used if no properties file is in place.
    * @param areaCode Classifies the Exception-Area as defined by the ICI.xsd, i.e. SYSTEM, CONVERSATION,...
    * @param errorCode Identifies the error text to be returned. Codes are defined by the ICI.xsd.
    * @param messageArguments List of arguments to be inserted into the message text.
    */
   public BcbException(TraceWriter traceWriter, String defaultText, int areaCode, int errorCode,
                          Object[] messageArguments)
   {
    // The message arguments go to the base class with the text. The area and error codes only
    // affect classification, never which text is shown.
    super(traceWriter.getLocation(),
          BcbAccessor.getResourceAccessor(),
          defaultText,
          messageArguments);
    setIciCodes(areaCode, errorCode);
   }


   /**
        Creates an exception with ICI error codes.
        @param traceWriter <code>TraceWriter</code> the exception is logged to
        @param defaultText Text to be used if no properties file is in place.
        @param areaCode Classifies the Exception-Area as defined by the ICI.xsd.
        @param errorCode Identifies the error text to be returned. Codes are defined by the ICI.xsd.
        @param messageArguments List of arguments to be inserted into the message text.
        @param wrappedThrowable Wrapped Exception, is null if no Exception has been caught.
    */
   public BcbException(TraceWriter traceWriter, String defaultText, int areaCode, int errorCode,
                          Object[] messageArguments, Throwable wrappedThrowable)
   {
    super(traceWriter.getLocation(),
          BcbAccessor.getResourceAccessor(),
          defaultText,
          messageArguments,
          wrappedThrowable);
    setIciCodes(areaCode, errorCode);
   }

   /**
    * Creates an exception with ICI error codes.
    * @param traceWriter <code>TraceWriter</code> the exception is logged to
    * @param messageText <code>BCB_String</code> Message text to be used if translation does not work.
    * @param areaCode Classifies the Exception-Area as defined by the ICI.xsd, i.e. SYSTEM, CONVERSATION,...
    * @param errorCode Identifies the error text to be returned. Codes are defined by the ICI.xsd.
    * @param wrappedThrowable Wrapped Exception, is null if no Exception has been caught.
    */
   public BcbException(TraceWriter traceWriter, String messageText,
                       int areaCode, int errorCode, Throwable wrappedThrowable)
   {
    super(traceWriter.getLocation(), BcbAccessor.getResourceAccessor(), messageText, wrappedThrowable);
    setIciCodes(areaCode, errorCode);
   }

   /** Internally used to construct BcbExceptions from derived classes.
   */
   protected BcbException(Location location, LocalizableText messageText, int areaCode, int errorCode, Throwable cause)
   {
    // Subclasses pass a Location and a prepared LocalizableText directly, so no resource accessor
    // or key lookup happens here. The codes still go through the same validation and fallback.
    super(location, messageText, cause);
    setIciCodes(areaCode, errorCode);
   }

   /**
    * Get the ICI area code.
    *
    * @return BCB areaCode
   **/
   public int getAreaCode()
   {
    // Every constructor assigns both fields, so intValue does not meet null unless a subclass
    // reassigns the protected fields.
    return(iciAreaCode.intValue());
   }

    /**
    * Get the ICI error code.
    *
    * @return BCB error code
   **/
   public int getErrorCode()
   {
    // This value only identifies an error together with getAreaCode, because numbers repeat across
    // areas.
    return iciErrorCode.intValue();
   }
    
   /** Accepts the pair of AreaCode/ErrorCode after validation. Sets the variables to "1" if invalid.
   */
   protected void setIciCodes(int areaCode, int errorCode) {
    // The boxed values are created before validation and are only kept when the pair is valid.
    Integer areaValue = new Integer(areaCode);
    Integer errorValue = new Integer(errorCode);
    // isCodeValid is the same check getMessageKey uses, so the stored codes and the looked-up key
    // agree. An invalid pair is replaced as a whole by 1/1. A valid area is never kept together
    // with a fallback error code.
    if (BcbException.isCodeValid(areaCode, errorCode)) {
      iciAreaCode = areaValue;
      iciErrorCode = errorValue;
    } else {
      // These values equal ERROR_KEY[1][1], which is the same fallback getMessageKey uses for
      // invalid pairs.
      iciAreaCode = new Integer(ICI_AREA_SYSTEM);
      iciErrorCode = new Integer(ICI_SYSTEM_GENERAL);
    }
  }

}
