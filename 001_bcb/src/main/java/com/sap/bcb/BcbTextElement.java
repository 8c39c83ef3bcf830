package com.sap.bcb;

import com.sap.bcb.common.TextElement;
import com.sap.bcb.log.TraceWriter;

/**
 * The BcbTextElement class contains an Id and a description which 
 * describe a certain telecom object by means of text, for instance
 * a trunk.
 */
public class BcbTextElement
{
	private String id;
	private String description;
	/**
	 * Cached by classForName when containsOnly or containsNot first get a null argument.
	 */
	static Class bcbTextElementClass;


	/**
	 * standard constructor setting all properties to an empty string
	 */
	public BcbTextElement()
	{
		this.id = "";
		this.description = "";
	}

	/**
	 * constructor for a new instance of BcbTextElement
	 * @param id map them to the instance attributes. If either of them is null, the empty string is inserted
	 * @param description map them to the instance attributes. If either of them is null, the empty string is inserted
	 */
	public BcbTextElement(String id, String description)
	{
		// Null is stored as "", so getId and getDescription never return null. The equality checks
		// below rely on this.
		if (id == null)
		{
			this.id = "";
		}
		else
		{
			this.id = new String(id);
		}

		if (description == null)
		{
			this.description = "";
		}
		else
		{
			this.description = new String(description);
		}
	}

	/**
	 * internal used constructor for a new instance of BcbTextElement. The TextElement
	 * is deep copied into the instance. If TextElement is null, the empty string is inserted
	 * into each member variable.
	 */
	BcbTextElement(TextElement textElement)
	{
		// If the given instance is null insert only empty strings.
		if (textElement == null)
		{
			this.id = "";
			this.description = "";
		}
		else
		{
			// A null element passed to newArray ends up in the branch above, so it becomes an
			// element with empty id and description rather than null.
			if (textElement.getId() == null)
			{
				this.id = "";
			}
			else
			{
				this.id = new String(textElement.getId());
			}
			
			if (textElement.getDescription() == null)
			{
				this.description = "";
			}
			else
			{
				this.description = new String(textElement.getDescription());
			}
		}
	}

	/**
	 * static function to create a new array of BcbTextElement
	 * @param textElementArray An array of TextElements, which should be used to create an array of
	 * BcbTextElement. Not null!
	 * @return An array of BcbTextElement with the same length as the <tt>textElementArray</tt> object.
	 */
	static BcbTextElement[] newArray(TextElement[] textElementArray)
	{
		// A null array throws NullPointerException. The length and order of the elements are kept.
		BcbTextElement[] destArray = new BcbTextElement[textElementArray.length];
		for (int i = 0; i < textElementArray.length; i++)
		{
			destArray[i] = new BcbTextElement(textElementArray[i]);
		}
		return destArray;
	}

	/**
	 * function to return the id
	 * @return the id of the object
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * function to return the description
	 * @return the description of the object
	 */
	public String getDescription()
	{
		return description;
	}

	/**
	 * comparison function for an internal used TextElement object.
	 * @param another
	 *             The object to which the comparison
	 *             is to be performed
	 * @return true if this object is the same as the parameter
	 */
	boolean equals(TextElement another)
	{
		// This overload takes a TextElement, so it does not override Object.equals. It is only
		// used where it is called explicitly.
		return BcbTextElement.equals(this, another);
	}

