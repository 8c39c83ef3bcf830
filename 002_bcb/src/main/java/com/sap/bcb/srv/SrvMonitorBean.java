package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ResultTransportObject;
import com.sap.bcb.ici.proxy.monitor.IciMonitorServiceImpl;
import com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument;
import com.sap.bcb.ici.proxy.monitor.SoapException;
import com.sap.bcb.ici.proxy.monitor.types.GetCatalog;
import com.sap.bcb.ici.proxy.monitor.types.GetCatalogResponse;
import com.sap.bcb.ici.proxy.monitor.types.GetInstances;
import com.sap.bcb.ici.proxy.monitor.types.GetInstancesResponse;
import com.sap.bcb.ici.proxy.monitor.types.Subscribe;
import com.sap.bcb.ici.proxy.monitor.types.Unsubscribe;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.util.monitor.jarm.IMonitor;
import com.sap.util.monitor.jarm.TaskMonitor;

/**
 * BCB's SrvMonitor facilitates access to BCB internal ICI Monitor
 * web service. For details of the provided methods
 * please take a look into the WSDL description
 * of the corresponding web service.
 */
public class SrvMonitorBean extends SrvSession
    implements javax.ejb.SessionBean {

    /**
     * Port for use with the ICI Monitor web service.
     */
    private transient IciMonitorViDocument iciMonitor;

    /**
     * Filled on first use by setSessionContext and then reused by every instance of this bean.
     */
    static Class iciMonitorViDocumentClass;
	
    /** Create method of the EJB */
    public void ejbCreate() throws javax.ejb.CreateException, javax.ejb.EJBException {}
    public void ejbActivate() throws javax.ejb.EJBException {}
    public void ejbPassivate() throws javax.ejb.EJBException {}
    public void ejbRemove() throws javax.ejb.EJBException {}

    /**
     * The ICI Monitor port and the logging fields are set up here, so every business method
     * depends on this having run without throwing.
     */
    public void setSessionContext (javax.ejb.SessionContext context) throws javax.ejb.EJBException {
        // initialize soap client proxies and service references
        try {
            IciMonitorServiceImpl serviceImpl = new IciMonitorServiceImpl();
            // The logical port name must match the configured port, or getLogicalPort fails and
            // the instance cannot be created.
            iciMonitor = (IciMonitorViDocument)serviceImpl.getLogicalPort("IciMonitorConfPort_Document",iciMonitorViDocumentClass == null ? (iciMonitorViDocumentClass = loadClass("com.sap.bcb.ici.proxy.monitor.IciMonitorViDocument")) : iciMonitorViDocumentClass);
        } catch (Exception e) {
            // Any failure to open the port is rethrown as an EJBException. A NoClassDefFoundError
            // from loadClass is an Error, not an Exception, so it passes through unwrapped.
            throw new javax.ejb.EJBException( "Error in opening Service Port", e);
        }

        // customize the baseclass information
        log = TraceWriter.getLog(this);
        // log, adminLog and pathName are base class fields. log is used in every method below, and
        // adminLog for SOAP faults.
        adminLog = LogWriter.getLog(this);
        pathName = Customizing.pathMonitor;
    }

    /**
     * Subscribes callback URLs and defines the time period
     * for which the instance feeds should be fed.
     *
     * @param context user information packed in an serializeable object.
     * @param timePeriod time period
     * @param subscribeSelection subscribe selection, see WSDL description too
     */
    public ResultTransportObject subscribe(ContextData context,
                                           String appId,
                                           int timePeriod,
                                           String subscribeSelection)
        throws javax.ejb.EJBException, InternalException
    {
        // Every exit path must end both the component and the request opened here. The early
        // rethrow below and the finally block both do that.
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvMonitor.subscribe");
        jarmRequest.startComponent("BC:BCB:SrvMonitor.subscribe");

    	// get performance monitor start stamp and open log section
		String location = new String("subscribe");
		// changeSection returns the stamp that starts the next section, so t1 is chained through
		// every call. The first section is measured from the caller's timestamp.
		long t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");

        // create log entry in the log file
        log.setUser( context.getUser() );
        // entryId ties the later call start, call end and exit entries to this entry.
        String entryId = log.writeEntry(location);

        // customizing
        String sapSoapUrl = "";
        // Kept outside the main try, so an InternalException from customizing keeps its original
        // form instead of being wrapped by the generic catch.
        try {
            sapSoapUrl = Customizing.getSapSoapUrl();
        }
        catch(InternalException ie) {
            // The finally below does not cover this block, so the monitors are closed here. The
            // callProxy component was never started.
            jarmRequest.endComponent("BC:BCB:SrvMonitor.subscribe");
            jarmRequest.endRequest("BC:BCB:SrvMonitor.subscribe");
        	throw ie;
        }
        boolean proxyStarted = false;
        try {
            // write security header
            setIciHeader(iciMonitor, context);

            // set the request object
            Subscribe request = new Subscribe();

            request.setAppId( appId );
            // Sends this server's SOAP URL from customizing as the application URL.
            request.setAppUrl( sapSoapUrl );
            request.setSubscribeForm( subscribeSelection );
            request.setTimePeriod( timePeriod );

    	    // write starting soapout-call entry to the log file
            log.writeCallStart( location, TraceWriter.CALL_SOAPOUT, entryId );

        	// performance monitor that we are before soap call
	        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");

            // call the proxy
			jarmRequest.startComponent("BC:BCB:SrvMonitor.subscribe.callProxy");
			proxyStarted = true;
	        // The port is cast to the generated stub so the SOAP message of this call can be
	        // captured. Logging must be started before the call and written after it.
	        log.startSOAPLogging((BaseGeneratedStub)iciMonitor);
            iciMonitor.subscribe( request , context.getUser() , context.getLanguage() );
	        log.writeSOAPMessage((BaseGeneratedStub)iciMonitor);
			jarmRequest.endComponent("BC:BCB:SrvMonitor.subscribe.callProxy");
			proxyStarted = false;

	        // create trace entry, that soap call ended
	        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");

    	    // write ending soapout-call entry to the log file
            log.writeCallEnd( location, TraceWriter.CALL_SOAPOUT, entryId );
        }
        catch( SoapException se ) {
            // SOAP faults go to the admin log first and are then converted. throwFromSoap never
            // returns normally.
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se );
            throwFromSoap( se );
        }
        catch( Exception e ) {
            // Every other exception is wrapped, including an InternalException thrown inside the
            // try.
            throw new InternalException( log, 1, 1, e );
        }
        finally {
			// Ends all three monitors on every path, so none stays open whether or not the proxy
			// call was reached.
			if (proxyStarted)
			  jarmRequest.endComponent("BC:BCB:SrvMonitor.subscribe.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvMonitor.subscribe");
            jarmRequest.endRequest("BC:BCB:SrvMonitor.subscribe");
        }

        // Runs only on success. Any exception above skips the exit entry and the final section.
        log.writeExit( location, entryId );

    	// create trace entry, that we are behind the soap call
        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");

        // return result object
        return new ResultTransportObject( null, t1 );
    }

    /**
     * Unsubscribes callback URLs.
     *
     * @param context user information packed in an serializeable object.
     */
    public ResultTransportObject unsubscribe(ContextData context, String appId)
        throws javax.ejb.EJBException, InternalException
    {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvMonitor.unsubscribe");
        jarmRequest.startComponent("BC:BCB:SrvMonitor.unsubscribe");

    	// get performance monitor start stamp and open log section
		String location = new String("unsubscribe");
		// Same stamp chain as in subscribe: each section starts where the previous one ended.
		long t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");

        // create log entry in the log file
        log.setUser( context.getUser() );
        String entryId = log.writeEntry(location);

        // customizing
        String sapSoapUrl = "";
        // Outside the main try for the same reason as in subscribe: the original InternalException
        // is rethrown.
        try {
            sapSoapUrl = Customizing.getSapSoapUrl();
        }
        catch(InternalException ie) {
            // No finally covers this block, so both monitors are closed before rethrowing.
            jarmRequest.endComponent("BC:BCB:SrvMonitor.unsubscribe");
            jarmRequest.endRequest("BC:BCB:SrvMonitor.unsubscribe");
        	throw ie;
        }
        boolean proxyStarted = false;
        try {
            // write ICI header
            setIciHeader(iciMonitor, context);

            // set the request
            Unsubscribe request = new Unsubscribe();
            request.setAppId( appId );
            request.setAppUrl( sapSoapUrl );

            // write starting soapout-call entry to the log file
            log.writeCallStart( location, TraceWriter.CALL_SOAPOUT, entryId );

        	// performance monitor that we are before soap call
	        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");

            // call the proxy
			jarmRequest.startComponent("BC:BCB:SrvMonitor.unsubscribe.callProxy");
			proxyStarted = true;
	        log.startSOAPLogging((BaseGeneratedStub)iciMonitor);
			iciMonitor.unsubscribe( request, context.getUser() , context.getLanguage() );
	        log.writeSOAPMessage((BaseGeneratedStub)iciMonitor);
			jarmRequest.endComponent("BC:BCB:SrvMonitor.unsubscribe.callProxy");
			proxyStarted = false;

            // create trace entry, that soap call ended
            t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");

            // write ending soapout-call entry to the log file
            log.writeCallEnd( location, TraceWriter.CALL_SOAPOUT, entryId );
        }
        catch( SoapException se ) {
            // Logged, then converted. throwFromSoap always throws.
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se );
            throwFromSoap( se );
        }
        catch( Exception e ) {
            throw new InternalException( log, 1, 1, e );
        }
        finally {
			// Closes all three monitors on every exit path.
			if (proxyStarted)
			  jarmRequest.endComponent("BC:BCB:SrvMonitor.unsubscribe.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvMonitor.unsubscribe");
            jarmRequest.endRequest("BC:BCB:SrvMonitor.unsubscribe");
        }

        log.writeExit( location, entryId );

    	// create trace entry, that we are behind the soap call
        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");

        // return result object
        return new ResultTransportObject( null, t1 );
    }


    /**
     * Returns the catalog of the instances connected to BCB's internal ICI Monitor.
     *
     * @param context user information packed in an serializeable object.
     */
    public ResultTransportObject getCatalog(ContextData context)
        throws javax.ejb.EJBException, InternalException
    {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvMonitor.getCatalog");
        jarmRequest.startComponent("BC:BCB:SrvMonitor.getCatalog");

        // get performance monitor start stamp and open log section
		String location = new String("getCatalog");
		long t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");

        // create log entry in the log file
        log.setUser( context.getUser() );
        // entryId links the call start, call end and exit entries of this request.
        String entryId = log.writeEntry(location);

        // result xml string
        String resultXml = null;

        boolean proxyStarted = false;
        try {
            // write ICI header
            setIciHeader(iciMonitor, context);

            // set the request
            GetCatalog request = new GetCatalog();

            // write starting soapout-call entry to the log file
            log.writeCallStart( location, TraceWriter.CALL_SOAPOUT, entryId );

        	// performance monitor that we are before soap call
	        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");

            // call the proxy
			jarmRequest.startComponent("BC:BCB:SrvMonitor.getCatalog.callProxy");
			proxyStarted = true;
	        log.startSOAPLogging((BaseGeneratedStub)iciMonitor);
            GetCatalogResponse response = iciMonitor.getCatalog( request , context.getUser() , context.getLanguage() );
	        log.writeSOAPMessage((BaseGeneratedStub)iciMonitor);
			jarmRequest.endComponent("BC:BCB:SrvMonitor.getCatalog.callProxy");
			proxyStarted = false;

            // create trace entry, that soap call ended
            t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");

            // write ending soapout-call entry to the log file
            log.writeCallEnd( location, TraceWriter.CALL_SOAPOUT, entryId );

            // get the response
            resultXml = response.getResponse();
            // A null or empty response counts as a failure. The exception raised here is rethrown
            // unchanged below, and the finally still closes the monitors.
            if( resultXml == null  || resultXml.length() <= 0 ) {
                throw new InternalException( log, "EXC_SOAP_NULL", 4, 11, new Object[] { "catalog XML string" } );
            }
            // Writes the whole XML response to the trace.
            log.writeParam( location, "catalog", resultXml );
       }
        catch( SoapException se ) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se );
            throwFromSoap( se );
        }
        catch( InternalException ie ) {
            // Keeps InternalException, including the empty-response case above, from being wrapped
            // by the generic catch.
            throw ie;
        }
        catch( Exception e ) {
            throw new InternalException( log, 1, 1, e );
        }
        finally {
			// Closes all three monitors on every exit path.
			if (proxyStarted)
			  jarmRequest.endComponent("BC:BCB:SrvMonitor.getCatalog.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvMonitor.getCatalog");
            jarmRequest.endRequest("BC:BCB:SrvMonitor.getCatalog");
        }

        log.writeExit( location, entryId );

    	// create trace entry, that we are behind the soap call
        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");

        // return result object
        return new ResultTransportObject( resultXml, t1 );
    }


    /**
     * Requests the instances of the given object types from BCB's internal ICI Monitor.
     *
     * @param context user information packed in an serializeable object.
     * @param objectTypes object types (see WSDL)
     */
    public ResultTransportObject getInstances(ContextData context, String[] objectTypes)
        throws javax.ejb.EJBException, InternalException
    {
        IMonitor jarmRequest = TaskMonitor.getRequestMonitor(context.getUser(),"BC:BCB:SrvMonitor.getInstances");
        jarmRequest.startComponent("BC:BCB:SrvMonitor.getInstances");

        // get performance monitor start stamp and open log section
		String location = new String("getInstances");
		long t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SRV call", context.getTimestamp(), "");

        // create log entry in the log file
        log.setUser( context.getUser() );
        String entryId = log.writeEntry(location);

        // result xml string
        String resultXml = null;
        boolean proxyStarted = false;
        try {
            // write ICI header
            setIciHeader(iciMonitor, context);

            // set the request
            GetInstances request = new GetInstances();
            // Passed on unchanged. The content and meaning of the array are defined by the web
            // service.
            request.setMonitorObjectTypes( objectTypes );

            // write starting soapout-call entry to the log file
            log.writeCallStart( location, TraceWriter.CALL_SOAPOUT, entryId );

        	// performance monitor that we are before soap call
	        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "before proxy call", t1, "");

            // call the proxy
			jarmRequest.startComponent("BC:BCB:SrvMonitor.getInstances.callProxy");
			proxyStarted = true;
	        log.startSOAPLogging((BaseGeneratedStub)iciMonitor);
            GetInstancesResponse response = iciMonitor.getInstances( request, context.getUser() , context.getLanguage());
	        log.writeSOAPMessage((BaseGeneratedStub)iciMonitor);
			jarmRequest.endComponent("BC:BCB:SrvMonitor.getInstances.callProxy");
			proxyStarted = false;

            // create trace entry, that soap call ended
            t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "SOAP send", t1, "");

            // write ending soapout-call entry to the log file
            log.writeCallEnd( location, TraceWriter.CALL_SOAPOUT, entryId );


            // get the response
            resultXml = response.getResponse();
            // As in getCatalog, a null or empty response fails with the same error key and
            // parameters.
            if( resultXml == null  || resultXml.length() <= 0 ) {
                throw new InternalException( log, "EXC_SOAP_NULL", 4, 11, new Object[] { "catalog XML string" } );
            }
            log.writeParam( location, "catalog", resultXml);
        }
        catch( SoapException se ) {
            adminLog.writeSoapException(LogWriter.SEVER_ERROR, location, LogWriter.SOAP_EXC_CAUGHT, se.getErrorText(), se );
            throwFromSoap( se );
        }
        catch( InternalException ie ) {
        	// Rethrown as is, so the generic catch does not wrap it.
        	throw ie;
        } catch( Exception e ) {
            throw new InternalException( log, 1, 1, e );
        } finally {
			// Closes all three monitors on every exit path.
			if (proxyStarted)
			  jarmRequest.endComponent("BC:BCB:SrvMonitor.getInstances.callProxy");
            jarmRequest.endComponent("BC:BCB:SrvMonitor.getInstances");
            jarmRequest.endRequest("BC:BCB:SrvMonitor.getInstances");
        }

        log.writeExit( location, entryId );

    	// create trace entry, that we are behind the soap call
        t1 = com.sap.bcb.common.PerformanceMonitor.changeSection(super.className, location, "after proxy call", t1, "");

        // return result object
        return new ResultTransportObject( resultXml , t1);
    }

    /**
     * Converts a SoapException to the BCB specific
     * InternalException and throws this.
     */
    private void throwFromSoap( SoapException se ) throws InternalException {
        // Always throws, so code after a call to this method is never reached through it.
        throw InternalException.convertFromSoapFault(se.getAreaCode(), se.getErrorCode(), se.getErrorText(), se, log);
    }

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
