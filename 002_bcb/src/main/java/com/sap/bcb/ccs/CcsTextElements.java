/*
 * Turns coded strings for item status, processing status, work mode, queue, channel and
 * subscription-end reason into TextElement pairs that hold the code and a label in English or
 * German. Each lookup first turns the language into an array index through getLanguageIndex. It
 * then compares the code against string literals or constants from BcbPhoneCall, BcbMessage,
 * BcbChatSession and CcsUserManager, and the first match wins. A null code gets the shared
 * NULL_TEXT label, and an unmatched code gets an invalid-value label, so no lookup returns null.
 * Every text table holds two entries: index 0 is English and index 1 is German.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbMessage;
import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.common.TextElement;

/**
 * Holds no instance state. The lookups are static and package-private, so only classes in
 * com.sap.bcb.ccs can call them, as CcsUser.getAttributes does.
 */
public class CcsTextElements {
  
  /**
   * Covers the status codes of phone calls, messages and chat sessions in one chain. The literals
   * "1" to "4" are checked before the class constants, so any constant equal to one of them gets
   * the literal's label. For example, status "4" with language "DE" yields TextElement("4",
   * "beendet").
   */
  static TextElement getStatusText(String status,String language) {
    int lang = getLanguageIndex(language);
    // The null code is still passed into the TextElement, so the caller gets its own value back
    // beside the label. Without this branch the equals calls below would throw a
    // NullPointerException.
    if (status==null) {
      return new TextElement(status, NULL_TEXT[lang]);
    }
    else {
      
      if (status.equals("3"))
        return new TextElement(status, IS_ALERTING_TEXT[lang]);
      if (status.equals("1"))
        return new TextElement(status, IS_CREATED_TEXT[lang]);
      if (status.equals("2"))
        return new TextElement(status, IS_NEW_TEXT[lang]);
      if (status.equals("4"))
        return new TextElement(status, IS_ENDED_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_BUSY))
        return new TextElement(status, IS_BUSY_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_CONFERENCE_OWNER))
        return new TextElement(status, IS_CONFERENCE_OWNER_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_CONFERENCE_PARTICIPANT))
        return new TextElement(status, IS_CONFERENCE_PARTICIPANT_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_CONNECTED))
        return new TextElement(status, IS_CONNECTED_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_DIALING))
        return new TextElement(status, IS_DIALING_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_HELD))
        return new TextElement(status, IS_HELD_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_HOLD))
        return new TextElement(status, IS_HOLD_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_IDLE))
        return new TextElement(status, IS_IDLE_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_LISTENED))
        return new TextElement(status, IS_LISTENED_TEXT[lang]);
      if (status.equals(BcbPhoneCall.IS_RINGING))
        return new TextElement(status, IS_RINGING_TEXT[lang]);
      if (status.equals(BcbMessage.IS_ACCEPTED))
        return new TextElement(status, IS_ACCEPTED_TEXT[lang]);
      if (status.equals(BcbMessage.IS_DRAFT))
        return new TextElement(status, IS_DRAFT_TEXT[lang]);
      if (status.equals(BcbMessage.IS_SENT))
        return new TextElement(status, IS_SENT_TEXT[lang]);
      // Reuses the phone-call connected label. If this constant has the same value as
      // BcbPhoneCall.IS_CONNECTED, the check above has already returned the same text.
      if (status.equals(BcbChatSession.IS_CONNECTED))
        return new TextElement(status, IS_CONNECTED_TEXT[lang]);
      
      // Any code not matched above, including an empty string, keeps its original value and gets
      // the invalid-status label.
      return new TextElement(status, INVALID_STATUS_TEXT[lang]);
    }
  } 
  
  /**
   * Maps processing codes "1" to "4" to their labels. For example, "3" with language "EN" yields
   * "wrap up", and "5" yields "invalid processing status".
   */
  static TextElement getProcessingStatusText(String processingStatus,String language) {
    int lang = getLanguageIndex(language);
    if (processingStatus==null) {
      return new TextElement(processingStatus, NULL_TEXT[lang]);
    }
    else {
      
      if (processingStatus.equals("2"))
        return new TextElement(processingStatus, PS_ACTIVE_TEXT[lang]);
      if (processingStatus.equals("1"))
        return new TextElement(processingStatus, PS_NOT_IN_PROCESS_TEXT[lang]);
      if (processingStatus.equals("4"))
        return new TextElement(processingStatus, PS_SUSPENDED_TEXT[lang]);
      if (processingStatus.equals("3"))
        return new TextElement(processingStatus, PS_WRAP_UP_TEXT[lang]);
            
      return new TextElement(processingStatus, INVALID_PROCESSINGSTATUS_TEXT[lang]);
    }
  }   
  
  /**
   * Handles the three work mode codes that CcsUser.setToDefault puts in its workmodes list ("1",
   * "3", "2"). CcsUser.getAttributes passes both the current mode and each listed mode through
   * here.
   */
  static TextElement getWorkmodeText(String workmode,String language) {
    int lang = getLanguageIndex(language);
    if (workmode==null) {
      return new TextElement(workmode, NULL_TEXT[lang]);
    }
    else {
      
      if (workmode.equals("1"))
        return new TextElement(workmode, LOGGED_OFF_TEXT[lang]);
      if (workmode.equals("3"))
        return new TextElement(workmode, LOGGED_ON_NOT_READY_TEXT[lang]);
      if (workmode.equals("2"))
        return new TextElement(workmode, LOGGED_ON_READY_TEXT[lang]);
      
      
      return new TextElement(workmode, INVALID_WORKMODE_TEXT[lang]);
    }
  }     
  
  /**
   * Queue codes are matched against CcsUserManager's queue constants, the same three that
   * CcsUser.setToDefault assigns. Any other value gets the invalid-queue label.
   */
  static TextElement getQueueText(String queue,String language) {
    int lang = getLanguageIndex(language);
    if (queue==null) {
      return new TextElement(queue, NULL_TEXT[lang]);
    }
    else {
      
      if (queue.equals(CcsUserManager.Q_HOTLINE))
        return new TextElement(queue, Q_HOTLINE_TEXT[lang]);
      if (queue.equals(CcsUserManager.Q_INFO))
        return new TextElement(queue, Q_INFO_TEXT[lang]);
      if (queue.equals(CcsUserManager.Q_ORDER))
        return new TextElement(queue, Q_ORDER_TEXT[lang]);

      return new TextElement(queue, INVALID_QUEUE_TEXT[lang]);
    }
  }       
  
  /**
   * Channel codes use the same values that CcsUser uses for its addresses and for the dispatch in
   * getAllItems: "1" telephony, "2" messaging and "3" chat. This method also accepts "4" for
   * action routing, which the default channel list does not contain.
   */
  static TextElement getChannelText(String channel,String language) {
    int lang = getLanguageIndex(language);
    if (channel==null) {
      return new TextElement(channel, NULL_TEXT[lang]);
    }
    else {
      
      if (channel.equals("1"))
        return new TextElement(channel,TELEPHONY_TEXT[lang]);
      if (channel.equals("2"))
        return new TextElement(channel,MESSAGING_TEXT[lang]);
      if (channel.equals("3"))
        return new TextElement(channel,CHAT_TEXT[lang]);
      if (channel.equals("4"))
        return new TextElement(channel,ACTION_ROUTING_TEXT[lang]);
      
      return new TextElement(channel, INVALID_CHANNEL_TEXT[lang]);
    }
  }   
  
  /**
   * Labels the reason a subscription ended. Note that the code order here ("2" paused, "1"
   * shutdown, "3" timeout) differs from the order of the tables below.
   */
  static TextElement getReasonText(String reason, String language) {
    int lang = getLanguageIndex(language);
    if (reason==null) {
      return new TextElement(reason, NULL_TEXT[lang]);
    }
    else {
      
      if (reason.equals("2"))
        return new TextElement(reason, SUBSCRIPTION_ENDED_PAUSED_TEXT[lang]);
      if (reason.equals("1"))
        return new TextElement(reason, SUBSCRIPTION_ENDED_SHUTDOWN_TEXT[lang]);
      if (reason.equals("3"))
        return new TextElement(reason, SUBSCRIPTION_ENDED_TIMEOUT_TEXT[lang]);
      
      return new TextElement (reason, INVALID_REASON_TEXT[lang]);
    }
  }                                        
    
  
  
  /**
   * Only an exact, case-sensitive "DE" selects index 1. A null language, "EN", "de" or any other
   * value selects index 0, English. Adding a language would need a new index here and a new entry
   * in every table, otherwise the lookups would throw ArrayIndexOutOfBoundsException.
   */
  private static int getLanguageIndex(String language) {
    if (language==null) {
      return 0;
    }
    if (language.equals("EN")) {
      return 0;
    }
    else if (language.equals("DE")) {
      return 1;
    }
    else {
      return 0;
    }
  }
   
  /**
   * Shared by all six lookups as the label for a null code.
   */
  private static String[] NULL_TEXT = new String[] {
    "null = invalid value", //English
    "null = ungültiger Wert" //German
  };
      
  private static String[] INVALID_STATUS_TEXT = new String[] {
    "invalid status", //English
    "ungültiger Status" //German
  };   
    
  private static String[] IS_ALERTING_TEXT = new String[] {
    "alerting", //English
    "neu eingehend" //German
  };  
    
  private static String[] IS_CREATED_TEXT = new String[] {
    "created", //English
    "neu erzeugt" //German
  };   

  private static String[] IS_NEW_TEXT = new String[] {
    "new", //English
    "neu, noch in Warteschlange" //German
  };     

  private static String[] IS_ENDED_TEXT = new String[] {
    "ended", //English
    "beendet" //German
  };     
    
  private static String[] IS_BUSY_TEXT = new String[] {
    "busy", //English
    "besetzt" //German
  };    

  private static String[] IS_CONFERENCE_OWNER_TEXT = new String[] {
    "conference owner", //English
    "Konferenz (Initiator)" //German
  };     

  private static String[] IS_CONFERENCE_PARTICIPANT_TEXT = new String[] {
    "conference participant", //English
    "Konferenz (Teilnehmer)" //German
  };      

  /**
   * Shared by the phone-call and chat-session connected states in getStatusText.
   */
  private static String[] IS_CONNECTED_TEXT = new String[] {
    "connected", //English
    "verbunden" //German
  };       

  private static String[] IS_DIALING_TEXT = new String[] {
    "dialing", //English
    "wählt" //German
  };       

  private static String[] IS_HELD_TEXT = new String[] {
    "held", //English
    "gehalten" //German
  };      

  private static String[] IS_HOLD_TEXT = new String[] {
    "hold", //English
    "hält" //German
  };     

  private static String[] IS_IDLE_TEXT = new String[] {
    "receiver off hook", //English
    "Hörer abgehoben" //German
  };     

  private static String[] IS_LISTENED_TEXT = new String[] {
    "listened", //English
    "zugeschaltet" //German
  };     

  private static String[] IS_RINGING_TEXT = new String[] {
    "ringing", //English
    "läutet" //German
  };     

  private static String[] IS_ACCEPTED_TEXT = new String[] {
    "accepted", //English
    "angenommen" //German
  };    

  private static String[] IS_DRAFT_TEXT = new String[] {
    "draft", //English
    "gespeichert, noch nicht gesendet" //German
  };    

  private static String[] IS_SENT_TEXT = new String[] {
    "sent", //English
    "gesendet" //German
  };      

  private static String[] INVALID_PROCESSINGSTATUS_TEXT = new String[] {
    "invalid processing status", //English
    "ungültiger Bearbeitungsstatus" //German
  };               

  private static String[] PS_ACTIVE_TEXT = new String[] {
    "active", //English
    "in Bearbeitung" //German
  };    

  private static String[] PS_NOT_IN_PROCESS_TEXT = new String[] {
    "not in process", //English
    "nicht in Bearbeitung" //German
  };      

  private static String[] PS_SUSPENDED_TEXT = new String[] {
    "suspended", //English
    "Bearbeitung ausgesetzt" //German
  };   

  private static String[] PS_WRAP_UP_TEXT = new String[] {
    "wrap up", //English
    "in Nachbearbeitung" //German
  };   

  
  /**
   * The work-mode labels are capitalized, unlike the status labels above. Callers receive them
   * exactly as written here.
   */
  private static String[] INVALID_WORKMODE_TEXT = new String[] {
    "Invalid Workmode", //English
    "Ungültiger Workmode" //German
  };                  

  private static String[] LOGGED_OFF_TEXT = new String[] {
    "Logged Off", //English
    "Nicht angemeldet" //German
  }; 

  private static String[] LOGGED_ON_NOT_READY_TEXT = new String[] {
    "Not Ready", //English
    "Nicht bereit" //German
  }; 

  private static String[] LOGGED_ON_READY_TEXT = new String[] {
    "Ready", //English
    "Bereit" //German
  }; 

  private static String[] INVALID_CHANNEL_TEXT = new String[] {
    "Invalid Channel", //English
    "ungültige Kommunikationsart" //German
  }; 

  private static String[] TELEPHONY_TEXT = new String[] {
    "Telephony", //English
    "Telefonie" //German
  }; 

  /**
   * Channel "2" is shown as "E-mail" in both languages, even though the method's branch refers to
   * it as messaging.
   */
  private static String[] MESSAGING_TEXT = new String[] {
    "E-mail", //English
    "E-mail" //German
  }; 

  private static String[] CHAT_TEXT = new String[] {
    "Chat", //English
    "Chat" //German
  }; 

  /**
   * Channel "4" has different wording per language: "Action Routing" in English and "Workitems" in
   * German.
   */
  private static String[] ACTION_ROUTING_TEXT = new String[] {
    "Action Routing", //English
    "Workitems" //German
  }; 

  private static String[] INVALID_REASON_TEXT = new String[] {
    "invalid reason", //English
    "unbekannte Begründung" //German
  }; 
  /**
   * Returned by getReasonText for code "2". The shutdown table below is used for "1" and the
   * timeout table for "3".
   */
  private static String[] SUBSCRIPTION_ENDED_PAUSED_TEXT = new String[] {
    "subscription suspended because of contact center pause", //English
    "Registrierung ausgesetzt, Contact Center Pause" //German
  };             
  private static String[] SUBSCRIPTION_ENDED_SHUTDOWN_TEXT = new String[] {
    "subscription ended because of contact center shutdown", //English
    "Registrierung beendet, da Contact Center runtergefahren wird" //German
  };             
  private static String[] SUBSCRIPTION_ENDED_TIMEOUT_TEXT = new String[] {
    "subscription ended due to timeout", //English
    "Registrierung wird aufgrund von Timeout beendet" //German
  };

  /**
   * Returned by getQueueText for any non-null queue value that matches none of the three
   * CcsUserManager constants.
   */
  private static String[] INVALID_QUEUE_TEXT = new String[] {
    "Invalid Queue", //English
    "ungültige Warteschlange" //German
  };         

  private static String[] Q_HOTLINE_TEXT = new String[] {
    "Hotline", //English
    "Problembearbeitung" //German
  };

  private static String[] Q_INFO_TEXT = new String[] {
    "Infoline", //English
    "Produktauskunft" //German
  };

  private static String[] Q_ORDER_TEXT = new String[] {
    "Order Entry", //English
    "Bestellannahme" //German
  };

               
}
