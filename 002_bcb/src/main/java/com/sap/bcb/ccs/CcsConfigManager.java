package com.sap.bcb.ccs;

import com.sap.bcb.common.Customizing;
import com.sap.bcb.common.InternalException;
import com.sap.bcb.log.TraceWriter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * This class loads the configuration data of the CcsManager from the
 * configuration file named in the customizing and stores the contained
 * values in attributes.
 *
 * Configuration entries:
 * ----------------------
 *
 * LINES_ERROR<br>: starts a block of phone line names that simulate errors.
 * 			The block ends with END_OF_LINES.
 * LINES_BUSY<br>: starts a block of phone line names that simulate a busy
 * 			state. The block ends with END_OF_LINES.
 * LINES_CONNECT<br>: starts a block of phone line names that simulate a
 * 			connect. The block ends with END_OF_LINES.
 * ADDRESSES_ERROR<br>: starts a block of addresses that are simulated to be
 * 			unknown. The block ends with END_OF_ADDRESSES.
 * USERS_ERROR<br>: starts a block of user names that are simulated to be
 * 			unknown. The block ends with END_OF_USERS.
 * SCRIPTPATH<br>: the folder where the script files are located.
 * MONITORCATALOG<br>: the name of the monitor catalog file.
 * MONITORINSTANCE<br>: the name of the monitor instances file.
 * USERDOMAIN<br>: the domain used for automatically created users.
 * USEREXTENSION<br>: the extension used for automatically created users.
 * USEREXTENSDIGIT<br>: the number of digits of the user extension format.
 * MAXIMUMITEMS<br>: the maximum number of items for groups, queues and agents.
 * MAXIMUMUSERS<br>: the maximum number of user items.
 * MAXIMUMMONITORDATA<br>: the maximum number of monitor data entries.
 * MAXIMUMSUBSCRIPTIONS<br>: the maximum number of subscriptions.
 * MONITORDATAMODE<br>: REAL to retrieve real monitor data.
 * AUTOINMODE<br>: true to activate the autoIn feature.
 * AUTOINDELAY<br>: the delay of the autoIn event in seconds.
 * AUTOINCALLERSTART, AUTOINCALLERLOW, AUTOINCALLERHIGH, AUTOINCALLERDIGIT<br>:
 * 			start pattern, borders and number of digits of the caller number.
 * AUTOINTELEPHONY, AUTOINMESSAGING, AUTOINCHAT<br>: true to activate the
 * 			autoIn feature for the telephony, messaging or chat channel.
 * AUTOINSENDERLOCAL, AUTOINSENDERDOMAIN, AUTOINSENDERLOW, AUTOINSENDERHIGH,
 * AUTOINSENDERDIGIT<br>: local part, domain, borders and number of digits
 * 			of the sender address.
 * WRAPUPMODE<br>: AUTO or REQUEST.
 * <br>Note:<br>
 * Lines starting with '#' are comments.
 * The separator for list elements is always the comma ","!
 */
public class CcsConfigManager
{
	/**
	 * Returns the singleton instance of this class.
	 *
	 * @return the singleton instance of this class.
	 */
	public static CcsConfigManager getConfigManager()
	{
		// The instance is created during class initialisation, so the configuration file is read
		// once, on first use of this class. Later changes to the file take effect only through
		// reload().
		return instance;
	}

	/**
	 * Creates a new CcsConfigManager an loads the service configuration of
	 * the CcsManager from the specified file.
	 */
	private CcsConfigManager()
	{
		//Loads the configuration.
		this.loadConfiguration();
	}

