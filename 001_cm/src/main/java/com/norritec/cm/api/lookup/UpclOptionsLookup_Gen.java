/*
 * Binds lookups to the UPCL_OPT_TYP_FLG field name and answers the eleven UpclOptionsLookup
 * checks. Each check is one equals between getLookup() and a field of UpclOptionsLookup.constants.
 * That field is read at call time, so a later initialize() changes what these checks compare with.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class UpclOptionsLookup_Gen extends AbstractComponentLookup<UpclOptionsLookup> {

	@Override
	public String fieldName() {
		return "UPCL_OPT_TYP_FLG              ";
	}

	public boolean isPartPayDaysM() {
		return this.getLookup().equals(UpclOptionsLookup.constants.PART_PAY_DAYS_M);
	}

	public boolean isPartPayDaysD() {
		return this.getLookup().equals(UpclOptionsLookup.constants.PART_PAY_DAYS_D);
	}

	/**
	 * Compares with IS_P_P_ALLOWED_M_V, which is fetched with code MPPA. The doubled "Is" in the
	 * method name comes from naming the check after that field.
	 */
	public boolean isIsPPAllowedMV() {
		return this.getLookup().equals(UpclOptionsLookup.constants.IS_P_P_ALLOWED_M_V);
	}

	public boolean isPartPayDays() {
		return this.getLookup().equals(UpclOptionsLookup.constants.PART_PAY_DAYS);
	}

	public boolean isDcCheck() {
		return this.getLookup().equals(UpclOptionsLookup.constants.DC_CHECK);
	}

	public boolean isIsPPAllowedPV() {
		return this.getLookup().equals(UpclOptionsLookup.constants.IS_P_P_ALLOWED_P_V);
	}

	public boolean isPTolAmt() {
		return this.getLookup().equals(UpclOptionsLookup.constants.P_TOL_AMT);
	}

	public boolean isPartPayDaysPu() {
		return this.getLookup().equals(UpclOptionsLookup.constants.PART_PAY_DAYS_PU);
	}

	public boolean isPartPayDaysP() {
		return this.getLookup().equals(UpclOptionsLookup.constants.PART_PAY_DAYS_P);
	}

	public boolean isIsPPAllowedDV() {
		return this.getLookup().equals(UpclOptionsLookup.constants.IS_P_P_ALLOWED_D_V);
	}

	public boolean isIsPPAllowedPuV() {
		return this.getLookup().equals(UpclOptionsLookup.constants.IS_P_P_ALLOWED_PU_V);
	}

}
