/*
 * Remote EJB interface for handing an action item to given users or routing it by attributes and a
 * scenario; calls can fail with RemoteException or SoapException.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.ActionItem;
import com.sap.bcb.common.Attribute;
import com.sap.bcb.common.SoapException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface IciActionItem extends EJBObject
{
    void enqueue(String hUser, String hLanguage, String actionItemId, 
        ActionItem itemData, 
        String[] userIds) throws RemoteException, SoapException; 

    void route(String hUser, String hLanguage, String actionItemId, 
        ActionItem itemData, 
        Attribute[] routingAttributes, 
        String scenarioId) throws RemoteException,
            SoapException; 
}
