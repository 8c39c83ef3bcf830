/*
 * Checked exception carrying a service fault's data: message, area code, error code, error text
 * and retry flag are all held in an errorPart object of the generated types class, and each getter
 * reads straight from it.
 */
package com.sap.bcb.ici.proxy.container;

import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProxyException;

public class SoapException
   extends ProxyException {
    private com.sap.bcb.ici.proxy.container.types.SoapException
        errorPart = new com.sap.bcb.ici.proxy.container.types.SoapException();
    /**
     * Replaces the default empty errorPart with the given content, so later getters read the
     * supplied object.
     */
    public void init(
        com.sap.bcb.ici.proxy.container.types.SoapException content) {
        errorPart = content;
    }
    public Class getContentClass() {
        // Returns the types class whose instance errorPart holds, caching it after the first
        // lookup.
        return typesSoapExceptionClass == null ?
            (typesSoapExceptionClass = loadClass("com.sap.bcb.ici.proxy.container.types.SoapException")) :
            typesSoapExceptionClass;
    }
   public SoapException()
   {
      super();
   }
   /**
    * Passes nothing to super(); the message is stored only in errorPart and is read back through
    * getMessageInternal.
    */
   public SoapException(String message, int areaCode, int errorCode, String errorText, boolean errorRetry)
   {
      super();
      errorPart.setMessage(message);
      errorPart.setAreaCode(areaCode);
      errorPart.setErrorCode(errorCode);
      errorPart.setErrorText(errorText);
      errorPart.setErrorRetry(errorRetry);
   }
   public String getMessageInternal()
   { return errorPart.getMessage(); }
   public int getAreaCode()
   { return errorPart.getAreaCode(); }
   public int getErrorCode()
   { return errorPart.getErrorCode(); }
   public String getErrorText()
   { return errorPart.getErrorText(); }
   public boolean getErrorRetry()
   { return errorPart.getErrorRetry(); }
   static Class typesSoapExceptionClass;
   /** Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError. */
   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      } catch (ClassNotFoundException ex)
      {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
