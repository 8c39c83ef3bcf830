/*
 * Describes the complex type in the urn:IciMonitorInterface namespace that SubscribeResponse holds
 * as its optional response element. It has no fields and no attributes of its own, so both
 * descriptor arrays are empty. The static block builds those arrays once when the class loads, and
 * _getFields merges the superclass descriptors into the field array on its first call.
 */
package com.sap.bcb.ici.proxy.monitor.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class Response extends GeneratedComplexType{ 

    public String  _d_originalUri(){ return "urn:IciMonitorInterface";}
    public String  _d_originalLocalName(){ return "";}

    private static AttributeInfo[] ATTRIBUTEINFO = null;
    private static synchronized void  initAttribs(){
        if (ATTRIBUTEINFO != null) return;
        ATTRIBUTEINFO = new AttributeInfo[0];
    }

    private static FieldInfo[]  FIELDINFO = null;
    private static synchronized void  initFields(){
        if (FIELDINFO != null) return;
        FIELDINFO = new FieldInfo[0];
    }
    public int _getModelType(){
        return  3;
    }

    static {
        initFields();
        initAttribs();
    }

    private static boolean init = false;
    public synchronized FieldInfo[] _getFields() {
        // Because init is static, the merge runs once for the whole class rather than once per
        // instance. The merged array then replaces FIELDINFO for every later caller.
        if (!init){
            FieldInfo superFieldInfo[] = super._getFields();
            FIELDINFO = _insertFieldInfo(superFieldInfo,FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    public int _getNumberOfFields(){
        // Adds this class's own descriptor count to the superclass count. The own array starts
        // empty, so before any merge the total equals the superclass count.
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
