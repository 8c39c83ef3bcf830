package com.sap.bcb.ccs;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.log.TraceWriter;

import java.util.ArrayList;

/**
 * Contact center user holding the available and currently selected workmodes, channels and queues.
 * Its addresses link the user to phone calls, inbox messages and chat sessions.
 */
public class CcsUser implements Cloneable {
    
  
   /**
   * Constructor for the CcsUser object 
   *
   * @param aUser  id of the user
   */
  public CcsUser(String aUser) {
    // userId has to be set before setToDefault, which builds the mail and chat address from it.
    userId = aUser;    
    log = TraceWriter.getLog(this);   
    log.setUser(aUser);    
    setToDefault();
  }
  /**
   * Set the user to a default
   */
  public void setToDefault() {
    
    // Resets workmode, channels, queues and addresses without sending a changed event, unlike the
    // setters. The user starts logged off ("1") with no current channels or queues.
    currentWorkmode = "1";
    // The order of this array is the order in which getAttributes lists the workmodes.
    workmodes = new String[3];
    workmodes[0] = "1";
    workmodes[1] = "3";
    workmodes[2] = "2";
    
    currentChannels = new String[0];
    channels = new String[3];
    channels[0] = "1";
    channels[1] = "2";
    channels[2] = "3";
    
    currentQueues = new String[0];
    queues = new String[3];
    queues[0] = CcsUserManager.Q_HOTLINE;
    queues[1] = CcsUserManager.Q_ORDER;    
    queues[2] = CcsUserManager.Q_INFO;         

    CcsConfigManager man = CcsConfigManager.getConfigManager(); 
    
    String userAddress = userId + "@" + man.getUserDomain();
    // The configured extension prefix and the generated part are joined as text, not added: a
    // prefix 12 and a generated "345" give "12345".
    String userExtension = String.valueOf(man.getUserExtension()) + CcsUserManager.makeExtension();    
    addresses = new Address[3];
    
    // Messaging ("2") and chat ("3") share the userId@domain address; telephony ("1") uses the
    // extension.
    addresses[0] = new Address("2",userAddress);
    addresses[1] = new Address("3",userAddress);    
    addresses[2] = new Address("1",userExtension);
    
    
  }
  
  /**
   * Gets the userId attribute of the CcsUser object
   *
   * @return   The userId value
   */
  public String getUserId() {
    return userId;
  }

   /**
   *  Set the workmode of the user 
   *
   * @param wm  The new currentWorkmode value
   */
  public void setCurrentWorkmode(String wm) {
    // Stored as given, null included; getAttributes then shows the null text.
    currentWorkmode = wm;  
    sendChangedEvent();
  }

   /**
   * Set the list of channels for the user 
   *
   * @param chans  The new channels value
   */
  public void setCurrentChannels(String[] chans) {
    // The array is copied, so later changes by the caller do not affect this user. Null becomes an
    // empty array, so loops over the current channels never meet null.
    if(chans != null) {
      currentChannels = new String[chans.length];
      System.arraycopy(chans,0,currentChannels,0,chans.length);
    }
    else {
      currentChannels = new String[0];
    }
    // Sent on every call, even when the list is unchanged.
    sendChangedEvent();
  }
  
  /**
   * Set the queues of the user 
   *
   * @param currentQueues  The new queue list
   */
  public void setCurrentQueues(String[] currentQueues) {
    if(currentQueues != null) {
      this.currentQueues = new String[currentQueues.length];
      System.arraycopy(currentQueues,0,this.currentQueues,0,currentQueues.length);
    }
    else {
      this.currentQueues = new String[0];
    }
    sendChangedEvent();
  }  
  
  /**
   * Set the list of addresses for the user
   *
   * @param addr list of Addresses for this user
   */
  public void setAddresses(Address[] addr) {
    if(addr != null) {
      addresses = new Address[addr.length];
      System.arraycopy(addr,0,addresses,0,addr.length);
    }
    else {
      addresses = new Address[0];
    }
    sendChangedEvent();
  }  
  
  /**
   * Gets the workmodes of the CcsUser object
   *
   * @return   The workmodes value
   */
  public String[] getWorkmodes() {
    return workmodes;
  }

  /**
   * Gets the currentWorkmode attribute of the CcsUser object
   *
   * @return   The currentWorkmode value
   */
  public String getCurrentWorkmode() {
    return currentWorkmode;
  }

