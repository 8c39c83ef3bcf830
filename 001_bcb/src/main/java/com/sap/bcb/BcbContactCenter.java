package com.sap.bcb;

import com.sap.bcb.common.ContactCenter;

/**
 * The BcbContactCenter class describes one contact center the
 * application can work with, by means of its id (alias name).
 */
public class BcbContactCenter
{
	private String id;


	/**
	 * internal used constructor for a new instance of BcbContactCenter. The id of the
	 * ContactCenter is deep copied into the instance. If ContactCenter is null, the
	 * empty string is inserted.
	 */
	BcbContactCenter(ContactCenter contactCenter)
	{
		// If the given instance is null insert only an empty string.
		if ((contactCenter == null) || (contactCenter.getId() == null))
		{
			this.id = "";
		}
		else
		{
			this.id = new String(contactCenter.getId());
		}
	}

	/**
	 * function to return the id
	 * @return the id (alias name) of the contact center
	 */
	public String getId()
	{
		return id;
	}
}
