/*
 * Stand-in for the host framework: the lookup of field DISTRIBUTE_ACTION_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DistributeActionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public DistributeActionLookup DISTRIBUTEAND_FREEZE_IF_OK;
		public DistributeActionLookup MANUAL_DISTRIBUTION;

		public void initialize() {
			DISTRIBUTEAND_FREEZE_IF_OK = LookupHelper.getLookupInstance(DistributeActionLookup.class, "DSFZ");
			MANUAL_DISTRIBUTION = LookupHelper.getLookupInstance(DistributeActionLookup.class, "MAN");
		}
	}
}
