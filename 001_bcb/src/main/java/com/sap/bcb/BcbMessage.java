/*
 * Represents one message held by a remote SRV message bean and keeps a local copy of its
 * attributes. Each constructor looks up SrvMessageBean, creates a remote instance and resets the
 * attribute fields to empty values. When a Message is available, either fetched by id or passed
 * in, the constructor then copies its attributes through update. update replaces each attribute
 * that differs, clears the cached content and reports which attributes changed; getContent later
 * refetches the content lazily and caches it, while setContent, send and delete forward to the
 * bean. Each bean call uses the same request-monitor and PerformanceMonitor bracket, and failures
 * other than InternalException are wrapped into an InternalException.
 */
package com.sap.bcb;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Message;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.srv.SrvMessage;
import com.sap.bcb.srv.SrvMessageHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import javax.rmi.PortableRemoteObject;

/**
 * Extends BcbItem, from which it inherits the session, id, logger, naming context and the status,
 * capability and attached-data fields that update overwrites.
 */
public class BcbMessage extends BcbItem {
    // -- members --
    private SrvMessage srvMessage;
    /**
     * Cached message body, where null means getContent must fetch it from the bean. update forces
     * that by setting it to null. initialize sets it to "", so a message that never went through
     * update returns empty content without any bean call.
     */
    private String content;
    /**
     * Raw originator string; getOriginator wraps it in a new BcbMailAddress on each call.
     */
    private String originator;
    private String subject;
    private String text;
    /**
     * Set to an empty array by initialize and only replaced by a freshly built array in update, so
     * it is not null after construction.
     */
    private String[] attachments;
    /**
     * Copied from the message's notification flag; getOriginalMessage only proceeds when it is
     * true.
     */
    private boolean isSendStatus;
    /**
     * Id of the message this one refers to; getOriginalMessage loads that message by it, and an
     * empty value means there is none.
     */
    private String originalMessageId;
    
    // Status String constants
    private static final int TEXT_OFFSET            = 200;
    /**
     * The status strings are the offset plus 1, 2 and 3, giving "201", "202" and "203".
     * checkStatus accepts these directly and passes any other status to BcbItem.checkItemStatus.
     */
    public static final String IS_ACCEPTED          = String.valueOf(1 + TEXT_OFFSET);
    public static final String IS_DRAFT             = String.valueOf(2 + TEXT_OFFSET);
    public static final String IS_SENT              = String.valueOf(3 + TEXT_OFFSET);
    
    // Capability constants
    public static final int CA_SETCONTENT           = 201;
    public static final int CA_SEND                 = 202;
    public static final int CA_DELETE               = 203;
    
    /**
     * Indexed by capability minus TEXT_OFFSET, so CA_SEND (202) maps to index 2, "Send". Index 0
     * is never returned by getCapabilityString because the range tests require an index above 0.
     */
    private static final String[] CHANNEL_CAPABILITY_TEXT = {
        "Invalid (Null value)",     // CA_NONE (means: capability currently not available)
        "Set content",              // CA_SETCONTENT
        "Send",                     // CA_SEND
        "Delete"                    // CA_DELETE
    };
    
