package com.sap.bcb.ccs;

import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.PhoneCall;
import com.sap.bcb.log.TraceWriter;

import java.util.Iterator;
import java.util.Vector;

/**
 * A phone call on channel "1". Parties live in lines and listeners live in listener, and the two
 * lists are kept apart. Each line sees its own status, which getContainerStatus derives from the
 * one call status.
 */
public class CcsPhoneCall extends CcsItem
{

    public String getChannel(){
        return "1";
    }

    /**
     * Maps a per-line status to capability codes. The literal checks run first, so a BcbPhoneCall
     * constant equal to "1", "3" or "4" gets the earlier list. A null status throws
     * NullPointerException.
     */
    public int [] getCapabilityList(String status){
        if(status.equals("1")){
            // initiated
            return new int[]{6, 7, 8, 101, 102, 103};
        }else if(status.equals("3")){
            // ringing
            return new int[]{1, 2, 3, 6, 102};
        }else if(status.equals("4")){
            // "4" is the status that removeParty and removeListener send when a line leaves the
            // call.
            return new int[]{5, 6, 7, 8};
        }else if(status.equals(BcbPhoneCall.IS_CONNECTED)){
            // connected
            return new int[]{3, 4, 6, 7, 8, 102, 103, 104, 105, 107, 109, 110, 111};
        }else  if(status.equals(BcbPhoneCall.IS_IDLE)){
            // idle
            return new int[]{101, 102, 103, 6, 7, 8};
        }else if(status.equals(BcbPhoneCall.IS_DIALING)){
            // dialing
            return new int[]{102, 6, 7, 8};
        }else if(status.equals(BcbPhoneCall.IS_RINGING)){
            // ringing
            return new int[]{102, 6, 7, 8};
        }else if(status.equals(BcbPhoneCall.IS_BUSY)){
            // busy
            return new int[]{102, 6, 7, 8};
        }else if(status.equals(BcbPhoneCall.IS_HOLD)){
            // hold
            return new int[]{4, 6, 7, 8, 102, 103, 104, 105, 108, 109, 110};
        }else if(status.equals(BcbPhoneCall.IS_HELD)){
            // held
            return new int[]{4, 6, 7, 8, 102};
        }else if(status.equals(BcbPhoneCall.IS_CONFERENCE_OWNER)){
            // conference owner
            return new int[]{4, 6, 7, 8, 102, 103, 106, 107};
        }else if(status.equals(BcbPhoneCall.IS_CONFERENCE_PARTICIPANT)){
            // conference participant
            return new int[]{4, 6, 7, 8, 102, 106, 107};
        }else if(status.equals(BcbPhoneCall.IS_LISTENED)){
            return new int[]{112};
        }else{
            // An unknown status yields an empty list, not an exception.
            return new int[0];
        }      
    }

    // Constructor
    // creates a call with one party (originator)
    CcsPhoneCall(String lineNumber)
    {
        // initialize
        lines=new Vector();
        // The originator is always the first party. Status "1" is set directly, so no event is
        // sent on creation.
        listener=new Vector();
        // get originator
        CcsPhoneCallParty orig=new CcsPhoneCallParty(lineNumber);
        addParty(orig);
        originator=lineNumber;
        // Non-null so that clone() can copy it. It stays unchanged until a hold or
        // conference-owner status names a line.
        lastActOwner="";
        // save status
        status="1";
        // log constructor call
        log.setContainer(lineNumber);
        log.writeText(TraceWriter.SEVER_INFO,"constructor","Call created with Id {0}",id);

    }

    // initiates a call with the specified destination
    String dial(String destination) throws InternalException
    {
        // if the destination is a error line, throws an InternalException
        CcsConfigManager confMan=CcsConfigManager.getConfigManager();
        // The error line is rejected before any party is added, so the call is left unchanged.
        if(confMan.isErrorLine(destination)) throw new InternalException(log,5,11);
        // call with line behaviour
        dial(destination,confMan.getLineBehaviour(destination));
        // start script
        script.setCall(this);
        // Here script is the field that dial(destination, script) just set. Starting it before
        // that call would use the previous field value.
        script.startScript();
        // return the destination
        return destination;
    }
    
