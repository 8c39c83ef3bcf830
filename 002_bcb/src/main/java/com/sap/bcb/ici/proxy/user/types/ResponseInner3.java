/*
 * Declares a complex type in the "urn:IciUserInterface" namespace that contributes no fields or
 * attributes, so its field list is whatever it inherits from the parent. Static initialization
 * creates both tables empty. The first _getFields call stores in FIELDINFO what _insertFieldInfo
 * builds from the parent's fields and the empty local table, guarded by a static flag so this
 * happens once.
 */
package com.sap.bcb.ici.proxy.user.types;

import com.sap.engine.services.webservices.jaxrpc.encoding.AttributeInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;

public class ResponseInner3 extends com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType {
		private static AttributeInfo[] ATTRIBUTEINFO;
		private static FieldInfo[] FIELDINFO;

		public ResponseInner3(){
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

			// Empty until the merge, so _getNumberOfFields first reports only the parent's count,
			// for example 0 + 4 = 4.
			FIELDINFO = new FieldInfo[0];		
		}

		public int _getModelType()
		{
			return 3;
		}


   private static boolean init = false;
   static {
     initFields();
     initAttribs();
   };
   // merges the parent's field descriptions into FIELDINFO on first call
   public synchronized com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[] _getFields() {
     // After the first call, the stored array is returned directly without asking the parent
     // again.
     if (init) return FIELDINFO;

 		com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo fi[] = super._getFields();
		FIELDINFO = (com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo[])com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType._insertFieldInfo(fi, FIELDINFO);
     init = true;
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
    // Returns 0, since ATTRIBUTEINFO only ever holds a zero-length array.
    return ATTRIBUTEINFO.length;
   }
}; //end ResponseInner3