	/**
	 * Loads the service configuration from the CcsManager config file specified
	 * in the customizing.
	 *
	 * @see Customizing
	 */
	private void loadConfiguration()
	{
		//Initialize local variables.
		String line = null;
		// One buffer collects the elements of whichever block is open. It is emptied at each block
		// end, so the next block starts empty.
		Vector linesBuffer = new Vector();
		// 1 = error lines, 2 = busy lines, 3 = connect lines. It is set by the LINES_ header and
		// used at END_OF_LINES. While it is still 0, a finished block is discarded.
		int lineTypeIndicator = 0;
		// At most one of these flags is true at a time, because lines inside an open block are
		// consumed before any header is checked. A key found inside an open block is therefore
		// read as an element. A block ends only on a line that starts with the end marker in its
		// first column; an indented marker becomes an element.
		boolean fillLines = false;
		boolean fillAddresses = false;
		boolean fillUsers = false;
		BufferedReader reader = null;

		// Any failure is only traced: a missing file, a value that is not a number for a numeric
		// key, and so on. Values parsed before the failure are kept, and all later lines are
		// skipped.
		try
		{
			//Open the specified configuration file.
			reader = new BufferedReader(
					new FileReader(
					Customizing.getPropertiesFileName(Customizing.CCS)));

			//Reads all lines of the specified configuration file.
			while((line = reader.readLine()) != null)
			{
				//Ignore empty lines and comments.
				if(line.length()>0 && line.charAt(0)!='#')
				{
					//Read the lines.
					if(fillLines)
					{
						//End of lines detected,
						if(line.length()>=12 &&
								line.substring(0, 12).equals("END_OF_LINES"))
						{
							//Read all lines to a list field depending on the
							//line type.
							switch(lineTypeIndicator)
							{
								// Each end marker replaces the whole array of its type, so a
								// second block of the same type overrides the first instead of
								// extending it.
								case 1:
									this.errorLines =
										new String[linesBuffer.size()];
									linesBuffer.copyInto(this.errorLines);
									break;
								case 2:
									this.busyLines =
										new String[linesBuffer.size()];
									linesBuffer.copyInto(this.busyLines);
									break;
								case 3:
									this.connectLines =
										new String[linesBuffer.size()];
									linesBuffer.copyInto(this.connectLines);
									break;
							}

							// Clearing must follow the copy; without it, the next block would
							// start with these elements.
							linesBuffer.removeAllElements();
							fillLines = false;
							continue;
						}

						//Add all elements on the line to the lines buffer.
						int ind;
						// The line is split on commas and every piece is trimmed. Blank pieces are
						// dropped, e.g. "a, ,b," yields "a" and "b". A block may therefore span
						// several lines and may end with a comma.
						String element;
						while(line.length()>0)
						{
							ind = line.indexOf(",");
							if(ind>=0)
							{
								element = line.substring(0, ind).trim();
								line = line.substring(ind + 1);
							}
							else
							{
								element = line.trim();
								line = "";
							}

							//Add a element to the buffer, if it is not empty.
							if(element!=null && element.length()>0)
							{
								//Add the element to the lines buffer.
								linesBuffer.addElement(element);
							}
						}
						// Header checks are skipped, since every line of an open block except its
						// end marker is data.
						continue;
					}

					//Read the addresses.
					if(fillAddresses)
					{
						//End of addresses detected.
						if(line.length()>=16 &&
								line.substring(0, 16).equals("END_OF_ADDRESSES"))
						{
							// Replaces the whole address array. An open block that never reaches
							// its end marker leaves the previous array unchanged.
							this.errorAddresses =
								new String[linesBuffer.size()];
							linesBuffer.copyInto(this.errorAddresses);
							linesBuffer.removeAllElements();
							fillAddresses = false;
							continue;
						}

						//Add all elements on the line to the addresses buffer.
						int ind;
						String element;
						while(line.length()>0)
						{
							ind = line.indexOf(",");
							if(ind>=0)
							{
								element = line.substring(0, ind).trim();
								line = line.substring(ind + 1);
							}
							else
							{
								element = line.trim();
								line = "";
							}

							//Add a element to the buffer, if it is not empty.
							if(element!=null && element.length()>0)
							{
								//Add the element to the addresses buffer.
								linesBuffer.addElement(element);
							}
						}
						// Every line inside an open address block, except the end marker, is data.
						continue;
					}

					//Read the users.
					if(fillUsers)
					{
						//End of users detected.
						if(line.length()>=12 &&
								line.substring(0, 12).equals("END_OF_USERS"))
						{
							// Replaces the whole user array. A block that is never ended leaves
							// the previous array unchanged.
							this.errorUsers =
								new String[linesBuffer.size()];
							linesBuffer.copyInto(this.errorUsers);
							linesBuffer.removeAllElements();
							fillUsers = false;
							continue;
						}

						//Add all elements on the line to the users buffer.
						int ind;
						String element;
						while(line.length()>0)
						{
							ind = line.indexOf(",");
							if(ind>=0)
							{
								element = line.substring(0, ind).trim();
								line = line.substring(ind + 1);
							}
							else
							{
								element = line.trim();
								line = "";
							}

							//Add a element to the buffer, if it is not empty.
							if(element!=null && element.length()>0)
							{
								//Add the element to the users buffer.
								linesBuffer.addElement(element);
							}
						}
						// Every line inside an open user block, except the end marker, is data.
						continue;
					}

					//Here line is not empty.
					line = line.trim();

					//Check whether a block of elements follows until
					// END_OF_LINES.
					if(line.length()>6 && line.substring(0, 6).equals("LINES_"))
					{
						//Start reading line elements.
						fillLines = true;

						//Check whether error lines follow until the next
						//END_OF_LINES.
						if(line.length()>=11 &&
								line.substring(0, 11).equals("LINES_ERROR"))
						{
							// The value starts one character after the key, and that character is
							// skipped without being checked. For example, "LINES_ERROR a, b"
							// leaves "a, b". A key alone on the line leaves nothing. After a
							// match, the line holds only elements, so the following LINES_ checks
							// normally do not match again.
							lineTypeIndicator = 1;
							if(line.length()==11)
							{
								line = line.substring(11).trim();
							}
							else
							{
								line = line.substring(12).trim();
							}
						}

						//Check whether busy lines follow until the next
						//END_OF_LINES.
						if(line.length()>=10 &&
								line.substring(0, 10).equals("LINES_BUSY"))
						{
							lineTypeIndicator = 2;
							if(line.length()==10)
							{
								line = line.substring(10).trim();
							}
							else
							{
								line = line.substring(11).trim();
							}
						}

						//Check whether connect lines follow until the next
						//END_OF_LINES.
						if(line.length()>=13 &&
								line.substring(0, 13).equals("LINES_CONNECT"))
						{
							lineTypeIndicator = 3;
							if(line.length()==13)
							{
								line = line.substring(13).trim();
							}
							else
							{
								line = line.substring(14).trim();
							}
						}

						//Add all elements on the line to the buffer.
						int ind;
						String element;
						// A header line may already carry elements after the key. They go into the
						// same buffer as the following lines of the block.
						while(line.length()>0)
						{
							ind = line.indexOf(",");
							if(ind>=0)
							{
								element = line.substring(0, ind).trim();
								line = line.substring(ind + 1);
							}
							else
							{
								element = line.trim();
								line = "";
							}

							//Add a element to the buffer, if it is not empty.
							if(element!=null && element.length()>0)
							{
								//Add the element to the lines buffer.
								linesBuffer.addElement(element);
							}
						}
					}
					else if(line.length()>=15 &&
							line.substring(0, 15).equals("ADDRESSES_ERROR"))
					{
						// From here on, lines are read as addresses until END_OF_ADDRESSES.
						fillAddresses = true;

						if(line.length()==15)
						{
							line = "";
						}
						else
						{
							line = line.substring(16).trim();
						}

						//Add all elements on the line to the buffer.
						int ind;
						String element;
						while(line.length()>0)
						{
							ind = line.indexOf(",");
							if(ind>=0)
							{
								element = line.substring(0, ind).trim();
								line = line.substring(ind + 1);
							}
							else
							{
								element = line.trim();
								line = "";
							}

							//Add a element to the buffer, if it is not empty.
							if(element!=null && element.length()>0)
							{
								//Add the element to the buffer.
								linesBuffer.addElement(element);
							}
						}
					}
					else if(line.length()>=11 &&
							line.substring(0, 11).equals("USERS_ERROR"))
					{
						// From here on, lines are read as user names until END_OF_USERS.
						fillUsers = true;

						if(line.length()==11)
						{
							line = "";
						}
						else
						{
							line = line.substring(12).trim();
						}

						//Add all elements on the line to the buffer.
						int ind;
						String element;
						while(line.length()>0)
						{
							ind = line.indexOf(",");
							if(ind>=0)
							{
								element = line.substring(0, ind).trim();
								line = line.substring(ind + 1);
							}
							else
							{
								element = line.trim();
								line = "";
							}

							//Add a element to the buffer, if it is not empty.
							if(element!=null && element.length()>0)
							{
								//Add the element to the buffer.
								linesBuffer.addElement(element);
							}
						}
					}
					//Get the script file location from the configuration file.
					else if(line.length()>10 &&
							line.substring(0, 10).equals("SCRIPTPATH"))
					{
						// Keys are matched as prefixes, and the single character after the key is
						// dropped whatever it is. So "SCRIPTPATH=C:/x" also yields "C:/x". Because
						// the line was trimmed first, a key with no value is too short to match
						// and is ignored.
						this.scriptFilePath = line.substring(11).trim();
					}
					//Get the monitor catalog location from the configuration
					//file.
					else if(line.length()>14 &&
							line.substring(0, 14).equals("MONITORCATALOG"))
					{
						this.monitorCatalogFileName=
								line.substring(15).trim();
					}

					//Get the monitor instances location from the configuration
					//file.
					else if(line.length()>15 &&
							line.substring(0, 15).equals("MONITORINSTANCE"))
					{
						this.monitorInstanceFileName=
								line.substring(16).trim();
					}
					//Get the user domain from the configuration file.
					else if(line.length()>10 &&
							line.substring(0, 10).equals("USERDOMAIN"))
					{
						this.userDomain = line.substring(11).trim();
					}
					//Get the user extension from the configuration file.
					else if(line.length()>13 &&
							line.substring(0, 13).equals("USEREXTENSION"))
					{
						this.userExtension = line.substring(14).trim();
					}
					//Get the extension format by the user extension digits
					//from the configuration file.
					else if(line.length()>15 &&
							line.substring(0, 15).equals("USEREXTENSDIGIT"))
					{
						//Get the number of digits.
						int ueDigits = Integer.parseInt(
								line.substring(16).trim());

						//Format the user extension for the digits.
						this.userExtensionFormat = "";
						// Builds one "0" per digit, e.g. USEREXTENSDIGIT 6 gives "000000". A count
						// of 0 or less gives "".
						for(int i=0; i<ueDigits; i++)
						{
							this.userExtensionFormat =
								this.userExtensionFormat + "0";
						}
					}
					//Get the maximum number of created monitor data entries from
					//the configuration file.
					else if(line.length()>12 &&
							line.substring(0, 12).equals("MAXIMUMITEMS"))
					{
						// A value that is not a decimal int throws here, which ends loading for
						// every later line.
						this.maximumItems = Integer.parseInt(
								line.substring(13).trim());
					}
					//Get the maximum number of created monitor user entries from
					//the configuration file.
					else if(line.length()>12 &&
							line.substring(0, 12).equals("MAXIMUMUSERS"))
					{
						this.maximumUsers = Integer.parseInt(
								line.substring(13).trim());
					}
					//Get the maximum number of monitor data entries from
					//the configuration file.
					else if(line.length()>18 &&
							line.substring(0, 18).equals("MAXIMUMMONITORDATA"))
					{
						this.maximumMonitorData = Integer.parseInt(
								line.substring(19).trim());
					}
					//Get the maximum number of subscriptions from
					//the configuration file.
					else if(line.length()>20 &&
							line.substring(0, 20).equals("MAXIMUMSUBSCRIPTIONS"))
					{
						this.maximumSubscriptions = Integer.parseInt(
								line.substring(21).trim());
					}
					//Get the mode of retrieving monitor data from
					//the configuration file.
					else if(line.length()>15 &&
							line.substring(0, 15).equals("MONITORDATAMODE"))
					{
						// The value is stored as written. Only an exact, case-sensitive "REAL"
						// switches to real monitor data.
						this.monitorDataMode = line.substring(16).trim();
					}
					else if(line.length()>10 &&
							line.substring(0, 10).equals("AUTOINMODE"))
					{
						// new Boolean(String) is true for "true" in any letter case. Any other
						// text, such as "yes" or "1", gives false.
						this.autoIn = (new Boolean(line.substring(11).trim())).
							booleanValue();
					}
					else if(line.length()>11 &&
							line.substring(0, 11).equals("AUTOINDELAY"))
					{
						this.autoInDelay = Integer.parseInt(
								line.substring(12).trim());
					}
					else if(line.length()>17 &&
							line.substring(0, 17).equals("AUTOINCALLERSTART"))
					{
						this.autoInCallerStart = line.substring(18).trim();
					}
					else if(line.length()>15 &&
							line.substring(0, 15).equals("AUTOINCALLERLOW"))
					{
						this.autoInCallerLow = Integer.parseInt(
								line.substring(16).trim());
					}
					else if(line.length()>16 &&
							line.substring(0, 16).equals("AUTOINCALLERHIGH"))
					{
						this.autoInCallerHigh = Integer.parseInt(
								line.substring(17).trim());
					}
					else if(line.length()>17 &&
							line.substring(0, 17).equals("AUTOINCALLERDIGIT"))
					{
						//Get the number of digits.
						int aicDigit = Integer.parseInt(
								line.substring(18).trim());

						//Format the caller number for the digits.
						this.autoInCallerFormat = "";
						// One "0" per digit, e.g. 5 gives "00000".
						for(int i=0; i<aicDigit; i++)
						{
							this.autoInCallerFormat =
								this.autoInCallerFormat + "0";
						}
					}
					else if(line.length()>15 &&
							line.substring(0, 15).equals("AUTOINTELEPHONY"))
					{
						this.autoInPhone = (new Boolean(line.substring(16).trim())).
							booleanValue();
					}
					else if(line.length()>15 &&
							line.substring(0, 15).equals("AUTOINMESSAGING"))
					{
						this.autoInMess = (new Boolean(line.substring(16).trim())).
							booleanValue();
					}
					else if(line.length()>10 &&
							line.substring(0, 10).equals("AUTOINCHAT"))
					{
						this.autoInChat = (new Boolean(line.substring(11).trim())).
							booleanValue();
					}
					else if(line.length()>17 &&
							line.substring(0, 17).equals("AUTOINSENDERLOCAL"))
					{
						this.autoInSenderLocal = line.substring(18).trim();
					}
					else if(line.length()>18 &&
							line.substring(0, 18).equals("AUTOINSENDERDOMAIN"))
					{
						this.autoInSenderDomain = line.substring(19).trim();
					}
					else if(line.length()>15 &&
							line.substring(0, 15).equals("AUTOINSENDERLOW"))
					{
						this.autoInSenderLow = Integer.parseInt(
								line.substring(16).trim());
					}
					else if(line.length()>16 &&
							line.substring(0, 16).equals("AUTOINSENDERHIGH"))
					{
						this.autoInSenderHigh = Integer.parseInt(
								line.substring(17).trim());
					}
					else if(line.length()>17 &&
							line.substring(0, 17).equals("AUTOINSENDERDIGIT"))
					{
						//Get the number of digits.
						int aisDigit = Integer.parseInt(
								line.substring(18).trim());

						//Format the sender number for the digits.
						this.autoInSenderFormat = "";
						// One "0" per digit, e.g. 3 gives "000".
						for(int i=0; i<aisDigit; i++)
						{
							this.autoInSenderFormat =
								this.autoInSenderFormat + "0";
						}
					}
					else if(line.length()>10 &&
							line.substring(0, 10).equals("WRAPUPMODE"))
					{
						//1 = AUTO, 2 = REQUEST.
						String wumode = line.substring(11).trim();
						// The comparison is case-sensitive. Any other value leaves the previous
						// mode unchanged.
						if(wumode.equals("AUTO"))
						{
							this.wrapUpMode = 1;
						}
						else if(wumode.equals("REQUEST"))
						{
							this.wrapUpMode = 2;
						}
					}
				}
			}
			//Close the reader.
			reader.close();
		}
		catch(Exception e)
		{
			// The constructor and reload() return normally after this, keeping whatever state
			// loading had reached.
			TraceWriter log = TraceWriter.getLog(this);
			log.writeException("loadConfiguration", e);
		}
		finally
		{
			if(reader != null)
			{
				try
				{
					reader.close();
				}
				catch(IOException ioe)
				{
					//Nothing more can be done here.
				}
			}
		}
	}