    /**
     * Adds the destination and sets the call data, but neither changes the status nor starts the
     * script. The originator must still be a party, or getParty(originator) returns null and this
     * throws.
     */
    public void dial(String destination, CcsScript script) throws InternalException
    {
        // create a PhoneCallParty to add to the party list of the call
        CcsPhoneCallParty dest=new CcsPhoneCallParty(destination);
        addParty(dest);
        // save attributes
        dnis=destination;
        // Both parties were built from a line number, which marks them internal. So with those
        // constructors this flag is true.
        internal=(getParty(originator).isInternal() && dest.isInternal());
        trunkId="";
        this.script=script;

    }
    

    public void accept(String containerId) throws InternalException
    {   
        // Not from a script, so setStatus will continue the script.
        accept(containerId, false);
    }

    // performs the required actions of an accept in the scope of a phone call
    public void accept(String containerId, boolean calledFromScript) throws InternalException
    {
        // call method of parent class
        super.accept(containerId);
        // if line is a listener
        CcsPhoneCallParty list;
        // A listener only gets a listened event. The call status and the other parties are left
        // untouched.
        if((list=getListener(containerId))!=null){
            // set the listener to accepted
            list.setAccepted();
            // and send a changed for status listen
            sendChangedEvent(containerId,BcbPhoneCall.IS_LISTENED);
        }else{
            // otherwise set a status
            setStatus(BcbPhoneCall.IS_CONNECTED,containerId,calledFromScript);
        }           
    }

    // adds the specified line as a listener
    public void addListener(String line) throws InternalException
    {
        // create a new callParty of the specified line
        CcsPhoneCallParty list=new CcsPhoneCallParty(line);
        // Listeners are not parties, so setStatus and sendEventToAll never reach them. Duplicates
        // are not checked.
        listener.addElement(list);
        // send a changed event to the new listener
        sendChangedEvent(line,"3");
    }

    // removes the specified line from the listeners of the phone call
    public void removeListener(String line) throws InternalException
    {
        // send a removed event
        sendChangedEvent(line,"4");
        // remove callParty of the specified line from the listener list
        listener.removeElement(getListener(line));
    }

    // adds a callParty to the party list of the call
    public void addParty(CcsPhoneCallParty party)
    {
        // add party to collection
        lines.addElement(party);
    }


    // removes a callParty from the party list of the call
    public void removeParty(String line) throws InternalException
    {
        // send an event resource removed to remove the call from the specified client
        sendChangedEvent(line,"4");
        // remove party from collection
        lines.removeElement(getParty(line));
    }

    // returns the callParty of the specified line (or null if line is not a party)
    public CcsPhoneCallParty getParty(String line)
    {
        // lock collection
        synchronized(lines)
        {
            // iterate over list to find a callParty with specified line
            for(Iterator i=lines.iterator();i.hasNext();)
            {
                // Vector methods lock the vector itself, so this block keeps addParty and
                // removeParty out while iterating. Returns the first match. A null line matches
                // nothing.
                CcsPhoneCallParty callParty=(CcsPhoneCallParty)i.next();
                // if line found
                if(callParty.getLine().equals(line))
                {
                    // return party
                    return callParty;
                }
            }
            // line not found
            return null;
        }
    }

    // returns true if the call is connected to the specified line
    public boolean isConnectedToLine(String line)   
    {
        // determine whether there is a party with the specified line  number
        CcsPhoneCallParty party=getParty(line);
        // Listeners don't count as connected.
        if(party==null) return false;
        else return true;   
    }

    // returns the callParty with the specified lineNumber from the list of listeners
    public CcsPhoneCallParty getListener(String line)
    {
        // lock list
        synchronized(listener)
        {
            // iterate over list
            for(Iterator i=listener.iterator();i.hasNext();)
            {
                CcsPhoneCallParty callParty=(CcsPhoneCallParty)i.next();
                // if found return party
                if(callParty.getLine().equals(line))
                {
                    return callParty;
                }
            }
            // not found return null
            return null;
    }
  }

