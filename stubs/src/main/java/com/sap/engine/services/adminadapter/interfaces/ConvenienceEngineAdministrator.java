// Stand-in for the application server's administration adapter: the cluster nodes and their
// service properties; implemented by the server stand-in (standin.AdminAdapter).
package com.sap.engine.services.adminadapter.interfaces;

public interface ConvenienceEngineAdministrator {

    int[] getClusterNodeIds();

    /** 1 = dispatcher. */
    int getClusterNodeType(int nodeId);

    /** For service "http", key "Ports": e.g. "(Port:50000,Type:http)"; null if not set. */
    String getServiceProperty(int nodeId, String service, String key);
}
