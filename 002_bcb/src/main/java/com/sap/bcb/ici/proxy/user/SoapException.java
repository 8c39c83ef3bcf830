/*
 * Wraps a typed fault bean from the types package as a proxy exception. The getters delegate to
 * that bean, which init can replace with another instance and the five-argument constructor fills
 * field by field.
 */
package com.sap.bcb.ici.proxy.user;

public class SoapException extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException {

    public void init(com.sap.bcb.ici.proxy.user.types.SoapException fault) {
        this.errorPart = fault;
    }

    /**
     * Starts as a fresh bean so the getters work after the no-argument constructor; init(null)
     * would make them throw NullPointerException.
     */
    private com.sap.bcb.ici.proxy.user.types.SoapException errorPart = new com.sap.bcb.ici.proxy.user.types.SoapException();

    public SoapException() {}

    /**
     * Caches the loaded Class in a static field after the first call.
     */
    public Class getContentClass() {
        return (soapExceptionClass == null) ? (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.user.types.SoapException")) : soapExceptionClass;
    }

    public SoapException(String Message, int AreaCode, int ErrorCode, String ErrorText, boolean ErrorRetry) {
        this.errorPart.setMessage(Message);
        this.errorPart.setAreaCode(AreaCode);
        this.errorPart.setErrorCode(ErrorCode);
        this.errorPart.setErrorText(ErrorText);
        this.errorPart.setErrorRetry(ErrorRetry);
    }

    /**
     * Reads the message held in the fault bean.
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

    private static Class soapExceptionClass;

    private static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
