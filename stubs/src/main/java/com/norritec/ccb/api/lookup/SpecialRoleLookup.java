/*
 * Stand-in for the host framework: the lookup of field SPECIAL_ROLE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface SpecialRoleLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isCashDeposit();

	public boolean isBillableCharge();

	public static class Constants {
		public SpecialRoleLookup CASH_DEPOSIT;
		public SpecialRoleLookup BILLABLE_CHARGE;

		public void initialize() {
			CASH_DEPOSIT = LookupHelper.getLookupInstance(SpecialRoleLookup.class, "CD");
			BILLABLE_CHARGE = LookupHelper.getLookupInstance(SpecialRoleLookup.class, "BC");
		}
	}
}
