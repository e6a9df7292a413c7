/*
 * Declares the page structure for CmValidationTempToExtension: the ACCT_ID header field it reads
 * as input and four string fields that carry its flag, message and two dates.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmValidationTempToExtension_Gen extends QueryPageMaintenance {
	
	public interface DEFAULTS{
		
	}
	
	public interface STRUCTURE{		
				
		public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
		public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
		public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
		public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		
		/**
		 * Input header fields, read through getInputHeader rather than the response root.
		 */
		interface HEADER{
			
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
	}
}
