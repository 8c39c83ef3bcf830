package com.sap.bcb.common;

import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * Class to get and collect performance monitoring data.
 * Data are collected as timestamps, which consist of the name of the BC component, the 
 * operation to be executed, the section where the timestamp is created, the duration
 * of the section, its start and end time and a description of this section.
 * <p>
 * Format of an entry:
 * <pre>
 * server#method#section#@#period#startMillis#endMillis#h:m:s:ms#h:m:s:ms#description
 * </pre>
 * The entry in the timestamp list can be made by these methods:
 * <br>
 * Create a section and sets an end mark for this section with one method:
 * <ul>
 *   <li>endOfSection()</li>
 * </ul>
 * Start a section and end the last section by another method:
 * <ul>
 *   <li>changeSection()</li>
 * </ul>
 * Make an entry without sections:
 * <ul>
 *   <li>logSection(long period)</li>
 *   <li>logSection(long startTime, long endTime)</li>
 * </ul>
 */
public class PerformanceMonitor {

	// Variable holding data of timestamps
	private static List timeStamps; // entry: "server#method#section#@#period#start#end#startTime#endTime#description"

	/**
	 * Off until switchOn succeeds. It is set back to false by switchOff or when storing an entry
	 * fails.
	 */
	private static boolean isSwitchedOn = false;

	// Constants
	private static final String FIELD_DELIMITER   = "#";  // field delimiter in timestamp
	/**
	 * Separates the grouping key "server#method#section" from the rest. writeToLog groups by the
	 * text before the first "#@#" and reads the period directly after it, so names containing
	 * "#@#" would split the key wrongly.
	 */
	private static final String KEY_DELIMITER     = "#@#"; // key delimiter in timestamp
	private static final String DEFAULT_SECTIONID = "Method section";           // start section identifier

	/** 
	 * Get a timestamp of the system (milliseconds since Jan 1, 1970)
	 * if the performance monitor is switched on.
	 * @return Timestamp (milliseconds since Jan 1, 1970)
	 * or otherwise 0 (if performance monitor is switched off).
	 */
	public static long getTimeStamp() {
		// Returning 0 while off skips reading the clock. Entries built from such values are
		// dropped anyway, because addTimeStamp checks the switch again.
		if (false == isSwitchedOn)
			return 0;
			
		java.util.Date now = new java.util.Date();

		return now.getTime();	
	}
	
	/**
     * Completes a section (marked by an end timestamp) 
     * and logs an entry in the performance list.
     * A default section identifier is set.
     * One timestamp is created as the point in time where the section ends.
	 * @param bcbServerLine Specifies the name of the Business Connector
	 * @param methodName Specifies the name of the current running method
	 * @param startTimeStamp Start timestamp in milliseconds since Jan 1, 1970
	 * @param sectionDescription Describes the current section (start to end)
	 */
	public static void endOfSection(String bcbServerLine,
									String methodName,
									long startTimeStamp,
									String sectionDescription) {
		
		// Uses DEFAULT_SECTIONID, so all such sections of one method share one statistics group.
		endOfSection(bcbServerLine, 
					 methodName, 
					 DEFAULT_SECTIONID,
					 startTimeStamp, 
					 sectionDescription);			
	}
	
	/**
     * Completes a section and logs an entry in the performance list.
     * One timestamp is created as the point in time where the section ends.
	 * @param bcbServerLine Specifies the name of the Business Connector
	 * @param methodName Specifies the name of the current running method
	 * @param sectionIdentifier Identfiers of the current section
	 * @param startTimeStamp Start timestamp in milliseconds since Jan 1, 1970
	 * @param sectionDescription Describes the current section (start to end)
	 */
	public static void endOfSection(String bcbServerLine,
									String methodName,
									String sectionIdentifier,
									long startTimeStamp,
									String sectionDescription) {
	
		// set end timestamp
		long endTimeStamp = getTimeStamp();
		
		// compute duration and set timestamp
		addTimeStamp(bcbServerLine, 
					 methodName, 
					 sectionIdentifier,
					 startTimeStamp, 
					 endTimeStamp, 
					 computePeriod(startTimeStamp, endTimeStamp), 
					 sectionDescription);			
	}

