package com.sap.bcb.srv;

import com.sap.bcb.BcbException;
import com.sap.bcb.BcbSession;
import com.sap.bcb.BcbSystem;
import com.sap.bcb.common.ContactCenter;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ProductInformation;
import com.sap.bcb.log.TraceWriter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This class provides admin functionality that is required by the Settings GUI .
 *
 */
public class SrvAdminBean implements SessionBean
{
   /*
    * A trace writer (used for logging trace outputs)
    */
   private transient TraceWriter log;

   /**
    * Method used to assign the current connection context to this
    * object. This is required for all EJBs
    */
   public void setSessionContext(SessionContext sc) throws EJBException
   {
      // log is transient, so it is assigned both here and in ejbActivate. Every method that writes
      // to log relies on one of them having run.
      log = TraceWriter.getLog(this);
   }

   /**
    * Called by the EJB container when this object's connection to the
    * SAP(R) CRM Service Application is being activated (i.e. taken from
    * a pool). This method ensures that the session is associated with the
    * correct trace writer.
    */
   public void ejbActivate() throws EJBException
   {
      log = TraceWriter.getLog(this);
   }

   /**
    * Nothing needs releasing here; log is assigned again in ejbActivate.
    */
   public void ejbPassivate() throws EJBException
   {
   }

   public void ejbRemove() throws EJBException
   {
   }

   public void ejbCreate() throws CreateException, EJBException
   {
   }

   /**
    * @return the current version of bcb.
    */
   public String getBcbVersion() throws EJBException, InternalException
   {
      return BcbSystem.getBcbVersion();
   }

   /**
    * @return the ICI Version that bcb supports.
    */
   public String getIciVersion() throws EJBException, InternalException
   {
      try
      {
         return BcbSystem.getIciVersion();
      }
      catch(BcbException be)
      {
         // Converts the exception to InternalException, which is the checked exception this bean
         // declares.
         throw InternalException.convertFromBcb(be);
      }
   }

   /**
    * @return the configured contact centers.
    */
   public ContactCenter[] getContactCenters() throws EJBException, InternalException
   {
      return Customizing.getContactCenters();
   }

   /**
    * @return the product information exchanged with the given contact center.
    */
   public ProductInformation getContactCenterInformation(String ccId)
      throws EJBException, InternalException
   {
      try
      {
         // Each call builds a new session with user "admin", language "EN" and the given ccId. A
         // failure in getIciVersion becomes an InternalException before the exchange starts.
         return BcbSystem.exchangeProductInformation(new BcbSession("admin","EN", ccId), getIciVersion());
      }
      catch(BcbException be)
      {
         throw InternalException.convertFromBcb(be);
      }
   }

   /**
    * Get the settings for the bcb in a Properties object.
    */
   public Properties getCustomizingProperties()
      throws EJBException, InternalException
   {
      return Customizing.getCustomizingProperties();
   }

   /**
    * Set the settings for the bcb from properties object.
    */
   public void saveCustomizingProperties(Properties props)
      throws EJBException, InternalException
   {
      // Writes through Customizing. getLastSaveDate reads the time of the last save back from the
      // file's modification time.
      Customizing.saveCustomizingProperties(props);
   }

   /**
    * Return the sap SoapUrl property from Settings GUI.
    */
   public String getSapSoapUrl() throws EJBException, InternalException
   {
      return Customizing.getSapSoapUrl();
   }

   /**
    * Get the property nummberClusterElements from Settings Servlet
    */
   public int getNumberOfClusterElements() throws EJBException, InternalException
   {
      return Customizing.getNumberOfClusterElements();
   }

   /**
    * Log the informations about the system on which bcb is running.
    */
   public void logSystemInfo(Vector sysInfo)
      throws EJBException, InternalException
   {
      String location = new String("logSystemInfo");

      // Every element must be a String, or toArray throws ArrayStoreException. An empty Vector
      // logs an empty array.
      String systemInfo[] = (String[])sysInfo.toArray(new String[0]);
      log.writeArrayParam(location, "systemInfo", systemInfo);
   }