	/**
	 * This function checks, if the given string only contains characters, which are passed through
	 * the second parameter.
	 * @param stringToCheck contains the string to check.
	 * @param allowedChars contains the allowed characters.
	 * @return TRUE: all characters within the first string are allowed
	 * FALSE: the first string contains at least one character, which is not allowed
	 * Important: An empty string ("") is allowed and returns TRUE.
	 * @throws BcbException if one of the parameters is null
	 */
	public static boolean containsOnly(String stringToCheck, String allowedChars) throws BcbException
	{
		if ((stringToCheck == null) || (allowedChars == null))
		{
			Class c = (bcbTextElementClass != null) ? bcbTextElementClass : (bcbTextElementClass = classForName("com.sap.bcb.BcbTextElement"));
			throw new BcbException(
						TraceWriter.getLog(c),
						0,
						4);
		}

		// Get the length of the given string.
		int iLength = stringToCheck.length();
		// Returns true even when allowedChars is empty.
		if (iLength == 0)
		{
			return true;
		}
		else
		{
			// Copy the string into a char array.
			char[] cTemp = new char[iLength];
			stringToCheck.getChars(0, iLength, cTemp, 0);
		
			// Within this loop the valid chars from the first string will
			// be checked in comparison to the chars from the second string.
			for (int a = 0; a < iLength; a++)

			{
				// Example: "12a" against "0123456789" fails at 'a'. If allowedChars is empty,
				// every non-empty string fails.
				if( (allowedChars.indexOf(cTemp[a]) ) == -1)
				{
					// A character which is not allowed has been found.
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * This function checks, if the given string does not contain any characters, which are passed through
	 * the second parameter.
	 * @param stringToCheck contains the string to check.
	 * @param againstChars contains the characters not allowed for the first string.
	 * @return TRUE: the first string contains none of the characters which are not allowed
	 * FALSE: the first string contains at least one character, which is not allowed
	 * Important: An empty string ("") is allowed and returns TRUE.
	 * @throws BcbException if one of the parameters is null
	 */
	public static boolean containsNot(String stringToCheck, String againstChars) throws BcbException
	{
		if ((stringToCheck == null) || (againstChars == null))
		{
			Class c = (bcbTextElementClass != null) ? bcbTextElementClass : (bcbTextElementClass = classForName("com.sap.bcb.BcbTextElement"));
			throw new BcbException(
						TraceWriter.getLog(c),
						0,
						4);
		}

		// Get the length of the given string.
		int iLength = stringToCheck.length();
		if (iLength == 0)
		{
			return true;
		}
		else
		{
			// Copy the string into a char array.
			char[] cTemp = new char[iLength];
			stringToCheck.getChars(0, iLength, cTemp, 0);
		
			// Within this loop the chars from the first string will
			// be checked in comparison to the chars from the second string.
			for (int a = 0; a < iLength; a++)

			{
				// If againstChars is empty, every string passes.
				if( (againstChars.indexOf(cTemp[a]) ) != -1)
				{
					// A character which is not allowed has been found.
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * comparison function for a BcbTextElement and a TextElement object.
	 * @param object1
	 *             The object
	 * @param object2
	 *             The object to which the comparison
	 *             is to be performed
	 */
	static boolean equals(BcbTextElement object1, TextElement object2)
	{
		// Two nulls count as equal. One null and one non-null count as unequal.
		if ((object1 == null) && (object2 != null))
		{
			return false;
		}
		if ((object1 != null) && (object2 == null))
		{
			return false;
		}
		if ((object1 == null) && (object2 == null))
		{
			return true;
		}
		// The fields of object1 are never null, so a null id or description in object2 compares as
		// unequal instead of throwing.
		if ( (object1.getId().equals(object2.getId()))
			&&(object1.getDescription().equals(object2.getDescription()))
		   )
		{
			return true;
		}
		return false;
	}

	/**
	 * comparison function for two array of TextElement objects.
	 * @param object1
	 *             The array of TextElement objects which should be used for the equal test
	 * @param object2
	 *             The object to which the comparison is to be performed
	 */
	static boolean equals(BcbTextElement[] object1, TextElement[] object2)
	{
		if ((object1 == null) && (object2 != null))
		{
			return false;
		}
		if ((object1 != null) && (object2 == null))
		{
			return false;
		}
		if ((object1 == null) && (object2 == null))
		{
			return true;
		}
		int iLength = object1.length;
		// Arrays of different length are unequal. Otherwise the elements are compared pairwise by
		// position, so order matters.
		if (object2.length != iLength)
		{
			return false;
		}
 		for (int i = 0; i < iLength; i++)
		{
			if (BcbTextElement.equals(object1[i], object2[i]) == false)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Same conversion as in BcbSystem: a missing class surfaces as NoClassDefFoundError.
	 */
	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
