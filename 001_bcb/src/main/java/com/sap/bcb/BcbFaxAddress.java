package com.sap.bcb;

/**
 * Java Class representing an Fax address.
 * A <code>BcbFaxAddress</code> object is used as parameter for addressing
 * communication partners.
 *
 */

public class BcbFaxAddress extends BcbPhoneAddress
{

	/**
	 * Address type tag for fax addresses. It is static but not final, so it can be reassigned.
	 */
	public static String ADDR_TYPE = "FAX";

   public BcbFaxAddress (String fax)
			throws BcbException {super (fax);}

}