    // returns true if the line is in the listener list
    public boolean isListener(String line)
    {
        // determine whether there is a listener with the specified line  number
        CcsPhoneCallParty party=getListener(line);
        if(party==null) return false;
        else return true;
    }

    // checks if the call is connected to the specified line number and throws an InternalException if not
    public void checkConnectedToLine(String lineNumber) throws InternalException
    {
        // check connection
        if(!isConnectedToLine(lineNumber))
        {
            // call wrong parameter
            throw new InternalException(log,5,2);
        }
    }


    // returns true when the call is a conference
    boolean isConference()
    {
        // if more than 2 parties in the list its a conference
        if(lines.size()>2) return true;
        else return false;
    }


    // returns an array of lines (String) of the call parties (the specified number is not in the array)
    public String[] getRemoteNumbers(String line) throws InternalException
    {
        // iterate over array of call parties and save the line numbers in the array
        CcsPhoneCallParty [] parties=getRemoteParties(line);
        // Keeps the order of the party list.
        String [] result=new String[parties.length];
        for(int i=0;i<parties.length;i++)
        {
            result[i]=parties[i].getLine();
        }
        return result;
    }

    /**
     * The line must be a party or a listener. For a listener nothing is excluded: with parties A
     * and B and listener C, C gets [A, B]. The result is a new array.
     */
    public CcsPhoneCallParty [] getRemoteParties(String line) throws InternalException
    {
        // check if line is connected to call
        if(!isConnectedToLine(line) && !isListener(line))
            throw new InternalException(log, "EXC_CCS", 5, 2, new Object[]{"Call "+id+" is not connected to line "+line});

        Vector parties=new Vector();
        // lock collection
        synchronized(lines)
        {
            // iterate over lines
            for(Iterator i=lines.iterator();i.hasNext();)
            {
                CcsPhoneCallParty party=(CcsPhoneCallParty)i.next();
                // if not the line specified
                if(!party.getLine().equals(line))
                {
                    // add party to returnVector
                    parties.addElement(party);
                }
            }
        }
        // create new array
        CcsPhoneCallParty [] result=new CcsPhoneCallParty[parties.size()];
        // copy elements from parties to result
        parties.copyInto(result);
        return result;
    }

    // returns the phone call attributes for a specified line number and language
    public PhoneCall getCallAttributes(String line,String language) throws InternalException
    {
        // create new phone call object
        PhoneCall call=new PhoneCall();
        // Throws when line is neither a party nor a listener. Every line except the originator,
        // listeners included, is reported as inbound.
        call.setCallHandle(id);
        call.setProcessingStatus(CcsTextElements.getProcessingStatusText(getProcessingStatus(),language));
        call.setLineNumber(line);
        call.setRemoteNumbers(getRemoteNumbers(line));
        call.setDialedNumber(dnis);
        call.setCallStatus(CcsTextElements.getStatusText(getContainerStatus(line),language));
        call.setCapabilityList(getCapabilityList(getContainerStatus(line)));
        call.setInbound(!line.equals(originator));
        call.setInternal(internal);
        call.setAttachedData(attachedData);
        call.setTrunkId(trunkId);
        // return attributes
        return call;
    }