    /**
     * Logs an end of a section as a timestamp with period duration
     * and creates new section with the next timestamp.
	 * @param bcbServerLine Specifies the name of the Business Connector
	 * @param methodName Specifies the name of the current running method
	 * @param sectionIdentifier Identfiers of the current section
	 * @param startTimeStamp Start timestamp in milliseconds since Jan 1, 1970
	 * @param sectionDescription Describes the current section (start to end)
     * @return Timestamp for begin of the new section (milliseconds since Jan 1, 1970) or 0,
     * if the performance monitor is switched off.
     */
	public static long changeSection(String bcbServerLine,
									 String methodName,
									 String sectionIdentifier,
									 long startTimeStamp, 
									 String sectionDescription) {

		// set end timestamp
		long endTimeStamp = getTimeStamp();
		
		// compute duration and set timestamp
		addTimeStamp(bcbServerLine, 
					 methodName, 
					 sectionIdentifier, 
					 startTimeStamp, 
					 endTimeStamp, 
					 computePeriod(startTimeStamp, endTimeStamp), 
					 sectionDescription);			

		// The end time is returned so the caller can pass it as the start of the next section,
		// giving consecutive sections a shared boundary.
		return endTimeStamp;
	
	}
	
	/**
	 * Logs a section where start and end timestamp are determined outside
	 * this class.
	 * @param bcbServerLine Specifies the name of the Business Connector
	 * @param methodName Specifies the name of the current running method
	 * @param sectionIdentifier Identfiers of the current section
	 * @param startTimeStamp Start timestamp in milliseconds since Jan 1, 1970
	 * @param endTimeStamp End timestamp in milliseconds since Jan 1, 1970
	 * @param sectionDescription Describes the current section (start to end)
	 */
	public static void logSection(String bcbServerLine,
								  String methodName,
								  String sectionIdentifier,
								  long startTimeStamp,
								  long endTimeStamp,
								  String sectionDescription) {

		// compute duration and set timestamp
		addTimeStamp(bcbServerLine, 
					 methodName, 
					 sectionIdentifier, 
					 startTimeStamp, 
					 endTimeStamp,
					 computePeriod(startTimeStamp, endTimeStamp), 
					 sectionDescription);			
	}

	/**
	 * Logs a section where the period is determined outside
	 * this class; start and end timestamp are logged as 0.
	 * @param bcbServerLine Specifies the name of the Business Connector
	 * @param methodName Specifies the name of the current running method
	 * @param sectionIdentifier Identfiers of the current section
	 * @param period Period duration of the section
	 * @param sectionDescription Describes the current section (start to end)
	 */
	public static void logSection(String bcbServerLine,
								  String methodName,
								  String sectionIdentifier,
								  long period, 
								  String sectionDescription) {

		// set timestamp
		addTimeStamp(bcbServerLine, 
					 methodName, 
					 sectionIdentifier, 
					 0, // start timestamp 
					 0, // end tiemstamp
					 period, 
					 sectionDescription);			
	}
	
    /**
     * Compute the absolute period duration of a section
     * where start and end are given.
     * @param startTimeStamp Start timestamp in milliseconds since Jan 1, 1970
     * @param endTimeStamp End timestamp in milliseconds since Jan 1, 1970
     * @return Period duration of the section from start to end
     */
	private static long computePeriod(long startTimeStamp, long endTimeStamp) {
		
	    // duration of current section from start to end
	    long period;
		// The start time stamp should be smaller than the end time stamp;
		// if not, the difference is taken the other way round.
		if (endTimeStamp >= startTimeStamp)
		    period = endTimeStamp - startTimeStamp;
		else                
		    period = startTimeStamp - endTimeStamp;

		// Always non-negative. Start 1000 with end 1250 gives 250, and so does start 1250 with end
		// 1000. With the monitor off both are 0, giving 0.
		return period;
	}