	/**
	 * Reloads the service configuration from the CcsManager config file
	 * specified in the customizing.
	 *
	 * @see Customizing
	 */
	public void reload()
	{
		// Defaults are restored before reading, so that keys and blocks missing from the file fall
		// back to them instead of to the last load. monitorDataMode and the four maximum counts
		// are not reset here; they keep their last loaded values when the file drops those keys.
		this.errorLines = new String[0];
		this.busyLines = new String[0];
		this.connectLines = new String[0];
		this.errorAddresses = new String[0];
		this.errorUsers = new String[0];

		//Folder where the script file are.
		this.scriptFilePath = "C:/bcb/ccs/";

		//Monitor catalog and monitor instances files.
		this.monitorCatalogFileName = "C:/bcb/ccs/ccsMonitorCatalog.XML";
		this.monitorInstanceFileName = "C:/bcb/ccs/ccsMonitorCatalog.XML";

		//User domain.
		this.userDomain = "company.com";

		//User extension.
		this.userExtension = "+1555";
		this.userExtensionFormat = "0000";

		//AutoIn.
		this.autoIn = false;
		this.autoInDelay = 10;
		this.autoInCallerStart = "+1777";
		this.autoInCallerLow = 0;
		this.autoInCallerHigh = 9999;
		this.autoInCallerFormat = "0000";
		this.autoInPhone = false;
		this.autoInChat = false;
		this.autoInMess = false;

		this.autoInSenderLocal = "contact";
		this.autoInSenderDomain = "customer.com";
		this.autoInSenderLow = 0;
		this.autoInSenderHigh = 9999;
		this.autoInSenderFormat = "0000";
		this.wrapUpMode = 2;

		//Load the configuration.
		this.loadConfiguration();
	}

