package com.sap.bcb.ici;

import com.sap.bcb.ccs.CcsMessageManager;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.common.SoapException;
import com.sap.bcb.log.LogWriter;
import com.sap.bcb.log.TraceMessages;
import com.sap.bcb.log.TraceWriter;

/**
 * <code>IciMessageBean.java</code> is the implementation class of the
 * <code>IciMessage</code> component
 */
public class IciMessageBean implements javax.ejb.SessionBean
{
	/**
	 * Stores a reference to the <code>TraceWriter</code> object.
	 */
	private transient TraceWriter		log;

	/**
	 * The trace writer is transient. It is restored on activation and in setSessionContext and
	 * dropped on passivation. Business methods assume it is set.
	 */
	public void ejbCreate()
	{
	}

	public void ejbRemove() throws javax.ejb.EJBException
	{
	}

	public void ejbActivate() throws javax.ejb.EJBException
	{
		log = TraceWriter.getLog(this);
	}

	public void ejbPassivate() throws javax.ejb.EJBException 
	{
		log = null;
	}

	public void setSessionContext(javax.ejb.SessionContext sessionContext) throws javax.ejb.EJBException
	{
		log = TraceWriter.getLog(this);
	}

    //////////////////////////////////////////////////////////////////////
	/**
	 * Returns an objects of the class "Message".
     * @param	messageId an message ID
     * @throws	SoapException
     */
	public com.sap.bcb.common.Message getAttributes(String hUser, String hLanguage, String messageId) 
			throws javax.ejb.EJBException, com.sap.bcb.common.SoapException 
	{
		String subloc = "getAttributes";
		// All messages are traced as channel "2", the channel that IciItemBean routes to
		// CcsMessageManager.
		log.setChannel("2");
		// The message ID is traced in the item slot.
		log.setItem(messageId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "messageId", messageId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		
		com.sap.bcb.common.Message result = null;

		try
		{
			// reliefChecking

			if (messageId == null || messageId.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "messageId");
				// A missing or empty messageId uses code (6, 4) in every method of this bean, not
				// the (2, 22) used for items.
				throw new InternalException(log, 6, 4);
			}

			CcsMessageManager man = CcsMessageManager.getManager();
			// Only getAttributes passes hLanguage on. The other methods ignore it.
			result = man.getAttributes(messageId, hLanguage); 
		}
		catch (InternalException internalException) 
		{
			// throwSoap always throws, so the result is traced and returned only on success.
			throwSoap(internalException, subloc);
		}
		 catch (Exception e) 
		{
			// Any other exception is wrapped as (1, 1), with the original exception passed along.
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		
		log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
		log.writeObjectParam(subloc, "result", result);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		log.writeExit(subloc,entryId);
		return result;
	}

	/**
	 * Returns the body of a message
	 * @param messageId ID of an message
	 * @throws SoapException if the exception occurs
	 * @return content of a message, String
	 */
	public String getContent(String hUser, String hLanguage, String messageId) throws javax.ejb.EJBException, com.sap.bcb.common.SoapException
	{
		String subloc = "getContent";
		log.setChannel("2");
		log.setItem(messageId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "messageId", messageId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		
		String result = null;

		try
		{
			// reliefChecking

			if (messageId == null || messageId.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "messageId");
				throw new InternalException(log, 6, 4);
			}

			CcsMessageManager man = CcsMessageManager.getManager();
			result = man.getMessageContent(messageId);
		}
		catch (InternalException internalException) 
		{
			throwSoap(internalException, subloc);
		}
		 catch (Exception e) 
		{
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		
		log.writeParamSend(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "result", result);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		log.writeExit(subloc,entryId);
		return result;
	}//getContent

	/**
	* Sets the content of a message
	* @param messageId ID of an message
	* @param content content for the message
	* @throws  SoapException if the exception occurs
	*/
	public void  setContent(String hUser, String hLanguage, String messageId, String content) throws javax.ejb.EJBException, com.sap.bcb.common.SoapException
	{
		String		subloc = "setContent";
		log.setChannel("2");
		log.setItem(messageId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "messageId", messageId);
		log.writeParam(subloc, "content", content);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		
		try
		{
			// Relief checking
			if (messageId == null || messageId.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "messageId");
				throw new InternalException(log, 6, 4);
			}

			// Null or empty content is rejected with (6, 8), unlike attached data in IciItemBean.
			if (content == null || content.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "content");
				throw new InternalException(log, 6, 8);
			}
			
			CcsMessageManager man = CcsMessageManager.getManager();
			man.setMessageContent(messageId, content);
		}
		catch (InternalException internalException) 
		{
			throwSoap(internalException, subloc);
		}
		 catch (Exception e) 
		{
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
		return;
	}

	/**
	 * Marks the message as "to be deleted".
	 * @param messageId ID of a message
	 * @throws SoapException if the exception occurs
	 */
	public void delete(String hUser, String hLanguage, String messageId) throws javax.ejb.EJBException, com.sap.bcb.common.SoapException
	{
		String subloc = "delete";
		log.setChannel("2");
		log.setItem(messageId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "messageId", messageId);
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		try
		{
			// Reliefchecking

			if (messageId == null || messageId.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "messageId");
				throw new InternalException(log, 6, 4);
			}

			CcsMessageManager man = CcsMessageManager.getManager();
			man.deleteMessage(messageId);
		}
		catch (InternalException internalException) 
		{
			throwSoap(internalException, subloc);
		}
		 catch (Exception e) 
		{
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
		return;
	}//delete


	/**
	 * Sends a message.
     * @param messageId ID of a message
     * @param requestSuccessNotification request notification of sucessful sending
     * @param requestFailureNotification request failure notation "no such address" notification
	 * @throws SoapException if the exception occurs
	 */
	public void send(String hUser, String hLanguage, String messageId, boolean requestSuccessNotification, boolean requestFailureNotificaton) throws javax.ejb.EJBException, com.sap.bcb.common.SoapException
	{

		String subloc = "send";
		log.setChannel("2");
		log.setItem(messageId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "messageId", messageId);
		log.writeParam(subloc, "requestSuccessNotification", String.valueOf(requestSuccessNotification));
		// Traced under the interface's parameter name.
		log.writeParam(subloc, "requestFailureNotification", String.valueOf(requestFailureNotificaton));
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);
		
		try
		{
			// Reliefchecking

			if (messageId == null || messageId.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "messageId");
				throw new InternalException(log, 6, 4);
			}

			CcsMessageManager man = CcsMessageManager.getManager();
			man.sendMessage(messageId, requestSuccessNotification, requestFailureNotificaton);
		}
		catch (InternalException internalException) 
		{
			throwSoap(internalException, subloc);
		}
		 catch (Exception e) 
		{
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
	}// end of send()

