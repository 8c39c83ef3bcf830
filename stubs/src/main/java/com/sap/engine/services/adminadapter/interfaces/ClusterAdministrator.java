// Stand-in for the application server's administration adapter: information about one cluster
// node; implemented by the server stand-in (standin.AdminAdapter).
package com.sap.engine.services.adminadapter.interfaces;

import java.util.Properties;

public interface ClusterAdministrator {

    /** Properties of the node, among them "Host". */
    Properties getNodeInfo(int nodeId);
}
