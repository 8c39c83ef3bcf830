package com.sap.bcb.ccs;

import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.ici.proxy.event.types.IciTextElement;
import com.sap.bcb.ici.proxy.event.types.SubscriptionEnded;
import com.sap.bcb.log.TraceWriter;

/**
 * This class reports the cancellation of a subscription for a particular channel/container.
 * It is derived from CcsEventReporter class.
 * 
 */

public class CcsSubscriptionEventReporter extends CcsEventReporter{
  private String reason;

  /**
   * Constructor of the class.
   * It is called with subscription object and with the reason for the cancel.
   * 
   * @param sub the subscription that should be canceled
   * @param reason reason code for the subscription cancel
   */
  public CcsSubscriptionEventReporter(
    CcsSubscription sub,
    String reason) {
    super(sub);
    this.reason = reason;

    // Trace entries from this reporter carry the subscription's channel and container.
    log.setChannel(sub.getChannel());
    log.setContainer(sub.getContainerId());
  }
  
   /**
     * This method implements the subscription canceling, by reporting,
     * that the subscription has ended to all connections of the subscription.
     */
  public void run() {
    String entryId = log.writeEntry("run");

    try {

      // Sends one SubscriptionEnded per connection, with the reason text in that connection's
      // language. A failure on one connection is logged and the remaining connections are
      // still notified.
      CcsConnection[] connections = subscription.getConnections();
      for (int i = 0; i < connections.length; i++) {
        try {
        CcsConnection c = connections[i];
        IciTextElement iciTextElement = new IciTextElement();
        TextElement text = CcsTextElements.getReasonText(reason, c.language);
        iciTextElement.setId(text.getId());
        iciTextElement.setDescription(text.getDescription());

        String[] iciAppIds = c.getAppIds();
        
        synchronized(this) {
          log.writeCallStart("run", TraceWriter.CALL_SOAPOUT, entryId);

          IciEventViDocument iciEvent = c.getNewProxy();
          SubscriptionEnded req = new SubscriptionEnded();
          req.setAppIds(iciAppIds);
          req.setReason(iciTextElement);
          iciEvent.subscriptionEnded(req, "CCS", c.language);

          log.writeCallEnd("run", TraceWriter.CALL_SOAPOUT, entryId);
        }
        } catch (Exception e) {
          log.writeException("run", e);
        }
      }
    } catch (Exception e) {
      log.writeException("run", e);
    }
    log.writeExit("run", entryId);
  }

}