  /**
   * Gets the channels of the CcsUser object
   *
   * @return   The channels value
   */
  public String[] getChannels() {
    return channels;
  }

  /**
   * Gets the currentChannels of the CcsUser object
   *
   * @return   The currentChannels value
   */
  public String[] getCurrentChannels() {
    // Returns the live array. Changing its elements changes this user without a changed event.
    return currentChannels;
  }
  
  /**
   * Gets the queues for this user
   *
   * @return   The queues value
   */
  public String[] getQueues() {
    return queues;
  }

  /**
   * Gets the current queues for this user
   *
   * @return   The currentQueues value
   */
  public String[] getCurrentQueues() {
    return currentQueues;
  } 
  
  
  /**
   * Gets the addresses for this user
   *
   * @return   The addresses value
   */
  public Address[] getAddresses() {
    return addresses;
  }
  
  
  /**
   * Convert this user object into a User object
   *
   * @return  User object for this CcsUser 
   */
  public User getAttributes(String language) {
    // Builds a User with every code translated into the given language. Unknown codes become
    // invalid texts rather than errors.
    User user = new User();
    user.setUserId(userId);
    user.setCurrentWorkmode(CcsTextElements.getWorkmodeText(currentWorkmode, language));  
    TextElement[] elements;
    if (workmodes!=null) {
      elements = new TextElement[workmodes.length];
      for (int i=0; i<workmodes.length; i++)       
        elements[i] = CcsTextElements.getWorkmodeText(workmodes[i], language);
      user.setWorkmodes(elements);
    }
    
    CcsConfigManager man = CcsConfigManager.getConfigManager();
    // The wrap-up mode is read from the configuration on each call, not from this user.
    user.setWrapUpMode(man.getWrapUpMode());
    
    if (currentChannels!=null) {
      elements = new TextElement[currentChannels.length];
      for (int i=0; i<currentChannels.length; i++) 
        elements[i] = CcsTextElements.getChannelText(currentChannels[i], language);        
      user.setCurrentChannels(elements);      
    }
    
    if (channels!=null) {
      elements = new TextElement[channels.length];
      for (int i=0; i<channels.length; i++) 
        elements[i] = CcsTextElements.getChannelText(channels[i], language);            
      user.setChannels(elements);                  
    }
    if (currentQueues!=null) {
      elements = new TextElement[currentQueues.length];
      for (int i=0; i<currentQueues.length; i++) 
        elements[i] = CcsTextElements.getQueueText(currentQueues[i], language);            
      user.setCurrentQueues(elements);                  
    }    
    if (queues!=null) {
      elements = new TextElement[queues.length];
      for (int i=0; i<queues.length; i++) 
        elements[i] = CcsTextElements.getQueueText(queues[i], language);            
      user.setQueues(elements);                    
    }      
    user.setAddresses(addresses);                
    
    return user;
    
  }
  
    
  /**
   * Get all items for this user
   *
   * @return CcsItems attached to this user
   */
  public CcsItem[] getAllItems(String chan) {    
    // Collects items only from addresses on the given channel, in address order. A channel no
    // address has gives an empty array. A messaging address without an inbox, or a matching
    // address on a channel other than "1", "2" or "3", adds nothing.
    ArrayList tmpItems = new ArrayList();
    for (int i=0; i<addresses.length; i++) {
      Address addr = addresses[i];
      if(addr.getChannel().equals(chan)) {
        CcsItem items[] = new CcsItem[0];
      
        if(chan.equals("1")) {
          CcsPhoneManager phMan = CcsPhoneManager.getManager();
          items = phMan.getCalls(addr.getAddress());
        }
        if(chan.equals("2")) {
          CcsMessageManager mMan = CcsMessageManager.getManager();
          CcsFolder tmpFol = mMan.getInbox(addr.getAddress());
          if(tmpFol != null) {
            items = tmpFol.getMessages(); 
          }
        }
        if(chan.equals("3")) {
          CcsChatManager chMan = CcsChatManager.getManager();
          items = chMan.getSessions(addr.getAddress());
        }
        for(int j=0; j<items.length; j++) {
          tmpItems.add(items[j]);
        }
      }
    }  
    CcsItem[] allItems = new CcsItem[tmpItems.size()];
    tmpItems.toArray(allItems);
    return allItems;
  }
  /*
   * Get all items for this user
   *
   * @return CcsItems attached to this user
   */
  public  CcsItem[] getAllItems() {    
    // Same collection as getAllItems(String), but across every address whatever its channel.
    ArrayList tmpItems = new ArrayList();
    for (int i=0; i<addresses.length; i++) {
      Address addr = addresses[i];
      
      CcsItem items[] = new CcsItem[0];
      
      if(addr.getChannel().equals("1")) {
        CcsPhoneManager phMan = CcsPhoneManager.getManager();
        items = phMan.getCalls(addr.getAddress());
      }
      if(addr.getChannel().equals("2")) {
        CcsMessageManager mMan = CcsMessageManager.getManager();
        CcsFolder tmpFol = mMan.getInbox(addr.getAddress());
        if(tmpFol != null) {
          items = tmpFol.getMessages(); 
        }
      }
      if(addr.getChannel().equals("3")) {
        CcsChatManager chMan = CcsChatManager.getManager();
        items = chMan.getSessions(addr.getAddress());
      }
      for(int j=0; j<items.length; j++) {
        tmpItems.add(items[j]);
      }
    }  
    CcsItem[] allItems = new CcsItem[tmpItems.size()];
    tmpItems.toArray(allItems);
    return allItems;
  } 
  
