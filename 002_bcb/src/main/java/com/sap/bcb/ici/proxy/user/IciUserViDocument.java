package com.sap.bcb.ici.proxy.user;

/**
 * This proxy class (communication endpoint interface) represents a port-type from the WSDL document.
 *
 * @see IciUserServiceImpl
 */
public interface IciUserViDocument extends java.rmi.Remote, javax.xml.rpc.Stub  {

    /**
     * Proxy method representing the logical web-service operation getAttributes.
     */
    com.sap.bcb.ici.proxy.user.types.GetAttributesResponse getAttributes(com.sap.bcb.ici.proxy.user.types.GetAttributes param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

    /**
     * Proxy method representing the logical web-service operation setAddresses.
     */
    com.sap.bcb.ici.proxy.user.types.SetAddressesResponse setAddresses(com.sap.bcb.ici.proxy.user.types.SetAddresses param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

    /**
     * Proxy method representing the logical web-service operation setCurrentChannels.
     */
    com.sap.bcb.ici.proxy.user.types.SetCurrentChannelsResponse setCurrentChannels(com.sap.bcb.ici.proxy.user.types.SetCurrentChannels param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

    /**
     * Proxy method representing the logical web-service operation setCurrentQueues.
     */
    com.sap.bcb.ici.proxy.user.types.SetCurrentQueuesResponse setCurrentQueues(com.sap.bcb.ici.proxy.user.types.SetCurrentQueues param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

    /**
     * Proxy method representing the logical web-service operation setCurrentWorkmode.
     */
    com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmodeResponse setCurrentWorkmode(com.sap.bcb.ici.proxy.user.types.SetCurrentWorkmode param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

    /**
     * Proxy method representing the logical web-service operation subscribe.
     */
    com.sap.bcb.ici.proxy.user.types.SubscribeResponse subscribe(com.sap.bcb.ici.proxy.user.types.Subscribe param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

    /**
     * Proxy method representing the logical web-service operation unsubscribe.
     */
    com.sap.bcb.ici.proxy.user.types.UnsubscribeResponse unsubscribe(com.sap.bcb.ici.proxy.user.types.Unsubscribe param0, String overrideUserName, String overridePassword) throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.user.SoapException;

}
