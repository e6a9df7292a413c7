/*
 * Stand-in for the host framework: answers the checks of a value of SpecialRoleLookup.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class SpecialRoleLookup_Gen extends AbstractComponentLookup<SpecialRoleLookup> {

	/** The lookup field's column name. */
	public String fieldName() {
		return "SPECIAL_ROLE_FLG";
	}

	public boolean isCashDeposit() {
		return getLookup().equals(SpecialRoleLookup.constants.CASH_DEPOSIT);
	}

	public boolean isBillableCharge() {
		return getLookup().equals(SpecialRoleLookup.constants.BILLABLE_CHARGE);
	}
}
