package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.ici.proxy.event.IciEventServiceImpl;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.log.TraceWriter;

import java.util.Vector;

import javax.xml.rpc.Stub;

/**
 * A connection to a CCS server with its registered app ids.
 */
public class CcsConnection
{
	/** The URL of the CCS server. */
	public String url;

	/** The app ids for this connection. */
	public Vector appIds;

	/** The language this connection is for. */
	public String language;

	/**
	 * Creates a new connection stub for the CCS server and registers a first
	 * app id on this CCS server.
	 *
	 * @param appId the new appId to register at the CCS server.
	 * @param url the URL of the CCS server.
	 * @param language the language a connection is made for.
	 */
	public CcsConnection(String appId, String url, String language)
	{
		//Store needed information.
		this.url = url;
		this.language = language;

		//Create a list to store the app ids for this CCS server.
		this.appIds = new Vector();

		//Register the first app id for the CCS server.
		this.addAppId(appId);
	}

	/**
	 * Adds an app id to the list of app ids for this CCS server.
	 */
	public void addAppId(String appId)
	{
		// A new String is stored, so a null appId throws here. Adding the same id again creates
		// another entry.
		this.appIds.addElement(new String(appId));
	}

	/**
	 * Removes an app id from the list of app ids for this CCS server.
	 */
	public void removeAppId(String appId)
	{
		//Go through all elements of the list.
		String listedId;
		for(int i=0; i<this.appIds.size(); i++)
		{
			listedId = (String)this.appIds.get(i);

			// equals is called on the stored id, so a null appId matches nothing.
			if(listedId.equals(appId))
			{
				this.appIds.removeElement(listedId);
				i--;
			}
		}
	}

	/**
	 * Checks whether the appid list is empty.
	 */
	public boolean isAppIdListEmpty()
	{
		return this.appIds.isEmpty();
	}

	/**
	 * Checks whether an app is registered with this CCS server.
	 */
	public boolean isAppIdInList(String appId)
	{
		//Go through all elements of the list.
		String listedId;
		for(int i=0; i<this.appIds.size(); i++)
		{
			listedId = (String)this.appIds.get(i);

			if(listedId.equals(appId))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the list of app ids for this CCS server.
	 */
	public String[] getAppIds()
	{
		// A new array is built on each call; changing it does not affect the registered ids.
		String[] iciAppIds = new String[this.appIds.size()];

		for(int i=0; i<this.appIds.size(); i++)
		{
			iciAppIds[i] = (String)this.appIds.get(i);
		}

		return iciAppIds;
	}

	/**
	 * Creates and returns a new proxy for the ICI web services.
	 *
	 * @return a new proxy for the ICI web services.
	 * @exception InternalException if the new proxy could
	 *            not be created.
	 */
	public IciEventViDocument getNewProxy()
		throws InternalException
	{
		try
		{
			// Each call builds a new service and port. The endpoint property directs the stub to
			// this connection's URL instead of the port's default address.
			IciEventServiceImpl service = new IciEventServiceImpl();
			IciEventViDocument proxy = service.getLogicalPort();
			((Stub)proxy)._setProperty(
						"javax.xml.rpc.service.endpoint.address", this.url);

			return proxy;
		}
		catch(Exception e)
		{
			// Any failure is wrapped, including a port that is not a javax.xml.rpc.Stub.
			throw new InternalException(log, 1, 3, e);
		}
	}

	/** Logger for this class. */
	private static TraceWriter log = TraceWriter.getLog(CcsConnection.class);
}
