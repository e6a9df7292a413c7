/*
 * Declares the typed field names that CmDisplayDataForKYC reads and writes: one header field
 * carrying the account id, and output fields for the name, email, phones, address, PAN and Aadhar
 * values and their dates.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmDisplayDataForKYC_Gen extends QueryPageMaintenance {

	/**
	 * Typed constants for the structure fields of Page
	 *
	 */
	public static interface STRUCTURE {

		/**
		 * ERROR_DESCR holds the person name and ERROR_DTL the email, while the CHAR_FLD fields
		 * carry the other values and the dates that read sets.
		 */
		public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
		public static final StringField ERROR_DTL = new StringField("ERROR_DTL");
		public static final StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
		public static final StringField DESCR = new StringField("DESCR");
		public static final StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
		public static final StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
		public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");
		public static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");
		public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");
		public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");
		public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
		public static final StringField CHAR_FLD10 = new StringField("CHAR_FLD10");
		public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");
		

		/**
		 * Input side: read takes the account id from ACCT_ID.
		 */
		public static interface HEADER {

			/**
			 * Typed constants for the header fields of Page
			 */
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

		}

	}

	/**
	 * Typed constants for the defaults of Page
	 *
	 */
	public static interface DEFAULTS {

	}

}
