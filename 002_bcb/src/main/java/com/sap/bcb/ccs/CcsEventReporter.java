package com.sap.bcb.ccs;

import com.sap.bcb.log.TraceWriter;

/**
 * This is the abstract base class for all event reporters.
 *
 */
public abstract class CcsEventReporter
	implements Runnable
{
	/** my subscription. */
	protected CcsSubscription subscription;

	/**
	 * The constructor.
	 */
	public CcsEventReporter(CcsSubscription sub)
	{
		this.subscription = sub;
		// The log is looked up per instance, from this object.
		this.log = TraceWriter.getLog(this);
	}

	/**
	 * The event handling loop; does nothing in this base class.
	 */
	public void run()
	{

	}

	/** For trace information. */
	protected TraceWriter log;
}
