/*
 * Builds monitoring-data XML from a subscription form and a catalog file, and pushes it at fixed
 * intervals as a MonitorDataChanged event to a web-service endpoint. The constructor loads the
 * catalog named by CcsConfigManager. It parses the form into a list of CcsMonitorDataResult
 * entries (object type, instances, key figures) and binds the event port to the given url.
 * startSendingEvents starts a thread that runs run, which loops until endSendingEvents clears
 * keepRunning. Each pass calls buildDOM, serializes the result with transformToString, sends it
 * with the subscribed application ids and sleeps for time milliseconds. buildDOM takes key-figure
 * values from CcsUserManager in real mode and from randomValue otherwise, and reads descriptions
 * and value types from the catalog.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.TextElement;
import com.sap.bcb.common.User;
import com.sap.bcb.ici.proxy.event.IciEventServiceImpl;
import com.sap.bcb.ici.proxy.event.IciEventViDocument;
import com.sap.bcb.ici.proxy.event.types.MonitorDataChanged;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.rpc.Stub;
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

/**
 * Generates the xml for the monitor-data, that will be sent periodically
 * to the subscribed apps.
 * 
 */
public class CcsMonitorData implements Runnable {
   
   /**
    * Counter behind makeUnique. It starts at the current time in milliseconds when the class loads
    * and only moves forward under the class lock, so every id and random seed handed out in this
    * JVM is distinct.
    */
   private static long uniqueId = System.currentTimeMillis();
   
   /**
    * Parsed monitor catalog, loaded once in the constructor. getDataType, getDescription and
    * getAll all search it by tag name and id attribute.
    */
   private Document catalog;
   //The ICI application IDs that have subscribed for monitoring (using the
   //channel management)
   private Vector                   appIds;
   /**
    * Pause in milliseconds between two events, passed to Thread.sleep in run.
    */
   private int                      time;
   /**
    * Subscription XML as received; objectList is derived from it by parseForm.
    */
   private String                   form;
   private String                   url;
   /**
    * Port whose endpoint address the constructor sets to url; run calls monitorDataChanged on it.
    */
   private IciEventViDocument       iciEvent;
   
   private TraceWriter              log;
   
   /**
    * Volatile so that a call to endSendingEvents from another thread is seen by the run loop. The
    * loop checks it only between passes, so stopping can take up to one build, send and sleep.
    */
   private volatile boolean keepRunning = true;
   
   /**
    * One CcsMonitorDataResult per object-type element of the form, in document order. parseForm
    * replaces it on each call and buildDOM reads it.
    */
   private Vector objectList;
   
   /**
    * Simulated processing status and the time it last flipped, used only by buildDOM in non-real
    * mode. run seeds them with "2" and "3", so the two simulated items start with different
    * statuses.
    */
   private String item1ProcStatus;
   private long   item1StatusTime;
   private String item2ProcStatus;
   private long   item2StatusTime;
   
   /**
    * Constructor
    * 
    * @param url The url of the channel at which the events should be sent to
    * @param time The amount of time between two subsequent events
    * @param form The xml containing the desired monitoring subscription
    * @throws InternalException 
    */
   public CcsMonitorData(String url, int time, String form) throws InternalException {
      final String subloc="constructor";
      log = TraceWriter.getLog(this);
      
      appIds = new Vector();
      this.time = time;
      this.form = form;
      this.url = url;
      // The catalog must be loaded before parseForm, because ALLINSTANCES and ALLKEYFIGURES
      // entries in the form are expanded through getAll, which reads the catalog.
      catalog = parseXMLFile();
      catalog.normalize();
      // A malformed form therefore fails construction with an InternalException, rather than
      // failing later inside the sending thread.
      parseForm(form);
      
      try{
         IciEventServiceImpl						service   = new IciEventServiceImpl();
         // The Class object is looked up on first use and cached in the static field
         // iciEventViDocumentClass, so later instances reuse it. Any failure while creating the
         // port or setting its endpoint is wrapped in the InternalException below.
         iciEvent = (IciEventViDocument) service.getLogicalPort("IciEventConfPort_Document", iciEventViDocumentClass == null ? (iciEventViDocumentClass = classForName("com.sap.bcb.ici.proxy.event.IciEventViDocument")): iciEventViDocumentClass);
         ((Stub)iciEvent)._setProperty("javax.xml.rpc.service.endpoint.address",url);
      }catch(Exception e){
         throw new InternalException(log,1,3,e);
      }
      
      
      // Traces the three constructor arguments inside one increased trace level, which
      // decreaseLevel closes again.
      log.increaseLevel(TraceWriter.SEVER_INFO, subloc, "MonitorData created");
      log.writeParam(subloc, "url", url);
      log.writeParam(subloc, "time", String.valueOf(time));
      log.writeParam(subloc, "form", form);
      log.decreaseLevel(subloc,TraceMessages.PARAM_END);
   }
   
