// Stand-in for the application server's logging library (com.sap.tc.logging): log category (the
// system log); texts are written as given, under the name of the location.
package com.sap.tc.logging;

public class Category {

    public static final Category SYS_SERVER = new Category("/System/Server");

    private final String name;

    private Category(String name) {
        this.name = name;
    }

    public LogRecord logT(int severity, Location loc, String method, String text) {
        return LogFile.write(severity, loc == null ? name : loc.getName(), text, null, false, null, 0);
    }

    public LogRecord logThrowableT(int severity, Location loc, String method, String text, Throwable t) {
        return LogFile.write(severity, loc == null ? name : loc.getName(), text, null, false, t, 0);
    }
}
