/*
 * Declares a lookup type with eleven values, held as fields on one shared Constants object.
 * LookupHelper fills them by code when initialize() runs, and until that call every field is null.
 * The eleven is* checks are answered in UpclOptionsLookup_Gen by comparing against these fields.
 * Each check name is the field name with "is" in front, so fields that already begin with IS
 * produce names such as isIsPPAllowedMV.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface UpclOptionsLookup extends Lookup {

	public final static Constants constants = new Constants();

	// Lookup instances, set when initialize() is called
	static class Constants {

		public com.norritec.cm.api.lookup.UpclOptionsLookup PART_PAY_DAYS_M;

		public com.norritec.cm.api.lookup.UpclOptionsLookup PART_PAY_DAYS_D;

		public com.norritec.cm.api.lookup.UpclOptionsLookup IS_P_P_ALLOWED_M_V;

		public com.norritec.cm.api.lookup.UpclOptionsLookup PART_PAY_DAYS;

		public com.norritec.cm.api.lookup.UpclOptionsLookup DC_CHECK;

		public com.norritec.cm.api.lookup.UpclOptionsLookup IS_P_P_ALLOWED_P_V;

		public com.norritec.cm.api.lookup.UpclOptionsLookup P_TOL_AMT;

		public com.norritec.cm.api.lookup.UpclOptionsLookup PART_PAY_DAYS_PU;

		public com.norritec.cm.api.lookup.UpclOptionsLookup PART_PAY_DAYS_P;

		public com.norritec.cm.api.lookup.UpclOptionsLookup IS_P_P_ALLOWED_D_V;

		public com.norritec.cm.api.lookup.UpclOptionsLookup IS_P_P_ALLOWED_PU_V;

		/**
		 * Makes one getLookupInstance call per field, each with its own unpadded four-letter code.
		 * No two fields are fetched with the same code, and running this again reassigns all
		 * eleven.
		 */
		public void initialize() {
			this.PART_PAY_DAYS_M = LookupHelper.getLookupInstance(UpclOptionsLookup.class,
					"MPPD");
			this.PART_PAY_DAYS_D = LookupHelper.getLookupInstance(UpclOptionsLookup.class, "DPPD");
			this.IS_P_P_ALLOWED_M_V = LookupHelper.getLookupInstance(UpclOptionsLookup.class,
					"MPPA");
			this.PART_PAY_DAYS = LookupHelper.getLookupInstance(UpclOptionsLookup.class, "PDAY");
			this.DC_CHECK = LookupHelper.getLookupInstance(UpclOptionsLookup.class, "DEPC");
			this.IS_P_P_ALLOWED_P_V = LookupHelper.getLookupInstance(UpclOptionsLookup.class,
					"PPPA");
			this.P_TOL_AMT = LookupHelper.getLookupInstance(UpclOptionsLookup.class, "PTOL");
			this.PART_PAY_DAYS_PU = LookupHelper.getLookupInstance(UpclOptionsLookup.class,
					"PUPP");
			this.PART_PAY_DAYS_P = LookupHelper.getLookupInstance(UpclOptionsLookup.class, "PPPD");
			this.IS_P_P_ALLOWED_D_V = LookupHelper.getLookupInstance(UpclOptionsLookup.class,
					"DPPA");
			this.IS_P_P_ALLOWED_PU_V = LookupHelper.getLookupInstance(UpclOptionsLookup.class,
					"PUPA");
		}

	}

	/**
	 * Each check pairs with the Constants field of matching name; for example, isIsPPAllowedPuV
	 * pairs with IS_P_P_ALLOWED_PU_V, which is fetched with code PUPA.
	 */
	boolean isPartPayDaysM();

	boolean isPartPayDaysD();

	boolean isIsPPAllowedMV();

	boolean isPartPayDays();

	boolean isDcCheck();

	boolean isIsPPAllowedPV();

	boolean isPTolAmt();

	boolean isPartPayDaysPu();

	boolean isPartPayDaysP();

	boolean isIsPPAllowedDV();

	boolean isIsPPAllowedPuV();

}
