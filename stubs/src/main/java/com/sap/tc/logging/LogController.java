// Stand-in for the application server's logging library (com.sap.tc.logging): named log source
// with groups; groups nest per thread.
package com.sap.tc.logging;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.Deque;

public abstract class LogController implements Serializable {

    private final String name;
    private final transient ThreadLocal<Deque<Integer>> groups = ThreadLocal.withInitial(ArrayDeque::new);

    LogController(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    /** Current group depth of this thread. */
    int getLevel() {
        return groups.get().size();
    }

    /** Opens a (nested) group; its lines are written at the given severity. */
    public void openGroup(int severity) {
        groups.get().push(severity);
    }

    /** Closes the innermost group; no-op if none is open. */
    public void closeGroup() {
        groups.get().poll();
    }

    /** A line in the innermost open group (at Info if none is open). */
    public LogRecord groupT(String method, String msgPattern, Object[] args) {
        Deque<Integer> open = groups.get();
        int severity = open.isEmpty() ? Severity.INFO : open.peek();
        return LogFile.write(severity, name, msgPattern, args, true, null, open.size());
    }
}
