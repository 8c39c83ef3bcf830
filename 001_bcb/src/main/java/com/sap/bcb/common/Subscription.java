/*
 * Holds a single reason TextElement that is copied on input and never left null; it is logged as
 * one line and its id is validated by BcbSystem.checkSubscriptionEndedReason.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.log.LogObject;

import java.io.Serializable;

/**
 * This class contains subscription specific data.
 */
public class Subscription implements LogObject, Serializable {
    
    
    private TextElement reason;
    
    public Subscription() {
        
        reason = new TextElement();
    }
    
    /**
     * A null reason becomes new TextElement(); otherwise a new TextElement is built from the given
     * one, as setReason also does.
     */
    public Subscription(TextElement reason) {
        if (reason == null) {
            this.reason = new TextElement();
        } else {
            this.reason = new TextElement(reason);
        }
    }
    
    public TextElement getReason() {
        return reason;
    }
    
    public void setReason(TextElement reason) {
        if (reason == null) {
            this.reason = new TextElement();
        } else {
            this.reason = new TextElement(reason);
        }
    }
    
    public String[] getLogText() {
        String tempArray[] = new String[1];
        // Always yields exactly one line, shaped "reason = <id>/<description>".
        tempArray[0] = new String("reason = " + reason.getId() + "/" + reason.getDescription());
        return tempArray;
    }
    
    public void checkConsistency() throws InternalException {
        try {
            BcbSystem.checkSubscriptionEndedReason(reason.getId());
        } catch (BcbException ae) {
            // A BcbException from the check reaches callers as an InternalException.
            throw InternalException.convertFromBcb(ae);
        }
    }
}
