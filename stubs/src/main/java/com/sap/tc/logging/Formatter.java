// Stand-in for the application server's logging library (com.sap.tc.logging): base class of
// record formatters.
package com.sap.tc.logging;

public abstract class Formatter {

    public abstract String format(LogRecord r);
}
