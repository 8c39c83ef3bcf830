/*
 * Empty class that declares no fields or methods.
 */
package com.sap.bcb.srv;

public class SrvTypeConverter 
{

}
