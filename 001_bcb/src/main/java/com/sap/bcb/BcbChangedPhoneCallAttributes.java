package com.sap.bcb;

import java.util.Date;

/**
 * An <code>BcbChangedItemAttributes</code> object indicates <br> which attributes of a
 * phone call item have been changed. <br> In more detail this means which of the phone
 * call item attributes have a new value <br> in the attribute which is returned by
 * <i>getPhoneCall</i>.
 */
public class BcbChangedPhoneCallAttributes extends BcbChangedItemAttributes {
	private boolean lineNumberChanged;
	private boolean dialedNumberChanged;
	private boolean remoteNumbersChanged;
	private boolean inboundChanged;
	private boolean internalChanged;
	private boolean trunkIdChanged;
	
	/**
	 * There are ten flags after the date, and the last six follow the field order above. The
	 * getter for trunkIdChanged is named isTrunkIdChangedChanged.
	 */
	BcbChangedPhoneCallAttributes(Date changedDate, boolean iadChanged,
								boolean capabilitiesChanged, boolean currentStatusChanged,
								boolean processingStatusChanged, boolean lineNumberChanged,
								boolean dialedNumberChanged, boolean remoteNumbersChanged,
								boolean inboundChanged, boolean internalChanged,
								boolean trunkIdChanged) {
		super(changedDate, iadChanged, capabilitiesChanged, currentStatusChanged, 
			processingStatusChanged);
		this.lineNumberChanged = lineNumberChanged;
		this.dialedNumberChanged = dialedNumberChanged;
		this.remoteNumbersChanged = remoteNumbersChanged;
		this.inboundChanged = inboundChanged;
		this.internalChanged = internalChanged;
		this.trunkIdChanged = trunkIdChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the number of the associated line 
	 * has changed.
	 * @return <i>true</i> if the number of the line has been modified.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isLineNumberChanged() {
		return lineNumberChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the dialed number is being
	 * modified.
	 * @return <i>true</i> if the dialed number is going to be changed.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isDialedNumberChanged() {
		return dialedNumberChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether additional phone numbers are going to
	 * be modified.
	 * @return <i>true</i> if additional phone numbers have been changed.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isRemoteNumbersChanged() {
		return remoteNumbersChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the direction of a call is being
	 * changed.
	 * @return <i>true</i> if the direction of a call is going to be changed.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isInboundChanged() {
		return inboundChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether an internal call is being
	 * changed.
	 * @return <i>true</i> if internal call has been modified.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isInternalChanged() {
		return internalChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the trunk ID of an associated
	 * trunk is being modified.
	 * @return <i>true</i> if trunk ID has been changed.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isTrunkIdChangedChanged() {
		return trunkIdChanged;
	}

}
