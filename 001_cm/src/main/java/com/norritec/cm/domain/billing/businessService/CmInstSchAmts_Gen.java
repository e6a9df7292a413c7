/*
 * Declares the page schema used by CmInstSchAmts: the ACCT_ID header it reads as input and the
 * CHAR_FLD output fields whose values its read method puts into the response.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Abstract base for CmInstSchAmts, which inherits the QueryPageMaintenance page handling and
 * overrides read.
 */
abstract class CmInstSchAmts_Gen extends QueryPageMaintenance {

	/**
	 * Static definition of the data structure for the page.
	 */
	public interface STRUCTURE {
		/**
		 * Fields
		 */
		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		public static final StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
		public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
		public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
		public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
		public static final StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
		public static final StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
		public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");

		/**
		 * ACCT_ID is the only header field. CmInstSchAmts.read takes the account from it and trims
		 * it.
		 */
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
