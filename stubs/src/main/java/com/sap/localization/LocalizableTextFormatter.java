// Stand-in for the application server's localization library (com.sap.localization): looks a key
// up in the accessor's bundle and formats it with java.text.MessageFormat.
package com.sap.localization;

import java.text.MessageFormat;
import java.util.MissingResourceException;

public class LocalizableTextFormatter {

    public static String formatString(ResourceAccessor ra, String key) throws LocalizationException {
        return formatString(ra, key, new Object[0]);
    }

    public static String formatString(ResourceAccessor ra, String key, Object[] args) throws LocalizationException {
        String pattern;
        try {
            pattern = ra.getResourceBundle().getString(key);
        } catch (MissingResourceException | NullPointerException | ClassCastException e) {
            throw new LocalizationException("Text for key " + key + " not found in bundle "
                + (ra == null ? null : ra.getResourceBundleName()), e);
        }
        try {
            return MessageFormat.format(pattern, args == null ? new Object[0] : args);
        } catch (IllegalArgumentException e) {
            throw new LocalizationException("Text for key " + key + " cannot be formatted: " + pattern, e);
        }
    }
}
