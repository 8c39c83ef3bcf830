/*
 * Wraps a fault detail object from the types package in a ProxyException, so a SOAP fault can be
 * thrown and its fields read. The detail is filled by the five-argument constructor, replaced by
 * init, or left as a fresh empty instance. Each getter reads straight through to it.
 */
package com.sap.bcb.ici.proxy.event;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {

	/**
	 * Starts non-null, so the getters work even when neither init nor the full constructor has
	 * run.
	 */
	private com.sap.bcb.ici.proxy.event.types.SoapException errorPart = new com.sap.bcb.ici.proxy.event.types.SoapException();

	public void init(com.sap.bcb.ici.proxy.event.types.SoapException errorPart) {
		this.errorPart = errorPart;
	}
    
	public SoapException() {
		super();
	}
    
	static Class class$com$sap$bcb$ici$proxy$event$types$SoapException;
    /**
     * Returns the Class of the detail type. After the first lookup it is cached in the static
     * field.
     */
    public Class getContentClass() {
        return class$com$sap$bcb$ici$proxy$event$types$SoapException == null ? class$com$sap$bcb$ici$proxy$event$types$SoapException = class$("com.sap.bcb.ici.proxy.event.types.SoapException") : class$com$sap$bcb$ici$proxy$event$types$SoapException;
	}

	public SoapException(String message, int AreaCode, int ErrorCode, String ErrorText, boolean ErrorRetry) {   
		super();
		errorPart.setMessage( message );
		errorPart.setAreaCode( AreaCode );
		errorPart.setErrorCode( ErrorCode );
		errorPart.setErrorText( ErrorText );
		errorPart.setErrorRetry( ErrorRetry );
	}

	public String getMessageInternal(){
		return errorPart.getMessage();
	}
	public int getAreaCode(){
		return errorPart.getAreaCode();
	}
	public int getErrorCode(){
		return errorPart.getErrorCode();
	}
	public String getErrorText(){
		return errorPart.getErrorText();
	}
	public boolean getErrorRetry(){
		return errorPart.getErrorRetry();
	}

    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