   /**
    * Adds an application to the list of registered applications, unless
    * the application has already registered
    * 
    * @param appId The application-id of the registered application
    */
   public void addAppId(String appId) {
      // Keeps appIds free of duplicates by way of the linear search in indexOfAppId.
      if (indexOfAppId(appId) < 0){
         appIds.addElement(appId);
      }
   }
   
   /**
    * Removes the given application from the list of subscribed application
    * 
    * @param appId The application-id to remove
    */
   public void removeAppId (String appId){
      int i=indexOfAppId(appId);
      if (i >= 0){
         appIds.removeElementAt(i);
      }
   }
   
   
   /**
    * Returns the position of the first stored id equal to appId, or -1 if there is none. addAppId,
    * removeAppId and isSubscribedToAppId all rely on the -1 convention.
    */
   public int indexOfAppId(String appId) {
      for (int i = 0; i < appIds.size(); i++) {			
         String existingId = (String) appIds.get(i);
         if (existingId.equals(appId)) {
            return i;
         }
      }
      return -1;
   }
   
   
   /**
    * checks whether a app has subscribed for monitoring with the given id
    * 
    * @param appId The app-id to check for monitoring-subscription with
    * @return The monitoring-subscription status of that id
    */
   public boolean isSubscribedToAppId(String appId){
      if (indexOfAppId (appId) < 0){
         return false;
      }else{
         return true;
      }
   }
   
   /**
    * checks whether all monitoring subscriptions are lost
    * 
    * @return true if at least one application is subscribed
    */
   public boolean appIdExist(){
      if (appIds.size() <= 0){
         return false;
      }else{
         return true;
      }
   }
   /**
    * Returns the field itself rather than a copy, so a caller that changes the Vector changes the
    * subscription list directly.
    */
   public Vector getAppIds(){
      return appIds;
   }
   
   /**
    * Gets the form.
    * @return Returns a String
    */
   public String getForm() {
      return form;
   }
   
   /**
    * Returns the url.
    * @return String
    */
   public String getUrl() {
      return url;
   }
   
   /**
    * Returns the time.
    * @return int
    */
   public int getTime() {
      return time;
   }
   
   /**
    * Each call starts another thread on this instance. No reference to the thread is kept, so the
    * only way to stop it is endSendingEvents.
    */
   public void startSendingEvents(){
      Thread t = new Thread(this);
      t.start();
   }
   
   /**
    * Only requests a stop. The running loop finishes its current pass, including the sleep, before
    * it exits.
    */
   public void endSendingEvents(){
      keepRunning = false;
   }
   
