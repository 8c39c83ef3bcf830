/*
 * Wraps the service's error element as an exception: every getter reads from errorPart, which
 * starts as an empty instance and is then replaced by init or filled by the five-argument
 * constructor. getContentClass reports the class of that element.
 */
package com.sap.bcb.ici.proxy.phoneline;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {

  private com.sap.bcb.ici.proxy.phoneline.types.SoapException errorPart = new com.sap.bcb.ici.proxy.phoneline.types.SoapException();

  public void init(com.sap.bcb.ici.proxy.phoneline.types.SoapException errorPart) {
	  this.errorPart = errorPart;
  }

  public SoapException() {
  }

  public Class getContentClass() {
    return typesSoapExceptionClass == null ? (typesSoapExceptionClass = loadClass("com.sap.bcb.ici.proxy.phoneline.types.SoapException")) : typesSoapExceptionClass;
  }


  /**
   * Fills the default errorPart field by field; the message goes only into errorPart and is not
   * passed to the superclass constructor, so getMessageInternal is where it is read.
   */
  public SoapException (java.lang.String message, int areaCode, int errorCode, java.lang.String errorText, boolean errorRetry){
          errorPart.setMessage(message);
          errorPart.setAreaCode(areaCode);
          errorPart.setErrorCode(errorCode);
          errorPart.setErrorText(errorText);
          errorPart.setErrorRetry(errorRetry);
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

  static Class typesSoapExceptionClass;

  static Class loadClass(String varClass) {
    try {
      return Class.forName(varClass);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
