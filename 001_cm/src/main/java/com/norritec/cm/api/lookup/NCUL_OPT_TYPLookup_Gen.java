/*
 * Implements the sixteen UL checks for the option-type flag lookup. Each method takes the value
 * held by AbstractComponentLookup, casts it to the lookup interface and tests it with equals
 * against one field of the shared constants. Results therefore rely on Constants.initialize()
 * having run, since before that every compared constant is still null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NCUL_OPT_TYPLookup_Gen extends
		AbstractComponentLookup<NCUL_OPT_TYPLookup> {
	/**
	 * Returns the flag name with its trailing spaces kept, in the same padded form used by the
	 * other option-type lookups in this package.
	 */
	public String fieldName() {
		return "NCUL_OPT_TYP_FLG              ";
	}

	public boolean isUL10() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL10);
	}

	public boolean isUL11() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL11);
	}

	/**
	 * Compares against UL5, whose code was fetched as "UL5 " with a trailing space. The comparison
	 * uses the constant object, so callers never handle the padded string here.
	 */
	public boolean isUL5() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL5);
	}

	public boolean isUL4() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL4);
	}

	public boolean isUL7() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL7);
	}

	public boolean isUL6() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL6);
	}

	public boolean isUL1() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL1);
	}

	public boolean isUL3() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL3);
	}

	public boolean isUL2() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL2);
	}

	public boolean isUL14() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL14);
	}

	public boolean isUL15() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL15);
	}

	public boolean isUL12() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL12);
	}

	public boolean isUL13() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL13);
	}

	public boolean isUL9() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL9);
	}

	public boolean isUL8() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL8);
	}

	public boolean isUL16() {
		return ((NCUL_OPT_TYPLookup) getLookup())
				.equals(NCUL_OPT_TYPLookup.constants.UL16);
	}
}
