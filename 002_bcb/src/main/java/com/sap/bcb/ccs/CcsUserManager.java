/*
 * Keeps one shared in-memory list of CcsUser objects behind a single eager instance and serves
 * lookups, filters and setters on it. The private getUser(userId) finds a user by id or, unless
 * the configuration marks the id as an error user, creates and registers one, capped by the
 * configured maximum; every id-based public method goes through it, so an unknown id is registered
 * on first use. All access to the list synchronizes on the Vector itself. The filtering methods
 * copy matches under that lock and then check item activity outside it.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.User;
import com.sap.bcb.log.TraceWriter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * Service class for creating agents and preparing user operations.
 *
 */
public class CcsUserManager {

  /**
   * Created when the class loads; the private constructor makes this the only instance getManager
   * can return.
   */
  private static CcsUserManager instance = new CcsUserManager();

  public static CcsUserManager getManager() {
    return instance;
  }

  private CcsUserManager () {
  }
  
  /**
   * Each user is reset and its changed event sent before the list is emptied, so listeners see the
   * default state; afterwards getUser creates fresh users for any id.
   */
  public void clearAllAgents () {
    synchronized (userList) {
      Iterator it =userList.iterator();
      while (it.hasNext()) {
        CcsUser user = (CcsUser)it.next();
        user.setToDefault();
        user.sendChangedEvent();
      }
      userList.removeAllElements();
    }
  }

  /**
   * Returns a new array filled under the lock, so later additions or removals do not change it;
   * the elements are the same CcsUser objects held in the list.
   */
  public CcsUser[] getAllUsers () throws InternalException {
    synchronized (userList) {
      CcsUser [] list = new CcsUser[userList.size()];
      userList.copyInto(list);
      return list;
    }
  }

  /**
   * Exact string match on the current workmode; with no match the result is a zero-length array.
   */
  public CcsUser[] getAllUsers (String workmode) throws InternalException {  
    ArrayList tmpUsers = new ArrayList();
    synchronized (userList) {
      Iterator it =userList.iterator();
      while (it.hasNext()) {
        CcsUser user = (CcsUser)it.next();
        if (user.getCurrentWorkmode().equals(workmode)) {
          tmpUsers.add(user);
        }
      } 
    }
    CcsUser[] list = new CcsUser[tmpUsers.size()];
    return (CcsUser[]) tmpUsers.toArray(list);
  }
  
  /**
   * Two phases: the first collects, under the lock, users whose current queues contain the queue,
   * where break prevents adding a user twice; the second keeps those active in any of channels
   * "1", "2" or "3".
   */
  public CcsUser[] getAllActiveUsersQueue (String queue) throws InternalException {
    ArrayList tmpUsers = new ArrayList();
    synchronized (userList) {
      Iterator it =userList.iterator();
      while (it.hasNext()) {
        CcsUser user = (CcsUser)it.next();
        String[] queues = user.getCurrentQueues();
        for (int i=0; i<queues.length; i++) {
          if (queues[i].equals(queue)) {
            tmpUsers.add(user);
            break;
          }
        }
      }
    }
    ArrayList activeUsers = new ArrayList();
    for (int i=0; i<tmpUsers.size(); i++) {
      CcsUser user = (CcsUser)tmpUsers.get(i);
      if (userIsActive(user)) {
        activeUsers.add(user);
      }
    }
    CcsUser[] list = new CcsUser[activeUsers.size()];
    return (CcsUser[]) activeUsers.toArray(list);
  }

