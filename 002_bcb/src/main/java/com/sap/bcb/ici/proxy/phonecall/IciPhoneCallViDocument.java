/*
 * Declares the remote phone call operations that a logical port proxy from IciPhoneCallService
 * offers. Each of the thirteen methods takes one request object from the types package plus a
 * username and a password, and returns the matching response object. The interface extends both
 * Remote and the JAX-RPC Stub, so an implementation also accepts stub properties. Every operation
 * may fail with RemoteException for remote communication errors or with SoapException, which
 * carries an area code, error code, error text and retry flag.
 */
package com.sap.bcb.ici.proxy.phonecall;

import com.sap.bcb.ici.proxy.phonecall.types.Alternate;
import com.sap.bcb.ici.proxy.phonecall.types.AlternateResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Conference;
import com.sap.bcb.ici.proxy.phonecall.types.ConferenceResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Consult;
import com.sap.bcb.ici.proxy.phonecall.types.ConsultResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Dial;
import com.sap.bcb.ici.proxy.phonecall.types.DialResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Drop;
import com.sap.bcb.ici.proxy.phonecall.types.DropParty;
import com.sap.bcb.ici.proxy.phonecall.types.DropPartyResponse;
import com.sap.bcb.ici.proxy.phonecall.types.DropResponse;
import com.sap.bcb.ici.proxy.phonecall.types.GetAttributes;
import com.sap.bcb.ici.proxy.phonecall.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Hold;
import com.sap.bcb.ici.proxy.phonecall.types.HoldResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Listen;
import com.sap.bcb.ici.proxy.phonecall.types.ListenEnd;
import com.sap.bcb.ici.proxy.phonecall.types.ListenEndResponse;
import com.sap.bcb.ici.proxy.phonecall.types.ListenResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Reconnect;
import com.sap.bcb.ici.proxy.phonecall.types.ReconnectResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Transfer;
import com.sap.bcb.ici.proxy.phonecall.types.TransferResponse;
import com.sap.bcb.ici.proxy.phonecall.types.Unhold;
import com.sap.bcb.ici.proxy.phonecall.types.UnholdResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.Stub;

public interface IciPhoneCallViDocument extends Remote, Stub {
  /**
   * Credentials travel with each call as separate arguments, so every invocation must supply them
   * again. The SoapException thrown here is this package's checked exception, not the types
   * package class of the same name, which it wraps as its fault detail.
   */
  public AlternateResponse alternate(Alternate iciPhoneCallAlternate, String username, String password)
    throws RemoteException, SoapException;

  public ConferenceResponse conference(Conference iciPhoneCallConference, String username, String password)
    throws RemoteException, SoapException;

  public ConsultResponse consult(Consult iciPhoneCallConsult, String username, String password)
    throws RemoteException, SoapException;

  public DialResponse dial(Dial iciPhoneCallDial, String username, String password)
    throws RemoteException, SoapException;

  public DropResponse drop(Drop iciPhoneCallDrop, String username, String password)
    throws RemoteException, SoapException;

  public DropPartyResponse dropParty(DropParty iciPhoneCallDropParty, String username, String password)
    throws RemoteException, SoapException;

  /**
   * Follows the same shape as the other operations: it takes one request object and returns one
   * response object, and only the parameter line wrapping differs.
   */
  public GetAttributesResponse getAttributes(GetAttributes iciPhoneCallGetAttributes, String username,
    String password) throws RemoteException, SoapException;

  public HoldResponse hold(Hold iciPhoneCallHold, String username, String password)
    throws RemoteException, SoapException;

  public ListenResponse listen(Listen iciPhoneCallListen, String username, String password)
    throws RemoteException, SoapException;

  public ListenEndResponse listenEnd(ListenEnd iciPhoneCallListenEnd, String username, String password)
    throws RemoteException, SoapException;

  public ReconnectResponse reconnect(Reconnect iciPhoneCallReconnect, String username, String password)
    throws RemoteException, SoapException;

  public TransferResponse transfer(Transfer iciPhoneCallTransfer, String username, String password)
    throws RemoteException, SoapException;

  /**
   * For each operation the request and response types pair as X and XResponse, all imported from
   * the types package.
   */
  public UnholdResponse unhold(Unhold iciPhoneCallUnhold, String username, String password)
    throws RemoteException, SoapException;
}
