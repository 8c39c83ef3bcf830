// Stand-in for the application server's request monitoring library (com.sap.util.monitor.jarm):
// timing of one request and its nested components.
package com.sap.util.monitor.jarm;

public interface IMonitor {

    void startComponent(String name);

    void endComponent(String name);

    void endRequest(String name);
}
