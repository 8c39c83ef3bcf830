/*
 * Remote interface that callers use to invoke exchangeProductInformation: they send a request
 * element together with user and language and get back the response element, or a SoapException
 * fault.
 */
package com.sap.bcb.ici.proxy.system;

import com.sap.bcb.ici.proxy.system.types.ExchangeProductInformation;
import com.sap.bcb.ici.proxy.system.types.ExchangeProductInformationResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

public interface IciSystemViDocument extends Remote, Stub {
    ExchangeProductInformationResponse exchangeProductInformation(ExchangeProductInformation parameters, String user, String language) throws RemoteException, SoapException;
}
