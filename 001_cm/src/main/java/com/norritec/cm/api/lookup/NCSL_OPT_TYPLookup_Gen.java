/*
 * Implements the eight SLC checks for the option-type flag lookup. Each check casts the value held
 * by AbstractComponentLookup to the lookup interface and tests it with equals against one shared
 * constant, so results depend on Constants.initialize() having filled those constants.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class NCSL_OPT_TYPLookup_Gen extends AbstractComponentLookup<NCSL_OPT_TYPLookup> {
	/**
	 * The name carries trailing spaces as part of the returned string, and trimming them changes
	 * the value callers receive.
	 */
	public String fieldName() {
		return "NCSL_OPT_TYP_FLG              ";
	}

	public boolean isSLC5() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC5);
	}

	public boolean isSLC4() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC4);
	}

	public boolean isSLC7() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC7);
	}

	public boolean isSLC6() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC6);
	}

	public boolean isSLC1() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC1);
	}

	public boolean isSLC3() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC3);
	}

	public boolean isSLC2() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC2);
	}

	public boolean isSLC8() {
		return ((NCSL_OPT_TYPLookup) getLookup()).equals(NCSL_OPT_TYPLookup.constants.SLC8);
	}
}
