package com.sap.bcb.common;

import com.sap.bcb.log.LogObject;

import java.io.Serializable;

/**
 * Class that encapsulates the information about a configured queue.
 */

public class Queue implements LogObject, Serializable 
{
  private String queueId;
  private String displayName;
  
  /**
   * The default constructor uses "" for both fields.
   */
  public Queue() 
  {
    queueId = "";
    displayName = "";
  }

  /**
   * Constructor for Queue objects.
   *
   * @param queueId       ID of the configured queue.
   * @param displayName   Display name of the configured queue.
   */
  public Queue( String queueId, String displayName) 
  {
    // Arguments are stored as given, so a null is kept and shows as "null" in getLogText.
    this.queueId = queueId;
    this.displayName = displayName;
  } 

  /**
   * Getter for display name.
   */
  public String getDisplayName() 
  {
    return displayName;
  }
  
  /**
   * Setter for display name.
   */
  public void setDisplayName( String displayName ) 
  {
    this.displayName = displayName;
  }

  /**
   * Getter for queue ID.
   */
  public String getQueueId () 
  {
    return queueId;
  }
  
  /**
   * Setter for queue ID.
   */
  public void setQueueId (String queueId ) 
  {
    this.queueId = queueId;
  }

  /**
   * Getter for a string representation of the object's instance.
   */
  public String[] getLogText()
  {
    // Always returns two lines, queue ID first.
    String[] text = new String[2];
    text[0] = new String("queueId = " + queueId);
    text[1] = new String("displayName = " + displayName);
    return text;
  }
}
