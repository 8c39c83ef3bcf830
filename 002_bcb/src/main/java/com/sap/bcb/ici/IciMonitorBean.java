/*
 * Session bean behind the monitor interface. Each business method first sets the trace user on the
 * shared `log`, traces entry and incoming parameters, and delegates to the `CcsMonitorDataManager`
 * returned by `getMonitorDataManager()`. On success it traces outgoing values and exit; on failure
 * it converts the error to a `SoapException` through `throwSoap`. The container must call
 * `setSessionContext` or `ejbActivate` before any business method, because those are the only
 * places that assign `log`.
 */
package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsMonitorDataManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

import java.net.MalformedURLException;
import java.net.URL;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class IciMonitorBean implements SessionBean {

	/**
	 * Transient so the writer is not saved with the bean; business methods use it without a null
	 * check, so they depend on `setSessionContext` or `ejbActivate` having run.
	 */
	private transient TraceWriter log;

	//---------------------------------------------------------------------
	// Constructor Methoden
	//---------------------------------------------------------------------
	public IciMonitorBean() {
	}

	//---------------------------------------------------------------------
	// Standard Lifecycle Methoden des SessionBeans
	//---------------------------------------------------------------------
	public void ejbCreate() {
	}

	public void ejbRemove() throws EJBException {
	}

	public void ejbActivate() throws EJBException {
		// Restores the trace writer that `ejbPassivate` cleared.
		log = TraceWriter.getLog(this);
	}

	public void ejbPassivate() throws EJBException {
		// Dropped here and rebuilt in `ejbActivate`.
		log = null;
	}

	public void setSessionContext(SessionContext sessionContext) throws EJBException {
		log = TraceWriter.getLog(this);
	}

	//---------------------------------------------------------------------
	// Business Methoden
	//---------------------------------------------------------------------

	/**
	 * gets the monitor catalog from the CCS-Manager
	 *
	 */
	public String getCatalog(String hUser, String hLanguage)
			throws EJBException, com.sap.bcb.common.SoapException {
		// The method name tags every trace and error entry of this call.
		String subloc = "getCatalog";
		log.setUser(hUser);//set the user in trace
		String entryId = log.writeEntry(subloc);
		// Initialised so the variable is definitely assigned after the try; every catch ends in
		// `throwSoap`, which always throws, so the trace and return below run only on success.
		String catalog = "";

		try {
			CcsMonitorDataManager monitorDM = CcsMonitorDataManager.getMonitorDataManager();
			catalog = monitorDM.getCatalog();
		}

		catch (InternalException internalException) {
			// An `InternalException` is passed on unchanged so its own error codes reach the
			// caller.
			throwSoap(internalException, subloc);
		}
		catch (Exception exception) {
			// Any other exception is wrapped with the same generic codes used by every catch-all
			// in this class.
			throwSoap(new InternalException(log, 1,
					1, exception), subloc);

		} // catch all, never suppress soapexception

		// write OUT params to trace
		log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "catalog", catalog);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		log.writeExit(subloc, entryId);
		return catalog;
	}



	/**
	 * gets the monitor instances from the CCS-Manager
	 *
	 */
	public String getInstances(String hUser, String hLanguage, String[] monitorObjectTypes)
			throws EJBException, com.sap.bcb.common.SoapException {
		String subloc = "getInstances";
		log.setUser(hUser);//set the user in trace
		String entryId = log.writeEntry(subloc);

		//write method parameters
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		// The whole type array is traced before the call, so a failing request still shows its
		// input.
		log.writeArrayParam(subloc, "monitorObjectTypes", monitorObjectTypes);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		String instances = "";

		try {
			CcsMonitorDataManager monitorDM = CcsMonitorDataManager.getMonitorDataManager();
			// The type array is handed over as received; this bean does no filtering or checks.
			instances = monitorDM.getInstances(monitorObjectTypes);
		}

		catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		}
		catch (Exception exception) {
			throwSoap(new InternalException(log, 1,
					1, exception), subloc);

		} // catch all, never suppress soapexception

		// write OUT params to trace
		log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "instances", instances);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		log.writeExit(subloc, entryId);
		return instances;
	}

	/**
	 * stores the monitor data
	 *
	 */
	public void subscribe(String hUser,
						  String hLanguage,
						  String appUrl,
						  String appId,
						  int timePeriod,
						  String subscribeForm)

			throws EJBException, com.sap.bcb.common.SoapException {
		String subloc = "subscribe";
		log.setUser(hUser);//set the user in trace
		String entryId = log.writeEntry(subloc);

		//write method parameters
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "appUrl", appUrl);
		log.writeParam(subloc, "appId", appId);
		// `timePeriod` is turned into text so it can be traced like the string parameters.
		log.writeParam(subloc, "timePeriod", String.valueOf(timePeriod));
		log.writeParam(subloc, "subscribeForm", subscribeForm);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		int port = 0;
		String hostname = "";
		// Building a `URL` throws `MalformedURLException` for text it cannot parse, so
		// `addMonitorData` runs only for parseable URLs; the built object is discarded.
		try {
			// check if the appUrl contains a valid URL
			new URL(appUrl);

			CcsMonitorDataManager monitorDM = CcsMonitorDataManager.getMonitorDataManager();
			monitorDM.addMonitorData(appId, appUrl, timePeriod, subscribeForm);
		}

		catch (MalformedURLException me) {
			// The bad value is traced first, then reported with codes distinct from the generic
			// catch-all.
			log.writeParamValueError(subloc, "appUrl", appUrl, "URL is invalid");
			throwSoap(new InternalException(log, 2,
					12), subloc);
		}

		catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		}
		catch (Exception exception) {
			throwSoap(new InternalException(log, 1,
					1, exception), subloc);

		} // catch all, never suppress soapexception

		log.writeExit(subloc, entryId);
		return;
	}

	/**
	 * removes the monitor data
	 *
	 */

	public void unsubscribe(String hUser,
							String hLanguage,
							String appUrl,
							String appId)

			throws EJBException, com.sap.bcb.common.SoapException {
		String subloc = "unsubscribe";
		log.setUser(hUser);//set the user in trace
		String entryId = log.writeEntry(subloc);

		//write method parameters
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "appUrl", appUrl);
		log.writeParam(subloc, "appId", appId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		int port = 0;
		String hostname = "";
		try {

			CcsMonitorDataManager monitorDM = CcsMonitorDataManager.getMonitorDataManager();
			// Removal is keyed only by `appId`; `appUrl` is traced but not passed on.
			monitorDM.removeMonitorData(appId);
		}


		catch (Exception exception) {
			// With no separate `InternalException` catch here, even that exception is wrapped with
			// the generic codes.
			throwSoap(new InternalException(log, 1,
					1, exception), subloc);

		} // catch all, never suppress soapexception

		log.writeExit(subloc, entryId);
		return;
	}


	//---------------------------------------------------------------------
	// Private Methoden
	//---------------------------------------------------------------------
	private void throwSoap(com.sap.bcb.common.InternalException ie, String subloc)
			throws com.sap.bcb.common.SoapException {
		// The `SoapException` is built from the internal one, and its `errorText` is used in the
		// log entry.
		SoapException se = new SoapException(ie);
		// Written through `LogWriter` at error severity, separate from the trace writer in `log`.
		LogWriter.getLog(this).writeSoapException(LogWriter.SEVER_ERROR, subloc,
				LogWriter.SOAP_EXC_THROWN, se.errorText, se);
		throw se;
	}
}