	/**
     * Log entry in list.
     * Logs a new entry to the performance list. This entry consists
     * of the name of the BC component, the name of the current running method,
     * of the current section, the section duration, the start and end time
     * and a description of this section.
	 * @param bcbServerLine Specifies the name of the Business Connector
	 * @param methodName Specifies the name of the current running method
	 * @param sectionIdentifier Identfiers of the current section
	 * @param startTimeStamp Start timestamp in milliseconds since Jan 1, 1970
	 * @param endTimeStamp End timestamp in milliseconds since Jan 1, 1970
	 * @param period Period duration of the section
	 * @param sectionDescription Describes the current section (start to end)
	 */
	private static void addTimeStamp (String bcbServerLine,
									  String methodName,
									  String sectionIdentifier,
									  long startTimeStamp,
									  long endTimeStamp,
									  long period,
									  String sectionDescription) {
		
		// Checked here so that logSection with externally measured values records nothing while
		// the monitor is off.
		if (false == isSwitchedOn)
			return;
			
		// define strings for starttime, endtime, puretime in milliseconds format
		String start = "";
		String end   = "";
		String pure  = "";
		
		// set starttime
		Calendar cal = new GregorianCalendar();
		Date startDate = new Date(startTimeStamp);
		start = Long.toString(startDate.getTime());
		// Padded to at least 10 digits; longer values are left as they are. Start 0 (from
		// logSection with a period) becomes "0000000000".
		while (start.length() < 10)
			start = "0" + start;

		// set endtime	
		Date endDate = new Date(endTimeStamp);
		end = Long.toString(endDate.getTime());
		while (end.length() < 10)
			end = "0" + end;

		// set puretime
		pure = Long.toString(period);
		// Padding makes alphabetical sorting agree with numeric order within one key for periods
		// below 10^10 ms. For example, 250 becomes "0000000250" and sorts before "0000001000".
		while (pure.length() < 10)
			pure = "0" + pure;
		
		// generate timestamp line
		cal.setTime(startDate);
		// Clock fields use the default time zone and are not zero-padded, so 9:05:03.007 appears
		// as "9:5:3:7". A start or end of 0 shows the epoch in local time.
		String logStamp = bcbServerLine + FIELD_DELIMITER
						  				+ methodName + FIELD_DELIMITER
						  				+ sectionIdentifier + KEY_DELIMITER
                          				+ pure + FIELD_DELIMITER
                          				+ start + FIELD_DELIMITER
                          				+ end + FIELD_DELIMITER
                          				+ cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND) + ":" + cal.get(Calendar.MILLISECOND) + FIELD_DELIMITER; // hh:mm:ss:ms
		cal.setTime(endDate);			
		logStamp += cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND) + ":" + cal.get(Calendar.MILLISECOND) + FIELD_DELIMITER + // hh:mm:ss:ms
		sectionDescription;

		// store line in list
		try {
			// The list is non-null here, because the switch can only be on after switchOn, which
			// requires initialize to have run.
			timeStamps.add(logStamp);
		}
		catch (Exception ex) {
			// The new instance serves only to obtain a trace writer for this class.
			TraceWriter.getLog(new PerformanceMonitor()).writeException(
				TraceWriter.SEVER_ERROR, "addTimeStamp",
				TraceMessages.PERF_ADD_FAILED, ex);
			// After one failed add, further entries are ignored until switchOn is called again.
			isSwitchedOn = false;
		}
		
	}
	
	/**
	 * The statistics line of one section group, "key: Avg: a: Min: b: Max: c". Sorts the durations,
	 * so the first element is the minimum and the last is the maximum. Integer division truncates:
	 * durations 100, 150 and 201 sum to 451, giving an average of 150.
	 */
	private static String statistic(String key, LinkedList durations) {
		Collections.sort (durations);
		Long lMinimum = (Long)durations.getFirst();
		Long lMaximum = (Long)durations.getLast();
		long lSum = 0;
		for (int l = 0; l < durations.size(); l++) {
			lSum += (Long)durations.get(l);
		}
		return key + ": " + "Avg: " + String.valueOf(lSum / durations.size())
			+ ": " + "Min: " + String.valueOf(lMinimum)
			+ ": " + "Max: " + String.valueOf(lMaximum);
	}

	/**
     * <p>
     * Writes the collected timestamps and per-section statistics (average,
     * minimum and maximum duration) to the trace log, optionally followed by
     * SOAP layer statistics, and resets the timestamp collection.
     * Nothing but a notice is written if no timestamps are available.
	 * @param description Describes current logWriter.write method
	 * @param logSOAPLayterStatistics whether SOAP layer statistics are written
	 */
	public static void writeToLog(String description, boolean logSOAPLayterStatistics) {

		TraceWriter logWriter = TraceWriter.getLog(new PerformanceMonitor());
		
		logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog",
			TraceMessages.PERF_HEADING, description);

		// A missing or empty list ends the log output.
		int sizeList = 0;

		/* ********************************************* */
		/* Log performance data for timestamps and stats */
        /* ********************************************* */
		// List to summarize millisecond durations of same calls, so that statistic
		// is computed for that.
		LinkedList lpStampsStatistics = new LinkedList();

        // List for millisecond values of same method section
        LinkedList lpStampsDuration = new LinkedList();
        
        // first timestamp entry to create new millisecond list for corresponding method section
        String firstStamp;
        
        // method section of corresponding list
        String validStamp;

		// timeStamps is null until initialize is called.
		List stamps = new LinkedList();
		if (null != timeStamps) {
			// Take the collected entries and empty the shared list in one step, so entries
			// recorded meanwhile stay for the next call.
			synchronized (timeStamps) {
				stamps.addAll(timeStamps);
				timeStamps.clear();
			}
        	// List is otherwise available
        	sizeList = stamps.size();
		}

		if (0 >= sizeList) {
			// List is not available or empty!
 			logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog",
 				TraceMessages.PERF_NO_TIMESTAMPS);
 			// Returning here also skips the SOAP section and the final clear.
 			return;
		}
		else {
			// We can start with the performance log
        
   			// sort timeStamps (alphabetical)
			Collections.sort (stamps);

			// set first timestamp to method section of corresponding list
            validStamp = (String)stamps.get(0);
            // Sorting made entries with the same key adjacent, so one pass can group them. The
            // first entry's key opens the first group.
            int index = validStamp.indexOf(KEY_DELIMITER);
            firstStamp = validStamp.substring(0, index);
        
			// The loop count is fixed at the start. Each pass removes the head, so the list is
			// emptied as it is written.
			for (int i = 0; i < sizeList; i++) {
				String strStamp = "";
	
				try {
					strStamp = (String)stamps.remove(0);
				}
				catch (Exception ex) {
		 			logWriter.writeException(TraceWriter.SEVER_ERROR, "writeToLog",
		 				TraceMessages.PERF_READ_FAILED, ex);
					break;
				}				

				// Statistic entry before current method is logged
				try {
    				// get method section
   					int pos1 = strStamp.indexOf(KEY_DELIMITER); 
                    // The durations collected so far belong to firstStamp. A different key closes
                    // that group and produces its statistics line.
                    String thisStamp = strStamp.substring(0, pos1);

    				// check if the new timestamp is for the same section
    				if (0 != thisStamp.compareTo(firstStamp)) {

					   String strStat = statistic(firstStamp, lpStampsDuration);

					   try {
					   	 // add summarized statistic to global list
					     lpStampsStatistics.add(strStat);
					   }
					   catch (Exception ex) {
					       logWriter.writeException(TraceWriter.SEVER_ERROR, "writeToLog",
					           TraceMessages.PERF_ADD_STAT_FAILED, ex);
					   }				
					
					   // set description of current list
					   firstStamp = thisStamp;
					
					   // reset list
					   lpStampsDuration.clear();
    				}
					// get the period field following the key delimiter
					int pos2 = pos1 + 3;
					// pos1 + 3 skips "#@#", and the period field runs to the next "#".
					// "srv#m#s#@#0000000250#..." yields "0000000250", which is parsed as 250.
					int pos3 = strStamp.indexOf(FIELD_DELIMITER, pos2);
					String strStampInfo = strStamp.substring(pos2, pos3);
					Long lStampInfo = new Long(strStampInfo);

					try {
					    // add millisecond duration to list
					    lpStampsDuration.add(lStampInfo);
					}
					catch (Exception ex) {
					    logWriter.writeException(TraceWriter.SEVER_ERROR, "writeToLog",
					         TraceMessages.PERF_ADD_STAT_FAILED, ex);
					}				
				}
		    	catch (Exception ex) {
    		        // A failure in the statistics step is logged, and the timestamp line below is
    		        // still written.
    		        logWriter.writeException(TraceWriter.SEVER_ERROR, "writeToLog",
						 TraceMessages.PERF_COMPUTE_STAT_FAILED, ex);
				}
   			
    			// Write line of timestamp
			 	logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog",
			 	TraceMessages.PERF_TIMESTAMP, strStamp);
			} // for

			// No further key closes the last group, so its statistics are added here.
			if (!lpStampsDuration.isEmpty()) {
				lpStampsStatistics.add(statistic(firstStamp, lpStampsDuration));
			}
			
			logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog",
	 			TraceMessages.PERF_HEADING_STAT);
				   
			// Write statistic entries
			for (int n = 0; n < lpStampsStatistics.size(); n++) {
    			logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", 
					TraceMessages.PERF_STAT, (String)lpStampsStatistics.get(n));
		    }
		}
		
			
	    /* ********************************** */
	    /* Log performance data for SOAP-Layer*/
	    /* ********************************** */
		if (true == logSOAPLayterStatistics) {		
	
			// hashtable with layer statistic (not provided)
		    Hashtable soapTable = null;
			long[] soapData = null;
			String soapAppline = "unknown";
			String soapMethod = "unknown";
			String soapDescription = "unknown";

			// The SOAP heading is written whenever SOAP statistics are requested, even if none are
			// available.
			logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", TraceMessages.PERF_HEADING_SOAP);

			if ((null != soapTable) && (0 < soapTable.size())) {
				try {					
					Enumeration soapStatMethEnum = soapTable.keys();

					while (soapStatMethEnum.hasMoreElements()) {
						String soapMeth  = (String)(soapStatMethEnum.nextElement());
						int pos1 = soapMeth.indexOf(':');
						if (0 >= pos1) {
							// key without application prefix
							soapAppline = "unknown";
							soapMethod = soapMeth;
						}
						else {
							soapAppline = soapMeth.substring(0, pos1);
							soapMethod = soapMeth.substring(pos1);
						}
						soapData = (long[])soapTable.get(soapMeth);
						if (null == soapData) {
							// no values available
						}
						else {
							soapData[1] /= soapData[0];
							soapData[2] /= soapData[0];
							soapData[3] /= soapData[0];
						}
							
						// Write number of invocation statistics
						if (null == soapData) {
							String soapStampLine = soapAppline + FIELD_DELIMITER
								+ soapMethod + FIELD_DELIMITER // method name 
								+ "SOAP Layer" + KEY_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ soapDescription + FIELD_DELIMITER
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "SOAP layer";
							logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", TraceMessages.PERF_TIMESTAMP, soapStampLine);
	
						}
						else {
							// Number of calls of this method
							String soapStampLine2 = soapAppline + FIELD_DELIMITER
								+ soapMethod + FIELD_DELIMITER // method name 
								+ "NMI" + KEY_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ String.valueOf(soapData[0]) + FIELD_DELIMITER
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "SOAP layer - Number of method invocation";
							logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", TraceMessages.PERF_TIMESTAMP, soapStampLine2);
							
							// Avarage call time of request processing		
							String soapStampLine3 = soapAppline + FIELD_DELIMITER
								+ soapMethod + FIELD_DELIMITER // method name 
								+ "TTRP" + KEY_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ String.valueOf(soapData[1]) + FIELD_DELIMITER
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "SOAP layer - Avg. total time of request processing";
							logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", TraceMessages.PERF_TIMESTAMP, soapStampLine3);

							// Avarage call time until EJB call							
							String soapStampLine4 = soapAppline + FIELD_DELIMITER
								+ soapMethod + FIELD_DELIMITER // method name 
								+ "TTI" + KEY_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ String.valueOf(soapData[2]) + FIELD_DELIMITER
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "SOAP layer - Avg. total time until ejb method invocation";
							logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", TraceMessages.PERF_TIMESTAMP, soapStampLine4);

							// Avarage call time of response processing
							String soapStampLine5 = soapAppline + FIELD_DELIMITER
								+ soapMethod + FIELD_DELIMITER // method name 
								+ "TTRC" + KEY_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ "0" + FIELD_DELIMITER
								+ String.valueOf(soapData[3]) + FIELD_DELIMITER
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "00:00:00:000" + FIELD_DELIMITER // hh:mm:ss:ms 
								+ "SOAP layer - Avg. total time of response processing";
							logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", TraceMessages.PERF_TIMESTAMP, soapStampLine5);
						}
					}	
		
				}
				catch (Exception exc) {
					logWriter.writeException(TraceWriter.SEVER_ERROR,
						"writeToLog", TraceMessages.PERF_SOAP_READ_FAILED, exc);
				}
			}
			else {
				logWriter.writeText(TraceWriter.SEVER_DEBUG, "writeToLog", 
				    TraceMessages.PERF_NO_SOAP_TIMESTAMPS);
		    }
		}

	} // writeToLog

    /**
     * Switches the performance monitor on.
     * Can only be switched on if list is available.
     * @param perfMonitorOnOff Switch for performance monitor (not evaluated)
     * @return The state after switching the performance monitor.
     */
    public static boolean switchOn(boolean perfMonitorOnOff) {
        // initialize must run first. The argument is ignored, and the result is true whenever the
        // list exists.
        if (null == timeStamps)
            return false;
        isSwitchedOn = true; // we can start with the performance monitor
        return true;
    }

    /**
     * Switch off the performance monitor.
     */
    public static void switchOff() {
        // Entries already collected are kept and are still written by writeToLog.
        isSwitchedOn = false;
    }

	/**
	 * Initialize the performance monitor to collect timestamps
	 * in a synchronized (thread-safe) list.
	 */
	public static void initialize() {
		// Create a LinkedList and return a synchronized (thread-safe) list backed 
		// by that LinkedList
		timeStamps = Collections.synchronizedList(new LinkedList());
	}


}
