/*
 * Holds one item's id, status, processing status and capability codes, and turns a null id or null
 * capability array into an empty value so later checks can call length without null tests. The
 * full constructor and the setters copy the id and capability array and build new TextElement
 * objects from the ones passed in. checkConsistency validates the fields against rules chosen by
 * an item type code, and getLogText gives a four-line summary for tracing.
 */
package com.sap.bcb.common;

import com.sap.bcb.BcbChatSession;
import com.sap.bcb.BcbException;
import com.sap.bcb.BcbItem;
import com.sap.bcb.BcbMessage;
import com.sap.bcb.BcbPhoneCall;
import com.sap.bcb.log.LogObject;
import com.sap.bcb.log.TraceWriter;

import java.io.Serializable;

/**
 * This class is the BCB internal representation of the
 * service object Item
 */
public class Item implements LogObject, Serializable {

	private String itemId;
	private TextElement status;
	private TextElement processingStatus;
	/**
	 * Never null: both constructors and setCapabilityList substitute an empty array, so an empty
	 * list passes every capability check loop without a single iteration.
	 */
	private int[] capabilityList;

	/**
	 * Constructor
	 */
	public Item () 
	{
		itemId = "";
		capabilityList = new int[0];
		status = new TextElement();
		processingStatus = new TextElement();
	}
	
	/**
	 * Constructor
	 */
	public Item (	String itemId,
					int[] capabilities,
					TextElement status, 
					TextElement processingStatus)
	{
		super();
		// A null id is stored as "" rather than null, so checkConsistency reports it through the
		// same empty-id rule as an explicit "".
		if ( itemId == null )
		{
			this.itemId = "";
		}
		else
		{
			this.itemId = new String(itemId);
		}
		this.processingStatus = new TextElement(processingStatus);
		this.status = new TextElement(status);
		if ( capabilities != null )
		{
			// Copies the caller's array element by element, so later changes to the caller's array
			// do not alter this item's capabilities.
			this.capabilityList = new int[capabilities.length];
			System.arraycopy(capabilities, 0, this.capabilityList, 0 , capabilities.length);
		}
		else
		{
			capabilityList = new int[0];
		}
	}


	public String getItemId() {
		return itemId;
	}
	public void setItemId (String itemId) {
		if ( itemId == null )
		{
			this.itemId = "";
		}
		else
		{
			this.itemId = new String(itemId);
		}
	}
	
	public TextElement getStatus() {
		return status;
	}
	public void setStatus (TextElement status) {
		this.status = new TextElement(status);
	}
	
	public TextElement getProcessingStatus() {
		return processingStatus;
	}
	public void setProcessingStatus (TextElement processingStatus) {
		this.processingStatus = new TextElement(processingStatus);
	}
	
	public int[] getCapabilityList() {
		return capabilityList;
	}
	/**
	 * Same null-to-empty and copy rule as the full constructor.
	 */
	public void setCapabilityList (int[] capabilityList) {
		if ( capabilityList != null )
		{
			this.capabilityList = new int[capabilityList.length];
			System.arraycopy(capabilityList, 0, this.capabilityList, 0 , capabilityList.length);
		}
		else
		{
			this.capabilityList = new int[0];
		}
	}
	
	/**
	 * This method checks the consistency of the elements of this class.<br>
	 * Mandatory attributes are not empty.<br>
	 * Status, Processing Status and capability list are contained in the allowed range.<br>
	 * <br>
	 * @throws InternalException This exception is thrown in following cases:<br>
	 *         Attribute has inappropriate value.<br> 
	 */
	public void checkConsistency(String type) throws InternalException
	{
		TraceWriter log = TraceWriter.getLog(this);

		try {
			// Checks run in a fixed order: id present, processing status present, processing
			// status in range, status present, then type-specific status and capabilities; the
			// first failing check throws and ends the method.
			if (itemId.length() <= 0) {
				throw new InternalException (log,
					"EXC_COMMON_ATTRIBUTE_INITIAL", 2,
					22, new Object[] { "itemId", "Item" });
			}
			if (processingStatus.getId().length() <= 0) {
				throw new InternalException (log,
					"EXC_COMMON_ATTRIBUTE_INITIAL", 2,
					6, new Object[] { "processingStatus", "Item" });
			}
			BcbItem.checkProcessingStatus(processingStatus.getId());
			if (status.getId().length() <= 0) {
				throw new InternalException (log,
					"EXC_COMMON_ATTRIBUTE_INITIAL", 2,
					5, new Object[] { "status", "Item" });
			}
			// type "1": phone call
			if (type.equals("1")) {
				BcbPhoneCall.checkStatus(status.getId());
				// Each capability code is checked on its own, and the first one out of range ends
				// the loop with an exception.
				for (int i = 0; i < capabilityList.length; i++) {
					BcbPhoneCall.checkCapability(capabilityList[i]);
				}
				return; 
			}
			// type "2": message
			if (type.equals("2")) {
				BcbMessage.checkStatus(status.getId());
				for (int i = 0; i < capabilityList.length; i++) {
					BcbMessage.checkCapability(capabilityList[i]);
				}
				return; 
			}
			// type "3": chat session
			if (type.equals("3")) {
				BcbChatSession.checkStatus(status.getId());
				for (int i = 0; i < capabilityList.length; i++) {
					BcbChatSession.checkCapability(capabilityList[i]);
				}
				return; 
			}
			// Any type other than "1", "2" or "3" falls through to the generic item rules; for
			// example type "4" checks status and capabilities against BcbItem's ranges.
			BcbItem.checkItemStatus(status.getId());
			for (int i = 0; i < capabilityList.length; i++) {
				BcbItem.checkItemCapability(capabilityList[i]);
			}
			return; 
		} catch (InternalException ex) {
			throw ex;
		} catch (BcbException ex) {
			throw InternalException.convertFromBcb(ex);
		} catch (Exception ex) {
			throw new InternalException (log,
				"EXC_COMMON_DATACHECK_FAILED", 1,
				1, new Object[] { "Item" }, ex);
		}
	}

	/**
	 * @see LogObject#getLogText()
	 */
	public String[] getLogText() {
		String[] logText = new String[4];
		
		// Only the number of capabilities is logged, not the codes: a list {2, 5, 7} gives "number
		// of capabilityList entries = 3".
		Integer noOfCapabilities = new Integer(this.capabilityList.length);
		logText[0] = "itemId = " + this.itemId;
		logText[1] = "item status = " + this.status.getLogText();
		logText[2] = "processing status = " + this.processingStatus.getLogText();
		logText[3] = "number of capabilityList entries = " + noOfCapabilities.toString();
		
		return logText;
	}
}
