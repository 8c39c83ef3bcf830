// Stand-in for the application server's JMX naming helper (com.sap.jmx): builds the name of an
// application MBean on this node.
package com.sap.jmx;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ObjectNameFactory {

    private static final String DOMAIN = "host";

    /**
     * name, node, and two further parts; the result is unique per node. Values with characters
     * ObjectName does not allow unquoted are quoted.
     */
    public static ObjectName getNameForApplicationResourcePerNode(String name, String node, String part3, String part4)
            throws MalformedObjectNameException {
        return new ObjectName(DOMAIN + ":type=ApplicationResourcePerNode"
            + ",name=" + value(name) + ",node=" + value(node) + ",part3=" + value(part3) + ",part4=" + value(part4));
    }

    private static String value(String v) {
        if (v == null) {
            v = "";
        }
        for (int i = 0; i < v.length(); i++) {
            if (":,=*?\"\n\\".indexOf(v.charAt(i)) >= 0) {
                return ObjectName.quote(v);
            }
        }
        return v.length() == 0 ? ObjectName.quote(v) : v;
    }
}
