package com.sap.bcb;

import java.util.Date;

/**
 * Business object representing information about updates to the current user.
 */
public class BcbChangedUserAttributes extends BcbChangedAttributes {
	/**
	 * This extends BcbChangedAttributes directly, so user updates carry only the date and these
	 * eight flags, with none of the item-level flags.
	 */
	private boolean currentWorkmodeChanged;
	private boolean workmodesChanged;
	private boolean wrapUpModeChanged;
	private boolean currentChannelsChanged;
	private boolean channelsChanged;
	private boolean currentQueuesChanged;
	private boolean queuesChanged;
	private boolean addressesChanged;

	/**
	 * The eight flags follow the field order above. Because they are all booleans, a swapped
	 * argument still compiles.
	 */
	BcbChangedUserAttributes(Date changedDate, boolean currentWorkmodeChanged,
								boolean workmodesChanged, boolean wrapUpModeChanged,
								boolean currentChannelsChanged, boolean channelsChanged,
								boolean currentQueuesChanged, boolean queuesChanged,
								boolean addressesChanged) {
		super(changedDate);
		this.currentWorkmodeChanged = currentWorkmodeChanged;
		this.workmodesChanged = workmodesChanged;
		this.wrapUpModeChanged = wrapUpModeChanged;
		this.currentChannelsChanged = currentChannelsChanged;
		this.channelsChanged = channelsChanged;
		this.currentQueuesChanged = currentQueuesChanged;
		this.queuesChanged = queuesChanged;
		this.addressesChanged = addressesChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the status type of the 
	 * @return true, if the status type of the current worker mode has changed,
	 *  otherwise false
	 */
	public boolean isCurrentWorkmodeChanged() {
		return currentWorkmodeChanged;
	}
	
	/**
	 * Returns a <i>boolean</i> value indicating whether the choosable status
	 * @return true, if the choosable status has changed, otherwise false
	 */
	public boolean isWorkmodesChanged() {
		return workmodesChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the type of wrap-up
	 * @return true, if the type of wrap-up has been changed, otherwise false
	 */
	public boolean isWrapUpModeChanged() {
		return wrapUpModeChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the enabled channels
	 * @return true, if the enabled channels have been modified, otherwise false
	 */
	public boolean isCurrentChannelsChanged() {
		return currentChannelsChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the associated channels
	 * @return true, if the associated channels have changed, otherwise false
	 */
	public boolean isChannelsChanged() {
		return channelsChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the assigned queues
	 * @return true, if the assigned queues have been changed, otherwise false
	 */
	public boolean isCurrentQueuesChanged() {
		return currentQueuesChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the addressed queues
	 * @return true, if the addressed queues have been changed, otherwise false
	 */
	public boolean isQueuesChanged() {
		return queuesChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the addresses of the customer
	 * @return true, if the addresses of the customer have been changed, otherwise false
	 */
	public boolean isAddressesChanged() {
		return addressesChanged;
	}

}
