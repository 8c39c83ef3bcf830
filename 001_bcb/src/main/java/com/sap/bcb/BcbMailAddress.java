package com.sap.bcb;

import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * E-Mail addresses
 */

public class BcbMailAddress implements BcbAddress, Serializable {
  /**
   * Stays null after the default constructor; toString then returns an empty string.
   */
  private InternetAddress internetAddress = null;
  private String address = "";
  private String visibleName = "";
  static Class bcbMailAddressClass;

  /**
   * Default constructor
   */

  public BcbMailAddress() {
  }

  /**
   * Constructor initializing object with an e-mail address
   *
   * @param addressString
   *          E-Mail address as string
   * @throws BcbException
   *           Raised if address is not valid
   */

  public BcbMailAddress(String addressString)
    throws BcbException
  {
    internetAddress = checkAddress(addressString);
    address = internetAddress.getAddress();
    // When no personal part is given, the visible name is stored as "" instead of null.
    visibleName = internetAddress.getPersonal();
    if (visibleName == null) {
      visibleName = "";
    }
  }

  /**
   * Returns visible name for this e-mail address
   *
   * @return Visible name (personal) of this e-mail
   * @see com.sap.bcb.BcbAddress
   */

  public String getVisibleName() {
    return visibleName;
  }

  /**
   * Returns address of this e-mail
   *
   * @return Address (name@host.name) of this e-mail
   * @see com.sap.bcb.BcbAddress
   */

  public String getAddress() {
    return address;
  }

  /**
   * Converts address to string
   *
   * @return String representation of address (with visible name if not empty)
   */

  public String toString() {
    return internetAddress == null ? "" : internetAddress.toString();
  }

  /**
   * Specifies channel this address is associated with
   *
   * @return Channel identifier of the mail channel
   */

  public String getChannel() {
    return "2";
  }

  /**
   * Compares two e-mail addresses for equality
   *
   * @param aAddress
   *          Address to compare with
   * @return true=addresses are identical, false=addresses are not identical
   * @see com.sap.bcb.BcbMailAddress
   */

  public boolean equals(BcbAddress aAddress) {
    if (this == aAddress) {
      return true;
    }
    if (!(aAddress instanceof BcbMailAddress)) {
      return false;
    }
    return this.toString().equals(aAddress.toString());
  }

  /**
   * Allows to check an e-mail address without creating a object of this class
   *
   * @param addressString
   *          E-mail address to be checked
   * @throws BcbException
   *           Raised if address is not valid
   */

  public static void check(String addressString)
    throws BcbException
  {
    checkAddress(addressString);
  }

  private static InternetAddress checkAddress(String addressString)
    throws BcbException
  {
    TraceWriter log = TraceWriter.getLog(bcbMailAddressClass == null ? (bcbMailAddressClass = classForName("com.sap.bcb.BcbMailAddress")) : bcbMailAddressClass);
    InternetAddress internetAddress = null;
    // Null, an address with no '@', and a parse failure all raise BcbException. Only the no-'@'
    // case carries the EXC_BCB_MAIL_ADDRESS_INVALID text key.
    if (addressString == null) {
      throw new BcbException(log, 6, 11);
    }
    if (addressString.indexOf("@") == -1) {
      throw new BcbException(log, "EXC_BCB_MAIL_ADDRESS_INVALID", 6, 11);
    }
    try {
      internetAddress = new InternetAddress(addressString);
    }
    catch (AddressException addressException) {
      throw new BcbException(log, 6, 11, addressException);
    }
    return internetAddress;
  }

  static Class classForName(String pvClassName)
   {
     try
     {
       return Class.forName(pvClassName);
     }
     catch(ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }

   }

}
