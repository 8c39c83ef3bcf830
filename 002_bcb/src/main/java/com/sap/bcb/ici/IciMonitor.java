package com.sap.bcb.ici;

import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the monitor bean. hUser goes into the trace as the caller, while IciMonitorBean
 * never reads hLanguage. Failures reach the client as SoapException.
 */
public interface IciMonitor extends EJBObject {

	/**
	 * gets the monitor catalog from the CCS-Manager
	 *
	 */
	public String getCatalog(String hUser, String hLanguage) throws RemoteException, SoapException;

	/**
	 * gets the monitor instances from the CCS-Manager
	 *
	 */
	public String getInstances(String hUser, String hLanguage, String[] monitorObjectTypes) throws RemoteException, SoapException;

	/**
	 * stores the monitor data
	 *
	 */
	public void subscribe(String hUser,
						  String hLanguage,
						  String appUrl,
						  String appId,
						  int timePeriod,
						  String subscribeForm) throws RemoteException, SoapException;

	/**
	 * removes the monitor data
	 *
	 */

	public void unsubscribe(String hUser,
							String hLanguage,
							String appUrl,
							String appId) throws RemoteException, SoapException;

}
