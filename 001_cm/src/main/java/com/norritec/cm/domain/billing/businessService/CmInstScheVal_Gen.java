package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Page structure with ACCT_ID as input, and CHAR_FLD9 plus an error label and error detail as
 * output.
 */
abstract class CmInstScheVal_Gen extends QueryPageMaintenance {

	/**
	 * Static definition of the data structure for the page.
	 */
	public interface STRUCTURE {
		/**
		 * Fields
		 */
		public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
		public static final StringField ERROR_DTL = new StringField("ERROR_DTL");
		public static final StringField ERROR_LBL = new StringField("ERROR_LBL");

		public interface HEADER {
			/**
			 * Fields
			 */
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

	}

	/**
	 * Static definition of the default values for the page.
	 */
	public interface DEFAULTS {

	}

}
