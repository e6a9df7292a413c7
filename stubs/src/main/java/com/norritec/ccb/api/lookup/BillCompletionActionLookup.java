/*
 * Stand-in for the host framework: the lookup of field BILL_COMPL_ACTION_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillCompletionActionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public BillCompletionActionLookup CARRYONWITH_BILL_COMPLETION;
		public BillCompletionActionLookup DELETE_BILL;

		public void initialize() {
			CARRYONWITH_BILL_COMPLETION = LookupHelper.getLookupInstance(BillCompletionActionLookup.class, "CONT");
			DELETE_BILL = LookupHelper.getLookupInstance(BillCompletionActionLookup.class, "DEL");
		}
	}
}
