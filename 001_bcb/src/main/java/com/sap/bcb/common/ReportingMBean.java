/*
 * Management interface through which JMX clients read the configuration, version data and
 * contact-center ids that Reporting serves.
 */
package com.sap.bcb.common;

import com.sap.jmx.monitoring.api.ConfigurationList;
import com.sap.jmx.monitoring.api.VersionInfo;

public interface ReportingMBean 
{
   ConfigurationList getConfiguration();

   VersionInfo getBcbVersion();

   VersionInfo getIciVersion();

   String[] getCcIds();

   VersionInfo getCcVersion(String ccId);

}
