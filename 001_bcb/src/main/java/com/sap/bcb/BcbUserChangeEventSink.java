package com.sap.bcb;

/**
 * The interface which has to be implemented to use the event functionality of the BcbUser
 * collaboration object.
 *
 * @see com.sap.bcb.BcbUser
 */

public interface BcbUserChangeEventSink
 {

 /**
 * Will be called by the BcbUser interface if something in this user has been changed.
 *
 * @param payload   The BcbUser object which has been changed.
 * @param attribute The change status of the observed attributes.
 */

 void userChanged(BcbUser payload, BcbChangedUserAttributes attribute);

 /**
 * Called when the user subscription has been ended.
 *
 * @param reason Textual description of the reason for the end of the subscription.
 */

 void subscriptionEnded(BcbTextElement reason);
}
