/*
 * Defines the six remote message operations a port proxy offers: delete, read attributes, read or
 * set content, send, and set action flags. Each call passes one request wrapper from the types
 * package plus a user and a password, and returns the matching response wrapper.
 */
package com.sap.bcb.ici.proxy.message;

import com.sap.bcb.ici.proxy.message.types.Delete;
import com.sap.bcb.ici.proxy.message.types.DeleteResponse;
import com.sap.bcb.ici.proxy.message.types.GetAttributes;
import com.sap.bcb.ici.proxy.message.types.GetAttributesResponse;
import com.sap.bcb.ici.proxy.message.types.GetContent;
import com.sap.bcb.ici.proxy.message.types.GetContentResponse;
import com.sap.bcb.ici.proxy.message.types.Send;
import com.sap.bcb.ici.proxy.message.types.SendResponse;
import com.sap.bcb.ici.proxy.message.types.SetActionFlags;
import com.sap.bcb.ici.proxy.message.types.SetActionFlagsResponse;
import com.sap.bcb.ici.proxy.message.types.SetContent;
import com.sap.bcb.ici.proxy.message.types.SetContentResponse;

/**
 * Extends both java.rmi.Remote and javax.xml.rpc.Stub, so a proxy can be cast to Stub to set call
 * properties as well as invoke operations.
 */
public interface IciMessageViDocument extends java.rmi.Remote, javax.xml.rpc.Stub
{
    /**
     * Transport or RMI failures arrive as RemoteException, while a fault returned by the service
     * arrives as SoapException with its area and error codes.
     */
    public DeleteResponse delete(Delete delete, String user, String password) throws java.rmi.RemoteException,SoapException;
    public GetAttributesResponse getAttributes(GetAttributes getAttributes, String user, String password) throws java.rmi.RemoteException,SoapException;
    public GetContentResponse getContent(GetContent getContent, String user, String password) throws java.rmi.RemoteException,SoapException;
    public SendResponse send(Send send, String user, String password) throws java.rmi.RemoteException,SoapException;
    public SetActionFlagsResponse setActionFlags(SetActionFlags setActionFlags, String user, String password) throws java.rmi.RemoteException,SoapException;
    public SetContentResponse setContent(SetContent setContent, String user, String password) throws java.rmi.RemoteException,SoapException;
}
