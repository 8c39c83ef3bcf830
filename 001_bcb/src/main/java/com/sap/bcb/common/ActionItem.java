/*
 * Holds the four identifiers of an action item (request, process, system and client) as strings
 * and renders them as four trace lines for logging; the no-argument constructor starts every field
 * as an empty string.
 */
package com.sap.bcb.common;

import com.sap.bcb.log.LogObject;

import java.io.Serializable;

/**
 * Contains the data of an action item.
**/
public class ActionItem implements LogObject, Serializable
{
	private String processId;
	private String client;
	private String systemId;
	private String requestId;

	/**
	 * Arguments are stored as passed, without null checks, in the order requestId, processId,
	 * systemId, client; a null value later appears as "null" in the log lines.
	 */
	public ActionItem(String requestId, String processId, String systemId, String client)
	{
		this.processId = processId;
		this.client    = client;
		this.systemId  = systemId;
		this.requestId = requestId;
	}

	public ActionItem()
	{
		processId	= "";
		client		= "";
		systemId	= "";
		requestId	= "";
	}

	public String getProcessId() { return processId; }
	public void setProcessId(String processId) { this.processId = processId; }

	public String getClient() { return client; }
	public void setClient(String client) { this.client = client; }

	public String getSystemId() { return systemId; }
	public void setSystemId(String systemId) { this.systemId = systemId; }

	public String getRequestId() { return requestId; }
	public void setRequestId(String requestId) { this.requestId = requestId; }

	public String[] getLogText()
	{
		// One line per field, always in the order request, process, system, client.
		String[] logText = new String[4];
		logText[0] = new StringBuffer().append("requestId = ").append(requestId).toString();
		logText[1] = new StringBuffer().append("processId = ").append(processId).toString();
		logText[2] = new StringBuffer().append("systemId = ").append(systemId).toString();
		logText[3] = new StringBuffer().append("client = ").append(client).toString();
		return logText;
	}

	public void checkConsistency() throws InternalException
	{
	}
}
