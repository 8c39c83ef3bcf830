/*
 * Sends one phone-call change to each connection subscribed for a line;
 * CcsPhoneCall.sendChangedEvent runs it on a new thread. The constructor keeps a snapshot of the
 * call and the status the caller worked out for that line. For each connection, run builds the
 * call attributes from the snapshot in the connection's language, copies them into the ICI event
 * types and sends a phoneCallChanged request through a new proxy. Errors are logged one connection
 * at a time, so the remaining connections still get the event.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.ici.proxy.event.types.IciPhoneCall;
import com.sap.bcb.ici.proxy.event.types.IciTextElement;
import com.sap.bcb.ici.proxy.event.types.PhoneCallChanged;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

public class CcsPhoneCallEventReporter extends CcsEventReporter
{

     // Constructor, needs subscription to event (for application and line), the call and the status for this container
    public CcsPhoneCallEventReporter(CcsSubscription sub,CcsPhoneCall call, String callStatus){

        super(sub);
        log.setItem(call.getId());
        log.setChannel("1");
        log.setContainer(sub.getContainerId());
        // The clone has its own copies of the party and listener vectors, so parties added or
        // removed on the live call while this thread runs do not change what the event reports.
        this.call=(CcsPhoneCall)call.clone();
        // save status
        status= new String(callStatus);
    } 

    
    // starts thread
    public void run(){
        String entryId=log.writeEntry("run");
        try{
            // reports to all connections of the subscription
            CcsConnection [] connections=subscription.getConnections();
            for(int i=0;i<connections.length;i++){
                CcsConnection c=connections[i];
                try{
                // Throws if the container is neither party nor listener in the snapshot. The catch
                // below then skips only this connection.
                PhoneCall phoneCall=call.getCallAttributes(subscription.getContainerId(),c.language);
                // convert phone call to ici version
                IciPhoneCall iciPhoneCall=new IciPhoneCall();
                iciPhoneCall.setCallHandle(phoneCall.getCallHandle());
                iciPhoneCall.setLineNumber(phoneCall.getLineNumber());
                // Remote numbers and capabilities are copied item by item into new arrays for the
                // ICI object.
                String [] stringArray= new String[phoneCall.getRemoteNumbers().length];
                for(int j=0;j<phoneCall.getRemoteNumbers().length;j++){
                    stringArray[j]=phoneCall.getRemoteNumbers()[j];
                }
                iciPhoneCall.setRemoteNumbers(stringArray);
                iciPhoneCall.setDialedNumber(phoneCall.getDialedNumber());
                int [] intArray= new int[phoneCall.getCapabilityList().length];
                for(int j=0;j<phoneCall.getCapabilityList().length;j++){
                    intArray[j]=phoneCall.getCapabilityList()[j];
                }
                iciPhoneCall.setCapabilityList(intArray);
                iciPhoneCall.setInbound(phoneCall.getInbound());
                iciPhoneCall.setInternal(phoneCall.getInternal());
                iciPhoneCall.setAttachedData(phoneCall.getAttachedData());
                iciPhoneCall.setTrunkId(phoneCall.getTrunkId());
                IciTextElement iciTextElement= new IciTextElement();
                TextElement textElement=phoneCall.getProcessingStatus();
                iciTextElement.setId(textElement.getId());
                iciTextElement.setDescription(textElement.getDescription());
                iciPhoneCall.setProcessingStatus(iciTextElement);
                iciTextElement= new IciTextElement();
                // The status text is built from the status given to the constructor, not from the
                // snapshot's call status. The event therefore shows the state the sender chose for
                // this line, such as held for a remote party while the line that put the call on
                // hold sees hold.
                textElement=CcsTextElements.getStatusText(status,c.language);
                iciTextElement.setId(textElement.getId());
                iciTextElement.setDescription(textElement.getDescription());
                iciPhoneCall.setCallStatus(iciTextElement); 
                log.writeParamSend("run",TraceWriter.CALL_SOAPOUT);
                log.writeObjectParam("run","phoneCall",phoneCall);
                log.decreaseLevel("run",TraceMessages.PARAM_END);
               
                String [] iciAppIds=c.getAppIds();
                
                // implement locking behaviour
                synchronized(this)
                {
                   log.writeCallStart("run",TraceWriter.CALL_SOAPOUT,entryId);
                   // call the event method with the correct parameters
                   IciEventViDocument iciEvent=c.getNewProxy();
                   PhoneCallChanged req = new PhoneCallChanged();
                   req.setAppIds( iciAppIds );   
                   req.setPhoneCall( iciPhoneCall );

                   iciEvent.phoneCallChanged( req, "CCS" ,c.language );   
                   
                   // log end of call
                   log.writeCallEnd("run",TraceWriter.CALL_SOAPOUT,entryId);
               }
                }catch(Exception e){
                    log.writeException("run",e);
                }
            }
        }catch(Exception e){
            // This outer catch handles errors from getConnections, so the exit entry below is
            // still written.
            log.writeException("run",e);
        }
        log.writeExit("run",entryId);
    }

    // private members 
    private CcsPhoneCall call;
    /**
     * The status for the receiving container, computed by CcsPhoneCall.getContainerStatus at the
     * time the event was raised.
     */
    private String status;

}
