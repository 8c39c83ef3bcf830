/*
 * Checked fault that the proxy throws when the service answers with an error element. It wraps a
 * types.SoapException data object holding a message, area code, error code, error text and retry
 * flag, and every getter reads from that object. getContentClass names the class of that data
 * object.
 */
package com.sap.bcb.ici.proxy.actionitem;

public class SoapException extends com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException
{

	/**
	 * Starts as an empty data object so the getters also work after the no-argument constructor;
	 * init(null) would make every getter throw NullPointerException.
	 */
	private com.sap.bcb.ici.proxy.actionitem.types.SoapException errorPart = new com.sap.bcb.ici.proxy.actionitem.types.SoapException();

	public SoapException()
	{
	}

	public SoapException(String       errorGroup,
			                 int          errorArea,
			                 int          errorCode,
			                 String       errorCodeText,
			                 boolean      errorRetry)
	{
		// The errorGroup argument is stored as the data object's message, which getMessageInternal
		// returns.
		errorPart.setMessage(errorGroup);
		errorPart.setAreaCode(errorArea);
		errorPart.setErrorCode(errorCode);
		errorPart.setErrorText(errorCodeText);
		errorPart.setErrorRetry(errorRetry);
	}

	/**
	 * Replaces the wrapped data object with the one passed in instead of copying its fields, so
	 * later changes to that object show through the getters.
	 */
	public void init(com.sap.bcb.ici.proxy.actionitem.types.SoapException passingErrorPart)
	{	
		this.errorPart = passingErrorPart;
	}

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

	public boolean getErrorRetry()
	{
		return errorPart.getErrorRetry();
	}

	public Class getContentClass()
	{
		// Resolves the data class once and then returns the cached value.
		return typesSoapExceptionClass == null ? (typesSoapExceptionClass = loadClass("com.sap.bcb.ici.proxy.actionitem.types.SoapException"))
				: typesSoapExceptionClass;
	}

	static Class typesSoapExceptionClass;

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
