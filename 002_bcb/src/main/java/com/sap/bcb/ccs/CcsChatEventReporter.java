/*
 * Sends one chat application event to every connection of a subscription, built to run
 * asynchronously. The first constructor clones the chat session and keeps the status, so run
 * reports the state from construction time rather than from when it executes. The second
 * constructor keeps a new posting instead. newPostingEvent decides which of the two run performs:
 * for a posting it builds one IciChatPosting and sends ChatNewPosting on each connection.
 * Otherwise, for each connection it reads language-specific attributes from the clone, converts
 * them into an IciChatSession and sends ChatChanged. Each SOAP call has its own catch, so one
 * failing connection is logged and the next still gets the event.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.ChatPosting;
import com.sap.bcb.common.ChatSession;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.ici.proxy.event.types.ChatChanged;
import com.sap.bcb.ici.proxy.event.types.ChatNewPosting;
import com.sap.bcb.ici.proxy.event.types.IciChatPosting;
import com.sap.bcb.ici.proxy.event.types.IciChatSession;
import com.sap.bcb.ici.proxy.event.types.IciTextElement;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

/**
 * Class for CCS Application Events in a chat channel.
 */
public class CcsChatEventReporter
extends CcsEventReporter {

    /**
     * Clone taken in the first constructor, so later changes to the live session do not alter the
     * event; it stays null for posting events.
     */
    private CcsChatSession copy;
    private String status;

    /**
     * Set only by the posting constructor; it is a plain reference, so its fields are read when
     * run executes.
     */
    private ChatPosting chatPosting;
    /**
     * Selects the branch in run: true for the new-posting event, false for the chat-changed event.
     */
    private boolean newPostingEvent;

    /**
     * Constructor to report the standard CCS Application Events for chat.
     */
    public CcsChatEventReporter(CcsSubscription sub,
                                    CcsChatSession chat,
                                    String status) {
        
        super(sub);
        
        // Trace context for this event: item, the chat channel "3" and the subscription's
        // container.
        log.setItem(chat.getId());
        log.setChannel("3");
        log.setContainer(sub.getContainerId());
        
        // save current state of item for asynchronous communication
        copy = (CcsChatSession)chat.clone();

        // The status is later passed to getAttributes for every connection.
        this.status = new String(status);
        newPostingEvent = false;
    }
    
    /**
     * Constructor to report the CCS Application Events "new chat message received" in a chat channel.
     */
    public CcsChatEventReporter(CcsSubscription sub,
                                    ChatPosting posting) {
        
        super(sub);
        
        log.setItem(posting.getChatSessionId());
        log.setChannel("3");
        log.setContainer(sub.getContainerId());
        
        this.chatPosting = posting;
        newPostingEvent = true;
    }
    
    /**
     * Run the asynchronous functions and send the CCS Application Event.
     */
    public void run() {
        
        // The entry id links the call start and end trace records of every connection to this run.
        String entryId = log.writeEntry("run");
        
        try {
            if (newPostingEvent)
            {
                // create application event "New chat message received"
                IciChatPosting iciChatPosting = new IciChatPosting();
                // Built once and reused for every connection, because the posting does not depend
                // on the connection's language.
                iciChatPosting.setChatParticipant(chatPosting.getChatParticipant());
                iciChatPosting.setContentText(chatPosting.getContentText());
                iciChatPosting.setPostDate(chatPosting.getPostDate());
                iciChatPosting.setChatSessionId(chatPosting.getChatSessionId());
                
                // The posting is traced once, before the send loop.
                log.writeParamSend("run", TraceWriter.CALL_SOAPOUT);
                log.writeObjectParam("run", "chatPosting", chatPosting);
                log.decreaseLevel("run", TraceMessages.PARAM_END);

                // In this branch the instance lock is held for the whole loop; the chat-changed
                // branch takes it separately for each call.
                synchronized (this) {
                    
                    // send event to all connections
                    CcsConnection[] connections = subscription.getConnections();
                    // One SOAP call is made per connection. A failure on one connection is logged
                    // and the connections after it still get the event.
                    for (int i=0;
                         i<connections.length;
                         i++) {
                        CcsConnection c = connections[i];

                        String[] iciAppIds = c.getAppIds();
                        
                        log.writeCallStart("run", TraceWriter.CALL_SOAPOUT, entryId);
                        try {
                            // A new proxy is obtained for every call; "CCS" and the connection's
                            // language are passed with the request.
                            IciEventViDocument iciEvent = c.getNewProxy();
                            ChatNewPosting req = new ChatNewPosting();
                            req.setAppIds(iciAppIds);
                            req.setChatPosting(iciChatPosting);
                            iciEvent.chatNewPosting(req, "CCS", c.language);
                        } catch (Exception e) {
                            log.writeException("run", e);
                        }
                        log.writeCallEnd("run", TraceWriter.CALL_SOAPOUT, entryId);
                    }
                }
            }
            else
            {
                // send event to all connections
                CcsConnection[] connections = subscription.getConnections();
                for (int i=0;
                     i<connections.length;
                     i++) {
                    // Attributes are fetched per connection because status texts depend on the
                    // connection's language; the stored status and the subscription's container id
                    // are passed along.
                    CcsConnection c = connections[i];
                    
                    // get chat data according to language for connection
                    ChatSession chatSession = copy.getAttributes(status, 
                                                                 subscription.getContainerId(), 
                                                                 c.language);
                    
                    // transform chat data in IciChatSession object
                    IciChatSession iciChatSession = new IciChatSession();
                    iciChatSession.setChatSessionId(chatSession.getChatSessionId());
                    iciChatSession.setChatLineId(chatSession.getChatLineId());
                    iciChatSession.setTitle(chatSession.getTitle());
                    iciChatSession.setAttachedData(chatSession.getAttachedData());
                    // Participants are copied element by element into a new array for the SOAP
                    // type.
                    String[] stringArray = new String[chatSession.getChatParticipants().length];
                    for (int j = 0; j < chatSession.getChatParticipants().length; j++) {
                        stringArray[j] = chatSession.getChatParticipants()[j];
                    }
                    iciChatSession.setChatParticipants(stringArray);
                    // The capability list is likewise copied into a new int array.
                    int[] intArray = new int[chatSession.getCapabilityList().length];
                    for (int j = 0; j < chatSession.getCapabilityList().length; j++) {
                        intArray[j] = chatSession.getCapabilityList()[j];
                    }
                    iciChatSession.setCapabilityList(intArray);
                    IciTextElement iciTextElement = new IciTextElement();
                    // Chat status and processing status each get their own IciTextElement; if
                    // either text element is null, the resulting exception reaches the outer catch
                    // and no further connections are served.
                    TextElement textElement = chatSession.getChatStatus();
                    iciTextElement.setId(textElement.getId());
                    iciTextElement.setDescription(textElement.getDescription());
                    iciChatSession.setChatStatus(iciTextElement);
                    iciTextElement = new IciTextElement();
                    textElement = chatSession.getProcessingStatus();
                    iciTextElement.setId(textElement.getId());
                    iciTextElement.setDescription(textElement.getDescription());
                    iciChatSession.setProcessingStatus(iciTextElement);
                    
                    // Traced inside the loop because the attributes differ per connection
                    // language.
                    log.writeParamSend("run", TraceWriter.CALL_SOAPOUT);
                    log.writeObjectParam("run", "chatSession", chatSession);
                    log.decreaseLevel("run", TraceMessages.PARAM_END);
                    
                    String[] iciAppIds = c.getAppIds();

                    // Only the SOAP call is under the instance lock, so building the data for the
                    // next connection is not serialized.
                    synchronized (this) {
                        log.writeCallStart("run", TraceWriter.CALL_SOAPOUT, entryId);
                        try {
                            IciEventViDocument iciEvent = c.getNewProxy();
                            ChatChanged req = new ChatChanged();
                            req.setAppIds(iciAppIds);
                            req.setChatSession(iciChatSession);
                            iciEvent.chatChanged(req, "CCS", c.language);
                        } catch (Exception e) {
                            log.writeException("run", e);
                        }
                        log.writeCallEnd("run", TraceWriter.CALL_SOAPOUT, entryId);
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures outside the per-call blocks, e.g. from getAttributes; the remaining
            // connections then get no event, but the exit trace is still written.
            log.writeException("run", e);
        }
        
        log.writeExit("run", entryId);
    }
}
