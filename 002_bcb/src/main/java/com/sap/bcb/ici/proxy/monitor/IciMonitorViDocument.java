/*
 * Defines the remote operations of the monitor interface. Each takes a generated request wrapper
 * plus the provider user name and password, and returns the matching response wrapper.
 */
package com.sap.bcb.ici.proxy.monitor;

public interface IciMonitorViDocument extends java.rmi.Remote, javax.xml.rpc.Stub {

    /**
     * The credentials are passed on every call. Failures arrive as RemoteException or as the
     * SoapException declared here, whose getters expose area code, error code, text and retry
     * flag.
     */
    public com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse getInstances(com.sap.bcb.ici.proxy.monitor.types.GetInstances Input, String iciProviderUser, String iciProviderUserPwd) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException;
    public com.sap.bcb.ici.proxy.monitor.types.UnsubscribeResponse unsubscribe(com.sap.bcb.ici.proxy.monitor.types.Unsubscribe Input, String iciProviderUser, String iciProviderUserPwd) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException;
    public com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse getCatalog(com.sap.bcb.ici.proxy.monitor.types.GetCatalog Input, String iciProviderUser, String iciProviderUserPwd) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException;
    public com.sap.bcb.ici.proxy.monitor.types.SubscribeResponse subscribe(com.sap.bcb.ici.proxy.monitor.types.Subscribe Input, String iciProviderUser, String iciProviderUserPwd) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.monitor.SoapException;

}
