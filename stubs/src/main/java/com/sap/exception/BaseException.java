// Stand-in for the application server's exception library (com.sap.exception): checked exception
// with a log location and a localizable message; each one is traced to its location when created.
package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;
import com.sap.tc.logging.Location;

public class BaseException extends Exception {

    private static final int SEVERITY_WARNING = 400;

    private final Location logLocation;
    private final LocalizableText localizableMessage;

    public BaseException(Location loc, Throwable cause) {
        this(loc, (LocalizableText) null, cause);
    }

    public BaseException(Location loc, ResourceAccessor ra, String key) {
        this(loc, new LocalizableText(ra, key, null), null);
    }

    public BaseException(Location loc, ResourceAccessor ra, String key, Throwable cause) {
        this(loc, new LocalizableText(ra, key, null), cause);
    }

    public BaseException(Location loc, ResourceAccessor ra, String key, Object[] args) {
        this(loc, new LocalizableText(ra, key, args), null);
    }

    public BaseException(Location loc, ResourceAccessor ra, String key, Object[] args, Throwable cause) {
        this(loc, new LocalizableText(ra, key, args), cause);
    }

    public BaseException(Location loc, LocalizableText text, Throwable cause) {
        super(messageOf(text, cause), cause);
        logLocation = loc;
        localizableMessage = text;
        if (loc != null) {
            loc.traceThrowableT(SEVERITY_WARNING, null, "Exception created", null, this);
        }
    }

    private static String messageOf(LocalizableText text, Throwable cause) {
        if (text != null) {
            return text.format();
        }
        if (cause != null && cause.getMessage() != null) {
            return cause.getMessage();
        }
        return "";
    }

    public Location getLogLocation() {
        return logLocation;
    }

    public LocalizableText getLocalizableMessage() {
        return localizableMessage;
    }
}
