/*
 * Describes a complex type in the urn:IciUserInterface namespace that has no fields and no
 * attributes of its own, so the static block sets both metadata arrays to empty ones when the
 * class loads. On its first call, _getFields merges the superclass field list into FIELDINFO and
 * keeps the result for later calls.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;

public class ResponseInner5 extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType
{
	public String _d_originalUri() 
	{
		return "urn:IciUserInterface";
	}
		
	public String _d_originalLocalName() 
	{
		return "";
	}


	private static AttributeInfo[] ATTRIBUTEINFO;
	
	private static FieldInfo[] FIELDINFO;



	private static synchronized void initAttribs()
	{
		if (ATTRIBUTEINFO != null)
		{
			return;
		}
		ATTRIBUTEINFO = new AttributeInfo[0];
	}


	private static synchronized void initFields()
	{
		if (FIELDINFO != null)
		{
			return;
		}
		FIELDINFO = new FieldInfo[0];
	}


	public int _getModelType()
	{
		return 3;
	}

	static
	{
		initFields();
		initAttribs();
	}


	private static boolean init = false;

	public synchronized FieldInfo[] _getFields()
	{
		// The static init flag makes the merge run once for all instances, because FIELDINFO is
		// static; later calls return the cached array.
		if (!init)
		{
			FieldInfo[] parent = super._getFields();
			FIELDINFO = GeneratedComplexType._insertFieldInfo(parent, FIELDINFO);
			init = true;
		}
		return FIELDINFO;
	}
	
	public int _getNumberOfFields()
	{
		return FIELDINFO.length + super._getNumberOfFields();
	}
	
	public AttributeInfo[] _getAttributes()
	{
		return ATTRIBUTEINFO;
	}
		
	public int _getNumberOfAttributes()
	{
		return ATTRIBUTEINFO.length;
	}


}
