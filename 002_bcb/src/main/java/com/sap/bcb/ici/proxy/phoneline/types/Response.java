/*
 * Describes a complex type with no fields and no attributes of its own: both static descriptor
 * tables are built as zero-length arrays at class load. DropCallsResponse uses it as its response
 * value. _getFields still merges the parent's field descriptors on its first call.
 */
package com.sap.bcb.ici.proxy.phoneline.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class Response extends GeneratedComplexType
{
    public String _d_originalUri() { return "urn:IciPhoneLineInterface"; }
    
    public String _d_originalLocalName() { return ""; }
    
    private static AttributeInfo[] ATTRIBUTEINFO;
    private static FieldInfo[] FIELDINFO;
    
    private static synchronized void initAttribs(){
        if(ATTRIBUTEINFO != null){
            return;
        }
        ATTRIBUTEINFO = new AttributeInfo[0];
    }
    
    private static synchronized void initFields(){
        if(FIELDINFO != null){
            return;
        }
        // Zero-length, so before _getFields runs, the field count comes only from the parent.
        FIELDINFO = new FieldInfo[0];
    }
    
    public int _getModelType() { return 3; }
    
    static {
        initFields();
        initAttribs();
    }
    
    private static boolean init = false;
    
    public synchronized FieldInfo[] _getFields(){
        if (!init) {
            FieldInfo[] parent = super._getFields();
            FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    
    public int _getNumberOfFields(){
        return FIELDINFO.length + super._getNumberOfFields();
    }
    
    /**
     * Always the empty table, since nothing here adds attributes.
     */
    public AttributeInfo[] _getAttributes(){
        return ATTRIBUTEINFO;
    }
    
    public int _getNumberOfAttributes(){
        return ATTRIBUTEINFO.length;
    }
}
