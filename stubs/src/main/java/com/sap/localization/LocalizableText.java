// Stand-in for the application server's localization library (com.sap.localization): a text given
// by accessor, key and arguments.
package com.sap.localization;

import java.io.Serializable;
import java.text.MessageFormat;

public class LocalizableText implements Serializable {

    private final ResourceAccessor accessor;
    private final String key;
    private final Object[] args;

    /** Internal (used by com.sap.exception). */
    public LocalizableText(ResourceAccessor accessor, String key, Object[] args) {
        this.accessor = accessor;
        this.key = key;
        this.args = args;
    }

    /**
     * Internal: the bundle text for the key, else the key itself (MessageFormat-formatted when
     * there are arguments); never null.
     */
    public String format() {
        try {
            return LocalizableTextFormatter.formatString(accessor, key, args);
        } catch (LocalizationException e) {
            if (key == null) {
                return "";
            }
            if (args == null) {
                return key;
            }
            try {
                return MessageFormat.format(key, args);
            } catch (IllegalArgumentException e2) {
                return key;
            }
        }
    }

    public String toString() {
        return format();
    }
}
