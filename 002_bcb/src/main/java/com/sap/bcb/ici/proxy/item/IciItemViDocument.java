/*
 * Defines the typed client port for the item web service: nine operations, each sending one
 * request wrapper from the types package and returning its matching response wrapper. Because the
 * interface also extends Stub, a port obtained from IciItemService can take JAX-RPC stub
 * properties before any call is made. Failures surface as RemoteException or as this package's
 * SoapException, which carries the service's fault fields.
 */
package com.sap.bcb.ici.proxy.item;

import com.sap.bcb.ici.proxy.item.types.Accept;
import com.sap.bcb.ici.proxy.item.types.AcceptResponse;
import com.sap.bcb.ici.proxy.item.types.Create;
import com.sap.bcb.ici.proxy.item.types.CreateResponse;
import com.sap.bcb.ici.proxy.item.types.DeleteAttachedData;
import com.sap.bcb.ici.proxy.item.types.DeleteAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.Forward;
import com.sap.bcb.ici.proxy.item.types.ForwardResponse;
import com.sap.bcb.ici.proxy.item.types.GetAttachedData;
import com.sap.bcb.ici.proxy.item.types.GetAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.Reroute;
import com.sap.bcb.ici.proxy.item.types.RerouteResponse;
import com.sap.bcb.ici.proxy.item.types.SetAttachedData;
import com.sap.bcb.ici.proxy.item.types.SetAttachedDataResponse;
import com.sap.bcb.ici.proxy.item.types.WrapUpEnded;
import com.sap.bcb.ici.proxy.item.types.WrapUpEndedResponse;
import com.sap.bcb.ici.proxy.item.types.WrapUpRequired;
import com.sap.bcb.ici.proxy.item.types.WrapUpRequiredResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

/**
 * Stub adds _setProperty and _getProperty to the same object, for per-port settings such as the
 * endpoint address.
 */
public interface IciItemViDocument extends Remote,Stub{
	/**
	 * Each operation takes the credentials as plain username and password arguments next to the
	 * request, so every call passes them again instead of reading them from stub properties.
	 * RemoteException reports communication failures. SoapException reports a fault returned by
	 * the service, with area code, error code, text and a retry flag.
	 */
	public AcceptResponse accept(Accept parameter, String username, String password) throws RemoteException,SoapException;
	public CreateResponse create(Create parameter, String username, String password) throws RemoteException,SoapException;
	public DeleteAttachedDataResponse deleteAttachedData(DeleteAttachedData parameter, String username, String password) throws RemoteException,SoapException;
	public ForwardResponse forward(Forward parameter, String username, String password) throws RemoteException,SoapException;
	/**
	 * getAttachedData, setAttachedData and deleteAttachedData act on data attached to an item;
	 * DeleteAttachedData names its item by an itemId string.
	 */
	public GetAttachedDataResponse getAttachedData(GetAttachedData parameter, String username, String password) throws RemoteException,SoapException;
	public RerouteResponse reroute(Reroute parameter, String username, String password) throws RemoteException,SoapException;
	public SetAttachedDataResponse setAttachedData(SetAttachedData parameter, String username, String password) throws RemoteException,SoapException;
	public WrapUpEndedResponse wrapUpEnded(WrapUpEnded parameter, String username, String password) throws RemoteException,SoapException;
	public WrapUpRequiredResponse wrapUpRequired(WrapUpRequired parameter, String username, String password) throws RemoteException,SoapException;
}
