// Stand-in for the application server's JMX monitoring types (com.sap.jmx.monitoring.api): a
// sorted list of configuration name/value pairs.
package com.sap.jmx.monitoring.api;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class ConfigurationList implements Serializable {

    private final TreeMap<String, String> entries = new TreeMap<>();

    public ConfigurationList() {
    }

    /** @throws IllegalArgumentException if p is null or holds a non-String key or value */
    public ConfigurationList(Properties p) {
        if (p == null) {
            throw new IllegalArgumentException("no properties");
        }
        for (Map.Entry<Object, Object> e : p.entrySet()) {
            if (!(e.getKey() instanceof String) || !(e.getValue() instanceof String)) {
                throw new IllegalArgumentException("not a String pair: " + e.getKey());
            }
            entries.put((String) e.getKey(), (String) e.getValue());
        }
    }

    public String toString() {
        return entries.toString();
    }
}