    // returns the status of the call in scope of the specified line number
    public String getContainerStatus(String containerId) throws InternalException
    {
        // Parties are checked before listeners, so a line in both lists is treated as a party.
        // Example: in IS_HOLD with last act owner A, A sees IS_HOLD and B sees IS_HELD.
        if(isConnectedToLine(containerId))
        {
                if(getStatus().equals("1"))             // if call is in state initiated
                {
                    if(isOriginator(containerId))       // originator gets initiated
                    {                                   // other get idle
                        return "1";
                    }else{
                        return BcbPhoneCall.IS_IDLE;
                    }
                }else if(getStatus().equals(BcbPhoneCall.IS_DIALING)){      
                    if(isOriginator(containerId))       // if dialing
                    {                                   // originator gets dialing
                        return BcbPhoneCall.IS_DIALING;
                    }else{
                        return BcbPhoneCall.IS_IDLE;    // other get idle  
                    } 
                }else if(getStatus().equals(BcbPhoneCall.IS_BUSY)){            
                    if(isOriginator(containerId))       // if busy
                    {                                   // originator gets busy
                        return BcbPhoneCall.IS_BUSY;
                    }else{
                        return BcbPhoneCall.IS_IDLE;    // remote gets idle         
                    }                
                }else if(getStatus().equals(BcbPhoneCall.IS_RINGING)){
                        if(isOriginator(containerId))   // if ringing
                        {                                   // originator gets ringing
                        return BcbPhoneCall.IS_RINGING;
                    }else{                                  // remote gets ringing
                        // While ringing, every non-originator sees "3", the same status a pending
                        // listener sees.
                        return "3";
                    }                  
                }else if(getStatus().equals(BcbPhoneCall.IS_CONFERENCE_OWNER)){
                    // This compares against the last act owner, not the originator.
                    if(isLastActOwner(containerId))    // if last act owner
                    {
                        return BcbPhoneCall.IS_CONFERENCE_OWNER;
                    }else{                                  // remote gets participant
                        return BcbPhoneCall.IS_CONFERENCE_PARTICIPANT;
                    }                   
                }else if(getStatus().equals(BcbPhoneCall.IS_HOLD)){
                    if(isLastActOwner(containerId))    // if last act owner
                    {
                        return BcbPhoneCall.IS_HOLD;
                    }else{                                  // remote gets held
                        return BcbPhoneCall.IS_HELD;
                    }                   
                }else if(getStatus().equals(BcbPhoneCall.IS_CONNECTED)){
                    return BcbPhoneCall.IS_CONNECTED;
                }else if(getStatus().equals("4")){
                    return "4";
                }else throw new InternalException(log,5,2);
    
        }else{
            // Is listener?
            CcsPhoneCallParty list;
            if((list=getListener(containerId))!=null)
            {
                // A listener sees "3" until accept marks it.
                if(list.hasAccepted()) return BcbPhoneCall.IS_LISTENED;
                else return "3";
            }else throw new InternalException(log,5,31);
       }
    }
    
    // sets the status for the call and sends a event for the specified container
    public synchronized void setStatus(String status, String lineNumber, boolean calledFromScript) throws InternalException
    {
        // log method call
        log.writeText(TraceWriter.SEVER_INFO,"setStatus","Call {0} set to state {1}",id, status);   
        // call method of parent class, sets the status
        setStatus(status);
        // set last act owner if status is conference owner or hold
        if(status.equals(BcbPhoneCall.IS_CONFERENCE_OWNER) || status.equals(BcbPhoneCall.IS_HOLD))
        {
            // Other statuses keep the previous owner.
            setLastActOwner(lineNumber);        
        }
        // on creation, dialing or busy only the originator gets the event
        if(status.equals("1") || status.equals(BcbPhoneCall.IS_DIALING) || status.equals(BcbPhoneCall.IS_BUSY))
        {
            // send only to originator
            sendChangedEvent(originator,getContainerStatus(originator));
        }
        else
        {   
            // lock parties list
            synchronized(lines)
            {
                // iterate over list of parties
                for(Iterator i=lines.iterator();i.hasNext();)
                {
                    // get party
                    CcsPhoneCallParty party=(CcsPhoneCallParty)i.next();
                    // call method to send the event to the specified container
                    sendChangedEvent(party.getLine(),getContainerStatus(party.getLine()));
                }
            }
        }
        // Skipped when the script itself set the status, so the script does not resume itself. An
        // exception from getContainerStatus above also skips this.
        if(script!=null && !calledFromScript)script.continueScript();
    }
    
    
    // sends an event (phoneCallChanged) to all lines to refresh the affected container
    protected synchronized void sendEventToAll()
    {
        // lock list of parties
        synchronized(lines)
        {
            // iterate over list
            for(Iterator i=lines.iterator();i.hasNext();)
            {
                // get party
                CcsPhoneCallParty party=(CcsPhoneCallParty)i.next();
                // send event
                try{
                    // Unlike setStatus, a failure for one party is logged and the loop continues
                    // to the others.
                    sendChangedEvent(party.getLine(),getContainerStatus(party.getLine()));
                }catch(InternalException ie){
                    // log exception for debugging
                    log.writeException("sendEventToAll",ie);
                }
            }
        }
    }
    
