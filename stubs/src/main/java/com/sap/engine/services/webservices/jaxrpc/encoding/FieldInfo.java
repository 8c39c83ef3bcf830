// Stand-in for the application server's SOAP client runtime (com.sap.engine.services.webservices):
// describes one element field of a generated complex type; the runtime reads and writes the field
// through the named accessor methods.
package com.sap.engine.services.webservices.jaxrpc.encoding;

public class FieldInfo {

    public String fieldJavaName;
    public String fieldLocalName;
    public String fieldUri;
    public String typeJavaName;
    public String typeLocalName;
    public String typeUri;
    public String getterMethod;
    public String setterMethod;
    public String checkMethod;
    public String soapArrayItemTypeJavaName;
    public String soapArrayItemTypeLocalName;
    public String soapArrayItemTypeUri;
    public int fieldModel;
    public int minOccurs;
    public int maxOccurs;
    public int soapArrayDimensions;
    public boolean isSoapArray;
    public boolean nillable;
    public Object defaultValue;
}
