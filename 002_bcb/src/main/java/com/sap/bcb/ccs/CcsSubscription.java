/*
 * Holds the connections registered for one container and channel pair, each grouping app ids under
 * a URL and language. addAppId merges into a connection with the same URL and language or creates
 * a new one. removeAppId removes an id and discards connections that become empty, so
 * isAppIdListEmpty reports when the whole subscription can be dropped. sendCancelEvent reports the
 * cancellation to every connection on a separate thread.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.log.TraceWriter;

import java.net.URL;
import java.util.Vector;

public class CcsSubscription {
  private Vector connections;
  private String containerId;
  private String channel;

  private TraceWriter log;

  public CcsSubscription(String containerId, String channel) {
    this.containerId = containerId;
    connections = new Vector();
    this.channel = channel;
    log = TraceWriter.getLog(this);
    log.setChannel(getChannel());
    log.setContainer(containerId);
  }

  public String getContainerId() {
    return containerId;
  }

  public String getChannel() {
    return channel;
  }

  public void addAppId(String appId, String url, String language) {
    CcsConnection c = null;
    try {
      for (int i = 0; i < connections.size(); i++) {
        CcsConnection candidate = (CcsConnection)connections.get(i);

        // Compares the candidate URL in java.net.URL string form with the given text.
        URL u = new URL(candidate.url);
        if (u.toString().equals(url)) {
          if (candidate.language.equals(language)) {
            c = candidate;
            break;
          }
        }
      }
    } catch (Exception e) {
    }
    // For example, the same URL with a different language becomes a separate connection.
    if (c == null) {
      connections.addElement(new CcsConnection(appId, url, language));
    } else if (!c.isAppIdInList(appId)) {
      c.addAppId(appId);
    }
  }

  public void removeAppId(String appId, String url) {
    for (int i = 0; i < connections.size(); i++) {
      CcsConnection c = (CcsConnection)connections.get(i);
      // The id is removed from every connection, not only from the first one that holds it.
      c.removeAppId(appId);
      if (c.isAppIdListEmpty()) {
        connections.removeElement(c);
        // Steps back because removeElement shifts the later entries down by one.
        i--;
      }
    }
  }

  public boolean isAppIdListEmpty() {
    return connections.isEmpty();
  }

  public CcsConnection[] getConnections() {
    // Copies under the vector's lock, so callers can iterate the snapshot while the list changes.
    synchronized (connections) {
      CcsConnection[] result = new CcsConnection[connections.size()];
      connections.copyInto(result);
      return result;
    }
  }

  public synchronized void sendCancelEvent(String reason) {
    log.writeText(
      TraceWriter.SEVER_DEBUG,
      "sendCancelEvent",
      "Event is sent for container {0}",
      containerId);
    CcsSubscriptionEventReporter reporter =
      new CcsSubscriptionEventReporter(this, reason);
    // The event is sent asynchronously, so this returns before any connection is notified.
    Thread t = new Thread(reporter);
    t.start();
  }

}
