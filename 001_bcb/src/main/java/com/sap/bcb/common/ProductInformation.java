/*
 * Carries the product details a contact center reports (ICI version, product name and version,
 * supported ICI message groups) and checks them before use. The four-argument constructor copies
 * its strings and array and turns null strings into "". The setters store exactly what they are
 * given. checkConsistency validates the current state, and getLogText formats it as four lines.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

public class ProductInformation implements LogObject, Serializable
{

  private String iciVersion;
  private String productName;
  private String productVersion;
  private String[] iciMessageGroups;

  /**
   * The message groups start as null, which checkConsistency rejects; an empty array would pass.
   */
  public ProductInformation()
  {
    iciVersion = "";
    productName = "";
    productVersion = "";
    iciMessageGroups = null;
  }

  public ProductInformation(String newIciVersion, String newProductName,
                            String newProductVersion, String[] newIciMessageGroups)
  {

    if (newIciVersion == null)
    {
      iciVersion = "";
    }
    else
    {
      iciVersion = new String(newIciVersion);
    }

    if (newProductName == null)
    {
      productName = "";
    }
    else
    {
      productName = new String(newProductName);
    }

    if (newProductVersion == null)
    {
      productVersion = "";
    }
    else
    {
      productVersion = new String(newProductVersion);
    }

    // A null array leaves the field at its default null.
    if (newIciMessageGroups != null)
    {
      iciMessageGroups = new String[newIciMessageGroups.length];
      System.arraycopy(newIciMessageGroups, 0, iciMessageGroups, 0, newIciMessageGroups.length);
    }
  }

  public String[] getIciMessageGroups()
  {
    return iciMessageGroups;
  }
  
  public void setIciMessageGroups(String[] iciMessageGroups) {
	  this.iciMessageGroups = iciMessageGroups;
  }

  public String getProductVersion()
  {
    return productVersion;
  }

  public void setProductVersion(String productVersion) {
    this.productVersion = productVersion;
  }

  public String getProductName()
  {
    return productName;
  }

  public void setProductName(String productName) {
	this.productName = productName;
  }

  public String getIciVersion()
  {
    return iciVersion;
  }

  public void setIciVersion(String iciVersion){
    this.iciVersion = iciVersion;
  }

  /**
   * The ICI version must start with a digit, a '.', and two digits; if it is longer, the fifth
   * character must be '.'. For example, "1.23" and "1.23.4" pass, "1.2" fails on length, "12.3"
   * fails on the dot and "1.234" fails on the fifth character. After that, product version and
   * name must be non-empty, the group array must be non-null, and BcbSystem checks each group.
   * Failures are converted or wrapped into InternalException.
   */
  public void checkConsistency() throws InternalException
  {
    try
    {
  
      // check version string
  
      boolean ok = true;
      // Only the ten ASCII digits count, since indexOf returns -1 for any other character.
      String okChars = "1234567890";
  
      if (iciVersion.length() < 4)
      {
        ok = false;
      }
      else
      {
        if ((okChars.indexOf(iciVersion.charAt(0)) == -1)
          || (iciVersion.charAt(1) != '.')
          || (okChars.indexOf(iciVersion.charAt(2)) == -1)
          || (okChars.indexOf(iciVersion.charAt(3)) == -1)
          || ((iciVersion.length() > 4)
          && (iciVersion.charAt(4) != '.')))
        {
          ok = false;
        }
      }
      if (!ok)
      {
        throw new InternalException(TraceWriter.getLog(this), "EXC_COMMON_PROD_VERSION",
          1, 1);
      }
  
      // check product info elements
  
      if (productVersion.length() <= 0)
      {
        throw new InternalException(TraceWriter.getLog(this), "EXC_COMMON_ATTRIBUTE_INITIAL",
          1, 1,
          new Object[] { "productVersion", "ProductInformation" });
      }
  
      if (productName.length() <= 0)
      {
        throw new InternalException(TraceWriter.getLog(this), "EXC_COMMON_ATTRIBUTE_INITIAL",
          1, 1,
          new Object[] { "productName", "ProductInformation" });
      }
  
      if (iciMessageGroups == null)
      {
        throw new InternalException(TraceWriter.getLog(this), "EXC_COMMON_ATTRIBUTE_INITIAL",
          1, 6,
          new Object[] { "iciMessageGroups", "ProductInformation" });
      }
      else
      {
        if (iciMessageGroups.length > 0)
        {
          // check icimessageGroup strings
  
          for (int i = 0; i < iciMessageGroups.length; i++)
          {
            BcbSystem.checkIciMessageGroup(iciMessageGroups[i]);
          }
        }
      }
    } // try
    catch (InternalException e)
    {
      throw e;
    }
    catch (BcbException e)
    {
      throw (InternalException.convertFromBcb(e));
    }
    catch (Exception e)
    {
          throw new InternalException (TraceWriter.getLog(this),
            "EXC_COMMON_DATACHECK_FAILED",
            1, 1,
            new Object[] {"ProductInformation"}, e);
    }
  } // checkConsistency

  public String[] getLogText()
  {
    // The message groups share line four: {"A", "B"} gives "iciMessageGroups = A B" and null gives
    // "iciMessageGroups = null".
    String[] text = new String[4];

    text[0] = "iciVersion = " + iciVersion;
    text[1] = "productName = " + productName;
    text[2] = "productVersion = " + productVersion;
    text[3] = "iciMessageGroups =";
    if (iciMessageGroups != null)
    {
      for (int i = 0; i < iciMessageGroups.length; i++)
      {
        text[3] = text[3] + " " + iciMessageGroups[i];
      }
    } 
    else {
      text[3] = text[3] + " null";
    }

    return text;
  }
}