	/**
	 * This method determines if the specified line is a line with simulated
	 * failure. Depending on this the tool has to behave different.
	 *
	 * @param line the line to check.
	 * @return <code>true</code> if the specified line name is in the error
	 *         name list, otherwise <code>false</code>.
	 * @see CcsScript
	 */
	public boolean isErrorLine(String line)
	{
		// binarySearch needs a sorted array, so the list is sorted in place on every call. This
		// also reorders the array returned by getErrorLines(). A null argument throws once the
		// list is not empty.
		java.util.Arrays.sort(this.errorLines);
		return java.util.Arrays.binarySearch(this.errorLines, line) >= 0;
	}

	/**
	 * This method determines if the specified line is a line with simulated
	 * busy status. Depending on this the tool has to behave different.
	 *
	 * @param line the line to check.
	 * @return <code>true</code> if the specified line name is in the busy
	 *         name list, otherwise <code>false</code>.
	 * @see CcsScript
	 */
	private boolean isBusyLine(String line)
	{
		// Sorted in place before the search, which reorders the array returned by getBusyLines().
		java.util.Arrays.sort(this.busyLines);
		return java.util.Arrays.binarySearch(this.busyLines, line) >= 0;
	}

	/**
	 * This method determines if the specified line is a line with simulated
	 * connect and disconnect. Depending on this the tool has to behave different.
	 *
	 * @param line the line to check.
	 * @return <code>true</code> if the specified line name is in the connect
	 *         name list, otherwise <code>false</code>.
	 * @see CcsScript
	 */
	private boolean isConnectLine(String line)
	{
		// Sorted in place before the search, which reorders the array returned by
		// getConnectLines().
		java.util.Arrays.sort(this.connectLines);
		return java.util.Arrays.binarySearch(this.connectLines, line) >= 0;
	}

