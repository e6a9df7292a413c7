/*
 * Stand-in for the host framework: the lookup of field FT_TYPE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface FinancialTransactionTypeLookup extends Lookup {
	public final static Constants constants = new Constants();

	/** True when the code is one of the values above. */
	public boolean isValidLookupValue();

	public static class Constants {
		public FinancialTransactionTypeLookup ADJUSTMENT;
		public FinancialTransactionTypeLookup ADJUSTMENT_CANCELLATION;
		public FinancialTransactionTypeLookup BILL_CANCELLATION;
		public FinancialTransactionTypeLookup BILL_SEGMENT;
		public FinancialTransactionTypeLookup PAY_CANCELLATION;
		public FinancialTransactionTypeLookup PAY_SEGMENT;

		public void initialize() {
			ADJUSTMENT = LookupHelper.getLookupInstance(FinancialTransactionTypeLookup.class, "AD");
			ADJUSTMENT_CANCELLATION = LookupHelper.getLookupInstance(FinancialTransactionTypeLookup.class, "AX");
			BILL_CANCELLATION = LookupHelper.getLookupInstance(FinancialTransactionTypeLookup.class, "BX");
			BILL_SEGMENT = LookupHelper.getLookupInstance(FinancialTransactionTypeLookup.class, "BS");
			PAY_CANCELLATION = LookupHelper.getLookupInstance(FinancialTransactionTypeLookup.class, "PX");
			PAY_SEGMENT = LookupHelper.getLookupInstance(FinancialTransactionTypeLookup.class, "PS");
		}
	}
}
