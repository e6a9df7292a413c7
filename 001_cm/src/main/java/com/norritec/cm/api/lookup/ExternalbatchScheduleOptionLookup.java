package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ExternalbatchScheduleOptionLookup extends Lookup {
	
	/**
	 * Constants class for value CMBS_OPT_TYP_FLG.
	 */
	public static final ExternalbatchScheduleOptionLookup.Constants constants = new ExternalbatchScheduleOptionLookup.Constants();
	class Constants {
		public ExternalbatchScheduleOptionLookup BUSINESS_DATE;
		public ExternalbatchScheduleOptionLookup USER_ID_ON_BATCH;
		public ExternalbatchScheduleOptionLookup EMAIL_ADDRESS;
		/**
		 * All three constants stay null until this runs, so the is* checks cannot match before it.
		 */
		public void initialize() {
			// These codes use all four characters with no padding. Each constant maps to its own
			// code, and the column is CMBS_OPT_TYP_FLG.
			BUSINESS_DATE = LookupHelper.getLookupInstance(ExternalbatchScheduleOptionLookup.class,"BUDT");
			USER_ID_ON_BATCH = LookupHelper.getLookupInstance(ExternalbatchScheduleOptionLookup.class,"USER");
			EMAIL_ADDRESS = LookupHelper.getLookupInstance(ExternalbatchScheduleOptionLookup.class,"EMAD");
		}
	}
	/**
	 * Returns true if this Lookup is "ExternalbatchScheduleOptionLookup.BUSINESS_DATE".
	 */
	boolean isBusinessDate();
	/**
	 * Returns true if this Lookup is "ExternalbatchScheduleOptionLookup.USER_ID_ON_BATCH".
	 */
	boolean isUserIdOnBatch();
	/**
	 * Returns true if this Lookup is "ExternalbatchScheduleOptionLookup.EMAIL_ADDRESS".
	 */
	boolean isEmailAddress();
}
