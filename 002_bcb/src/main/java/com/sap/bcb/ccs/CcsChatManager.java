package com.sap.bcb.ccs;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.log.TraceWriter;

import java.util.Iterator;
import java.util.Vector;

/**
 * Class for Chats.
 */
public class CcsChatManager
  extends CcsManager {
  
    /**
     * Created eagerly when the class loads. Every caller shares this one instance through
     * getManager.
     */
    private static CcsChatManager instance = new CcsChatManager();
    /**
     * Every iteration over this list locks on it, because a Vector iterator is not synchronized
     * and fails if the list changes during iteration.
     */
    private Vector chatList;
    private TraceWriter log = TraceWriter.getLog(CcsChatManager.class);
    
    /**
     * Get the single instance of the Chat Manager.
     * @return Chat Manager.
     */
    public static CcsChatManager getManager()
    {
        return instance;
    }
    
    /**
     * Constructor to initialize the Manager.
     */
    private CcsChatManager()
    {
        chatList = new Vector();
    }
    
    /**
     * Linear search by session id. It returns null for an unknown id, and callers turn that into
     * error 7/5.
     */
    public CcsItem getItem(String chatSessionId)
                            throws InternalException {
        synchronized (chatList) {
            Iterator it = chatList.iterator();
            while (it.hasNext()) {
                CcsChatSession chat = (CcsChatSession)it.next();
                if (chat.getId().equals(chatSessionId)) {
                    return chat;
                }
            }
            
            // item not found
            return null;
        }
    }
    
    /**
     * Get all chat sessions currently in working.
     * @return List with current chat sessions.
     */
    public CcsChatSession[] getAllChatSessions()
                            throws InternalException {
        
        // convert vector into array
        // thread-safe because the size is read and the copy is made under the list lock
        CcsChatSession[] list;
        synchronized (chatList) {
            list = new CcsChatSession[chatList.size()];
            // Copies into a new array, so callers get a snapshot that later adds and removes do not
            // affect.
            chatList.copyInto(list);
        }
        
        return list;
    }
    
    /**
     * End and delete all chat sessions currently in working.
     */
    public void clearAllItems()
    throws InternalException {
        
        // Each session is ended while holding the lock; the list is emptied only after the loop.
        synchronized (chatList) {
            Iterator it = chatList.iterator();
            while (it.hasNext()) {
                CcsChatSession chat = (CcsChatSession)it.next();
                
                chat.end();
            }
            
            chatList.clear();
        }
    }
    
    /**
     * Checks the number of items and adds a new, not yet initialised session under the list lock.
     * The limit counts every session in the list, including those still kept for wrap-up. The
     * session is added before init, so getItem can already find it during initialisation.
     */
    private CcsChatSession addNewSession()
           throws InternalException {
        
        CcsConfigManager configMan = CcsConfigManager.getConfigManager();
        int maximumItems = configMan.getMaximumItems();
        synchronized (chatList) {
            if (chatList.size() >= maximumItems) {
                    throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"Maximum number of items (= " + maximumItems + ") reached"});
            }
            
            CcsChatSession chat = new CcsChatSession();
            chatList.addElement(chat);
            return chat;
        }
    }
    
    /**
     * Create a chat session.
     * To be used when the Manager is used as CCS API. The chat line is not yet connected to a chat session until the first posting is done.
     * @param chatLineId ID of a chat line.
     * @param language The two letter ISO language code which should be used for messages with language-specific content.
     * @return Item object with chat ID, Integer array with capabilities, string with chat status text according to the requested language, and string with processing status text according to the requested language.
     */
    public Item create(String chatLineId, String language)
           throws InternalException {
        
        CcsChatSession chat = addNewSession();
        
        // initialize chat with status "connected"
        chat.init(chatLineId);
        
        // The capabilities and texts returned belong to the status set by init.
        return (new Item(
               chat.getId(),
               chat.getCapabilityList(chat.getStatus()),
               CcsTextElements.getStatusText(chat.getStatus(), language), 
               CcsTextElements.getProcessingStatusText(chat.getProcessingStatus(), language)));
    }

    /** 
     * Initiate an outbound chat. The first message is sent at the same time. Invokes Chat Event "ChatStarted".
     * Equivalent to invoking start with a script param "null".
     * @param sendChatLineId Chat line in the agent's workplace to be connected as first participant.
     * @param destChatLineId Initial chat line to be paged for the first participant.
     * @param title Title.
     * @param contentText Text content of contribution to chat dialog.
     * @return Reference to started chat session.
     */
    public CcsChatSession start(String sendChatLineId, String destChatLineId, String title, String contentText) 
           throws InternalException {
        
        return start(sendChatLineId, destChatLineId, title, contentText, null);
    }

    /** 
     * Initiate an outbound chat. The first message is sent at the same time. Invokes Chat Event "ChatStarted".
     * The script mechanism is started as soon as the chat is connected, processing the chat messages.
     * @param sendChatLineId Chat line in the agent's workplace to be connected as first participant.
     * @param destChatLineId Initial chat line to be paged for the first participant.
     * @param title Title.
     * @param contentText Text content of contribution to chat dialog.
     * @param script Script processing the chat messages.
     * @return Reference to started chat session.
     */
    public CcsChatSession start(String sendChatLineId, String destChatLineId, String title, String contentText, CcsScript script) 
           throws InternalException {
        
        CcsChatSession chat = addNewSession();
        
        // initialize chat with status "alerting" and send first message
        chat.init(sendChatLineId, title, contentText);

        // With a null script the chat runs without one.
        if (script != null)
            chat.setScript(script);

        // The destination line is alerted only after init has sent the first message.
        chat.addAlerting(destChatLineId);
        
        return chat;
    }

    /** 
     * Get details about currently active sessions where the chat line is involved as participant or as alerting party.
     * @param chatLineId ID of a chat line.
     * @param language The two letter ISO language code which should be used for messages with language-specific content.
     * @return Array of chat sessions where this chat line is involved as participant. Only the chats in status "connected" or "alerting" are returned, processed chats are ignored.
     */
    public ChatSession[] getSessions(String chatLineId, String language)
           throws InternalException {
        
        Vector mySessions = new Vector();
        
        synchronized (chatList) {
            Iterator it = chatList.iterator();
            while (it.hasNext()) {
                CcsChatSession chat = (CcsChatSession)it.next();

                // Connected lines see the chat's real status. Lines that are only alerted always
                // get status "3", whatever the chat's status is.
                if (chat.isConnected(chatLineId)) {
                    mySessions.addElement(chat.getAttributes(chat.getStatus(), chatLineId, language));
                } else if (chat.isAlerting(chatLineId)) {
                    mySessions.addElement(chat.getAttributes("3", chatLineId, language));
                }
            }
        }
        
        ChatSession[] result = new ChatSession[mySessions.size()];
        return ((ChatSession[])(mySessions.toArray(result)));
    }
    
    /**
     * Get "own" chat sessions (where the chat line is participant).
     * To be used when the Manager is used in the simulation context. No report about currently active sessions.
     * @param chatLineId ID of a chat line.
     * @return Array of chat sessions where this chat line is one of the participants.
     */
    public CcsChatSession[] getSessions(String chatLineId) {
        
        Vector ownSessions = new Vector();
        // Counts the sessions added, so it always equals ownSessions.size().
        int i = 0;
        
        synchronized (chatList) {
            Iterator it = chatList.iterator();
            while (it.hasNext()) {
                CcsChatSession chat = (CcsChatSession)it.next();
                
                if (chat.isConnected(chatLineId)) {
                    ownSessions.addElement(chat);
                    i++;
                }
            }
        }
        
        CcsChatSession[] result = new CcsChatSession[i];
        ownSessions.copyInto(result);
        
        return result;
    }

    /**
     * Get chat session attributes.
     * @param chatSessionId ID of chat session.
     * @param chatLineId ID of a chat line. 
     * @param language The two letter ISO language code which should be used for messages with language-specific content.
     * @return Attributes of the chat session.
     */
    public ChatSession getAttributes(String chatSessionId, String chatLineId, String language)
           throws InternalException {
        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }
        
        return chat.getAttributes(chat.getStatus(), chatLineId, language);
    }
    
    /**
     * Accept a chat that was in "alerting" status. The chat session transfers in "connected" state. Responds to Chat Event "ChatAlerted".
     * @param itemId ID of a chat session.
     * @param containerId Container ID.
     */
    public void accept(String itemId, String containerId)
           throws InternalException {
        CcsChatSession chat = (CcsChatSession)getItem(itemId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + itemId + " unknown"});
        }

        chat.accept(containerId);
    }
    
    /**
     * Accept a conference connection. The chat session is connected to the chat line. Sends Chat Event "ChatJoined".
     * @param chatSessionId ID of a chat session.
     * @param chatLineId ID of a chat line.
     */
    public void join(String chatSessionId, String chatLineId)
           throws InternalException {

        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }

        // Joining a line that is already connected only logs a warning; nothing else changes.
        if (chat.isConnected(chatLineId)) {
            log.writeText(TraceWriter.SEVER_WARNING, "join", "chat line {0} already connected to chat session, action stopped", chatLineId);
        } else {
            chat.addParticipant(chatLineId);
        }
    }
    
    /**
     * Add a participant to the chat session (make is a conference chat).
     * @param chatSessionId ID of a chat session.
     * @param chatLineId ID of a chat line.
     * @param newChatLineId ID of a new chat line to be added to chat.
     */
    public void conference(String chatSessionId, String chatLineId, String newChatLineId)
           throws InternalException {
        
        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }

        // Only a line already in the chat may add others. A new line that is already connected
        // only causes a warning.
        if (!chat.isConnected(chatLineId)) {
            throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"line " + chatLineId + " is not connected to chat, no authorization to conference"});
        }
        
        if (chat.isConnected(newChatLineId)) {
            log.writeText(TraceWriter.SEVER_WARNING, "conference", "line {0} already connected to chat, action stopped", newChatLineId);
        } else {
            chat.addAlerting(newChatLineId);
        }
    }
    
    /**
     * Leave the chat session. When no other participant is left (not yet leaved), invokes the Chat Event "ChatEnded".
     * Moves to wrap-up unless the processing status is "ready".
     * @param chatSessionId ID of a chat session.
     * @param chatLineId ID of a chat line.
     */
    public void leave(String chatSessionId, String chatLineId)
           throws InternalException {
        
        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }

        // An unconnected line only causes a warning. With two or fewer participants, leaving ends
        // the whole chat; with more, only this line is removed.
        if (!chat.isConnected(chatLineId)) {
            log.writeText(TraceWriter.SEVER_WARNING, "leave", "line {0} not connected to chat, action stopped", chatLineId);
        } else if (chat.getNumberOfParticipants() <= 2) {
            
            // start "Wrap-up"
            boolean wrapup = chat.goToWrapUp();
            
            // end chat
            chat.end();

            // remove chat from list of active chats
            if (!wrapup) {

                /////////////////////////////////////////////////////////
                // remove chat session will be done in wrapUpEnded
                // in case of wrap-up to enable reconnect of chat
                /////////////////////////////////////////////////////////

                // get all chatters
                String[] chatter = chat.getParticipants();
                // Participants are read before removal so the auto-inbound below can start one
                // thread per former chatter.
                chatList.removeElement(chat);

                // try to init possible waiting chats
                CcsConfigManager configMan = CcsConfigManager.getConfigManager();
                if (configMan.isAutoIn()) {
                    for (int i=0; i<chatter.length; i++) {
                        // A chatter with no user for channel "3" is skipped, and auto-inbound
                        // continues for the rest.
                        try {
                            CcsUser user = CcsUserManager.getManager().getUser(chatter[i], "3");
                            new Thread(new CcsAutoInbound(user)).start();
                        } catch (InternalException ie) {
                        }
                    }
                }
            }
        } else {
            chat.removeParticipant(chatLineId);
        }
    }
    
    /**
     * Get the chat dialog.
     * @param chatSessionId ID of a chat session.
     * @return Array of chat postings. The first element in the array is the oldest one.
     */
    public ChatPosting[] getDialog(String chatSessionId) 
           throws InternalException {
        
        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }

        return chat.getDialog();
    }
    
    /**
     * Add a new message to the chat dialog. Invokes the Chat Event "NewChatMessageReceived".
     * @param chatSessionId ID of a chat session.
     * @param chatLineId Chat line ID of chat participant sending the message (the one who created the posting).
     * @param contentText Text content of contribution to chat dialog.
     */
    public void postMessage(String chatSessionId, String chatLineId, String contentText)
           throws InternalException {
        
        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }

        postMessage(chat, chatLineId, contentText, false);
    }
    
    /**
     * Add a new message to the chat dialog. Invokes the Chat Event "NewChatMessageReceived".
     * @param chat Chat object.
     * @param chatLineId Chat line ID of chat participant sending the message (the one who created the posting).
     * @param contentText Text content of contribution to chat dialog.
     * @param scriptCalled true on call is made by chat script, false on explicit call is made by external program
     */
    public void postMessage(CcsChatSession chat, String chatLineId, String contentText, boolean scriptCalled)
           throws InternalException {
        
        if (!chat.isConnected(chatLineId)) {
            throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"line " + chatLineId + " is not connected to chat, no authorization to post"});
        }
        
        chat.postMessage(chatLineId, contentText, scriptCalled);
    }
    
    public String getDestination(String chatSessionId)
           throws InternalException {
        CcsChatSession chat = (CcsChatSession)getItem(chatSessionId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + chatSessionId + " unknown"});
        }
        return (chat.getDestination());
    }
                  
    /**
     * End the chat session and remove it from the list of active chats.
     * @param itemId ID of a chat session.
     * @param containerId Container ID.
     */
    public void reroute(String itemId, String containerId)
           throws InternalException {
        
        // Ends and removes the session at once, with no wrap-up, then starts auto-inbound only for
        // the user of the given container.
        CcsChatSession chat = (CcsChatSession)getItem(itemId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + itemId + " unknown"});
        }

        // end chat
        chat.end();

        // remove chat from list of active chats
        chatList.removeElement(chat);
        
        // try to init possible waiting chats
        CcsConfigManager configMan = CcsConfigManager.getConfigManager();
        if (configMan.isAutoIn()) {
            try {
                CcsUser user = CcsUserManager.getManager().getUser(containerId, "3");
                new Thread(new CcsAutoInbound(user)).start();
            } catch (InternalException ie) {
            }
        }
    }
    
    /**
     * Forward the chat session to another user. The chat transfers in "reserved" status.
     * @param itemId ID of a chat session.
     * @param containerId Container ID.
     * @param destType Destination type.
     * @param destination Destination information according to the destination type.
     */
    public void forward(String itemId, String containerId, String destType, String destination)
           throws InternalException {
        
        // Only destination type "3" can be forwarded; any other type raises error 2/24.
        if (destType.equals("3")) {
            CcsChatSession chat = (CcsChatSession)getItem(itemId);
            if (chat == null) {
                throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + itemId + " unknown"});
            }
            
            // The container must have capability 3 in the chat's current state, otherwise this
            // throws before any change.
            chat.checkCapability(containerId, 3);
            
            // state is now "1" = in progress (forwarding in progress)
            chat.setProcessingStatus("1");
            
            // The destination is alerted before the current chatter is removed, so the chat is
            // never left without a party.
            if (chat.isConnected(destination)) {
                log.writeText(TraceWriter.SEVER_WARNING, "forward", "line {0} already connected to chat, action stopped", destination);
            } else {
                chat.addAlerting(destination);
            }

            // remove current chatter
            chat.removeParticipant(containerId);
       } else {
            throw new InternalException(log, 2, 24);
        }
    }
    
    /**
     * Enter the "Wrap-Up Ended" status.
     * @param itemId ID of a chat session.
     */
    public void wrapUpEnded(String itemId)
           throws InternalException { 
        
        // Participants are captured before wrapUpEnded and end, because the auto-inbound loop
        // below still needs them after the session is removed.
        CcsChatSession chat = (CcsChatSession)getItem(itemId);
        if (chat == null) {
            throw new InternalException(log, "EXC_CCS", 7, 5, new Object[] {"chat session id " + itemId + " unknown"});
        }
       
        // remember all chatters
        String[] chatter = chat.getParticipants();
        
        // stay in wrap-up - change to "ready" and send Event
        chat.wrapUpEnded();
        
        // end chat (= remove scripts from registry)
        chat.end();

        /////////////////////////////////////////////////////////
        // remove chat session has to be done only for wrap-up
        // to enable reconnect of chat
        /////////////////////////////////////////////////////////

        chatList.removeElement(chat);
        
        // try to init possible waiting chats
        
        CcsConfigManager configMan = CcsConfigManager.getConfigManager();
        if (configMan.isAutoIn()) {
            for (int i=0; i<chatter.length; i++) {
                try {
                    CcsUser user = CcsUserManager.getManager().getUser(chatter[i], "3");
                    new Thread(new CcsAutoInbound(user)).start();
                } catch (InternalException ie) {
                }
            }
        }
        
    }
    
}
