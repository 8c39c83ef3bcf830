/*
 * Receives inbound change notifications for users, phone calls, subscriptions, containers,
 * messages, chat sessions, chat postings and monitor data. Each one is fanned out as one JMS
 * message per entry in appIds. Each publishing method runs the same sequence. It opens a JARM
 * request monitor and sets the trace context, then writes the entry record and parameters. It
 * rejects a null appIds array (and a null payload where one is passed in), builds or takes the
 * payload and runs its checkConsistency. It then publishes a ResultTransportObject per appId
 * through a JmsAssistent that a finally block closes. Any failure is turned into a SoapException
 * by throwSoap, and the JARM component and request are ended on both the success and the failure
 * path. The only shared state is the trace writer field: setSessionContext and ejbActivate set it,
 * and ejbPassivate clears it.
 */
package com.sap.bcb.ici;

import com.sap.bcb.common.ActionItem;
import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.Container;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.JmsAssistent;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.MonitorData;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.common.Subscription;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This session bean implements the inbound interface IciEvent.
 */
public class IciEventBean implements SessionBean {

     //==================================================================
    //******************* Bean interface methods **************************
    public void ejbCreate()
        throws CreateException, EJBException
    {
    }

    /**
     * The container calls this when the instance comes back from passivation; the trace writer
     * must be fetched again because the field is transient and ejbPassivate set it to null.
     */
    public void ejbActivate() 
        throws EJBException 
    {
        log = TraceWriter.getLog(this);
    }

    /**
     * Drops the trace writer before the instance is passivated; the business methods use log
     * without a null check, so they rely on ejbActivate having run again before the next call.
     */
    public void ejbPassivate()
        throws EJBException 
    { 
        log = null;
    }

    public void ejbRemove() 
        throws EJBException 
    {
    }

    /**
     * The context argument is not kept; this callback only obtains the trace writer, so it must
     * have run before the first business method touches log.
     */
    public void setSessionContext(SessionContext context) 
        throws EJBException 
    {
        log = TraceWriter.getLog(this);        
    }
    
    
    //==================================================================
    //******************* business methods ********************************
    /**
    * This operation distributes the changed user data to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param user - changed user data
    */
    public void userChanged(String hUser,
                            String hLanguage,
                            String[] appIds,
                            User user)
        throws EJBException, SoapException
    {
        // The JARM request monitor brackets the whole call: startComponent here is matched by
        // endComponent and endRequest in the outer finally block, so both run whether the call
        // returns normally or throwSoap throws.
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.userChanged" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.userChanged");

        // method is the sub-location passed to every trace, performance and SOAP-exception call
        // made during this invocation.
        String method = new String("userChanged");
        // Every call resets channel, user, container and item on the trace writer, so values left
        // by an earlier call on this instance do not carry into this trace; here only the user is
        // filled in.
        log.setChannel("");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        // The returned entryId ties the per-publish call-start and call-end records and the final
        // writeExit to this invocation.
        String entryId = log.writeEntry(method);

        // Parameters are traced before validation, so a null appIds or user still shows up in the
        // trace of the rejected call.
        log.writeArrayParam( method, "appIds", appIds );
        log.writeObjectParam( method, "user", user );

        // ts is the running section timestamp; changeSection and each publish hand back a new
        // value that the next step reuses, and endOfSection receives the last one.
        long ts = PerformanceMonitor.getTimeStamp();

