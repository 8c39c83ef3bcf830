package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.log.BcbAccessor;
import com.sap.bcb.log.TraceWriter;
import com.sap.localization.LocalizableText;
import com.sap.localization.LocalizableTextFormatter;
import com.sap.localization.LocalizationException;
import com.sap.tc.logging.Location;

/**
 * The BcbException subtype passed between BCB layers. Callers rethrow it unchanged and wrap or
 * convert every other exception into it.
 */
public class InternalException extends BcbException
{

  public InternalException(TraceWriter log, Throwable linkedException)
    { // without errorText, but with linked exception
      super(log, linkedException);
    }

	public InternalException(TraceWriter log, String resourceKey)
		{ // resourceKey.. Localizable Text
			super(log, resourceKey);
		}

  public InternalException(TraceWriter log, String resourceKey,
                           Throwable linkedException)
    { // resource key and linked exception
      super(log, resourceKey, linkedException);
    }

  public InternalException(TraceWriter log, int areaCode, int errorCode)
    { // without errorText and without linked exception
      super(log, areaCode, errorCode);
    }

  public InternalException(TraceWriter log, int areaCode, int errorCode,
                           Throwable linkedException)
    { // without errorText, but with linked exception
      super(log, areaCode, errorCode, linkedException);
    }

  public InternalException(TraceWriter log, String resourceKey,
                           int areaCode, int errorCode)
    { // resource key, but no linked exception.
      super (log, resourceKey, areaCode, errorCode);
    }

  public InternalException(TraceWriter log, String resourceKey,
                           int areaCode, int errorCode,
                           Object[] args)
    { // resource key with arguments, but no linked exception.
	super (log, resourceKey, areaCode, errorCode, args);
    }


  public InternalException(TraceWriter log, String resourceKey, int areaCode,
                           int errorCode, Throwable linkedException)
    { // resource key and linked exception
       super(log, resourceKey, areaCode, errorCode, linkedException);
    }

  public InternalException(TraceWriter log, String resourceKey, int areaCode,
                           int errorCode, Object[] args, Throwable linkedException)
    { // resource key with arguments and linked exception
	super(log, resourceKey, areaCode, errorCode, args, linkedException);
    }

  /**
   * Package-private. Lets convertFromBcb keep the log location and localizable message of the
   * wrapped exception.
   */
  InternalException(Location loc, LocalizableText resourceKey, int areaCode,
                    int errorCode, Throwable linkedException)
    {
      super(loc, resourceKey, areaCode, errorCode, linkedException);
    }

   /**
    * The text always starts with "SAP BCB:". When no message was set, it is built from the area
    * and error code. If that key cannot be localized, the text becomes bundle name, ":", key and a
    * marker, so the key still shows.
    */
   public String getErrorText()
    {
         // Build error text in case it is not set
        String key = "";
        String text= super.getMessage();

        if (text.length() <= 0) // no Error text exists yet
        {
        	try {
        		key = getMessageKey(iciAreaCode, iciErrorCode);
    			text = LocalizableTextFormatter.formatString(
    				BcbAccessor.getResourceAccessor(), key);
        	}
        	catch (LocalizationException ex) {
        		text = BcbAccessor.getResourceAccessor().getResourceBundleName() +
                       ":" + key + "<Text for key could not be localized>";
        	}
        }

      return new String ("SAP BCB:"+ text);
    }

      /**
     * converts a bcb-exception into a InternalException, if
     * it is not an internal exception yet.
     *
     * @param exception - The bcb-exception to be converted into a internal exception
     *
     * @return the exception itself if it already is an InternalException, else
     *         a new InternalException wrapping it
     */
    public static InternalException convertFromBcb(BcbException exception)
    {
        // Matches the exact class name, so a subclass of InternalException is wrapped rather than
        // returned as is.
        if (exception.getClass().getName().equals("com.sap.bcb.common.InternalException"))
        {
        	return (InternalException)exception;
        }
        else
        {
			// Area and error code are copied, and the original is kept as the linked exception.
			return new InternalException(exception.getLogLocation(), exception.getLocalizableMessage(), exception.getAreaCode(),
				exception.getErrorCode(), exception);
        }
    }

	/**
	 * Creates internal exception object for a given SOAP fault info, that is, to reflect
	 * error triggered by an exception on SRV bean level.
	 * @param areaCode
	 * @param errorCode
	 * @param errorText error text as contained in the received SOAP message
	 * @param cause exception chain from SRV bean
	 * @return the internal exception describing the SOAP fault
	 */
	public static InternalException convertFromSoapFault(int areaCode, int errorCode, String errorText, Throwable cause, TraceWriter log) {
		InternalException ex;
       	String key;
       	String text;
		
		// areaCode indexes BcbException.ERROR_KEY, so it is range-checked first. An invalid code
		// replaces the fault with an area-0 error that still carries the cause.
		if ((areaCode < 0) || (areaCode > 8)) {
			ex = new InternalException(log, "EXC_SOAP_FAULT_INVALID_AREA", 0, 1, cause);
		}
		else {
			if ((errorCode < 0) || (errorCode >= BcbException.ERROR_KEY[areaCode].length)) {
				ex = new InternalException(log, "EXC_SOAP_FAULT_INVALID_ERROR", 0, 1, cause);
			}
			else {

				// Null and empty texts get different placeholders, so the log shows which one
				// arrived.
				if (errorText == null) {
					errorText = "No error text tag received";
				}
				else {
					if (errorText.length() <= 0) {
						errorText = "Error text was empty";
					}
				}
				key = getMessageKey(areaCode, errorCode);

				try {
					text = LocalizableTextFormatter.formatString(
						BcbAccessor.getResourceAccessor(), key);
				}
				catch (LocalizationException ex1) {
					text = BcbAccessor.getResourceAccessor().getResourceBundleName() +
					   ":" + key + "<Text for key could not be localized>";
				}

				// The message carries both the local text for the codes and the text received in
				// the fault.
				ex = new InternalException(log, "EXC_SOAP_FAULT_ERROR_TEXT",
					areaCode, errorCode, new Object[]{ text, errorText }, cause);
			}
		}
		return ex;
	}

}
