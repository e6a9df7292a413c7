package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

/**
 * Field layout for the meter complaint check. ACCT_ID is the single input. STATUS_FLG is S or F,
 * and DESCR carries the reason only for F.
 */
abstract class CmValidationForMeterComplainantCaseTypeWSS_Gen extends QueryPageMaintenance {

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

		/**StringField which is associated with the DESCR field*/
		public final static StringField DESCR = new StringField ("DESCR");
		/**StringField which is associated with the STATUS_FLG field*/
		public final static StringField STATUS_FLG = new StringField ("STATUS_FLG");

		/**
		 * This class contains the header field which may be a field in the
		 * standard service or, if not a standard field, a header extension.
		 */
		public static interface HEADER {

			/**StringHeaderField which is associated with the ACCT_ID field*/
			public final static StringHeaderField ACCT_ID = new StringHeaderField ("ACCT_ID");
		}
	}
}
