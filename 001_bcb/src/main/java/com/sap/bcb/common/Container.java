/*
 * Holds a reference to a container (its channel type, id and status) and supports the common trace
 * and consistency-check interfaces. Null inputs are replaced by empty strings or a new empty
 * TextElement. The constructor and setters build new string and TextElement objects from their
 * arguments instead of keeping the caller's objects.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbContainer;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

/**
 * Represents the data of a containerReference.
 *
**/
public class Container implements LogObject, Serializable
{
	private String channelType;
	private String containerId;
	private TextElement containerStatus;

	/**
	 * Constructs an object that represents
	 * an empty containerReference list.
	**/
	public Container()
	{
		channelType = "";
		containerId = "";
		containerStatus = new TextElement();
	}

	/**
	 * Constructs a containerReference object from the passed data.
	**/

	public Container(String channelType, String containerId, TextElement containerStatus)
	{
		if (channelType == null )
			this.channelType = "";
		else
this.channelType = new String(channelType);
		if ( containerId == null )
			this.containerId = "";
		else
this.containerId = new String(containerId);
		// A null status becomes an empty TextElement, so getLogText and checkConsistency can call
		// getId() on it without a null check.
		if ( containerStatus == null )
			this.containerStatus = new TextElement();
		else
this.containerStatus = new TextElement(containerStatus);
	}

	public String getContainerId() { return containerId; }

	public String getChannelType() { return channelType; }
	public TextElement getContainerStatus() { return containerStatus; }

	public void setChannelType(String channelType)
	{
		if ( channelType == null )
			this.channelType = "";
		else
this.channelType = new String(channelType);

	}

	public void setContainerId(String containerId)
	{
		if ( containerId == null )
			this.containerId = "";
		else this.containerId = new String(containerId);
	}

	public void setContainerStatus(TextElement containerStatus)
	{
		if ( containerStatus == null )
			this.containerStatus = new TextElement();
		else this.containerStatus = new TextElement(containerStatus);
	}

	public String[] getLogText()
	{
		String[] logText = new String[3];
		logText[0] = new StringBuffer().append("channelType = ").append(channelType).toString();
		logText[1] = new StringBuffer().append("containerId = ").append(containerId).toString();
		// The status appears as id and description joined by a slash; for example, an id "A" with
		// description "Active" logs "containerStatus = A/Active".
		logText[2] = new StringBuffer().append("containerStatus = ").append(containerStatus.getId()).append("/").append(containerStatus.getDescription()).toString();
		return logText;
	}

	/**
	 * Checks data of this containerReference list.
	 * @throws InternalException
	 *			  on error
	**/
	public void checkConsistency() throws InternalException
	{
		// channelType gets no separate empty check, so an empty or unknown value is left to
		// BcbSystem.checkObjectContainerType. The container id must be non-empty, and the status
		// id must pass BcbContainer's status check.
		try {
			BcbSystem.checkObjectContainerType(channelType);
			if ( containerId.length() <= 0 )
				throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_ATTRIBUTE_INITIAL",2,1,new Object[] {"containerId", "Container"});
			BcbContainer.checkContainerStatus(containerStatus.getId());
	   }
		catch (InternalException icie) {
			// Only InternalException passes through as is; Bcb errors are converted, and other
			// exceptions are wrapped as a failed check of Container.
			throw icie;
	   }
		catch (BcbException bcbe) {
			throw InternalException.convertFromBcb(bcbe);
	   }
		catch (Exception e) {
			throw new InternalException(TraceWriter.getLog(this),"EXC_COMMON_DATACHECK_FAILED",1,1,new Object[] {"Container"}, e);
	   }
	}

}
