/*
 * Checked exception for the service's IciErrorCodes fault, carrying its fields in a
 * types.SoapException data object. It is built either empty and filled through init, or from the
 * five field values. Every getter reads from that same data object.
 */
package com.sap.bcb.ici.proxy.folder;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException extends ProxyException {
  /**
   * Starts as an empty object so the five-argument constructor can set fields on it directly; init
   * replaces it wholesale.
   */
  private com.sap.bcb.ici.proxy.folder.types.SoapException errorPart = new com.sap.bcb.ici.proxy.folder.types.SoapException();
  public void init(com.sap.bcb.ici.proxy.folder.types.SoapException value) {
    errorPart = value;
  }
  
  public SoapException(){}
  
  /**
   * Reports the data class that the fault content maps to, resolved once and cached statically.
   */
  public Class getContentClass() {
    return typesSoapExceptionClass == null ? (typesSoapExceptionClass = loadClass("com.sap.bcb.ici.proxy.folder.types.SoapException")) : typesSoapExceptionClass;
  }
  
  public SoapException(String message,
    int areaCode,
    int errorCode,
    String errorText,
    boolean errorRetry){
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

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException clNFE) {
      throw new NoClassDefFoundError(clNFE.getMessage());
    }
  }
  static Class typesSoapExceptionClass;
}
