/*
 * Supplies the text lines that TraceWriter.writeObjectParam traces.
 */
package com.sap.bcb.log;

public interface LogObject {

	String[] getLogText();
	
}
