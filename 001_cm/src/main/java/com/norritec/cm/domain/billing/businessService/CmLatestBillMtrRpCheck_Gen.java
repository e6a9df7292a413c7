package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Page structure returning two character fields for an account.
 */
abstract class CmLatestBillMtrRpCheck_Gen extends QueryPageMaintenance {

	/**
	 * Static definition of the data structure for the page.
	 */
	public interface STRUCTURE {
		/**
		 * Fields
		 */
		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

		/**
		 * Unlike the other pages, this header takes CHAR_FLD8 as a second input beside ACCT_ID.
		 */
		public interface HEADER {
			/**
			 * Fields
			 */
			public static final StringHeaderField CHAR_FLD8 = new StringHeaderField("CHAR_FLD8");
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

	}

	/**
	 * Static definition of the default values for the page.
	 */
	public interface DEFAULTS {

	}

}
