package com.sap.bcb.common;

import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.adminadapter.interfaces.ClusterAdministrator;
import com.sap.engine.services.adminadapter.interfaces.ConvenienceEngineAdministrator;
import com.sap.engine.services.adminadapter.interfaces.RemoteAdminInterface;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class encapsulates access to customizing data of the whole SBCB solution.
 * The customizing properties are loaded from and stored to the customizing
 * properties file by this class, including all data about the contact centers
 * that cooperate with the SBCB solution.
 * <br><br>
 * The properties that concern the connection to various contact centers are stored using
 * a specific 'cc<i>index</i>' prefix for storing a specific property.
 */
public class Customizing
{
	// -------------------------------------------------------------------------
	// Constants
	
	/**
	 * Used with {@link #getPropertiesFileName} to get the BCB home directory
	 */
	public static String HOME = "HOME";
	/**
	 * Used with {@link #getPropertiesFileName} to get the customizing properties
	 * file name
	 */
	public static String CUSTOMIZING = "CUSTOMIZING";
	/**
	 * Used with {@link #getPropertiesFileName} to get the customizing properties
	 * file name for the CCS Simulator
	 */
	public static String CCS = "CCS";
	/**
	 * Used with {@link #getPropertiesFileName} to get the customizing properties
	 * file name for the SAP SOAP interface test service
	 */
	public static String TESTSERVICE = "TESTSERVICE";
	
	/**
	 * Offset of the id of a contact center
	 */
	public static String CC_ID = "Id";
	/**
	 * Offset of the protocol of a contact center
	 */
	public static String CC_PROTOCOL = "Protocol";
	/**
	 * Offset of the host name of a contact center
	 */
	public static String CC_HOST = "Host";
	/**
	 * Offset of the port of a contact center
	 */
	public static String CC_PORT = "Port";
	/**
	 * Offset of the path of a contact center
	 */
	public static String CC_PATH = "Path";
	/**
	 * Offset of the proxy 'in use' flag
	 */
	public static String PROXY_ON = "ProxyOn";
	/**
	 * Offset of the proxy host name
 	 */
	public static String PROXY_HOST = "ProxyHost";
	/**
	 * Offset of the proxy port
	 */
	public static String PROXY_PORT = "ProxyPort";
		
	/**
	 * Keys of the self URL ( protocol://host:port/path ) for the communication with SAP
	 */
	public static String SAP_SOAP_PROTOCOL = "SapSoapProtocol";
	public static String SAP_SOAP_HOST = "SapSoapHost"; 
	public static String SAP_SOAP_PORT = "SapSoapPort"; 
	public static String SAP_SOAP_PATH = "SapSoapPath"; 
	
	/**
	 * Key of the maximal number of contact centers
	 */
	public static String MAX_CC = "MaxCC";
	/**
	 * Key of the alias name of the contact center the SBCB has to work with
	 */
	public static String DEFAULT_CC = "DefaultCC";

	/**
	 * Key of the maximum number of supported JMS topics
	 */
	public static String JMS_MAX_TOPICS = "JmsMaxTopics";	

	/**
	 * Key of the severity of the log messages to be written
	 */
	public static String LOG_SEVERITY = "com.sap.bcb.severity";
	/**
	 * Key of the pattern for log file names
	 */
	public static String LOG_FILEPATTERN = "log[File].pattern";
	
	/**
	 * Internal alias name for SAP Contact Center Simulator
	 */
	public static String CC_SIM = "SAP Contact Center Simulator";
	/**
	 * Customizing property key indicating whether the SOAP communication
	 * should be traced or not (default)
	 */
	public static String SOAP_TRACE_ON = "SoapTraceOn";
	
	// -------------------------------------------------------------------------
	// Static attributes
    
    /**
     * ID of a contact center
     */
    private static String ccId;

    /**
     * Protocol to access a contact center
     */
    private static String ccProtocol;

    /**
     * Host name of a contact center
     */
    private static String ccHost;

    /**
     * Port of a contact center
     */
    private static int ccPort;

    /**
     * Path of a contact center
     */
    private static String ccPath;

    /**
     * Http proxy in use of a contact center
     */
    private static boolean proxyOn;

    /**
     * Http proxy host name of a contact center
     */
    private static String proxyHost;

    /**
     * Http proxy port of a contact center
     */
    private static int proxyPort;

	/**
     * Protocol of the SAP SOAP URL
     */
    private static String sapSoapProtocol;

    /**
     * Host name of the SAP SOAP URL
     */
    private static String sapSoapHost;

    /**
     * Port of the SAP SOAP URL
     */
    private static int sapSoapPort;

	/**
     * Path of the SAP SOAP URL
     */
    private static String sapSoapPath;

	/**
     * Maximal number of supported JMS topics
     */
    private static int jmsMaxTopics;

    /**
     * Number of supported contact centers
     */
    private static int maxCC;

    /**
     * Alias of the contact center that is used
     */
    private static String defaultCC;

	/**
     * List of contact centers to communicate with
     */
    private static ContactCenter[] contactCenters = new ContactCenter[0];

	/**
	 * Host name of JCO connection
	 */
	private static String jcoHostName = "";
	
	/**
	 * System number of JCO connection
	 */
	private static String jcoSystemNumber = "";
	
	/**
	 * Client of JCO connection
	 */
	private static String jcoClient = "";
	
	/**
	 * User of JCO connection
	 */
	private static String jcoUser = "";
	
	/**
	 * Password of JCO connection
	 */
	private static String jcoPassword = "";
	
