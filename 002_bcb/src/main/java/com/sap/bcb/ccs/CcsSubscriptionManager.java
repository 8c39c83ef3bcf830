package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * This singleton class describes the subscription handler.
 * Implements the management of the subscriptions.
 * 
 */


public class CcsSubscriptionManager {
  /**
   * Created eagerly when the class loads; all callers share this one instance.
   */
  private static CcsSubscriptionManager instance = new CcsSubscriptionManager();
  private TraceWriter log;
  private Vector subscriptionList = new Vector();

  public static final String CHANNEL_USER = "105";

  /**
   *  Gets the subscription manager.
   *  Used for the access to the functionality of the class.
   * 
   * @return instance of the class
   */
  public static CcsSubscriptionManager getSubscriptionManager() {
    return instance;
  }
  
  private CcsSubscriptionManager() {
    log = TraceWriter.getLog(this);
  }
 /**
  * This method implements adding a subscription to the subscription list.
  * If the maximum number of subscriptions has not been reached,
  * the subscription is registered in the list.
  * @param appId the appId to be added
  * @param url URL for the connection to be created
  * @param containerId Id of the container to be added to the subscription list
  * @param channel Id of the channel for the selected container
  * @param language language descriptor of the connection
  * @throws InternalException if the maximum number of subscriptions is reached
  */
  public void addSubscription(
    String appId,
    String url,
    String containerId,
    String channel,
    String language) 
	  throws InternalException{

    CcsConfigManager configMan = CcsConfigManager.getConfigManager();
    int maximumSubscriptions = configMan.getMaximumSubscriptions();
    
    // The limit counts container and channel pairs, not app ids. It is checked before the pair is
    // looked up, so once the limit is reached, even adding an app id to an existing subscription
    // fails.
    synchronized (subscriptionList) {
      if (subscriptionList.size() == maximumSubscriptions){
          throw new InternalException(
            log, 
            "EXC_CCS", 
            1,
            1,
            new Object[] {"Maximum number of subscriptions (= " + maximumSubscriptions + ") reached"});
      }  	  
    
      CcsSubscription sub = getSubscription(containerId, channel);
      if (sub == null) {
        sub = new CcsSubscription(containerId, channel);
        subscriptionList.addElement(sub);
      }
      sub.addAppId(appId, url, language);
    }
  }
  
  
  /**
   * This method implements the removal of subscription from the subscription list
   * based on the pair appId - URL
   * @param appId appId of the subscription to be removed
   * @param url URL
   */
  public void removeSubscription(String appId, String url) {
    // Stepping back i after a removal keeps the next subscription from being skipped.
    for (int i = 0; i < subscriptionList.size(); i++) {
      CcsSubscription s = (CcsSubscription) subscriptionList.get(i);
      s.removeAppId(appId, url);
      if (s.isAppIdListEmpty()) {
        subscriptionList.remove(s);
        i--;
      }
    }
  }

  /**
   * This method returns the subscription info based on the container id and channel
   * @param containerId
   * @param channel
   * @return null if sub not found, otherwise return the instance of the CcsSubscription
   */
  public CcsSubscription getSubscription(String containerId, String channel) {
    // Holds the list's lock while iterating so that Vector changes from other threads wait. A
    // match needs both channel and container to be equal.
    synchronized (subscriptionList) {
	    Iterator it = subscriptionList.iterator();
	    while (it.hasNext()) {
	      CcsSubscription s = (CcsSubscription) it.next();
	      if (s.getChannel().equals(channel) &&
	    		  s.getContainerId().equals(containerId))
	    	  return s;
	    }
	    return null;
    }
  }
  /** 
   * Returns the containers registered for a given channel from the subscription list
   * @param channel
   * @return the containers registered for a given channel
   */
  public ArrayList getSubscribedContainers(String channel) {
	  ArrayList result = new ArrayList();
	  synchronized (subscriptionList) {
		  Iterator it = subscriptionList.iterator();
		  while (it.hasNext()) {
			  CcsSubscription s = (CcsSubscription) it.next();
			  if (s.getChannel().equals(channel))
				  result.add(s.getContainerId());
		  }
		  return result;
	  }	  
  }
  /**
   * Cancels a subscription for a given container and channel
   * @param containerId 
   * @param channel
   * @param reason
   */
  public void cancelSubscription(String containerId, String channel, String reason) {
    // The cancel event is started before removal. The reporter thread reads the connections from
    // sub itself, so removing sub from the list does not affect it.
    CcsSubscription sub = getSubscription(containerId, channel);
    if (sub == null) {
      return;
    }
    sub.sendCancelEvent(reason);
    subscriptionList.remove(sub);
  }
  
  /**
   * This method cancels all subscriptions
   */
  public void cancelSubscription() {
	  // Every subscription is cancelled with reason "1" while the list is locked. The list is
	  // cleared afterwards under the same lock.
	  synchronized(subscriptionList){
	    Iterator it = subscriptionList.iterator();
	    while (it.hasNext()){
	      CcsSubscription sub = (CcsSubscription)it.next();
	      sub.sendCancelEvent("1");
	    }
	    subscriptionList.removeAllElements();
	  }
  }
}
