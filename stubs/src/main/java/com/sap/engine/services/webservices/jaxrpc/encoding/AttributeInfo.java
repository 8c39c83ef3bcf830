// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// describes an XML attribute of a generated complex type; the project's types declare none.
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class AttributeInfo {
}
