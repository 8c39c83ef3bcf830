// Stand-in for the application server's localization library (com.sap.localization): names a
// resource bundle, loaded with the class loader of the (sub)class.
package com.sap.localization;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceAccessor implements Serializable {

    private final String bundleName;

    public ResourceAccessor(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getResourceBundleName() {
        return bundleName;
    }

    /** Internal: throws MissingResourceException if the bundle is absent. */
    ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle(bundleName, Locale.getDefault(), getClass().getClassLoader());
    }
}
