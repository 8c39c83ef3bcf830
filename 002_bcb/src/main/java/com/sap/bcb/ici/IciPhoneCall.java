package com.sap.bcb.ici;

import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote call-control interface. Every method takes hUser and hLang first, then serviceName and
 * destination to pick the call center and workplace or agent. Only getAttributes and dial return a
 * value. The other methods report failure only through SoapException or RemoteException. consult
 * opens a second outbound connection and puts the inbound call on hold. transfer, reconnect and
 * conference then act on that held and active pair. Transfer joins the two parties, reconnect
 * drops the active call and resumes the held one, and conference merges both. hold and unhold work
 * on all eligible calls of the agent, not on one number. listen starts an echo test that listenEnd
 * ends. alternate and listen also take a phoneNumber, though their docs do not describe it. No
 * unit is stated for consult's timeout.
 */
public interface IciPhoneCall extends EJBObject {

	/**
	 * returns all attributes of the phone call.
	 */
	public PhoneCall getAttributes(String hUser, String hLang, String serviceName, String destination)
			throws RemoteException, SoapException;

	/**
	 * It creates a new outbound connection (outbound call).
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of agent.
	 * @param phoneNumber     name of the phone number, where the call will be established.  
	 */
	public String dial(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
	 * It creates a new outbound connection (outbound call), then puts the inbound call on Hold.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 * @param phoneNumber     name of phone number, where the call will be established.
	 * @param timeout         timeout value.
	 */
	public void consult(String hUser, String hLang, String serviceName, String destination, String phoneNumber, int timeout)
			throws RemoteException, SoapException;

	/**
	 * It transfers the call on hold party to the called party on the active call.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 * @param phoneNumber     name of phone number, where the call will be established.
	 */
	public void transfer(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
	 * It takes the held party off hold and drops the active connection.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 * @param phoneNumber     name of phone number, where the call will be established.
	 */
	public void reconnect(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
	 * It takes the held party off hold and merges parties on the active call and on-hold into a conference call.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 * @param phoneNumber     name of phone number, where the call will be established.
	 */
	public void conference(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
     * It removes one party from the active call and puts this party into the Ended call state.
     * @param serviceName     name of CallCenter.
     * @param destination     name of workplace.
     * @param phoneNumber     name of phone number, where the call will be established.
     */
	public void dropParty(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
	 * It releases all calls involving a specified agent.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 */
	public void drop(String hUser, String hLang, String serviceName, String destination)
			throws RemoteException, SoapException;

	/**
	 * It holds calls in the eligible connection state involving a specified agent.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 */
	public void hold(String hUser, String hLang, String serviceName, String destination)
			throws RemoteException, SoapException;

	/**
	 * It retrieves calls in the hold connection state involving a specified agent.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 */
	public void unhold(String hUser, String hLang, String serviceName, String destination)
			throws RemoteException, SoapException;

	/**
	 * It alternates between two calls involving different endpoints. 
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 */
	public void alternate(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
	 * It starts an echo test.
	 * @param destination     name of workplace
	 */
	public void listen(String hUser, String hLang, String serviceName, String destination, String phoneNumber)
			throws RemoteException, SoapException;

	/**
	 * It ends an echo test.
	 * @param serviceName     name of CallCenter.
	 * @param destination     name of workplace.
	 */
	public void listenEnd(String hUser, String hLang, String serviceName, String destination)
			throws RemoteException, SoapException;

}
