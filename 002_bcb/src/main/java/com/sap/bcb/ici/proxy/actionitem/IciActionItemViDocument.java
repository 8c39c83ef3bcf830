/*
 * Remote interface that callers program against. Both operations take a request object plus user
 * and language strings. They report service faults as SoapException and other failures as
 * RemoteException.
 */
package com.sap.bcb.ici.proxy.actionitem;

public interface IciActionItemViDocument extends java.rmi.Remote, javax.xml.rpc.Stub
{

	/**
	 * Calls the enqueue operation of IciActionItemInterface.
	 */
	public com.sap.bcb.ici.proxy.actionitem.types.EnqueueResponse enqueue(com.sap.bcb.ici.proxy.actionitem.types.Enqueue parameters, java.lang.String user, java.lang.String language)
			throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.actionitem.SoapException;

	/**
	 * Calls the route operation of IciActionItemInterface.
	 */
	public com.sap.bcb.ici.proxy.actionitem.types.RouteResponse route(com.sap.bcb.ici.proxy.actionitem.types.Route parameters, java.lang.String user, java.lang.String language)
			throws java.rmi.RemoteException, com.sap.bcb.ici.proxy.actionitem.SoapException;

}
