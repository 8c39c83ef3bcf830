/*
 * Sends a snapshot of one user's state to every connection of a subscription. The constructor
 * keeps a clone of the user and tags the inherited log with the user id. run() then loops over the
 * subscription's connections. For each one it reads the user's attributes in that connection's
 * language, copies them field by field into IciUser and IciTextElement/IciAddress objects, traces
 * the data, and sends a UserChanged request through a fresh proxy. The trace entry id created at
 * the start of run() ties together the per-send call-start and call-end records and the final exit
 * record.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.ici.proxy.event.types.IciAddress;
import com.sap.bcb.ici.proxy.event.types.IciTextElement;
import com.sap.bcb.ici.proxy.event.types.IciUser;
import com.sap.bcb.ici.proxy.event.types.UserChanged;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

public class CcsUserEventReporter extends CcsEventReporter 
{
    /**
     * Clone made in the constructor; run() reads attributes from it instead of from the caller's
     * object.
     */
    private CcsUser user;

    public CcsUserEventReporter(CcsSubscription sub, CcsUser user) 
    {
	super(sub); 
	// Tags the log before any entry is written, so every trace line from this reporter carries the
	// user id.
	log.setUser(user.getUserId());
	this.user = (CcsUser)user.clone();
    }

    public void run() 
    {
	// The returned id is passed to each writeCallStart/writeCallEnd pair and to writeExit, linking
	// them to this run.
	String entryId = log.writeEntry("run");
	try {
	    CcsConnection c;
	    CcsConnection[] connections = subscription.getConnections();
	    for (int j=0; j<connections.length; j++) {
		c = connections[j];
		// Attributes are fetched per connection because texts depend on c.language, so two
		// connections with different languages get differently worded descriptions of the same
		// user.
		User userData = user.getAttributes(c.language);
		IciUser iciUser = new IciUser();
		iciUser.setUserId(userData.getUserId());
		
		// The current workmode is a single element, so it is copied directly rather than through
		// an array loop.
		IciTextElement iciTextElement = new IciTextElement();
		TextElement textElement = userData.getCurrentWorkmode();
		iciTextElement.setId(textElement.getId());
		iciTextElement.setDescription(textElement.getDescription());
		iciUser.setCurrentWorkmode(iciTextElement);
		
		// Each source element becomes a new IciTextElement at the same index, keeping order and
		// length: three workmodes give a three-element array in the same order.
		TextElement[] textElementArray = userData.getWorkmodes();
		IciTextElement[] iciTextElementArray = new IciTextElement[textElementArray.length];
                if (textElementArray!=null) {
                    for (int i = 0; i < textElementArray.length; i++) {
                        iciTextElement = new IciTextElement();
                        iciTextElement.setId(textElementArray[i].getId());
                        iciTextElement.setDescription(textElementArray[i].getDescription());
                        iciTextElementArray[i] = iciTextElement;
                    }
                }
                iciUser.setWorkmodes(iciTextElementArray);
		// Wrap-up mode is passed through unchanged; it needs no text-element mapping.
		iciUser.setWrapUpMode(userData.getWrapUpMode());
		
		// Current channels, channels, current queues and queues below all follow the same copy
		// pattern as workmodes, each reusing the two local array variables.
		textElementArray = userData.getCurrentChannels();
		iciTextElementArray = new IciTextElement[textElementArray.length];
                if (textElementArray!=null) {
                    for (int i = 0; i < textElementArray.length; i++) {
                        iciTextElement = new IciTextElement();
                        iciTextElement.setId(textElementArray[i].getId());
                        iciTextElement.setDescription(textElementArray[i].getDescription());
                        iciTextElementArray[i] = iciTextElement;
                    }
                }
                iciUser.setCurrentChannels(iciTextElementArray);
		
		textElementArray = userData.getChannels();
		iciTextElementArray = new IciTextElement[textElementArray.length];
                if (textElementArray!=null) {
                    for (int i = 0; i < textElementArray.length; i++) {
                        iciTextElement = new IciTextElement();
                        iciTextElement.setId(textElementArray[i].getId());
                        iciTextElement.setDescription(textElementArray[i].getDescription());
                        iciTextElementArray[i] = iciTextElement;
                    }
                }
                iciUser.setChannels(iciTextElementArray);
		
		textElementArray = userData.getCurrentQueues();
		iciTextElementArray = new IciTextElement[textElementArray.length];
                if (textElementArray!=null) {
                    for (int i = 0; i < textElementArray.length; i++) {
                        iciTextElement = new IciTextElement();
                        iciTextElement.setId(textElementArray[i].getId());
                        iciTextElement.setDescription(textElementArray[i].getDescription());
                        iciTextElementArray[i] = iciTextElement;
                    }
                }
                iciUser.setCurrentQueues(iciTextElementArray);
		
		textElementArray = userData.getQueues();
		iciTextElementArray = new IciTextElement[textElementArray.length];
                if (textElementArray!=null) {
                    for (int i = 0; i < textElementArray.length; i++) {
                        iciTextElement = new IciTextElement();
                        iciTextElement.setId(textElementArray[i].getId());
                        iciTextElement.setDescription(textElementArray[i].getDescription());
                        iciTextElementArray[i] = iciTextElement;
                    }
                }
                iciUser.setQueues(iciTextElementArray);
		
		// Addresses carry a channel and an address instead of an id and a description, so they map
		// to IciAddress.
		Address[] addressArray = userData.getAddresses();
		IciAddress[] iciAddressArray = new IciAddress[addressArray.length];
                if (addressArray!=null) {
                    for (int i = 0; i < addressArray.length; i++) {
                        IciAddress iciAddress = new IciAddress();
                        iciAddress.setChannel(addressArray[i].getChannel());
                        iciAddress.setAddress(addressArray[i].getAddress());
                        iciAddressArray[i] = iciAddress;
                    }
                }
                iciUser.setAddresses(iciAddressArray);
		
                // Parameter trace is written before the send, so the logged userData is what this
                // connection was about to receive even if the send then fails.
                log.writeParamSend("run", TraceWriter.CALL_SOAPOUT);
                log.writeObjectParam("run", "userData",  
                                     userData); 
                log.decreaseLevel("run", TraceMessages.PARAM_END);
                
                // App ids come from the connection and are placed on the request, so each
                // connection's request carries its own ids.
                String[] iciAppIds = c.getAppIds();
                // Serialises start trace, send and end trace per reporter instance, so concurrent
                // run() calls on the same object cannot interleave these records.
                synchronized (this) {
                    log.writeCallStart("run", 
                                       TraceWriter.CALL_SOAPOUT, 
                                       entryId);
                    // A new proxy is taken from the connection for every send. A failed send is
                    // logged and the remaining connections are still served.
                    try {
                        IciEventViDocument iciEvent = c.getNewProxy();
                        UserChanged req = new UserChanged();
                        req.setAppIds(iciAppIds);
                        req.setUser(iciUser);
                        // The request is sent with the fixed sender string "CCS" and the
                        // connection's language.
                        iciEvent.userChanged(req, "CCS", c.language);
                    } catch (Exception e) {
                        log.writeException("run", e);
                    }
                    log.writeCallEnd("run", TraceWriter.CALL_SOAPOUT, entryId);
                }
	    }
        } catch (Exception e) {
            log.writeException("run", e);
        }
	log.writeExit("run", entryId);
    }

}
