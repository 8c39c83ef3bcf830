/*
 * Generates one simulated inbound contact for a user after a configured delay, meant to run in its
 * own thread. If the user is in work mode "2" and the user manager does not report the user
 * active, run picks one of the user's channels enabled for auto-inbound at random. It takes the
 * user's address on that channel as recipient and builds a sender from counters shared by all
 * instances. Channel "1" creates and dials a phone item, "2" creates a draft message with an
 * attachment and sends it, and "3" starts a chat. Any InternalException from these steps is only
 * logged.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.Address;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.log.TraceWriter;

import java.text.DecimalFormat;
import java.util.Random;

public class CcsAutoInbound
    implements Runnable {
    
    private CcsUser user = null;
    /**
     * Offset added to the configured caller low bound for the next phone sender; static, so all
     * instances share it, and it is changed only inside the synchronized getFrom.
     */
    private static int CallerCounter = 0;
    /**
     * Same kind of offset for channels "2" and "3", which share this one counter.
     */
    private static int SenderCounter = 0;
    private static TraceWriter log = TraceWriter.getLog(CcsAutoInbound.class);
    
    public CcsAutoInbound(CcsUser user) {
        this.user = user;
    }
    
    /** Belegt einen neuen User mit einem Item auf einem Channel nach einer definierten Pause, in der er in Work-Mode ist,
     *  aber eine Ressource gerade belegt ist.
     */
    public void run() {
        CcsConfigManager cman = CcsConfigManager.getConfigManager();
        
        // sleep thread
        int delay = cman.getAutoInDelay() * 1000;
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (Exception e) {
            }
        }
        
        // The work mode and activity check happens after the sleep, so the user's state at wake-up
        // decides whether a contact is created.
        CcsUserManager uman = CcsUserManager.getManager();
        // user ready and no active channel connected?
        
        if (user.getCurrentWorkmode().equals("2") && !uman.userIsActive(user)) {
            try {
                // The channel is chosen first because getTo and getFrom both depend on it; if any
                // of the three throws, nothing is created.
                String channel = getChannel();
                String to = getTo(channel);
                String from = getFrom(channel);
                if (channel.equals("1")) {
                    CcsPhoneManager phman = CcsPhoneManager.getManager();
                    Item item = phman.create(from, "EN");
                    phman.dial(from, item.getItemId(), to);
                } else if (channel.equals("2")) {
                    CcsMessageManager mman = CcsMessageManager.getManager();
                    // echten Ordner herausfinden!!!
                    String folder = from.substring(0, from.indexOf("@")) + "/draft";
                    Item item = mman.create(folder, "EN");  // Sprache besser herausfinden??
                    String content = CcsMessage.makeMIMEAttachment(from, to, "Request for information",
                                                                   "Hi Agent, when is my PC ready? Regards, a customer",
                                                                   "This is the content of a text attachment",
                                                                   "attachment title");
                    mman.setMessageContent(item.getItemId(), content);
                    mman.sendMessage(item.getItemId(), false, true);
                } else if (channel.equals("3")) {
                    CcsChatManager chman = CcsChatManager.getManager();
                    chman.start(from, to, "Request for information", "Hi Agent, when is my PC ready? Regards, a customer");
                }
            } catch (InternalException ie) {
                // The thread ends here after logging; there is no retry.
                log.writeException("run", ie);
            }
        }
    }
    
    /** Sucht zufällig einen freien Kanal heraus für den Auto-Inbound des Users.
     */
    private String getChannel()
    throws InternalException {
        
        String[] userChannels = user.getCurrentChannels();
        CcsConfigManager cman = CcsConfigManager.getConfigManager();
        // Room for three entries, one for each channel code that run handles.
        String[] allowedChannels = new String[3];
        int channelMax = 0;
        
        // welche Channels des Users sind im Autoinbound konfiguriert?
        for (int i=0; i<userChannels.length; i++) {
            if (cman.isAutoInActiveForChannel(userChannels[i])) {
                allowedChannels[channelMax] = userChannels[i];
                channelMax++;
            }
        }
        
        // No user channel is enabled for auto-inbound, so there is nothing to pick.
        if (channelMax == 0) {
            throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"no active channel found"});
        }
        
        // zufällig den Channel auswählen
        Random locRandom = new Random(System.currentTimeMillis());
        // nextInt(channelMax) returns an index from 0 to channelMax-1, e.g. with two allowed
        // channels index 0 or 1.
        return allowedChannels[locRandom.nextInt(channelMax)];
    }
    
    private String getTo(String channel)
    throws InternalException {
        Address[] addresses = user.getAddresses();
        int i=0;
        
        // The first address whose channel matches wins; later matches are ignored.
        for (i=0; i<addresses.length; i++) {
            if (addresses[i].getChannel().equals(channel))
                return addresses[i].getAddress();
        }
        
        throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"no recipient address found"});
    }
    
    /**
     * static synchronized so each read, reset and increment of the shared counters happens under
     * one lock across all threads.
     */
    private static synchronized String getFrom(String channel)
    throws InternalException {
        
        CcsConfigManager man = CcsConfigManager.getConfigManager();
        DecimalFormat df = null;
        int start, number;
        
        if (channel.equals("1")) {
            start = man.getAutoInCallerLow();
            // With low 100, high 102 and counter 0 the numbers run 100, 101, 102; at counter 3 the
            // number 103 exceeds high, so it falls back to 100 and the counter restarts, giving
            // 100, 101, 102, 100 and so on.
            number = start + CallerCounter;
            if (number > man.getAutoInCallerHigh()) {
                number = start;
                CallerCounter = 0;
            }
            CallerCounter++;
            // The configured pattern pads the number, e.g. "0000" formats 7 as "0007", and the
            // configured prefix goes before it.
            df = new DecimalFormat(man.getAutoInCallerFormat());
            return man.getAutoInCallerStart() + df.format(number);
        } else if (channel.equals("2") || channel.equals("3")) {
            start = man.getAutoInSenderLow();
            number = start + SenderCounter;
            if (number > man.getAutoInSenderHigh()) {
                number = start;
                SenderCounter = 0;
            }
            SenderCounter++;
            df = new DecimalFormat(man.getAutoInSenderFormat());
            // The sender becomes a mail-like address: configured local prefix, formatted number,
            // "@" and the configured domain.
            return man.getAutoInSenderLocal() + df.format(number) + "@" + man.getAutoInSenderDomain();
        }
        
        // Only channels "1", "2" and "3" have a sender range.
        throw new InternalException(log, "EXC_CCS", 1, 1, new Object[] {"no sender address found"});
    }
}