   public void run(){
      final String subloc="run";
      String entryId=log.writeEntry(subloc);
      
      // The subscribed ids are copied once, when the thread starts. Ids added or removed
      // afterwards do not change the recipients of the events this thread sends.
      String [] iciAppIds = new String [appIds.size()];
      String form1="",form2="";
      // appIdS serves only as the argument of the trace call below.
      Object[] appIdS = appIds.toArray();
      
      try{
         for (int i = 0 ; i < appIds.size(); i++){
            iciAppIds[i] = (String) appIds.get(i);
            
         }
         
         log.writeArrayParam (subloc,"appIds",appIdS);
         // Status values and timestamps are reset each time a sending thread starts, so the
         // simulated items begin a fresh 60-second cycle.
         item1ProcStatus = "2";
         item1StatusTime = new Date().getTime();
         item2ProcStatus = "3";
         item2StatusTime = new Date().getTime();
         
         while (keepRunning ){
            
            try{
               
               // Holding this instance's lock serializes passes from several threads started on
               // the same object. The sleep is inside the block, so the lock is held for the whole
               // interval.
               synchronized (this){
                  
                  log.writeCallStart(subloc,TraceWriter.CALL_SOAPOUT,entryId);
                  
                  MonitorDataChanged req = new MonitorDataChanged();
                  req.setAppIds(iciAppIds);
                  // A new document is built on every pass, so values and descriptions reflect the
                  // catalog, the configuration and the user manager at the time of sending.
                  req.setDataForm(transformToString(buildDOM()));
                  iciEvent.monitorDataChanged(req,"CCS", "EN");
                  Thread.sleep(time);
                  log.writeCallEnd(subloc,TraceWriter.CALL_SOAPOUT,entryId);
               }
               
            }catch(Exception ex){
               // A failed pass is logged and followed by the same sleep, so repeated errors do not
               // cause a tight retry loop. The loop keeps running until keepRunning is cleared.
               log.writeException(subloc, ex);
               try{
                  Thread.sleep(time);
               }catch(InterruptedException ie){
                  log.writeException(subloc, ie);
               }
            }
         }
      }catch(Exception ex){
         // Reached only by failures outside the send loop, such as while copying or tracing the
         // ids. The thread then ends without sending.
         log.writeException(subloc,ex);
      }
      log.writeExit(subloc,entryId);
   }
   
   /**
    * Expects a MonitoringSubscription element whose element children are object types with an id
    * attribute. Each object type holds INSTANCES and KEYFIGURES children, matched
    * case-insensitively, which list entries with id attributes. For example, an object type with
    * id "15", an AllInstances entry and one Keyfigure with id "1" yields one result: its instances
    * are the catalog's instance ids for that type and its key figures are ["1"].
    */
   public void parseForm(String form) throws InternalException{
      Document doc=transformToDOM(form);
      objectList = new Vector();
      Vector   currentInstance = new Vector();
      Vector       currentKeyFigure = new Vector();
      CcsMonitorDataResult result=null;
      
      try{
         
         doc.normalize();
         // Only the first MonitoringSubscription element is read. If there is none, item(0) is
         // null and the resulting NullPointerException is wrapped in InternalException by the
         // catch below.
         NodeList objectTypes =  doc.getElementsByTagName("MonitoringSubscription");
         Node objectType= objectTypes.item(0);
         NodeList objs=objectType.getChildNodes();
         
         for(int i=0;i<objs.getLength(); i++){
            
            // Skips text and comment nodes such as the whitespace between elements.
            if( objs.item(i).getNodeType()==Node.ELEMENT_NODE){
               Element objectElement = (Element)objs.item(i);
               result = new CcsMonitorDataResult();
               result.setObjectType(objectElement.getAttribute("id"));
               NodeList subList=objs.item(i).getChildNodes();
               
               for(int j=0; j<subList.getLength(); j++){
                  
                  if(subList.item(j).getNodeType()==Node.ELEMENT_NODE){
                     Element hit=(Element) subList.item(j);
                     NodeList leafList=subList.item(j).getChildNodes();
                     
                     if(hit.getTagName().toUpperCase().equals("INSTANCES")){
                        
                        for(int k=0; k< leafList.getLength(); k++){
                           if(leafList.item(k).getNodeType()==Node.ELEMENT_NODE){
                              Element hitLeaf= (Element) leafList.item(k);
                              
                              if(hitLeaf.getTagName().toUpperCase().equals("ALLINSTANCES")){
                                 // ALLINSTANCES expands to every instance id the catalog lists
                                 // under this object type. Explicit entries next to it are still
                                 // appended.
                                 currentInstance.addAll(getAll(objectElement.getAttribute("id"), "Instances"));
                              }else{
                                 currentInstance.addElement(hitLeaf.getAttribute("id"));
                              }
                           }
                        }
                        
                        result.setInstance(currentInstance);
                        // A fresh Vector for the next object type, so results do not share one
                        // instance list.
                        currentInstance = new Vector();
                     }
                     
                     if(hit.getTagName().toUpperCase().equals("KEYFIGURES")){
                        
                        for(int k=0; k<leafList.getLength(); k++){
                           
                           if(leafList.item(k).getNodeType()==Node.ELEMENT_NODE){
                              Element hitLeaf=(Element) leafList.item(k);
                              
                              if(hitLeaf.getTagName().toUpperCase().equals("ALLKEYFIGURES")){
                                 // ALLKEYFIGURES works like ALLINSTANCES but reads the catalog's
                                 // Keyfigures list for the object type.
                                 currentKeyFigure.addAll(getAll(objectElement.getAttribute("id"), "Keyfigures"));
                              }else{
                                 currentKeyFigure.addElement(hitLeaf.getAttribute("id"));
                              }
                           }
                        }
                        result.setKeyFigure(currentKeyFigure);
                        currentKeyFigure = new Vector();
                     }
                  }
               }
               // The result is added even when the object type had no INSTANCES or KEYFIGURES
               // child, in which case the setters were not called.
               objectList.add(result);
            }
         }
         
      }catch(Exception e){
         // Any parse or structure error, including a null node, surfaces as an InternalException
         // with codes 1 and 1.
         throw new InternalException(log,1,1,e);
      }
   }
   
