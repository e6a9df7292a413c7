/*
 * Stand-in for the host framework: answers the checks of a value of FinancialTransactionTypeLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class FinancialTransactionTypeLookup_Gen extends AbstractComponentLookup<FinancialTransactionTypeLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "FT_TYPE_FLG";
	}

	public boolean isValidLookupValue() {
		for (FinancialTransactionTypeLookup value : new FinancialTransactionTypeLookup[] { FinancialTransactionTypeLookup.constants.ADJUSTMENT, FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION, FinancialTransactionTypeLookup.constants.BILL_CANCELLATION, FinancialTransactionTypeLookup.constants.BILL_SEGMENT, FinancialTransactionTypeLookup.constants.PAY_CANCELLATION, FinancialTransactionTypeLookup.constants.PAY_SEGMENT }) {
			if (getLookup().equals(value)) {
				return true;
			}
		}
		return false;
	}
}