   /**
    * Get the timestamp of the last time bcb.properties was saved through
    * Settings GUI
    */
   public String getLastSaveDate() throws EJBException, InternalException
   {
      String location = new String("getLastSaveDate");
      try
      {
         File bcbCustomizingFile =
            new File(Customizing.getPropertiesFileName(Customizing.CUSTOMIZING));
         Date lastSaveDate = new Date();
         // File.lastModified returns 0L for a missing file, so a file that was never saved gives
         // the epoch date instead of an exception.
         lastSaveDate.setTime(bcbCustomizingFile.lastModified());
         // Date.toString formats the time in the default time zone, in the form "EEE MMM dd
         // HH:mm:ss zzz yyyy".
         return lastSaveDate.toString();
      }
      catch (Exception e)
      {
         throw new InternalException(log, e);
      }
   }

   /**
    * we simulate central configuration data for the CCS in a hard coded
    * properties and xml file in the bcb HOME directory
    * throws exceptions in case of problems.
    */
   public void createCcsFiles()
      throws EJBException, InternalException
   {
      String location = new String("createCcsFiles");
      try
      {
         String bcbHome = Customizing.getPropertiesFileName(Customizing.HOME);
         // The ccs directory always sits directly below the HOME directory, and the catalog path
         // in ccsProperties is built from it.
         String ccsHome = bcbHome + File.separator + "ccs";

         File bcbHomeDir = new File(bcbHome);
         File ccsHomeDir = new File(ccsHome);
         File ccsCustomizingFile =
            new File(Customizing.getPropertiesFileName(Customizing.CCS));
         File ccsMonitorCatalogFile =
            new File(ccsHome + File.separator + "ccsMonitorCatalog.xml");

         // Uses the platform line separator, so the generated files get native line endings.
         String ls = System.getProperty("line.separator");

         // the following string is only written if ccs does not
         // already have its configuration file
         String ccsProperties =
            "# lines that produce an error message upon dialing" + ls +
            "LINES_ERROR:" + ls +
            "+495550111" + ls +
            "END_OF_LINES" + ls + ls +
            "# lines that go to connected after 1 second" + ls +
            "LINES_CONNECT:" + ls +
            "+495550101, +495550105" + ls +
            "END_OF_LINES" + ls + ls +
            "# lines that go to busy upon dialing" + ls +
            "LINES_BUSY" + ls +
            "+495550102, +495550103" + ls +
            "END_OF_LINES" + ls + ls +
            "# mail addresses that produce a non-delivery report upon sending" + ls +
            "ADDRESSES_ERROR:" + ls +
            "error@company.example" + ls +
            "END_OF_ADDRESSES" + ls + ls +
            "# user that are invalid" + ls +
            "USERS_ERROR:" + ls +
            "ERRORAGENT" + ls +
            "END_OF_USERS" + ls + ls +
            "USERDOMAIN: ccs.example" + ls +
            "USEREXTENSION: +1555" + ls +
            "USEREXTENSDIGIT: 4" + ls + ls +
            "MONITORCATALOG: " + ccsHome + File.separator + "ccsMonitorCatalog.xml" + ls +
            "MONITORINSTANCE: " + ccsHome + File.separator + "ccsMonitorCatalog.xml" + ls +
            "MONITORDATAMODE: SIM" + ls +
            "#MONITORDATAMODE: REAL" + ls +
            "SCRIPTPATH:" + ccsHome + File.separator + ls + ls +
            "# limit for the number of CCS objects" + ls +
            "MAXIMUMITEMS: 100" + ls +
            "MAXIMUMUSERS: 100" + ls +
            "MAXIMUMMONITORDATA: 100" + ls +
            "MAXIMUMSUBSCRIPTIONS: 100" + ls + ls +
            "# settings for automatic inbound requests when user goes 'ready'" + ls +
            "#AUTOINMODE: true" + ls +
            "AUTOINMODE: false" + ls +
            "AUTOINDELAY: 10" + ls +
            "AUTOINTELEPHONY: true" + ls +
            "AUTOINMESSAGING: false" + ls +
            "AUTOINCHAT: false" + ls +
            "# generation of ANI: start + digits between low and high" + ls +
            "AUTOINCALLERSTART: +1777" + ls +
            "AUTOINCALLERLOW: 0" + ls +
            "AUTOINCALLERHIGH: 9999" + ls +
            "AUTOINCALLERDIGIT: 4" + ls +
            "# generation of address: local + digits between low and high + @domain" + ls +
            "AUTOINSENDERLOCAL: contact" + ls +
            "AUTOINSENDERDOMAIN: customer.example" + ls +
            "AUTOINSENDERLOW: 0" + ls +
            "AUTOINSENDERHIGH: 9999" + ls +
            "AUTOINSENDERDIGIT: 4" + ls +
            "# CCS can run in two different WrapUpModes: automatic (AUTO) or request (REQUEST)" + ls + "WRAPUPMODE: REQUEST"
            ;

         // the following string is only written if ccs does not
         // already have its catalog file
         String ccsMonitorCatalog =
            "<?xml version = '1.0' encoding = 'UTF-8'?>" + ls +
            "<MonitoringCatalog xmlns = 'http://www.sap.com/bcb/schemata/monitoring/catalog'>" + ls +
            "<Objecttype id = '10' description = 'System'>" + ls +
            "<Keyfigures>" + ls +
            "<Keyfigure id = 'SystemKF1' description = 'Total agents in ready state' />" + ls +
            "</Keyfigures>" + ls +
            "<Instances>" + ls +
            "<Instance id = 'System' description = 'System'/>" + ls +
            "</Instances>" + ls +
            "</Objecttype>" + ls +
            "<Objecttype id = '11' description = 'Channel'>" + ls +
            "<Keyfigures>" + ls +
            "<Keyfigure id = 'ChannelKF1' description = 'Total active agents'/>" + ls +
            "</Keyfigures>" + ls +
            "<Instances>" + ls +
            "<Instance id = '1' description = 'Telephony'/>" + ls +
            "<Instance id = '2' description = 'Messaging'/>" + ls +
            "<Instance id = '3' description = 'Chat'/>" + ls +
            "</Instances>" + ls +
            "</Objecttype>" + ls +
            "<Objecttype id = '12' description = 'Queue'>" + ls +
            "<Keyfigures>" + ls +
            "<Keyfigure id = 'QueueKF1' description = 'Total active agents'/>" + ls +
            "<Keyfigure id = 'QueueKF2' description = 'Customers waiting in queue'/>" + ls +
            "</Keyfigures>" + ls +
            "<Instances>" + ls +
            "<Instance id = 'A' description = 'Hotline'/>" + ls +
            "<Instance id = 'B' description = 'Order Entry'/>" + ls +
            "<Instance id = 'C' description = 'Information'/>" + ls +
            "</Instances>" + ls +
            "</Objecttype>" + ls +
            "<Objecttype id = '15' description = 'Agent'>" + ls +
            "<Keyfigures>" + ls +
            "<Keyfigure id = '1' description = 'Workmode'/>" + ls +
            "<Keyfigure id = 'AgentKF1' description = 'Average handling time'/>" + ls +
            "<Keyfigure id = 'AgentKF2' description = 'Average speed of answer'/>" + ls +
            "</Keyfigures>" + ls +
            "<Instances>" + ls +
            "<Instance id = 'SMITH' description = 'John Smith'/>" + ls +
            "<Instance id = 'MILLER' description = 'Jane Miller'/>" + ls +
            "<Instance id = 'COOPER' description = 'Bob Cooper'/>" + ls +
            "</Instances>" + ls +
            "</Objecttype>" + ls +
            "</MonitoringCatalog>"
            ;

         // results of creating the directories and files are not checked
         if (!bcbHomeDir.exists())
         {
            // mkdirs creates any missing parents. The plain mkdir below works only because this
            // step runs first and creates the parent.
            bcbHomeDir.mkdirs();
         }

         if (!ccsHomeDir.exists())
         {
            ccsHomeDir.mkdir();
         }

         // Existing files are never overwritten, so edits made to them survive. Changes to the
         // strings above affect only newly created files.
         if (!ccsCustomizingFile.exists())
         {
            ccsCustomizingFile.createNewFile();
            BufferedWriter custWriter = new BufferedWriter(new FileWriter(ccsCustomizingFile));
            custWriter.write(ccsProperties);
            // close flushes the buffered text; until then the file may stay empty.
            custWriter.close();
         }

         if (!ccsMonitorCatalogFile.exists())
         {
            // The catalog is written after ccsProperties, which already refers to its path.
            ccsMonitorCatalogFile.createNewFile();
            BufferedWriter catWriter = new BufferedWriter(new FileWriter(ccsMonitorCatalogFile));
            catWriter.write(ccsMonitorCatalog);
            catWriter.close();
         }
      }
      catch (Exception e)
      {
         // Wraps any I/O or security failure in an InternalException. Directories or files created
         // before the failure are left in place.
         throw new InternalException(log, e);
      }
   }
}
