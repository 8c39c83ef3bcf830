// Stand-in for the application server's logging library (com.sap.tc.logging), internal: writes
// each record as one line (plus stack trace) to the file named by system property "log.file"
// (default log/bcb.log). Never throws.
package com.sap.tc.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;

final class LogFile {

    private static String openPath;
    private static Writer out;

    private LogFile() {
    }

    /**
     * pattern: msg is a MessageFormat pattern for args (written literally when args is null or
     * the pattern is invalid). Returns the record, or null if it could not be built.
     */
    static LogRecord write(int severity, String location, String msg, Object[] args, boolean pattern,
                           Throwable t, int level) {
        try {
            LogRecord r = new LogRecord(severity, location, msg, args, level);
            StringBuilder line = new StringBuilder();
            line.append(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:SSS").format(r.getTime()));
            line.append('#').append(Severity.toString(severity));
            line.append('#').append(location);
            line.append("#[").append(r.getThread().getName()).append("]#");
            line.append(text(msg, args, pattern));
            line.append(System.lineSeparator());
            if (t != null) {
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                line.append(sw);
            }
            append(line.toString());
            return r;
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(String msg, Object[] args, boolean pattern) {
        if (msg == null) {
            msg = "";
        }
        if (!pattern || args == null) {
            return msg;
        }
        try {
            return MessageFormat.format(msg, args);
        } catch (IllegalArgumentException e) {
            return msg + " " + Arrays.toString(args);
        }
    }

    private static synchronized void append(String s) {
        String path = System.getProperty("log.file", "log/bcb.log");
        try {
            if (!path.equals(openPath)) {
                close();
                File file = new File(path);
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
                openPath = path;
            }
            out.write(s);
            out.flush();
        } catch (IOException e) {
            close();
        }
    }

    private static void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
        out = null;
        openPath = null;
    }
}
