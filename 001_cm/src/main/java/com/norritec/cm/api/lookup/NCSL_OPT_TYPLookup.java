/*
 * Declares the lookup type for one option-type flag with eight values, SLC1 to SLC8. A shared
 * Constants holder keeps one instance per code. Its fields stay null until initialize() fetches
 * each one from LookupHelper by interface class and four-character code. Implementations answer
 * the is* checks by comparing their current value with these constants, so initialize() has to run
 * before any check can match.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NCSL_OPT_TYPLookup extends Lookup {
	public static final NCSL_OPT_TYPLookup.Constants constants = new NCSL_OPT_TYPLookup.Constants();

	/**
	 * Fields are declared and filled in no numeric order, and each field name matches the code
	 * string it is fetched with.
	 */
	public static class Constants {
		public NCSL_OPT_TYPLookup SLC5;

		public NCSL_OPT_TYPLookup SLC4;

		public NCSL_OPT_TYPLookup SLC7;

		public NCSL_OPT_TYPLookup SLC6;

		public NCSL_OPT_TYPLookup SLC1;

		public NCSL_OPT_TYPLookup SLC3;

		public NCSL_OPT_TYPLookup SLC2;

		public NCSL_OPT_TYPLookup SLC8;

		public void initialize() {
			SLC5 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC5");
			SLC4 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC4");
			SLC7 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC7");
			SLC6 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC6");
			SLC1 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC1");
			SLC3 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC3");
			SLC2 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC2");
			SLC8 = LookupHelper.getLookupInstance(NCSL_OPT_TYPLookup.class,
					"SLC8");
		}
	}

	public abstract boolean isSLC5();

	public abstract boolean isSLC4();

	public abstract boolean isSLC7();

	public abstract boolean isSLC6();

	public abstract boolean isSLC1();

	public abstract boolean isSLC3();

	public abstract boolean isSLC2();

	public abstract boolean isSLC8();
}
