/*
 * Declares the two remote phone line operations. Each takes its request element plus user and
 * language strings, returns the matching response, and fails with RemoteException or the service's
 * SoapException fault.
 */
package com.sap.bcb.ici.proxy.phoneline;

import com.sap.bcb.ici.proxy.phoneline.types.DropCalls;
import com.sap.bcb.ici.proxy.phoneline.types.DropCallsResponse;
import com.sap.bcb.ici.proxy.phoneline.types.GetCalls;
import com.sap.bcb.ici.proxy.phoneline.types.GetCallsResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

public interface IciPhoneLineViDocument extends Remote, Stub {
  public DropCallsResponse dropCalls(DropCalls parameters, String user, String language) throws RemoteException, SoapException;
  public GetCallsResponse getCalls(GetCalls parameters, String user, String language) throws RemoteException, SoapException;
}
