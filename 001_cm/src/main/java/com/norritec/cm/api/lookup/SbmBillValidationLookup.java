/*
 * Declares the bill-validation lookup, which names seventeen charge, rebate, penalty, tax and
 * total values. A single static Constants instance holds one field per value, and all seventeen
 * are left null until initialize() resolves each one through LookupHelper from this interface and
 * its code. SbmBillValidationLookup_Gen compares a component's value against these fields, so
 * initialization must precede any check. Adding a value needs a field, an initialize() line, an
 * interface method and a predicate, kept in step.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SbmBillValidationLookup extends Lookup {

	/**
	 * Field declaration order does not follow code order. The codes are spread out, for example
	 * "2900" for the ceiling limit and "7000" for the total.
	 */
	public class Constants {
		public SbmBillValidationLookup TAX_AMOUNT;
		public SbmBillValidationLookup ENERGY_CHG_AMT;
		public SbmBillValidationLookup MAINT_CHG_AMT;
		public SbmBillValidationLookup TAX_MIN_AMT;
		public SbmBillValidationLookup MIN_CHG_AMT;
		public SbmBillValidationLookup PENALTY_PF_AMT;
		public SbmBillValidationLookup PENALTY_MD_AMT;
		public SbmBillValidationLookup REBATE_RUR_AMT;
		public SbmBillValidationLookup CEILING_LIMIT_AMT;
		public SbmBillValidationLookup REBATE_LF_AMT;
		public SbmBillValidationLookup FIXED_CHARGE;
		public SbmBillValidationLookup REBATE_EMP_AMT;
		public SbmBillValidationLookup DEMAND_CHG_AMT;
		public SbmBillValidationLookup FIXED_CHG_AMT;
		public SbmBillValidationLookup ENERGY_CHARGE;
		public SbmBillValidationLookup REBATE_PWL_AMT;
		public SbmBillValidationLookup TOTAL_AMT;

		/**
		 * Every code is four characters wide. Shorter numbers such as "500 " carry a trailing
		 * space, and that space is part of the code passed to LookupHelper.
		 */
		public void initialize() {
			TAX_AMOUNT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "4000");
			// ENERGY_CHG_AMT here and ENERGY_CHARGE below use different codes, "3000" and "2030",
			// so they are separate values despite similar names.
			ENERGY_CHG_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "3000");
			MAINT_CHG_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "4500");
			TAX_MIN_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "3510");
			MIN_CHG_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "3500");
			PENALTY_PF_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "4700");
			PENALTY_MD_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "4600");
			REBATE_RUR_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "3700");
			CEILING_LIMIT_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "2900");
			// This and the next two codes keep their trailing space. Without it they would no
			// longer be the same four-character code.
			REBATE_LF_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "500 ");
			// FIXED_CHARGE uses "520 " and FIXED_CHG_AMT uses "1000". They are two distinct
			// values, and code needing either fixed charge must test both predicates.
			FIXED_CHARGE = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "520 ");
			REBATE_EMP_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "300 ");
			DEMAND_CHG_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "1500");
			FIXED_CHG_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "1000");
			ENERGY_CHARGE = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "2030");
			REBATE_PWL_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "6000");
			TOTAL_AMT = LookupHelper.getLookupInstance(SbmBillValidationLookup.class, "7000");
		}
	}

	public final static  Constants constants = new Constants();

	public boolean isTaxAmount();

	public boolean isEnergyChgAmt();

	public boolean isMaintChgAmt();

	public boolean isTaxMinAmt();

	public boolean isMinChgAmt();

	public boolean isPenaltyPfAmt();

	public boolean isPenaltyMdAmt();

	public boolean isRebateRurAmt();

	public boolean isCeilingLimitAmt();

	public boolean isRebateLfAmt();

	public boolean isFixedCharge();

	public boolean isRebateEmpAmt();

	public boolean isDemandChgAmt();

	public boolean isFixedChgAmt();

	public boolean isEnergyCharge();

	public boolean isRebatePwlAmt();

	public boolean isTotalAmt();

}
