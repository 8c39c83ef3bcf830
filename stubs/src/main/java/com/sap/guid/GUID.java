// Stand-in for the application server's GUID library (com.sap.guid): a new random unique id,
// written as 32 hex characters.
package com.sap.guid;

import java.util.UUID;

public class GUID {

    private final String id = UUID.randomUUID().toString().replace("-", "");

    public String toString() {
        return id;
    }
}
