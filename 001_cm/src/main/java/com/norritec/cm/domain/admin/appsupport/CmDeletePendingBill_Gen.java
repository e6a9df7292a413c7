package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Generated base class for CmDeletePendingBill.
 */
abstract class CmDeletePendingBill_Gen extends QueryPageMaintenance {

	/**
	 * This interface will hold all the structure fields of the page.
	 */
	public interface STRUCTURE {

		/**
		 * read() takes the account id from this header field. The separate ACCT_ID field below is
		 * not read by the subclass.
		 */
		public interface HEADER {
			/**
			 * This Represents the string header field with the name (ACCT_ID).
			 */
			static final StringHeaderField ACCT_ID = new StringHeaderField(
					"ACCT_ID");
		}
		
		/**
		 * This Represents the string field with the name (ACCT_ID).
		 */
		static final StringField ACCT_ID = new StringField("ACCT_ID");
	}

	/**
	 * This interface will hold all the default fields or value, specified for
	 * the page.
	 */
	public interface DEFAULTS {

	}
}
