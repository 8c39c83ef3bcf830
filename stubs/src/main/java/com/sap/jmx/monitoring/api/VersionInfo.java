// Stand-in for the application server's JMX monitoring types (com.sap.jmx.monitoring.api):
// version data of a component, six strings.
package com.sap.jmx.monitoring.api;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    private final String name;
    private final String version;
    private final String version2;
    private final String info4;
    private final String info5;
    private final String info6;

    public VersionInfo(String name, String version, String version2, String info4, String info5, String info6) {
        this.name = name;
        this.version = version;
        this.version2 = version2;
        this.info4 = info4;
        this.info5 = info5;
        this.info6 = info6;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion2() {
        return version2;
    }

    public String getInfo4() {
        return info4;
    }

    public String getInfo5() {
        return info5;
    }

    public String getInfo6() {
        return info6;
    }

    public String toString() {
        return name + " " + version + " (" + version2 + ", " + info4 + ", " + info5 + ", " + info6 + ")";
    }
}
