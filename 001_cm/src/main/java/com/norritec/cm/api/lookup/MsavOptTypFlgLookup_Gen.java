/*
 * Implements the twenty MsavOptTypFlgLookup checks: each compares the lookup value held by this
 * instance with one field of MsavOptTypFlgLookup.constants and returns the result of equals.
 * fieldName supplies the padded name of the field the lookup reads.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class MsavOptTypFlgLookup_Gen
		extends
			AbstractComponentLookup<MsavOptTypFlgLookup> {

	/**
	 * Trailing spaces are part of the returned name, so it equals only an identically padded
	 * string.
	 */
	@Override
	public String fieldName() {
		return "MSAV_OPT_TYP_FLG              ";
	}

	/**
	 * Compares against VALID_ADJUSTMENT_TYPEFOR_ED_SUB_S_A, whose spelling differs from this
	 * method's name, so renaming either side must keep them paired here.
	 */
	public boolean isValidAdjustmentTypeforEdSubSA() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.VALID_ADJUSTMENT_TYPEFOR_ED_SUB_S_A);
	}

	public boolean isValidAdjustmentsforFcSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.VALID_ADJUSTMENTSFOR_FC_SA);
	}

	public boolean isOverPaySa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.OVER_PAY_SA);
	}

	public boolean isMinimumChargeSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.MINIMUM_CHARGE_SA);
	}

	public boolean isUtilitySaInValidAdjustmentTypes() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.UTILITY_SA_IN_VALID_ADJUSTMENT_TYPES);
	}

	/**
	 * True only when the held value equals the constant bound to code DIS, whatever the method
	 * name suggests.
	 */
	public boolean isInoperativeSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.INOPERATIVE_SA);
	}

	public boolean isSecDepSa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.SEC_DEP_SA);
	}

	public boolean isPaymentArrangementSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.PAYMENT_ARRANGEMENT_SA);
	}

	public boolean isTaxSubSa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.TAX_SUB_SA);
	}

	public boolean isExcCreditSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.EXC_CREDIT_SA);
	}

	public boolean isWriteoffSa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.WRITEOFF_SA);
	}

	/**
	 * Tests against the constant bound to LPSC, and a value with any other code gives false.
	 */
	public boolean isSurchargeSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.SURCHARGE_SA);
	}

	public boolean isNewConnAppFeeSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.NEW_CONN_APP_FEE_SA);
	}

	public boolean isSuspenseSa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.SUSPENSE_SA);
	}

	public boolean isOneTimeSa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.ONE_TIME_SA);
	}

	public boolean isValidAdjustmentsForTcsSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.VALID_ADJUSTMENTS_FOR_TCS_SA);
	}

	public boolean isMiscBillableChargeSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.MISC_BILLABLE_CHARGE_SA);
	}

	public boolean isValidAdjustmentsForGstSa() {
		return this.getLookup()
				.equals(MsavOptTypFlgLookup.constants.VALID_ADJUSTMENTS_FOR_GST_SA);
	}

	public boolean isGovSubSa() {
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.GOV_SUB_SA);
	}

	public boolean isConSubSa() {
		// Like every check here, this depends on Constants.initialize having run; before then
		// CON_SUB_SA is null and the comparison is made against null.
		return this.getLookup().equals(MsavOptTypFlgLookup.constants.CON_SUB_SA);
	}

}
