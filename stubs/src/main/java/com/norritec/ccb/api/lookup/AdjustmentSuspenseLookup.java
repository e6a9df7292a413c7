/*
 * Stand-in for the host framework: the lookup of field ADJ_SUSP_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AdjustmentSuspenseLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public AdjustmentSuspenseLookup NOT_IN_SUSPENSE;

		public void initialize() {
			NOT_IN_SUSPENSE = LookupHelper.getLookupInstance(AdjustmentSuspenseLookup.class, "NONE");
		}
	}
}
