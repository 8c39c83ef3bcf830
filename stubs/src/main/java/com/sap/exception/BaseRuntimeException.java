// Stand-in for the application server's exception library (com.sap.exception): unchecked
// exception with a localizable message.
package com.sap.exception;

import com.sap.localization.LocalizableText;
import com.sap.localization.ResourceAccessor;

public class BaseRuntimeException extends RuntimeException {

    public BaseRuntimeException(ResourceAccessor ra, String key, Throwable cause) {
        super(new LocalizableText(ra, key, null).format(), cause);
    }
}
