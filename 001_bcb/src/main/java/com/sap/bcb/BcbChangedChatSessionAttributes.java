package com.sap.bcb;

import java.util.Date;

/**
 * Business object representing information about updates to a chat session item.
 */
public class BcbChangedChatSessionAttributes extends BcbChangedItemAttributes {
	private boolean participantsChanged;
	private boolean titleChanged;
	
	/**
	 * The first five flags are passed to BcbChangedItemAttributes in the same order. New flags
	 * must keep this parameter order, because every flag is a plain boolean and a swap still
	 * compiles.
	 */
	BcbChangedChatSessionAttributes(Date changedDate, boolean iadChanged,
								boolean capabilitiesChanged, boolean currentStatusChanged,
								boolean processingStatusChanged, boolean participantsChanged,
								boolean titleChanged) {
		super(changedDate, iadChanged, capabilitiesChanged, currentStatusChanged,
			processingStatusChanged);
		this.participantsChanged = participantsChanged;
		this.titleChanged = titleChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating whether the set of the chat participants
	 * has changed
	 * @return <i>true</i> if the set has been modified<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isParticipantsChanged() {
		return participantsChanged;
	}

	/**
	 * Returns a <i>boolean</i> value indicating if the title of the negotiation
	 * has been modified
	 * @return <i>true</i> if the title has been modified<br>
	 *  <i>false</i> otherwise
	 */
	public boolean isTitleChanged() {
		return titleChanged;
	}

}
