/*
 * Maps a list of integers for the SOAP encoder. One repeatable element, named int and of XML
 * Schema type int, is bound to getInt and setInt over an Integer array. The FieldInfo entry is
 * built when the class loads and merged with the superclass's fields on the first _getFields call.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ArrayOfint extends GeneratedComplexType {
    public String _d_originalUri() {
        return "urn:java/lang";
    }
    public String _d_originalLocalName() {
        return "ArrayOfint";
    }
    private static AttributeInfo ATTRIBUTEINFO[];
    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        // No XML attributes are declared, so the table stays empty and _getNumberOfAttributes
        // returns 0.
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    private static FieldInfo FIELDINFO[];
    private static synchronized void initFields() {
        if (FIELDINFO != null) {
            return;
        }
        FIELDINFO = new FieldInfo[1];
        FIELDINFO[0] = new FieldInfo();
        FIELDINFO[0].defaultValue= null;
        FIELDINFO[0].fieldJavaName= "Int";
        FIELDINFO[0].fieldLocalName= "int";
        FIELDINFO[0].fieldModel= 1;
        FIELDINFO[0].fieldUri= "";
        FIELDINFO[0].isSoapArray= false;
        // minOccurs 0 and maxOccurs Integer.MAX_VALUE allow any count of elements, from none
        // upward.
        FIELDINFO[0].maxOccurs= 2147483647;
        FIELDINFO[0].minOccurs= 0;
        FIELDINFO[0].nillable= true;
        FIELDINFO[0].soapArrayDimensions= 0;
        FIELDINFO[0].soapArrayItemTypeJavaName= null;
        FIELDINFO[0].soapArrayItemTypeLocalName= null;
        FIELDINFO[0].soapArrayItemTypeUri= null;
        FIELDINFO[0].typeJavaName= "java.lang.Integer";
        FIELDINFO[0].typeLocalName= "int";
        FIELDINFO[0].typeUri= "http://www.w3.org/2001/XMLSchema";
        FIELDINFO[0].getterMethod = "getInt";
        FIELDINFO[0].setterMethod = "setInt";
        FIELDINFO[0].checkMethod = "hasInt";
    }
    public int _getModelType() {
        return 3;
    }
    /**
     * Integer elements can hold null, as the nillable flag permits. The array starts empty, so
     * getInt returns zero entries rather than null until setInt is called.
     */
    private Integer[] _f_Int = new Integer[0];
    public void setInt(Integer[] _Int) {
        _f_Int = _Int;
    }
    public Integer[] getInt() {
        return _f_Int;
    }
    static {
        initFields();
        initAttribs();
    }
    private static boolean init = false;
    public synchronized FieldInfo[] _getFields() {
        // Once the static flag is set, later calls on any instance return the stored merged array
        // without merging again.
        if (init == false) {
            FieldInfo superInfo[] = super._getFields();
            FIELDINFO = GeneratedComplexType._insertFieldInfo(superInfo, FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    public int _getNumberOfFields() {
        // Adds the current length of FIELDINFO, which _getFields may already have replaced with
        // the merged array, to the superclass count.
        return FIELDINFO.length + super._getNumberOfFields();
    }
    public AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
    }
    public int _getNumberOfAttributes() {
        return ATTRIBUTEINFO.length;
    }
}
