/*
 * Carries a single "response" element holding an IciUser, in the "urn:IciUserInterface" namespace,
 * for the GeneratedComplexType base. Static initialization fills the one-entry field table and the
 * empty attribute table. The first _getFields call merges the parent's descriptors into the field
 * table through _insertFieldInfo, and the static init flag makes later calls return that merged
 * array.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;

public class GetAttributesResponse extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
		private static AttributeInfo[] ATTRIBUTEINFO;
		private static FieldInfo[] FIELDINFO;

		public GetAttributesResponse(){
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

			// Holds exactly one descriptor before the merge, naming getResponse and setResponse as
			// the accessors.
			FIELDINFO = new FieldInfo[1];
			FIELDINFO[0] = new com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo();
			FIELDINFO[0].defaultValue = null;
			FIELDINFO[0].fieldJavaName = "Response";
			FIELDINFO[0].fieldLocalName = "response";
			FIELDINFO[0].fieldModel = 1;
			FIELDINFO[0].fieldUri = "";
			FIELDINFO[0].isSoapArray = false;
			// Exactly one occurrence is required, though nillable lets the element carry nil in
			// place of a user.
			FIELDINFO[0].maxOccurs = (int)1L;
			FIELDINFO[0].minOccurs = (int)1L;
			FIELDINFO[0].nillable = true;
			FIELDINFO[0].soapArrayDimensions = 0;
			FIELDINFO[0].soapArrayItemTypeJavaName = null;
			FIELDINFO[0].soapArrayItemTypeLocalName = null;
			FIELDINFO[0].soapArrayItemTypeUri = null;
			FIELDINFO[0].typeJavaName = "com.sap.bcb.ici.proxy.user.types.IciUser";
			FIELDINFO[0].typeLocalName = "ici.User";
			FIELDINFO[0].typeUri = "urn:IciUserInterface";
			FIELDINFO[0].getterMethod = "getResponse";
			FIELDINFO[0].setterMethod = "setResponse";
			FIELDINFO[0].checkMethod = "hasResponse";		
		}

		public int _getModelType()
		{
			return 3;
		}


		/**
		 * Null until setResponse is called; setResponse stores the given IciUser reference without
		 * copying it.
		 */
		private IciUser _f_Response;
		public void setResponse(IciUser _Response){
			_f_Response=_Response;
		}
		public IciUser getResponse(){
			return _f_Response;
		}


   /**
    * Static, so the merged table is built once and then shared by every instance.
    */
   private static boolean init = false;
   static {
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
    // Adds the local table length to the parent's count. For example, 1 + 3 = 4 if the parent
    // reports 3.
    return FIELDINFO.length + super._getNumberOfFields();
   }

   
   public AttributeInfo[] _getAttributes()
   {
     return ATTRIBUTEINFO;
   }
   
   public int _getNumberOfAttributes()
   {
    // Returns 0, since initAttribs only ever creates a zero-length table.
    return ATTRIBUTEINFO.length;
   }
}; //end GetAttributesResponse