	/**
	 * This method returns the script for the simulated behaviour which the
	 * specified line implies.
	 *
	 * @param line the line to check.
	 * @return <code>null</code> if no script can be created otherwise a valid
	 *         and parsed script.
	 * @see CcsScript
	 */
	public CcsScript getLineBehaviour(String line)
	{
		// Busy is checked before connect, so a line in both lists gets the busy script. Lines in
		// neither list get ringing. The error list is not consulted here.
		CcsScript script = null;

		try
		{
			//The line leads to a busy indication.
			if(this.isBusyLine(line))
			{
				script = (new CcsScriptDefinition("BUSY")).getScript();
			}
			//The line leads to a connect.
			else if(this.isConnectLine(line))
			{
				script = (new CcsScriptDefinition("CONNECT")).getScript();
			}
			//The line leads to a ringing indication.
			else
			{
				script = (new CcsScriptDefinition("RINGING")).getScript();
			}
		}
		catch(InternalException ie)
		{
			//Can't be parsed or found!
		}

		// null when the script definition cannot be built, so callers must handle null.
		return script;
	}

	/**
	 * This method determines if the specified address is a address with simulated
	 * failure. Depending on this the tool has to behave different.
	 *
	 * @param address the address to check.
	 * @return <code>true</code> if the specified address is in the error
	 *         address list, otherwise <code>false</code>.
	 * @see CcsScript
	 */
	public boolean isErrorAddress(String address)
	{
		// Sorted in place before the search; a null address throws once the list is not empty.
		java.util.Arrays.sort(this.errorAddresses);
		return java.util.Arrays.binarySearch(this.errorAddresses, address) >= 0;
	}

