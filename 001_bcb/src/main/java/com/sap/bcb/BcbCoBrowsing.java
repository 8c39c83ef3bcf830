/*
 * Public class holding a private BcbItem field and an empty no-argument constructor.
 */
package com.sap.bcb;

public class BcbCoBrowsing {
    private BcbItem lnkBcbItem;
    
    public BcbCoBrowsing(){
        
    }
}