	/**
	* sets Let set message processing status in:read, answered, forwarded.
    * (read) - When the item change its status from "incoming" to "active"(owner is not "NULL)
    * (answered) - When any Reply message is added to an item.
    * (forwarded) - When a new transport is added to the item transport list.
	*
	*/

	public void setActionFlags(String hUser, String hLanguage, String messageId, boolean read, boolean answered, boolean forwarded) throws javax.ejb.EJBException, com.sap.bcb.common.SoapException 
	{
		String subloc = "setActionFlags";
		log.setChannel("2");
		log.setItem(messageId);
		log.setUser(hUser);
		log.setContainer("");
		String entryId = log.writeEntry(subloc);
		log.writeParamReceive(subloc, TraceWriter.CALL_SOAPIN);
		log.writeParam(subloc, "messageId", messageId);
		log.writeParam(subloc, "read", String.valueOf(read));
		log.writeParam(subloc, "answered", String.valueOf(answered));
		log.writeParam(subloc, "forwarded", String.valueOf(forwarded));
		log.decreaseLevel(subloc, TraceMessages.PARAM_END);

		try
		{
			if (messageId == null || messageId.length() <= 0)
			{
				log.writeParamValueMissing(subloc, "messageId");
				throw new InternalException(log, 6, 4);
			}

			CcsMessageManager man = CcsMessageManager.getManager();
			// No combination of the three flags is rejected here. All are passed on as given.
			man.setActionFlags(messageId, read, answered, forwarded);

		}
		catch (InternalException internalException) 
		{
			throwSoap(internalException, subloc);
		}
		 catch (Exception e) 
		{
			throwSoap(new InternalException(log, 1, 1, e), subloc);
		}

		log.writeExit(subloc,entryId);
		return;
	}// end of setActionFlags(

    /**
     * Throws a SoapException.
     * First write to the log file, then throw
     * @param		ie the internal exception to create the exception from
     * @param		subloc the current "sub location"
     * @throws		SoapException
     */
	private void throwSoap(InternalException ie,  String subloc) throws com.sap.bcb.common.SoapException {
		// Logs at error severity, then throws. It never returns normally.
		SoapException se = new SoapException(ie);
		LogWriter.getLog(this).writeSoapException(com.sap.bcb.log.LogWriter.SEVER_ERROR, subloc, com.sap.bcb.log.LogWriter.SOAP_EXC_THROWN, se.errorText, se);
		throw se;
    }

}// end of IciMessageBean
