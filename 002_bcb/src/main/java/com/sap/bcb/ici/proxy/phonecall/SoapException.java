/*
 * A checked proxy exception for phone call faults, holding its fault detail in a types package
 * SoapException object. The detail starts as an empty instance. It is either filled by the
 * five-argument constructor or replaced whole by init, and the five getters read through it.
 */
package com.sap.bcb.ici.proxy.phonecall;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {
    private com.sap.bcb.ici.proxy.phonecall.types.SoapException errorPart = new com.sap.bcb.ici.proxy.phonecall.types.SoapException();
    
    /**
     * Replaces the default detail object. If null is passed, each later getter throws
     * NullPointerException.
     */
    public void init(com.sap.bcb.ici.proxy.phonecall.types.SoapException errorPart) {
        this.errorPart = errorPart;
    }
    
    public SoapException() {
    }
    
    /**
     * Reports the detail class, loading it by name on the first call and caching it in the static
     * field.
     */
    public Class getContentClass(){
        return soapExceptionClass == null ? soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phonecall.types.SoapException") :
            soapExceptionClass;
    }
    
    /**
     * Copies each argument into the default detail object. The argument named message is stored in
     * the detail, not passed to the superclass.
     */
    public SoapException(String message, int areaCode, int errorCode, String errorText, boolean errorRetry) {
        errorPart.setMessage(message);
        errorPart.setAreaCode(areaCode);
        errorPart.setErrorCode(errorCode);
        errorPart.setErrorText(errorText);
        errorPart.setErrorRetry(errorRetry);
    }
    
    public String getMessageInternal() {
        return errorPart.getMessage();
    }
    
    public int getAreaCode() {
        return errorPart.getAreaCode();
    }
    
    public int getErrorCode() {
        return errorPart.getErrorCode();
    }
    
    public String getErrorText() {
        return errorPart.getErrorText();
    }
    
    public boolean getErrorRetry() {
        return errorPart.getErrorRetry();
    }
    
    static Class soapExceptionClass;
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
}