        try
        {
            // A null array is rejected with EXC_SOAP_NULL naming the parameter; an empty array
            // passes and simply leads to no publish, though a JmsAssistent is still created and
            // closed.
            if ( appIds == null )
            { 
                // The same message key, the numbers 1 and 6, and the offending parameter name are
                // used by every null check in this bean.
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            if ( user == null )
            { 
                throw new InternalException( log, "EXC_SOAP_NULL",
                                   1, 6, new Object[] { "user" });
            }

            //=========================================
            //check consistency of UserData
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // Whatever this throws ends the call through one of the two catch blocks below, before
            // any JMS resource is created.
            user.checkConsistency();


            // Ends the validation section and starts the JMS one; the returned stamp is the time
            // carried by the first transport object.
            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                                   method, 
                                                   "before JMS prepare", ts, "");

            //=========================================
            //put UserData in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            // The inner try makes sure ja.close() runs even when a publish fails part-way. With
            // three appIds and a failure on the second, the assistant is closed and the exception
            // reaches the outer catch, so the third appId gets nothing.
            try
            {
                // Each appId gets its own ResultTransportObject wrapping the same user, so
                // duplicates in appIds give duplicate messages. For appIds {"A","B"}, A's object
                // carries the stamp from changeSection and B's carries the stamp returned by A's
                // publish.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    // Call start and end records bracket each publish under the same entryId; if
                    // publish throws, no end record is written for that appId.
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( user, ts, appIds[i] ), 
                                     jarmRequest );
                    // The end record is written after ts has already been replaced by the value
                    // publish returned.
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Runs whether or not every publish has succeeded.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Runs on both the normal path and the throwSoap path, so the JARM component and
            // request are closed either way.
            jarmRequest.endComponent("BC:BCB:IciEventBean.userChanged");
            jarmRequest.endRequest("BC:BCB:IciEventBean.userChanged");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean",
                                         method, "after JMS publish", ts, "" );
        // Reached only on success, because throwSoap always throws; a failed call leaves no final
        // performance section and no exit record, only the SOAP exception entry.
        log.writeExit(method, entryId);
    }
    
    
    //===============================================================
    /**
    * This operation distributes the changed phone call to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param phoneCall - changed phone call
    */
    public void phoneCallChanged(String hUser,
                                 String hLanguage,
                                 String[] appIds,  
                                 PhoneCall phoneCall) 
        throws EJBException, SoapException
    {
        // Same monitoring bracket as userChanged, under this method's own JARM component name,
        // which must match the names passed to endComponent and endRequest below.
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.phoneCallChanged" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.phoneCallChanged");

        String method = new String("phoneCallChanged");
        // Channel "1" is the telephony code listed for containerChanged; container and item stay
        // empty until the phone call has passed its null check.
        log.setChannel("1");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        String entryId = log.writeEntry(method);

        // Both arguments are traced before validation, so a rejected call still records what
        // arrived.
        log.writeArrayParam( method, "appIds", appIds );
        log.writeObjectParam( method, "phoneCall", phoneCall );

        long ts = PerformanceMonitor.getTimeStamp();

        try
        {
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            // Must come before the line number and call handle are read below, which would
            // otherwise dereference null.
            if ( phoneCall == null )
            { 
                throw new InternalException( log, "EXC_SOAP_NULL",
                                   1, 6, new Object[] { "phoneCall" });
            }

            // From here on, trace records carry the line number as container and the call handle
            // as item; the entry record written above still has them empty.
            log.setContainer( phoneCall.getLineNumber() );
            log.setItem(      phoneCall.getCallHandle() );

            //=========================================
            //check consistency of phoneCall
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // Runs after the trace context is set, so a consistency failure is logged under this
            // line and call.
            phoneCall.checkConsistency();

            // The stamp returned here is the one wrapped into the first transport object.
            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                   method, "before JMS prepare", ts, "" );

            //=========================================
            //put phoneCall in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // One message per appId, as in userChanged; the same phoneCall instance is wrapped
                // each time, only the appId and timestamp differ.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( phoneCall, 
                                                                ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Closed even when a publish throws, before the outer catch turns the failure into
                // a SoapException.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Ends monitoring on both the normal and the exception path.
            jarmRequest.endComponent("BC:BCB:IciEventBean.phoneCallChanged");
            jarmRequest.endRequest("BC:BCB:IciEventBean.phoneCallChanged");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean",
                                   method, "after JMS publish", ts, "" );
        // Not reached when any earlier step failed, since throwSoap does not return.
        log.writeExit(method, entryId);
    }


    public void actionItemChanged(String hUser,
                                  String hLanguage,
                                  String[] appIds,
                                  String[] userIds,
                                  String actionItemId, 
                                  ActionItem itemData, 
                                  TextElement scenario) 
        throws EJBException, SoapException
    {
    }
    
    
    //===============================================================
    /**
    * This operation notifies the channel applications subscribed in array<i>appIds</i> that a subscription has ended.
    * @param hUser user, for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param reason - reason for the end of the subscription
    */
    public void subscriptionEnded(String hUser, 
                                  String hLanguage,
                                  String[] appIds,
                                  TextElement reason) 
        throws EJBException, SoapException
    {
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.subscriptionEnded" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.subscriptionEnded");

        String method = new String("subscriptionEnded");
        // A subscription end carries no channel, container or item, so all context fields except
        // the user stay empty for the whole call.
        log.setChannel("");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        String entryId = log.writeEntry(method);

        // reason is traced as an object before anything is checked.
        log.writeArrayParam( method, "appIds", appIds );
        log.writeObjectParam( method, "reason", reason );

        long ts = PerformanceMonitor.getTimeStamp();
        Subscription subscribeData = null;

        try
        {
            // Only appIds is null-checked; reason goes straight into the Subscription constructor,
            // and its validity is left to checkConsistency.
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            // Unlike userChanged or phoneCallChanged, the payload is built here from the argument,
            // so any exception raised while constructing it is handled by the generic catch below.
            subscribeData = new Subscription ( reason );

            //=========================================
            //check consistency of subscribeData
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // Validates the wrapped Subscription, not the raw reason.
            subscribeData.checkConsistency();

            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                   method, "before JMS prepare", ts, "" );

            //=========================================
            //put subscribeData in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // Publishes the Subscription built above, not the bare reason, once per appId with
                // the running timestamp.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( subscribeData, 
                                                                ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Releases the JMS assistant whether or not every publish succeeded.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Closes the JARM component and request on every exit from the try block.
            jarmRequest.endComponent("BC:BCB:IciEventBean.subscriptionEnded");
            jarmRequest.endRequest("BC:BCB:IciEventBean.subscriptionEnded");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean",
                                   method, "after JMS publish", ts, "" );
        // Written only after all appIds have been published.
        log.writeExit(method, entryId);
    }
    
    
    //===============================================================
    /**
    * This operation distributes the changed container information to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param channelType - channel type of the container ("1" = telephony, "2" = e-mail, "3" = chat)
    * @param containerId - container identifier
    * @param containerStatus - status of the container
    */
    public void containerChanged(String hUser,
                                 String hLanguage,
                                 String[] appIds,
                                 String channelType,
                                 String containerId,
                                 TextElement containerStatus)
        throws EJBException, SoapException
    {
        // Same monitoring bracket as the other change methods, under the containerChanged
        // component name.
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.containerChanged" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.containerChanged");

        String method = new String("containerChanged");
        // Unlike the other methods, channel and container come straight from the caller and are
        // set before anything is validated, so even a rejected call is traced under them;
        // channelType uses the codes "1", "2" and "3" documented above.
        log.setChannel(channelType);   
        log.setUser(hUser);
        log.setContainer(containerId);
        log.setItem("");
        String entryId = log.writeEntry(method);

        log.writeArrayParam( method, "appIds", appIds );
        // channelType and containerId are plain strings, traced with writeParam rather than
        // writeObjectParam.
        log.writeParam( method, "channelType", channelType );
        log.writeParam( method, "containerId", containerId );
        log.writeObjectParam( method, "containerStatus", containerStatus );

        long ts = PerformanceMonitor.getTimeStamp();
        
        Container container = null;

        try
        {
            // appIds is the only argument checked for null here.
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            // The three arguments are combined into one Container, and that object, not the raw
            // arguments, is checked and published; none of the three is null-checked beforehand.
            container = new Container ( channelType, containerId, containerStatus );

            //=========================================
            //check consistency of container
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // Any failure here happens before the JMS assistant exists, so nothing needs closing.
            container.checkConsistency();

            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                                   method, 
                                                   "before JMS prepare", ts, "" );

            //=========================================
            //put container in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // One message per appId wrapping the same Container; ts advances with each
                // publish.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( container, 
                                                                ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Closed in finally so a failing publish does not skip it.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Runs on both the success and the throwSoap path.
            jarmRequest.endComponent("BC:BCB:IciEventBean.containerChanged");
            jarmRequest.endRequest("BC:BCB:IciEventBean.containerChanged");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean",
                                   method, "after JMS publish", ts, "" );
        // Only reached when every publish succeeded.
        log.writeExit(method, entryId);
    }
    
    
    //===============================================================
    /**
    * This operation distributes the changed message to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param message - changed message
    */
    public void messageChanged(String hUser, 
                               String hLanguage,
                               String[] appIds,
                               Message message)
        throws EJBException, SoapException
    {
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.messageChanged" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.messageChanged");

        String method = new String("messageChanged");
        // Channel "2" is the e-mail code; the folder and message id are attached only after the
        // message is known not to be null.
        log.setChannel("2");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        String entryId = log.writeEntry(method);

        // Parameters are traced before the null checks below.
        log.writeArrayParam( method, "appIds", appIds );
        log.writeObjectParam( method, "message", message );

        long ts = PerformanceMonitor.getTimeStamp();

        try
        {
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            // Must precede the getFolder and getMessageId calls below.
            if ( message == null )
            { 
                throw new InternalException( log, "EXC_SOAP_NULL",
                                   1, 6, new Object[] { "message" });
            }

            // The folder becomes the trace container and the message id the item, the same pattern
            // phoneCallChanged follows with line number and call handle.
            log.setContainer( message.getFolder() );
            log.setItem(      message.getMessageId() );

            //=========================================
            //check consistency of message
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // A failed check is logged under the folder and message id set just above.
            message.checkConsistency();

            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                                   method, 
                                                   "before JMS prepare", ts, "" );

            //=========================================
            //put message in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // One message per appId; the same Message object is wrapped each time with the
                // current timestamp.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( message, ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Executes before the outer catch converts any publish failure.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Monitoring ends regardless of outcome.
            jarmRequest.endComponent("BC:BCB:IciEventBean.messageChanged");
            jarmRequest.endRequest("BC:BCB:IciEventBean.messageChanged");
        }

        // last PerformanceMonitor section ends at this point of time:
        PerformanceMonitor.endOfSection( "IciEventBean",
                                   method, "after JMS publish", ts, "" );
        // Skipped on failure because throwSoap always throws.
        log.writeExit(method, entryId);
    }
    
    
    //===============================================================
    /**
    * This operation distributes data of a changed chat session to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param chatSession - changed chat session
    */
    public void chatChanged(String hUser, 
                            String hLanguage,
                            String[] appIds, 
                            ChatSession chatSession) 
        throws EJBException, SoapException
    {
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.chatChanged" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.chatChanged");

        String method = new String("chatChanged");
        // Channel "3" is the chat code; chatNewPosting uses the same value.
        log.setChannel("3");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        String entryId = log.writeEntry(method);

        log.writeArrayParam( method, "appIds", appIds );
        // The session object is traced before the null checks.
        log.writeObjectParam( method, "chatSession", chatSession );

        long ts = PerformanceMonitor.getTimeStamp();

        try
        {
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            if ( chatSession == null )
            { 
                // Checked before the chat line and session ids are read below.
                throw new InternalException( log, "EXC_SOAP_NULL",
                                   1, 6, new Object[] { "chatSession" });
            }

            // The chat line id becomes the trace container and the chat session id the item for
            // all later records of this call.
            log.setContainer( chatSession.getChatLineId() );
            log.setItem(      chatSession.getChatSessionId() );

            //=========================================
            //check consistency of chatSession
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // Validates the session after the trace context is complete.
            chatSession.checkConsistency();

            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                                   method, 
                                                   "before JMS prepare", ts, "" );

            //=========================================
            //put chatSession in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // One message per appId, each carrying the same chat session.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( chatSession, 
                                                                ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Always reached once the assistant was created, even if a publish threw.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Closes the JARM component and request on every exit path.
            jarmRequest.endComponent("BC:BCB:IciEventBean.chatChanged");
            jarmRequest.endRequest("BC:BCB:IciEventBean.chatChanged");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean", method,
                               "after JMS publish", ts, "" );
        // Exit record only on the success path.
        log.writeExit(method, entryId);
    }
    
    
    //===============================================================
    /**
    * This operation distributes the new chat posting to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param chatPosting - new chat posting
    */
    public void chatNewPosting(String hUser, 
                               String hLanguage,
                               String[] appIds, 
                               ChatPosting chatPosting)
        throws EJBException, SoapException
    {
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.chatNewPosting" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.chatNewPosting");

        String method = new String("chatNewPosting");
        // Also chat channel "3"; unlike chatChanged, no container is set later.
        log.setChannel("3");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        String entryId = log.writeEntry(method);

        log.writeArrayParam( method, "appIds", appIds );
        log.writeObjectParam( method, "chatPosting", chatPosting );

        long ts = PerformanceMonitor.getTimeStamp();

        try
        {
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            if ( chatPosting == null )
            { 
                // Guards the getChatSessionId call below.
                throw new InternalException( log, "EXC_SOAP_NULL",
                                   1, 6, new Object[] { "chatPosting" });
            }

            // Only the item is set, to the posting's chat session id; the container stays empty
            // for the whole call.
            log.setItem( chatPosting.getChatSessionId() );

            //=========================================
            //check consistency of chatPosting
            log.writeText(TraceWriter.SEVER_DEBUG, method, 
                          "Consistency of item is checked now.");
            // A failure here ends the call before any JMS work starts.
            chatPosting.checkConsistency();

            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                                   method, 
                                                   "before JMS prepare", ts, "" );

            //=========================================
            //put chatPosting in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // Each appId receives the same posting, wrapped with the running timestamp.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( chatPosting, 
                                                                ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Releases the JMS assistant even on a failed publish.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Runs on both the normal and the exception path.
            jarmRequest.endComponent("BC:BCB:IciEventBean.chatNewPosting");
            jarmRequest.endRequest("BC:BCB:IciEventBean.chatNewPosting");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean", method, 
                               "after JMS publish", ts, "" );
        // Written only when all postings were published.
        log.writeExit(method, entryId);
    }
    
    
    //===============================================================
    /**
    * This operation distributes the changed monitor data to the channel applications subscribed in array<i>appIds</i>.
    * @param hUser user for which the data is requested (identification on channel level)
    * @param hLanguage language
    * @param appIds - array of application identifiers
    * @param dataForm - changed monitor data
    */
    public void monitorDataChanged(String hUser, 
                                   String hLanguage,
                                   String[] appIds, 
                                   String dataForm)
        throws EJBException, SoapException
    {
        IMonitor jarmRequest = null;
        jarmRequest = TaskMonitor.getRequestMonitor( "SOAPentry",
                                                     "BC:BCB:IciEventBean.monitorDataChanged" );
        jarmRequest.startComponent("BC:BCB:IciEventBean.monitorDataChanged");

        String method = new String("monitorDataChanged");
        // Monitor data has no channel, container or item, so only the user is set.
        log.setChannel("");   
        log.setUser(hUser);
        log.setContainer("");
        log.setItem("");
        String entryId = log.writeEntry(method);

        log.writeArrayParam( method, "appIds", appIds );
        // dataForm is a plain string, traced as-is before a MonitorData is built from it.
        log.writeParam( method, "dataForm", dataForm );

        long ts = PerformanceMonitor.getTimeStamp();
        MonitorData monitorData = null;

        try
        {
            // Only appIds is null-checked; dataForm is not.
            if ( appIds == null )
            { 
                throw new InternalException(log,"EXC_SOAP_NULL",
                                   1, 6, new Object[] {"appIds"});
            }

            // dataForm is wrapped in a MonitorData, and its validity is left to the
            // checkConsistency call that follows.
            monitorData = new MonitorData ( dataForm );

            //=========================================
            //check consistency of monitorData
            monitorData.checkConsistency();

            ts = PerformanceMonitor.changeSection( "IciEventBean",
                                                   method, 
                                                   "before JMS prepare", ts, "" );

            //=========================================
            //put monitorData in queue, one JMS message per appId
            JmsAssistent ja = new JmsAssistent( jarmRequest );
            try
            {
                // One message per appId carrying the same MonitorData.
                for ( int i = 0; i < appIds.length; i++ )
                {
                    log.writeCallStart( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                    //publish returns current time stamp
                    ts = ja.publish( new ResultTransportObject( monitorData, 
                                                                ts, appIds[i] ), 
                                     jarmRequest );
                    log.writeCallEnd  ( method, TraceWriter.CALL_JMS_PUBLISH, entryId );
                }
            }
            finally
            {
                // Closed in finally regardless of publish outcome.
                ja.close();
            }
        }
        catch ( InternalException internalException )
        {
            // problem internal or SOAP-in
            throwSoap( internalException, method );
        }
        catch ( Exception exception )
        {
            // system error
            throwSoap ( new InternalException(log,
                                              1,
                                              1,
                                              exception), method);
        }
        finally
        {
            // Ends monitoring on both paths.
            jarmRequest.endComponent("BC:BCB:IciEventBean.monitorDataChanged");
            jarmRequest.endRequest("BC:BCB:IciEventBean.monitorDataChanged");
        }

        // PerformanceMonitor of current task
        PerformanceMonitor.endOfSection( "IciEventBean", method, 
                               "after JMS publish", ts, "" );
        // Not reached after a failure.
        log.writeExit(method, entryId);
    }
    
    
    //==================================================================
    //******************* help methods ************************************
    private void throwSoap ( InternalException ie, String subloc ) 
        throws SoapException
    {
        //create SOAPException
        SoapException se = new SoapException ( ie );
        // Always throws, so callers never continue after calling it. The SoapException wraps the
        // InternalException, and its errorText is logged through a LogWriter obtained here; the
        // local name log hides the TraceWriter field inside this method.
        LogWriter log    = LogWriter.getLog ( this );
        //write exception
        log.writeSoapException ( LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN,
                                 se.errorText, se );
        //throw exception
        throw se;
    }

    
    //==================================================================
    //******************* Members *****************************************
    private transient TraceWriter log;

    private final String className = "IciEventBean";
}
