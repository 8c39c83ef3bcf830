/*
 * Client proxy that sends two document-style SOAP operations, subscribe and unsubscribe, over an
 * HTTP binding and returns their typed responses. The constructor sets a default endpoint, creates
 * the transport binding, loads a type mapping registry from a classpath resource, and registers
 * protocol and feature slots under each operation name. Each operation call fills the inherited
 * inputParams, outputParams and faultParams arrays and the bindingConfiguration of this instance,
 * hands them to the transport binding and sends the call. It then reads the fault or the response
 * back out of those same arrays. Class objects for the message types are looked up once and cached
 * in static fields shared by both operations.
 */
package com.sap.bcb.ici.proxy.container;

import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.exceptions.accessors.XmlSerializationResourceAccessor;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding;
import com.sap.exception.BaseRuntimeException;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * Implements the port interface by delegating serialization, transport and logging to the
 * inherited stub machinery and to the binding object created in the constructor.
 */
public class IciContainerConfBindingStub
   extends BaseGeneratedStub
   implements IciContainerViDocument
{
   /**
    * Built from the classpath types.xml in the constructor and handed to the transport binding at
    * the start of every operation call.
    */
   private TypeMappingRegistryImpl typeRegistry;

   public IciContainerConfBindingStub()
   {
      // Default address of the service; each operation later passes bindingConfiguration to
      // _fillEndpoint before the call is sent.
      super._setEndpoint("http://ici-host.example:50000/IciContainerService/IciContainerConf?style=document");
      // This one binding object is reused by every operation call on this stub.
      this.transportBinding = new MimeHttpBinding();
      try
      {
         this.typeRegistry = new TypeMappingRegistryImpl();
         // Read through this class's own class loader, and that same loader is passed to the
         // registry together with the stream.
         this.typeRegistry.fromXML(this.getClass().getClassLoader().getResourceAsStream(
         "com/sap/bcb/ici/proxy/container/types.xml"), this.getClass().getClassLoader());
      } catch (Exception ex)
      {
         // Any failure while building the registry aborts construction with an unchecked exception
         // that keeps the cause, so a stub never exists without its type registry.
         throw new BaseRuntimeException(XmlSerializationResourceAccessor.getResourceAccessor(),
         "webservices_3311", ex);
      }
      // Must come after the registry load, because it reads the default mapping from the registry
      // just built.
      super.featureConfiguration.setProperty("typeMapping", this.typeRegistry.getDefaultTypeMapping());
      // These keys match the operation names that subscribe and unsubscribe later pass to
      // _buildOperationContext and _getOperationProtocols.
      super.localProtocols.put("subscribe", new ProtocolList());
      super.localFeatures.put("subscribe", new PropertyContext());
      super.localProtocols.put("unsubscribe", new ProtocolList());
      super.localFeatures.put("unsubscribe", new PropertyContext());
   }

   /**  Operation "subscribe" with one output parameter  */
   public com.sap.bcb.ici.proxy.container.types.SubscribeResponse
      subscribe(com.sap.bcb.ici.proxy.container.types.Subscribe parameters,
                java.lang.String user,
                java.lang.String language)
      throws java.rmi.RemoteException,
             com.sap.bcb.ici.proxy.container.SoapException
   {
      try
      {
         // Opens a log frame that the finally block closes with the operation name, whether the
         // call succeeds or throws.
         super._beginLogFrame();
         // Three input parts in order: the request body element, then the user string, then the
         // language string.
         super.inputParams    =  new ServiceParam[3];

         super.inputParams[0] =  new ServiceParam();
         super.inputParams[0].isElement = true;
         super.inputParams[0].schemaName = new QName("urn:IciContainerInterface", "subscribe");
         super.inputParams[0].name = "parameters";
         // Lazy lookup: the first call loads the class and stores it in the static field, and
         // later calls reuse the stored value.
         super.inputParams[0].contentClass =
            subscribeClass == null ?
            (subscribeClass = loadClass("com.sap.bcb.ici.proxy.container.types.Subscribe")) :
            subscribeClass;
         super.inputParams[0].content = parameters;

         super.inputParams[1] =  new ServiceParam();
         super.inputParams[1].isElement = true;
         super.inputParams[1].schemaName = new QName("urn:IciContainerInterface", "user");
         // The part names user_0 and language_1 must match the keys set in the headers sub-context
         // further down.
         super.inputParams[1].name = "user_0";
         // stringClass is shared by both string parts here and by unsubscribe, so the lookup is
         // done once and then reused.
         super.inputParams[1].contentClass =
            stringClass == null ?
            (stringClass = loadClass("java.lang.String")) :
            stringClass;
         super.inputParams[1].content = user;

         super.inputParams[2] =  new ServiceParam();
         super.inputParams[2].isElement = true;
         super.inputParams[2].schemaName = new QName("urn:IciContainerInterface", "language");
         super.inputParams[2].name = "language_1";
         super.inputParams[2].contentClass =
            stringClass == null ?
            (stringClass = loadClass("java.lang.String")) :
            stringClass;
         super.inputParams[2].content = language;

         // A single output part; the transport call fills its content, which becomes the return
         // value.
         super.outputParams   =  new ServiceParam[1];

         super.outputParams[0] =  new ServiceParam();
         super.outputParams[0].isElement = true;
         super.outputParams[0].schemaName = new QName("urn:IciContainerInterface", "subscribeResponse");
         super.outputParams[0].name = "parameters";
         super.outputParams[0].contentClass =
            subscribeResponseClass == null ?
            (subscribeResponseClass = loadClass("com.sap.bcb.ici.proxy.container.types.SubscribeResponse")) :
            subscribeResponseClass;

         // The single fault part maps the IciErrorCodes element to the SoapException class; after
         // the call, non-null content is treated as a returned fault.
         super.faultParams    =  new ServiceParam[1];

         super.faultParams[0] = new ServiceParam();
         super.faultParams[0].isElement = true;
         super.faultParams[0].schemaName = new QName("urn:IciContainerInterface", "IciErrorCodes");
         super.faultParams[0].name = "errorPart";
         super.faultParams[0].contentClass =
            soapExceptionClass == null ?
            (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.container.SoapException")) :
            soapExceptionClass;

         // The registry must be set and the parameter arrays registered before the configuration
         // and the call below.
         this.transportBinding.setTypeMappingRegistry(this.typeRegistry);
         this.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);

         // Clearing first drops properties left over from an earlier operation on this stub,
         // because bindingConfiguration is instance state shared by both operations.
         super.bindingConfiguration.clear();
         super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciContainerBean");
         super.bindingConfiguration.setProperty("style", "document");
         super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
         // The output and input sub-contexts both name the operation and use literal encoding;
         // only input lists its body parts.
         PropertyContext bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
         bindingConfigurationX.setProperty("operationName", "subscribe");
         bindingConfigurationX.setProperty("use", "literal");
         bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
         bindingConfigurationX.setProperty("operationName", "subscribe");
         bindingConfigurationX.setProperty("use", "literal");
         // Only the parameters part is listed as a body part; user_0 and language_1 are registered
         // as literal headers in the sub-context below.
         bindingConfigurationX.setProperty("parts", "parameters");
         PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
         bindingConfigurationXX.setProperty("language_1", "literal");
         bindingConfigurationXX.setProperty("user_0", "literal");

         // These three steps run in this order, after every parameter and property for the
         // operation has been set.
         super._fillEndpoint(super.bindingConfiguration);
         this._buildOperationContext("subscribe", this.transportBinding);

         // Sends the request; afterwards the reply is read from outputParams[0] or faultParams[0].
         this.transportBinding.call(super.stubConfiguration, super.globalProtocols, this._getOperationProtocols("subscribe"));

         // The fault is checked before the response: if the service answered with IciErrorCodes,
         // the deserialized SoapException is thrown and nothing is returned.
         if (super.faultParams[0].content != null)
         {
            throw (SoapException) super.faultParams[0].content;
         }
         com.sap.bcb.ici.proxy.container.types.SubscribeResponse returnValue =
            (com.sap.bcb.ici.proxy.container.types.SubscribeResponse)super.outputParams[0].content;

         return returnValue;
      } catch (SoapException exParam3)
      {
         // Rethrown unchanged so the declared fault is not wrapped by the generic catch below.
         throw exParam3;
      } catch (javax.xml.rpc.soap.SOAPFaultException exParam2)
      {
         // Caught ahead of Exception so that SOAP faults other than the declared one reach the
         // caller as themselves, not wrapped in a RemoteException.
         throw exParam2;
      } catch (Exception exParam1)
      {
         // Any other failure during setup, transport or reading the reply surfaces as a
         // RemoteException with the original as cause.
         throw new RemoteException("Service call exception", exParam1);
      } finally
      {
         // Runs on every exit path, pairing with the _beginLogFrame call at the top.
         super._endLogFrame("subscribe");
      }
   }
   /**  Operation "unsubscribe" with one output parameter  */
   public com.sap.bcb.ici.proxy.container.types.UnsubscribeResponse
      unsubscribe(com.sap.bcb.ici.proxy.container.types.Unsubscribe parameters,
                  java.lang.String user,
                  java.lang.String language)
      throws java.rmi.RemoteException,
             com.sap.bcb.ici.proxy.container.SoapException
   {
      // Same sequence as subscribe, with the unsubscribe element names, the UnsubscribeResponse
      // type and the same shared header parts and fault part.
      try
      {
         super._beginLogFrame();
         super.inputParams    =  new ServiceParam[3];

         super.inputParams[0] =  new ServiceParam();
         super.inputParams[0].isElement = true;
         super.inputParams[0].schemaName = new QName("urn:IciContainerInterface", "unsubscribe");
         super.inputParams[0].name = "parameters";
         super.inputParams[0].contentClass =
            unsubscribeClass == null ?
            (unsubscribeClass = loadClass("com.sap.bcb.ici.proxy.container.types.Unsubscribe")) :
            unsubscribeClass;
         super.inputParams[0].content = parameters;

         super.inputParams[1] =  new ServiceParam();
         super.inputParams[1].isElement = true;
         super.inputParams[1].schemaName = new QName("urn:IciContainerInterface", "user");
         super.inputParams[1].name = "user_0";
         super.inputParams[1].contentClass =
            stringClass == null ?
            (stringClass = loadClass("java.lang.String")) :
            stringClass;
         super.inputParams[1].content = user;

         super.inputParams[2] =  new ServiceParam();
         super.inputParams[2].isElement = true;
         super.inputParams[2].schemaName = new QName("urn:IciContainerInterface", "language");
         super.inputParams[2].name = "language_1";
         super.inputParams[2].contentClass =
            stringClass == null ?
            (stringClass = loadClass("java.lang.String")) :
            stringClass;
         super.inputParams[2].content = language;

         super.outputParams   =  new ServiceParam[1];

         super.outputParams[0] =  new ServiceParam();
         super.outputParams[0].isElement = true;
         super.outputParams[0].schemaName = new QName("urn:IciContainerInterface", "unsubscribeResponse");
         super.outputParams[0].name = "parameters";
         super.outputParams[0].contentClass =
            unsubscribeResponseClass == null ?
            (unsubscribeResponseClass = loadClass("com.sap.bcb.ici.proxy.container.types.UnsubscribeResponse")) :
            unsubscribeResponseClass;

         super.faultParams    =  new ServiceParam[1];

         super.faultParams[0] = new ServiceParam();
         super.faultParams[0].isElement = true;
         super.faultParams[0].schemaName = new QName("urn:IciContainerInterface", "IciErrorCodes");
         super.faultParams[0].name = "errorPart";
         super.faultParams[0].contentClass =
            soapExceptionClass == null ?
            (soapExceptionClass = loadClass("com.sap.bcb.ici.proxy.container.SoapException")) :
            soapExceptionClass;

         this.transportBinding.setTypeMappingRegistry(this.typeRegistry);
         this.transportBinding.startOperation(super.inputParams, super.outputParams, super.faultParams);

         // Cleared again here, so nothing configured by an earlier subscribe call leaks into this
         // one.
         super.bindingConfiguration.clear();
         super.bindingConfiguration.setProperty("soapAction", "http://inqmy.com/soapdispatcher/rpc/bcbici/IciContainerBean");
         super.bindingConfiguration.setProperty("style", "document");
         super.bindingConfiguration.setProperty("transport", "http://schemas.xmlsoap.org/soap/http");
         PropertyContext bindingConfigurationX = super.bindingConfiguration.getSubContext("output");
         bindingConfigurationX.setProperty("operationName", "unsubscribe");
         bindingConfigurationX.setProperty("use", "literal");
         bindingConfigurationX = super.bindingConfiguration.getSubContext("input");
         bindingConfigurationX.setProperty("operationName", "unsubscribe");
         bindingConfigurationX.setProperty("use", "literal");
         bindingConfigurationX.setProperty("parts", "parameters");
         PropertyContext bindingConfigurationXX = bindingConfigurationX.getSubContext("headers");
         bindingConfigurationXX.setProperty("language_1", "literal");
         bindingConfigurationXX.setProperty("user_0", "literal");

         super._fillEndpoint(super.bindingConfiguration);
         this._buildOperationContext("unsubscribe", this.transportBinding);

         this.transportBinding.call(super.stubConfiguration, super.globalProtocols, this._getOperationProtocols("unsubscribe"));

         // As in subscribe, a deserialized fault wins over any response content.
         if (super.faultParams[0].content != null)
         {
            throw (SoapException) super.faultParams[0].content;
         }
         com.sap.bcb.ici.proxy.container.types.UnsubscribeResponse returnValue =
            (com.sap.bcb.ici.proxy.container.types.UnsubscribeResponse)super.outputParams[0].content;

         return returnValue;
      } catch (SoapException exParam3)
      {
         throw exParam3;
      } catch (javax.xml.rpc.soap.SOAPFaultException exParam2)
      {
         throw exParam2;
      } catch (Exception exParam1)
      {
         throw new RemoteException("Service call exception", exParam1);
      } finally
      {
         super._endLogFrame("unsubscribe");
      }
   }
   /**
    * Caches of looked-up Class objects, null until the first operation that needs each one fills
    * it.
    */
   static Class subscribeClass;
   static Class stringClass;
   static Class subscribeResponseClass;
   static Class soapExceptionClass;
   static Class unsubscribeClass;
   static Class unsubscribeResponseClass;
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
