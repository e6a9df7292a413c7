package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field layout for the KYC check. CHAR_FLD1 is email, 2 mobile, 3 PAN, 4 and 5 address lines, 6
 * adhar and 7 WhatsApp. The output FLD_VAL holds the general message, FLD_VAL1 email, FLD_VAL2
 * mobile for both numbers, FLD_VAL3 adhaar and FLD_VAL4 PAN, each NA when there is nothing to
 * report.
 */
abstract class CmValidationForKycPortal_Gen extends QueryPageMaintenance {

	/**
	 * The valid values for the header fields.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * This class contains the structure fields associated with this
	 * page maintenance object.
	 */
	public static interface STRUCTURE {

		/**StringField which is associated with the FLD_VAL field*/
		public final static StringField FLD_VAL = new StringField ("FLD_VAL");
		/**StringField which is associated with the FLD_VAL1 field*/
		public final static StringField FLD_VAL1 = new StringField ("FLD_VAL1");
		/**StringField which is associated with the FLD_VAL2 field*/
		public final static StringField FLD_VAL2 = new StringField ("FLD_VAL2");
		/**StringField which is associated with the FLD_VAL3 field*/
		public final static StringField FLD_VAL3 = new StringField ("FLD_VAL3");
		/**StringField which is associated with the FLD_VAL4 field*/
		public final static StringField FLD_VAL4 = new StringField ("FLD_VAL4");

		/**
		 * This class contains the header field which may be a field in the
		 * standard service or, if not a standard field, a header extension.
		 */
		public static interface HEADER {

			/**StringHeaderField which is associated with the ACCT_ID field*/
			public final static StringHeaderField ACCT_ID = new StringHeaderField ("ACCT_ID");
			/**StringHeaderField which is associated with the CHAR_FLD7 field*/
			public final static StringHeaderField CHAR_FLD7 = new StringHeaderField ("CHAR_FLD7");
			/**StringHeaderField which is associated with the CHAR_FLD6 field*/
			public final static StringHeaderField CHAR_FLD6 = new StringHeaderField ("CHAR_FLD6");
			/**StringHeaderField which is associated with the CHAR_FLD5 field*/
			public final static StringHeaderField CHAR_FLD5 = new StringHeaderField ("CHAR_FLD5");
			/**StringHeaderField which is associated with the CHAR_FLD4 field*/
			public final static StringHeaderField CHAR_FLD4 = new StringHeaderField ("CHAR_FLD4");
			/**StringHeaderField which is associated with the CHAR_FLD3 field*/
			public final static StringHeaderField CHAR_FLD3 = new StringHeaderField ("CHAR_FLD3");
			/**StringHeaderField which is associated with the CHAR_FLD2 field*/
			public final static StringHeaderField CHAR_FLD2 = new StringHeaderField ("CHAR_FLD2");
			/**StringHeaderField which is associated with the CHAR_FLD1 field*/
			public final static StringHeaderField CHAR_FLD1 = new StringHeaderField ("CHAR_FLD1");
		}
	}
}
