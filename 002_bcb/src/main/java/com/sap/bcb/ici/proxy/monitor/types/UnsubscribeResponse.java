/*
 * Holds the reply to a monitor unsubscribe call: one optional response element whose type is
 * ResponseInner, tracked together with a flag that marks it as set. The single FieldInfo entry
 * built in initFields ties the XML element name to that Java type and to the accessor names
 * getResponse, setResponse and hasResponse. The superclass serialization code can use those names
 * to read and write the value. Descriptors are created by the static block, and the superclass
 * ones are merged in on the first _getFields call.
 */
package com.sap.bcb.ici.proxy.monitor.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class UnsubscribeResponse extends GeneratedComplexType{ 

    public String  _d_originalUri(){ return "urn:IciMonitorInterface";}
    public String  _d_originalLocalName(){ return "";}

    private static AttributeInfo[] ATTRIBUTEINFO = null;
    private static synchronized void  initAttribs(){
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }

    /**
     * The presence flag is separate from the value. Calling setResponse with null still marks the
     * element as present.
     */
    private ResponseInner _f_Response; private boolean _f_hasResponse;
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
            // A minimum of 0 and a maximum of 1 occurrence make the element optional and
            // non-repeating. The element is also not nillable.
            FIELDINFO[0].minOccurs = 0;
            FIELDINFO[0].nillable = false;
            FIELDINFO[0].soapArrayDimensions = 0;
            FIELDINFO[0].soapArrayItemTypeJavaName = null;
            FIELDINFO[0].soapArrayItemTypeLocalName = null;
            FIELDINFO[0].soapArrayItemTypeUri = null;
            FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.monitor.types.ResponseInner";
            FIELDINFO[0].typeLocalName = "/wsdl:definitions/wsdl:types/xs:schema[2]/xs:element[11]/xs:complexType/xs:sequence/xs:element/xs:complexType";
            FIELDINFO[0].typeUri = "urn:IciMonitorInterface";
            FIELDINFO[0].getterMethod = "getResponse";
            FIELDINFO[0].setterMethod = "setResponse";
            FIELDINFO[0].checkMethod = "hasResponse";
    }
    public int _getModelType(){
        return  3;
    }
        public void setResponse(ResponseInner _Response){
            _f_Response = _Response;
            _f_hasResponse = true;
        }
        public ResponseInner getResponse(){
            return _f_Response;
        }
        public boolean hasResponse(){
            return _f_hasResponse;
        }
        /**
         * Clears only the flag and keeps the stored object, which getResponse keeps returning.
         * Test hasResponse to learn whether the element is set.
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
        // Both init and FIELDINFO are static, so the merge with the superclass descriptors runs
        // once per class. Its result is then shared by every instance.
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
