// Stand-in for the application server's request monitoring library (com.sap.util.monitor.jarm):
// hands out request monitors and keeps, per request/component name, the call count and total
// time, plus a count of unbalanced calls. Never throws.
package com.sap.util.monitor.jarm;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TaskMonitor {

    /** name -> {calls, total milliseconds} */
    private static final Map<String, long[]> timings = new HashMap<>();
    private static long unbalancedCalls;

    public static IMonitor getRequestMonitor(String user, String requestName) {
        return new RequestMonitor(requestName);
    }

    private static synchronized void record(String name, long startNanos) {
        long[] t = timings.computeIfAbsent(String.valueOf(name), k -> new long[2]);
        t[0]++;
        t[1] += (System.nanoTime() - startNanos) / 1000000;
    }

    private static synchronized void unbalanced(int count) {
        unbalancedCalls += count;
    }

    private static class RequestMonitor implements IMonitor {

        private final String requestName;
        private final long start = System.nanoTime();
        private final Deque<Object[]> open = new ArrayDeque<>(); // {name, start nanos}
        private boolean ended;

        RequestMonitor(String requestName) {
            this.requestName = requestName;
        }

        public synchronized void startComponent(String name) {
            open.push(new Object[] {name, System.nanoTime()});
        }

        /** Ends the innermost open component of that name; components opened after it count as unbalanced. */
        public synchronized void endComponent(String name) {
            int above = 0;
            for (Iterator<Object[]> it = open.iterator(); it.hasNext(); above++) {
                Object[] c = it.next();
                if (c[0] == null ? name == null : c[0].equals(name)) {
                    for (int i = 0; i < above; i++) {
                        open.pop();
                    }
                    open.pop();
                    record(name, (Long) c[1]);
                    unbalanced(above);
                    return;
                }
            }
            unbalanced(1);
        }

        public synchronized void endRequest(String name) {
            if (ended) {
                unbalanced(1);
                return;
            }
            ended = true;
            unbalanced(open.size());
            open.clear();
            record(requestName, start);
        }
    }
}
