/*
 * Remote EJB interface for line-wide requests: clients fetch the calls on a line as PhoneCall
 * objects or drop its calls, with failures reported as SoapException.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IciPhoneLine extends EJBObject {
	
	public PhoneCall[] getCalls(String hUser, String hLanguage, String lineNumber)
		throws RemoteException, SoapException;
	public void        dropCalls(String hUser, String hLanguage, String lineNumber)
		throws RemoteException, SoapException;

}
