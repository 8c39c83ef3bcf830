// Stand-in for the application server's logging library (com.sap.tc.logging): trace location, one
// per name; texts are MessageFormat patterns.
package com.sap.tc.logging;

import java.util.concurrent.ConcurrentHashMap;

public class Location extends LogController {

    private static final ConcurrentHashMap<String, Location> locations = new ConcurrentHashMap<>();

    private Location(String name) {
        super(name);
    }

    public static Location getLocation(Class c) {
        return getLocation(c.getName());
    }

    public static Location getLocation(String name) {
        return locations.computeIfAbsent(name, Location::new);
    }

    public LogRecord debugT(String method, String msg, Object[] args) {
        return LogFile.write(Severity.DEBUG, getName(), msg, args, true, null, getLevel());
    }

    public LogRecord pathT(String method, String msg, Object[] args) {
        return LogFile.write(Severity.PATH, getName(), msg, args, true, null, getLevel());
    }

    public LogRecord logT(int severity, String method, String msg, Object[] args) {
        return LogFile.write(severity, getName(), msg, args, true, null, getLevel());
    }

    public void catching(String method, Throwable t) {
        String text = method == null || method.length() == 0 ? "Caught exception" : "Caught exception in " + method;
        LogFile.write(Severity.WARNING, getName(), text, null, false, t, getLevel());
    }

    public LogRecord traceThrowableT(int severity, String method, String msg, Object[] args, Throwable t) {
        return LogFile.write(severity, getName(), msg, args, true, t, getLevel());
    }

    /** Deserialized locations are the shared instance of the same name. */
    private Object readResolve() {
        return getLocation(getName());
    }
}
