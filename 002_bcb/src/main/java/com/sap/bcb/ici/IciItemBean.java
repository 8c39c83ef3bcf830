package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsChatManager;
import com.sap.bcb.ccs.CcsManager;
import com.sap.bcb.ccs.CcsMessageManager;
import com.sap.bcb.ccs.CcsPhoneManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.Item;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

/**
 * Bean implementing the <code>IciItem</code> component
 */
public class IciItemBean implements javax.ejb.SessionBean {

	/**
	 * Stores a reference to the <code>TraceWriter</code> object.
	 */
	private transient TraceWriter		log;

	/**
	 * The trace writer is transient, so it is fetched again on activation and in setSessionContext
	 * and dropped on passivation. Every business method assumes it is set.
	 */
	public void                 ejbCreate() throws javax.ejb.CreateException, javax.ejb.EJBException { }
	public void                 ejbActivate() throws javax.ejb.EJBException { log = TraceWriter.getLog(this);}
	public void                 ejbPassivate() throws javax.ejb.EJBException {log = null;}
	public void                 ejbRemove() throws javax.ejb.EJBException { }
	public void                 setSessionContext(javax.ejb.SessionContext sessionContext) throws javax.ejb.EJBException{ log = TraceWriter.getLog(this);}

    /**
     * Create a new item in the specified container.
     * @param		channelType the channel type of the correspondence: voice, fax, email, chat
     * @param		containerId a container ID
     * @return		an item
     * @throws		SoapException if item could not be created
     */
    public Item     create(String hUser, String hLanguage, String channelType, String containerId)
		throws javax.ejb.EJBException, SoapException {
		String   subloc = "create";
		// The trace context is set before any check, so validation failures are logged with this
		// call's channel, container and user.
		log.setChannel(channelType);
		log.setContainer(containerId);
		log.setUser(hUser);
		// Cleared because no item exists yet. The other methods clear the container the same way
		// when they have none.
		log.setItem("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "channelType", channelType);
		log.writeParam(subloc, "containerId", containerId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		Item item = null;
		try {
			// containerId is mandatory
			// channelType either "1", "2", "3" or "4"
			if (channelType == null) {
				log.writeParamValueMissing(subloc, "channelType");
				throw new InternalException(log, 2, 20);
			}
			// Accepts "1" to "4". A "4" passes here, but getChannelManager maps only "1" to "3",
			// so it ends in the same (2, 20) error.
			if (!channelType.equals("1") && !channelType.equals("2") && !channelType.equals("3")
					&& !channelType.equals("4")) {
				log.writeParamValueError(subloc, "channelType", channelType, "channel type is unknown");
				throw new InternalException(log, 2, 20);
			}
			// An empty containerId counts as missing. The channel is checked first, so a call
			// where both are wrong reports the channel error.
			if (containerId == null || containerId.length() <= 0) {
				log.writeParamValueMissing(subloc, "containerId");
				throw new InternalException(log, 2, 1);
			}

			// hLanguage is passed on unchecked and may be null.
			item = getChannelManager(channelType).create(containerId, hLanguage);

		} catch (InternalException internalException) {
			// An InternalException keeps its own codes. throwSoap always throws, so the lines
			// after this try run only on success.
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			// Any other failure, including a runtime exception from a manager, is wrapped as (1,
			// 1) with the original exception passed along.
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

 		log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
		log.writeObjectParam(subloc, "item", item);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		log.writeExit(subloc,entryId);
		return item;
    }

    /**
     * Sets an item into the "wrap-up required" state.
     * @param		itemId an item ID
     * @throws		SoapException if an exception occurs
     */
    public void     wrapUpRequired(String hUser, String hLanguage, String itemId)
		throws javax.ejb.EJBException, SoapException
		{
		String   subloc = "wrapUpRequired";
		// The channel is derived before itemId is validated, so getItemChannel must accept null. A
		// null or empty itemId still fails with (2, 22) before any manager lookup.
		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setItem(itemId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);


		try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			// The manager is chosen by the item's channel prefix, not by a parameter. An ID
			// without a prefix yields "0" and fails with (2, 20).
			getChannelManager(channel).wrapUpRequired(itemId);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
	}

    /**
     * Sets an item into the "wrap-up ended" state.
     * @param		itemId an item ID
     * @throws		com.sap.bcb.common.SoapException if an exception occurs
     */
    public void wrapUpEnded( String hUser, String hLanguage, String itemId)
		throws javax.ejb.EJBException, com.sap.bcb.common.SoapException {
		String   subloc = "wrapUpEnded";
		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setItem(itemId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

 		try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			getChannelManager(channel).wrapUpEnded(itemId);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
	}

    /**
     * Reroute an item to the destination container
     * @param		itemId an item ID
     * @param		containerId a container ID
     * @throws		SoapException if the reroute fails
     */
    public void     reroute(String hUser, String hLanguage, String itemId, String containerId)
                     	throws javax.ejb.EJBException, com.sap.bcb.common.SoapException
	{
		String   subloc = "reroute";
		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setContainer(containerId);
		log.setItem(itemId);
		log.setUser(hUser);
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.writeParam(subloc, "containerId", containerId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

 		try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			if (containerId == null || containerId.length() <= 0) {
				log.writeParamValueMissing(subloc, "containerId");
				// Checked after itemId, so a call missing both reports the itemId error (2, 22).
				throw new InternalException(log, 2, 1);
			}
			getChannelManager(channel).reroute(itemId, containerId);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
	}

    /**
     * Forwards an item to the destination
     * @param		itemId an item ID
     * @param		containerId a container ID
     * @throws		SoapException if an exception occurs
     */
    public void forward(String hUser, String hLanguage, String itemId, String containerId, String destType, String destination)
		throws javax.ejb.EJBException, com.sap.bcb.common.SoapException {
		// Trace and error entries for forward are written under "transfer", not "forward".
		String   subloc = "transfer";
		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setContainer(containerId);
		log.setItem(itemId);
		log.setUser(hUser);
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.writeParam(subloc, "containerId", containerId);
		log.writeParam(subloc, "destType", destType);
		log.writeParam(subloc, "destination", destination);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

 		try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			if (containerId == null || containerId.length() <= 0) {
				log.writeParamValueMissing(subloc, "containerId");
				throw new InternalException(log, 2, 1);
			}
			// destType and destination are not checked here and reach the manager as received,
			// null included.
			getChannelManager(channel).forward(itemId, containerId, destType, destination);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc, entryId);
	}

    /**
     * Accepts an item.
     * @param	itemId an item ID
     * @throws	SoapException if an exception occurs
     */
    public void accept(String hUser, String hLanguage, String itemId, String containerId)
		throws javax.ejb.EJBException, com.sap.bcb.common.SoapException {
		String subloc = "accept";
		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setContainer(containerId);
		log.setItem(itemId);
		log.setUser(hUser);
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.writeParam(subloc, "containerId", containerId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

 		try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			if (containerId == null || containerId.length() <= 0) {
				log.writeParamValueMissing(subloc, "containerId");
				throw new InternalException(log, 2, 1);
			}
			getChannelManager(channel).accept(itemId, containerId);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
	}

    /**
     * Get attached data.
     * @param       "itemId" an item  id
     * @return      "attachedData" the opaque binary information that will be used by the plug in
     *                              developer for storing the various references needed
     * @throws      SoapException if an exception occurs
     */
    public String getAttachedData(String hUser, String hLanguage, String itemId)
		throws javax.ejb.EJBException, com.sap.bcb.common.SoapException {
		String subloc = "getAttachedData";
        String data = null;

		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setItem(itemId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			data = getChannelManager(channel).getAttachedData(itemId);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

        log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
		// Reached only on success. A null from the manager is traced and returned as is.
		log.writeParam(subloc, "data", data);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		log.writeExit(subloc,entryId);
        return data;
	}

    /**
     * Set attached data.
     * @param       "itemId" an item id
     *              "attachedData" the opaque binary information that will be used by the plug in
     *                              developer for storing the various references needed
     * @throws      SoapException if an exception occurs
     */
    public void setAttachedData(String hUser, String hLanguage, String itemId, String attachedData)
		throws javax.ejb.EJBException, com.sap.bcb.common.SoapException {
		String subloc = "setAttachedData";
		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setItem(itemId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.writeParam(subloc, "attachedData", attachedData);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

         try {
			if (itemId == null || itemId.length() <= 0) {
				log.writeParamValueMissing(subloc, "itemId");
				throw new InternalException(log, 2, 22);
			}
			// Unlike itemId, attachedData is not validated, so null or empty values reach the
			// manager.
			getChannelManager(channel).setAttachedData(itemId, attachedData);
		} catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
	}

    /**
     * Delete attached data.
     * @param       "itemId" an item id
     * @throws      SoapException if an exception occurs
     */
    public void deleteAttachedData(String hUser, String hLanguage, String itemId)
		throws javax.ejb.EJBException, com.sap.bcb.common.SoapException {
		String subloc = "deleteAttachedData";

		String channel = getItemChannel(itemId);
		log.setChannel(channel);
		log.setItem(itemId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "itemId", itemId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

        try {
            if (itemId == null || itemId.length() <= 0) {
                log.writeParamValueMissing(subloc, "itemId");
                throw new InternalException(log, 2, 22);
            }
            getChannelManager(channel).deleteAttachedData(itemId);
        } catch (InternalException internalException) {
			throwSoap(internalException, subloc);
		} catch (Exception e) {
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

        log.writeExit(subloc,entryId);
   	}

     /* ****************************************************************************************************
	 * Private section
    **************************************************************************************************** */


    /**
     * Returns the Channel of an item (the part before the first '%').
     * @param	itemId	an item ID
     * @result	channel
    */
	private String getItemChannel(String itemId) {
		// For example, "2%abc" gives "2". "%abc" (index 0), "abc" (no '%') and null all give "0",
		// which no manager accepts.
		int i = itemId == null ? -1 : itemId.indexOf('%');
		if (i< 1 )
			return "0";
		else
			return itemId.substring(0, i);
	}
	
    /**
     * Returns the <code>CcsManager</code> for a channel type
     * @param		channel the channel type
     * @return		a <code>CcsManager</code>
     * @throws		InternalException if the channel is missing or unsupported
     */
	private CcsManager getChannelManager(String channel) throws InternalException {
		// Maps "1" to the phone manager, "2" to the message manager and "3" to the chat manager.
		// Any other value, including "0" and "4", fails with (2, 20).
		if (channel == null) throw new InternalException(log, 2, 20);
		if (channel.equals("1"))
            return CcsPhoneManager.getManager();
		if (channel.equals("2"))
            return CcsMessageManager.getManager();
		if (channel.equals("3"))
            return CcsChatManager.getManager();
        throw new InternalException(log, 2, 20);
    }

   /**
     * Throws a SoapException.
     * First write to the log file, then throw
     * @param		ie the internal exception to create the exception from
     * @param		subloc the current "sub location"
     * @throws		SoapException
     */
	private void throwSoap(InternalException ie,  String subloc) throws com.sap.bcb.common.SoapException {
		// Logged through LogWriter at error severity, separately from the trace writer, before
		// throwing. This method never returns normally.
		SoapException se = new SoapException(ie);
		LogWriter.getLog(this).writeSoapException(LogWriter.SEVER_ERROR, subloc, LogWriter.SOAP_EXC_THROWN, se.errorText, se);
		throw se;
    }


}
