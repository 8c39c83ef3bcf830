/*
 * Keeps one shared registry of CcsMonitorData entries and serves the monitoring catalog as XML
 * text. getCatalog and getInstances each read the catalog file that CcsConfigManager names,
 * through loadXMLFile and parseXMLFile. They then prune child elements in the DOM and serialize
 * the result with transformXML. addMonitorData reuses the entry that getMonitorData finds for a
 * form, URL and interval, or creates a new one, then subscribes the application id and starts
 * event sending. The removeMonitorData variants unsubscribe ids and stop and drop entries that no
 * id uses any longer.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class CcsMonitorDataManager 
{
		/**
		 * Singleton CcsMonitorDataManager
		 */	
		private static CcsMonitorDataManager instance = new CcsMonitorDataManager();
		
		/**
		 * Holds CcsMonitorData entries; addMonitorData caps its size at the configured maximum,
		 * and entries leave it only through the removeMonitorData methods.
		 */
		private Vector monitorDataList;
		private TraceWriter log;
	
		/**
		* get the instance of the CcsMonitorDataManager
		*/
		public static CcsMonitorDataManager getMonitorDataManager() 
		{
			return instance;
		}
	
		/**
		 * Creates the singleton <code>CcsMonitorDataManager</code> instance.
		 */
		private CcsMonitorDataManager()
		{
			log = TraceWriter.getLog(this);	
			monitorDataList = new Vector();
		}
	
		/** 
		* get the entire catalog xml data
		*/
		public String getCatalog() throws InternalException
		{
			String subloc = "getCatalog";
			String entryId = log.writeEntry(subloc);	
			NodeList objectTypes = null;
	
			CcsConfigManager conManager = CcsConfigManager.getConfigManager();
			String fileName = conManager.getMonitorCatalogFileName();
	
			Document doc = parseXMLFile(fileName);
			doc.normalize();
			// Objecttype is matched case-sensitively here, while the child tag names below are
			// compared case-insensitively.
			NodeList objs = doc.getElementsByTagName("Objecttype");
			
			//Iterate each object node but remove all Instance nodes.
			for (int i=0; i<objs.getLength(); i++) 
			{
				if (objs.item(i).getNodeType() == Node.ELEMENT_NODE)
				{
					NodeList subList = objs.item(i).getChildNodes();
					
					for (int j=0; j<subList.getLength(); j++) 
					{
						if (subList.item(j).getNodeType() == Node.ELEMENT_NODE)
						{
							Element hit = (Element) subList.item(j);
							// subList is live, so removing a child shifts later siblings down by
							// one; j-- makes the loop recheck the same index. For example,
							// removing Instances at index 3 sets j to 2, the loop raises it to 3,
							// and index 3 now holds the next sibling.
							if ( hit.getTagName().toUpperCase().equals("INSTANCES") )
								objs.item(i).removeChild(subList.item(j--));
						}
					}
				}
			}
		
			log.writeExit(subloc, entryId);
	
			// The text holds the whole catalog, Keyfigures included, with only the Instances
			// elements removed.
			return transformXML(doc);
		}

		/** 
		* get the instance xml data, in which the Keyfigures' nodes have been removed.
		*/
		public String getInstances(String[] monitorObjectTypes) throws InternalException
		{
			Document docNew = null;
			String subloc = "getInstances";	
			String entryId = log.writeEntry(subloc);
			try
			{
				log.writeArrayParam(subloc, "monitorObjectTypes", monitorObjectTypes);

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				DocumentBuilder builder = factory.newDocumentBuilder();
				// Output document that receives deep copies of the requested object types; the
				// parsed catalog itself is never returned.
				docNew = builder.newDocument();
	
				NodeList objectTypes = null;
				Element root = null;
				Node Nd = null; 
	
				CcsConfigManager conManager = CcsConfigManager.getConfigManager();
				String fileName = conManager.getMonitorCatalogFileName();
		
				Document doc = parseXMLFile(fileName);
				doc.normalize();
				NodeList objs = doc.getElementsByTagName("Objecttype");
			
				//Iterate every supported object type node, and remove the Keyfigure nodes.
				for (int l=0; l<monitorObjectTypes.length; l++) 
				{
					for (int i=0; i<objs.getLength(); i++) 
					{
					
						if ( objs.item(i).getNodeType() == Node.ELEMENT_NODE )
						{
							Element e  = (Element) objs.item(i);
							// The id attribute and the requested name are compared
							// case-insensitively; an element without id yields an empty string and
							// matches only an empty request.
							if ( e.getAttribute("id").toUpperCase().equals(monitorObjectTypes[l].toUpperCase()) )
							{
								NodeList subList = objs.item(i).getChildNodes();
						
								for (int j 	= 0; j < subList.getLength(); j++) 
								{
									if (subList.item(j).getNodeType() == Node.ELEMENT_NODE)
									{
										Element hit = (Element) subList.item(j);
										// Same live-list removal as in getCatalog, here for
										// Keyfigures, so a type keeps its Instances.
										if ( hit.getTagName().toUpperCase().equals("KEYFIGURES") )
											objs.item(i).removeChild(subList.item(j--));
									}
								}
					
								// The root is created on the first match only; if nothing matches,
								// docNew has no document element and an empty document is
								// serialized.
								if (docNew.getDocumentElement() == null)
								{
									root = docNew.createElementNS("http://www.sap.com/bcb/schemata/monitoring/catalog", "MonitoringCatalog");
									docNew.appendChild(root);
								}
				
								// A node from another Document cannot be appended directly, so it
								// is deep-copied into docNew first.
								Nd = docNew.importNode(objs.item(i), true);
	
								root.appendChild(Nd);
							}
						}
					}	
				}
			}
			catch (ParserConfigurationException pce)
			{		 
				throw new InternalException(log, 1, 1, pce);
			} 
			log.writeExit(subloc, entryId);
			return transformXML(docNew);
		}
	
		/**
		* get xml data file
		*/
		private String loadXMLFile(String fileName) throws InternalException
		{
			String line = null;
			StringBuffer stringBuffer = new StringBuffer("");
			try
			{
				BufferedReader reader = new BufferedReader(new FileReader(fileName));
				stringBuffer = new StringBuffer();
				// readLine drops line terminators and lines are joined with nothing between them,
				// so text that spans lines is run together: "x" and "y" on two lines become "xy".
				while ((line = reader.readLine()) != null) 
				{
					stringBuffer.append(line);
				}
				reader.close();
			}
			catch (Exception e) 
			{
					throw new InternalException(log, 1, 1, e);
			}  
			
			return stringBuffer.toString();
		}
	
		/**
		* parse XML by using DOM
		*/
		private Document parseXMLFile(String fileName ) throws InternalException
		{
			DocumentBuilder builder;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
	
			try 
			{
				//external entities are not resolved
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builder = factory.newDocumentBuilder();			
				// The file is parsed from the joined string rather than read by the parser itself;
				// all three parser failures are wrapped in InternalException with the same codes.
				String xml = loadXMLFile(fileName);
				StringReader reader = new StringReader(xml);
				InputSource source = new InputSource(reader);
				Document document = builder.parse(source);
				return document;
			} 
			catch (SAXException sxe) 
			{
				throw new  InternalException(log, 1, 1, sxe);	
			} 
			catch (ParserConfigurationException pce) 
			{
				throw new  InternalException(log, 1, 1, pce);	
			} 
			catch (IOException ioe) 
			{
				throw new  InternalException(log, 1, 1, ioe);	
			}
		}
		
		/**
		* creates or adds the monitorData
		*/
		public void addMonitorData(String appId, String url, int time, String form) throws InternalException
		{
			CcsConfigManager configMan = CcsConfigManager.getConfigManager();
			int maximumMonitors = configMan.getMaximumMonitorData();
			// This check runs before the lookup, so once the list holds the maximum (say 5), any
			// call throws, even one that would only add an id to an existing entry.
			if (monitorDataList.size() == maximumMonitors)
				throw new InternalException(log, "EXC_CCS", 1, 1, new Object[]{"Maximum number of monitor data (= "+maximumMonitors+") reached"});

			CcsMonitorData monitorD;
			monitorD = getMonitorData(url, time, form);
			if (monitorD == null)
			{
				monitorD = new CcsMonitorData(url, time, form);
				monitorDataList.addElement(monitorD);
			}
		
			// A repeated subscription of the same id is only logged, yet event sending below is
			// still started.
			if ( monitorD.isSubscribedToAppId(appId) )
				log.writeText(TraceWriter.SEVER_WARNING, "addMonitorData", "MonitorData for applicationform {0} has been subscribed by the appId", appId);
			else 
				monitorD.addAppId(appId);
		
			// Called on every add, whether the entry is new or reused.
			monitorD.startSendingEvents();		
		}
	
		/**
		*Remove the Monitor Data corresponding to the applicationformId
		*/
		public void removeMonitorData(String appId)
		{
			boolean flag = false;
			CcsMonitorData monitorData;
		
			// Enumerates a copy so that removeElement on the real list cannot disturb the
			// iteration; one id may sit in several entries and is removed from each.
			for(Enumeration e = ((Vector) monitorDataList.clone()).elements(); e.hasMoreElements();)
			{
				monitorData = (CcsMonitorData) e.nextElement();
				if (monitorData.isSubscribedToAppId( appId ) )
				{
					flag = true;
					monitorData.removeAppId(appId);
					//no application form subscribed any longer
					if ( !monitorData.appIdExist() )
					{
						monitorData.endSendingEvents();
						monitorDataList.removeElement(monitorData);
					}
				}
			}
			// Only logs when no entry held the id; nothing is thrown.
			if (!flag)
				log.writeText(TraceWriter.SEVER_WARNING, "removeMonitorData", "MonitorData for applicationform {0} does not exist", appId);
		}
	
		/**
		*remove all the MonitorData
		*/
		public void removeMonitorData()
		{
			CcsMonitorData monitorData;
			// Same copy-then-remove pattern; each entry stops sending before it leaves the list.
			for(Enumeration e = ((Vector) monitorDataList.clone()).elements(); e.hasMoreElements();)
			{
				monitorData = (CcsMonitorData) e.nextElement();
				monitorData.endSendingEvents();
				monitorDataList.removeElement(monitorData);
			}
		}
	
		/**
		* get the CcsMonitorData corresponding to the url, time and form 
		*/
		public CcsMonitorData getMonitorData(String url, int time, String form)
		{
			CcsMonitorData mData;
			for(Enumeration e = monitorDataList.elements(); e.hasMoreElements();)
			{
				try 
				{
					mData = (CcsMonitorData) e.nextElement();
					// URLs are compared as java.net.URL objects, not as strings; the single &
					// evaluates all three tests. A malformed URL throws, the catch skips that
					// entry, and such a URL never matches, so the method returns null.
					if (mData.getForm().equals(form) & (new URL(mData.getUrl())).equals(new URL(url)) & mData.getTime()==time)
						return mData;
				}
				catch(MalformedURLException me)
				{}
			}	
			return null;
		}

		/**
		* transform the node to string
		*/
		private String transformXML(Document doc) throws InternalException
		{
			StreamResult result = null;
			try 
			{
				StringWriter sw = new StringWriter();
				TransformerFactory tFactory = TransformerFactory.newInstance();
				// A transformer with no stylesheet copies the DOM to text unchanged.
				Transformer transformer = tFactory.newTransformer();
				DOMSource source = new DOMSource(doc);
				result = new StreamResult(sw); 
				transformer.transform(source, result);
			} 
			catch (TransformerException te) 
			{
				//java transformer exception
				throw new  InternalException(log, 4, 14, te);
			}
			return result.getWriter().toString();
		}
}
