/*
 * Holds one processed item: each instance gets an id built from its channel and a shared counter,
 * a trace writer tagged with that channel and id, and a status and processing status that both
 * start at "1". The processing status goes to "2" on accept, to "3" when wrap-up starts, and back
 * to "1" when wrap-up ends or is skipped, and every change stamps the current time. Subclasses
 * supply the channel, the capability list per status and the change notification behind
 * sendEventToAll.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.util.Arrays;
import java.util.Date;

public class CcsItem implements Cloneable {

protected static long uniqueId = System.currentTimeMillis();

public CcsItem() {
	super();
	id = makeUnique();
	log = TraceWriter.getLog(this);
	log.setChannel(getChannel());
	log.setItem(id);
	status = "1";
	setProcessingStatus("1");
}

/**
 * Builds an id of the form channel%counter.
 * @return java.lang.String
 */
public synchronized String makeUnique() {
	long next;
	// The class lock guards the static counter across all instances, because the method's own
	// synchronized only locks this item; with channel "2" and counter N the id is "2%" followed by
	// N+1.
	synchronized (CcsItem.class) {
		next = ++uniqueId;
	}
	return new String(getChannel() + "%" + Long.toString(next));
}

public String getChannel() {
	return "";
}
	public String getId() {
		return id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public String getContainerStatus(String containerId) throws InternalException {
		return status;
	}

public int[] getCapabilityList(String status) {
	return null;
}
	public void checkCapability(String containerId, int capability) throws InternalException {
	   

		String status = this.getContainerStatus(containerId);
		int[] caps = getCapabilityList(status);
		// Sorting in place puts the list in the ascending order binarySearch needs; a capability
		// that is not found raises InternalException.
		Arrays.sort(caps);
		if (Arrays.binarySearch(caps, capability) < 0) {
			throw new InternalException(log, 
						  2, 
						  3);
		}
	}



	public void setAttachedData(String data) {
		attachedData = data;
		sendEventToAll();
	}

	public String getAttachedData() {
		return attachedData;
	}

	public void wrapUpRequired() {
		// While the item is accepted ("2"), wrap-up is only flagged for goToWrapUp; otherwise it
		// starts at once and subscribers are notified.
		if (processingStatus.equals("2")) {
			wrapUpRequired = true;
		} else {
			setProcessingStatus("3");
			sendEventToAll();
		}
	}

public boolean goToWrapUp() {
	// Wrap-up starts when it was flagged, or when wrap-up mode 1 is configured and the item is
	// still accepted; the flag is cleared so that it triggers only once.
	if (wrapUpRequired || 
		(CcsConfigManager.getConfigManager().getWrapUpMode() == 1 && processingStatus.equals("2"))) {
		wrapUpRequired = false;
		setProcessingStatus("3");
		return true;
	} else {
		setProcessingStatus("1");
		return false;
	}
}
public void wrapUpEnded() {
	setProcessingStatus("1");
}

public void accept(String containerId) throws InternalException {
		setProcessingStatus("2");
	}

	public String getProcessingStatus() {
		return processingStatus;
	}



/**
 * @param processingStatus java.lang.String
 */
public void setProcessingStatus(String processingStatus) {


	this.processingStatus = processingStatus;

	timeOfLastProcStatusChange = new Date().getTime();

}

public long getTimeOfLastProcStatusChange() {
	// Returns the milliseconds elapsed since the last processing status change, not the time of
	// that change.
	return (new Date().getTime() - timeOfLastProcStatusChange);
}




protected void sendEventToAll() {
}

public Object clone() {
	CcsItem i = null;

	try {
				
		// The shallow copy shares id, log, script and the wrap-up flag with the original, while
		// the string fields get new instances.
		i = (CcsItem) super.clone();
		i.attachedData = new String(	attachedData);
		i.processingStatus = new String(processingStatus);
		i.status = new String(status);
		i.timeOfLastProcStatusChange = timeOfLastProcStatusChange;
	} catch (CloneNotSupportedException cnse) {
		log.writeException(TraceWriter.SEVER_ERROR, "clone", "Error cloning CcsItem", cnse);
		i = this;
	}

	return i;

}

protected String attachedData = "";
protected CcsScript script;
protected String processingStatus;
protected String status;

protected String id;

protected long timeOfLastProcStatusChange;

protected boolean wrapUpRequired = false;

protected TraceWriter log;
}
