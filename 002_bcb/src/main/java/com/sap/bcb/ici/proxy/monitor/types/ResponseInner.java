/*
 * Describes the complex type in the urn:IciMonitorInterface namespace that UnsubscribeResponse
 * uses as the type of its optional response element. It carries zero elements and zero attributes,
 * so it exposes only empty descriptor arrays. The static initializer creates those arrays once,
 * and _getFields folds in the superclass field descriptors on first use.
 */
package com.sap.bcb.ici.proxy.monitor.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner extends GeneratedComplexType{ 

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
        // The init flag and FIELDINFO are both static. After the first call, every instance gets
        // the same merged array back without merging again.
        if (!init){
            FieldInfo superFieldInfo[] = super._getFields();
            FIELDINFO = _insertFieldInfo(superFieldInfo,FIELDINFO);
            init = true;
        }
        return FIELDINFO;
    }
    public int _getNumberOfFields(){
        // Uses the current FIELDINFO length, which starts at zero for this class. For example,
        // with a superclass count of 2 and no merge yet, the result is 0 + 2 = 2.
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
