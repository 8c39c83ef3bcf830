package com.sap.bcb.ccs;

import java.util.Iterator;
import java.util.Vector;

/**
 * This class defines a folder by a name and optionally a parent folder.
 */
public class CcsFolder
{
	/**
	 * The constructor.
	 *
	 * @param parent parent folder for the new folder.
	 * @param folder name of the new folder.
	 */
	public CcsFolder(CcsFolder parent, String folder)
	{
		//Stores the parent.
		this.parentFolder = parent;
		//Store the name.
		this.folderName = folder;
		//A new list for sub folder.
		this.folderList = new Vector();
		//A new list for messages.
		this.messageList = new Vector();
		//Insert this folder at the parent's list.
		if(parent != null)
		{
			//Add this folder to its parent.
			parent.addSubFolder(this);
		}
	}

	/**
	 * Returns the folder name, prefixed by the names of the parent folders.
	 *
	 * @return the folder name.
	 */
	public String getFolderName()
	{
		if(this.parentFolder == null)
		{
		  return this.folderName;
		}

		// The path is built recursively up to the root. For example, root "inbox" with child "a"
		// gives "inbox/a". The root name gets no leading slash.
		return new String(this.parentFolder.getFolderName() + "/" + this.folderName);
	}

	/**
	 * Returns the parent folder.
	 *
	 * @return the parent folder.
	 */
	public CcsFolder getParentFolder()
	{
	  return this.parentFolder;
	}

	/**
	 * Adds a new sub folder.
	 *
	 * @param folder new sub folder to add.
	 */
	public void addSubFolder(CcsFolder folder)
	{
		// The constructor already registers a new folder with its parent. Calling this for such a
		// folder adds it a second time.
		this.folderList.addElement(folder);
	}

	/**
	 * Removes a sub folder.
	 *
	 * @param folder sub folder to remove.
	 */
	public void removeSubFolder(CcsFolder folder)
	{
		this.folderList.removeElement(folder);
	}

	/**
	 * Returns the array with all sub folders.
	 *
	 * @return the array with all sub folders.
	 */
	public CcsFolder[] getSubFolder()
	{
		synchronized (this.folderList)
		{
			CcsFolder[] array = new CcsFolder[this.folderList.size()];
			this.folderList.copyInto(array);
			return array;
		}
	}

	/**
	 * Adds a message to the folder.
	 *
	 * @param message the new message to add.
	 */
	public void addMessage(CcsMessage message)
	{
		this.messageList.addElement(message);
	}

	/**
	 * Removes a message from the folder.
	 *
	 * @param message message to remove.
	 */
	public void removeMessage(CcsMessage message)
	{
		this.messageList.removeElement(message);
	}

	/**
	 * Returns the message with the specified id.
	 *
	 * @param messageId id of the requested message.
	 * @return the requested message or <code>null</code>, if no message with
	 *         this id was found.
	 */
	public CcsMessage getMessage(String messageId)
	{
		// Vector iterators do not lock by themselves. Holding the Vector's monitor keeps its
		// synchronized methods from changing the list during the walk. The first message whose id
		// equals messageId is returned.
		synchronized(this.messageList)
		{
			CcsMessage message;
			Iterator it = this.messageList.iterator();

			while(it.hasNext())
			{
				message = (CcsMessage) it.next();
				if(message.getId().equals(messageId))
				{
					//Return the message with the specified id.
					return message;
				}
			}
		}

		//Return null if no message with this id was found.
		return null;
	}

	/**
	 * Returns an array with all messages of this folder.
	 *
	 * @return the array with all messages.
	 */
	public CcsMessage[] getMessages()
	{
		synchronized (this.messageList)
		{
			CcsMessage[] array = new CcsMessage[this.messageList.size()];
			this.messageList.copyInto(array);
			return array;
		}
	}

	/**
	 * Deletes this folder and all messages in it. All sub folders are deleted.
	 */
	public void delete()
	{
		Iterator it;

		// Sub folders are deleted depth first, before this folder clears its own lists. This
		// folder stays registered with its parent.
		synchronized(this.folderList)
		{
			CcsFolder folder;
			it = this.folderList.iterator();
			while(it.hasNext())
			{
				folder = (CcsFolder) it.next();
				folder.delete();
			}
		}
		//Delete all sub folders.
		this.folderList.removeAllElements();
		this.folderList = new Vector();

		//Finish all messages.
		synchronized(this.messageList)
		{
			CcsMessage message;
			it = this.messageList.iterator();
			while(it.hasNext())
			{
				message = (CcsMessage) it.next();
				// Messages are marked ended and then dropped from the list.
				message.setEnded();
			}
		}
		//Delete all message from the list
		this.messageList.removeAllElements();
		this.messageList = new Vector();
	}

	/**
	 * Storage for the parent folder of this folder.
	 */
	private CcsFolder parentFolder = null;

	/**
	 * Storage for the name of this folder.
	 */
	private String folderName = "";

	/**
	 * Storage for all child folders.
	 */
	private Vector folderList;

	/**
	 * Storage for all messages of this folder.
	 */
	private Vector messageList;
}
