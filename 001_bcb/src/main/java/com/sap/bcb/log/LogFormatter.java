/*
 * Turns a log record into one line: time, severity, location and [thread], each followed by '#',
 * then the MessageFormat-filled message with getLevel extra '#' characters spliced in, then the
 * platform line separator.
 */
package com.sap.bcb.log;

import com.sap.tc.logging.Formatter;
import com.sap.tc.logging.LogRecord;
import com.sap.tc.logging.Severity;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class LogFormatter extends Formatter {

  public String format(LogRecord record) {
    StringBuffer stringbuffer = new StringBuffer(80);
    SimpleDateFormat simpledateformat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:SSS");
    stringbuffer.append(simpledateformat.format(record.getTime()));
    stringbuffer.append("#");
    stringbuffer.append(Severity.toString(record.getSeverity()));
    stringbuffer.append("#");
    stringbuffer.append(record.getLocation());
    stringbuffer.append("#");
    stringbuffer.append("[");
    stringbuffer.append(record.getThread().getName());
    stringbuffer.append("]");
    stringbuffer.append("#");
    String s = MessageFormat.format(record.getMsgClear(), record.getArgs().toArray());
    int p = 0;
    // The loop finds the fourth '#' at index 1 or later, and the level hashes go just before it.
    // For "a#b#c#d#e" at level 2, p ends at 7 and the tail reads "a#b#c#d###e". With fewer '#', p
    // becomes -1 and the hashes go at the end.
    for(int i = 0; i < 4 && p >= 0; p = s.indexOf("#", p+1),i++);
    if(p < 0) p = s.length();
    stringbuffer.append(s.substring(0, p));
    if(record.getLevel() > 0) {
      for(int i = 0; i < record.getLevel(); stringbuffer.append("#"), i++);
    }
    stringbuffer.append(s.substring(p));
    stringbuffer.append(System.getProperty("line.separator"));
    return stringbuffer.toString();
  }
}
