/*
 * Writes trace entries through a logging Location and adds the writer's user, container and item
 * context to each entry's arguments. Simple entries go through pathT, debugT or logT. Structured
 * ones open a group, write entries with groupT, close the group and then write one more entry.
 * writeParamSend and writeParamReceive open a group that the caller must close, for instance with
 * decreaseLevel. SOAP tracing uses a per-instance byte buffer: startSOAPLogging attaches a new
 * buffer to a stub, and writeSOAPMessage later traces its contents and stops logging, each only
 * while Customizing.isSoapTraceOn() is true.
 */
package com.sap.bcb.log;

import com.sap.bcb.common.Customizing;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.LogController;
import com.sap.tc.logging.LogRecord;

import java.io.ByteArrayOutputStream;

public class TraceWriter {

	public static final String BCB_ROOT = "com.sap.bcb";

	private Location loc;

	/**
	 * Never null, because setChannel stores "" for null; unlike user, container and item, it is
	 * never added to trace arguments.
	 */
	private String channel = ""; // 1 = Telephony, 2 = Messaging, 3 = Chat
	/**
	 * getArgs appends the non-empty values to each argument array; the setters keep them non-null
	 * so its length() checks cannot fail.
	 */
	private String user   = "";
	private String container = "";
	private String item = "";
	
	/**
	 * Counts writeEntry calls on this instance; it starts at 0, so the first id returned is "1".
	 */
	private long internalEntryId;
	
	/**
	 * Held per TraceWriter instance; startSOAPLogging replaces it and writeSOAPMessage reads
	 * it.
	 */
	private ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
	/**
	 * Same values as LogWriter's constants; passed as the severity to logT, traceThrowableT and
	 * openGroup.
	 */
	static public int SEVER_MIN     = 0;
	static public int SEVER_DEBUG   = 100;
	static public int SEVER_PATH    = 200;
	static public int SEVER_INFO    = 300;
	static public int SEVER_WARNING = 400;
	static public int SEVER_ERROR   = 500;
	static public int SEVER_FATAL   = 600;
	static public int SEVER_MAX     = 700;

	static public String CALL_JMS_SUBSCRIBE   = "JMS subscribe";
	static public String CALL_JMS_UNSUBSCRIBE = "JMS unsubscribe";
	static public String CALL_JMS_PUBLISH     = "JMS publish";
	static public String CALL_JCO             = "JCO";
	static public String CALL_SOAPIN          = "SOAP handler";
	static public String CALL_SOAPOUT         = "SOAP proxy";
	
	/**
	 * The location is named after the object's runtime class; a null object throws
	 * NullPointerException.
	 */
	public static TraceWriter getLog(Object object) {
		TraceWriter log = new TraceWriter();
		log.loc = Location.getLocation(object.getClass());
		return log;
	}
	
	public static TraceWriter getLog(Class clazz) {
		TraceWriter log = new TraceWriter();
		log.loc = Location.getLocation(clazz);
		return log;
	}
	
	/**
	 * Prefixes the class name with BCB_ROOT, so a class named org.apache.jsp.index_jsp traces to
	 * location com.sap.bcb.org.apache.jsp.index_jsp.
	 */
	public static TraceWriter getJSPWriter(Object object) {
		TraceWriter log = new TraceWriter();
		log.loc = Location.getLocation(BCB_ROOT + "." + object.getClass().getName());
		return log;
	}

	/**
	 * Opens a group at the given severity and writes its first entry; pair it with decreaseLevel,
	 * which closes the group.
	 */
	public void increaseLevel(int severity, String method, String text) {
		loc.openGroup(severity);
		((LogController)loc).groupT(method, text, getArgs());
	}

	/**
	 * The group is closed before text is written, so text is the entry that follows the group.
	 */
	public void decreaseLevel(String method, String text) {
		((LogController)loc).closeGroup();
		((LogController)loc).groupT(method, text, getArgs());
	}

	/**
	 * Traces METHOD_ENTRY at path level with only the context arguments and returns the
	 * incremented counter as a string.
	 */
	public String writeEntry(String method) {
		internalEntryId++;
		String returnEntryId = Long.toString(internalEntryId);
		loc.pathT(method, TraceMessages.METHOD_ENTRY, getArgs());
		return returnEntryId;
	}

	public void writeExit(String method, String entryRef) {
		loc.pathT(method, TraceMessages.METHOD_EXIT, getArgs());
	}

	/**
	 * call fills {0} of CALL_STARTED; writeCallEnd uses CALL_RETURNED the same way.
	 */
	public void writeCallStart(String method, String call, String entryRef) {
		loc.pathT(method, TraceMessages.CALL_STARTED, getArgs(call));
	}

	public void writeCallEnd(String method, String call, String entryRef) {
		loc.pathT(method, TraceMessages.CALL_RETURNED, getArgs(call));
	}

	public void writeParam(String method, String paramName, String paramValue) {
		loc.debugT(method, TraceMessages.PARAM_VALUE, getArgs(paramName, paramValue));
	}

