/*
 * Session bean that produces load by placing simulated calls through the CcsUserInterface bean.
 * generatePhoneCalls looks up that bean's home through JNDI and creates a remote instance. It then
 * runs callsPerExtension rounds, calling each extension subscribed under "1" once per round.
 */
package com.sap.bcb.ccs;

import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.util.ArrayList;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.rmi.PortableRemoteObject;

/**
 * Simulates phone calls
 */
public class CcsPerformanceSimulatorBean implements SessionBean 
{
	private transient TraceWriter log;
	
	public void ejbCreate() throws CreateException, EJBException 
	{
	}

	public void ejbActivate() throws EJBException 
	{ 
		// The log field is transient, so it is fetched again after activation.
		log = TraceWriter.getLog(this); 
	}

	public void ejbPassivate() throws EJBException 
	{
	}

	public void ejbRemove() throws EJBException 
	{
	}

	public void setSessionContext(SessionContext context) throws EJBException 
	{
	  log = TraceWriter.getLog( this );
	}
	
	public void generatePhoneCalls(int callsPerExtension) throws EJBException, InternalException
	{
		CcsUserInterface ccsUi = null;
		try
		{
			//stub for UserInterface EJB
			Context ctx = Customizing.getInitialContext();
			Object ref = ctx.lookup("CcsUserInterfaceBean");
			CcsUserInterfaceHome home = (CcsUserInterfaceHome) PortableRemoteObject.narrow(ref, CcsUserInterfaceHome.class);
			ccsUi = home.create();		
		}
		catch(Exception e)
		{
			throw new InternalException(log, "EXC_CCS", 1, 1, new Object[]{"Access to CCSUI Bean failed"}, e);
		}

		// The extension list is read once, so every round uses it: 3 rounds over 4 extensions
		// place 12 calls, and zero or a negative count places none.
		ArrayList extensions = CcsSubscriptionManager.getSubscriptionManager().getSubscribedContainers("1");
		for (int i=0; i<callsPerExtension; i++)
		{
			Iterator iter = extensions.iterator();
			while (iter.hasNext())
			{
				try
				{
					ccsUi.newCall("+15555550100", (String)iter.next());
				}
				catch(Exception e)
				{
					// The first failed call aborts all remaining calls.
					throw new InternalException(log, "EXC_CCS", 1, 1, new Object[]{"Making new call failed"}, e);
				}
				//short pause between two calls
				synchronized(this)
				{
					try
					{
					  // Waits 100 ms on the bean's own monitor, which it must hold to call wait;
					  // an interruption is ignored.
					  wait(100);
					}
					catch(Exception e)
					{}
				}
			}
		}
	}
}
