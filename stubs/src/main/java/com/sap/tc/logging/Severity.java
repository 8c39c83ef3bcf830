// Stand-in for the application server's logging library (com.sap.tc.logging): severity scale and
// names.
package com.sap.tc.logging;

public class Severity {

    static final int MIN = 0;
    static final int DEBUG = 100;
    static final int PATH = 200;
    static final int INFO = 300;
    static final int WARNING = 400;
    static final int ERROR = 500;
    static final int FATAL = 600;
    static final int MAX = 700;

    /** Name of the highest level not above severity, e.g. 300 and 350 give "Info". */
    public static String toString(int severity) {
        if (severity >= MAX) return "Max";
        if (severity >= FATAL) return "Fatal";
        if (severity >= ERROR) return "Error";
        if (severity >= WARNING) return "Warning";
        if (severity >= INFO) return "Info";
        if (severity >= PATH) return "Path";
        if (severity >= DEBUG) return "Debug";
        return "Min";
    }
}
