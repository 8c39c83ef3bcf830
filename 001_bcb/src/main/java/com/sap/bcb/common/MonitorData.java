package com.sap.bcb.common;

import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

/**
 * <p>
 * Monitoring data held as a single <code>String</code>.
 * </p>
 */
public class MonitorData implements LogObject, Serializable {
	
	private String monitorData;
	
	/**
	 * Constructs a <code>MonitorData</code> object without data.
	 */
	public MonitorData() {
		monitorData = "";	
	}
	
	/**
	 * Constructs a <code>MonitorData</code> object ready to to use.
	 * @param monitorData monitoring data; <code>null</code> is stored as an empty string
	 */
	public MonitorData(String monitorData) {
		// null is stored as an empty string, so getMonitorData and getLogText never see null from
		// this constructor.
		if (monitorData == null) {
			this.monitorData = "";
		}
		else {
			this.monitorData = monitorData;
		}
	}
	
	/**
	 * Retreives the monitoring data.
	 * @return monitoring data
	 */
	public String getMonitorData() {
		return monitorData;	
	}
	
	/**
	 * Sets the monitoring data.
	 * @param monitorData monitoring data
	 */
	public void setMonitorData(String monitorData) {
		this.monitorData = (monitorData == null) ? "" : monitorData;
	}
	
	/**
	 * Returns an array of Strings which contains the monitor data, 
	 * for logging purposes.
	 * @return an array of Strings which contains the monitor data
	 */
	public String[] getLogText() {
		String[] mMatDataStr = new String[1];
	 	// The log output is always exactly one line.
	 	mMatDataStr[0] = this.monitorData;
		return(mMatDataStr);
	}
	
	/**
	 * Checks consistency of the <code>MonitorData</code> object.
	 * @throws InternalException thrown in case of inconsistency
	 */
	public void checkConsistency() throws InternalException {
		// Empty data counts as uninitialised.
		if (monitorData.length() <= 0) {
			throw new InternalException(TraceWriter.getLog(this),
								"EXC_COMMON_ATTRIBUTE_INITIAL",
								4,
								15, new Object[] { "monitorData", "MonitorData" });
		}		
	}
}
