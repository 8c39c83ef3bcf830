/*
 * Port interface for the two remote operations. Each takes a request element plus user and
 * language strings and returns the matching response element, or throws SoapException for the
 * declared service fault and RemoteException otherwise.
 */
package com.sap.bcb.ici.proxy.container;

public interface IciContainerViDocument
   extends java.rmi.Remote,
           javax.xml.rpc.Stub {

   public com.sap.bcb.ici.proxy.container.types.SubscribeResponse subscribe(com.sap.bcb.ici.proxy.container.types.Subscribe parameters, java.lang.String user, java.lang.String language)
      throws java.rmi.RemoteException,
             com.sap.bcb.ici.proxy.container.SoapException;
   public com.sap.bcb.ici.proxy.container.types.UnsubscribeResponse unsubscribe(com.sap.bcb.ici.proxy.container.types.Unsubscribe parameters, java.lang.String user, java.lang.String language)
      throws java.rmi.RemoteException,
             com.sap.bcb.ici.proxy.container.SoapException;
}
