/*
 * Publishes monitoring data over JMX. A single instance, created when the class loads, looks up
 * the MBean server and builds its object name; register and unregister attach it to that server or
 * detach it. Getters serve the configuration, version information and contact-center ids declared
 * by ReportingMBean, and the send methods push the same data as attribute-change notifications.
 * setCcInformation fills the per-contact-center product list that getCcVersion reads, using the
 * ICI version stored by sendIciVersion, so without a prior sendIciVersion the exchange passes "".
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.frame.RuntimeProperties;
import com.sap.jmx.ObjectNameFactory;
import com.sap.jmx.monitoring.api.ConfigurationList;
import com.sap.jmx.monitoring.api.VersionInfo;

import java.util.Properties;

import javax.management.AttributeChangeNotification;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;
import javax.naming.Context;
import javax.naming.NamingException;

public class Reporting extends NotificationBroadcasterSupport implements ReportingMBean
{
  /**
   * Stays null if the lookup in the constructor fails; register and unregister then skip the
   * server call.
   */
  private MBeanServer mbs = null;
  private ObjectName objectMBeanName = null;
  /**
   * Old value for the next configuration notification; null before the first one.
   */
  private ConfigurationList oldConfig = null;
  /**
   * Sequence number of configuration notifications, starting at 1 and raised after each send.
   */
  private long confeventcounter = 1;
  /**
   * Set by sendIciVersion and passed on by setCcInformation to each product-information exchange.
   */
  private String iciVers = "";
  private ContactCenter[] ccList = null;
  /**
   * Index-aligned with ccList once setCcInformation has run.
   */
  private ProductInformation[] piList = new ProductInformation[0];

  /**
   * Created eagerly when the class loads; getBcbReporting hands out this one instance.
   */
  private static Reporting rep = new Reporting();

  private Reporting()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("constructor");
    try
    {
      Context context = Customizing.getInitialContext();
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      // The JNDI lookup runs with this class's loader as the context loader, and the finally block
      // restores the caller's loader even if the lookup throws.
      Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());
      try
      {
        mbs = (MBeanServer)context.lookup("jmx");
      }
      finally
      {
        Thread.currentThread().setContextClassLoader(loader);
      }
      objectMBeanName = ObjectNameFactory.getNameForApplicationResourcePerNode("ReportingMBean",
        RuntimeProperties.get(4), "\"\"", "\"\"");
      response.writeText(TraceWriter.SEVER_DEBUG, "constructor", "Reporting successfully instantiated");
    }
    catch (InternalException e)
    {
      // Failures are only logged, so the instance is still built, with mbs or objectMBeanName
      // possibly left null.
      response.writeException("constructor", e);
    }
    catch (NamingException e)
    {
      response.writeException("constructor", e);
    }
    catch (MalformedObjectNameException e)
    {
      response.writeException("constructor", e);
    }
  }

  public static Reporting getBcbReporting()
  {
    return rep;
  }

  public void register()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("register");
    try
    {
      if (mbs != null)
        mbs.registerMBean(this, objectMBeanName);
      response.writeText(TraceWriter.SEVER_DEBUG, "register", "Reporting successfully registered");
    }
    catch (MBeanRegistrationException e)
    {
      response.writeException("register", e);
    }
    catch (InstanceAlreadyExistsException e)
    {
      response.writeException("register", e);
    }
    catch (NotCompliantMBeanException e)
    {
      response.writeException("register", e);
    }
  } // register

  public void unregister()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("unregister");
    try
    {
      if (mbs != null)
        mbs.unregisterMBean(objectMBeanName);
    }
    catch (MBeanRegistrationException e)
    {
      response.writeException("register", e);
    }
    catch (InstanceNotFoundException e)
    {
      response.writeException("register", e);
    }
  } // unregister

  /**
   * Converts the customizing properties into a ConfigurationList; if they cannot be read, an empty
   * list is returned instead of null.
   */
  public ConfigurationList getConfiguration()
  {
    ConfigurationList confList = null;

    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("getConfiguration");

    try
    {
      Properties confProp = Customizing.getCustomizingProperties();
      confList = new ConfigurationList(confProp);
      response.writeText(TraceWriter.SEVER_DEBUG, "getConfiguration", "config found");
    }
    catch (InternalException e)
    {
      response.writeException("getConfigurationParameters", e);
      confList = new ConfigurationList();
    }

    return confList;
  }

  public VersionInfo getBcbVersion()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("getBcbVersion");
    String vers = BcbSystem.getBcbVersion();
    return new VersionInfo("tc/bcb/api", vers, vers, "???", "unknown", "none");
  }

  public VersionInfo getIciVersion()
  {
    String vers = "unknown";
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("getIciVersion");
    try
    {
      vers = BcbSystem.getIciVersion();
    }
    catch (BcbException e)
    {
      response.writeException("getVersion", e);
    }
    return new VersionInfo("tc/bcb/ici", vers, vers, "???", "unknown", "none");
  }

  /**
   * Loads the contact centers on the first call and keeps them; later calls reuse that list until
   * setCcInformation replaces it.
   */
  public String[] getCcIds()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("getCCIds");
    if (ccList == null)
    {
      ccList = Customizing.getContactCenters();
    }
    String[] ccIds = new String[ccList.length];
    for (int i = 0; i < ccList.length; i++)
    {
      ccIds[i] = new String(ccList[i].getId());
    }
    return ccIds;
  }

  /**
   * piList entries belong to ccList by index, as filled by setCcInformation. Until that has run,
   * ccList is null or piList is empty and both values stay "unknown".
   */
  public VersionInfo getCcVersion(String ccId)
  {
    String product = "unknown";
    String version = "unknown";
    for (int i = 0; ccList != null && i < ccList.length; i++)
    {
      // Stops when ccList is longer than piList, for example when getCcIds has loaded the centers
      // before setCcInformation filled piList.
      if (i >= piList.length)
        break;
      // When several entries share ccId, the last match's values are returned.
      if (ccList[i].getId().equals(ccId))
      {
        product = piList[i].getProductName();
        version = piList[i].getProductVersion();
      }
    }
    return new VersionInfo(product, version, version, "???", "unknown", "none");
  }

  /**
   * Falls back to empty Properties when the customizing cannot be read, so a notification is sent
   * in either case.
   */
  public void sendConfiguration()
  {
    Properties confProp;
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("sendConfiguration");

    try
    {
      confProp = Customizing.getCustomizingProperties();
    }
    catch (InternalException e)
    {
      response.writeException("getConfigurationParameters", e);
      confProp = new Properties();
    }

    sendConfiguration(confProp);

  } // sendConfiguration

  public void sendConfiguration(java.util.Properties confProp)
  {
    ConfigurationList confList;

    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("sendConfiguration");

    try
    {
      confList = new ConfigurationList(confProp);
    }
    catch (IllegalArgumentException e)
    {
      response.writeException("getConfigurationParameters", e);
      confList = new ConfigurationList();
    }

    // Reports oldConfig as the old value and the new list as the new value; the first call sends
    // sequence 1 with old value null, the second sends sequence 2 with the first list as old
    // value.
    sendNotification(new AttributeChangeNotification(this,
                                                     confeventcounter,
                                                     System.currentTimeMillis(),
                                                     "notification on configuration change",
                                                     "Configuration",
                                                     "com.sap.jmx.monitoring.api.ConfigurationList",
                                                     oldConfig,
                                                     confList));

    // Updated only after sending, so the next notification reports this list as its predecessor.
    oldConfig = confList;
    confeventcounter++;

  } // sendConfiguration

  public void sendBcbVersion()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("sendBcbVersion");
    String vers = BcbSystem.getBcbVersion();
    // Version notifications always carry sequence number 1 and a null old value, unlike the
    // counted configuration notifications.
    sendNotification(new AttributeChangeNotification(this, 1, System.currentTimeMillis(),
      "notification on bcb version", "BcbVersion",
      "com.sap.jmx.monitoring.api.VersionInfo", null, new VersionInfo("tc/bcb/api", vers, vers, "???", "unknown", "none")));
  }

  public void sendIciVersion()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("sendIciVersion");
    try
    {
      iciVers = BcbSystem.getIciVersion();
    }
    catch (BcbException e)
    {
      response.writeException("getVersion", e);
      iciVers = "unknown";
    }
    sendNotification(new AttributeChangeNotification(this, 1, System.currentTimeMillis(),
      "notification on ici version", "IciVersion",
      "com.sap.jmx.monitoring.api.VersionInfo", null, new VersionInfo("tc/bcb/ici", iciVers, iciVers, "???", "unknown", "none")));
  }

  /**
   * Reloads the contact centers and asks each one for its product information in a session opened
   * for that center. A failure for one center is logged and replaced by an entry with the current
   * ICI version and "unknown" product data, so piList keeps one entry per center.
   */
  public void setCcInformation()
  {
    TraceWriter response = TraceWriter.getLog(this);
    response.writeEntry("setCcInformation");
    ccList = Customizing.getContactCenters();
    piList = new ProductInformation[ccList.length];
    for (int i = 0; i < ccList.length; i++)
    {
      try
      {
        piList[i] = BcbSystem.exchangeProductInformation(new BcbSession("admin", "EN", ccList[i].getId()), iciVers);
      }
      catch (BcbException e)
      {
        response.writeException("setCcInformation", e);
        piList[i] = new ProductInformation(iciVers, "unknown", "unknown", null);
      }
    }
  }

}
