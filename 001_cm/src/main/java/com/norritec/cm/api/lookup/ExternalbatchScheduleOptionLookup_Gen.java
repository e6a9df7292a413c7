package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * Lookup base class for ExternalbatchScheduleOption.
 */
public class ExternalbatchScheduleOptionLookup_Gen extends AbstractComponentLookup<ExternalbatchScheduleOptionLookup> {

	/**
	 * Returns "CMBS_OPT_TYP_FLG".  Used for accessing the database column for this field.
	 * @return The database column name for this field.
	 */
	@Override
	public String fieldName() {
		// The column name CMBS_OPT_TYP_FLG is unrelated to the class name. It is padded with
		// trailing spaces to 30 characters and not trimmed.
		return "CMBS_OPT_TYP_FLG              ";
	}
	/**
	 * Returns true if the lookup value is "ExternalbatchScheduleOptionLookup.BUSINESS_DATE".
	 * @return True if the lookup value is "ExternalbatchScheduleOptionLookup.BUSINESS_DATE".
	 */
	public boolean isBusinessDate() {
		// Cannot match before ExternalbatchScheduleOptionLookup.constants is initialized.
		return this.getLookup().equals(ExternalbatchScheduleOptionLookup.constants.BUSINESS_DATE);
	}
	/**
	 * Returns true if the lookup value is "ExternalbatchScheduleOptionLookup.USER_ID_ON_BATCH".
	 * @return True if the lookup value is "ExternalbatchScheduleOptionLookup.USER_ID_ON_BATCH".
	 */
	public boolean isUserIdOnBatch() {
		// USER_ID_ON_BATCH maps to code USER. Trace uses by the constant, not by the code.
		return this.getLookup().equals(ExternalbatchScheduleOptionLookup.constants.USER_ID_ON_BATCH);
	}
	/**
	 * Returns true if the lookup value is "ExternalbatchScheduleOptionLookup.EMAIL_ADDRESS".
	 * @return True if the lookup value is "ExternalbatchScheduleOptionLookup.EMAIL_ADDRESS".
	 */
	public boolean isEmailAddress() {
		return this.getLookup().equals(ExternalbatchScheduleOptionLookup.constants.EMAIL_ADDRESS);
	}
}