	/**
	 * Language of JCO connection
	 */
	private static String jcoLanguage = "";
	
	/**
	 * Flag indicating whether the properties have been loaded
	 */
	private static boolean isLoaded = false;
	
    /**
     * log writer for this class
     */
    private static TraceWriter log = TraceWriter.getLog(Customizing.class);

	/**
	 * Initial context factory class needed for looking up a bean with the
	 * bean context factory call
	 */
	private static String initialContextFactory = "com.sap.engine.services.jndi.InitialContextFactoryImpl";
	
	/**
	 * SOAP trace flag (here it is global for all methods of this class)
	 */
	private static boolean soapTraceOn = false;
	
	/**
	 * Path to the SystemService
	 */
	public static String pathSystem = "IciSystemService/IciSystemConf?style=document";

	/**
	 * Path to EventService
	 */
	public static String pathEvent = "IciEventService/IciEventConf?style=document";

	/**
	 * Path to PhoneCallService
	 */
	public static String pathPhoneCall = "IciPhoneCallService/IciPhoneCallConf?style=document";

	/**
	 * Path to PhoneLineService
	 */
	public static String pathPhoneLine = "IciPhoneLineService/IciPhoneLineConf?style=document";

	/**
	 * Path to FolderService
	 */
	public static String pathFolder = "IciFolderService/IciFolderConf?style=document";

	/**
	 * Path to MessageService
	 */
	public static String pathMessage = "IciMessageService/IciMessageConf?style=document";

  /**
   * Path to ChatSessionService
   */
  public static String pathChatSession = "IciChatSessionService/IciChatSessionConf?style=document";

  /**
   * Path to ChatLineService
   */
  public static String pathChatLine = "IciChatLineService/IciChatLineConf?style=document";

	/**
	 * Path to UserService
	 */
	public static String pathUser = "IciUserService/IciUserConf?style=document";

	/**
	 * Path to MonitorService
	 */
	public static String pathMonitor = "IciMonitorService/IciMonitorConf?style=document";

  /** Path to ActionItemService */
  public static String pathActionItem = "IciActionItemService/IciActionItemConf?style=document";

	/**
	 * Path to ItemService
	 */
	public static String pathItem = "IciItemService/IciItemConf?style=document";			

	/**
	 * Path to ContainerService
	 */
	public static String pathContainer = "IciContainerService/IciContainerConf?style=document";

	// -------------------------------------------------------------------------
	// Static methods
	
	/**
	 * Gets the fully qualified customizing properties file name. This can be:
	 * <ul>
	 * <li> the BCB home directory
	 * <li> the customizing properties file name that contains all customizing
	 * information
	 * <li> the customizing properties file name for the CCS Simulator
	 * <li> the customizing properties file name for the SAP SOAP interface test
	 * service
	 * </ul>
	 * <p>
	 * The system property <i>sys.global.dir</i> is used to determine the file
	 * system path.
	 * 
	 * @param type Type of file. This has to be one of the following:
	 * 			   HOME, CUSTOMIZING, CCS or TESTSERVICE.
	 * @return Full qualified properties file name
	 */
	public static String getPropertiesFileName(String type) throws InternalException
	{
		String method =   new String("getPropertiesFileName");
		String logInfo = log.writeEntry(method);
		log.writeParam(method, "type", type);
		// Get fully qualified properties filename
		String bcbHome = System.getProperty("sys.global.dir");
		// The whole BCB file tree hangs off the system property sys.global.dir. Without it, no
		// file name can be built, and this throws before any type check.
		if (bcbHome == null)
		{
			InternalException e = new InternalException(log, "EXC_COMMON_CUST_PROPERTY_NOT_SET", 0, 10);
			throw e;
		}
		// Example: sys.global.dir "/usr/sap" gives the HOME directory "/usr/sap/bcb" and, for
		// CUSTOMIZING, "/usr/sap/bcb/bcb_customizing.properties" (with "/" as the separator). A
		// null type throws a NullPointerException at the equals call.
		String propertiesFileName =   bcbHome
	                                + File.separator
	                                + "bcb";
		if (!type.equals(Customizing.HOME))
		{
			if (type.equals(Customizing.CUSTOMIZING))
			{
				propertiesFileName = new StringBuffer().append(propertiesFileName)
					 .append(File.separator)
					 .append("bcb_customizing.properties").toString();
			}
			else if (type.equals(Customizing.CCS))
			{
				propertiesFileName = new StringBuffer().append(propertiesFileName)
		    	 							.append(File.separator)
		    	 							.append("bcb_ccs.properties").toString();
			}
			else if (type.equals(Customizing.TESTSERVICE))
			{
				propertiesFileName =   propertiesFileName 
									 + File.separator
									 + "bcb_testservice.properties";
			}
			else
			{
				// Any type other than the four constants is rejected rather than mapped to a
				// default file.
				InternalException e = new InternalException(log, "EXC_COMMON_CUST_PROPTYPE_INVALID", 0, 7, new Object[]{type});
				throw e;
			}
		}
		log.writeParam(method, "fileName", propertiesFileName);
		log.writeExit(method, logInfo);
		return propertiesFileName;
	}