   /**
    * Parses an XML string into a namespace-aware DOM. parseForm uses it for the subscription form.
    */
   public Document transformToDOM(String form) throws InternalException {
      Document docNew=null;
      
      try {
         
         DocumentBuilderFactory factory =  DocumentBuilderFactory.newInstance();
         factory.setNamespaceAware(true);
         // the form is supplied by the subscriber, so external entities are not resolved
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         DocumentBuilder builder = factory.newDocumentBuilder();
         
         StringReader     stringReader  = new StringReader(form);
         InputSource      inputSource   = new InputSource(stringReader);
         
         // Malformed input throws here and is wrapped in InternalException by the catch below.
         docNew = builder.parse(inputSource); //parses the file into a DOM-tree
         return docNew;
         
      }catch(Exception e){
         throw new InternalException(log,1,1,e);
      }
   }
   
   /**
    * Builds a fresh document on each call. The root is MonitoringData in the monitoring-data
    * namespace, with one Objecttype per objectList entry and one Instance per instance id. Under
    * each instance comes one Keyfigure per key figure id, so every Instance repeats the full
    * key-figure list of its object type.
    */
   public Document  buildDOM() throws InternalException{
      Document  docNew = null;
      
      final String namespace = "http://www.sap.com/bcb/schemata/monitoring/data";
      
      try {
         DocumentBuilderFactory factory =  DocumentBuilderFactory.newInstance();
         factory.setNamespaceAware(true);
         DocumentBuilder builder = factory.newDocumentBuilder();
         
         docNew =  builder.newDocument();
         
         // Read once per build, so a change of mode takes effect on the next pass.
         boolean realmode = CcsConfigManager.getConfigManager().isRealMonitorDataMode();
         
         Element  root= docNew.createElementNS(namespace,"MonitoringData");
         docNew.appendChild(root);
         CcsMonitorDataResult   mdr;
         
         for(int l=0;l<objectList.size();l++){
            Element  obj= docNew.createElementNS(namespace,"Objecttype");
            mdr=(CcsMonitorDataResult)objectList.get(l);
            obj.setAttribute("id",mdr.getObjectType());
            // getDescription falls back to "no description" when the catalog has no matching
            // entry.
            obj.setAttribute("description", getDescription(mdr.getObjectType(), "OT"));
            root.appendChild(obj);
            String mdrInstance;
            
            for(int i=0;i<mdr.getInstance().size();i++){
               Element  instance= docNew.createElementNS(namespace,"Instance");
               mdrInstance =mdr.getInstance().get(i).toString();
               instance.setAttribute("id",mdrInstance);
               instance.setAttribute("description",getDescription(mdrInstance,"IN"));
               obj.appendChild(instance);
               
               String mdrKeyFigure;
               for(int j=0; j<mdr.getKeyFigure().size(); j++){
                  Element keyFigure = docNew.createElementNS(namespace,"Keyfigure");
                  mdrKeyFigure = mdr.getKeyFigure().get(j).toString();
                  keyFigure.setAttribute("id",mdrKeyFigure);
                  keyFigure.setAttribute("description",getDescription(mdrKeyFigure,"KF"));
                  String valueType;
                  // SystemKF1 counts the users returned by getAllUsers("2"), and ChannelKF1 and
                  // QueueKF1 count the active users of the instance as channel or queue. In
                  // non-real mode, and for the other listed ids, randomValue supplies a value from
                  // 1 to the given maximum. Unlisted ids get 1 to 500.
                  if (mdrKeyFigure.equals("SystemKF1")){
                     if (realmode){
                        CcsUserManager manager = CcsUserManager.getManager();
                        String available = String.valueOf(manager.getAllUsers("2").length);
                        keyFigure.setAttribute("value",available);
                     }else{
                        keyFigure.setAttribute("value",randomValue(30));
                     }
                  }else if (mdrKeyFigure.equals("ChannelKF1")){
                     if (realmode){
                        CcsUserManager manager = CcsUserManager.getManager();
                        String available = String.valueOf(manager.getAllActiveUsersChannel(mdrInstance).length);
                        keyFigure.setAttribute("value",available);
                     }else{
                        keyFigure.setAttribute("value",randomValue(30));
                     }
                  }else if (mdrKeyFigure.equals("QueueKF1")){
                     if (realmode){
                        CcsUserManager manager = CcsUserManager.getManager();
                        String available = String.valueOf(manager.getAllActiveUsersQueue(mdrInstance).length);
                        
                        keyFigure.setAttribute("value",available);
                     }else{
                        keyFigure.setAttribute("value",randomValue(30));
                     }
                  }else if (mdrKeyFigure.equals("QueueKF2")){
                     keyFigure.setAttribute("value",randomValue(100));
                  }else if (mdrKeyFigure.equals("AgentKF1")){
                     keyFigure.setAttribute("value",randomValue(500));
                  }else if (mdrKeyFigure.equals("AgentKF2")) {
                     keyFigure.setAttribute("value",randomValue(50));
                  }else if (mdrKeyFigure.equals("1")) {
                     // Key figure "1" reads the current work mode id of the user named by the
                     // instance id. If that lookup throws, the value attribute is left out for
                     // this key figure only.
                     if (realmode){
                        CcsUserManager manager = CcsUserManager.getManager();
                        try {
                           User user = manager.getAttributes(mdrInstance, "EN");
                           keyFigure.setAttribute("value",user.getCurrentWorkmode().getId());
                        }catch (Exception e){
                           //swallow exception 
                        }
                     }else{
                        keyFigure.setAttribute("value",randomValue(3));
                     }
                  }else {
                     keyFigure.setAttribute("value",randomValue(500));
                  }
                  // The valueType attribute is written only when the catalog gives a non-empty
                  // one; getDataType returns "" when it finds nothing.
                  valueType=getDataType(mdrKeyFigure);
                  if (!valueType.equals("")){
                     keyFigure.setAttribute("valueType", valueType);
                  }
                  instance.appendChild(keyFigure);
               }
               
               // Instances of object type "15" also get Item elements, each with Queue, Channel
               // and ItemProcessingStatus children.
               if(mdr.getObjectType().equals("15")) {
                  CcsUserManager uMan = CcsUserManager.getManager();
                  
                  if(realmode){
                     // In real mode there is one Item per item the user manager returns for the
                     // instance. The time attribute is written exactly as
                     // getTimeOfLastProcStatusChange returns it.
                     CcsItem[] itemList = uMan.getUserItems (mdrInstance);
                     for(int k=0; k<itemList.length;k++) {
                        CcsItem singleItem = itemList[k];
                        
                        Element item = docNew.createElementNS(namespace,"Item");
                        item.setAttribute("time", Long.toString(singleItem.getTimeOfLastProcStatusChange()));
                        item.setAttribute("id", singleItem.getId());
                        instance.appendChild(item);
                        
                        Element queue = docNew.createElementNS(namespace,"Queue");
                        // The user's attributes are fetched again for each item. The queue is
                        // picked at random from the current queues, or is Q_INFO when there are
                        // none.
                        TextElement [] currq = uMan.getAttributes(mdrInstance,"EN").getCurrentQueues();
                        String queueId="";
                        if (currq.length > 0){
                           // randomValue yields 1..max, so shift it to a valid index
                           queueId=currq[Integer.parseInt( randomValue(currq.length)) - 1].getId();
                           
                        }else{
                           queueId=CcsUserManager.Q_INFO;
                        }
                        queue.setAttribute("id",queueId);
                        queue.setAttribute("description",CcsTextElements.getQueueText(queueId,"EN").getDescription());
                        
                        Element channel = docNew.createElementNS(namespace,"Channel");
                        channel.setAttribute("id",singleItem.getChannel());
                        // Queue, channel and status descriptions come from CcsTextElements in
                        // "EN".
                        channel.setAttribute("description",CcsTextElements.getChannelText(singleItem.getChannel(),"EN").getDescription());
                        
                        Element itemProcessingStatus = docNew.createElementNS(namespace,"ItemProcessingStatus");
                        itemProcessingStatus.setAttribute("id",singleItem.getProcessingStatus());
                        itemProcessingStatus.setAttribute("description",CcsTextElements.getProcessingStatusText(singleItem.getProcessingStatus(), "EN").getDescription());
                        
                        item.appendChild(queue);
                        item.appendChild(channel);
                        item.appendChild(itemProcessingStatus);
                     }
                  }else{
                     String status;
                     // This local time hides the field time, so the event interval is not
                     // affected.
                     long time, now;
                     
                     now = new Date().getTime();
                     // Odd instance positions use the item1 fields and even positions the item2
                     // fields, so all instances of one parity share one simulated status. For
                     // example, once more than 60000 ms have passed since item1StatusTime, "2"
                     // becomes "3" (or "3" becomes "2"), the timestamp resets to now and the
                     // reported age becomes 0.
                     if (i % 2 > 0){
                        time = now - this.item1StatusTime;
                        if (time > 60*1000){
                           if (item1ProcStatus.equals("2")){
                              item1ProcStatus = "3";
                           }else{
                              item1ProcStatus = "2";
                           }
                           item1StatusTime = now;
                           time = 0;
                        }
                        status = item1ProcStatus;
                     }else{
                        time = now - this.item2StatusTime;
                        if (time > 60*1000){
                           if (item2ProcStatus.equals("2")){
                              item2ProcStatus = "3";
                           }else{
                              item2ProcStatus = "2";
                           }
                           item2StatusTime = now;
                           time = 0;
                        }
                        status = item2ProcStatus;
                     }
                     
                     Element item = docNew.createElementNS(namespace,"Item");
                     // The age is written in whole seconds, for example 45000 ms gives "45".
                     item.setAttribute("time", Long.toString(time/1000));
                     // The id is "1%" followed by a new makeUnique value, so every pass reports
                     // different item ids.
                     item.setAttribute("id", new StringBuffer().append(new StringBuffer().append("1%").append(Long.toString(makeUnique()))).toString());
                     instance.appendChild(item);
                     
                     Element queue = docNew.createElementNS(namespace,"Queue");
                     // Simulated items always sit in Q_HOTLINE on channel "1".
                     queue.setAttribute("id",CcsUserManager.Q_HOTLINE);
                     queue.setAttribute("description",CcsTextElements.getQueueText(CcsUserManager.Q_HOTLINE,"EN").getDescription());
                     
                     Element channel = docNew.createElementNS(namespace,"Channel");
                     channel.setAttribute("id","1");
                     channel.setAttribute("description",CcsTextElements.getChannelText("1","EN").getDescription());
                     
                     Element itemProcessingStatus = docNew.createElementNS(namespace,"ItemProcessingStatus");
                     itemProcessingStatus.setAttribute("id",status);
                     itemProcessingStatus.setAttribute("description",CcsTextElements.getProcessingStatusText(status, "EN").getDescription());
                     
                     item.appendChild(queue);
                     item.appendChild(channel);
                     item.appendChild(itemProcessingStatus);
                     
                     
                  }
               }
               
            }
         }
         return docNew;
         
      }catch (ParserConfigurationException pce) {
         throw new InternalException(log,1,1,pce);
      }
   }
   
