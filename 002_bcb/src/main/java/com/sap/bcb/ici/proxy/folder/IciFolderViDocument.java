/*
 * Proxy interface for the single remote getMessages call: it takes the request plus user and
 * language values and returns the response or throws the SoapException fault.
 */
package com.sap.bcb.ici.proxy.folder;

public interface IciFolderViDocument extends java.rmi.Remote, javax.xml.rpc.Stub {
  
  public com.sap.bcb.ici.proxy.folder.types.GetMessagesResponse getMessages(com.sap.bcb.ici.proxy.folder.types.GetMessages parameters,java.lang.String user,java.lang.String language)throws java.rmi.RemoteException ,com.sap.bcb.ici.proxy.folder.SoapException;
}
