package com.sap.bcb;

/*
* Callback interface for getting new postings.
*/
public interface BcbChatSessionPostingEventSink {

    /*
     * This method is called if new postings are available.
     */

    void newPosting(BcbChatPosting posting);

}
