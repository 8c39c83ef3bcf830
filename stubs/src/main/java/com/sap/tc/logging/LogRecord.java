// Stand-in for the application server's logging library (com.sap.tc.logging): one written log
// record.
package com.sap.tc.logging;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class LogRecord {

    private final Object id = UUID.randomUUID();
    private final Date time = new Date();
    private final Thread thread = Thread.currentThread();
    private final int severity;
    private final String location;
    private final String msgClear;
    private final List args;
    private final int level;

    LogRecord(int severity, String location, String msgClear, Object[] args, int level) {
        this.severity = severity;
        this.location = location;
        this.msgClear = msgClear;
        this.args = args == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(Arrays.asList(args));
        this.level = level;
    }

    public Object getId() {
        return id;
    }

    public Date getTime() {
        return time;
    }

    public int getSeverity() {
        return severity;
    }

    public String getLocation() {
        return location;
    }

    public Thread getThread() {
        return thread;
    }

    /** The message pattern as given, without arguments filled in. */
    public String getMsgClear() {
        return msgClear;
    }

    public List getArgs() {
        return args;
    }

    /** Group depth at the time of writing. */
    public int getLevel() {
        return level;
    }
}
