/*
 * Wraps a serializable result with a timestamp and an application id for transport and logging.
 * The default and two-argument constructors set the id to "", and the default one also leaves the
 * result null and the timestamp 0.
 */
package com.sap.bcb.common;

import com.sap.bcb.log.LogObject;

import java.io.Serializable;

public class ResultTransportObject implements LogObject, Serializable 
{
  private Serializable result;
  private long timestamp;
  private String applicationId;

  public ResultTransportObject() 
  {
    result = null;
    timestamp = 0L;
    applicationId = "";
  }

  public ResultTransportObject(Serializable result, long timestamp) 
  {
    this.result = result;
    this.timestamp = timestamp;
    applicationId = "";
  }

  public ResultTransportObject(Serializable result, long timestamp, String applicationId) 
  {
    this.result = result;
    this.timestamp = timestamp;
    this.applicationId = applicationId;
  }

  public Serializable getResult() 
  {
    return result;
  }

  public void setResult(Serializable result) 
  {
    this.result = result;
  }

  public long getTimestamp() 
  {
    return timestamp;
  }

  public void setTimestamp(long timestamp) 
  {
    this.timestamp = timestamp;
  }

  public String getApplicationId() 
  {
    return applicationId;
  }

  public void setApplicationId(String applicationId) 
  {
    this.applicationId = applicationId;
  }

  public String[] getLogText()
  {
    String[] text = new String[3];

    // String concatenation renders a null result as "null" and otherwise uses the result's
    // toString.
    text[0] = new String("result = " + result);
    text[1] = new String("timestamp = " + timestamp);
    text[2] = new String("applicationId = " + applicationId);
    return text;
  }
}
