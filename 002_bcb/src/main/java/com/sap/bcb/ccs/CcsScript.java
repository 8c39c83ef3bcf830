/*
 * Runs a list of text steps on its own thread and carries out phone, chat and message actions
 * through the phone, chat and message managers, recording each action in a protocol buffer and in
 * the trace log. Each step is a command word, then an optional colon and comma-separated
 * parameters. run walks the steps by currentStep and keeps nested LOOP/ENDLOOP blocks on a stack.
 * WAITFORSTAT and WAITFORPOST end the running thread with waiting set, and a later continueScript
 * call starts a new thread at the next step once the awaited condition holds. Every constructed
 * script joins a static list that getScript searches by id and cancelAllScripts marks as
 * cancelled.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.log.TraceWriter;

import java.util.Iterator;
import java.util.Vector;

public class CcsScript implements Runnable {

    /**
     * Counter behind makeId, shared by all scripts; it is pre-incremented, so the first script
     * gets id 1.
     */
    private static int id = 0;

    private int scriptId;
    /**
     * Registry of live scripts: the constructor adds each new script, and run removes it only when
     * the script ends or is cancelled.
     */
    private static Vector scriptList = new Vector();

    private String filename = "";
    private String scriptname = "";
    private String description = "";

    private String []steps = null;
    /**
     * Index of the step being executed. It persists across threads, because a script that stops at
     * a wait resumes on a new thread from this index.
     */
    private int currentStep = 0;

    /**
     * One open LOOP block: beginIndex is the index of its LOOP step, numberOfRepeat is the
     * requested count, and loopCount is the number of passes completed.
     */
    private class Loop {
        public int beginIndex = 0;
        public int numberOfRepeat = 0;
        public int loopCount = 0;

        public Loop(int beginIndex, int numberOfRepeat) {
            this.beginIndex = beginIndex;
            this.numberOfRepeat = numberOfRepeat;
            this.loopCount = 0;
        }
    }

    private Vector loopStack = new Vector();
    /**
     * Index of the innermost open loop in loopStack, or -1 when no loop is open; it always equals
     * the stack size minus one.
     */
    private int currentLoop = -1;

    /**
     * Static fields initialize in textual order, so scriptClass is still null here and is set by
     * loadClass. The later declaration of scriptClass has no initializer, so it keeps that value.
     */
    private static TraceWriter log = TraceWriter.getLog(
        (CcsScript.scriptClass == null)
            ? (CcsScript.scriptClass = loadClass("com.sap.bcb.ccs.CcsScript"))
            : CcsScript.scriptClass);

    private CcsPhoneManager phMan = null;
    private CcsChatManager chMan = null;
    private CcsMessageManager mMan = null;

    /**
     * Text of every protocol entry, one per line, returned by getProtocol.
     */
    private StringBuffer protocol = null;

    /**
     * Awaited call status for WAITFORSTAT, or null after WAITFORPOST, which makes continueScript
     * test for a current chat instead.
     */
    private String waitForStatus;

    /**
     * Volatile because these flags are written by threads other than the one executing run.
     */
    private volatile boolean waiting = false;
    private volatile boolean cancelled = false;

    private CcsPhoneCall currentCall = null;
    private CcsChatSession currentChat = null;

    /**
     * Set by NEWCHAT and reused by the later POST and LEAVECHAT steps.
     */
    private String chatOriginator;
    private String chatRecipient;

    /**
     * Copies the step array, so later changes to the caller's array do not affect the script. The
     * script is registered before any copying takes place.
     */
    public CcsScript(String filename, String scriptname, String description, String[] steps) {
        scriptId = makeId();
        scriptList.add(this);

        protocol = new StringBuffer();

        this.filename = new String(filename);
        this.scriptname = new String(scriptname);
        this.description = new String(description);

        this.steps = new String[steps.length];
        System.arraycopy(steps, 0, this.steps, 0, steps.length);
    }

    /**
     * Synchronized, so concurrent constructors never get the same id.
     */
    public static synchronized int makeId() {
        return ++id;
    }

    /**
     * Linear search under the list's lock; an unknown id falls through to the InternalException.
     */
    public static CcsScript getScript(int id) throws InternalException {
        synchronized (scriptList) {
            Iterator it = scriptList.iterator();
            while (it.hasNext()) {
                CcsScript script = (CcsScript)it.next();
                if (script.scriptId == id) {
                    return script;
                }
            }
        }

        // script does not exist
        throw new InternalException(log,
                                    "EXC_CCS",
                                    1,
                                    1,
                                    new Object[] {"Script does not exist"});
    }

    public int getId() {
        return scriptId;
    }

    public String getName() {
        return scriptname;
    }

    public String getDescription() {
        return description;
    }

    public String getFileName() {
        return filename;
    }

    /**
     * The managers are fetched again on every run because each resume after a wait is a fresh run
     * on a new thread.
     */
    public void run() {
        int separatorPos = -1;
        int commaPos = -1;
        String command = "";
        long waittime = 0;

        phMan = CcsPhoneManager.getManager();
        chMan = CcsChatManager.getManager();
        mMan = CcsMessageManager.getManager();

        // The loop stops when the script is cancelled or the last step has run; it can also be
        // left by break on a syntax error or a wait.
        while (!cancelled && currentStep < steps.length) {
            // The command is the text before the first colon, trimmed and upper-cased, so command
            // words are case-insensitive but parameters are not. Example: "MAKE: 100, 200" gives
            // command MAKE and parameters " 100, 200".
            separatorPos = steps[currentStep].indexOf(":");
            if (separatorPos >= 0) {
                command = steps[currentStep].substring(0, separatorPos).trim().toUpperCase();
            } else {
                command = steps[currentStep].trim().toUpperCase();
            }

            // "LOOP: 3" opens a block with a count of 3. A bare "LOOP" uses a count of 1.
            if (command.equals("LOOP")) {
                Loop loop = null;
                if (separatorPos < 0) {
                    // no number of repeat, just set it to one
                    loop = new Loop(currentStep, 1);
                } else {
                    // The count is trimmed before parsing. A non-numeric count throws
                    // NumberFormatException, which is not caught in this method.
                    loop = new Loop(currentStep, Integer.parseInt(steps[currentStep].substring(separatorPos+1).trim()));
                }
                loopStack.addElement(loop);
                currentLoop++;

                protocol(TraceWriter.SEVER_INFO, "Start Loop "+String.valueOf(currentLoop)+" with "+steps[currentStep].substring(separatorPos+1)+" repetitions");
            } else if (command.equals("MAKE")) {
                // A position of 0 is rejected too, so a step that starts with a colon also counts
                // as missing its parameters.
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no MAKE parameters, script is stopped");
                    break;
                }

                String parameters = steps[currentStep].substring(separatorPos+1);
                commaPos = parameters.indexOf(",");
                // The first comma must exist and must not be the first character. "100, 200" gives
                // dialingParty "100" and dialedParty "200".
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid MAKE parameters, script is stopped");
                    break;
                }

                String dialingParty = parameters.substring(0, commaPos).trim();
                String dialedParty = parameters.substring(commaPos+1).trim();

                try {
                    protocol(TraceWriter.SEVER_INFO, "make call from "+dialingParty+" to "+dialedParty);

                    // The call is created for the dialing party and dialed with this script, so
                    // the phone manager holds a reference back to it.
                    Item item = phMan.create(dialingParty, "EN");
                    CcsPhoneCall call = phMan.dial(dialingParty, item.getItemId(), dialedParty, this);
                    setCall(call);
                } catch (InternalException ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("STAT")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no STAT parameters, script is stopped");
                    break;
                }

                // The text after the colon is not trimmed, and translateStateText matches it
                // exactly, so "STAT:RINGING" is accepted while "STAT: RINGING" is not.
                String statusAsText = steps[currentStep].substring(separatorPos+1);
                protocol(TraceWriter.SEVER_INFO, "set status to "+statusAsText);

                String status = translateStateText(statusAsText);
                // Only dialing, ringing and busy can be set; any other status stops the script.
                if (status.equals(BcbPhoneCall.IS_DIALING) ||
                    status.equals(BcbPhoneCall.IS_RINGING) ||
                    status.equals(BcbPhoneCall.IS_BUSY)) {
                    try {
                        // Relies on a current call set by an earlier MAKE or by setCall. Any
                        // exception, including one from a null call, is only logged.
                        currentCall.setStatus(status, currentCall.getOriginator(), true);
                    } catch (Exception e) {
                        protocol(TraceWriter.SEVER_ERROR, e);
                    }
                } else {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: STAT with wrong status "+statusAsText+" script is stopped");
                    break;
                }
            } else if (command.equals("WAIT")){
                // The WAIT argument is in seconds: "WAIT: 5" sleeps 5000 ms, and a bare "WAIT"
                // sleeps 10000 ms. A non-numeric argument throws NumberFormatException, which is
                // not caught here.
                if (separatorPos < 0) {
                    // no parameters, wait 10 seconds
                    waittime = 10000;
                } else {
                    waittime = Long.parseLong(steps[currentStep].substring(separatorPos+1).trim()) * 1000L;
                }
                try {
                    protocol(TraceWriter.SEVER_INFO, "wait for "+String.valueOf(waittime)+" milliseconds");
                    // The thread blocks for the whole wait, so a cancellation takes effect only
                    // after the sleep ends.
                    Thread.sleep(waittime);
                } catch(Exception e) {
                    protocol(TraceWriter.SEVER_ERROR, e);
                }
            } else if (command.equals("WAITFORSTAT")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no WAITFORSTAT parameters, script is stopped");
                    break;
                }

                // Untrimmed like STAT, so the status word must follow the colon directly.
                String waitForStatusAsText = steps[currentStep].substring(separatorPos+1);
                waitForStatus = translateStateText(waitForStatusAsText);

                // terminate thread and continue with next step on event
                protocol(TraceWriter.SEVER_INFO, "wait for status "+waitForStatusAsText);
                // The break leaves currentStep on this WAITFORSTAT step and skips the
                // end-of-script removal; continueScript later moves past it.
                waiting = true;
                break;
            } else if (command.equals("ANSWER")) {
                protocol(TraceWriter.SEVER_INFO, "answer call");
                try {
                    // The call is answered on behalf of the first remote number seen from the
                    // originator's side.
                    String []remoteNumbers = currentCall.getRemoteNumbers(currentCall.getOriginator());
                    String party = remoteNumbers[0];
                    phMan.accept(currentCall.getId(), party, true);
                } catch (Exception ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("HOLD")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no HOLD parameters, script is stopped");
                    break;
                }

                try {
                    protocol(TraceWriter.SEVER_INFO, "hold call");
                    String party = steps[currentStep].substring(separatorPos+1).trim();
                    phMan.hold(party, currentCall.getId(), true);
                } catch (Exception ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("UNHOLD")) {
                try {
                    protocol(TraceWriter.SEVER_INFO, "unhold call");
                    // Unholds on behalf of whichever party the call reports as the last acting
                    // owner.
                    phMan.unhold(currentCall.getLastActOwner(), currentCall.getId(), true);
                } catch (Exception ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("DROP")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no DROP parameters, script is stopped");
                    break;
                }

                try {
                    protocol(TraceWriter.SEVER_INFO, "drop call");
                    String party = steps[currentStep].substring(separatorPos+1).trim();
                    phMan.drop(party, currentCall.getId(), true);
                } catch (Exception ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("NEWCHAT")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no NEWCHAT parameters, script is stopped");
                    break;
                }

                String parameters = steps[currentStep].substring(separatorPos+1);
                commaPos = parameters.indexOf(",");
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid NEWCHAT parameters, script is stopped");
                    break;
                }

                // NEWCHAT takes originator, recipient, title and content. The content is the
                // remainder after the third comma, so it may contain commas: "a, b, Hi, hello,
                // there" gives the content "hello, there".
                chatOriginator = parameters.substring(0, commaPos).trim();

                parameters = parameters.substring(commaPos+1).trim();
                commaPos = parameters.indexOf(",");
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid NEWCHAT parameters, script is stopped");
                    break;
                }

                chatRecipient = parameters.substring(0, commaPos).trim();

                parameters = parameters.substring(commaPos+1).trim();
                commaPos = parameters.indexOf(",");
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid NEWCHAT parameters, script is stopped");
                    break;
                }

                String title = parameters.substring(0, commaPos).trim();

                String content = parameters.substring(commaPos+1).trim();

                try {
                    protocol(TraceWriter.SEVER_INFO, "new chat from "+chatOriginator+" to "+chatRecipient);

                    CcsChatSession newChat = chMan.start(chatOriginator, chatRecipient, title, content, this);
                    // Assigned directly rather than through setChat, so the log channel and item
                    // stay unchanged.
                    currentChat = newChat;
                } catch (InternalException ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("POST")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no NEWCHAT parameters, script is stopped");
                    break;
                }

                try {
                    protocol(TraceWriter.SEVER_INFO, "new posting from "+chatOriginator);
                    // Posts as the NEWCHAT originator into the chat that NEWCHAT opened.
                    chMan.postMessage(currentChat, chatOriginator, steps[currentStep].substring(separatorPos+1).trim(), true);
                } catch (Exception ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("WAITFORPOST")) {
                // terminate thread and continue with next step on event
                protocol(TraceWriter.SEVER_INFO, "wait for new posting");
                // A null waitForStatus tells continueScript to resume on a current chat rather
                // than on a call status.
                waitForStatus = null;
                waiting = true;
                break;
            } else if (command.equals("LEAVECHAT")) {
                protocol(TraceWriter.SEVER_INFO, chatOriginator+"leaves chat");

                try {
                    chMan.leave(currentChat.getId(), chatOriginator);
                } catch (Exception ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("SEND")) {
                if (separatorPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: no SEND parameters, script is stopped");
                    break;
                }

                String parameters = steps[currentStep].substring(separatorPos+1);
                commaPos = parameters.indexOf(",");
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid SEND parameters, script is stopped");
                    break;
                }

                // SEND takes sender, recipient, title and content, with the same parsing as
                // NEWCHAT, so the content may contain commas.
                String from = parameters.substring(0, commaPos).trim();

                parameters = parameters.substring(commaPos+1).trim();
                commaPos = parameters.indexOf(",");
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid SEND parameters, script is stopped");
                    break;
                }

                String to = parameters.substring(0, commaPos).trim();

                parameters = parameters.substring(commaPos+1).trim();
                commaPos = parameters.indexOf(",");
                if (commaPos <= 0) {
                    protocol(TraceWriter.SEVER_FATAL, "Script syntax error: invalid SEND parameters, script is stopped");
                    break;
                }

                String title = parameters.substring(0, commaPos).trim();

                String content = parameters.substring(commaPos+1).trim();

                try {
                    protocol(TraceWriter.SEVER_INFO, "new message from "+from+" to "+to);

                    // create a message
                    String folder = "";
                    // The draft folder is derived from the sender: "alice@host" gives
                    // "alice/draft", and "alice" gives "alice/draft". The test is > 0, so a sender
                    // starting with "@" keeps its whole text.
                    if (from.indexOf("@") > 0) {
                        folder = from.substring(0, from.indexOf("@"))+"/draft";
                    } else {
                        folder = from + "/draft";
                    }
                    // The message is created in the draft folder, filled with a simple MIME text,
                    // and then sent by its item id.
                    Item item = mMan.create(folder, "EN");
                    String text = CcsMessage.makeMIMESimple(from, to, title, content);
                    mMan.setMessageContent(item.getItemId(), text);

                    // send the message
                    mMan.sendMessage(item.getItemId(), false, true);
                } catch (InternalException ie) {
                    protocol(TraceWriter.SEVER_ERROR, ie);
                }
            } else if (command.equals("ENDLOOP")) {
                // An ENDLOOP with no open loop is ignored.
                if (currentLoop >= 0) {
                    Loop loop = (Loop)loopStack.get(currentLoop);

                    // terminate loop or repeat execution
                    loop.loopCount++;
                    // With "LOOP: 2", the first ENDLOOP raises loopCount to 1, which is less than
                    // 2, so the body repeats. The second raises it to 2 and closes the block. A
                    // count of 0 or 1 still runs the body once.
                    if (loop.loopCount < loop.numberOfRepeat) {
                        // Jumps to the LOOP step itself; the increment below then moves to the
                        // step after it, so the loop is not pushed again.
                        currentStep = loop.beginIndex;
                    } else {
                        // terminate execution
                        protocol(TraceWriter.SEVER_INFO, "Loop block "+String.valueOf(currentLoop)+"finished");

                        loopStack.removeElementAt(currentLoop);
                        currentLoop--;
                    }
                }
            }
            // Runs after every command, including an ENDLOOP jump.
            currentStep++;
        }
        // Only a run that steps past the last step or is cancelled removes the script from the
        // list. Runs stopped by a syntax break or a wait keep it registered.
        if (cancelled || currentStep == steps.length) {
            protocol(TraceWriter.SEVER_INFO, "script ended");
            scriptList.remove(this);
        }
    }

    /**
     * Public so the phone manager, which receives this script on dial, can replace the current
     * call. The log is static, so the channel and item set here apply to trace output of every
     * script.
     */
    public void setCall(CcsPhoneCall call) {
        currentCall = call;

        log.setChannel("1");
        log.setItem(call.getId());

        protocol(TraceWriter.SEVER_INFO, "New current call with id "+call.getId());
    }

    /**
     * Counterpart of setCall for chats; it switches the shared log to channel "3" and the chat's
     * id.
     */
    public void setChat(CcsChatSession chat) {
        currentChat = chat;

        log.setChannel("3");
        log.setItem(chat.getId());

        protocol(TraceWriter.SEVER_INFO, "New current chat with id "+chat.getId());
    }

    /**
     * Only a script waiting at WAITFORSTAT or WAITFORPOST resumes: after WAITFORSTAT when the
     * current call has reached the awaited status, after WAITFORPOST when a chat is current.
     */
    public synchronized void continueScript() {
        // Synchronized, so two events arriving together cannot both clear waiting and start two
        // threads.
        if (waiting &&
            (waitForStatus != null
                ? currentCall != null && currentCall.getStatus().equals(waitForStatus)
                : currentChat != null)) {
            waiting = false;
            // Moves past the WAITFORSTAT or WAITFORPOST step before the new thread resumes run.
            currentStep++;
            Thread t = new Thread(this);
            t.start();
        }
    }

    /**
     * Starts run on a new thread from the current step, which is 0 for a new script.
     */
    public void startScript() {
        protocol(TraceWriter.SEVER_INFO, "Script "+scriptname+"started");

        Thread t = new Thread(this);
        t.start();
    }

    /**
     * Marking a script cancelled makes its run loop fail its condition at the next check, after
     * the step currently executing has finished, and that run then removes it from the list.
     */
    public static void cancelAllScripts() {
        // Holds the list lock while it walks the list. Setting currentStep to the step count also
        // fails the run loop's step condition. A script stopped at a wait stays in the list until
        // something resumes it.
        synchronized (scriptList) {
            Iterator it = scriptList.iterator();
            while (it.hasNext()) {
                CcsScript script = (CcsScript)it.next();
                script.cancelled = true;
                script.currentStep = script.steps.length;

                script.protocol(TraceWriter.SEVER_INFO, "script cancelled");
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. Unknown text maps to the empty string, and DISCONNECT
     * maps to the literal "4".
     */
    private String translateStateText(String stateText) {
        if (stateText.equals("DIALING")) {
            return BcbPhoneCall.IS_DIALING;
        } else if (stateText.equals("RINGING")) {
            return BcbPhoneCall.IS_RINGING;
        } else if (stateText.equals("BUSY")) {
            return BcbPhoneCall.IS_BUSY;
        } else if (stateText.equals("CONNECT")) {
            return BcbPhoneCall.IS_CONNECTED;
        } else if (stateText.equals("HOLD")) {
            return BcbPhoneCall.IS_HOLD;
        } else if (stateText.equals("CONFERENCE")) {
            return BcbPhoneCall.IS_CONFERENCE_OWNER;
        } else if (stateText.equals("DISCONNECT")) {
            return "4";
        } else {
            return "";
        }
    }

    /**
     * Each entry goes both to the in-memory protocol and to the trace log, tagged with the method
     * name "run".
     */
    private void protocol(int severity, String entry) {
        protocol.append(entry+"\n");
        log.writeText(severity, "run", entry);
    }

    /**
     * Only the exception message goes into the protocol; the trace log gets the full exception
     * together with the script name.
     */
    private void protocol(int severity, Exception e) {
        protocol.append(e.getMessage()+"\n");

        log.writeException(severity, "run", "Error running script "+scriptname, e);
    }

    /**
     * Returns a snapshot of the protocol text recorded so far.
     */
    public String getProtocol() {
        return protocol.toString();
    }

    /**
     * Holds the Class object fetched lazily for the log initializer above.
     */
    static Class scriptClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an Error, so a missing class
     * makes static initialization fail.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
