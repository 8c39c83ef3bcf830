/*
 * Client-side view of one chat session whose data and actions live in a remote server bean. Each
 * constructor first obtains the remote bean through initSrvAccess, then resets the cached fields
 * with initialize, then copies the server's attributes into them with update. The public
 * constructor reads those attributes from the server itself, while the package constructor is
 * given them directly. join, leave, conference, postMessage and getDialog each forward one call to
 * the bean with this session's id. Each of those calls is wrapped in TaskMonitor components and
 * PerformanceMonitor sections, and unexpected exceptions come back as InternalException.
 */
package com.sap.bcb;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PerformanceMonitor;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;
import com.sap.bcb.srv.SrvChatSession;
import com.sap.bcb.srv.SrvChatSessionHome;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

import java.util.Date;

import javax.rmi.PortableRemoteObject;

public class BcbChatSession extends BcbItem {
    /**
     * Remote bean stub created by initSrvAccess; every server call in this class goes through it,
     * so it must be set before any of them runs.
     */
    private SrvChatSession srvChatSession;
    /**
     * Cached participant list; initialize makes it an empty array, and update replaces it as a
     * whole only when sameParticipants reports a difference.
     */
    private BcbChatAddress[] participants;
    private String title;
    /**
     * Capability codes are turned into indexes of CHANNEL_CAPABILITY_TEXT by subtracting this
     * value, e.g. CA_POSTMESSAGE 304 - 300 = 4, which is "Post message".
     */
    private static final int TEXT_OFFSET = 300;
    /**
     * The string "301"; checkStatus accepts it directly and hands every other status to
     * BcbItem.checkItemStatus.
     */
    public static final String IS_CONNECTED = String.valueOf(301);

    public static final int CA_LEAVE = 301, CA_JOIN = 302,
            CA_CONFERENCEREQUEST = 303, CA_POSTMESSAGE = 304;

    /**
     * Entry 0 is never returned, because checkCapability and getCapabilityString both require the
     * offset difference to be greater than zero.
     */
    private static final String[] CHANNEL_CAPABILITY_TEXT = {
            "Invalid (Null value)", "Leave", "Join", "Conference",
            "Post message" };

    /**
     * Filled lazily by initSrvAccess on first use through loadClass, then reused by later
     * instances.
     */
    static Class srvChatSessionHomeClass;

