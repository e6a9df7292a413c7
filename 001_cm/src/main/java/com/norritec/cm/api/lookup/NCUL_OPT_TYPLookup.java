/*
 * Declares the lookup type for an option-type flag with sixteen values, UL1 to UL16, in the same
 * pattern as the other option-type lookups. One shared Constants object holds an instance per
 * code, and each one is null until initialize() asks LookupHelper for it by interface class and
 * code string. Implementations answer the abstract is* methods by comparing the current value
 * against these constants.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface NCUL_OPT_TYPLookup extends Lookup {
	/**
	 * This is the single shared holder. As a field of an interface it is implicitly static and
	 * final, so code reaches the values as NCUL_OPT_TYPLookup.constants.UL1 and so on.
	 */
	public static final NCUL_OPT_TYPLookup.Constants constants = new NCUL_OPT_TYPLookup.Constants();

	public static class Constants {
		public NCUL_OPT_TYPLookup UL10;

		public NCUL_OPT_TYPLookup UL11;

		public NCUL_OPT_TYPLookup UL5;

		public NCUL_OPT_TYPLookup UL4;

		public NCUL_OPT_TYPLookup UL7;

		public NCUL_OPT_TYPLookup UL6;

		public NCUL_OPT_TYPLookup UL1;

		public NCUL_OPT_TYPLookup UL3;

		public NCUL_OPT_TYPLookup UL2;

		public NCUL_OPT_TYPLookup UL14;

		public NCUL_OPT_TYPLookup UL15;

		public NCUL_OPT_TYPLookup UL12;

		public NCUL_OPT_TYPLookup UL13;

		public NCUL_OPT_TYPLookup UL9;

		public NCUL_OPT_TYPLookup UL8;

		public NCUL_OPT_TYPLookup UL16;

		public void initialize() {
			UL10 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL10");
			UL11 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL11");
			// Single-digit codes are passed padded to four characters with a trailing space, as
			// "UL5 ", while two-digit codes such as "UL10" fill the width. Removing the space
			// changes the code string handed to getLookupInstance.
			UL5 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL5 ");
			UL4 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL4 ");
			UL7 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL7 ");
			UL6 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL6 ");
			UL1 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL1 ");
			UL3 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL3 ");
			UL2 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL2 ");
			UL14 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL14");
			UL15 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL15");
			UL12 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL12");
			UL13 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL13");
			UL9 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL9 ");
			UL8 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL8 ");
			UL16 = LookupHelper.getLookupInstance(NCUL_OPT_TYPLookup.class,
					"UL16");
		}
	}

	public abstract boolean isUL10();

	public abstract boolean isUL11();

	public abstract boolean isUL5();

	public abstract boolean isUL4();

	public abstract boolean isUL7();

	public abstract boolean isUL6();

	public abstract boolean isUL1();

	public abstract boolean isUL3();

	public abstract boolean isUL2();

	public abstract boolean isUL14();

	public abstract boolean isUL15();

	public abstract boolean isUL12();

	public abstract boolean isUL13();

	public abstract boolean isUL9();

	public abstract boolean isUL8();

	public abstract boolean isUL16();
}
