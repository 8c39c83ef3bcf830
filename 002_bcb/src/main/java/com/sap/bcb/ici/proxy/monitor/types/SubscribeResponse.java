/*
 * Holds the reply to a monitor subscribe call: one optional response element of type Response,
 * with a presence flag stored beside the value. initFields describes that element in a single
 * FieldInfo entry, which names its XML local name, its Java type and its getter, setter and check
 * methods. That entry lets the superclass serialization machinery reach the element through those
 * method names. The static block builds the descriptors at class load, and _getFields merges the
 * superclass descriptors on its first call.
 */
package com.sap.bcb.ici.proxy.monitor.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class SubscribeResponse extends GeneratedComplexType{ 

    public String  _d_originalUri(){ return "urn:IciMonitorInterface";}
    public String  _d_originalLocalName(){ return "";}

    private static AttributeInfo[] ATTRIBUTEINFO = null;
    private static synchronized void  initAttribs(){
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }

    /**
     * _f_hasResponse records whether setResponse was called, regardless of the value passed. A
     * null passed to setResponse therefore still counts as present.
     */
    private Response _f_Response; private boolean _f_hasResponse;
    private static FieldInfo[]  FIELDINFO = null;
    private static synchronized void  initFields(){
        if (FIELDINFO != null) return;
        FIELDINFO = new FieldInfo[1];
            FIELDINFO[0] = new FieldInfo();
            FIELDINFO[0].defaultValue = null;
            FIELDINFO[0].fieldJavaName = "Response";
            FIELDINFO[0].fieldLocalName = "response";
            FIELDINFO[0].fieldModel = 1;
            FIELDINFO[0].fieldUri = "";
            FIELDINFO[0].isSoapArray = false;
            FIELDINFO[0].maxOccurs = 1;
            // minOccurs 0 with maxOccurs 1 makes the element optional and single. The checkMethod
            // entry below names hasResponse as the presence test paired with it.
            FIELDINFO[0].minOccurs = 0;
            FIELDINFO[0].nillable = false;
            FIELDINFO[0].soapArrayDimensions = 0;
            FIELDINFO[0].soapArrayItemTypeJavaName = null;
            FIELDINFO[0].soapArrayItemTypeLocalName = null;
            FIELDINFO[0].soapArrayItemTypeUri = null;
            FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.monitor.types.Response";
            FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[9]/xs:complexType/xs:sequence/xs:element/xs:complexType";
            FIELDINFO[0].typeUri = "urn:IciMonitorInterface";
            FIELDINFO[0].getterMethod = "getResponse";
            FIELDINFO[0].setterMethod = "setResponse";
            FIELDINFO[0].checkMethod = "hasResponse";
    }
    public int _getModelType(){
        return  3;
    }
        public void setResponse(Response _Response){
            _f_Response = _Response;
            _f_hasResponse = true;
        }
        public Response getResponse(){
            return _f_Response;
        }
        public boolean hasResponse(){
            return _f_hasResponse;
        }
        /**
         * Only resets the flag. The stored object stays, and getResponse still returns it, so
         * hasResponse rather than a null check tells whether the element is set.
         */
        public void clearResponse(){
            _f_hasResponse = false;
        }

    static {
        initFields();
        initAttribs();
    }

    private static boolean init = false;
    public synchronized FieldInfo[] _getFields() {
        // init is static, so the superclass merge happens once for the class. The merged array
        // replaces FIELDINFO for all instances.
        if (!init){
            FieldInfo superFieldInfo[] = super._getFields();
            FIELDINFO = _insertFieldInfo(superFieldInfo,FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    public int _getNumberOfFields(){
        int num = FIELDINFO.length;
        int superNum = super._getNumberOfFields();
        return num + superNum;
    }

    public AttributeInfo[] _getAttributes() {
        return ATTRIBUTEINFO;
    }
    public int _getNumberOfAttributes(){
        return ATTRIBUTEINFO.length;
    }
}
