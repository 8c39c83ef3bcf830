package com.sap.bcb.log;

import com.sap.localization.ResourceAccessor;

/**
 * Uses the resource bundle com.sap.bcb.log.LogMessages; getResourceAccessor hands out one shared
 * instance.
 */
public class BcbAccessor extends ResourceAccessor {
    
	private static final String BUNDLE_NAME = "com.sap.bcb.log.LogMessages";
	
	private static ResourceAccessor accessor = null;

	
	public BcbAccessor() {
		super( BUNDLE_NAME );
	}


	/**
	 * Use this method for getting the ResourceAccessor used to handle
	 * resource bundles for multi-lingual logging.
	 * 
	 * @return The resource accessor for resource bundle "com.sap.bcb.log.LogMessages". 
	 */
	static public synchronized ResourceAccessor getResourceAccessor() {
		// Created on the first call only; the method is synchronized, so concurrent first callers
		// all get the same instance.
		if (accessor == null) {
			accessor = new BcbAccessor();
		}
		return accessor;
	}
}
