package com.sap.bcb.srv;

import com.sap.bcb.common.ContextData;
import com.sap.bcb.common.Customizing;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceWriter;

/**
 * Base class; subclasses must set log and pathName before calling setIciHeader.
 */
public class SrvSession {
	protected TraceWriter log;
	protected LogWriter adminLog;
	/**
	 * Holds the runtime class name, so a subclass reports its own name.
	 */
	protected String className = this.getClass().getName();
	protected String pathName; 

	/**
	 * Sets the proxy and endpoint properties of the stub from the customizing
	 * of the context's Contact Center system.
	 *
	 * @param adapter stub to configure
	 * @param contextData context holding the Contact Center system
	 */
	protected void setIciHeader(
		javax.xml.rpc.Stub adapter,
		ContextData contextData) {

		String context = new String("setIciHeaderContext");
		String proxyHost = "";
		String proxyPort = "";

		try {
			String ccSystem = contextData.getCcSystem();
			log.writeParam(context, "ccSystem", ccSystem);

			if(Customizing.isProxyOn(ccSystem)) {
				adapter._setProperty(
					"javax.xml.rpc.http.proxyhost",
					Customizing.getProxyHost(ccSystem));
				adapter._setProperty(
					"javax.xml.rpc.http.proxyport",
					String.valueOf(Customizing.getProxyPort(ccSystem)));
			} else {
				// Empty values overwrite a proxy left from an earlier call on the same stub.
				adapter._setProperty("javax.xml.rpc.http.proxyhost", "");
				adapter._setProperty("javax.xml.rpc.http.proxyport", "");
			}

			String url = Customizing.getCcUrl(ccSystem, pathName);
			log.writeParam(context, "endpoint", url);

			adapter._setProperty("javax.xml.rpc.service.endpoint.address", url);

		} catch (Exception ex) {
			// adminLog is only assigned here, on the error path.
			adminLog = LogWriter.getLog(this);
			adminLog.writeException(LogWriter.SEVER_ERROR, context, LogWriter.SET_PROXY_ERROR, ex);
		}
	}
}