    /* Only the session id is known here, therefore the attributes have to be retrieved from the server */
    public BcbChatSession(BcbSession session, String chatSessionId)
            throws BcbException {
        super(session, chatSessionId);

        IMonitor taskmon = TaskMonitor.getRequestMonitor(
                session.getUser(),
                "BC:BCB:BcbChatSession.constructor");
        taskmon.startComponent("BC:BCB:BcbChatSession.constructor");

        // Order matters: the bean must exist before getAttributes is called, and initialize must
        // run before update, which calls equals on title and would fail on a null title.
        initSrvAccess();
        initialize();
        final String method = new String("constructor");
        ResultTransportObject bcResult;
        // startTime is passed through each changeSection call, so every section measures from the
        // end of the previous one.
        long startTime = PerformanceMonitor.getTimeStamp();
        ChatSession chatSession;
        try {
            startTime = PerformanceMonitor.changeSection(
                    className, method, "before SRV call",
                    startTime, "");

            // Only the session id is known, so the chat is read through the chat line of the
            // session's agent.
            BcbAddress chatLine = new BcbUser(session, session.getUser()).getAddress("3");
            // A missing chat line is sent to the server as an empty string rather than null.
            String chatLineId = (chatLine == null) ? "" : chatLine.toString();
            taskmon.startComponent("BC:BCB:BcbChatSession."
                    + "constructor.callBean");
            bcResult = srvChatSession.getAttributes(session.getContext(startTime), getId(), chatLineId);
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "constructor.callBean");

            // The next section is measured from the timestamp the server put into its result, not
            // from a local clock reading.
            startTime = PerformanceMonitor.changeSection(
                    className, method, "SRV return", bcResult
                            .getTimestamp(), "");
            chatSession = (ChatSession) bcResult.getResult();
        } catch (InternalException srvCallEx) {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "constructor.callBean");
            taskmon.endComponent("BC:BCB:BcbChatSession"
                    + ".constructor");
            taskmon.endRequest("BC:BCB:BcbChatSession.constructor");
            throw srvCallEx;
        } catch (Exception e) {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "constructor.callBean");
            taskmon.endComponent("BC:BCB:BcbChatSession"
                    + ".constructor");
            taskmon.endRequest("BC:BCB:BcbChatSession.constructor");
            throw new InternalException(log, 
                        "EXC_BCB_SRV_CALL_FAILED", 
                         0, 
                         11, 
                         new Object[]{"getAttributes", "SrvChatSessionBean"}, 
                         e);
        }
        // The change flags that update returns are discarded here, because every field is being
        // filled for the first time.
        update(chatSession);
        PerformanceMonitor.endOfSection(className, method,
                "after SRV return", startTime, "");
        taskmon.endComponent("BC:BCB:BcbChatSession.constructor");
        taskmon.endRequest("BC:BCB:BcbChatSession.constructor");
    }

    /* All the chat session attributes are known and do not have to be retrieved from the server */
    BcbChatSession(BcbSession session, ChatSession chatSession,
            BcbContainer container) throws BcbException {
        // The given container is kept by the superclass; leave, conference, postMessage and
        // getChatLine later use its id as the chat line.
        super(session, chatSession.getChatSessionId(), container);

        initSrvAccess();
        initialize();
        // No server round trip is needed, since the caller already supplies the attributes.
        update(chatSession);
    }

    /**
     * Sends the new participant's address string to the server. The cached participants list is
     * not changed here and only changes on a later update.
     */
    public void join(BcbChatAddress newParticipant) throws BcbException {

        IMonitor taskmon = TaskMonitor.getRequestMonitor(
                session.getUser(),
                "BC:BCB:BcbChatSession.join");
        taskmon.startComponent("BC:BCB:BcbChatSession.join");

        final String method = new String("join");
        long startTime = PerformanceMonitor.getTimeStamp();
        ResultTransportObject bcResult;
        try {
            startTime = PerformanceMonitor.changeSection(
                    className, method, "before SRV call",
                    startTime, "");

            taskmon.startComponent("BC:BCB:BcbChatSession."
                    + "join.callBean");
            // A null newParticipant fails inside the try block, so its NullPointerException
            // reaches the generic catch and comes back as InternalException.
            bcResult = srvChatSession.join(session.getContext(startTime), 
                                 getId(), newParticipant.toString());
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "join.callBean");

            startTime = PerformanceMonitor.changeSection(
                    className, method, "SRV return", bcResult
                            .getTimestamp(), "");
        } catch (InternalException srvCallEx) {
            throw srvCallEx;
        } catch (Exception e) {
            throw new InternalException(log, 
                        "EXC_BCB_SRV_CALL_FAILED", 
                        0, 
                        11,                                                         
                        new Object[]{"join", "SrvChatSessionBean"}, e);
        } finally {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "join.callBean");
            taskmon.endComponent("BC:BCB:BcbChatSession"
                    + ".join");
            taskmon.endRequest("BC:BCB:BcbChatSession.join");
        }
        // Only reached on success, because both catch branches throw.
        PerformanceMonitor.endOfSection(className, method,
                "after SRV return", startTime, "");
    }

    /**
     * Leaves the chat through the container's chat line; the server receives the session id and
     * the container id.
     */
    public void leave() throws BcbException {

        IMonitor taskmon = TaskMonitor.getRequestMonitor(
                session.getUser(),
                "BC:BCB:BcbChatSession.leave");
        taskmon.startComponent("BC:BCB:BcbChatSession.leave");

        final String method = new String("leave");
        long startTime = 0;
        startTime = PerformanceMonitor.getTimeStamp();
        ResultTransportObject bcResult;
        try {
            startTime = PerformanceMonitor.changeSection(
                    className, method, "before SRV call",
                    startTime, "");

            taskmon.startComponent("BC:BCB:BcbChatSession."
                    + "leave.callBean");
            bcResult = srvChatSession.leave(session.getContext(startTime), 
                                 getId(), container.getId());
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "leave.callBean");

            startTime = PerformanceMonitor.changeSection(
                    className, method, "SRV return", bcResult
                            .getTimestamp(), "");
        } catch (InternalException srvCallEx) {
            throw srvCallEx;
        } catch (Exception e) {
            throw new InternalException(log, 
                    "EXC_BCB_SRV_CALL_FAILED",  
                    0,  
                    11,  
                    new Object[]{"leave", "SrvChatSessionBean"}, e);
        } finally {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "leave.callBean");
            taskmon.endComponent("BC:BCB:BcbChatSession"
                    + ".leave");
            taskmon.endRequest("BC:BCB:BcbChatSession.leave");
        }
        PerformanceMonitor.endOfSection(className, method,
                "after SRV return", startTime, "");

    }

    /**
     * Asks the server to add a participant through this session's chat line; a null newParticipant
     * ends up as InternalException, the same way as in join.
     */
    public void conference(BcbChatAddress newParticipant)
            throws BcbException {

        IMonitor taskmon = TaskMonitor.getRequestMonitor(
                session.getUser(),
                "BC:BCB:BcbChatSession.conference");
        taskmon.startComponent("BC:BCB:BcbChatSession.conference");

        final String method = new String("conference");
        long startTime = 0;
        startTime = PerformanceMonitor.getTimeStamp();
        ResultTransportObject bcResult;
        try {
            startTime = PerformanceMonitor.changeSection(
                    className, method, "before SRV call",
                    startTime, "");

            taskmon.startComponent("BC:BCB:BcbChatSession."
                    + "conference.callBean");
            bcResult = srvChatSession.
                            conference(session.getContext(startTime), getId(),
                            container.getId(), newParticipant.toString());
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "conference.callBean");

            startTime = PerformanceMonitor.changeSection(
                    className, method, "SRV return", bcResult
                            .getTimestamp(), "");
        } catch (InternalException srvCallEx) {
            throw srvCallEx;
        } catch (Exception e) {
            throw new InternalException(log, 
                        "EXC_BCB_SRV_CALL_FAILED",                                        
                        0,
                        11,
                        new Object[]{"conference", "SrvChatSessionBean"}, 
                        e);
        } finally {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "conference.callBean");
            taskmon.endComponent("BC:BCB:BcbChatSession"
                    + ".conference");
            taskmon.endRequest("BC:BCB:BcbChatSession.conference");
        }
        PerformanceMonitor.endOfSection(className, method,
                "after SRV return", startTime, "");
    }

    /**
     * Posts the text unchanged to the server, together with the session id and the container's
     * chat line id.
     */
    public void postMessage(String message) throws BcbException {

        IMonitor taskmon = TaskMonitor.getRequestMonitor(
                session.getUser(),
                "BC:BCB:BcbChatSession.postMessage");
        taskmon.startComponent("BC:BCB:BcbChatSession.postMessage");

        final String method = new String("postMessage");
        long startTime = 0;
        startTime = PerformanceMonitor.getTimeStamp();
        ResultTransportObject bcResult;
        try {
            startTime = PerformanceMonitor.changeSection(
                    className, method, "before SRV call",
                    startTime, "");

            taskmon.startComponent("BC:BCB:BcbChatSession."
                    + "postMessage.callBean");
            bcResult = srvChatSession.
                                postMessage(session.getContext(startTime), getId(),
                                container.getId(), message);
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "postMessage.callBean");

            startTime = PerformanceMonitor.changeSection(
                    className, method, "SRV return", bcResult
                            .getTimestamp(), "");
        } catch (InternalException srvCallEx) {
            throw srvCallEx;
        } catch (Exception e) {
            throw new InternalException(log, 
                        "EXC_BCB_SRV_CALL_FAILED",  
                        0,  
                        11, 
                        new Object[]{"postMessage", "SrvChatSessionBean"}, 
                        e);
        } finally {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "postMessage.callBean");
            taskmon.endComponent("BC:BCB:"
                    + "BcbChatSession.postMessage");
            taskmon.endRequest("BC:BCB:BcbChatSession."
                    + "postMessage");
        }
        PerformanceMonitor.endOfSection(className, method,
                "after SRV return", startTime, "");
    }

    /**
     * Reads the full posting history from the server and wraps each ChatPosting in a new
     * BcbChatPosting, keeping the server's order.
     */
    public BcbChatPosting[] getDialog() throws BcbException {

        IMonitor taskmon = TaskMonitor.getRequestMonitor(
                session.getUser(),
                "BC:BCB:BcbChatSession.getDialog");
        taskmon
                .startComponent("BC:BCB:BcbChatSession.getDialog");

        BcbChatPosting[] postings = null;
        ChatPosting[] chatPostings = null;
        final String method = new String("getDialog");
        long startTime = 0;
        startTime = PerformanceMonitor.getTimeStamp();
        ResultTransportObject bcResult;
        try {
            startTime = PerformanceMonitor.changeSection(
                    className, method, "before SRV call",
                    startTime, "");

            taskmon.startComponent("BC:BCB:BcbChatSession."
                    + "getDialog.callBean");
            bcResult = srvChatSession.
                                getDialog(session.getContext(startTime), getId());
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "getDialog.callBean");

            startTime = PerformanceMonitor.changeSection(
                    className, method, "SRV return", bcResult
                            .getTimestamp(), "");

            // A null result makes the length access below throw NullPointerException, which the
            // generic catch wraps as InternalException.
            chatPostings = (ChatPosting[]) bcResult.getResult();
            postings = new BcbChatPosting[chatPostings.length];

            for (int i = 0; i < chatPostings.length; i++) {
                postings[i] = new BcbChatPosting(chatPostings[i]);
            }
        } catch (InternalException srvCallEx) {
            throw srvCallEx;
        } catch (BcbException e) {
            /*BcbException thrown by the new BcbChatPosting(...)*/
            throw e;
        } catch (Exception e) {
            throw new InternalException(log, 
                    "EXC_BCB_SRV_CALL_FAILED", 
                    0, 
                    11, 
                    new Object[]{"getDialog", "SrvChatSessionBean"}, 
                    e);
        } finally {
            taskmon.endComponent("BC:BCB:BcbChatSession."
                    + "getDialog.callBean");
            taskmon.endComponent("BC:BCB:BcbChatSession"
                    + ".getDialog");
            taskmon.endRequest("BC:BCB:BcbChatSession."
                    + "getDialog");
        }
        PerformanceMonitor.endOfSection(className, method,
                "after SRV return", startTime, "");

        return postings;
    }

    /**
     * Returns new BcbChatAddress objects rebuilt from each cached address string, so callers
     * cannot change the cache through the array or its elements; a null or empty cache gives an
     * empty array.
     */
    public synchronized BcbChatAddress[] getParticipants()
            throws BcbException {
        if ((participants == null) || (participants.length == 0)) {
            return new BcbChatAddress[0];
        }
        BcbChatAddress[] result = new BcbChatAddress[participants.length];
        for (int i = 0; i < participants.length; i++) {
            result[i] = new BcbChatAddress(participants[i].toString());
        }
        return result;
    }

    /** Checks if the provided ids are equal to the participants list. NOTE! This method is case sensitive! */
    public boolean sameParticipants(String[] ldapIds) {
        if (participants == null && ldapIds != null) {
            return false;
        }
        if (participants != null && ldapIds == null) {
            return false;
        }
        // Both null counts as equal; after this point neither array is null.
        if (participants == null && ldapIds == null) {
            return true;
        }
        
        // Despite its name, this holds the size of the cached list, not of ldapIds.
        int newParticipantCount = participants.length;
        
        if (ldapIds.length != newParticipantCount) {
            return false;
        } else {
            for (int i = 0; i < newParticipantCount; i++) {
                if (!participants[i].toString().equals(ldapIds[i])) return false;
            }
            return true;
        }
    }

    public synchronized int getNumParticipants() {
        return participants == null ? 0 : participants.length;
    }

    /**
     * Built from the container's id on each call, not from a cached field.
     */
    public BcbChatAddress getChatLine() throws BcbException {
        return new BcbChatAddress(container.getId());
    }

    public synchronized String getTitle() {
        // Returns a copy made under the lock.
        return new String(title);
    }

    /**
     * Lookup failures and narrow or create failures are reported under different codes, 5 and 6,
     * so the log shows which step failed.
     */
    private void initSrvAccess() throws InternalException {
        Object lookedUpObj = null;
        try {
            lookedUpObj = bcbCtx.lookup("SrvChatSessionBean");
        } catch (Exception e) {
            throw new InternalException(log, 
                        0, 
                        5, 
                        e);
        }

        try {
            // narrow needs the home interface's Class object, which is loaded once here and then
            // kept in srvChatSessionHomeClass.
            SrvChatSessionHome chatSessionHome = (SrvChatSessionHome) PortableRemoteObject
                    .narrow(
                            lookedUpObj,
                            srvChatSessionHomeClass == null ? (srvChatSessionHomeClass = loadClass("com.sap.bcb.srv.SrvChatSessionHome"))
                                    : srvChatSessionHomeClass);

            srvChatSession = chatSessionHome.create();

        } catch (Exception e) {
            throw new InternalException(log, 
                        0, 
                        6, 
                        e);
        }

    }

    /**
     * Compares each server attribute with the cached one, replaces only those that differ, and
     * returns the change flags along with the current time. For example, just after initialize the
     * title is "", so a server title of "Support" replaces it and sets titleChanged. The trace
     * lines record waiting for, getting and releasing the lock.
     */
    BcbChangedChatSessionAttributes update(ChatSession chatSession)
            throws BcbException {

        final String method = new String("update");
        String trcBlock = log.writeEntry(method);

        boolean participantsChanged = false;
        boolean titleChanged = false;
        boolean attachedDataChanged = false;
        boolean capabilitiesChanged = false;
        boolean statusChanged = false;
        boolean processingStatusChanged = false;
        log.writeText(TraceWriter.SEVER_DEBUG, method,
                TraceMessages.LOCK_WAIT);
        // All the comparisons and replacements happen under one lock, so the synchronized getters
        // never see a half-applied update.
        synchronized (this) {
            log.writeText(TraceWriter.SEVER_DEBUG, method,
                    TraceMessages.LOCK_GOT);
            if (!this.title.equals(chatSession.getTitle())) {
                this.title = chatSession.getTitle();
                titleChanged = true;
            }
            log.writeText(TraceWriter.SEVER_DEBUG, method, "Ti");

            if (!this.attachedData.equals(chatSession.getAttachedData())) {
                this.attachedData = chatSession.getAttachedData();
                attachedDataChanged = true;
            }
            log.writeText(TraceWriter.SEVER_DEBUG, method, "Ad");

            if (!this.currentStatus
                    .equals(chatSession.getChatStatus())) {
                // Before the current status is replaced, the old value is stored in
                // previousStatus.
                this.previousStatus = this.currentStatus;
                this.currentStatus = new BcbTextElement(chatSession
                        .getChatStatus());
                statusChanged = true;
            }
            log.writeText(TraceWriter.SEVER_DEBUG, method, "St");

            if (!this.processingStatus.equals(chatSession
                    .getProcessingStatus())) {
                this.processingStatus = new BcbTextElement(chatSession
                        .getProcessingStatus());
                processingStatusChanged = true;
            }
            log.writeText(TraceWriter.SEVER_DEBUG, method, "PSt");

            // BcbItem.compareCapabilities decides whether the lists count as equal; the server's
            // list is then stored as it is.
            if (!BcbItem.compareCapabilities(capabilities, chatSession
                    .getCapabilityList())) {
                capabilities = chatSession.getCapabilityList();
                capabilitiesChanged = true;
            }
            log.writeText(TraceWriter.SEVER_DEBUG, method, "Ca");

            String[] newParticipants = chatSession.getChatParticipants();
            // The whole list is rebuilt when any entry differs in position or case, or when the
            // count differs.
            if (!sameParticipants(newParticipants)) {
                participants = new BcbChatAddress[newParticipants.length];
                for (int i = 0; i < newParticipants.length; i++) {
                    participants[i] = new BcbChatAddress(newParticipants[i]);
                }
                participantsChanged = true;
            }
        }
        log.writeText(TraceWriter.SEVER_DEBUG, method,
                TraceMessages.LOCK_RELEASED);
        log.writeExit(method, trcBlock);

        return new BcbChangedChatSessionAttributes(new Date(), attachedDataChanged, 
        capabilitiesChanged, statusChanged, processingStatusChanged, participantsChanged, 
        titleChanged);
    }

    /**
     * Gives an empty participant array and an empty title as the starting state that update
     * compares against.
     */
    private void initialize() {

        participants = new BcbChatAddress[0];
        title = "";
        // Sets this item's trace log channel to "3".
        log.setChannel("3");
    }

    /**
     * status must not be null, because equals is called on it first.
     */
    public static void checkStatus(String status) throws BcbException {
        if (status.equals(IS_CONNECTED)) {
            return;
        }
        BcbItem.checkItemStatus(status);
    }

    /**
     * Accepts codes 301 to 304, where the difference 1..4 is below the array length of 5. Any
     * other code goes to BcbItem.checkItemCapability: 300 gives a difference of 0 and 305 gives 5,
     * so both fall through.
     */
    public static void checkCapability(int capability)
            throws BcbException {

        if ((capability - TEXT_OFFSET) > 0
                && (capability - TEXT_OFFSET) < CHANNEL_CAPABILITY_TEXT.length) {
            return;
        }
        BcbItem.checkItemCapability(capability);
    }

    /**
     * Validates the code first, then uses the same range test: 302 - 300 = 2 gives "Join", and
     * codes outside the range get the item-level text.
     */
    public String getCapabilityString(int capability) throws BcbException {
        checkCapability(capability);

        if ((capability - TEXT_OFFSET) > 0
                && (capability - TEXT_OFFSET) < CHANNEL_CAPABILITY_TEXT.length) {
            return CHANNEL_CAPABILITY_TEXT[capability - TEXT_OFFSET];
        }
        return getItemCapabilityString(capability);
    }

    /* This function is the same as Class.forName(), but throws a NoClassDefFoundError when it fails */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (java.lang.ClassNotFoundException cnfe) {
            // NoClassDefFoundError is an Error, not an Exception, so the catch (Exception e) in
            // initSrvAccess does not wrap it, and it reaches the caller as it is.
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
