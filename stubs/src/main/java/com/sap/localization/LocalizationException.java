// Stand-in for the application server's localization library (com.sap.localization): a bundle or
// key could not be resolved.
package com.sap.localization;

public class LocalizationException extends Exception {

    LocalizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
