/*
 * Writes localized messages to the SYS_SERVER category at a location named after a class. Each
 * write passes a message key and up to four string arguments to getMessage. getMessage resolves
 * the key in the LogMessages bundle through the static accessor that getLog sets. The write then
 * hands the text, the severity and cod to Category.logT or logThrowableT. Instances need to come
 * from getLog, since only getLog fills loc and cat.
 */
package com.sap.bcb.log;

import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

public class LogWriter {

    private Location loc;
    private Category cat;

    /**
     * Shared by all instances and reassigned to the same singleton on each getLog call; getMessage
     * reads it, so a getLog call must come first.
     */
    private static ResourceAccessor acc;

    /**
     * Severity levels in steps of 100, passed unchanged as the lev argument of the write methods.
     */
    static public int SEVER_MIN     = 0;
    static public int SEVER_DEBUG   = 100;
    static public int SEVER_PATH    = 200;
    static public int SEVER_INFO    = 300;
    static public int SEVER_WARNING = 400;
    static public int SEVER_ERROR   = 500;
    static public int SEVER_FATAL   = 600;
    static public int SEVER_MAX     = 700;

    /**
     * Message keys looked up in the LogMessages bundle; pass one as the mes argument of a write
     * method.
     */
    static public String CONFIG_CHANGED = "LOG_CONFIG_CHANGED";
    static public String CONFIG_LOAD_ERROR        = "LOG_CONFIG_LOAD_ERROR";
    static public String JMS_NULL_OBJECT          = "LOG_JMS_NULL_OBJECT";
    static public String JMS_EXCEPTION            = "LOG_JMS_EXCEPTION";
    static public String JMS_WRONG_OBJECT_CHAT    = "LOG_JMS_WRONG_OBJECT_CHAT";
    static public String JMS_WRONG_OBJECT_MESS    = "LOG_JMS_WRONG_OBJECT_MESS";
    static public String JMS_WRONG_OBJECT_MONITOR = "LOG_JMS_WRONG_OBJECT_MONITOR";
    static public String JMS_WRONG_OBJECT_PHONE   = "LOG_JMS_WRONG_OBJECT_PHONE";
    static public String JMS_WRONG_OBJECT_USER    = "LOG_JMS_WRONG_OBJECT_USER";
    static public String APPL_EXCEPTION_EVENT     = "LOG_APPL_EXCEPTION_EVENT";
    static public String CHAT_SESSION_EVENT_ERROR = "LOG_CHAT_SESSION_EVENT_ERROR";
    static public String CHAT_POSTING_EVENT_ERROR = "LOG_CHAT_POSTING_EVENT_ERROR";
    static public String MESS_EVENT_ERROR         = "LOG_MESS_EVENT_ERROR";
    static public String MONITOR_EVENT_ERROR      = "LOG_MONITOR_EVENT_ERROR";
    static public String PHONE_EVENT_ERROR        = "LOG_PHONE_EVENT_ERROR";
    static public String USER_EVENT_ERROR         = "LOG_USER_EVENT_ERROR";
    static public String CONNECTION_ERROR         = "LOG_CONNECTION_ERROR";
    static public String SET_PROXY_ERROR          = "LOG_SET_PROXY_ERROR";

    static public String GRMG_ERROR = "LOG_GRMG_ERROR";
    
    static public String SOAP_EXC_THROWN = "LOG_SOAP_EXC_THROWN";
    static public String SOAP_EXC_CAUGHT = "LOG_SOAP_EXC_CAUGHT";
    
    static public String APP_START_BEGIN = "LOG_APP_START_BEGIN";
    static public String APP_START_FINISH = "LOG_APP_START_FINISH";
    static public String APP_STOP_BEGIN = "LOG_APP_STOP_BEGIN";
    static public String APP_STOP_FINISH = "LOG_APP_STOP_FINISH";

	/**
	 * Sets loc, cat and the shared accessor, which getMessage and every write method depend on.
	 */
	public static LogWriter getLog(Class c) {
		LogWriter log = new LogWriter();
		log.loc = Location.getLocation(c);
		log.cat = Category.SYS_SERVER;
		acc = BcbAccessor.getResourceAccessor();
		return log;
	}
    /**
     * Same as getLog(Class) but uses o's runtime class; a null o throws NullPointerException.
     */
    public static LogWriter getLog(Object o) {
    	LogWriter log = new LogWriter();
    	log.loc = Location.getLocation(o.getClass());
    	log.cat = Category.SYS_SERVER;
    	acc = BcbAccessor.getResourceAccessor();
    	return log;
    }

    /**
     * cod is handed to logT unchanged, next to the text that getMessage resolves for key mes.
     */
    public void writeText(int lev, String cod, String mes) {
        cat.logT(lev, loc, cod, getMessage(mes, null));
    }
    /**
     * The pN overloads put their arguments, in order, into the array that getMessage formats into
     * the bundle text.
     */
    public void writeText(int lev, String cod, String mes, String p0) {
        cat.logT(lev, loc, cod, getMessage(mes, new Object[] {p0}));
    }
    public void writeText(int lev, String cod, String mes, String p0, String p1) {
        cat.logT(lev, loc, cod, getMessage(mes, new Object[] {p0, p1}));
    }
    public void writeText(int lev, String cod, String mes, String p0, String p1, String p2) {
        cat.logT(lev, loc, cod, getMessage(mes, new Object[] {p0, p1, p2}));
    }
    public void writeText(int lev, String cod, String mes, String p0, String p1, String p2, String p3) {
        cat.logT(lev, loc, cod, getMessage(mes, new Object[] {p0, p1, p2, p3}));
    }

    /**
     * Logs the throwable together with the argument-free text for key mes.
     */
    public void writeException(int lev, String cod, String mes, Throwable p0) {
        cat.logThrowableT(lev, loc, cod, getMessage(mes, null), p0);
    }
    /**
     * Same as writeException, but with par as the single message argument.
     */
    public void writeSoapException(int lev, String cod, String mes, String par, Throwable p0) {
        cat.logThrowableT(lev, loc, cod, getMessage(mes, new Object[] {par}), p0);
    }

    /**
     * Returns formatted text and never passes LocalizationException on to callers. A par of null
     * selects the argument-free formatString overload.
     */
    private String getMessage(String msg, Object[] par) {
      String text;
      try {
          if (par == null) {
              text = LocalizableTextFormatter.formatString(acc, msg);
          }
          else {
              text = LocalizableTextFormatter.formatString(acc, msg, par);
          }
      }
      catch(LocalizationException ex) {
          // Fall back to bundle name, key and raw arguments
          text = acc.getResourceBundleName() + ":" + msg;
            // Example: bundle com.sap.bcb.log.LogMessages, key LOG_CONNECTION_ERROR and arguments
            // {"h1","80"} give "com.sap.bcb.log.LogMessages:LOG_CONNECTION_ERROR:h1:80".
            if (par != null) {
                for (int i=0; i<par.length; ++i) { text = text + ":" + par[i].toString(); }
            }
      }
      return text;
    }

}
