/*
 * Session bean behind IciActionItem whose two methods only trace the received parameters and then
 * exit. Its TraceWriter is obtained in setSessionContext and again in ejbActivate and cleared in
 * ejbPassivate, so the methods rely on the container having called one of the first two
 * beforehand.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.ActionItem;
import com.sap.bcb.common.Attribute;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class IciActionItemBean implements SessionBean
{

    /**
     * Transient, so it is not kept through passivation; ejbActivate obtains it again.
     */
    private transient TraceWriter log;

    public void ejbCreate()
    {
    }

    public void ejbRemove() throws EJBException
    {
    }

    public void ejbActivate() throws EJBException
    {
        log = TraceWriter.getLog(this);
    }

    public void ejbPassivate() throws EJBException
    {
        log = null;
    }

    public void setSessionContext(SessionContext sessionContext)
        throws EJBException
    {
        log = TraceWriter.getLog(this);
    }

    public void enqueue(String hUser, String hLanguage, String actionItemId, 
        ActionItem itemData, 
        String[] userIds) throws EJBException, SoapException
    {
        // standard ICI initialization

        String subloc = "enqueue";
        // The id from writeEntry is passed to writeExit so the two trace lines pair up.
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "actionItemId", actionItemId);
        log.writeObjectParam(subloc, "itemData", itemData);
        log.writeArrayParam(subloc, "userIds", userIds);
        // Closes the parameter block opened by writeParamReceive; hUser and hLanguage are not
        // traced.
        log.decreaseLevel (subloc, TraceMessages.PARAM_END);

        log.writeExit(subloc, entryId);
    }

    public void route(String hUser, String hLanguage, String actionItemId, 
        ActionItem itemData, 
        Attribute[] routingAttributes, 
        String scenarioId) throws EJBException, SoapException
    {
        // standard ICI processing

        String subloc = "route";
        // Same trace sequence as enqueue, with routing attributes and scenario id recorded.
        String entryId = log.writeEntry(subloc);
        log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
        log.writeParam(subloc, "actionItemId", actionItemId);
        log.writeObjectParam(subloc, "itemData", itemData);
        log.writeArrayParam(subloc, "routingAttributes", routingAttributes);
        log.writeParam(subloc, "scenarioId", scenarioId);
        log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        log.writeExit(subloc, entryId);
    }
}
