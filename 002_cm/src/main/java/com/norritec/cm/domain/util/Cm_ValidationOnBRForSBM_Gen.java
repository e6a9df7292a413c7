package com.norritec.cm.domain.util;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

//This class represents a partial entity API for a MO service.


 abstract class Cm_ValidationOnBRForSBM_Gen extends QueryPageMaintenance {

	 /**
	  * This interface defines StringField constants for each field under Defaults.
	  */
	public  interface DEFAULTS{

	}
	/**
	 * Field names of this page service: FLAG is the output and HEADER.ACCT_ID is the input read by
	 * Cm_ValidationOnBRForSBM.
	 */
	public interface STRUCTURE{
		/**
		 * Structure for the object Character Field List.
		 */
		
		public StringField FLAG = new StringField("FLAG");
		/**
		 * Structure for the object Input Header Field List.
		 */
		
		public interface HEADER{
			/**
			 * The field bean which indicates Account ID.
			 */
			
			public StringHeaderField ACCT_ID =  new StringHeaderField("ACCT_ID");
			
			
		}
		

	}
	

}
