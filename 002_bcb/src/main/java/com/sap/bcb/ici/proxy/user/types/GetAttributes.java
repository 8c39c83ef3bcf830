/*
 * Carries a single userId string as a complex type in the "urn:IciUserInterface" namespace,
 * described to GeneratedComplexType by a static field table and an empty attribute table. Static
 * initialization fills both tables once. The first _getFields call combines the field table with
 * the parent's through _insertFieldInfo and keeps the result for later calls.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;

public class GetAttributes extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
		private static AttributeInfo[] ATTRIBUTEINFO;
		private static FieldInfo[] FIELDINFO;

		public GetAttributes(){
		}
		
		public String _d_originalUri()
		{
			return "urn:IciUserInterface";
		}

		public String _d_originalLocalName()
		{
			return "";
		}

		private static synchronized void initAttribs()
		{
			if (ATTRIBUTEINFO != null)
				return;

			ATTRIBUTEINFO = new AttributeInfo[0];

		}
		
		private static synchronized void initFields()
		{
			if (FIELDINFO != null)
				return;

			// One descriptor, for the userId element, whose accessor names match setUserId and
			// getUserId below.
			FIELDINFO = new FieldInfo[1];
			FIELDINFO[0] = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo();
			FIELDINFO[0].defaultValue = null;
			FIELDINFO[0].fieldJavaName = "UserId";
			FIELDINFO[0].fieldLocalName = "userId";
			FIELDINFO[0].fieldModel = 1;
			FIELDINFO[0].fieldUri = "";
			FIELDINFO[0].isSoapArray = false;
			// minOccurs and maxOccurs both 1 mean the element appears exactly once, while nillable
			// still lets its value be nil.
			FIELDINFO[0].maxOccurs = (int)1L;
			FIELDINFO[0].minOccurs = (int)1L;
			FIELDINFO[0].nillable = true;
			FIELDINFO[0].soapArrayDimensions = 0;
			FIELDINFO[0].soapArrayItemTypeJavaName = null;
			FIELDINFO[0].soapArrayItemTypeLocalName = null;
			FIELDINFO[0].soapArrayItemTypeUri = null;
			FIELDINFO[0].typeJavaName = "java.lang.String";
			FIELDINFO[0].typeLocalName = "string";
			FIELDINFO[0].typeUri = "http://www.w3.org/2001/XMLSchema";
			FIELDINFO[0].getterMethod = "getUserId";
			FIELDINFO[0].setterMethod = "setUserId";
			FIELDINFO[0].checkMethod = "hasUserId";		
		}

		public int _getModelType()
		{
			return 3;
		}


		/**
		 * Starts null, so getUserId returns null until setUserId is called.
		 */
		private String _f_UserId;
		public void setUserId(String _UserId){
			_f_UserId=_UserId;
		}
		public String getUserId(){
			return _f_UserId;
		}


   private static boolean init = false;
   static {
     // Each init method returns early if its table is already set, so the order of these two calls
     // does not matter.
     initFields();
     initAttribs();
   };
   // merges the parent's field descriptions into FIELDINFO on first call
   public synchronized com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] _getFields() {
     if (init) return FIELDINFO;

 		com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo fi[] = super._getFields();
		FIELDINFO = (com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[])com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType._insertFieldInfo(fi, FIELDINFO);
     init = true;
     return FIELDINFO;
   }
   
   
   public int _getNumberOfFields()
   {
    // Local table length plus the parent's count. For example, 1 plus a parent count of 0 gives 1.
    return FIELDINFO.length + super._getNumberOfFields();
   }

   
   public AttributeInfo[] _getAttributes()
   {
     return ATTRIBUTEINFO;
   }
   
   public int _getNumberOfAttributes()
   {
    // Always 0, because ATTRIBUTEINFO is only ever assigned a zero-length array.
    return ATTRIBUTEINFO.length;
   }
}; //end GetAttributes
