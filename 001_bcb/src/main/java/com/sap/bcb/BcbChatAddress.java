package com.sap.bcb;

import java.io.Serializable;

/**
 * Represents an address, which uses the chat channel.
 */
public class BcbChatAddress extends BcbMailAddress implements Serializable {
	
	public BcbChatAddress(String address) throws BcbException {
		// Which address strings are accepted is decided by the BcbMailAddress constructor, which
		// may throw BcbException.
		super(address);
	}

	/**
	 * @see com.sap.bcb.BcbAddress#getChannel()
	 */
	public String getChannel() {
		// The chat channel ID is "3". BcbChatLine uses the same value for its log channel and its
		// own getChannel.
		return "3";
	}
}