  /**
   * Same two phases as the queue variant, but activity is checked only within the requested
   * channel.
   */
  public CcsUser[] getAllActiveUsersChannel (String channel) throws InternalException {
    ArrayList tmpUsers = new ArrayList();
    synchronized (userList) {
      Iterator it =userList.iterator();
      while (it.hasNext()) {
        CcsUser user = (CcsUser)it.next();
        String[] channels = user.getCurrentChannels();
        for (int i=0; i<channels.length; i++) {
          if (channels[i].equals(channel)) {
            tmpUsers.add(user);
            break;
          }
        }
      }
    }
    ArrayList activeUsers = new ArrayList();
    for (int i=0; i<tmpUsers.size(); i++) {
      CcsUser user = (CcsUser)tmpUsers.get(i);
      if (userIsActive(user, channel)) {
        activeUsers.add(user);
      }
    }
    CcsUser[] list = new CcsUser[activeUsers.size()];
    return (CcsUser[]) activeUsers.toArray(list);
  }

  /**
   * True as soon as any item of the user in this channel has processing status "2" or "3".
   */
  public boolean userIsActive (CcsUser user, String channel) {
    CcsItem[] items = user.getAllItems(channel);
    for (int j=0; j<items.length; j++) {
      if (items[j].getProcessingStatus().equals("2") || items[j].getProcessingStatus().equals("3")) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks channels "1", "2" and "3" in that order and returns on the first hit; for example, a
   * status "3" item in channel "2" gives true after channel "1" yields nothing.
   */
  public boolean userIsActive (CcsUser user) {
    CcsItem[] items = user.getAllItems("1");
    for (int j=0; j<items.length; j++) {
      if (items[j].getProcessingStatus().equals("2") || items[j].getProcessingStatus().equals("3")) {
        return true;
      }
    }
    items = user.getAllItems("2");
    for (int j=0; j<items.length; j++) {
      if (items[j].getProcessingStatus().equals("2") || items[j].getProcessingStatus().equals("3")) {
        return true;
      }
    }
    items = user.getAllItems("3");
    for (int j=0; j<items.length; j++) {
      if (items[j].getProcessingStatus().equals("2") || items[j].getProcessingStatus().equals("3")) {
        return true;
      }
    }
    return false;
  }
  
  public CcsItem[] getUserItems (String userId) throws InternalException {
    CcsUser user = getUser(userId);
    return user.getAllItems();
  }

  public User getAttributes (String userId, String language) throws InternalException {
    CcsUser user = getUser(userId);
    return user.getAttributes(language);
  }

  /**
   * Rejects a workmode the user may not use, then applies extra conditions per workmode before
   * storing it.
   */
  public void setCurrentWorkmode(String userId, String workmode) throws InternalException {
    CcsUser user = getUser(userId);

    boolean valid = false;
    String[] validWorkmodes = user.getWorkmodes();
    for (int i=0; i<validWorkmodes.length; i++) {
      if (workmode.equals(validWorkmodes[i]))
        valid = true;
    }
    if (!valid) {
      throw new InternalException (log, 3, 6);
    }
    
    // Workmode "1" is refused while the user still holds any item in channel "1" or "3".
    if (workmode.equals("1")) {
      CcsItem[] items = user.getAllItems("1");
      if (items != null && items.length > 0) {
        throw new InternalException(log, 3, 7);
      }
      items = user.getAllItems("3");
      if (items != null && items.length > 0) {
        throw new InternalException(log, 3, 7);
      }
    }

    user.setCurrentWorkmode(workmode);
    // The workmode is stored before the auto-inbound thread starts, so that thread runs with
    // workmode "2" already set.
    if (workmode.equals("2")) {
      CcsConfigManager configMan = CcsConfigManager.getConfigManager();
      if (configMan.isAutoIn()) {
        CcsAutoInbound autoIn = new CcsAutoInbound(user);
        Thread t = new Thread(autoIn);
        t.start();
      }     
    }
  }

  /**
   * All-or-nothing: the first channel not among the user's allowed channels throws and nothing is
   * stored; an empty array passes and is stored.
   */
  public void setCurrentChannels(String userId, String[] channels) throws InternalException {
    CcsUser user = getUser(userId);
     
    String[] validChannels = user.getChannels();
    for (int i=0; i<channels.length; i++) {
      boolean valid = false;
      for (int j=0; j<validChannels.length; j++) {
        if (channels[i].equals(validChannels[j]))
          valid = true;
      }
      if (!valid) {
        throw new InternalException (log, 3, 14);
      }
    }
    user.setCurrentChannels(channels);
  }

  /**
   * Same all-or-nothing check as for channels, against the user's allowed queues.
   */
  public void setCurrentQueues(String userId, String[] queues) throws InternalException {
    CcsUser user = getUser(userId);

    String[] validQueues = user.getQueues();
    for (int i=0; i<queues.length; i++) {
      boolean valid = false;
      for (int j=0; j<validQueues.length; j++) {
        if (queues[i].equals(validQueues[j]))
          valid = true;
      }
      if (!valid) {
        throw new InternalException (log, 3, 11);
      }
    }
    user.setCurrentQueues(queues);
  }

  public void setAddresses(String userId, Address[] addresses) throws InternalException {
    CcsUser user = getUser(userId);
    user.setAddresses(addresses);
  }

  
  private CcsUser getUser (String userId) throws InternalException {
    CcsUser user;
    synchronized (userList) {
      Iterator i =userList.iterator();
      while (i.hasNext()) {
        user = (CcsUser)i.next();
        if (user.getUserId().equals(userId)) {
          return user;
        }
      }
      // Lookup, the error-user check and creation all happen under one lock, so two threads asking
      // for the same new id cannot both create a user.
      CcsConfigManager cman = CcsConfigManager.getConfigManager();
    
      //check if the user is in the list of users that are not allowed
      if (cman.isErrorUser(userId)) {
        throw new InternalException (log, "EXC_CCS", 3, 2,
                                                                   new Object[]{"User " + userId + " does not exist"});
      }

      // else create new user 
      user = createUser(userId);
    }
    return user;    
  }
  

  /**
   * Address lookup never creates a user; with no match it throws.
   */
  public CcsUser getUser (String container, String channel) throws InternalException {
    CcsUser user;
    synchronized (userList) {
      Iterator i =userList.iterator();
      while (i.hasNext()) {
        user = (CcsUser)i.next();
        if (user.hasAddress(channel, container)) {
          return user;
        }
      }
    }
    throw new InternalException (log, "EXC_CCS", 3, 2, 
                                                                new Object[]{"No user found for given address " + container});
  }  

  /**
   * Static and synchronized so increments of the shared counter never interleave; the first call
   * formats 1, so a pattern of "000" gives "001".
   */
  public static synchronized String makeExtension () {
    extension++;
    CcsConfigManager man = CcsConfigManager.getConfigManager();
    DecimalFormat df = new DecimalFormat(man.getUserExtensionFormat());
    return df.format(extension);
  }

  /**
   * Called only while getUser holds the list lock; with a maximum of 50 and 50 users registered it
   * throws instead of adding.
   */
  private CcsUser createUser (String userId) throws InternalException {
    CcsConfigManager configMan = CcsConfigManager.getConfigManager();
    int maximumUsers = configMan.getMaximumUsers();
    if (userList.size() == maximumUsers) {
      throw new InternalException (log, "EXC_CCS", 1, 1,
                                                                 new Object[]{"Maximum number of users (= "+maximumUsers+") reached"});
    }

    CcsUser user = new CcsUser (userId);
    userList.addElement(user);
    return user;
  }

  /**
   * Static, so all callers share it.
   */
  private static int extension = 0;
  /**
   * Also serves as the lock for every list operation.
   */
  private Vector userList = new Vector();
  private TraceWriter log = TraceWriter.getLog(this);
  
  /**
   * Built with new String, so these are distinct objects and must be compared with equals, not ==.
   */
  static final String Q_HOTLINE = new String("A");
  static final String Q_ORDER   = new String("B");
  static final String Q_INFO    = new String("C");
}
