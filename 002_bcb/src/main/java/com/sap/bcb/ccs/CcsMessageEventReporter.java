/*
 * Delivers one message change to every connection of a subscription and runs on its own thread.
 * The constructor clones the message, so later changes to the original do not alter what is sent.
 * For each connection, run builds the message attributes in that connection's language, copies
 * them into an IciMessage and calls messageChanged through a new proxy, with trace entries around
 * each call.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.Message;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.ici.proxy.event.types.IciMessage;
import com.sap.bcb.ici.proxy.event.types.IciTextElement;
import com.sap.bcb.ici.proxy.event.types.MessageChanged;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

public class CcsMessageEventReporter extends CcsEventReporter {


private CcsMessage message;
	public CcsMessageEventReporter(CcsSubscription sub, CcsMessage message) { 
		super(sub);
		log.setItem(message.getId());
		log.setChannel("2");
		log.setContainer(sub.getContainerId());
		// Cloning here, on the thread that changed the message, fixes the state that this event
		// reports.
		this.message = (CcsMessage) message.clone();
	}
public void run() {
	String entryId = log.writeEntry("run"); 
	try {

		IciMessage iciMessage;
		IciTextElement iciTextElement;
		TextElement textElement;
		CcsConnection[] connections = subscription.getConnections();
		for (int i=0; i < connections.length; i++) {
			CcsConnection c = connections[i];
			iciMessage = new IciMessage();
			// Attributes are rebuilt per connection because the status texts depend on the
			// language; the clone parses its content only on the first call.
			Message messageData = message.getAttributes(c.language);
			iciMessage.setMessageId(messageData.getMessageId());
			iciMessage.setFolder(messageData.getFolder());
			iciMessage.setOriginator(messageData.getOriginator());
			iciMessage.setSubject(messageData.getSubject());
			iciMessage.setMessageText(messageData.getMessageText());
			iciMessage.setAttachedData(messageData.getAttachedData());
			iciMessage.setNotification(messageData.getNotification());
			iciMessage.setOriginalMessageId(messageData.getOriginalMessageId());
			iciMessage.setRead(messageData.getRead());
			iciMessage.setAnswered(messageData.getAnswered());
			iciMessage.setForwarded(messageData.getForwarded());
			String[] proxyStringArray;
			// A null attachment or capability list is sent as an empty array.
			proxyStringArray = new String[messageData.getAttachments() == null ? 0 : messageData.getAttachments().length];
			if (messageData.getAttachments() != null) {
				for (int j=0; j < messageData.getAttachments().length; j++) {
					proxyStringArray[j] = messageData.getAttachments()[j];
				}
			}
			iciMessage.setAttachments(proxyStringArray);
			int[] proxyIntArray;
			proxyIntArray = new int[messageData.getCapabilityList() == null ? 0 : messageData.getCapabilityList().length];
			if (messageData.getCapabilityList() != null) {
				for (int j=0; j < messageData.getCapabilityList().length; j++) {
					proxyIntArray[j] = messageData.getCapabilityList()[j];
				}
			}
	
			iciMessage.setCapabilityList(proxyIntArray);

			iciTextElement = new IciTextElement();
			textElement = messageData.getProcessingStatus();
			iciTextElement.setId(textElement.getId()); 
			iciTextElement.setDescription(textElement.getDescription());

			iciMessage.setProcessingStatus(iciTextElement);

			iciTextElement = new IciTextElement();
			textElement = messageData.getMessageStatus();
			iciTextElement.setId(textElement.getId());
			iciTextElement.setDescription(textElement.getDescription());
			iciMessage.setMessageStatus(iciTextElement);
			log.writeParamSend("run", TraceWriter.CALL_SOAPOUT);
			log.writeObjectParam("run", "messageData", messageData);
			log.decreaseLevel("run", TraceMessages.PARAM_END);

			// the event goes to all app ids configured for the connection
			String[] iciAppIds = c.getAppIds();
			// The lock is on this reporter, so it only orders the calls made during this run, not
			// calls made by other reporters.
			synchronized(this) {
				log.writeCallStart("run", TraceWriter.CALL_SOAPOUT, entryId);
				try {
					IciEventViDocument iciEvent = c.getNewProxy();
					MessageChanged req = new MessageChanged();
			
					req.setAppIds(iciAppIds);
					req.setMessage(iciMessage);
					// One call per connection. A failure here is logged and the remaining
					// connections are still served.
					iciEvent.messageChanged(req, "CCS", c.language);
				} catch (Exception e) {
					log.writeException("run", e);
				}
				log.writeCallEnd("run", TraceWriter.CALL_SOAPOUT, entryId);
			}
		}
	} catch (Exception e) {
		// An exception raised while preparing a connection lands here and skips the remaining
		// connections, but the exit trace is still written.
		log.writeException("run", e);
	}
	log.writeExit("run", entryId);
}
}
