/*
 * Stand-in for the host framework: the lookup of field BSEG_ACTION_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BillSegmentActionLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isDelete();

	public static class Constants {
		public BillSegmentActionLookup DELETE;

		public void initialize() {
			DELETE = LookupHelper.getLookupInstance(BillSegmentActionLookup.class, "D");
		}
	}
}
