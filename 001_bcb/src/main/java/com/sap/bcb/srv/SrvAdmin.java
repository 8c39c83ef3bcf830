package com.sap.bcb.srv;

import com.sap.bcb.common.ContactCenter;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.ProductInformation;

/**
 * Remote interface of SrvAdmin bean.
 */
public interface SrvAdmin extends javax.ejb.EJBObject {

	/**
	 * Returns the version of the Business Communications Broker.
	 * 
	 * @return String with bcb version
	 * @throws java.rmi.RemoteException  exception with communication this bean
	 * @throws InternalException  exception with unspecified internal error
	 */
	public String getBcbVersion()
		throws java.rmi.RemoteException, InternalException;
    
	/**
	 * Returns the ICI version which is supported by the Business
	 * Communications Broker.
	 * 
	 * @return String with ICI version
	 * @throws java.rmi.RemoteException  exception with communication this bean
	 * @throws InternalException  exception with unspecified internal error
	 */
	public String getIciVersion()
		throws java.rmi.RemoteException, InternalException;
		
	/**
	 * Returns product information for Contact Center.
	 * 
	 * @param ccSystem Contact Center system we want information about
	 * @return Contact Center product information
	 * @throws java.rmi.RemoteException  exception with communication this bean
	 * @throws InternalException  exception with unspecified internal error
	 */
	public ProductInformation getContactCenterInformation(String ccSystem)
		throws java.rmi.RemoteException, InternalException;
    
	/**
	 * Returns all configured Contact Center systems.
	 * 
	 * @return array with all configured Contact Center systems
	 * @throws java.rmi.RemoteException  exception with communication this bean
	 * @throws InternalException  exception with unspecified internal error
	 */
	public ContactCenter[] getContactCenters()
		throws java.rmi.RemoteException, InternalException;
    
	/**
	 * Returns the customizing properties.
	 * 
	 * @return customizing Properties
	 */
	public java.util.Properties getCustomizingProperties()
		throws java.rmi.RemoteException, InternalException;

	/**
	 * Saves the customizing properties.
	 *
	 * @param properties customizing properties to save
	 */
	public void saveCustomizingProperties(java.util.Properties properties)
		throws java.rmi.RemoteException, InternalException;

	/**
	 * Creates .ccs config files.
	 */
	public void createCcsFiles()
		throws java.rmi.RemoteException, InternalException;

	/**
	 * @return date of the last save
	 */
	public String getLastSaveDate()
		throws java.rmi.RemoteException, InternalException;

	/**
	 * Logs system information into the given vector.
	 *
	 * @param logVector vector receiving the information
	 */
	public void logSystemInfo(java.util.Vector logVector) 
		throws java.rmi.RemoteException, InternalException;

	/**
	 *
	 * @return number of (distributed) members in the cluster 
	 */
	public int getNumberOfClusterElements() 
		throws java.rmi.RemoteException, InternalException;

	/**
	 * @return the SAP SOAP URL
	 */
	public String getSapSoapUrl()
		throws java.rmi.RemoteException, InternalException;
}
