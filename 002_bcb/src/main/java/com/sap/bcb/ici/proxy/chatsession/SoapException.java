/*
 * Carries a service fault as a proxy exception whose data lives in a types.SoapException part. The
 * fault is either built from its five values or created empty and then filled by init. Every
 * getter reads straight from that part.
 */
package com.sap.bcb.ici.proxy.chatsession;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {
    
    /**
     * Starts as an empty part so that the five-argument constructor has an object to write into;
     * init replaces it wholesale, and after init(null) each getter throws NullPointerException.
     */
    private com.sap.bcb.ici.proxy.chatsession.types.SoapException errorPart = new  com.sap.bcb.ici.proxy.chatsession.types.SoapException();
    public void init(com.sap.bcb.ici.proxy.chatsession.types.SoapException part) {
        errorPart = part;
    }
    
    public SoapException() {
    }
    
    static Class soapExceptionClass;
    public Class getContentClass() {
        // Loads the part's class by name on the first call and caches it in the static field for
        // later calls.
        return soapExceptionClass == null ?
            soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.chatsession.types.SoapException") :
            soapExceptionClass;
    }
    
    public SoapException(
        String message, int areaCode, int errorCode, String errorText, boolean errorRetry
        ) {
        errorPart.setMessage(message);
        errorPart.setAreaCode(areaCode);
        errorPart.setErrorCode(errorCode);
        errorPart.setErrorText(errorText);
        errorPart.setErrorRetry(errorRetry);
    }
    
    /**
     * Reads the message from the error part, not from the exception's own state.
     */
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
    
    static Class loadClass(String clazzName) {
        try {
            return Class.forName(clazzName);
        } catch (ClassNotFoundException e) {
            throw new  NoClassDefFoundError(e.getMessage());
        }
    }
}