	/**
	 * This method determines if the specified user name is a user name with simulated
	 * failure. Depending on this the tool has to behave different.
	 *
	 * @param user the user name to check.
	 * @return <code>true</code> if the specified user name is in the error
	 *         user name list, otherwise <code>false</code>.
	 * @see CcsScript
	 */
	public boolean isErrorUser(String user)
	{
		// Sorted in place before the search; a null user throws once the list is not empty.
		java.util.Arrays.sort(this.errorUsers);
		return java.util.Arrays.binarySearch(this.errorUsers, user) >= 0;
	}

	/**
	 * Getter for the array that contains the names of the phone lines that
	 * generate busy states.
	 *
	 * @return the array that contains the names of the phone lines that
	 *         generate busy states.
	 */
	public String[] getBusyLines()
	{
		// The internal array itself is returned. Changes by the caller write through, and the
		// is...() checks may reorder it.
		return this.busyLines;
	}

	/**
	 * Getter for the array that contains the names of the phone lines that
	 * generate connects.
	 *
	 * @return the array that contains the names of the phone lines that
	 *         generate connects.
	 */
	public String[] getConnectLines()
	{
		return this.connectLines;
	}

	/**
	 * Getter for the array that contains the names of the phone lines that
	 * generate error states.
	 *
	 * @return the array that contains the names of the phone lines that
	 *         generate error states.
	 */
	public String[] getErrorLines()
	{
		return this.errorLines;
	}

	/**
	 * Getter for the array that contains the names of the addresses
	 * that generate error states.
	 *
	 * @return the array that contains the names of the addresses
	 *         that generate error states.
	 */
	public String[] getErrorAddresses()
	{
		return this.errorAddresses;
	}

	/**
	 * Getter for the array that contains the names of the user names
	 * that generate error states.
	 *
	 * @return the array that contains the names of the user names
	 *         that generate error states.
	 */
	public String[] getErrorUsers()
	{
		return this.errorUsers;
	}

	/**
	 * Returns the name of the file to read the monitor catalog data from.
	 *
	 * @return the monitor catalog file name.
	 */
	public String getMonitorCatalogFileName()
	{
		return this.monitorCatalogFileName;
	}

	/**
	 * Returns the name of the file with the monitor instances.
	 *
	 * @return the monitor instances file name.
	 */
	public String getMonitorInstancesFileName()
	{
		return this.monitorInstanceFileName;
	}
	/**
	 * Returns the name of the file path for the scripts.
	 *
	 * @return the file path for the scripts.
	 */
	public String getScriptFilePath()
	{
		return this.scriptFilePath;
	}

	/**
	 * Returns the user domain that is used, when a autoIn event creates a new
	 * agent.
	 *
	 * @return the user domain that is used for a new agent.
	 */
	public String getUserDomain()
	{
		return this.userDomain;
	}

	/**
	 * Returns the user extension that is used, when a autoIn event creates a new
	 * agent.
	 *
	 * @return the user extension that is used for a new agent.
	 */
	public String getUserExtension()
	{
		return this.userExtension;
	}

	/**
	 * Returns the user extension format that is used, when a autoIn event creates a new
	 * agent. The format consists of one "0" per configured digit.
	 *
	 * @return the user extension format to a new agent.
	 */
	public String getUserExtensionFormat()
	{
		return this.userExtensionFormat;
	}

	/**
	 * Returns the maximum number a MonitorSession creates at the same time for each
	 * queue, group and agent.
	 *
	 * @return the maximum number of created items.
	 */
	public int getMaximumItems()
	{
		return this.maximumItems;
	}