	public void writeArrayParam(String method, String paramName, String[] array) {
		if(array == null) {
			loc.debugT(method, TraceMessages.PARAM_VALUE, getArgs(paramName, null));
		}
		else if (array.length == 0) {
			loc.debugT(method, TraceMessages.PARAM_ARRAY_EMPTY, getArgs(paramName));
		}
		else {
			loc.openGroup(100);
			((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_HEAD, getArgs(paramName));
			for(int i=0; i < array.length; i++) {
				((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_LINE, getArgs(String.valueOf(i+1), array[i]));
			}
			((LogController)loc).closeGroup();
			((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_END, getArgs(paramName));
		}
	}
	
	/**
	 * Same layout as the String[] version; each element goes through String.valueOf, so 42 becomes
	 * "42".
	 */
	public void writeArrayParam(String method, String paramName, int[] array) {
		if(array == null) {
			loc.debugT(method, TraceMessages.PARAM_VALUE, getArgs(paramName, null));
		}
		else if (array.length == 0) {
			loc.debugT(method, TraceMessages.PARAM_ARRAY_EMPTY, getArgs(paramName));
		}
		else {
			loc.openGroup(100);
			((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_HEAD, getArgs(paramName));
			for(int i=0; i < array.length; i++) {
				((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_LINE, getArgs(String.valueOf(i+1), String.valueOf(array[i])));
			}
			((LogController)loc).closeGroup();
			((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_END, getArgs(paramName));
		}
	}
	
	/**
	 * Same layout; String.valueOf gives "null" for a null element and toString() for the others.
	 */
	public void writeArrayParam(String method, String paramName, Object[] array) {
		if(array == null) {
			loc.debugT(method, TraceMessages.PARAM_VALUE, getArgs(paramName, null));
		}
		else if (array.length == 0) {
			loc.debugT(method, TraceMessages.PARAM_ARRAY_EMPTY, getArgs(paramName));
		}
		else {
			loc.openGroup(100);
			((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_HEAD, getArgs(paramName));
			for(int i=0; i < array.length; i++) {
				((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_LINE, getArgs(String.valueOf(i+1), String.valueOf(array[i])));
			}
			((LogController)loc).closeGroup();
			((LogController)loc).groupT(method, TraceMessages.PARAM_ARRAY_END, getArgs(paramName));
		}
	}

	/**
	 * A null object gives PARAM_OBJECT_EMPTY. Otherwise getLogText is called once, and each
	 * returned line becomes a group entry whose text is the line itself, with only the context
	 * arguments.
	 */
	public void writeObjectParam(String method, String paramName, LogObject object) {
		if(object == null) {
			loc.debugT(method, TraceMessages.PARAM_OBJECT_EMPTY, getArgs(paramName));
		}
 		else {
 			String[] textTable = object.getLogText();
 			loc.openGroup(100);
			((LogController)loc).groupT(method, TraceMessages.PARAM_OBJECT_HEAD, getArgs(paramName));
			for(int i=0; i < textTable.length; i++) {
				((LogController)loc).groupT(method, textTable[i], getArgs());
			}
			((LogController)loc).closeGroup();
			((LogController)loc).groupT(method, TraceMessages.PARAM_OBJECT_END, getArgs(paramName));
 		}
	}

	/**
	 * Opens a group at level 100 and leaves it open for the caller to fill and close, for instance
	 * with decreaseLevel.
	 */
	public void writeParamSend(String method, String recipient) {
		loc.openGroup(100);
		((LogController)loc).groupT(method, TraceMessages.PARAM_SEND, getArgs(recipient));
	}
	
	public void writeParamReceive(String method, String sender) {
		loc.openGroup(100);
		((LogController)loc).groupT(method, TraceMessages.PARAM_RECEIVE, getArgs(sender));
	}
	
	public void writeParamValueError(String method, String paramName, String paramValue, String reason) {
		loc.debugT(method, TraceMessages.PARAM_INVALID, getArgs(paramName, paramValue, reason));
	}

	public void writeParamValueMissing(String method, String paramName) {
		loc.debugT(method, TraceMessages.PARAM_MISSING, getArgs(paramName));
	}
	
	/**
	 * Each overload places its arguments at {0} to {3}, and the context values follow them.
	 */
	public void writeText(int severity, String method, String text) {
		loc.logT(severity, method, text, getArgs());
	}
	
	public void writeText(int severity, String method, String text, String argument1) {
		loc.logT(severity, method, text, getArgs(argument1));
	}
	
	public void writeText(int severity, String method, String text, String argument1, String argument2) {
		loc.logT(severity, method, text, getArgs(argument1, argument2));
	}
	
	public void writeText(int severity, String method, String text, String argument1, String argument2, String argument3) {
		loc.logT(severity, method, text, getArgs(argument1, argument2, argument3));
	}
	
	public void writeText(int severity, String method, String text, String argument1, String argument2, String argument3, String argument4) {
		loc.logT(severity, method, text, getArgs(argument1, argument2, argument3, argument4));
	}
	
	/**
	 * Traces the throwable through Location.catching, with no severity or text of its own.
	 */
	public void writeException(String method, Throwable exception) {
		loc.catching(method, exception);
	}
	
	
	/**
	 * Returns the record from traceThrowableT; logException checks it for null.
	 */
	public LogRecord writeException(int severity, String method, String text, Throwable exception) {
		return loc.traceThrowableT(severity, method, text, getArgs(), exception);
		
	}
	
	/**
	 * Passes a null method and empty text. A null record selects the second message, which carries
	 * no record id.
	 */
	public String logException(Throwable t) {
		// Traces the exception and returns an HTML message referring to the log record
		String message = "";
		LogRecord lr = writeException(SEVER_ERROR, null, "", t);
		if (lr != null) {
			message = "<b>An error occurred. For more details please check the default traces for " + 
			        "log record with id " + lr.getId().toString() + ".</b><br>";
		}
		else {
			message = "<b>An error occurred. But it was unable to log it in the default traces. " + "</b><br>";
		}
		return message;
	}

	
	/**
	 * panel is passed where the other write methods pass a method name.
	 */
	public void writeSOAPException(int sever, String panel, String text) {

		loc.logT(sever, panel, text, getArgs());

	}


	
	public String getChannel() {
		return channel;
	}
	
	/**
	 * null is stored as "", so getChannel never returns null.
	 */
	public void setChannel(String value) {
		if (value == null) {
			channel = "";
		}
		else {
			channel = value;
		}
	}

	
	public String getUser() {
		return user;
	}

	/**
	 * Same null-to-empty rule; a non-empty user is appended to each argument array.
	 */
	public void setUser(String value) {
		if (value == null) {
			user = "";
		}
		else {
			user = value;
		}
	}
	
	public String getContainer() {
		return container;
	}

	public void setContainer(String value) {
		if (value == null) {
			container = "";
		}
		else {
			container = value;
		}
	}
	
	public String getItem() {
		return item;
	}

	public void setItem(String value) {
		if (value == null) {
			item = "";
		}
		else {
			item = value;
		}
	}
	
	
    /**
     * Allocates number caller slots followed by the non-empty context values in the order user,
     * container, item. Slots 0 to number-1 are left null for the caller to fill. Example: number
     * 2, user "u1", container "" and item "i9" give length 4 and [null, null, "u1", "i9"]. Returns
     * null only when number is 0 and all three are empty.
     */
    private Object[] getArgs(int number) {
    	int length = number;
    	if(user.length() > 0) { length++; }
    	if(container.length() > 0) { length++; }
    	if(item.length() > 0) { length++; }
    	if(length > 0) {
    		Object[] params = new Object[length];
    		int i = number;
    		if(user.length() > 0) { params[i] = user; i++; }
    		if(container.length() > 0) { params[i] = container; i++; }
    		if(item.length() > 0) { params[i] = item; }
    		return params;
    	}
    	else {
    		return null;
    	}
	}
    
    
    private Object[] getArgs() {
		return getArgs(0);
	}	
	
	
    /**
     * Here number is at least 1, so getArgs(1) never returns null and params[0] can be set.
     */
    private Object[] getArgs(String parameter1) {
        Object[] params = getArgs(1);
        params[0] = parameter1;
        return params;
    }

    private Object[] getArgs(String parameter1, String parameter2) {
        Object[] params = getArgs(2);
        params[0] = parameter1;
        params[1] = parameter2;
        return params;
    }

    private Object[] getArgs(String parameter1, String parameter2, String parameter3) {
        Object[] params = getArgs(3);
        params[0] = parameter1;
        params[1] = parameter2;
        params[2] = parameter3;
        return params;
    }

    private Object[] getArgs(String parameter1, String parameter2, String parameter3, String parameter4) {
        Object[] params = getArgs(4);
        params[0] = parameter1;
        params[1] = parameter2;
        params[2] = parameter3;
        params[3] = parameter4;
        return params;
    }


    /**
     * Each call creates a fresh buffer and passes it to the stub as both of its logging streams.
     * With the SOAP trace switch off, the stub is left untouched and the previous buffer is kept.
     */
    public void startSOAPLogging(BaseGeneratedStub stub) {
    	
    	if(Customizing.isSoapTraceOn()) {
    		bos = new ByteArrayOutputStream();
    		stub._startLogging(bos, bos);
    	}
    	
    }

    /**
     * Converts everything buffered since startSOAPLogging to text using the platform default
     * charset. It traces that text at SEVER_INFO with an empty method name, then stops the stub's
     * logging. Call startSOAPLogging on this same instance first; otherwise the buffer is the one
     * created with the writer or by an earlier start.
     */
    public void writeSOAPMessage(BaseGeneratedStub stub) {
    	
    	if(Customizing.isSoapTraceOn()) {
    		String         soapMessage = bos.toString();
    		
    		writeText(SEVER_INFO, "", soapMessage);
    		
    		stub._stopLogging();
    	}
    	
    }

	/**
	 * Returns the Location that every method here writes to.
	 */
	public Location getLocation()  {
		return loc;
	}
	

}
