// Stand-in for the application server's runtime properties (com.sap.engine.frame): key 4 is the
// token of this node, here the local host name ("localhost" if unknown).
package com.sap.engine.frame;

import java.net.InetAddress;

public class RuntimeProperties {

    private static final int NODE = 4;

    /** The value for key, or null for keys this host does not have. */
    public static String get(int key) {
        if (key != NODE) {
            return null;
        }
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "localhost";
        }
    }
}