   /**
    * Static and synchronized, so concurrent callers on any instance get distinct, increasing
    * values.
    */
   private static synchronized long makeUnique(){
      uniqueId++;
      return uniqueId;
   }
   
   /**
    * Seeds a new Random with a makeUnique value on each call and maps nextInt into 1..max; for
    * example, max 3 gives "1", "2" or "3". max must be positive, because zero makes the modulo
    * throw ArithmeticException.
    */
   public static String randomValue(int max){
      Random locRandom = new Random(makeUnique());
      int show = 1 + Math.abs(locRandom.nextInt()) % max;
      return String.valueOf(show); 
   }
   
   /**
    * This method gets a Document (often built by using buildDOM) and returns
    * its xml serialized as a String.
    *
    */
   public String transformToString (Document doc) throws InternalException{
      
      // Kept outside the try so that its writer can be read once the transform succeeds.
      StreamResult result = null;
      
      try
      {   
         
         StringWriter sw = new StringWriter();
         
         TransformerFactory tFactory =
         TransformerFactory.newInstance();
         // A Transformer created without a stylesheet copies the DOM unchanged to the
         // StringWriter, using default output properties.
         Transformer transformer = tFactory.newTransformer();
         
         DOMSource source = new DOMSource(doc);
         result = new StreamResult(sw);
         transformer.transform(source, result);
         
      }
      catch (TransformerException te)
      {
         throw new InternalException(log,4,14,te);
      }
      return result.getWriter().toString();
   }
   
