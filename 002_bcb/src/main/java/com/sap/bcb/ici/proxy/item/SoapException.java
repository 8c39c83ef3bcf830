/*
 * Delivers a service fault to the client as a checked exception. The fault fields live in a
 * types.SoapException data object, which is filled either by the field constructor or by init.
 * They are read back through getters that delegate to that object.
 */
package com.sap.bcb.ici.proxy.item;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {
	/**
	 * Starts as an empty data object so both constructors have one to fill or read; init swaps in
	 * the received details wholesale.
	 */
	private com.sap.bcb.ici.proxy.item.types.SoapException errorPart = new com.sap.bcb.ici.proxy.item.types.SoapException();
	
	static Class soapExceptionTypeClass;

	public void init(com.sap.bcb.ici.proxy.item.types.SoapException details){
		errorPart = details;
	}


	public SoapException() {
	}

	/**
	 * Resolves the fault data class once and caches it in the static field; loadClass turns a
	 * missing class into NoClassDefFoundError.
	 */
	public Class getContentClass() {
		return (soapExceptionTypeClass == null)?(soapExceptionTypeClass = loadClass("com.sap.bcb.ici.proxy.item.types.SoapException")):soapExceptionTypeClass;
	}

	public SoapException( String _Message,  int _AreaCode,  int _ErrorCode,  String _ErrorText,  boolean _ErrorRetry) {
		errorPart.setMessage(_Message);
		errorPart.setAreaCode(_AreaCode);
		errorPart.setErrorCode(_ErrorCode);
		errorPart.setErrorText(_ErrorText);
		errorPart.setErrorRetry(_ErrorRetry);
	}


	public  String getMessageInternal(){
		return errorPart.getMessage();
	}

	public  int getAreaCode(){
		return errorPart.getAreaCode();
	}

	public  int getErrorCode(){
		return errorPart.getErrorCode();
	}

	public  String getErrorText(){
		return errorPart.getErrorText();
	}

	public  boolean getErrorRetry(){
		return errorPart.getErrorRetry();
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
