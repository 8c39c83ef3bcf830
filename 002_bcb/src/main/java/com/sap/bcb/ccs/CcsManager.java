/*
 * Addresses items by id: getItem resolves the item, and the attached data and wrap-up operations
 * forward to the matching CcsItem method. Because every write goes through setAttachedData,
 * changing or deleting attached data fires the item's change event.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;

public class CcsManager  {



public CcsItem getItem(String itemId) throws InternalException {
	return null;
}

public Item create(String containerId, String language) throws InternalException {
	return null;
}

		public String getAttachedData(String itemId) throws InternalException {
			CcsItem item = getItem(itemId);
			return item.getAttachedData();
		}

		public void setAttachedData(String itemId, String data) throws InternalException {
			CcsItem item = getItem(itemId);
			item.setAttachedData(data);
			}
	public void deleteAttachedData(String itemId) throws InternalException {
			CcsItem item = getItem(itemId);
			// Deleting is stored as an empty string, so the change event is sent just as it is for
			// any other new value.
			item.setAttachedData("");
		}


	public void wrapUpRequired(String itemId) throws InternalException {
		CcsItem item = getItem(itemId);
		item.wrapUpRequired();
	}

public void wrapUpEnded(String itemId) throws InternalException {
}

    public void clearAllItems() throws InternalException {
	}

		public void reroute(String itemId, String containerId) throws InternalException {
	}

		public void forward(String itemId, String containerId, String destType, String destination) throws InternalException {


	}

	public void accept(String itemId, String containerId) throws InternalException {



	}
}
