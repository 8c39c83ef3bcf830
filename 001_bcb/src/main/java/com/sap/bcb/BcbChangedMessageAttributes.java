package com.sap.bcb;

import java.util.Date;

/**
 * An <code>BcbChangedItemAttributes</code> object indicates <br> which attributes of a
 * message item have been changed. <br> In more detail this means which of the message item
 * attributes have a new value <br> in the attribute which is returned by <i>getMessage</i>.
 */
public class BcbChangedMessageAttributes extends BcbChangedItemAttributes {
	private boolean originatorChanged;
	private boolean subjectChanged;
	private boolean textChanged;
	private boolean attachmentsChanged;
	/**
	 * The public getter for this flag is named isIsSendStatusChanged.
	 */
	private boolean isSendStatusChanged;
	private boolean originalMessageIdChanged;
	
	/**
	 * There are ten flags after the date, in declaration order. The last parameter,
	 * originalMessageChanged, sets originalMessageIdChanged. Because all flags are booleans, a
	 * swapped argument still compiles.
	 */
	BcbChangedMessageAttributes(Date changedDate, boolean iadChanged,
								boolean capabilitiesChanged, boolean currentStatusChanged,
								boolean processingStatusChanged, boolean originatorChanged,
								boolean subjectChanged, boolean textChanged,
								boolean attachmentsChanged, boolean isSendStatusChanged,
								boolean originalMessageChanged) {
		super(changedDate, iadChanged, capabilitiesChanged, currentStatusChanged, 
			processingStatusChanged);
		this.originatorChanged = originatorChanged;
		this.subjectChanged = subjectChanged;
		this.textChanged = textChanged;
		this.attachmentsChanged = attachmentsChanged;
		this.isSendStatusChanged = isSendStatusChanged;
		this.originalMessageIdChanged = originalMessageChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the originator
	 * item has changed.
	 * @return <i>true</i> if the originator has been modified.<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isOriginatorChanged() {
		return originatorChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the message's subject
	 * has been modified.
	 * @return <i>true</i> if the message's subject was changed.<br>
	 *  <i>false</i> otherwise
	 */	
	public boolean isSubjectChanged() {
		return subjectChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the message's text 
	 * has been modified.
	 * @return <i>true</i> if the message's text has been changed.<br>
	 *  <i>false</i> otherwise
	 */	
	public boolean isTextChanged() {
		return textChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the message's attachments 
	 * have been modified.
	 * @return <i>true</i> if the message's attachments have been changed.<br>
	 *  <i>false</i> otherwise
	 */		
	public boolean isAttachmentsChanged() {
		return attachmentsChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the status of sending 
	 * the message item has changed.
	 * @return <i>true</i> if the sending status has changed.<br>
	 *  <i>false</i> otherwise
	 */		
	public boolean isIsSendStatusChanged() {
		return isSendStatusChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the ID of the original
	 * message item is being changed.
	 * @return <i>true</i> if the ID has been changed.<br>
	 *  <i>false</i> otherwise
	 */		
	public boolean isOriginalMessageIdChanged() {
		return originalMessageIdChanged;
	}

}