   /**
    * This method loads the content of the given xml file.
    */
   private String loadXMLFile(String fileName) throws InternalException{
      // Reads the file line by line and concatenates the lines without separators, so the returned
      // string contains no line breaks. Any read error is wrapped in InternalException.
      BufferedReader reader = null;
      String line = null;
      StringBuffer stringBuffer = new   StringBuffer("");
      try{
         reader = new BufferedReader(new FileReader(fileName));
         stringBuffer = new StringBuffer();
         while ((line = reader.readLine()) != null) {
            stringBuffer.append(line);
         }
         reader.close();
      }catch(Exception e){
         throw new InternalException(log,1,1,e);
      }
      return stringBuffer.toString();
   }
   
   /**
    * Parses the catalog file whose name CcsConfigManager supplies, namespace-aware. A missing or
    * malformed file makes the constructor fail with InternalException.
    */
   private Document parseXMLFile() throws InternalException{
      
      Document doc;
      try {
         
         DocumentBuilderFactory factory =  DocumentBuilderFactory.newInstance();
         factory.setNamespaceAware(true);
         DocumentBuilder builder = factory.newDocumentBuilder();
         
         CcsConfigManager conManager = CcsConfigManager.getConfigManager();
         String fileName = conManager.getMonitorCatalogFileName();
         
         doc = builder.parse(fileName); //parses the file into a DOM-Tree.
         
         return doc;
      }catch(Exception e){
         throw new InternalException(log,1,1,e);
      }
   }
   
