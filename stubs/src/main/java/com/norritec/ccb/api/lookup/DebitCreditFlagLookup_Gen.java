/*
 * Stand-in for the host framework: answers the checks of a value of DebitCreditFlagLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DebitCreditFlagLookup_Gen extends AbstractComponentLookup<DebitCreditFlagLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "DEBIT_CREDIT_FLG";
	}
}
