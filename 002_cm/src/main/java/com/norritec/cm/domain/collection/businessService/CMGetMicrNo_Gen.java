/*
 * Declares the field constants for the MICR lookup page: the header field the read method takes
 * its input from and the two output fields it fills.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Gets the Bank Name for the Micr No. entered by the user
 *
 */
abstract class CMGetMicrNo_Gen extends QueryPageMaintenance {
	
	 public interface DEFAULTS { 
	}
	 public interface STRUCTURE{
	 	public interface HEADER{
	 		/**
	 		 * The header field and the output field share the name MICR_ID but are separate
	 		 * constants of different types.
	 		 */
	 		public static final StringHeaderField MICR_ID=    new StringHeaderField( "MICR_ID");
	 	}

 		public static final StringField BANK_NAME = new StringField("BANK_NAME");
 		public static final StringField MICR_ID   = new StringField("MICR_ID");
		
	 }

}
