/*
 * Holds the data of one phone call (handle, line, dialed and remote numbers, two status text
 * elements, capability codes, direction flags, attached data and trunk id) for serialization and
 * logging. Both constructors and all setters turn a null string into "" and a null array into an
 * empty array. They copy strings and arrays, so the string and array fields never hold null and
 * later changes to a caller's array do not reach this object. checkConsistency validates the
 * current values on demand and reports any failure as an InternalException. getLogText renders the
 * fields as lines for the trace writer.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbPhoneAddress;
import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneCall implements LogObject, Serializable 
{
  private String callHandle; 
  private String lineNumber;
  private TextElement processingStatus;
  private TextElement callStatus;
  private String dialedNumber;
  private String[] remoteNumbers;
  private int[] capabilityList;
  private boolean inbound;
  private boolean internal;
  private String attachedData;
  private String trunkId;

  /**
   * Every field starts empty rather than null, so checkConsistency on a fresh instance fails at
   * its first check, the empty call handle.
   */
  public PhoneCall() 
  {
    callStatus = new TextElement();
    processingStatus = new TextElement();
    attachedData = "";
    capabilityList = new int[0];
    callHandle = "";
    lineNumber = "";
    dialedNumber = "";
    remoteNumbers = new String[0];
    inbound = false;
    internal = false;
    trunkId = "";
  } 

  /**
   * Each argument is copied into a fresh object. A null string becomes "" and a null array an
   * empty one, matching what the setters do.
   */
  public PhoneCall( String newCallHandle,
                    TextElement newProcessingStatus,
                    String newLineNumber,
                    String[] newRemoteNumbers,
                    String newDialedNumber,
                    TextElement newCallStatus,
                    int[] newCapabilityList,
                    boolean inbound,
                    boolean internal,
                    String newAttachedData,
                    String newTrunkId ) 
  {
    processingStatus = new TextElement(newProcessingStatus);

    callStatus = new TextElement(newCallStatus);

    if (newAttachedData == null) {
      attachedData = "";
    } else {
      attachedData = new String(newAttachedData);
    }

    if (newCapabilityList != null) {
      capabilityList = new int[newCapabilityList.length];
      System.arraycopy(newCapabilityList, 0, capabilityList, 0, newCapabilityList.length);
    } else {
      capabilityList = new int[0];
    }

    if (newCallHandle == null) {
      callHandle = "";
    } else {
      callHandle = new String(newCallHandle);
    }

    if (newLineNumber == null) {
      lineNumber = "";
    } else {
      lineNumber = new String(newLineNumber);
    }

    if (newDialedNumber == null) {
      dialedNumber = "";
    } else {
      dialedNumber = new String(newDialedNumber);
    }

    this.inbound = inbound;
    this.internal = internal;

    if (newTrunkId == null) {
      trunkId = "";
    } else {
      trunkId = new String(newTrunkId);
    }

    // Null entries become "" so the array has no null elements; for example {"100", null} is
    // stored as {"100", ""}, and checkConsistency still passes that empty entry to the address
    // check.
    if (newRemoteNumbers != null) {
      remoteNumbers = new String[newRemoteNumbers.length];
      for (int i = 0; i < newRemoteNumbers.length; i++) {
        if (newRemoteNumbers[i] == null) {
          remoteNumbers[i] = "";
        } else {
          remoteNumbers[i] = new String(newRemoteNumbers[i]);
        }
      }
    } else {
      remoteNumbers = new String[0];
    }
  }

  public String getCallHandle () 
  {
    return callHandle;
  }

  public void setCallHandle (String newCallHandle) 
  {
    if (newCallHandle != null) {
      callHandle = new String(newCallHandle);
    } else {
      callHandle = "";
    }
  }

  public TextElement getProcessingStatus () 
  {
    return processingStatus;
  }

  /**
   * The element is rebuilt from its id and description rather than stored by reference; null gives
   * a default TextElement instead of leaving the field null.
   */
  public void setProcessingStatus (TextElement newProcessingStatus) 
  {
    if (newProcessingStatus != null) {
      processingStatus = new TextElement(newProcessingStatus.getId(), newProcessingStatus.getDescription());
    } else {
      processingStatus = new TextElement();
    }
  }

  public String getLineNumber () 
  {
    return lineNumber;
  }

  public void setLineNumber (String newLineNumber) 
  {
    if (newLineNumber != null) {
      lineNumber = new String(newLineNumber);
    } else {
      lineNumber = "";
    }
  }

  /**
   * Returns the held array itself, so a caller that writes into it changes this call's data.
   */
  public String[] getRemoteNumbers () 
  {
    return remoteNumbers;
  }

  public void setRemoteNumbers (String[] newRemoteNumbers) 
  {
    if (newRemoteNumbers != null) {
      remoteNumbers = new String[newRemoteNumbers.length];
      for (int i = 0; i < newRemoteNumbers.length; i++) {
        if (newRemoteNumbers[i] == null) {
          remoteNumbers[i] = "";
        } else {
          remoteNumbers[i] = new String(newRemoteNumbers[i]);
        }
      }
    } else {
      remoteNumbers = new String[0];
    }
  }

  public String getDialedNumber () 
  {
    return dialedNumber;
  }

  public void setDialedNumber (String newDialedNumber) 
  {
    if (newDialedNumber != null) {
      dialedNumber = new String(newDialedNumber);
    } else {
      dialedNumber = "";
    }
  }

  public TextElement getCallStatus () 
  {
    return callStatus;
  }

  public void setCallStatus (TextElement newCallStatus) 
  {
    if (newCallStatus != null) {
      callStatus = new TextElement(newCallStatus.getId(), newCallStatus.getDescription());
    } else {
      callStatus = new TextElement();
    }
  }

  /**
   * Returns the held array itself, as getRemoteNumbers does.
   */
  public int[] getCapabilityList () 
  {
    return capabilityList;
  }

  public void setCapabilityList (int[] newCapabilityList) 
  {
    if (newCapabilityList != null) {
      capabilityList = new int[newCapabilityList.length];
      System.arraycopy(newCapabilityList, 0, capabilityList, 0, newCapabilityList.length);
    } else {
      capabilityList = new int[0];
    }
  }

  public boolean getInbound() 
  {
    return inbound;
  }

  public void setInbound(boolean inbound) 
  {
    this.inbound = inbound;
  }

  public boolean getInternal() 
  {
    return internal;
  }

  public void setInternal(boolean internal) 
  {
    this.internal = internal;
  }

  public String getAttachedData () 
  {
    return attachedData;
  }

  public void setAttachedData (String newAttachedData) 
  {
    if (newAttachedData != null) {
      attachedData = new String(newAttachedData);
    } else {
      attachedData = "";
    }
  }

  public String getTrunkId () 
  {
    return trunkId;
  }

  public void setTrunkId (String newTrunkId) 
  {
    if (newTrunkId != null) {
      trunkId = new String(newTrunkId);
    } else {
      trunkId = "";
    }
  }

  /**
   * Validation runs in a fixed order and stops at the first failure: handle, line number
   * (non-empty, then an address check), processing status id and call status id (each non-empty,
   * then checked by BcbItem and BcbPhoneCall), each capability code, each remote number, and the
   * dialed number. Empty capability and remote-number arrays pass.
   */
  public void checkConsistency() throws InternalException
  {
    try {
      /*
       * check for proper data content
       */
  
      if (callHandle.length() <= 0)
      {
          throw new InternalException (TraceWriter.getLog(this),
                                       "EXC_COMMON_ATTRIBUTE_INITIAL",
                                       5, 30,
                                       new Object[] { "callHandle", "PhoneCall"});
      }
  
      if (lineNumber.length() <= 0)
      {
          throw new InternalException (TraceWriter.getLog(this),
                                       "EXC_COMMON_ATTRIBUTE_INITIAL",
                                       5, 1,
                                       new Object[] { "lineNumber", "PhoneCall"});
      }
      BcbPhoneAddress.check(lineNumber);
  
      if (processingStatus.getId().length() <= 0)
      {
          throw new InternalException (TraceWriter.getLog(this),
                                       "EXC_COMMON_ATTRIBUTE_INITIAL",
                                       5, 6,
                                       new Object[] { "processingStatus", "PhoneCall"});
      }
      BcbItem.checkProcessingStatus(processingStatus.getId());
  
      if (callStatus.getId().length() <= 0)
      {
          throw new InternalException (TraceWriter.getLog(this),
                                       "EXC_COMMON_ATTRIBUTE_INITIAL",
                                       5, 40,
                                       new Object[] { "callStatus", "PhoneCall"});
      }
      BcbPhoneCall.checkStatus(callStatus.getId());
  
      for (int i = 0; i < capabilityList.length; i++) {
        BcbPhoneCall.checkCapability(capabilityList[i]);
      }
  
      if (remoteNumbers.length > 0) {
        for (int i = 0; i < remoteNumbers.length; i++) {
          BcbPhoneAddress.check(remoteNumbers[i]);
        }
      }
  
      // The dialed number is optional, so "" skips the address check, while remote-number entries
      // are checked even when they are "".
      if (dialedNumber.length() > 0)
        BcbPhoneAddress.check(dialedNumber);
  
  
    } // try
    catch (InternalException e)
    {
      // Rethrown unchanged so that the later handlers do not wrap it a second time.
      throw e;
    }
    catch (BcbException e)
    {
      // The check methods report problems as BcbException; converting it means callers see only
      // InternalException.
      throw (InternalException.convertFromBcb(e));
    }
    catch (Exception e)
    {
          // Any other exception is wrapped with this class name as parameter and the original as
          // cause.
          throw new InternalException (TraceWriter.getLog(this), 
                                       "EXC_COMMON_DATACHECK_FAILED", 
                                       1, 1, 
                                       new Object[] {"PhoneCall"}, e);
    }
  }
  
  /**
   * Builds one line per scalar field, and a TextElement may add several lines, each prefixed with
   * its field name. Capabilities are joined on one line: {3, 7} gives "capabilityList = 3 7" and
   * {} gives "capabilityList =". Remote numbers follow a "remoteNumbers =" header, one unprefixed
   * line each.
   */
  public String[] getLogText()
  {
    ArrayList text = new ArrayList();

    text.add(new String("callHandle = " + callHandle));

    if (processingStatus != null) 
    {
      String[] processingText = processingStatus.getLogText();
      for (int i = 0; i < processingText.length; i++) 
      {
        text.add(new String("processingStatus = " + processingText[i]));
      }
    } 
    else 
    {
      text.add(new String("processingStatus = null"));
    }

    text.add(new String("lineNumber = " + lineNumber));
    text.add(new String("dialedNumber = " + dialedNumber));

    if (callStatus != null) 
    {
      String[] callStatusText = callStatus.getLogText();
      for (int i = 0; i < callStatusText.length; i++) 
      {
        text.add(new String("callStatus = " + callStatusText[i]));
      }
    } 
    else 
    {
      text.add(new String("callStatus = null"));
    }

    text.add(new String("inbound = " + inbound));
    text.add(new String("internal = " + internal));
    text.add(new String("attachedData = " + attachedData));
    text.add(new String("trunkId = " + trunkId));

    if (capabilityList != null) 
    {
      String cList = new String("capabilityList =");
      for (int i = 0; i < capabilityList.length; i++) 
      {
        cList = cList + " " + capabilityList[i];
      }
      text.add(cList);
    } 
    else 
    {
      text.add(new String("capabilityList = null"));
    }

    if (remoteNumbers != null) 
    {
      text.add(new String("remoteNumbers ="));
      for (int i = 0; i < remoteNumbers.length; i++) 
      {
        text.add(new String(remoteNumbers[i]));
      }
    }
    else 
    {
      text.add(new String("remoteNumbers = null"));
    }

    return (String[])text.toArray(new String[text.size()]);
  }
}
