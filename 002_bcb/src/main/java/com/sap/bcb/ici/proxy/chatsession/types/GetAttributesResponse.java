/*
 * Maps the getAttributes reply. One required, nillable element named response, of type
 * ici.ChatSession, is bound to an IciChatSession object through getResponse and setResponse. No
 * presence flag is kept, so a caller judges presence from the value alone. Field metadata is built
 * once when the class loads and merged with the superclass's on the first _getFields call.
 */
package com.sap.bcb.ici.proxy.chatsession.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class GetAttributesResponse extends GeneratedComplexType {
    
    public String _d_originalUri() {
        return "urn:IciChatSessionInterface";
    }
    
    public String _d_originalLocalName() {
        return "";
    }
    
    private static AttributeInfo ATTRIBUTEINFO[];
    private static synchronized void initAttribs() {
        if (ATTRIBUTEINFO != null) return;
        // No XML attributes are declared, so this table stays empty and _getNumberOfAttributes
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
        FIELDINFO[0].fieldJavaName= "Response";
        FIELDINFO[0].fieldLocalName= "response";
        FIELDINFO[0].fieldModel= 1;
        FIELDINFO[0].fieldUri= "";
        FIELDINFO[0].isSoapArray= false;
        FIELDINFO[0].maxOccurs= 1;
        // minOccurs 1 and maxOccurs 1 require exactly one element, and nillable true lets that
        // element carry a nil value.
        FIELDINFO[0].minOccurs= 1;
        FIELDINFO[0].nillable= true;
        FIELDINFO[0].soapArrayDimensions= 0;
        FIELDINFO[0].soapArrayItemTypeJavaName= null;
        FIELDINFO[0].soapArrayItemTypeLocalName= null;
        FIELDINFO[0].soapArrayItemTypeUri= null;
        FIELDINFO[0].typeJavaName= "com.sap.bcb.ici.proxy.chatsession.types.IciChatSession";
        FIELDINFO[0].typeLocalName= "ici.ChatSession";
        FIELDINFO[0].typeUri= "urn:IciChatSessionInterface";
        FIELDINFO[0].getterMethod = "getResponse";
        FIELDINFO[0].setterMethod = "setResponse";
        FIELDINFO[0].checkMethod = "hasResponse";
    }
    
    public int _getModelType() {
        return 3;
    }
    
    /**
     * Stays null until setResponse is called.
     */
    private IciChatSession _f_Response;
    public void setResponse(IciChatSession _Response) {
        _f_Response = _Response;
    }
    public IciChatSession getResponse() {
        return _f_Response;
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
