/*
 * Wraps a service fault in a checked exception that the proxy operations can throw. All fault data
 * lives in one types.SoapException part, and the getters read through to it. That part is filled
 * either by the five-value constructor or by init, which replaces it wholesale.
 */
package com.sap.bcb.ici.proxy.message;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException
{
    /**
     * Starts as a fresh instance, so the getters work even on an exception made with the
     * no-argument constructor.
     */
    private com.sap.bcb.ici.proxy.message.types.SoapException errorPart = new com.sap.bcb.ici.proxy.message.types.SoapException();
    
    /**
     * Replaces the whole part instead of copying its values, so later changes to the passed object
     * show through this exception's getters.
     */
    public void init(com.sap.bcb.ici.proxy.message.types.SoapException errorPart)
    {
        this.errorPart = errorPart;
    }
    
    public SoapException() {}
    
    /**
     * Reports the Class of the fault part, resolved by name once and then cached in
     * soapExceptionClass.
     */
    public Class getContentClass()
    {
        return soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.message.types.SoapException")) : soapExceptionClass;
    }
    
    /**
     * Copies each value into the default errorPart, so the exception holds the same fault data as
     * one filled by init.
     */
    public SoapException(String message, int areaCode, int errorCode, String errorText, boolean errorRetry)
    {
        errorPart.setMessage(message);
        errorPart.setAreaCode(areaCode);
        errorPart.setErrorCode(errorCode);
        errorPart.setErrorText(errorText);
        errorPart.setErrorRetry(errorRetry);
    }
    
    /**
     * Reads the fault message stored in the part, which is separate from any message held by the
     * Throwable itself.
     */
    public String getMessageInternal()
    {
        return errorPart.getMessage();
    }
    
    public int getAreaCode()
    {
        return errorPart.getAreaCode();
    }
    
    public int getErrorCode()
    {
        return errorPart.getErrorCode();
    }
    
    public String getErrorText()
    {
        return errorPart.getErrorText();
    }
    
    /**
     * When true, the service marks the fault as worth retrying.
     */
    public boolean getErrorRetry()
    {
        return errorPart.getErrorRetry();
    }
    
    static java.lang.Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        } 
    }
    
    static java.lang.Class soapExceptionClass;
}
