package com.sap.bcb;

import java.util.Date;

/**
 * An <code>BcbChangedItemAttributes</code> object indicates <br> which attributes of a
 * item have been changed. <br> In more detail this means which of the item attributes have
 * a new value <br> in the attribute which is returned by <i>getItem</i>.
 */
public class BcbChangedItemAttributes extends BcbChangedAttributes {
	/**
	 * These flags are set only in the constructor and have no setters, so an instance describes
	 * one update exactly as it was built.
	 */
	private boolean iadChanged;
	private boolean capabilitiesChanged;
	private boolean currentStatusChanged;
	private boolean processingStatusChanged;
	
	/**
	 * Package-private. Subclasses pass the date and these four flags through in this order, and
	 * the date goes on to BcbChangedAttributes.
	 */
	BcbChangedItemAttributes(Date changedDate, boolean iadChanged,
								boolean capabilitiesChanged, boolean currentStatusChanged,
								boolean processingStatusChanged) {
		super(changedDate);
		this.iadChanged = iadChanged;
		this.capabilitiesChanged = capabilitiesChanged;
		this.currentStatusChanged = currentStatusChanged;
		this.processingStatusChanged = processingStatusChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating if the supplementary customer data
	 * have changed.
	 * @return <i>true</i> if customer data have been changed.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isIadChanged() {
		return iadChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating if the necessary or possible
	 * functions of the item have changed.
	 * @return <i>true</i> if capabilities have been modified.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isCapabilitiesChanged() {
		return capabilitiesChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating if the state of the associated status or disposition
	 * has changed.
	 * @return <i>true</i> if the state of the status or disposition has changed.<br>
	 *  <i>false</i> otherwise
	 */	
	public boolean isCurrentStatusChanged() {
		return currentStatusChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating if the processing state of the item has changed.
	 * @return <i>true</i> if the processing state has been changed.<br>
	 *  <i>false</i> otherwise
	 */	
	public boolean isProcessingStatusChanged() {
		return processingStatusChanged;
	}

}
