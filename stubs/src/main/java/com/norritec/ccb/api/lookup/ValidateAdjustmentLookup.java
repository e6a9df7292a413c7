/*
 * Stand-in for the host framework: the lookup of field VALIDATE_ADJ_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface ValidateAdjustmentLookup extends Lookup {
	public final static Constants constants = new Constants();

	public static class Constants {
		public ValidateAdjustmentLookup INVALID;
		public ValidateAdjustmentLookup VALID;

		public void initialize() {
			INVALID = LookupHelper.getLookupInstance(ValidateAdjustmentLookup.class, "I");
			VALID = LookupHelper.getLookupInstance(ValidateAdjustmentLookup.class, "V");
		}
	}
}
