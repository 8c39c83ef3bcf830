// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// the names of the protocols (message handlers) configured for a call; the stand-in binding runs
// none, and the project configures none.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import java.util.ArrayList;

public class ProtocolList extends ArrayList<String> {
}
