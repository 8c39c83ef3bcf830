package com.sap.bcb.ccs;

import java.util.Vector;

/**
* Data bean holding an object type name together with
* its instances and key figures.
*/

public class CcsMonitorDataResult
{
	public CcsMonitorDataResult(){}

	private String objectType = "";
	private Vector instance = new Vector();
	private Vector keyFigure = new Vector();
	
	public String getObjectType()
	{
		return objectType;
	}

	public Vector getInstance()
	{
		return instance;
	}

	public Vector getKeyFigure()
	{
		return keyFigure;
	}
	
	//property setter methods
	public void setInstance(Vector instance)
	{
		this.instance = instance;		
	}

	public void setKeyFigure(Vector keyFigure)
	{
		this.keyFigure = keyFigure;
	}

	public void setObjectType(String objectType)
	{
		this.objectType = objectType;
	}
}