    // sends an event to the specified container Id
    public synchronized void sendChangedEvent(String lineNumber, String status) throws InternalException
    {
        // get subscription of the line from subscription manager
        CcsSubscriptionManager manager=CcsSubscriptionManager.getSubscriptionManager();
        // Without a subscription for this channel the event is only logged and dropped. Each event
        // gets its own thread, so delivery order between events is not fixed. The reporter clones
        // the call here on the calling thread, which is why removeParty and removeListener send
        // "4" before removing the line. Removing it first would make getRemoteParties throw for
        // that line in the reporter.
        CcsSubscription sub;
        // if the line has no subscription for this channel then it can be ignored
        if((sub=manager.getSubscription(lineNumber,getChannel()))!=null)
        {
            // report the event in a new thread
            log.writeText(TraceWriter.SEVER_DEBUG,"sendChangedEvent","Event is sent to line {0}",lineNumber);
            CcsPhoneCallEventReporter reporter=new CcsPhoneCallEventReporter(sub,this,status);
            Thread t=new Thread(reporter);
            t.start();
        }else{
            log.writeText(TraceWriter.SEVER_DEBUG,"sendChangedEvent","Event is not sent to line {0}",lineNumber);
        }
	
    }
    
    // getter for last act owner
    public String getLastActOwner()
    {
        return lastActOwner;
    }

    // setter for last act owner
    public void setLastActOwner(String lastActOwner)
    {
        this.lastActOwner=lastActOwner;
    }

    // private helper method returns true if line is the last act owner
    private boolean isLastActOwner(String line)
    {
        // line must be non-null.
        if(line.equals(getLastActOwner())){
            return true;
        }else{
            return false;
        }
    }
    
    // returns true if line is the originator
    public boolean isOriginator(String line)
    {
        return line.equals(originator);
    }
    
    // getter for originator
    public String getOriginator()
    {
        return originator;
    }
    
    // setter for originator
    public void setOriginator(String originator)
    {
        this.originator=originator;
    }
    
    // getter for dnis
    public String getDnis()
    {
        return dnis;
    }
    
    // setter for dnis
    public void setDnis(String dnis)
    {
        this.dnis=dnis;
    }
    
    
    // creates a copy of the call with copied party and listener lists
    public Object clone()
    {
        // creates new phone call
        CcsPhoneCall c=null;
        // call parent clone
        c=(CcsPhoneCall)super.clone();
        // clone members of phone call
        c.lines=(Vector)lines.clone();
        // These are shallow copies. The clone shares the party objects, so setAccepted on one side
        // shows on the other.
        c.listener=(Vector)listener.clone();
        c.lastActOwner=new String(lastActOwner);
        // new String throws on null, so originator, lastActOwner, dnis and trunkId must never be
        // set to null.
        c.originator=new String(originator);
        c.dnis=new String(dnis);
        c.trunkId=new String(trunkId);
        return c;
    }
    
    
    // vector of callparties of this call
    private Vector lines;
    // vector of listeners of this call
    private Vector listener;
    // line that last became conference owner or put the call on hold
    private String lastActOwner;
    // originator
    private String originator;
    // dnis
    private String dnis = "";
    // trunkid
    private String trunkId = "";
    // internal flag
    private boolean internal;

}
