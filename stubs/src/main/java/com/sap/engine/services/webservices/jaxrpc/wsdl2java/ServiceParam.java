// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// one part of an operation's message: its element name, the Java class and the value.
package com.sap.engine.services.webservices.jaxrpc.wsdl2java;

import javax.xml.namespace.QName;

public class ServiceParam {

    public boolean isElement;
    public QName schemaName;
    public String name;
    public Class contentClass;
    public Object content;
}
