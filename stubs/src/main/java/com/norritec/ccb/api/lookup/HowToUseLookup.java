/*
 * Stand-in for the host framework: the lookup of field HOW_TO_USE_FLG. Each constant is the value whose code
 * is stored in that column; only the values and checks the project's code names are here.
 */
package com.norritec.ccb.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface HowToUseLookup extends Lookup {
	public final static Constants constants = new Constants();

	public boolean isAdditive();

	public boolean isPeak();

	public boolean isSubtractive();

	public static class Constants {
		public HowToUseLookup ADDITIVE;
		public HowToUseLookup CHECK;
		public HowToUseLookup PEAK;
		public HowToUseLookup SUBTRACTIVE;

		public void initialize() {
			ADDITIVE = LookupHelper.getLookupInstance(HowToUseLookup.class, "+");
			CHECK = LookupHelper.getLookupInstance(HowToUseLookup.class, "C");
			PEAK = LookupHelper.getLookupInstance(HowToUseLookup.class, "P");
			SUBTRACTIVE = LookupHelper.getLookupInstance(HowToUseLookup.class, "-");
		}
	}
}