	/**
	 * Returns the maximum number a MonitorSession creates at the same time for each
	 * user.
	 *
	 * @return the maximum number of user items.
	 */
	public int getMaximumUsers()
	{
		return this.maximumUsers;
	}

	/**
	 * Returns the maximum number of an array with monitor data the MonitorSession
	 * selects from queue, group and agent.
	 *
	 * @return the maximum number of array entries for monitor data.
	 */
	public int getMaximumMonitorData()
	{
		return this.maximumMonitorData;
	}

	/**
	 * Returns the maximum number of subscriptions that created for the monitor
	 * data of queues, groups, agents and users.
	 *
	 * @return the maximum number of subscriptions.
	 */
	public int getMaximumSubscriptions()
	{
		return this.maximumSubscriptions;
	}

	/**
	 * This method determines if the monitor data mode read from the
	 * 'MONITORDATAMODE' directive is REAL.
	 *
	 * @return <code>true</code>, if the monitor data mode is REAL,
	 *         otherwise <code>false</code>.
	 */
	public boolean isRealMonitorDataMode()
	{
		// Case-sensitive. The default "SIM" and any other value give false.
		return this.monitorDataMode.equals("REAL");
	}

	/**
	 * This method determines if the autoIn feature is activated or not.
	 *
	 * @return <code>true</code>, if the autoIn feature is active,
	 *         otherwise <code>false</code>.
	 */
	public boolean isAutoIn()
	{
		return this.autoIn;
	}

	/**
	 * This method determines if the autoIn feature is activated for the specified
	 * channel or not.
	 *
	 * @param channel the channel number of the interaction channel.
	 * @return <code>true</code>, if the autoIn feature is active for the specified channel,
	 *         otherwise <code>false</code>.
	 */
	public boolean isAutoInActiveForChannel(String channel)
	{
		// Channels are compared as strings: "1" is telephony, "2" messaging and "3" chat. Any
		// other value, e.g. "01", gives false. A null channel throws.
		if(channel.equals("3"))
		{
			return this.autoInChat;
		}
		else if(channel.equals("2"))
		{
			return this.autoInMess;
		}
		else if(channel.equals("1"))
		{
			return this.autoInPhone;
		}

		return false;
	}

	/**
	 * This method determines the delay of the autoIn event.
	 *
	 * @return the delay of the autoIn event in seconds.
	 */
	public int getAutoInDelay()
	{
		return this.autoInDelay;
	}

	/**
	 * This method returns the start string pattern for the caller number
	 * that recognises an autoIn request.
	 *
	 * @return the start string pattern for the caller number.
	 */
	public String getAutoInCallerStart()
	{
		return this.autoInCallerStart;
	}

	/**
	 * This method returns the left border for the numbers in the caller number
	 * that recognises an autoIn request.
	 *
	 * @return the left border for the caller number.
	 */
	public int getAutoInCallerLow()
	{
		return this.autoInCallerLow;
	}

	/**
	 * This method returns the right border for the numbers in the caller number
	 * that recognises an autoIn request.
	 *
	 * @return the right border for the caller number.
	 */
	public int getAutoInCallerHigh()
	{
		return this.autoInCallerHigh;
	}

	/**
	 * Returns the format of the caller number that is used for an autoIn event.
	 * The format consists of one "0" per configured digit.
	 *
	 * @return the caller number format.
	 */
	public String getAutoInCallerFormat()
	{
		return this.autoInCallerFormat;
	}

	/**
	 * This method returns the local part of the sender e-mail address
	 * used for an autoIn event.
	 *
	 * @return the local part of an e-mail address.
	 */
	public String getAutoInSenderLocal()
	{
		return this.autoInSenderLocal;
	}

	/**
	 * This method returns the domain part of the sender e-mail address
	 * used for an autoIn event.
	 *
	 * @return the domain part of an e-mail address.
	 */
	public String getAutoInSenderDomain()
	{
		return this.autoInSenderDomain;
	}

	/**
	 * This method returns the left border for the numbers in the sender address
	 * used for an autoIn event.
	 *
	 * @return the left border for the sender number.
	 */
	public int getAutoInSenderLow()
	{
		return this.autoInSenderLow;
	}

	/**
	 * This method returns the right border for the numbers in the sender address
	 * used for an autoIn event.
	 *
	 * @return the right border for the sender number.
	 */
	public int getAutoInSenderHigh()
	{
		return this.autoInSenderHigh;
	}

	/**
	 * Returns the format of the sender number in an e-mail address that is
	 * used, when a autoIn event occurs.
	 * The format consists of one "0" per configured digit.
	 *
	 * @return the sender number format.
	 */
	public String getAutoInSenderFormat()
	{
		return this.autoInSenderFormat;
	}

	/**
	 * Returns the WrapUp mode.
	 *
	 * @return 1 if the mode is AUTO, 2 if the mode is REQUEST.
	 */
	public int getWrapUpMode()
	{
		// A file without WRAPUPMODE leaves the default 2 (REQUEST).
		return this.wrapUpMode;
	}

