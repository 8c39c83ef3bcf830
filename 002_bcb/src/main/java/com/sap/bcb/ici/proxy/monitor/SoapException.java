/*
 * Carries a fault from the monitor interface as a Java exception by wrapping one
 * types.SoapException record and exposing its message, area code, error code, text and retry flag
 * through getters.
 */
package com.sap.bcb.ici.proxy.monitor;

public class SoapException extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException {
    /**
     * Starts as a fresh record so the getters work on an instance built with no arguments. init
     * replaces it by reference.
     */
    private com.sap.bcb.ici.proxy.monitor.types.SoapException errorPart = new com.sap.bcb.ici.proxy.monitor.types.SoapException();

    public void init(com.sap.bcb.ici.proxy.monitor.types.SoapException errorPart) {
        this.errorPart = errorPart;
    }

    public SoapException() {
        super();
    }

    /**
     * Resolves the record class on first use and caches it in a static field.
     */
    public Class getContentClass() {
        return typesSoapExceptionClass==null?(typesSoapExceptionClass=classForName("com.sap.bcb.ici.proxy.monitor.types.SoapException")):typesSoapExceptionClass;
    }
    static Class typesSoapExceptionClass;
    static Class classForName(String name) {
        try{
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public SoapException(String message, int areaCode, int errorCode, String errorText, boolean errorRetry) {
        super();
        errorPart.setMessage(message);
        errorPart.setAreaCode(areaCode);
        errorPart.setErrorCode(errorCode);
        errorPart.setErrorText(errorText);
        errorPart.setErrorRetry(errorRetry);
    }

    /**
     * Reads the record's message, not the Throwable message, which the constructors here leave
     * unset because they call super() with no arguments.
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
}
