package com.sap.bcb;

/**
 * Event sink for changes of a BCB Monitor. The entry points of the interface
 * are called by the BCB Monitor.
 */
public interface BcbMonitorChangeEventSink {
  
  /** 
   * Called if the value of the object has changed.
   * @param evtSource Reference to the monitor (source of this event)
   */
  void monitorDataChanged(BcbMonitor evtSource);
  
  /**
   * Called if the subscription has ended.
   * @param reasonCode Reason code
   */
  void subscriptionEnded(BcbTextElement reasonCode);
}
