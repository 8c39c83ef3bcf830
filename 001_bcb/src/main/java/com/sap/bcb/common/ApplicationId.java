package com.sap.bcb.common;

import com.sap.guid.GUID;

/**
 * Implements the <param>Application ID</param> for the interchange format
 * documents.
**/
public class ApplicationId
{
	// constructor
	public ApplicationId()
	{}

	/**
	 * Each call returns a new GUID string. The shown path never raises the declared
	 * InternalException.
	 */
	public static String create() throws InternalException
	{
		return createGUID();
	}

	private static String createGUID()
	{
		return new GUID().toString();
	}
}
