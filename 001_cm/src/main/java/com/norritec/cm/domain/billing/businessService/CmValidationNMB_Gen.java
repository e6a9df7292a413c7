package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * STRUCTURE lists the result fields that read fills in.
 */
abstract class CmValidationNMB_Gen extends QueryPageMaintenance {

	/**
	 * The strings in the following interface are the names of the fields on the
	 * query results.
	 */
	public interface STRUCTURE {
		/**
		 * STATUS_FLG holds the one-letter outcome code, and DESCR holds its message.
		 */
		static public final StringField STATUS_FLG = new StringField("STATUS_FLG");
		static public final StringField DESCR = new StringField("DESCR");
		
		
		/**
		 * ACCT_ID is the only header input, and read needs it to identify the account.
		 */
		static public interface HEADER {
			/**
			 * ACCT_ID query header field
			 */
			static public final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
			
		}

	}

	public interface DEFAULTS {
	}

	
}
