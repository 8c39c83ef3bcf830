package com.sap.bcb;

/** 
  * Address of type SMS
  * @see BcbPhoneAddress
  */

public class BcbSmsAddress extends BcbPhoneAddress {

  public static String ADDR_TYPE = "SMS";
  
  /** Creates an instance of the object BcbSmsAddress.<br>
    * @param address SMS number as a String object
    */
  public BcbSmsAddress(String address) throws BcbException {
    // All handling of the number is left to the BcbPhoneAddress constructor.
    super(address);
  }

}
