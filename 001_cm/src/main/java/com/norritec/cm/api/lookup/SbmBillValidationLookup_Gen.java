/*
 * Tests a component's bill-validation value against each of the seventeen shared constants, one
 * equals call per predicate. No predicate falls back or combines values, so each answers for
 * exactly one code. Results depend on SbmBillValidationLookup.constants being initialized before
 * the first call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SbmBillValidationLookup_Gen extends AbstractComponentLookup<SbmBillValidationLookup> {

	@Override
	public String fieldName() {
		// The name is padded with trailing spaces. Any matching against stored field names must
		// use the padded form.
		return "SBMV_OPT_TYP_FLG              ";
	}

	/**
	 * Tax Amount
	 */
	public boolean isTaxAmount() {
		return getLookup().equals(SbmBillValidationLookup.constants.TAX_AMOUNT);
	}

	/**
	 * Energy Charge
	 */
	public boolean isEnergyChgAmt() {
		// Shares the "Energy Charge" description with isEnergyCharge, but compares against a
		// different constant. A value matches only one of the two.
		return getLookup().equals(SbmBillValidationLookup.constants.ENERGY_CHG_AMT);
	}

	/**
	 * Maintainance Charge
	 */
	public boolean isMaintChgAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.MAINT_CHG_AMT);
	}

	/**
	 * Tax Minimum Charge
	 */
	public boolean isTaxMinAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.TAX_MIN_AMT);
	}

	/**
	 * Minimum Charge
	 */
	public boolean isMinChgAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.MIN_CHG_AMT);
	}

	/**
	 * This and the next two undocumented predicates use the same single-comparison pattern.
	 */
	public boolean isPenaltyPfAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.PENALTY_PF_AMT);
	}

	public boolean isPenaltyMdAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.PENALTY_MD_AMT);
	}

	public boolean isRebateRurAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.REBATE_RUR_AMT);
	}

	/**
	 * Ceiling Limit Amount
	 */
	public boolean isCeilingLimitAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.CEILING_LIMIT_AMT);
	}

	public boolean isRebateLfAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.REBATE_LF_AMT);
	}

	/**
	 * Fixed Charges
	 */
	public boolean isFixedCharge() {
		// Compares against FIXED_CHARGE ("520 "). isFixedChgAmt below checks the separate "1000"
		// value.
		return getLookup().equals(SbmBillValidationLookup.constants.FIXED_CHARGE);
	}

	public boolean isRebateEmpAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.REBATE_EMP_AMT);
	}

	/**
	 * Demand Charge
	 */
	public boolean isDemandChgAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.DEMAND_CHG_AMT);
	}

	/**
	 * Fixed Charge
	 */
	public boolean isFixedChgAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.FIXED_CHG_AMT);
	}

	/**
	 * Energy Charge
	 */
	public boolean isEnergyCharge() {
		// Compares against ENERGY_CHARGE ("2030"), not the "3000" constant used by isEnergyChgAmt.
		return getLookup().equals(SbmBillValidationLookup.constants.ENERGY_CHARGE);
	}

	/**
	 * Undocumented, but it follows the same equality check as the rest.
	 */
	public boolean isRebatePwlAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.REBATE_PWL_AMT);
	}

	/**
	 * Total Amount
	 */
	public boolean isTotalAmt() {
		return getLookup().equals(SbmBillValidationLookup.constants.TOTAL_AMT);
	}

}