  /**
    * Checks whether this user has the given address
    * on the given channel.
    *
    * @param chan     Channel of the address
    * @param address  Mail or Extension
    * @return         true if the address belongs to this user
    */
  public boolean hasAddress(String chan, String address) {
    // Channel and address must both match exactly, case included; the first match returns.
    for (int i=0; i<addresses.length; i++) {
      Address addr = addresses[i];
      if (addr.getChannel().equals(chan)) {
        if (addr.getAddress().equals(address)) {
          return true;
        }
      }
    }
    return false;
  }  
  
  /**
   * Send a changed event to this user on subscription manager
   * @see CcsSubscriptionManager  
   */
  public synchronized void sendChangedEvent() {
    
    // The event goes only to a user with a subscription found under this user id and "105";
    // otherwise the call is only logged.
    CcsSubscriptionManager manager = CcsSubscriptionManager.getSubscriptionManager();
    CcsSubscription sub = manager.getSubscription(userId, "105");
    if (sub!=null) {
      log.writeText(TraceWriter.SEVER_DEBUG,"sendChangedEvent", "Event is sent to user {0}" , userId);
      CcsUserEventReporter reporter = new CcsUserEventReporter(sub, this);	
      // The report runs on its own thread, so the setter does not wait for delivery. Each reporter
      // holds this live object, not a copy, so it may see changes made after the event was raised.
      // Events from quick successive changes can arrive in any order.
      Thread t = new Thread(reporter);
      t.start();	  	        
    }
    else {
      log.writeText(TraceWriter.SEVER_DEBUG,"sendChangedEvent", "Event is not sent to user {0}" , userId);
    }
	  
  }
  
    /**
   * Copy this object with its own arrays of current channels,
   * current queues and addresses
   * @return CcsUser  copy of this user
   */
  public Object clone() {
    CcsUser u = null;
    try {
      // super.clone is shallow: workmodes, channels, queues, the log and the Address objects
      // themselves stay shared with the original. Only the string and arrays below are copied.
      u = (CcsUser)super.clone();
      u.currentWorkmode = currentWorkmode == null ? null : new String(currentWorkmode);
      u.currentChannels = (String[])currentChannels.clone();
      u.currentQueues = (String[])currentQueues.clone();
      u.addresses = (Address[])addresses.clone();
      
    }
    catch (CloneNotSupportedException cnse) {
       // Cannot happen while the class implements Cloneable; if it did, the original itself would
       // be returned.
       log.writeException(TraceWriter.SEVER_ERROR, "clone", "Error cloning CcsUser" , cnse);
       u = this;
    }     
    return u;
  }       
   
  
  /**
   * These field defaults are replaced by setToDefault in the constructor.
   */
  private String userId;
  private String workmodes[] = new String[0];
  private String currentWorkmode = "";
  private String currentChannels[] = new String[0];
  private String channels[] = new String[0];
  private String currentQueues[] = new String[0];
  private String queues[] = new String[0];  
  private Address addresses[] = new Address[0];
  private TraceWriter log;
}