	/**
	 * Read customizing data from storage and return it as a Properties object
	 * 
	 * @return instance of the Properties class that contains the customizing
	 * 				data
	 */
	public static Properties getCustomizingProperties() throws InternalException
	{
		// Load customizing properties
		loadCustomizingProperties();
		
		// Fill properties with loaded values
		Properties loadedProperties = new Properties();

		// Only slots with a non-empty id are written, and each keeps its original index, so the
		// written indices can have gaps. Saving this result drops the skipped slots. After a
		// reload, an absent cc0Id turns slot 0 back into the simulator default.
		for (int i = 0; i < Customizing.contactCenters.length; i++)
		{
			if (Customizing.contactCenters[i].getId().length() > 0)
			{
				loadedProperties.put("cc"+i+CC_ID, Customizing.contactCenters[i].getId());
				loadedProperties.put("cc"+i+CC_PROTOCOL, Customizing.contactCenters[i].getProtocol());
				loadedProperties.put("cc"+i+CC_HOST, Customizing.contactCenters[i].getHost());
				loadedProperties.put("cc"+i+CC_PORT, new Integer(Customizing.contactCenters[i].getPort()).toString());
				loadedProperties.put("cc"+i+CC_PATH, Customizing.contactCenters[i].getPath());
				if (Customizing.contactCenters[i].isProxyOn())
					loadedProperties.put("cc"+i+PROXY_ON, "Yes");
				else
					loadedProperties.put("cc"+i+PROXY_ON, "No");
				loadedProperties.put("cc"+i+PROXY_HOST, Customizing.contactCenters[i].getProxyHost());
				loadedProperties.put("cc"+i+PROXY_PORT, new Integer(Customizing.contactCenters[i].getProxyPort()).toString());
			}
		}
		
		// Get self URL
		loadedProperties.put(Customizing.SAP_SOAP_PROTOCOL, Customizing.sapSoapProtocol);
		// The keys written here are the same ones loadCustomizingProperties reads, so the result
		// can be edited and passed to saveCustomizingProperties. Properties is a Hashtable and
		// rejects null values, so every field must be non-null at this point.
		loadedProperties.put(Customizing.SAP_SOAP_HOST, Customizing.sapSoapHost);
		loadedProperties.put(Customizing.SAP_SOAP_PORT, new Integer(Customizing.sapSoapPort).toString());
		loadedProperties.put(Customizing.SAP_SOAP_PATH, Customizing.sapSoapPath);

		loadedProperties.put(Customizing.JMS_MAX_TOPICS, new Integer(Customizing.jmsMaxTopics).toString());

		// Get SOAP trace flag
		if (Customizing.soapTraceOn)
			loadedProperties.put(Customizing.SOAP_TRACE_ON, "Yes");
		else
			loadedProperties.put(Customizing.SOAP_TRACE_ON, "No");
		
		// Get number of contact centers 
		loadedProperties.put(Customizing.MAX_CC, new Integer(Customizing.maxCC).toString());
		loadedProperties.put(Customizing.DEFAULT_CC, Customizing.defaultCC);
		
		return loadedProperties;
	}

	/**
	 * Write customizing data to storage (properties file) and reload it
	 * 
	 * @param properties Instance of the Properties class that contains the customizing
 	 * 				data
	 */
    public static void saveCustomizingProperties(Properties properties) throws InternalException
    {
        String method = new String("saveCustomizingProperties");
        String logInfo = log.writeEntry(method);
	  	try 
	  	{
	  		FileOutputStream fos;
	  		// Writes the whole file anew, so keys missing from the argument are gone after the
	  		// reload and take their defaults.
	  		fos = new FileOutputStream(getPropertiesFileName(CUSTOMIZING));
	  		try
	  		{
	  			properties.store(fos, "SAP Business Communication Broker - Customizing");
	  		}
	  		finally
	  		{
	  			fos.close();
	  		}
	        
	        // Reload customizing properties updated before
	        Customizing.isLoaded = false;
	        Customizing.loadCustomizingProperties();	        
	        // Send configuration information to reporting
	        Reporting reporter = Reporting.getBcbReporting();
	        reporter.sendConfiguration(properties);
	        reporter.sendBcbVersion();
	        reporter.sendIciVersion();
	        reporter.setCcInformation();
	  	}
	  	catch (Exception e) 
	  	{
             // A failure in writing, reloading or reporting is wrapped. The config-change entry in
             // the standard log is then skipped, because it is written only after all of these
             // steps succeed.
             throw new InternalException(log, 0, 8, e);
	  	}
        // write information to standard log
        LogWriter stdLog = LogWriter.getLog(Customizing.class);
        String values = properties.toString();
        stdLog.writeText(LogWriter.SEVER_INFO, method, LogWriter.CONFIG_CHANGED,  values);
        
        log.writeExit(method, logInfo);
    }
    
	/**
	 * @return String Host name of JCO connection
	 */
	public static String getJcoHostName()
	{
		return Customizing.jcoHostName;
	}

	/**
	 * @return String System number of JCO connection
	 */
	public static String getJcoSystemNumber()
	{
		return Customizing.jcoSystemNumber;
	}

	/**
	 * @return String Client of JCO connection
	 */
	public static String getJcoClient()
	{
		return Customizing.jcoClient;
	}

	/**
	 * @return String User of JCO connection
	 */
	public static String getJcoUser()
	{
		return Customizing.jcoUser;
	}

	/**
	 * @return String Password of JCO connection
	 */
	public static String getJcoPassword()
	{
		return Customizing.jcoPassword;
	}

	/**
	 * @return String Language of JCO connection
	 */
	public static String getJcoLanguage()
	{
		return Customizing.jcoLanguage;
	}