   /**
    * Searches Keyfigure elements, falling back to upper-case KEYFIGURE tags only when the catalog
    * has no Keyfigure at all. The first element whose id matches exactly supplies valueType, and
    * "" is returned when none matches.
    */
   public String getDataType(String keyFigureId) throws InternalException{
      
      String dataType="";
      NodeList keyFigureList= catalog.getElementsByTagName("Keyfigure");
      
      if (keyFigureList.getLength()==0){
         keyFigureList=catalog.getElementsByTagName("KEYFIGURE");
      }
      
      
      for (int i=0; i<keyFigureList.getLength(); i++){
         if(keyFigureList.item(i).getNodeType()==Node.ELEMENT_NODE){
            Element keyFigureElement=(Element)keyFigureList.item(i);
            if (keyFigureId.equals(keyFigureElement.getAttribute("id"))){
               dataType=keyFigureElement.getAttribute("valueType");
               return dataType;
            }
         }
      }
      return dataType;
   }
   
   
   /**
    * The category selects the tag searched: "OT" for Objecttype, "IN" for Instance, "KF" for
    * Keyfigure. The id comparison is case-sensitive and searches the whole catalog, so the first
    * Instance with a given id wins whatever its object type. "no description" is returned for no
    * match or an unknown category.
    */
   public String getDescription(String elementId, String category){
      String description="";
      NodeList objecttypes;
      NodeList instances;
      NodeList keyfigures;
      
      if(category.equals("OT")){
         objecttypes=catalog.getElementsByTagName("Objecttype");
         for(int i=0; i<objecttypes.getLength(); i++){
            
            if(objecttypes.item(i).getNodeType()==Node.ELEMENT_NODE){
               Element objecttype=(Element)objecttypes.item(i);
               
               if(elementId.equals(objecttype.getAttribute("id"))){
                  return objecttype.getAttribute("description");
               }
            }
         }
         return "no description";
         
      }else if(category.equals("IN")){
         instances=catalog.getElementsByTagName("Instance");
         for(int i=0; i<instances.getLength(); i++){
            
            if(instances.item(i).getNodeType()==Node.ELEMENT_NODE){
               Element instance=(Element)instances.item(i);
               
               if(elementId.equals(instance.getAttribute("id"))){
                  return instance.getAttribute("description");
               }
            }
         }
         return "no description";
         
      }else if(category.equals("KF")){
         keyfigures=catalog.getElementsByTagName("Keyfigure");
         for(int i=0; i<keyfigures.getLength(); i++){
            
            if(keyfigures.item(i).getNodeType()==Node.ELEMENT_NODE){
               Element keyfigure=(Element)keyfigures.item(i);
               
               if(elementId.equals(keyfigure.getAttribute("id"))){
                  return keyfigure.getAttribute("description");
               }
            }
         }
         return "no description";
      }
      return "no description";
   }
   
   
   /**
    * Finds the first Objecttype (or OBJECTTYPE) element whose id matches objectType, ignoring
    * case. It then collects the id attribute of every element under each child whose tag equals
    * term, also ignoring case. An empty Vector means no object type or no such list matched.
    */
   public Vector getAll(String objectType, String term) throws InternalException{
      Vector all= new Vector();
      NodeList objectList;
      
      objectList=catalog.getElementsByTagName("Objecttype");
      
      if (objectList.getLength()==0){
         objectList=catalog.getElementsByTagName("OBJECTTYPE");
      }
      
      for(int i=0; i<objectList.getLength();i++){
         
         if(objectList.item(i).getNodeType()==Node.ELEMENT_NODE){
            Element objectTypeElement=(Element)objectList.item(i);
            
            if(objectType.toUpperCase().equals(objectTypeElement.getAttribute("id").toUpperCase())){
               NodeList termList=objectList.item(i).getChildNodes();
               
               for(int j=0; j<termList.getLength(); j++){
                  
                  if(termList.item(j).getNodeType()==Node.ELEMENT_NODE){
                     Element termhit=(Element)termList.item(j);
                     
                     if(term.toUpperCase().equals(termhit.getTagName().toUpperCase())){ 
                        NodeList hitList= termList.item(j).getChildNodes();
                        
                        for(int k=0; k<hitList.getLength(); k++){
                           
                           if(hitList.item(k).getNodeType()==Node.ELEMENT_NODE){
                              Element hit= (Element)hitList.item(k);
                              all.addElement(hit.getAttribute("id"));
                           }
                        }
                     }
                  }
               }
               // Returns after the first matching object type, so later object types with the same
               // id are never read.
               return all;
            }
         }
      }
      return all;
   }
   
   /**
    * Class cache filled lazily by the constructor when it requests the event port.
    */
   static Class iciEventViDocumentClass;
   /**
    * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the expression
    * in the constructor needs no checked-exception handling of its own.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   
} // CcsMonitorData
