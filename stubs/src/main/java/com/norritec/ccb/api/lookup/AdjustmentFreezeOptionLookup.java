/*
 * Stand-in for the host framework: the lookup of field FREEZE_OPT_FLG (the freeze option of an
 * adjustment type). Each constant is the value whose code is stored in that column; only the values
 * and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface AdjustmentFreezeOptionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isFreezeAtWill();

	public static class Constants {
		public AdjustmentFreezeOptionLookup FREEZE_AT_WILL;

		public void initialize() {
			FREEZE_AT_WILL = LookupHelper.getLookupInstance(AdjustmentFreezeOptionLookup.class, "FA");
		}
	}
}
