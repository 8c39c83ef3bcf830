package com.sap.bcb;

import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

/**
 * <code>BcbPhoneAddress</code> represents a (Phone/FAX)Number which is used
 * for adressing a BCB User.
 */
public class BcbPhoneAddress implements BcbAddress,Serializable {
  /** 
   * The phone number 
   */
  private String address;
    
  /**
   * Constructs a BCB Phone/FAX Address
   * 
   * @param number Sequence of numbers
   */
  public BcbPhoneAddress(String number)
  throws BcbException
  {
    // Validation runs before the field is set, so address is never null once the object exists.
    check(number);
    this.address = number;
  }

  /**
   * Returns the number as text string   
   * 
   * @return Number
   */
  public String toString() {
    // Returns a new String instance with the same characters.
    return new String(address);
  }
  
  /**
   * Returns the kind of this address.<BR>    
   * This method is intended to be used by the BCB internal machina, 
   *    application usually doesn&acute;t need this information. 
   * 
   * @return kind of address
   */
  public String getChannel() {
    return "1";
  }
  
  /**
   * Validates a number sequence.<BR>
   * The sequence must not be <code>null</code>. 
   * A non-empty sequence may only consist of the digits 0-9 and "+" and must start with a "+-sign"    
   * @param numberSequence number sequence
   * @throws BcbException value must not be null 
   * @throws BcbException invalid sign found
   * @throws BcbException sign should be at first position
   */
  public static void check(String numberSequence)
  throws com.sap.bcb.BcbException
  {
	TraceWriter log = TraceWriter.getLog(BcbPhoneAddress.class);
	  
    if (numberSequence==null) {
      throw new BcbException(log,
                             5,
                             1);
    }
    
    // An empty sequence passes without further checks. "+4930123" passes, "0301" fails the plus
    // check, and "+49-30" fails the character check.
    if (numberSequence.length()>0) {
          
      // The character check runs first, so "49-1" is reported as an invalid character rather than
      // a missing plus.
      if (!BcbTextElement.containsOnly(numberSequence,"+1234567890")) {
         throw new BcbException(log,
             "EXC_BCB_PHONENO_INVALID_CHAR",
             5,
             2);
      }
      
      if (numberSequence.charAt(0)!='+') {
        throw new BcbException(log,
            "EXC_BCB_PHONENO_INVALID_PLUS",
            5,
            2);
      }
      
    }
  }

  /**
   * This overloads rather than overrides Object.equals, so code calling equals(Object) does not
   * reach it. Two phone addresses are equal when their number text matches, and null gives false.
   */
  public boolean equals(BcbAddress bcbAddress) {
  	
  	if (this == bcbAddress) {
		  return true;
  	}
  	
	if (!(bcbAddress instanceof BcbPhoneAddress)) {
		return false;
	}
	
  	return toString().equals((bcbAddress).toString());
  }

}
