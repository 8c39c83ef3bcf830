/*
 * Checked fault type that carries the service's error details in a types.SoapException bean. Every
 * getter reads from that bean, which is either the default instance, filled by the five-argument
 * constructor, or a bean set through init. The stub registers this class as its fault content
 * class and rethrows it to the caller.
 */
package com.sap.bcb.ici.proxy.chatline;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {

  /**
   * Starts as an empty bean so that the getters work even when neither init nor the filling
   * constructor has run.
   */
  private com.sap.bcb.ici.proxy.chatline.types.SoapException errorPart = new com.sap.bcb.ici.proxy.chatline.types.SoapException();
  /**
   * Replaces the bean as a whole; passing null would make every getter below fail.
   */
  public void init(com.sap.bcb.ici.proxy.chatline.types.SoapException errorPart) {
    this.errorPart = errorPart;
  }

  public SoapException() {
  }

  /**
   * Reports the bean class that holds the fault data, which differs from this exception class
   * named in the stub's fault parameter.
   */
  public Class getContentClass() {
    return soapExceptionClass == null ? (soapExceptionClass = classForName("com.sap.bcb.ici.proxy.chatline.types.SoapException")) : soapExceptionClass;
  }

  /**
   * Writes all five values into the default bean; none of them go to the superclass constructor.
   */
  public SoapException(String message, int areaCode, int errorCode, String errorText, boolean errorRetry) {
    errorPart.setMessage(message);
    errorPart.setAreaCode(areaCode);
    errorPart.setErrorCode(errorCode);
    errorPart.setErrorText(errorText);
    errorPart.setErrorRetry(errorRetry);
  }

  /**
   * Returns the message stored in the bean, the one set by the constructor or by init.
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

  static Class classForName(String fqn) {
    try {
      return Class.forName(fqn);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  static Class soapExceptionClass;

}
