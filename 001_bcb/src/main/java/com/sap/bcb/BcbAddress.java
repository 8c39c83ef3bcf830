package com.sap.bcb;

/**
 * Represents the personal information of the processed items owner.
 * According to the channel, it contains the relevant address information
 * (e.g. email-address, phone number or chat address).
 */
public interface BcbAddress {
	/**
	 * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
	 * static type is BcbAddress.
	 */
	public boolean equals(BcbAddress address);
	/**
	 * Gets the address name.
	 * @return The address name.
	 */
	public String toString();
	/**
	 * Returns the channel the address uses.
	 * @return A string containing the ID of the channel.
	 */
	public String getChannel();
}
