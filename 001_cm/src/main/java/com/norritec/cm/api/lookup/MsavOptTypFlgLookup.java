/*
 * Declares a twenty-value lookup: each value is a field of a single Constants instance held by the
 * interface, and each field has an is* method that reports whether an instance holds it.
 * LookupHelper binds the fields to their codes only when initialize is called. That call has to
 * come before any check or any read of a constant, and callers that read a field earlier get null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface MsavOptTypFlgLookup extends Lookup {

	/**
	 * Constant Holder.
	 */
	static final Constants constants = new Constants();

	public boolean isValidAdjustmentTypeforEdSubSA() ;

	public boolean isValidAdjustmentsforFcSa() ;

	public boolean isOverPaySa() ;

	public boolean isMinimumChargeSa() ;

	public boolean isUtilitySaInValidAdjustmentTypes() ;

	public boolean isInoperativeSa() ;

	public boolean isSecDepSa() ;

	public boolean isPaymentArrangementSa() ;

	public boolean isTaxSubSa() ;

	public boolean isExcCreditSa() ;

	public boolean isWriteoffSa() ;

	public boolean isSurchargeSa() ;

	public boolean isNewConnAppFeeSa() ;

	public boolean isSuspenseSa() ;

	public boolean isOneTimeSa() ;

	public boolean isValidAdjustmentsForTcsSa() ;

	public boolean isMiscBillableChargeSa() ;

	public boolean isValidAdjustmentsForGstSa() ;

	public boolean isGovSubSa() ;

	public boolean isConSubSa() ;

	/**
	 * Holds one public, non-final field per value; the interface creates a single instance, so all
	 * readers of MsavOptTypFlgLookup.constants share the same fields.
	 */
	public static class Constants {

		/**
		 * Spelled with S_A while its check method ends in SA; the two are tied together only by
		 * the method body that compares against this field.
		 */
		public MsavOptTypFlgLookup VALID_ADJUSTMENT_TYPEFOR_ED_SUB_S_A;

		public MsavOptTypFlgLookup VALID_ADJUSTMENTSFOR_FC_SA;

		public MsavOptTypFlgLookup OVER_PAY_SA;

		public MsavOptTypFlgLookup MINIMUM_CHARGE_SA;

		public MsavOptTypFlgLookup UTILITY_SA_IN_VALID_ADJUSTMENT_TYPES;

		public MsavOptTypFlgLookup INOPERATIVE_SA;

		public MsavOptTypFlgLookup SEC_DEP_SA;

		public MsavOptTypFlgLookup PAYMENT_ARRANGEMENT_SA;

		public MsavOptTypFlgLookup TAX_SUB_SA;

		public MsavOptTypFlgLookup EXC_CREDIT_SA;

		public MsavOptTypFlgLookup WRITEOFF_SA;

		public MsavOptTypFlgLookup SURCHARGE_SA;

		public MsavOptTypFlgLookup NEW_CONN_APP_FEE_SA;

		public MsavOptTypFlgLookup SUSPENSE_SA;

		public MsavOptTypFlgLookup ONE_TIME_SA;

		public MsavOptTypFlgLookup VALID_ADJUSTMENTS_FOR_TCS_SA;

		public MsavOptTypFlgLookup MISC_BILLABLE_CHARGE_SA;

		public MsavOptTypFlgLookup VALID_ADJUSTMENTS_FOR_GST_SA;

		public MsavOptTypFlgLookup GOV_SUB_SA;

		public MsavOptTypFlgLookup CON_SUB_SA;

		/**
		 * Binds each of the twenty fields through LookupHelper to a four-character code, with
		 * shorter codes right-padded by spaces: FC becomes FC followed by two spaces, while USAC
		 * needs no padding.
		 */
		public void initialize(){
			VALID_ADJUSTMENT_TYPEFOR_ED_SUB_S_A = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "EDC ");
			VALID_ADJUSTMENTSFOR_FC_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "FC  ");
			OVER_PAY_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "OP  ");
			MINIMUM_CHARGE_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "MMC ");
			UTILITY_SA_IN_VALID_ADJUSTMENT_TYPES = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "USAC");
			// Here the code does not echo the field name, as also with SURCHARGE_SA bound to LPSC
			// and NEW_CONN_APP_FEE_SA bound to AFEE, so search for the field, not the code text.
			INOPERATIVE_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "DIS ");
			SEC_DEP_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "DEP ");
			PAYMENT_ARRANGEMENT_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "PA  ");
			TAX_SUB_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "TXS ");
			EXC_CREDIT_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "EXC ");
			WRITEOFF_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "WO  ");
			SURCHARGE_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "LPSC");
			NEW_CONN_APP_FEE_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "AFEE");
			SUSPENSE_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "SAS ");
			ONE_TIME_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "ONE ");
			VALID_ADJUSTMENTS_FOR_TCS_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "TCS ");
			MISC_BILLABLE_CHARGE_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "MBLL");
			VALID_ADJUSTMENTS_FOR_GST_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "XGST");
			GOV_SUB_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "GSUB");
			CON_SUB_SA = LookupHelper.getLookupInstance(MsavOptTypFlgLookup.class, "CSUB");
		}

	}

}