	/**
	 * Storage for the singleton instance of this class.
	 */
	private static CcsConfigManager instance = new CcsConfigManager();

	/**
	 * Attribute that is initialised with a list of phone line names to simulate
	 * erroneous conditions. The default is no lines.
	 */
	 private String[] errorLines = new String[0];

	/**
	 * Attribute that is initialised with a list of phone line names to simulate
	 * busy conditions. The default is no lines.
	 */
	 private String[] busyLines = new String[0];

	/**
	 * Attribute that is initialised with a list of phone line names to simulate
	 * connect conditions. The default is no lines.
	 */
	 private String[] connectLines = new String[0];


	/**
	 * This attribute is initialised with a list of addresses that shall be
	 * simulated to be unknown The default is no address.
	 */
	 private String[] errorAddresses = new String[0];

	/**
	 * This attribute is initialised with a list of user names that shall be
	 * simulated to be unknown The default is no user.
	 */
	 private String[] errorUsers = new String[0];

	/**
	 * This attribute determines the folder in which the script files are located.
	 *
	 * @see CcsScript
	 */
	private String scriptFilePath = "C:/bcb/ccs/";

	/**
	 * This attribute determines the name of the monitor catalog file.
	 */
	private String monitorCatalogFileName = "C:/bcb/ccs/ccsMonitorCatalog.XML";

	/**
	 * This attribute determines the name of the monitor instances file.
	 */
	private String monitorInstanceFileName = "C:/bcb/ccs/ccsMonitorCatalog.XML";

	/**
	 * This attribute determines the mode of retrieving monitor data.
	 */
	private String monitorDataMode = "SIM";

	/**
	 * This attribute determines the user domain that is used, when a autoIn event
	 * creates a new agent.
	 */
	private String userDomain = "company.com";

	/**
	 * This attribute determines the user extension that is used, when a autoIn event
	 * creates a new agent.
	 */
	private String userExtension = "+1555";

	/**
	 * This attribute determines the user extension format that is used, when a autoIn event
	 * creates a new agent.
	 */
	private String userExtensionFormat = "0000";

	/**
	 * This attribute determines the maximum number of entries that a MonitorSession
	 * can create for groups, queues and agents.
	 */
	private int maximumItems = 100;

	/**
	 * This attribute determines the maximum number of entries that a MonitorSession
	 * can create for users.
	 */
	private int maximumUsers = 100;

	/**
	 * This attribute determines the maximum number of entries that a MonitorSession
	 * holds in the array with monitor data received from groups, queues and agents.
	 */
	private int maximumMonitorData = 100;

	/**
	 * This attribute determines the maximum number of subscriptions that a MonitorSession
	 * can have at the same time.
	 */
	private int maximumSubscriptions = 100;

	/**
	 * This attribute stores if the autoIn feature is on or off.
	 */
	private boolean autoIn = false;

	/**
	 * This attribute specifies the delay of the autoIn event in seconds.
	 */
	private int autoInDelay = 10;

	/**
	 * This attribute specifies the start string pattern for the caller number
	 * that recognises an autoIn request.
	 */
	private String autoInCallerStart = "+1777";

	/**
	 * This attribute specifies the lower border for the numbers in the caller number
	 * that recognises an autoIn request.
	 */
	private int autoInCallerLow = 0;

	/**
	 * This attribute specifies the upper border for the numbers in the caller number
	 * that recognises an autoIn request.
	 */
	private int autoInCallerHigh = 9999;

	/**
	 * This attribute specifies the format of the caller number that is used
	 * for an autoIn event.
	 */
	private String autoInCallerFormat = "0000";

	/**
	 * This attribute specifies the default local part of the sender e-mail
	 * address.
	 */
	private String autoInSenderLocal = "contact";

	/**
	 * This attribute specifies the default domain of the sender e-mail
	 * address.
	 */
	private String autoInSenderDomain = "customer.com";

	/**
	 * This attribute specifies the minimum number of the sender e-mail
	 * address.
	 */
	private int autoInSenderLow = 0;

	/**
	 * This attribute specifies the maximum number of the sender e-mail
	 * address.
	 */
	private int autoInSenderHigh = 9999;

	/**
	 * This attribute specifies the sender number format of the sender e-mail
	 * address.
	 */
	private String autoInSenderFormat = "0000";

	/**
	 * This boolean indicates if the autoIn feature is active for the
	 * telephony channel. The default is false.
	 */
	private boolean autoInPhone = false;

	/**
	 * This boolean indicates if the autoIn feature is active for the
	 * messaging channel. The default is false.
	 */
	private boolean autoInMess = false;

	/**
	 * This boolean indicates if the autoIn feature is active for the
	 * chat channel. The default is false.
	 */
	private boolean autoInChat = false;

	/**
	 * The WrapUp mode: 1 for AUTO, 2 for REQUEST.
	 * Its value is read from the 'WRAPUPMODE' directive.
	 */
	private int wrapUpMode = 2;
}
