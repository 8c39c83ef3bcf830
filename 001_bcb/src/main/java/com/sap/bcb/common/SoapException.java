/*
 * Exception with public fields for an area code, error code, text and retry flag, filled from
 * defaults, from explicit values or from an InternalException.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;

public class SoapException extends Exception {
  
  public int     areaCode;
  public int     errorCode;
  public String  errorText;
  public boolean errorRetry;
  
  public SoapException() {
    areaCode = 1;
    errorCode =1;
    errorText = "System Error";
    errorRetry = false;
  }
  
  public SoapException ( int ac, int ec, String et, boolean es) {
      areaCode = ac;
      errorCode = ec;
      errorText=et;
      errorRetry=es;
  }
  
  /**
   * The argument must also be a BcbException or the casts throw ClassCastException; retry is
   * always false here.
   */
  public SoapException ( InternalException ie ) {
      areaCode = ((BcbException)ie).getAreaCode();
      errorCode= ((BcbException)ie).getErrorCode();
      errorText= ie.getErrorText();
      errorRetry=false;
  }
  
}