    // -- constructors --
    /**
     * Constructor: loads the attributes of an existing message from the SRV bean.
     */
    public BcbMessage(BcbSession session, String id) throws BcbException {
        super(session, id);
        // Request-monitor bracket for the whole constructor; both catch blocks and the normal path
        // end this component and the request.
        IMonitor monitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbMessage.constructor");
        monitor.startComponent("BC:BCB:BcbMessage.constructor");
        
        // srvMessage must be set before getAttributes is called. initialize must run before
        // update, because update calls equals on these fields and would fail on nulls.
        initSrvAccess();
        initialize();
        
        String   methodName = new String("constructor");
        // dTimeStamp carries the start of the current section; each changeSection call returns the
        // value used as the start of the next one.
        long     dTimeStamp = PerformanceMonitor.getTimeStamp();
        
        Message srvMessageAttributes = null;
        try {
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "before SRV call",
                                                          dTimeStamp,
                                                          "");
            monitor.startComponent("BC:BCB:BcbMessage.constructor.callBean");
            // The context is built with the current timestamp. The returned transport object
            // carries its own timestamp, which becomes the start of the "SRV return" section.
            ResultTransportObject rto = srvMessage.getAttributes(session.getContext(dTimeStamp), getId());
            monitor.endComponent("BC:BCB:BcbMessage.constructor.callBean");
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "SRV return",
                                                          rto.getTimestamp(),
                                                          "");
            // A result that is not a Message raises ClassCastException, which the second catch
            // wraps like any other failure.
            srvMessageAttributes = (Message) rto.getResult();
        } catch (InternalException ise) {
            // InternalException is rethrown unchanged so it is not wrapped twice. The callBean
            // component is closed here too because the exception can come from the bean call.
            monitor.endComponent("BC:BCB:BcbMessage.constructor.callBean");
            monitor.endComponent("BC:BCB:BcbMessage.constructor");
            monitor.endRequest("BC:BCB:BcbMessage.constructor");
            throw ise;
        } catch (Exception e) {
            monitor.endComponent("BC:BCB:BcbMessage.constructor.callBean");
            monitor.endComponent("BC:BCB:BcbMessage.constructor");
            monitor.endRequest("BC:BCB:BcbMessage.constructor");
            // Any other failure, remote errors included, is wrapped with the
            // EXC_BCB_SRV_CALL_FAILED key, with the method and bean names as message parameters.
            throw new InternalException(log, 
                                        "EXC_BCB_SRV_CALL_FAILED", 
                                        0,
                                        11,
                                        new Object[] {"getAttributes", "SrvMessageBean"},
                                        e);
        }
        
        // Copies the fetched attributes into the fields; the change report that update returns is
        // not needed here.
        update(srvMessageAttributes);
        PerformanceMonitor.endOfSection(className,
                                        methodName,
                                        "after SRV return",
                                        dTimeStamp,
                                        "");
        monitor.endComponent("BC:BCB:BcbMessage.constructor");
        monitor.endRequest("BC:BCB:BcbMessage.constructor");
    }
    
    /**
     * Constructor to create a new Message
     */
    BcbMessage(BcbSession session, BcbContainer parentContainer) throws BcbException {
        // No bean call for attributes is made here: the fields keep the empty values from
        // initialize until update is called.
        super(session, parentContainer);
        
        initSrvAccess();
        initialize();
    }


    /**
     * Constructor to create Message object in container attributes
     */
    BcbMessage(BcbSession session, Message msg, BcbContainer parentContainer) throws BcbException {
        // The id comes from the supplied Message, and update copies its attributes without a
        // further bean call.
        super(session, msg.getMessageId(), parentContainer);
        
        initSrvAccess();
        initialize();
        
        update(msg);
    }
    
    // --------------------------------------------------------------------------
    private void initialize() {
        // Empty strings and an empty array, rather than nulls, let update compare against the
        // incoming values with equals and sameAttachments.
        this.content = "";
        this.originator = "";
        this.subject = "";
        this.text = "";
        this.attachments = new String[0];
        this.isSendStatus = false;
        this.originalMessageId = "";
        log.setChannel("2");
    }
    
    // --------------------------------------------------------------------------
    /**
     * update: updates all atributes of the message item from the SRV object.
     * @param msg Message from which the attributes are taken
     * @return BcbChangedMessageAttributes that indicates which attributes have been
     *         changed and when the base message class last updated.
     */
    synchronized BcbChangedMessageAttributes update(Message msg) throws BcbException {
        // Each flag is set only when the matching attribute differs. For example, if only the
        // subject differs, the report has subjectChanged true and every other flag false.
        boolean attachedDataChanged = false;    // were the attached data changed?
        boolean capabilitiesChanged = false;    // have the Capabilities been changed?
        boolean statusChanged = false;          // have the item status been changed?
        boolean procStatusChanged = false;      // have the processing status been changed?
        boolean originatorChanged = false;      // has the message originator been changed?
        boolean subjectChanged = false;         // has the message subject been changed?
        boolean textChanged = false;            // has the message body text been changed?
        boolean attachmentsChanged = false;     // have the message attachments been changed?
        boolean sendStatusChanged = false;      // have the send-status flag been changed?
        boolean originalMessageIdChanged = false; // has the associated original message id been changed?
        
        // Reset the cached content
        content = null;
        
        // Get attached data, currentStatus and processingStatus
        if (!attachedData.equals(msg.getAttachedData())) {
            attachedData = msg.getAttachedData();
            attachedDataChanged = true;
        }
        
        // previousStatus is overwritten only on a real status change, so it holds the status
        // before the latest change rather than the status before the latest update.
        if (!currentStatus.equals(msg.getMessageStatus())) {
            previousStatus = currentStatus;
            currentStatus = new BcbTextElement(msg.getMessageStatus());
            statusChanged = true;
        }
        if (!processingStatus.equals(msg.getProcessingStatus())) {
            processingStatus = new BcbTextElement(msg.getProcessingStatus());
            procStatusChanged = true;
        }
        
        // Get capabilities
        if (!BcbItem.compareCapabilities(capabilities, msg.getCapabilityList())) {
            capabilities = msg.getCapabilityList();
            capabilitiesChanged = true;
        }
        
        // Get mail originator
        if (!originator.equals(msg.getOriginator())) {
            originator = msg.getOriginator();
            originatorChanged = true;
        }
        
        // Get mail subject
        if (!subject.equals(msg.getSubject())) {
            subject = msg.getSubject();
            subjectChanged = true;
        }
        
        // Get mail text
        if (!text.equals(msg.getMessageText())) {
            text = msg.getMessageText();
            textChanged = true;
        }

        // Get attachments
        String[] srvDetailsArray = msg.getAttachments();
        // On any difference the whole array is replaced by an element-by-element copy made of new
        // String objects, not by the incoming array itself.
        if (!sameAttachments(srvDetailsArray)) {
            // copy array
            attachments = new String[srvDetailsArray.length];
            for (int i = 0; i < srvDetailsArray.length; i++) {
                    attachments[i] = new String(srvDetailsArray[i]);
            }
            attachmentsChanged = true;
        }
        
        // Get send-status flag
        if (isSendStatus != msg.getNotification()) {
            isSendStatus = msg.getNotification();
            sendStatusChanged = true;
        }
        
        // Get original message id reference
        if (!originalMessageId.equals(msg.getOriginalMessageId())) {
            originalMessageId = msg.getOriginalMessageId();
            originalMessageIdChanged = true;
        }

        // return changed attributes
        BcbChangedMessageAttributes changedMsgAtts = new BcbChangedMessageAttributes(new Date(),
                                          attachedDataChanged, 
                                          capabilitiesChanged, 
                                          statusChanged,
                                          procStatusChanged,
                                          originatorChanged,
                                          subjectChanged,
                                          textChanged,
                                          attachmentsChanged,
                                          sendStatusChanged,
                                          originalMessageIdChanged);
        return (changedMsgAtts);
    }

    // --------------------------------------------------------------------------
    /**
     * Checks if the given attachments array is equal to the "internal" one.
     * @param msgAtts the attachments array to compare.
     * @return true if both attachments arrays are equal
     */
    public boolean sameAttachments(String[] msgAtts) {
        // Handle NULL pointers
        if ((this.attachments == null) && (msgAtts != null)) {
            // Exactly one null side counts as different and both null counts as equal, so after
            // these checks both arrays are non-null.
            return false;
        }
        if ((this.attachments != null) && (msgAtts == null)) {
            return false;
        }
        if ((this.attachments == null) && (msgAtts == null)) {
            return true;
        }
        // Now compare the values of both arrays
        int length = this.attachments.length;
        // Arrays of different length differ. Otherwise elements are compared in order with equals,
        // so ["a","b"] against ["a","c"] fails at index 1, and ["a","b"] against ["b","a"] also
        // differs.
        if (msgAtts.length != length) {
            return false;
        }
        for (int i = 0; i < length ; i++) {
            if (!msgAtts[i].equals(this.attachments[i])) {
                return false;
            }
        }
        return true;
    }
    
    // --------------------------------------------------------------------------
    public synchronized BcbAddress getOriginator() throws BcbException {
        // A new address object is built from the stored string on each call.
        return new BcbMailAddress(originator);
    }
    
    public synchronized String getSubject() {
        return this.subject;
    }
    
    public synchronized String getText() {
        return this.text;
    }
    
    public synchronized String[] getAttachments() {
        return this.attachments;
    }
    
    /**
     * getContent: returns the message content as UTF-8 bytes, loading it from
     * the SRV bean if it is not cached.
     */
    public synchronized ByteArrayInputStream getContent () throws BcbException {
        // Content is fetched from the bean only while the cache is null, which is the case after
        // update has cleared it.
        IMonitor monitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbMessage.getContent");
        monitor.startComponent("BC:BCB:BcbMessage.getContent");
        
        String   methodName = new String("getContent");
        long     dTimeStamp = PerformanceMonitor.getTimeStamp();
        ByteArrayInputStream result = null;
        
        // Only a null cache triggers the bean call. An empty string, cached after initialize or
        // after an earlier fetch, is served locally.
        if (content == null) {
            try {
                dTimeStamp = PerformanceMonitor.changeSection(className,
                                                              methodName,
                                                              "before SRV call",
                                                              dTimeStamp,
                                                              "");

                monitor.startComponent("BC:BCB:BcbMessage.getContent.callBean");
                ResultTransportObject rto = srvMessage.getContent(session.getContext(dTimeStamp), getId());
                monitor.endComponent("BC:BCB:BcbMessage.getContent.callBean");
                
                dTimeStamp = PerformanceMonitor.changeSection(className,
                                                              methodName,
                                                              "SRV return",
                                                              rto.getTimestamp(),
                                                              "");
                // A non-String result raises ClassCastException, which the second catch wraps with
                // the SRV call key.
                this.content = (String) rto.getResult();
            } catch (InternalException ise) {
                monitor.endComponent("BC:BCB:BcbMessage.getContent.callBean");
                monitor.endComponent("BC:BCB:BcbMessage.getContent");
                monitor.endRequest("BC:BCB:BcbMessage.getContent");
                throw ise;
            } catch (Exception exc) {
                monitor.endComponent("BC:BCB:BcbMessage.getContent.callBean");
                monitor.endComponent("BC:BCB:BcbMessage.getContent");
                monitor.endRequest("BC:BCB:BcbMessage.getContent");
                throw new InternalException(log, 
                                            "EXC_BCB_SRV_CALL_FAILED", 
                                            0,
                                            11,
                                            new Object[] {"getContent", "SrvMessageBean"},
                                            exc);
            }
            PerformanceMonitor.endOfSection(className,
                                            methodName,
                                            "after SRV return",
                                            dTimeStamp,
                                            "");
        }
        
        // If the bean returned null, the cache is still null here. It is replaced by an empty
        // string, so the caller gets an empty stream and later calls skip the bean.
        if (this.content == null) {
            this.content = new String("");
        }
        
        // get hold of the message content
        try {
            // Each call encodes the cached string again and returns a fresh stream, so every
            // caller reads from position zero independently.
            byte[] data = this.content.getBytes("UTF-8");
            result = new ByteArrayInputStream(data);
        }
        catch (UnsupportedEncodingException ex) {
            // An encoding failure is reported under its own key, EXC_BCB_MESSAGE_ENCOD_UNSUPP,
            // rather than the SRV call key.
            monitor.endComponent("BC:BCB:BcbMessage.getContent");
            monitor.endRequest("BC:BCB:BcbMessage.getContent");
            throw new InternalException(log,
                                        "EXC_BCB_MESSAGE_ENCOD_UNSUPP",
                                        0,
                                        7,
                                        ex);
        }
        monitor.endComponent("BC:BCB:BcbMessage.getContent");
        monitor.endRequest("BC:BCB:BcbMessage.getContent");
        return (result);
    }

    // --------------------------------------------------------------------------
    /**
     * setContent: stores the given UTF-8 content and passes it to the SRV bean.
     */
    public void setContent (ByteArrayOutputStream out) throws BcbException {
        // The request is ended in the finally block, so it closes both on success and on each
        // exception.
        IMonitor monitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbMessage.setContent");
        monitor.startComponent("BC:BCB:BcbMessage.setContent");
        
        String   methodName = new String("setContent");
        long     dTimeStamp = PerformanceMonitor.getTimeStamp();

        // Tracks whether the callBean component is open, so finally ends it only when the bean
        // call threw between its start and end.
        boolean callBeanStarted = false;
        try {
            // The cache is set only after the SRV call succeeds. If that call fails, the cache
            // keeps its previous value.
            String newContent = out.toString("UTF-8");
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "before SRV call",
                                                          dTimeStamp,
                                                          "");
            monitor.startComponent("BC:BCB:BcbMessage.setContent.callBean");
            callBeanStarted = true;
            // The stream's bytes are decoded as UTF-8 before the call.
            // ByteArrayOutputStream.toString replaces invalid sequences during decoding rather
            // than rejecting them, so the bean receives the decoded string.
            ResultTransportObject rto = srvMessage.setContent(session.getContext(dTimeStamp), getId(), newContent);
            monitor.endComponent("BC:BCB:BcbMessage.setContent.callBean");
            callBeanStarted = false;
            this.content = newContent;
            
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "SRV return",
                                                          rto.getTimestamp(),
                                                          "");
        } catch (InternalException ise) {
            // InternalException passes through unchanged. Any other exception, including a charset
            // failure in the decode step, is wrapped with EXC_BCB_SRV_CALL_FAILED.
            throw ise;
        } catch (Exception exc) {
            throw new InternalException(log, 
                                        "EXC_BCB_SRV_CALL_FAILED", 
                                        0,
                                        11,
                                        new Object[] {"setContent", "SrvMessageBean"},
                                        exc);
        } finally {
            if (callBeanStarted) {
                monitor.endComponent("BC:BCB:BcbMessage.setContent.callBean");
            }
            monitor.endComponent("BC:BCB:BcbMessage.setContent");
            monitor.endRequest("BC:BCB:BcbMessage.setContent");
        }
        
        // Runs after the finally block, so the performance section closes after the monitor
        // request has ended; it is skipped when an exception propagates.
        PerformanceMonitor.endOfSection(className,
                                        methodName,
                                        "after SRV return",
                                        dTimeStamp,
                                        "");
    }
    
    /**
     * send: sends the message via the SRV bean.
     */
    public void send(boolean successNotification, boolean errorNotification) throws BcbException {
        // Uses the same bracket as setContent, but no local state changes. The two flags go
        // straight to the bean, and fields such as the status keep their values until the next
        // update.
        IMonitor monitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbMessage.send");
        monitor.startComponent("BC:BCB:BcbMessage.send");
        
        String   methodName = new String("send");
        long     dTimeStamp = PerformanceMonitor.getTimeStamp();

        boolean callBeanStarted = false;
        try {
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "before SRV call",
                                                          dTimeStamp,
                                                          "");
            monitor.startComponent("BC:BCB:BcbMessage.send.callBean");
            callBeanStarted = true;
            ResultTransportObject rto = srvMessage.send(session.getContext(dTimeStamp), getId(), successNotification, errorNotification);
            monitor.endComponent("BC:BCB:BcbMessage.send.callBean");
            callBeanStarted = false;
            
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "SRV return",
                                                          rto.getTimestamp(),
                                                          "");
        } catch (InternalException ise) {
            throw ise;
        } catch (Exception exc) {
            throw new InternalException(log, 
                                        "EXC_BCB_SRV_CALL_FAILED", 
                                        0,
                                        11,
                                        new Object[] {"send", "SrvMessageBean"},
                                        exc);
        } finally {
            if (callBeanStarted) {
                monitor.endComponent("BC:BCB:BcbMessage.send.callBean");
            }
            monitor.endComponent("BC:BCB:BcbMessage.send");
            monitor.endRequest("BC:BCB:BcbMessage.send");
        }
        
        PerformanceMonitor.endOfSection(className,
                                        methodName,
                                        "after SRV return",
                                        dTimeStamp,
                                        "");
    }

    /**
     * delete: deletes this message via the SRV bean.
     */
    public void delete() throws BcbException {
        // Deletes the message on the bean side only; this object keeps its id and copied fields
        // afterwards.
        IMonitor monitor = TaskMonitor.getRequestMonitor(session.getUser(), "BC:BCB:BcbMessage.delete");
        monitor.startComponent("BC:BCB:BcbMessage.delete");
        
        String   methodName = new String("delete");
        long     dTimeStamp = PerformanceMonitor.getTimeStamp();
        boolean callBeanStarted = false;
        try {
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "before SRV call",
                                                          dTimeStamp,
                                                          "");
            monitor.startComponent("BC:BCB:BcbMessage.delete.callBean");
            callBeanStarted = true;
            ResultTransportObject rto = srvMessage.delete(session.getContext(dTimeStamp), getId());
            monitor.endComponent("BC:BCB:BcbMessage.delete.callBean");
            callBeanStarted = false;
            
            dTimeStamp = PerformanceMonitor.changeSection(className,
                                                          methodName,
                                                          "SRV return",
                                                          rto.getTimestamp(),
                                                          "");
        } catch (InternalException ise) {
            throw ise;
        } catch (Exception exc) {
            throw new InternalException(log, 
                                        "EXC_BCB_SRV_CALL_FAILED", 
                                        0,
                                        11,
                                        new Object[] {"delete", "SrvMessageBean"},
                                        exc);
        } finally {
            if (callBeanStarted) {
                monitor.endComponent("BC:BCB:BcbMessage.delete.callBean");
            }
            monitor.endComponent("BC:BCB:BcbMessage.delete");
            monitor.endRequest("BC:BCB:BcbMessage.delete");
        }
        
        PerformanceMonitor.endOfSection(className,
                                        methodName,
                                        "after SRV return",
                                        dTimeStamp,
                                        "");
    }

    /**
     * isSendStatus: get the send-status flag
     */
    public boolean isSendStatus() {
        // Returns the flag as last copied by update.
        return this.isSendStatus;
    }

    /**
     * getOriginalMessage returns the original message as a {@see BcbMessage} object
     * if and only if {@see isSendStatus} returns true, i.e. this message is a send notification.
     *
     * @return The original message as a {@see BcbMessage} object.
     */
    public synchronized BcbMessage getOriginalMessage() throws BcbException {
        // Fails with EXC_BCB_MESSAGE_NOT_DSN when this message is not a send notification, before
        // the original id is examined.
        if (!isSendStatus()) {
            throw new InternalException(log, "EXC_BCB_MESSAGE_NOT_DSN", 6, 12);
        }
        if (originalMessageId != null && originalMessageId.length()>0) {
            // Uses the public constructor, so each call fetches the original message's attributes
            // from the bean and returns a new object; nothing is cached on this side.
            return new BcbMessage(this.session, this.originalMessageId);
        }
        else {
            throw new InternalException(log, "EXC_BCB_MESSAGE_NO_ORIG_ID", 6, 13);
        }
    }

    // --------------------------------------------------------------------------
    // class specific methods
    
    /**
     * initSrvAccess: looks up the SRV message bean and creates its remote instance.
     */
    private void initSrvAccess() throws InternalException {
        Object srvObjectRef;
        try {
        	// bcbCtx is the inherited naming context, and the bean is found under a fixed name.
        	srvObjectRef = bcbCtx.lookup("SrvMessageBean");
        }
        catch (Exception ex) {
            // A lookup failure and a narrow or create failure are raised as separate
            // InternalExceptions with different arguments.
            throw new InternalException(log, 0, 5, ex);
        }
        try {
            // narrow is the RMI-IIOP way to cast a remote reference to the home interface; each
            // BcbMessage then gets its own bean instance from create.
            SrvMessageHome srvMessageHome = (SrvMessageHome) PortableRemoteObject.narrow(srvObjectRef, SrvMessageHome.class);
            srvMessage = srvMessageHome.create();
        } catch (Exception ex) {
            throw new InternalException(log, 0, 6, ex);
        }
    }
    
    // --------------------------------------------------------------------------
    // status and capabilities checks
    
    /**
     * Checks the given status string, throws Exception if invalid.
     */
    public static void checkStatus(String status) throws BcbException {
        // status must not be null, since equals is called on it. The three message statuses are
        // accepted here, and any other value is checked as a generic item status.
        if (!status.equals(IS_ACCEPTED) &&
            !status.equals(IS_DRAFT) &&
            !status.equals(IS_SENT)) {
                BcbItem.checkItemStatus(status); // throws Exception if status is invalid
            }
    }
    
    public static void checkCapability(int capability) throws BcbException {
        // Values 201 to 203 pass here, because subtracting 200 must give an index from 1 to the
        // array length minus one, which is 3. The value 200 gives 0 and, like any other value,
        // goes to BcbItem.checkItemCapability.
        if (capability-TEXT_OFFSET > 0 && capability-TEXT_OFFSET < CHANNEL_CAPABILITY_TEXT.length) {
            return;
        }
        BcbItem.checkItemCapability(capability);
    }
    
    /**
     * getCapabilityString: returns the text describing the given capability.
     */
    public String getCapabilityString(int capability) throws BcbException {
        // Invalid capabilities throw before any lookup. The same range test then picks the local
        // table, so 203 gives index 3, "Delete", while any other valid value is described by
        // getItemCapabilityString.
        checkCapability(capability);
        if (capability-TEXT_OFFSET > 0 && capability-TEXT_OFFSET < CHANNEL_CAPABILITY_TEXT.length) {
            return CHANNEL_CAPABILITY_TEXT[capability-TEXT_OFFSET];
        }
        return getItemCapabilityString(capability);
    }
    
}
