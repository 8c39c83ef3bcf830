package com.sap.bcb;

import java.util.Date;

/**
 * Business object representing information about updates to an item.
 */
public class BcbChangedAttributes {
	private Date changedDate;
	
	/**
	 * Package-private, so only classes in com.sap.bcb create change objects. Callers only read
	 * them.
	 */
	BcbChangedAttributes(Date changedDate) {
		this.changedDate = changedDate;
	}
	
	/**
	 * Returns the date of the last update to the item
	 * @return the date of the item's last update
	 */
	public Date getChangedDate() {
		return changedDate;
	}
}
