/*
 * Checked proxy exception that carries a decoded server fault as a bean of the same name in the
 * types package. The stub throws it when the transport fills the fault slot. Its getters read
 * straight from that bean, which init replaces and the five-argument constructor fills field by
 * field.
 */
package com.sap.bcb.ici.proxy.system;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {
    /**
     * Starts as an empty bean, so a no-argument instance can be read before init is called.
     */
    private com.sap.bcb.ici.proxy.system.types.SoapException errorPart = new com.sap.bcb.ici.proxy.system.types.SoapException();
    static Class errorPartClass;

    public void init(com.sap.bcb.ici.proxy.system.types.SoapException _errorPart) {
        this.errorPart = _errorPart;
    }

    public SoapException() {
    }

    /**
     * Reports the fault bean's class, loaded once and cached in a static field.
     */
    public Class getContentClass() {
        return errorPartClass == null ? (errorPartClass = loadClass("com.sap.bcb.ici.proxy.system.types.SoapException")) : errorPartClass;
    }

    public SoapException(String message, int areaCode, int errorCode, String errorText, boolean errorRetry) {
        this.errorPart.setMessage(message);
        this.errorPart.setAreaCode(areaCode);
        this.errorPart.setErrorCode(errorCode);
        this.errorPart.setErrorText(errorText);
        this.errorPart.setErrorRetry(errorRetry);
    }

    /**
     * Returns the bean's message field, which the five-argument constructor or init sets.
     */
    public String getMessageInternal() {
        return this.errorPart.getMessage();
    }

    public int getAreaCode() {
        return this.errorPart.getAreaCode();
    }

    public int getErrorCode() {
        return this.errorPart.getErrorCode();
    }

    public String getErrorText() {
        return this.errorPart.getErrorText();
    }

    public boolean getErrorRetry() {
        return this.errorPart.getErrorRetry();
    }

    static Class loadClass(String className) {
        Class clas;
        try {
            clas = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

        return clas;
    }
}
