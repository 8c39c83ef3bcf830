// Stand-in for the application server's administration adapter (JNDI "adminadapter"): the entry
// to the cluster information; implemented by the server stand-in (standin.AdminAdapter).
package com.sap.engine.services.adminadapter.interfaces;

public interface RemoteAdminInterface {

    ClusterAdministrator getClusterAdministrator();

    ConvenienceEngineAdministrator getConvenienceEngineAdministrator();
}
