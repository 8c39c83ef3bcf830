/*
 * Bundles the context of a request (user, language, a ccSystem id and a numeric timestamp) and
 * renders it as four trace lines.
 */
package com.sap.bcb.common;

import com.sap.bcb.log.LogObject;

import java.io.Serializable;

/**
 *	Holds the common data of request handling. 
 * <p>
**/
public class ContextData implements LogObject, Serializable
{
	private String	user;
	private String	language;
	private String	ccSystem; 
	private long	timestamp;

	/**
	 * Constructs an object with initial data.
	 * <p>
	**/
	public ContextData()
	{
		user		= "";
		language	= "";
		ccSystem	= "";
		timestamp	= 0;
	}


	/**
	 * String arguments must not be null, since new String(null) throws a NullPointerException.
	 */
	public ContextData(String user, String language, String ccSystem, long timestamp)
	{
		this.user		= new String(user);
		this.language	= new String(language);
		this.ccSystem	= new String(ccSystem);
		this.timestamp	= timestamp;
	}

	/**
	 * Without an explicit ccSystem, the id comes from Customizing.getCcId().
	 */
	public ContextData(String user, String language, long timestamp)
	{
		this.user		= new String(user);
		this.language	= new String(language);
		this.ccSystem   = Customizing.getCcId();
		this.timestamp	= timestamp;
	}

	public String getUser() { return user; }
	/**
	 * Setters store values as given; a null set here is not rejected and logs as "null".
	 */
	public void setUser(String user) { this.user = user; }
	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getCcSystem() { return ccSystem; }
	public void setCcSystem(String ccSystem) { this.ccSystem = ccSystem; }
	public long getTimestamp() { return timestamp; }
	public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

	/**
	 * The timestamp is logged as its plain number, for example 0 after the no-argument
	 * constructor.
	 */
	public String[] getLogText()
	{
		String[] logText = new String[4];
		logText[0] = new StringBuffer().append("user = ").append(user).toString();
		logText[1] = new StringBuffer().append("language = ").append(language).toString();
		logText[2] = new StringBuffer().append("ccSystem = ").append(ccSystem).toString();
		logText[3] = new StringBuffer().append("timestamp = ").append(String.valueOf(timestamp)).toString();
		return logText;
	}

}