	/**
	 * @return boolean Http proxy in use flag of default contact center
	 */
	public static boolean isProxyOn()
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(defaultCC))
			{
				return contactCenters[i].isProxyOn();
			}
		}
		// Contact center alias not found in list
		return false;
	}

	/**
	 * @return boolean Http proxy in use flag of contact center
	 */
	public static boolean isProxyOn(String ccId)
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(ccId))
			{
				return Customizing.contactCenters[i].isProxyOn();
			}
		}
		// Contact center alias not found in list
		return false;
	}

	/**
	 * @return String Http proxy host name of default contact center
	 */
	public static String getProxyHost()
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(Customizing.defaultCC))
			{
				return Customizing.contactCenters[i].getProxyHost();
			}
		}
		// Contact center alias not found in list
		return new String("");
	}

	/**
	 * @return String Http proxy host name of contact center
	 */
	public static String getProxyHost(String ccId)
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(ccId))
			{
				return Customizing.contactCenters[i].getProxyHost();
			}
		}
		// Contact center alias not found in list
		return new String("");
	}
	
	/**
	 * @return int Http proxy port of default contact center
	 */
	public static int getProxyPort()
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(Customizing.defaultCC))
			{
				return Customizing.contactCenters[i].getProxyPort();
			}
		}
		// Contact center alias not found in list
		return 80;
	}
	
	/**
	 * @return int Http proxy port of contact center
	 */
	public static int getProxyPort(String ccId)
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(ccId))
			{
				return Customizing.contactCenters[i].getProxyPort();
			}
		}
		// Contact center alias not found in list
		return 80;
	}
	
	/**
	 * Get the URL of the destination contact center (without proxy URL, 
	 * that is used for SOAP calls only). In case of the SAP CCS simulator
	 * the specified path is appended to the contact center URL.
	 * 
	 * @param alias Alias name of the contact center
	 * @param path Used only in case of the CCS simulator or if the alias
	 *             is not found
	 * @return String Complete contact center URL
	 */
	public static String getCcUrl(String alias, String path)
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(alias))
			{
				// Only the simulator gets the path appended, after its base URL and a "/". Every
				// other contact center returns its own configured URL, and path is ignored.
				if (alias.equals(Customizing.CC_SIM))
					return new StringBuffer().append(Customizing.contactCenters[i].getUrl(false))
											 .append("/")
					                         .append(path).toString();
				else
					return Customizing.contactCenters[i].getUrl(true);
			}
		}
		// Contact center alias not found in list
		return new String("http://localhost:1080/" + path);
	}
	
	/**
	 * @return String Id of default contact center
	 */
	public static String getCcId()
	{
		Customizing.loadCustomizingProperties();
		// Retrieve properties for the specified contact center from the list
		for (int i = 0; i < Customizing.maxCC; i++)
		{
			if (Customizing.contactCenters[i].getId().equals(Customizing.defaultCC))
			{
				// Returns the stored id, which equals defaultCC. If no slot carries that id, the
				// simulator alias is returned, even when no simulator slot exists.
				return Customizing.contactCenters[i].getId();
			}
		}
		// Return SAP CCS Simulator as default 
		return Customizing.CC_SIM;
	}
	
	/**
	 * @return ContactCenter[] List of contact centers
	 */
	public static ContactCenter[] getContactCenters()
	{
		// Returns the cached array itself, so changes made by the caller show up in all later
		// lookups until the next reload.
		Customizing.loadCustomizingProperties();
		return contactCenters;
	}

	/**
	 * @return int Number of contact centers in list
	 */
	public static int getMaxContactCenters()
	{
		Customizing.loadCustomizingProperties();
		return Customizing.maxCC;
	}

	/**
	 * @return String Alias name of default contact center
	 */
	public static String getDefaultContactCenter()
	{
		Customizing.loadCustomizingProperties();
		return Customizing.defaultCC;
	}
	
	/**
	 * @return int Maximum number of supported JMS topics
	 */
	public static int getJmsMaxTopics()
	{
		Customizing.loadCustomizingProperties();
		return Customizing.jmsMaxTopics;
	}
	
	/**
	 * @return boolean Flag whether SOAP calls <b>at ALL</b> will be traced
	 */
	public static boolean isSoapTraceOn()
	{
		Customizing.loadCustomizingProperties();
		return Customizing.soapTraceOn;
	}
	
	/**
	 * @return String Path of the SAP SOAP URL
	 */	
	public static String getSapSoapPath()
	{
		Customizing.loadCustomizingProperties();
		return Customizing.sapSoapPath;
	}

	/**
	 * @return String Self URL of this service
	 */	
	public static String getSapSoapUrl() throws InternalException
	{
		String protocol = "";
		Customizing.loadCustomizingProperties();
		String sapSoapUrl = null;
		if (Customizing.sapSoapHost.equals(""))
			sapSoapUrl = null;
		else
		{
			String port = (new Integer(Customizing.sapSoapPort)).toString();
			sapSoapUrl = new StringBuffer().append(Customizing.sapSoapProtocol)
                                       .append("://")
                                       .append(Customizing.sapSoapHost)
                                       .append(":")
                                       .append(port)
                                       .append("/")
                                       .append(Customizing.sapSoapPath).toString();
		}
		if (sapSoapUrl == null)
		{
			sapSoapUrl = new StringBuffer().append(getDispatcherUrl())
			                           .append("/")
			                           .append(Customizing.sapSoapPath).toString();
		}
		log.writeParam("getSapSoapUrl", "sapSoapUrl", sapSoapUrl);		
		return sapSoapUrl;
	}
	
	/**
	 * @return String Dispatcher URL of this service
	 * @throws InternalException
	 */	
	public static String getDispatcherUrl() throws InternalException
	{
		String protocol = "";
		String host     = "";
		String port     = "";
		String path     = "";
		int nodeId = 0;
		RemoteAdminInterface rai = null;
		String[] httpPortString = null;
		StringTokenizer strTok;
		try
		{
			// get ClusterAdministrator object
			rai = getRemoteAdminInterface();
		  	ClusterAdministrator ca = rai.getClusterAdministrator();
		  	ConvenienceEngineAdministrator cea = rai.getConvenienceEngineAdministrator();
		  	Properties p = null;	
		  	// get node ids, the host is taken from the dispatcher node (type 1)
			int[] nodeIds = cea.getClusterNodeIds();		
			int i,k;
			// Takes the host of the cluster node whose type is 1. If several nodes have that type,
			// the last one wins. If none has it, nodeId stays 0 and host stays "", and the Ports
			// property is then read for node 0. A node without a "Host" property yields
			// "localhost".
			for (i=0; i < nodeIds.length; i++)
			{
			  	if (cea.getClusterNodeType(nodeIds[i]) == 1)
			  	{
			  		nodeId = nodeIds[i];
			  		host = ca.getNodeInfo(nodeId).getProperty("Host", "localhost");	
			  	}
			}
			String httpPorts = cea.getServiceProperty(nodeId, "http", "Ports");
			// extract the port of type http from the port list
			strTok = new StringTokenizer(httpPorts, ")"); 
			String portParam = "";
			String ptyp = "";
			while ( strTok.hasMoreTokens() ) 
			{
				// get port number (terminated by the first comma)
				portParam = (String)strTok.nextToken();
				if ( portParam.indexOf("Type:http") != -1 )
				{
					ptyp = portParam.substring(portParam.indexOf("Port:"));
					port = ptyp.substring(ptyp.indexOf(":")+1,ptyp.indexOf(","));
				}
			}


			// self URL
			return new StringBuffer().append("http://")
			                         .append(host)
			                         .append(":")
			                         .append(port).toString();
		}
		catch (Exception e)
		{
			InternalException iex = new InternalException(log, "EXC_COMMON_CUST_SAPSOAPURL", 1, 1, e);
			throw iex;
		}
	}
	
	/**
	 * @return int Number of nodes in the current cluster
	 * @throws InternalException
	 */	
	public static int getNumberOfClusterElements() throws InternalException
	{
		final String method = new String("getClusterInfo");
		RemoteAdminInterface rai = null;
		ClusterAdministrator ca = null;
		ConvenienceEngineAdministrator cea = null;
		try
		{
			// get RemoteAdminInterface object
			rai = getRemoteAdminInterface();
		  	cea = rai.getConvenienceEngineAdministrator();
		  	// Counts every node the cluster reports, whatever its type.
		  	int[] nodeIds = cea.getClusterNodeIds();
			return nodeIds.length;
		}
		catch (Exception e)
		{
			InternalException iex = new InternalException(log, "EXC_COMMON_CUST_CLUSTER", 1, 1, e);
			throw iex;
		}
	}
	
	/**
	 * @return Context Bean context in order to get beans
	 * @throws InternalException
	 */	
	public static Context getInitialContext() throws InternalException
	{
		final String method = "getInitialContext";
		String logInfo = log.writeEntry(method);
		InitialContext beanContext = null;
		// Properties is a Hashtable, so it can be passed to InitialContext. The factory class is
		// fixed. The provider URL, principal and credentials come from system properties and are
		// added only when set, so unset ones use the JNDI defaults.
		Hashtable ht = new Properties();
		ht.put(Context.INITIAL_CONTEXT_FACTORY, Customizing.initialContextFactory);
		String jndiUrl = System.getProperty(Context.PROVIDER_URL);
		if (jndiUrl != null)
		   ht.put(Context.PROVIDER_URL, jndiUrl);
		String jndiUser = System.getProperty(Context.SECURITY_PRINCIPAL);
		if (jndiUser != null)
		   ht.put(Context.SECURITY_PRINCIPAL, jndiUser);
		String jndiPassword = System.getProperty(Context.SECURITY_CREDENTIALS);
		if (jndiPassword != null)
		   ht.put(Context.SECURITY_CREDENTIALS, jndiPassword);		
		try
		{
		    beanContext = new InitialContext(ht);
		}
		catch (Exception e)
		{
			InternalException iex = new InternalException(log, "EXC_COMMON_CUST_BEANCONTEXT", 0, 7, e);
			throw iex;
		}		   		    		    		   			
		log.writeExit(method, logInfo);
        return (Context) beanContext;
	}
	
	// -------------------------------------------------------------------------
	// Private methods..

	/**
	 * Load customizing properties
	 */
	private static void loadCustomizingProperties() 
	{
		String method = new String("loadCustomizingProperties");
		// Load customizing properties
		if (!Customizing.isLoaded)
		{
			Properties loadedProperties = new Properties();
			String propertiesFileName = new String();
	        // A missing or unreadable file is not an error. A warning is logged and the empty
	        // Properties makes every value below take its default. If the file name itself cannot
	        // be built, the warning shows an empty name.
	        try
			{
		  	    FileInputStream ins;
		  	    propertiesFileName = Customizing.getPropertiesFileName(Customizing.CUSTOMIZING);
		  	    ins = new FileInputStream(propertiesFileName);
		  	    try
		  	    {
		  	    	loadedProperties.load(ins);
		  	    }
		  	    finally
		  	    {
		  	    	ins.close();
		  	    }
			}
			catch (Exception e) 
		  	{		
			  	// Error case - use default properties
			  	log.writeException(TraceWriter.SEVER_WARNING, method, "Customizing file " + propertiesFileName + " could not be opened, use default values instead", e);
		  	}
		  	// Defaults when a key is absent: protocol "http", host "", port 1080, path pathEvent,
		  	// 50 JMS topics, 1 contact center and CC_SIM as default. An unparseable SAP port
		  	// becomes 0, while unparseable topic or contact center counts fall back to 50 and 1.
		  	try
	    	{
				// Fill properties attributes
				Customizing.soapTraceOn = loadedProperties.getProperty(Customizing.SOAP_TRACE_ON, "No").equalsIgnoreCase("Yes");
				Customizing.sapSoapProtocol = loadedProperties.getProperty(Customizing.SAP_SOAP_PROTOCOL, "http");
				Customizing.sapSoapHost = loadedProperties.getProperty(Customizing.SAP_SOAP_HOST, "");
				try
				{
				    Customizing.sapSoapPort = Integer.parseInt(loadedProperties.getProperty(Customizing.SAP_SOAP_PORT, "1080"));
				}
				catch (Exception e)
				{
				    Customizing.sapSoapPort = 0;
				}
				Customizing.sapSoapPath = loadedProperties.getProperty(Customizing.SAP_SOAP_PATH, Customizing.pathEvent);
				try
				{
				    Customizing.jmsMaxTopics = Integer.parseInt(loadedProperties.getProperty(Customizing.JMS_MAX_TOPICS, "50"));
				}
				catch (Exception e)
				{
				    Customizing.jmsMaxTopics = 50;
				}
				try
				{
				    Customizing.maxCC = Integer.parseInt(loadedProperties.getProperty(Customizing.MAX_CC, "1"));
				}
				catch (Exception e)
				{
				    Customizing.maxCC = 1;
				}
				Customizing.defaultCC = loadedProperties.getProperty(Customizing.DEFAULT_CC, Customizing.CC_SIM);
				
				// Create instances for all contact centers
				Customizing.contactCenters = new ContactCenter[maxCC];

			    for (int i = 0; i < Customizing.maxCC; i++)
				{			    	
					// Per-center keys are "cc" plus the index plus the offset name, for example
					// "cc2Host" or "cc0ProxyOn". The presence of the Id key alone decides whether
					// slot i is read from the file.
					if (loadedProperties.getProperty("cc"+i+CC_ID) == null)
					{
						// Create instances of the ContactCenter class with default values
						if (i == 0) 
						{
							int defaultPort;
							try
							{
								defaultPort = (new URL(getDispatcherUrl())).getPort();
					    	}
							catch (Exception e) 
					    	{
								defaultPort = 1080;
					    	}
							Customizing.contactCenters[i] = new ContactCenter(Customizing.CC_SIM, "http", "localhost", defaultPort, "not used", false, "", 80);
					    }
						else
							Customizing.contactCenters[i] = new ContactCenter();
					}
					else
					{
						// Fill properties attributes with values from properties list
						Customizing.ccId = loadedProperties.getProperty("cc"+i+CC_ID);
						Customizing.ccProtocol = loadedProperties.getProperty("cc"+i+CC_PROTOCOL, "http");
						Customizing.ccHost = loadedProperties.getProperty("cc"+i+CC_HOST, "");
						try
						{
						    Customizing.ccPort = Integer.parseInt(loadedProperties.getProperty("cc"+i+CC_PORT, "80"));
						}
						catch (Exception e)
						{
						    Customizing.ccPort = 0;
						}
						Customizing.ccPath = loadedProperties.getProperty("cc"+i+CC_PATH, "");
						Customizing.proxyOn = loadedProperties.getProperty("cc"+i+PROXY_ON, "No").equalsIgnoreCase("Yes");
						Customizing.proxyHost = loadedProperties.getProperty("cc"+i+PROXY_HOST, "");
						try 
						{
						    Customizing.proxyPort = Integer.parseInt(loadedProperties.getProperty("cc"+i+PROXY_PORT, "80")); 
						}
						catch (Exception e) 
						{
						    Customizing.proxyPort = 0;
						}
						
						// Create instances of the ContactCenter class
						Customizing.contactCenters[i] = new ContactCenter(  Customizing.ccId
																  		  , Customizing.ccProtocol
                                                                          , Customizing.ccHost
                                                                          , Customizing.ccPort
                                                                          , Customizing.ccPath
                                                                          , Customizing.proxyOn
                                                                          , Customizing.proxyHost
                                                                          , Customizing.proxyPort
                                                                          );
					}
				}
	    	}
			catch (Exception e) 
	    	{
				// Error !
        		LogWriter stdLog = LogWriter.getLog(Customizing.class);	
	            stdLog.writeException(LogWriter.SEVER_ERROR, method, LogWriter.CONFIG_LOAD_ERROR,  e);
	            return;
	    	}			    	
			// All customizing properties have been loaded
			Customizing.isLoaded = true;
		}
	}
	
	/** 
	 * Get the remote admin interface.
	 * @return {@link RemoteAdminInterface} instance
	 * @throws InternalException
	 */
	private static RemoteAdminInterface getRemoteAdminInterface() throws InternalException, NamingException
	{
		// Looks up the "adminadapter" object in JNDI. While the lookup runs, the thread's context
		// class loader is swapped for this class's own loader, so the returned object is resolved
		// by the same loader this class uses for the RemoteAdminInterface cast. The caller's
		// loader is restored in the finally block, even when the lookup or the cast throws.
		RemoteAdminInterface rai = null;
		Object o = null;
		Context context = getInitialContext();
		Class cls;
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		cls = Customizing.class;
        Thread.currentThread().setContextClassLoader(cls.getClassLoader());
        try
        {
            o = context.lookup("adminadapter");
            rai = (RemoteAdminInterface) o;
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(cl);
        }
		return rai;
	}
	
	/**
	 * @return String Last save date in string format
	 * @throws InternalException
	 */	
	public static String getLastSaveDate() throws InternalException
	{
		final String method = new String("getLastSaveDate");
		try
		{
	  	    // File.lastModified returns 0 for a missing file, so a customizing file that was never
	  	    // saved yields the 1970 epoch date. The string is formatted in the default time zone.
	  	    File properties = new File(Customizing.getPropertiesFileName(Customizing.CUSTOMIZING));
	  	    Date saveDate = new Date();
	  	    saveDate.setTime(properties.lastModified());
			return saveDate.toString();
		}
		catch (Exception e) 
	  	{		
          throw new InternalException(log, e);
	  	}
	}
	
	/**  
	 * Creates the directories, the configuration file and the monitor catalog
	 * for the CCS Simulator if they do not exist yet.
	 * 
	 * @throws InternalException
	 */
	public static void createCcsFiles() throws InternalException
	{
		final String method = new String("createCcsFiles");

		try
		{
			// Files that already exist are never overwritten, so edits to the simulator config or
			// catalog survive repeated calls.
			String rootDirName = Customizing.getPropertiesFileName(Customizing.HOME);
			String ccsDirName =   rootDirName 
			                    + File.separator
			                    + "ccs";
			File root = new File(rootDirName);
			File ccsRoot = new File(ccsDirName);
			File config = new File(Customizing.getPropertiesFileName(Customizing.CCS));
			File catalog = new File(ccsDirName + File.separator + "ccsMonitorCatalog.xml");
			String lineSep = System.getProperty("line.separator");
			
			// MONITORCATALOG, MONITORINSTANCE and SCRIPTPATH are built from the same ccs directory
			// the files are created in, so the config always points at the catalog written below.
			String ccsConfig =   "# lines that produce an error message upon dialing"
			                     + lineSep
			                     + "LINES_ERROR:"
			                     + lineSep
			                     + "+15550100111"
			                     + lineSep
			                     + "END_OF_LINES"
			                     + lineSep
			                     + lineSep
			                     + "# lines that go to connected after 1 second"
			                     + lineSep
			                     + "LINES_CONNECT:"
			                     + lineSep
			                     + "+15550100101, +15550100105"
			                     + lineSep
			                     + "END_OF_LINES"
			                     + lineSep
			                     + lineSep
			                     + "# lines that go to busy upon dialing"
			                     + lineSep
			                     + "LINES_BUSY"
			                     + lineSep
			                     + "+15550100102, +15550100103"
			                     + lineSep
			                     + "END_OF_LINES"
			                     + lineSep
			                     + lineSep
			                     + "# mail addresses that produce a non-delivery report upon sending"
			                     + lineSep
			                     + "ADDRESSES_ERROR:"
			                     + lineSep
			                     + "error@company.example"
			                     + lineSep
			                     + "END_OF_ADDRESSES"
			                     + lineSep 
			                     + lineSep
			                     + "# user that are invalid"
			                     + lineSep
			                     + "USERS_ERROR:"
			                     + lineSep
			                     + "ERRORAGENT"
			                     + lineSep
			                     + "END_OF_USERS"
			                     + lineSep 
			                     + lineSep
			                     + "USERDOMAIN: ccs.example"
			                     + lineSep
			                     + "USEREXTENSION: +1555"
			                     + lineSep
			                     + "USEREXTENSDIGIT: 4"
			                     + lineSep
								 + lineSep
								 + "MONITORCATALOG: "+ccsDirName + File.separator + "ccsMonitorCatalog.xml"
								 + lineSep
								 + "MONITORINSTANCE: "+ccsDirName + File.separator + "ccsMonitorCatalog.xml"
								 + lineSep
			                     + "MONITORDATAMODE: SIM"
			                     + lineSep
			                     + "#MONITORDATAMODE: REAL"
			                     + lineSep
			                     + "SCRIPTPATH:"+ccsDirName + File.separator
			                     + lineSep 
			                     + lineSep
			                     + "# limit for the number of CCS objects"
			                     + lineSep
			                     + "MAXIMUMITEMS: 100"
			                     + lineSep
			                     + "MAXIMUMUSERS: 100"
			                     + lineSep
			                     + "MAXIMUMMONITORDATA: 100"
			                     + lineSep
			                     + "MAXIMUMSUBSCRIPTIONS: 100"
			                     + lineSep
								 + lineSep
								 + "# settings for automatic inbound requests when user goes 'ready'"
								 + lineSep
								 + "#AUTOINMODE: true"
								 + lineSep
								 + "AUTOINMODE: false"
								 + lineSep
								 + "AUTOINDELAY: 10"
								 + lineSep
								 + "AUTOINTELEPHONY: true"
								 + lineSep
								 + "AUTOINMESSAGING: false"
								 + lineSep
								 + "AUTOINCHAT: false"
								 + lineSep
								 + "# generation of ANI: start + digits between low and high"
								 + lineSep
				                 + "AUTOINCALLERSTART: +1777"
				                 + lineSep
				                 + "AUTOINCALLERLOW: 0"
				                 + lineSep
				                 + "AUTOINCALLERHIGH: 9999"
				                 + lineSep
				                 + "AUTOINCALLERDIGIT: 4"
				                 + lineSep				                 
								 + "# generation of address: local + digits between low and high + @domain"
								 + lineSep
				                 + "AUTOINSENDERLOCAL: contact"
				                 + lineSep
				                 + "AUTOINSENDERDOMAIN: customer.example"
				                 + lineSep
				                 + "AUTOINSENDERLOW: 0"
				                 + lineSep
				                 + "AUTOINSENDERHIGH: 9999"
				                 + lineSep
				                 + "AUTOINSENDERDIGIT: 4"
								 + lineSep
								 + "# CCS can run in two different WrapUpModes: automatic (AUTO) or request (REQUEST)"
								 + lineSep
				                 + "WRAPUPMODE: REQUEST"
			                     ;

			String ccsCatalog =   "<?xml version = '1.0' encoding = 'UTF-8'?>"
			                      + lineSep
			                      + "<MonitoringCatalog xmlns = 'http://www.sap.com/bcb/schemata/monitoring/catalog'>"
			                      + lineSep
			                      + "<Objecttype id = '10' description = 'System'>"
			                      + lineSep 
			                      + "<Keyfigures>"
			                      + lineSep
			                      + "<Keyfigure id = 'SystemKF1' description = 'Total agents in ready state' />"
			                      + lineSep
			                      + "</Keyfigures>"
			                      + lineSep
			                      + "<Instances>"
			                      + lineSep 
			                      + "<Instance id = 'System' description = 'System'/>"
			                      + lineSep
			                      + "</Instances>"
			                      + lineSep
			                      + "</Objecttype>"
			                      + lineSep
			                      + "<Objecttype id = '11' description = 'Channel'>"
			                      + lineSep
			                      + "<Keyfigures>"
			                      + lineSep
			                      + "<Keyfigure id = 'ChannelKF1' description = 'Total active agents'/>"
			                      + lineSep
			                      + "</Keyfigures>"
			                      + lineSep
			                      + "<Instances>"
			                      + lineSep
			                      + "<Instance id = '1' description = 'Telephony'/>"
			                      + lineSep
			                      + "<Instance id = '2' description = 'Messaging'/>"
			                      + lineSep
			                      + "<Instance id = '3' description = 'Chat'/>"
			                      + lineSep
			                      + "</Instances>"
			                      + lineSep
			                      + "</Objecttype>"
			                      + lineSep
			                      + "<Objecttype id = '12' description = 'Queue'>"
			                      + lineSep
			                      + "<Keyfigures>"
			                      + lineSep
			                      + "<Keyfigure id = 'QueueKF1' description = 'Total active agents'/>"
			                      + lineSep
				                  + "<Keyfigure id = 'QueueKF2' description = 'Customers waiting in queue'/>"
				                  + lineSep
			                      + "</Keyfigures>"
			                      + lineSep
			                      + "<Instances>"
			                      + lineSep
			                      + "<Instance id = 'A' description = 'Hotline'/>"
			                      + lineSep
			                      + "<Instance id = 'B' description = 'Order Entry'/>"
			                      + lineSep
			                      + "<Instance id = 'C' description = 'Information'/>"
			                      + lineSep
			                      + "</Instances>"
			                      + lineSep
			                      + "</Objecttype>"
			                      + lineSep
			                      + "<Objecttype id = '15' description = 'Agent'>"
			                      + lineSep
			                      + "<Keyfigures>"
			                      + lineSep
			                      + "<Keyfigure id = '1' description = 'Workmode'/>"
			                      + lineSep
			                      + "<Keyfigure id = 'AgentKF1' description = 'Average handling time'/>"
			                      + lineSep
			                      + "<Keyfigure id = 'AgentKF2' description = 'Average speed of answer'/>"
			                      + lineSep
			                      + "</Keyfigures>"
			                      + lineSep
			                      + "<Instances>"
			                      + lineSep
			                      + "<Instance id = 'SMITH' description = 'John Smith'/>"
			                      + lineSep
			                      + "<Instance id = 'MILLER' description = 'Jane Miller'/>"
			                      + lineSep
			                      + "<Instance id = 'COOPER' description = 'Bob Cooper'/>"
			                      + lineSep
			                      + "</Instances>"
			                      + lineSep
			                      + "</Objecttype>"
			                      + lineSep
			                      + "</MonitoringCatalog>"
			                      ;
			
			// create file structure for ccs simulator
			if (!root.exists()) root.mkdirs();
			// mkdir is enough here because mkdirs above has already created the parent directory.
			if (!ccsRoot.exists()) ccsRoot.mkdir();
			if (!config.exists())
			{
				// The file is created empty first and then filled. If writing fails, an empty file
				// remains, and it is not refilled on later calls because it already exists.
				config.createNewFile();
				BufferedWriter bfw = new BufferedWriter(new FileWriter(config));
				try
				{
					bfw.write(ccsConfig);
				}
				finally
				{
					bfw.close();
				}
			}
			if (!catalog.exists())
			{
				catalog.createNewFile();
				BufferedWriter bfw = new BufferedWriter(new FileWriter(catalog));
				try
				{
					bfw.write(ccsCatalog);
				}
				finally
				{
					bfw.close();
				}
			}
		}
		catch (Exception e) 
	  	{		
          throw new InternalException(log, e);
	  	}
	}
}
